/*
 * Shows a vertical list of games in a RecyclerView under pull-to-refresh, loaded by a
 * GameListPresenter that calls back into the IndexGamesView methods here. requestGames starts a
 * load only when none is running. Results arrive in showGames, progress in showLoadingView and
 * failures in showGameError, which together drive the refresh spinner and a DataLoadingView set as
 * the adapter's empty view. Item clicks lead to a direct link, to a task check followed by
 * openGame, or to openGame itself. Only the first tab loads on view creation; other tabs load from
 * refreshPage, a pull or a retry.
 */
package com.green.index.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.R;
import com.green.MyApplication;
import com.green.applist.ui.XWGameWebActivity;
import com.green.base.BaseFragment;
import com.green.base.adapter.BaseQuickAdapter;
import com.green.index.bean.GameInfo;
import com.green.index.bean.GameListBean;
import com.green.index.bean.IndexHeaderItem;
import com.green.view.layout.DataLoadingView;
import com.green.view.widget.IndexLinLayoutManager;

import app.core.download.cache.DownloadCacheUtil;
import app.core.index.adapter.GameListAdapter;
import app.index.presenter.GameListPresenter;
import app.index.view.IndexGamesView;
import app.core.permission.model.request.PermissionRequest;
import app.core.ui.dialog.BottomDialog;
import app.user.manager.UserManager;
import app.core.router.IntentUtils;
import app.core.base.listener.NewbiesRewardListener;

import java.util.List;

/**
 * 首页H5游戏列表
 */
public class IndexH5GamesFragment extends BaseFragment<GameListPresenter>
        implements IndexGamesView {

    public DataLoadingView loadingView;
    public SwipeRefreshLayout refreshLayout;

    public GameListAdapter gameAdapter;
    /**
     * Read from the "index" argument in onCreate; 0 makes onViewCreated load games immediately.
     */
    public int tabIndex;

    public static IndexH5GamesFragment newInstance(int index) {
        IndexH5GamesFragment fragment = new IndexH5GamesFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sdk_fragment_index_games_list;
    }

    @Override
    public void initViews() {
        // 定义下拉刷新监听器
        refreshLayout = (SwipeRefreshLayout) findView(R.id.refresh_layout);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestGames();
            }
        });

        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new IndexLinLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        gameAdapter = new GameListAdapter(null);
        gameAdapter.setSource("-11");

        gameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items without a GameInfo tag are ignored, so a tag is required before any
                // routing below.
                if (view.getTag() == null) {
                    return;
                }

                // A non-empty jump url takes priority over every other field, including the ad
                // type.
                final GameInfo bean = (GameInfo) view.getTag();
                // 直接跳转其他链接
                if (!TextUtils.isEmpty(bean.getJump_url())) {
                    IntentUtils.jump(bean.getJump_url());
                    return;
                }

                if ("3".equals(bean.getAd_type())) {
                    // Ad type "3" runs a task check through UserManager only when the ad id has
                    // more than five characters and a CPA type is set. Success opens the game, and
                    // failure shows the HTML error text in a bottom dialog. Either way the click
                    // returns without falling through to openGame.
                    if (bean.getAdid().length()>5 && !TextUtils.isEmpty(bean.getCpa_type())) {
                        showMessage("检查任务中，请稍后...");
                        UserManager.getInstance().register(bean.getAdid(), bean.getTask_id(),
                                bean.getCpa_type(), new NewbiesRewardListener() {
                                    @Override
                                    public void onFailure(int resultCode, String errorMsg) {
                                        // The page may have been left while the task was checked.
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        finishTaskLoading();
                                        BottomDialog dialog = BottomDialog.create(getActivity());
                                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.sdk_bottom_dialog_layout, null);
                                        final TextView tvMessage = view.findViewById(R.id.tv_message);
                                        tvMessage.setText(Html.fromHtml(errorMsg));
                                        // Hides the top text view so the dialog shows only the
                                        // message and the close button.
                                        view.findViewById(R.id.tv_top).setVisibility(View.GONE);

                                        View btnClose = view.findViewById(R.id.iv_close);
                                        btnClose.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        });
                                        dialog.setCustomView(view);
                                        dialog.show();
                                    }

                                    @Override
                                    public void onSuccess(Object object) {
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        finishTaskLoading();
                                        openGame(bean);
                                    }
                                });
                        return;
                    }

                    // 其他的跳转，直接打开外链H5页面
                    if (!TextUtils.isEmpty(bean.getJump_url())) {
                        IntentUtils.jump(bean.getJump_url());
                        return;
                    }

                    return;
                }

                // 其他类型，直接打开
                openGame(bean);
            }
        });

        loadingView = new DataLoadingView(getActivity());
        loadingView.setOnRefreshListener(new DataLoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestGames();
            }
        });
        // Set as the adapter's empty view; its retry listener reuses requestGames, so the same
        // loading guard applies.
        gameAdapter.setEmptyView(loadingView);
        recyclerView.setAdapter(gameAdapter);
    }

    /**
     * Opens the game's ad link, else its jump url.
     */
    public final void openGame(GameInfo bean) {
        // A non-empty ad link opens in XWGameWebActivity with the ad name as title; otherwise the
        // jump url goes to IntentUtils.jump even when it is empty.
        if (!TextUtils.isEmpty(bean.getAdlink())) {
            Intent intent = new Intent(getContext(), XWGameWebActivity.class);
            intent.putExtra("title", bean.getAdname());
            intent.putExtra("url", bean.getAdlink());
            startActivity(intent);
        } else {
            IntentUtils.jump(bean.getJump_url());
        }
    }

    @Override
    public void refreshPage() {
        super.refreshPage();
        // Stops a spinner left running when no load is in progress, e.g. after coming back to the
        // page.
        if (presenter != null && !presenter.isLoading()) {
            if (refreshLayout != null && refreshLayout.isShown()) {
                refreshLayout.setRefreshing(false);
            }
        }

        // 首页，假如游戏list是为空，则重新请求
        if (presenter != null && gameAdapter != null) {
            // Re-requests only when the list is empty, so refreshing a filled list keeps its data;
            // requestGames still skips the call while a load runs.
            if (gameAdapter.getData().size() == 0) {
                requestGames();
            }
        }
    }

    public final void requestGames() {
        // The isLoading guard keeps pull-to-refresh, the retry view and refreshPage from starting
        // loads that overlap.
        if (presenter != null && !presenter.isLoading()) {
            presenter.loadData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabIndex = bundle.getInt("index");
        }
    }

    @Override
    public void onResume() {
        // Same spinner clean-up as refreshPage, applied each time the page resumes.
        super.onResume();
        if (presenter != null && !presenter.isLoading()) {
            if (refreshLayout != null && refreshLayout.isShown()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter is created and attached before the base call and before requestGames,
        // which does nothing while presenter is null.
        presenter = new GameListPresenter();
        presenter.attachView(this);
        super.onViewCreated(view, savedInstanceState);

        // Only the first tab loads at once; other tabs rely on refreshPage, where an empty list
        // triggers the request.
        if (tabIndex == 0) {
            requestGames();
        }
    }

    /**
     * No-op; this fragment uses only the list overload below.
     */
    @Override
    public void showGames(GameListBean bean) {}

    /**
     * Clears the spinner and both loading-view states, then replaces the adapter data with beans.
     */
    @Override
    public void showGames(List<GameInfo> beans) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (loadingView != null) {
            loadingView.hideLoading();
            loadingView.hideError();
        }

        if (gameAdapter != null) {
            gameAdapter.setNewData(beans);
        }
    }

    /**
     * No-op; this list shows no banners.
     */
    @Override
    public void showThirdBanners(IndexHeaderItem.OtherAdsBean bean) {}

    @Override
    public void showLoadingView() {
        if (loadingView != null && gameAdapter != null) {
            // The loading state shows only when no items are on screen, so reloading a filled list
            // keeps its items visible.
            if(gameAdapter.getData().size() == 0) {
                loadingView.hideError();
                loadingView.showLoading();
            }
        }
    }

    /**
     * No-op; errors reach this fragment through showGameError, which carries the code and message.
     */
    @Override
    public void showErrorView() {}

    @Override
    public void showGameError(int code, String errorMsg) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        if (gameAdapter != null) {
            // Code -2 clears the list; for other codes the current items stay.
            if (-2 == code) {
                gameAdapter.setNewData(null);
            }
            // 检查是否有权限，设置提示语
            PermissionRequest[] permissionRequests=new PermissionRequest[1];
            permissionRequests[0]=new PermissionRequest(Manifest.permission.READ_PHONE_STATE,"",100);
            Context context = MyApplication.getInstance().getApplicationContext();
            // With READ_PHONE_STATE granted, the loading view shows errorMsg and gets tag "1".
            // Without it, a permission tip is shown instead and the tag becomes "2", so the tag
            // tells which state is on screen.
            boolean allGranted = DownloadCacheUtil.getInstance().hasPermissions(context, permissionRequests);
            if(allGranted){
                loadingView.setErrorText(errorMsg);
                loadingView.setTag("1");
                if (loadingView != null) {
                    loadingView.showError();
                }
            }else{
                SpannableString spannableString=new SpannableString("未授权设备信息\n成功授权之后可以推荐\n更多适合您的任务\n点击》》立即授权《《");
                //设置颜色
                ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(Color.parseColor("#28A9FF"));
                // The span covers indices 28 to 37, exactly the last line of the tip: the three
                // earlier lines take 7+1, 10+1 and 8+1 characters, ending at 28, and the final
                // line has 10 characters.
                spannableString.setSpan(foregroundColorSpan,28,38,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                loadingView.showTipText(spannableString);
                loadingView.setTag("2");
            }
        }
    }

    /**
     * No-op; the spinner and loading view are settled in showGames and showGameError instead.
     */
    @Override
    public void complete() {}
}
