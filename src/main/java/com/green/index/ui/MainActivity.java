/*
 * Loads the app config first while a progress dialog shows, and only on success loads the user
 * config. The home container is shown after that second answer, whatever it is. A failed or empty
 * app config answer shows an error view instead and stops there. The container fragment is kept so
 * that it gets the back key first.
 */
package com.green.index.ui;

import android.os.Bundle;

import com.green.R;
import com.green.base.BaseActivity;
import com.green.index.ui.fragment.IndexContainerFragment;
import com.green.splash.bean.AppConfigBean;
import com.green.splash.bean.UserConfigBean;
import com.http.domain.ResultInfo;

import app.api.AppConfigApi;
import app.index.view.ConfigView;
import app.update.AppConfigManager;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The rewards app's start: loads the app config and the user config, keeps them in
 * AppConfigManager, then shows the home pages. Back goes to the first tab before it leaves.
 */
public class MainActivity extends BaseActivity implements ConfigView {

    /**
     * Null until the user config answer arrives; until then back falls through to the default
     * behaviour.
     */
    public IndexContainerFragment containerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_main);
        loadData();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void loadData() {
        showLoadingView();
        AppConfigApi.getAppConfig().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResultInfo<AppConfigBean>>() {
            @Override
            public void call(ResultInfo<AppConfigBean> resultInfo) {
                // The dialog closes on every answer, success or not, before the result is checked.
                complete();
                if (resultInfo == null) {
                    // A null answer is treated as a network failure with code -1.
                    showConfigDataError(-1, "请求失败,请检查网络连接状态");
                } else if (resultInfo.getCode() != 1 || resultInfo.getData() == null) {
                    showConfigDataError(resultInfo.getCode(), resultInfo.getMsg());
                } else {
                    showConfigData(resultInfo.getData());
                }
            }
        });
    }

    @Override
    public void showLoadingView() {
        showProgressDialog("数据获取中...");
    }

    /**
     * Keeps the app config, then loads the user config and shows the pages whatever it answers.
     */
    @Override
    public void showConfigData(AppConfigBean config) {
        AppConfigManager.getInstance().setAppConfig(config);
        AppConfigApi.getUserConfig().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResultInfo<UserConfigBean>>() {
            @Override
            public void call(ResultInfo<UserConfigBean> resultInfo) {
                // A failed user config leaves the stored one unchanged but does not stop the pages
                // from showing.
                if (resultInfo != null && resultInfo.getCode() == 1) {
                    AppConfigManager.getInstance().setUserConfig(resultInfo.getData());
                }
                // The answer can arrive after the activity has started finishing; the transaction
                // is skipped then.
                if (!isFinishing()) {
                    containerFragment = IndexContainerFragment.newInstance(0, "1");
                    // Allowing state loss lets the commit go through even when the answer arrives
                    // after the activity's state was saved.
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, containerFragment).commitAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public void showConfigDataError(int code, String msg) {
        showErrorView(R.drawable.ic_load_error, msg);
    }

    @Override
    public void complete() {
        closeProgressDialog();
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when there is no container or the container does not
        // consume the key.
        if (containerFragment == null || !containerFragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
