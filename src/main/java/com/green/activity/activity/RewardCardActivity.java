/*
 * Shows reward cards grouped into tabs, one tab per entry of the loaded list, and when the
 * selected tab has no cards shows a list of recommended games instead. onCreate reads the
 * "showSimpleTask" extra, attaches the presenter and requests the cards. showCards stores the card
 * groups and games, rebuilds the tabs and renders the selected tab through showCardList, which tab
 * selection also calls after updating tabIndex. In simple-task mode the first successful load
 * opens DianZhuanTaskActivity and back navigation jumps to the home navigation link instead of
 * finishing. Load errors surface in the adapter's empty view as an empty message or a retry
 * prompt.
 */
package com.green.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.bytedance.sdk.openadsdk.R;
import com.green.activity.bean.GameCardData;
import com.green.applist.ui.XWGameWebActivity;
import com.green.base.BaseActivity;
import com.green.base.adapter.BaseQuickAdapter;
import com.green.index.bean.GameInfo;
import com.green.view.layout.DataLoadingView;
import com.green.view.widget.CustomTitleView;
import com.green.view.widget.IndexLinLayoutManager;

import app.activity.week.adapter.CardListAdapter;
import app.core.activity.presenter.RewardCardPresenter;
import app.activity.view.GameCardView;
import app.core.router.IntentUtils;
import app.core.util.DensityUtils;
import app.core.util.ToastUtils;
import app.core.widget.game.adapter.GameInfoAdapter;

import java.util.List;

/**
 * @Description 优惠券
 *
 */
public class RewardCardActivity extends BaseActivity implements GameCardView {

    /**
     * onCreate overwrites the "0" default with the raw "showSimpleTask" extra; showCards sets it
     * to null after starting the task page, so that page opens at most once per instance.
     */
    public String simpleTaskParam = "0";
    /**
     * True only when the extra equals "1"; it is never cleared, so back keeps jumping to the
     * navigation link for the page's lifetime.
     */
    public boolean simpleTaskMode;

    public CardListAdapter adapter;
    /**
     * Same list the tabs are built from, so tab i shows cardLists entry i.
     */
    public List<GameCardData.ListBean> cardLists;
    public XTabLayout tabLayout;
    public DataLoadingView loadingView;

    /**
     * Position of the selected tab, used by showCardList to pick the card group.
     */
    public int tabIndex = 0;

    /**
     * Recommended games shown when the selected tab has no cards.
     */
    public List<GameInfo> adGames;

    public RewardCardPresenter presenter;

    @Override
    public void initViews() {
        RecyclerView rvCard = findViewById(R.id.rv_card);
        rvCard.setLayoutManager(new IndexLinLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CardListAdapter(null);
        loadingView = new DataLoadingView(this);
        loadingView.setOnRefreshListener(new DataLoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Retry is skipped while a request is in progress and after onDestroy has cleared
                // the presenter.
                if (presenter != null && !presenter.isLoading()) {
                    presenter.getCards();
                }
            }
        });
        loadingView.setHeight(DensityUtils.dp2px(500));
        // The loading view appears while the adapter holds no data and also hosts the empty and
        // retry messages from showCardsError.
        adapter.setEmptyView(loadingView);
        rvCard.setAdapter(adapter);
        ((CustomTitleView) findViewById(R.id.title_view)).setOnTitleClickListener(new CustomTitleView.OnTitleClickListener() {
            @Override
            public void onBackClick(View v) {
                onBackPressed();
            }
        });
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                tabIndex = tab.getPosition();
                showCardList();
            }
        });
    }

    public final void showCardList() {
        // Needs cardLists already set and tabIndex within its size; otherwise get() throws.
        List<GameCardData.CardListBean> cards = cardLists.get(tabIndex).getCard_list();
        RecyclerView rvGaoFan = findViewById(R.id.rv_card_gao_fan);
        TextView tvCardEmpty = findViewById(R.id.tv_card_empty);
        // A non-empty group shows the card list and hides the empty text and the game section.
        if (null != cards && cards.size() > 0) {
            findViewById(R.id.rv_card).setVisibility(View.VISIBLE);
            rvGaoFan.setVisibility(View.GONE);
            tvCardEmpty.setVisibility(View.GONE);
            findViewById(R.id.tv_gao_fan_title).setVisibility(View.GONE);
            if (null != adapter) {
                adapter.setNewData(cardLists.get(tabIndex).getCard_list());
            }
        } else {
            // A null or empty group hides the card list, shows the empty text and, if games were
            // loaded, the game list.
            findViewById(R.id.rv_card).setVisibility(View.GONE);
            tvCardEmpty.setVisibility(View.VISIBLE);
            tvCardEmpty.setText("暂无可用优惠券");
            if (null != adGames && adGames.size() > 0) {
                rvGaoFan.setVisibility(View.VISIBLE);
                findViewById(R.id.tv_gao_fan_title).setVisibility(View.VISIBLE);
                // Layout manager and adapter are built anew each time an empty tab is shown.
                rvGaoFan.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                BaseQuickAdapter gamesAdapter = new GameInfoAdapter(null);
                gamesAdapter.setFirstOnly(true);
                gamesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getTag() != null) {
                            GameInfo gameInfo = (GameInfo) view.getTag();
                            // jump_url wins; otherwise adlink opens in XWGameWebActivity titled
                            // with adname. When both are empty the tap does nothing.
                            if (!TextUtils.isEmpty(gameInfo.getJump_url())) {
                                IntentUtils.jump(gameInfo.getJump_url());
                            } else if (!TextUtils.isEmpty(gameInfo.getAdlink())) {
                                Intent intent = new Intent(getContext(), XWGameWebActivity.class);
                                intent.putExtra("title", gameInfo.getAdname());
                                intent.putExtra("url", gameInfo.getAdlink());
                                startActivity(intent);
                            }
                        }
                    }
                });
                rvGaoFan.setAdapter(gamesAdapter);
                gamesAdapter.setNewData(adGames);
            } else {
                rvGaoFan.setVisibility(View.GONE);
                findViewById(R.id.tv_gao_fan_title).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (simpleTaskMode) {
            // In simple-task mode back jumps to the navigation link whose content asks for the
            // home dialog instead of closing this page.
            IntentUtils.jump(IntentUtils.BASE_URI+"navigation?type=1&content={\"show_home_dialog\":\"1\"}");
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_card);
        simpleTaskParam = getIntent().getStringExtra("showSimpleTask");
        // Equivalent to "1".equals(simpleTaskParam): null, empty or any other value gives false.
        simpleTaskMode = !(TextUtils.isEmpty(simpleTaskParam) || !simpleTaskParam.equals("1"));
        presenter = new RewardCardPresenter();
        presenter.attachView(this);
        // Cards are requested once here; later requests come only from the empty view's retry.
        presenter.getCards();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.detachView();
            // Clearing the reference makes the retry listener's null check stop any further
            // requests.
            presenter = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is routed to onBackPressed; repeats from holding the key
        // fall to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoadingView() {
        showProgressDialog("查询奖励卡中...");
    }

    @Override
    public void showCards(GameCardData bean) {
        if (null != loadingView) {
            loadingView.stopLoading();
        }
        closeProgressDialog();
        // Tabs are built from this same list just below, keeping tab positions and cardLists
        // indexes aligned.
        cardLists = bean.getList();
        adGames = bean.getGao_fan_ad();
        tabLayout.removeAllTabs();
        for (GameCardData.ListBean tab : bean.getList()) {
            XTabLayout.Tab tabItem = tabLayout.newTab();
            tabItem.setText(tab.getTxt());
            tabLayout.addTab(tabItem);
        }
        showCardList();
        // Starts the task page only on the first successful load while the extra was "1".
        if (!TextUtils.isEmpty(simpleTaskParam) && simpleTaskParam.equals("1")) {
            simpleTaskParam = null;
            IntentUtils.startActivity(DianZhuanTaskActivity.class.getCanonicalName());
        }
    }

    @Override
    public void showCardsError(int code, String msg) {
        closeProgressDialog();
        // Code -2 means no data; the empty message appears only when the adapter holds no cards,
        // so previously loaded cards stay visible.
        if (-2 == code) {//无数据
            if (null != loadingView && adapter.getData().size() == 0) {
                loadingView.showEmptyView("暂无奖励卡可用");
                if (null != loadingView) {
                    loadingView.stopLoading();
                }
            }
        } else {
            // Other codes always toast the message; the retry prompt appears only when no cards
            // are shown, and tapping it calls getCards again.
            ToastUtils.showError(msg);
            if (null != loadingView && adapter.getData().size() == 0) {
                loadingView.showErrorView("获取奖励卡失败，点击重试");
            }
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void showErrorView() {

    }
}
