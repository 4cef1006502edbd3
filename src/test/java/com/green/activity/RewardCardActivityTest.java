/*
 * Exercises the reward card screen and the promoted-games task screen against the test backend.
 * open passes the showSimpleTask extra, which decides whether the card screen also starts the
 * DianZhuan task screen. The helpers read all visible texts, tap a RecyclerView row by adapter
 * position, and pop the next started intent. Tests cover cards grouped into tabs, an empty group
 * falling back to promoted games, a backend with no cards, a network failure with retry, and back
 * navigation in both modes. Each waitUntil polls the rendered views, so assertions follow the
 * asynchronous load rather than a fixed delay.
 */
package com.green.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.green.R;
import com.green.activity.activity.DianZhuanTaskActivity;
import com.green.activity.activity.RewardCardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.config.ApiConfig;
import support.AppTesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RewardCardActivityTest extends AppTesting {

    /**
     * A null value gives a null extra, the plain card mode; "1" turns on the simple-task path
     * checked below.
     */
    private RewardCardActivity open(String simpleTask) {
        Intent intent = new Intent().putExtra("showSimpleTask", simpleTask);
        return Robolectric.buildActivity(RewardCardActivity.class, intent).setup().get();
    }

    private static List<String> shown(android.app.Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that has not been laid out, so only
     * rows already bound can be tapped this way.
     */
    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls walk the started
     * activities in order and give null once none are left; the tests use that null to prove
     * nothing else started.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsOneTabPerGroupWithTheSelectedGroupsCards() {
        RewardCardActivity activity = open(null);
        // Waiting for a card text, not a flag, ensures the first tab's cards are actually bound
        // before the tab texts are checked.
        waitUntil(() -> shown(activity).contains("游戏奖励翻倍卡"));
        List<String> texts = shown(activity);
        assertTrue(texts.containsAll(Arrays.asList("可使用", "已使用", "已过期", "提现加速卡")));
        assertFalse(texts.contains("新人专享卡"));

        ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        // Tab index 1 is the second group; its card appearing while the first group's card
        // disappears shows the list is replaced rather than appended to.
        waitUntil(() -> shown(activity).contains("新人专享卡"));
        assertFalse(shown(activity).contains("提现加速卡"));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyGroupShowsPromotedGamesOpenedByJumpUrlElseAdlink() {
        RewardCardActivity activity = open(null);
        // A non-null cardLists means the response arrived and the tabs exist, so tab index 2 can
        // be clicked.
        waitUntil(() -> activity.cardLists != null);
        ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        waitUntil(() -> shown(activity).contains("开心农场"));
        assertTrue(shown(activity).containsAll(Arrays.asList("暂无可用优惠券", "消除大作战")));
        // For the empty third group the card list is GONE and the promoted games list is shown in
        // its place.
        assertEquals(View.GONE, activity.findViewById(R.id.rv_card).getVisibility());

        RecyclerView games = activity.findViewById(R.id.rv_card_gao_fan);
        // Row 0 opens a native screen while row 1 opens the web activity with its link and title,
        // covering both ways a promoted game is opened.
        tap(games, 0);
        assertEquals("com.green.activity.activity.NewbieTaskActivity", started().getComponent().getClassName());
        tap(games, 1);
        Intent web = started();
        assertEquals("com.green.applist.ui.XWGameWebActivity", web.getComponent().getClassName());
        assertEquals("https://h5.example/farm", web.getStringExtra("url"));
        assertEquals("开心农场", web.getStringExtra("title"));
    }

    @Test
    public void noCardsAtAllShowsTheEmptyView() {
        // An empty card array makes the load succeed with nothing, so no tabs are built and,
        // unlike the failure case, no toast is shown.
        backend.state().getAsJsonObject("cards").add("cards", new JsonArray());
        RewardCardActivity activity = open(null);
        waitUntil(() -> shown(activity).contains("暂无奖励卡可用"));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildCount());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failureShowsTheErrorViewWhoseTapRetries() {
        // The working URL is kept so it can be restored before the retry tap.
        String server = ApiConfig.baseUrl;
        ApiConfig.baseUrl = "http://127.0.0.1:1";
        RewardCardActivity activity = open(null);
        waitUntil(() -> shown(activity).contains("获取奖励卡失败，点击重试"));
        // A failure is reported twice: the inline retry text and a network toast.
        assertEquals("请求失败,请检查网络连接状态", ShadowToast.getTextOfLatestToast());

        ApiConfig.baseUrl = server;
        // The loading message view is the tap target that retries the load.
        activity.findViewById(R.id.tv_loading_message).performClick();
        waitUntil(() -> shown(activity).contains("提现加速卡"));
    }

    @Test
    public void simpleTaskOpensDianZhuanOnceAndBackOpensNavigation() {
        RewardCardActivity activity = open("1");
        waitUntil(() -> activity.cardLists != null);
        // With showSimpleTask "1", the first successful load starts DianZhuanTaskActivity on its
        // own.
        assertEquals(DianZhuanTaskActivity.class.getName(), started().getComponent().getClassName());

        activity.presenter.getCards();
        waitUntil(() -> !activity.presenter.isLoading());
        // A second load starts nothing, so the DianZhuan screen is opened only once per card
        // screen.
        assertNull(started());

        // In this mode back does not finish the screen; it starts MainActivity with a JSON content
        // extra asking for the home dialog.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        Intent home = started();
        assertEquals("com.green.index.ui.MainActivity", home.getComponent().getClassName());
        assertEquals("{\"show_home_dialog\":\"1\"}", home.getStringExtra("content"));
    }

    @Test
    public void dianZhuanTaskListsThePromotedGamesAndOpensThem() {
        DianZhuanTaskActivity activity = Robolectric.buildActivity(DianZhuanTaskActivity.class).setup().get();
        waitUntil(() -> shown(activity).contains("开心农场"));
        assertTrue(shown(activity).containsAll(Arrays.asList("点赚任务", "消除大作战")));
        // Row 1 is the second promoted game, which opens the same link as in the card screen test.
        tap(activity.findViewById(R.id.rv_task), 1);
        assertEquals("https://h5.example/farm", started().getStringExtra("url"));

        activity.findViewById(R.id.tv_title_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
