/*
 * Hosts a row of top tabs over a ViewPager of child fragments, which IndexTabManager supplies for
 * the given fragmentIndex and targetId. onCreate reads the arguments from newInstance.
 * onViewCreated finds both views, wires tab selection to the pager and then calls loadPages, which
 * needs both views set. currentIndex holds the tab last reported by the tab layout, and the reset,
 * refresh and back handlers use it to return to the first tab.
 */
package com.green.index.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.R;
import com.green.base.BaseFragment;
import com.green.index.adapter.AppFragmentPagerAdapter;
import com.green.index.view.IndexTopMenuLayout;
import com.green.splash.bean.PageBean;

import app.index.widget.IndexNavigator;
import app.index.widget.IndexTabManager;

import java.util.List;

/**
 * 首页、tab容器
 *
 */
public class IndexContainerFragment extends BaseFragment {

    /**
     * Fallback target id; onCreate replaces a missing or empty argument with "0", so loadPages
     * substitutes "1" only if the field is emptied afterwards.
     */
    public String targetId = "1";
    public int fragmentIndex = -1;

    public IndexTopMenuLayout topMenuLayout;
    public ViewPager viewPager;

    public List<Fragment> fragments;
    /**
     * Index of the selected tab, written only by the tab-change listener; 0 is the first tab,
     * which the back, reset and refresh handlers return to.
     */
    public int currentIndex = 0;

    public static IndexContainerFragment newInstance(int fragmentIndex, String targetId) {
        IndexContainerFragment fragment = new IndexContainerFragment();
        Bundle args = new Bundle();
        args.putString("targetId", targetId);
        args.putInt("fragmentIndex", fragmentIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sdk_fragment_index_container;
    }

    @Override
    public void resetPage() {
        super.resetPage();
        if (fragments != null) {
            // Switches back only when a later tab that still exists is showing, e.g. currentIndex
            // 2 with three fragments; index 0 or an out-of-range index changes nothing.
            if (fragments.size() > currentIndex && currentIndex > 0) {
                topMenuLayout.selectTab(0, true);
            }
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void refreshPage() {
        super.refreshPage();
        if (currentIndex > 0) {
            topMenuLayout.selectTab(0, true);
        }
        // Only the fragment at position 0 is refreshed, and only when it is an IndexHomeFragment.
        if (fragments != null && fragments.size() > 0) {
            Fragment curFragment = fragments.get(0);
            if (curFragment instanceof IndexHomeFragment) {
                ((IndexHomeFragment) curFragment).refreshPage();
            }
        }
    }

    /**
     * After moving to the first tab it returns true, consuming the back press; on the first tab it
     * returns false so the caller handles it.
     */
    public boolean handleBackPressed() {
        if (currentIndex > 0) {
            topMenuLayout.selectTab(0, true);
            return true;
        }
        return false;
    }

    public final void loadPages() {
        if (TextUtils.isEmpty(targetId)) {
            targetId = "1";
        }
        if (fragmentIndex < 0) { // 默认显示第一个
            fragmentIndex = 0;
        }

        // A null or empty list shows the base empty view and leaves the pager and tabs untouched.
        fragments = IndexTabManager.getInstance().getFragments(fragmentIndex, targetId, false);
        if (fragments == null || fragments.size() <= 0) {
            super.showEmptyView();
            return;
        }

        showContentView();

        int position = IndexTabManager.getInstance().getDefaultPosition(fragmentIndex);
        AppFragmentPagerAdapter adapter = new AppFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the fragment count, so every page stays alive while switching
        // tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(position);

        // setViewPager后调用
        List<PageBean> pageBeans = IndexTabManager.getInstance().getPageBeans(fragmentIndex);
        topMenuLayout.setTabs(pageBeans, position);
    }

    public void selectHomeTab(String tabName) {
        if (fragments == null || fragments.size() <= 0) {
            return;
        }
        // Only the first IndexHomeFragment in the list is selected and told to switch to tabName;
        // if there is none, nothing happens.
        for(int i=0; i<fragments.size(); i++) {
            Fragment curFragment = fragments.get(i);
            if (curFragment instanceof IndexHomeFragment) {
                if (topMenuLayout != null) {
                    // 切换首页
                    topMenuLayout.selectTab(i, true);
                }

                ((IndexHomeFragment) curFragment).switchTab(tabName);
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            targetId = args.getString("targetId");
            // getInt yields 0 when the key is absent, so a missing index loads the first tab
            // group.
            fragmentIndex = args.getInt("fragmentIndex");
        }
        if (TextUtils.isEmpty(targetId)) {
            targetId = "0";
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        topMenuLayout = (IndexTopMenuLayout) findView(R.id.top_menu_layout);//获取顶部菜单View
        topMenuLayout.setOnTabChangeListener(new IndexTopMenuLayout.OnTabChangeListener() {
            @Override
            public void onTabSelected(int index) {
                viewPager.setCurrentItem(index, false);
                currentIndex = index;
            }

            @Override
            public void onMoreClick() {
                IndexNavigator.getInstance().openMorePage(getActivity());
            }
        });

        viewPager = (ViewPager) findView(R.id.viewPager);
        // Must run after both views are assigned, since loadPages uses viewPager and
        // topMenuLayout.
        loadPages();
    }
}
