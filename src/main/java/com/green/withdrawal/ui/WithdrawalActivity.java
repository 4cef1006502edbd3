/*
 * Fetches the user's info to show the balance, and submits the entered amount with the screen's
 * data type and source. After a successful withdrawal it fetches the balance again. tvBalance and
 * etAmount are assigned in initViews, and they must be set before loadData's success callback or
 * submit runs.
 */
package com.green.withdrawal.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.green.R;
import com.green.base.BaseActivity;
import com.green.user.bean.UserInfo;

import app.core.base.listener.NewbiesRewardListener;
import app.core.util.ToastUtils;
import app.user.manager.UserManager;

/**
 * The withdrawal screen: the balance from the user's info, and a withdrawal of the amount entered,
 * which the server grants within the balance or refuses. The "source" and "data_type" extras say
 * where it was opened from and what is withdrawn.
 */
public class WithdrawalActivity extends BaseActivity {

    public TextView tvBalance;
    public EditText etAmount;
    public String source;
    public int dataType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_withdrawal);
        loadData();
    }

    @Override
    public void initData() {
        source = getIntent().getStringExtra("source");
        String type = getIntent().getStringExtra("data_type");
        // A missing or empty data_type gives 0. Otherwise the value must be a whole number: "3"
        // gives 3, and a non-numeric value makes parseInt throw NumberFormatException.
        dataType = TextUtils.isEmpty(type) ? 0 : Integer.parseInt(type);
    }

    @Override
    public void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvBalance = findViewById(R.id.tv_balance);
        etAmount = findViewById(R.id.et_amount);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void loadData() {
        showProgressDialog("数据获取中...");
        UserManager.getInstance().fetchUserInfo(new NewbiesRewardListener() {
            @Override
            public void onSuccess(Object data) {
                closeProgressDialog();
                // The balance is stored in UserManager first, and the text shown is read back from
                // UserManager.getBalance rather than taken from the fetched info.
                UserManager.getInstance().setCashBalance(((UserInfo) data).getBalance());
                tvBalance.setText(UserManager.getInstance().getBalance());
            }

            @Override
            public void onFailure(int code, String msg) {
                closeProgressDialog();
                // A failed fetch replaces the content with an error view that carries the server's
                // message.
                showErrorView(R.drawable.ic_load_error, msg);
            }
        });
    }

    public final void submit() {
        // Surrounding spaces are trimmed, so an amount made only of spaces counts as empty and
        // sends no request.
        String amount = etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.show("请输入提现金额");
            return;
        }
        showProgressDialog("提现中...");
        // The amount goes to the server as typed; the server, not this screen, checks it against
        // the balance.
        UserManager.getInstance().submitWithdraw(dataType, source, "提现", amount, new NewbiesRewardListener() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.show("提现成功");
                etAmount.setText("");
                // Fetching again shows the balance the server holds after the withdrawal.
                loadData();
            }

            @Override
            public void onFailure(int code, String msg) {
                closeProgressDialog();
                ToastUtils.show(msg);
            }
        });
    }
}
