/*
 * Shows a list of beginner tasks and a footer button that either opens withdrawal or shows a hint,
 * depending on a completion flag in the loaded data. A presenter is created and attached in
 * onCreate and detached in onDestroy. loadData, onResume and swipe-to-refresh each request the
 * data with getNewbieTask. The view callbacks showResult(NewbiesTaskBean), showTaskError and
 * complete render the result, handle errors and clear the loading state. The "source" extra read
 * in initData decides where back navigation leads.
 */
package com.green.activity.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.R;
import com.green.activity.bean.NewbiesTask5Bean;
import com.green.activity.bean.NewbiesTaskBean;
import com.green.base.BaseActivity;
import com.green.base.adapter.BaseQuickAdapter;
import com.green.index.ui.MainActivity;
import com.green.withdrawal.ui.WithdrawalActivity;

import app.core.AppContext;
import app.activity.week.adapter.NewbieTaskAdapter;
import app.core.activity.presenter.NewbieTaskPresenter;
import app.activity.view.NewbiesTaskView;
import app.core.router.IntentUtils;
import app.core.router.stat.StatisticsManager;
import app.core.util.DensityUtils;
import app.core.util.ToastUtils;

/**
 * @Description 新手任务页
 *
 */
public class NewbieTaskActivity extends BaseActivity implements NewbiesTaskView {

    /**
     * Assigned in initViews; complete() dereferences it, so complete must not run before initViews
     * or it throws NullPointerException.
     */
    public SwipeRefreshLayout refreshLayout;
    public NewbieTaskAdapter adapter;
    /**
     * Intent extra "source"; the value "newbie" makes back navigation open MainActivity instead of
     * returning to the previous screen.
     */
    public String source;

    /**
     * Created in onCreate; loadData, onResume and the refresh listener call it without a null
     * check, so they rely on onCreate having run.
     */
    public NewbieTaskPresenter presenter;

    @Override
    public void loadData() {
        super.loadData();
        // onResume issues the same dialog and request, so when both run the task list is fetched
        // twice.
        showProgressDialog("数据获取中...", true);
        presenter.getNewbieTask();
    }

    @Override
    public void complete() {
        // Callbacks can arrive after finish(), for example after error code 6001 closes the page,
        // so views of a finishing activity are left alone.
        if (!isFinishing()) {
            closeProgressDialog();
            hideErrorView();
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void initData() {
        source = getIntent().getStringExtra("source");
    }

    @Override
    public void initViews() {
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getNewbieTask();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Starts with no data; showResult fills it through setNewData.
        recyclerView.setAdapter(adapter = new NewbieTaskAdapter(null, R.layout.item_task_newbie));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows without a tag are ignored; a tagged row must carry a
                // NewbiesTaskBean.ListBean, or the cast throws ClassCastException.
                if (view.getTag() != null) {
                    NewbiesTaskBean.ListBean bean = (NewbiesTaskBean.ListBean) view.getTag();
                    IntentUtils.jump(bean.getJump_url());
                    // Event names are 1-based: a tap on position 2 logs "XR_B3".
                    StatisticsManager.getInstance().onEvent("XR_B" + (position + 1));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The literal is compared first, so a missing extra (null source) takes the default back
        // path.
        if ("newbie".equals(source)) {
            IntentUtils.startActivity(MainActivity.class.getName());
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_newbie_task);
        // Must exist before loadData or onResume runs, since both dereference it.
        presenter = new NewbieTaskPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the page returns to the foreground, so task status is refreshed after
        // leaving and coming back.
        showProgressDialog("数据获取中...", true);
        presenter.getNewbieTask();
    }

    @Override
    public void showResult(NewbiesTaskBean bean) {
        RelativeLayout layoutContainer = findViewById(R.id.layout_container);
        // The container wraps its content but keeps a minimum height of screen height minus 262dp;
        // with a 2000px screen and dp2px(262) giving 786, the minimum is 1214px.
        layoutContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutContainer.setMinimumHeight(DensityUtils.getScreenHeight(this) - DensityUtils.dp2px(262));
        //任务列表
        TextView tvTitleView = findViewById(R.id.tv_title_1);
        TextView tvTitleView2 = findViewById(R.id.tv_title_2);
        TextView tvFootView = findViewById(R.id.tv_foot_view);
        // With no demo_task the titles and list keep their previous contents and only the footer
        // below is updated.
        if (null != bean.getDemo_task()) {
            tvTitleView.setText(bean.getDemo_task().getTitle_1());
            tvTitleView2.setVisibility(View.VISIBLE);
            tvTitleView2.setText(bean.getDemo_task().getTitle_2());
            adapter.setNewData(bean.getDemo_task().getList());
        }
        //提现按钮
        tvFootView.setVisibility(View.VISIBLE);
        // Only "1" counts as complete; null or any other value gives the grey hint button. The
        // click listener is replaced on every result.
        if ("1".equals(bean.getIs_complete())) {
            tvFootView.setText("立即提现");
            tvFootView.setBackgroundResource(R.drawable.bg_22ff4f4f_corners_age);
            tvFootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.startActivity(WithdrawalActivity.class.getName(), "source", "newbie");
                }
            });
        } else {
            tvFootView.setText("完成试玩即可提现");
            tvFootView.setBackgroundResource(R.drawable.bg_old_gray_corner_4);
            tvFootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.show("完成任意一个任务即可领取噢~");
                }
            });
        }
    }

    /**
     * This page only requests the beginner task list, so the five-task callback does nothing.
     */
    @Override
    public void showResult(NewbiesTask5Bean bean) {

    }

    @Override
    public void showTaskError(int code, String message) {
        // Code 6001 records the newbie task as finished in AppContext and closes the page; other
        // codes show the error view with the server message.
        if (6001 == code) {
            AppContext.getInstance().setNewbieTaskFinished(true);
            finish();
        } else {
            showErrorView(R.drawable.account_astrict_manage, message);
        }
    }

    @Override
    public void showErrorView() {

    }
}
