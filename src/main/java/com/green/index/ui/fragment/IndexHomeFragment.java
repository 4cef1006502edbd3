/*
 * Shows the notice of the stored user config when the view is set up. refreshPage reloads that
 * config from the server, stores it and shows the new notice, and switchTab sets the tab label by
 * name.
 */
package com.green.index.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.R;
import com.green.base.BaseFragment;
import com.green.splash.bean.UserConfigBean;
import com.http.domain.ResultInfo;

import app.api.AppConfigApi;
import app.update.AppConfigManager;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The home page: the user's notice from the user config, and the home tab chosen by name.
 */
public class IndexHomeFragment extends BaseFragment {

    public TextView tvNotice;
    public TextView tvTab;

    public static IndexHomeFragment newInstance(String targetId) {
        IndexHomeFragment fragment = new IndexHomeFragment();
        Bundle args = new Bundle();
        args.putString("targetId", targetId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sdk_fragment_index_home;
    }

    @Override
    public void initViews() {
        tvNotice = (TextView) findView(R.id.tv_notice);
        tvTab = (TextView) findView(R.id.tv_home_tab);
        // Uses whatever user config is stored at this moment, which may still be null if it has
        // not loaded.
        showNotice(AppConfigManager.getInstance().getUserConfig());
    }

    /**
     * Loads the user config again and shows its notice.
     */
    @Override
    public void refreshPage() {
        super.refreshPage();
        AppConfigApi.getUserConfig().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResultInfo<UserConfigBean>>() {
            @Override
            public void call(ResultInfo<UserConfigBean> resultInfo) {
                // Only a code-1 answer is stored and shown; a failed one leaves the notice as it
                // was.
                if (resultInfo != null && resultInfo.getCode() == 1) {
                    AppConfigManager.getInstance().setUserConfig(resultInfo.getData());
                    showNotice(resultInfo.getData());
                }
            }
        });
    }

    public void switchTab(String tabName) {
        // Needs initViews to have run first, since tvTab is null before then.
        tvTab.setText(tabName);
    }

    private void showNotice(UserConfigBean userConfig) {
        // Guards against both a view not yet created and a missing config.
        if (tvNotice != null && userConfig != null) {
            tvNotice.setText(userConfig.getNotice());
        }
    }
}
