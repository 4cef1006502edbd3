/*
 * Lists promoted games as tappable tasks. onCreate inflates the layout first, and through
 * BaseActivity that runs initViews, which builds the list, adapter and loading view. Only then
 * does it create the presenter, attach this view and request the cards. The presenter answers
 * through showLoadingView, showCards and showCardsError, which drive the loading view set as the
 * adapter's empty view. Only the card data's gao_fan_ad list is shown; its card groups are not
 * used here.
 */
package com.green.activity.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.green.R;
import com.green.activity.bean.GameCardData;
import com.green.base.BaseActivity;
import com.green.base.adapter.BaseQuickAdapter;
import com.green.index.bean.GameInfo;
import com.green.view.layout.DataLoadingView;
import com.green.view.widget.CustomTitleView;

import app.activity.view.GameCardView;
import app.core.activity.presenter.RewardCardPresenter;
import app.core.router.IntentUtils;
import app.core.widget.game.adapter.GameInfoAdapter;

/**
 * @Description 点赚任务: the promoted games of the reward card page as tasks; a tap opens the
 * game by jump_url, else by adlink.
 */
public class DianZhuanTaskActivity extends BaseActivity implements GameCardView {

    public GameInfoAdapter adapter;
    public DataLoadingView loadingView;
    public RewardCardPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the presenter is made, because it creates the adapter and loading view
        // that the presenter's callbacks touch.
        setContentView(R.layout.act_dianzhuan_task);
        presenter = new RewardCardPresenter();
        presenter.attachView(this);
        presenter.getCards();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        ((CustomTitleView) findViewById(R.id.title_view)).setOnTitleClickListener(new CustomTitleView.OnTitleClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }
        });
        RecyclerView rvTask = findViewById(R.id.rv_task);
        rvTask.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new GameInfoAdapter(null);
        loadingView = new DataLoadingView(this);
        loadingView.setOnRefreshListener(new DataLoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The presenter is still null while initViews runs and is set to null in
                // onDestroy. The isLoading check keeps a tap from starting a second request while
                // one is running.
                if (presenter != null && !presenter.isLoading()) {
                    presenter.getCards();
                }
            }
        });
        adapter.setEmptyView(loadingView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The game is taken from the tapped view's tag; position is not used.
                GameInfo gameInfo = (GameInfo) view.getTag();
                // An empty or null jump_url falls back to adlink. For example, jump_url "" with
                // adlink set opens adlink.
                IntentUtils.jump(TextUtils.isEmpty(gameInfo.getJump_url()) ? gameInfo.getAdlink() : gameInfo.getJump_url());
            }
        });
        rvTask.setAdapter(adapter);
    }

    @Override
    public void showLoadingView() {
        loadingView.hideError();
        loadingView.showLoading();
    }

    @Override
    public void showCards(GameCardData bean) {
        loadingView.stopLoading();
        adapter.setNewData(bean.getGao_fan_ad());
        // When the new data leaves the adapter with no rows, the empty view switches from loading
        // to the no-tasks message.
        if (adapter.getData().isEmpty()) {
            loadingView.showEmptyView("暂无任务");
        }
    }

    @Override
    public void showCardsError(int code, String msg) {
        // Code -2 reads as "no tasks"; any other failure asks for a tap, which runs onRefresh.
        loadingView.showErrorView(-2 == code ? "暂无任务" : "获取任务失败，点击重试");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // With the presenter null, a later onRefresh does nothing.
        presenter = null;
    }

    @Override
    public void complete() {

    }

    @Override
    public void showErrorView() {

    }
}
