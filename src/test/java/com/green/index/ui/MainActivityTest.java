/*
 * Exercises the home screen: MainActivity loads a tab config, then its container fragment hosts
 * pages, the first being the H5 games list. start waits for that chain of objects and a non-empty
 * adapter, so each test begins with games shown. row measures and lays out the list at 720×1280
 * before looking up a holder, since only laid-out rows have holders. Tests cover tabs and back
 * handling, game clicks including an ad task limited by a backend place count, refresh and empty
 * results, failure and permission states, and a tab config that fails and then reloads.
 */
package com.green.index.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.green.R;
import com.green.index.ui.fragment.IndexH5GamesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.config.ApiConfig;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import support.AppTesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTesting {

    private MainActivity activity;
    private ActivityController<MainActivity> controller;

    private IndexH5GamesFragment start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The && chain stops at the first null, so polling never dereferences objects still being
        // created.
        waitUntil(() -> activity.containerFragment != null && activity.containerFragment.fragments != null
                && gamesPage().gameAdapter != null && gamesPage().gameAdapter.getData().size() > 0);
        return gamesPage();
    }

    private IndexH5GamesFragment gamesPage() {
        return (IndexH5GamesFragment) activity.containerFragment.fragments.get(0);
    }

    private View row(IndexH5GamesFragment page, int position) {
        RecyclerView list = (RecyclerView) page.findView(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeShowsConfiguredTabsAndTheFirstPagesGamesAndBackReturnsToTheFirstTab() {
        IndexH5GamesFragment games = start();
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("H5游戏", "首页", "活动", "开心消消乐", "2048")));
        assertEquals(4, games.gameAdapter.getData().size());

        View tabs = activity.findViewById(R.id.layout_tabs);
        ((android.view.ViewGroup) tabs).getChildAt(1).performClick();
        // Tapping the second tab moves the pager to page 1; back then returns to page 0 without
        // finishing, and only back on page 0 finishes.
        assertEquals(1, activity.containerFragment.viewPager.getCurrentItem());
        activity.onBackPressed();
        assertEquals(0, activity.containerFragment.viewPager.getCurrentItem());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tv_more).performClick();
        assertEquals("com.green.activity.activity.TopActActivity", nextStarted().getComponent().getClassName());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gameClicksOpenTheirLinkAndAdTasksOpenOnlyOnceRegistered() {
        IndexH5GamesFragment games = start();
        row(games, 0).performClick();
        Intent intent = nextStarted();
        assertEquals("com.green.activity.activity.NewbieTaskActivity", intent.getComponent().getClassName());
        // Game rows pass "index" as the source to the screens they open.
        assertEquals("index", intent.getStringExtra("source"));

        row(games, 1).performClick();
        assertEquals("https://h5.example/2048", nextStarted().getStringExtra("url"));

        // Row 2 is the ad task: its click first goes to the backend, so the started intent is
        // awaited; afterwards the backend's places count for it reads 4.
        row(games, 2).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("https://h5.example/quiz", nextStarted().getStringExtra("url"));
        JsonObject quiz = backend.state().getAsJsonObject("home").getAsJsonArray("games").get(2).getAsJsonObject();
        assertEquals(4, quiz.get("places").getAsInt());

        // A second click on the same task shows a BottomDialog with the refusal and starts no
        // activity.
        row(games, 2).performClick();
        waitUntil(() -> latestDialog() instanceof app.core.ui.dialog.BottomDialog && latestDialog().isShowing());
        Dialog refusal = latestDialog();
        assertEquals("您已参与过答题王，请选择其他任务", ((TextView) refusal.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(null, nextStarted());
        refusal.findViewById(R.id.iv_close).performClick();
        assertFalse(refusal.isShowing());

        // The refusal arrives once the page is left
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // With the IO scheduler made immediate, the click runs its request at once; resetting the
        // hooks right after keeps later work on the normal scheduler.
        row(games, 2).performClick();
        RxJavaHooks.reset();
        // checking is whatever dialog the click left as latest; after destroy and an idle,
        // latestDialog must still be that same dialog, so nothing new is shown over the destroyed
        // page.
        Dialog checking = latestDialog();
        controller.pause().stop().destroy();
        idleFor(0);
        assertSame(checking, latestDialog());
    }

    @Test
    public void refreshReloadsAndAnEmptyListClearsTheGames() {
        IndexH5GamesFragment games = start();
        JsonArray list = backend.state().getAsJsonObject("home").getAsJsonArray("games");
        // Removing index 3 before index 2 keeps the second index valid, leaving two games.
        list.remove(3);
        list.remove(2);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) games.findView(R.id.refresh_layout);
        games.requestGames();
        waitUntil(() -> games.gameAdapter.getData().size() == 2);
        // The refresh indicator must be cleared once the reload finishes.
        assertFalse(refresh.isRefreshing());

        list.remove(1);
        list.remove(0);
        // The permission is granted before the empty load; with it, an empty list shows the
        // no-games text in the loading view.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        games.requestGames();
        waitUntil(() -> games.gameAdapter.getData().isEmpty());
        assertTrue(texts(games.loadingView).contains("暂无游戏"));
    }

    @Test
    public void failedLoadsShowTheErrorStateOrThePermissionTip() {
        IndexH5GamesFragment games = start();
        ApiConfig.baseUrl = "http://127.0.0.1:9";
        // Clearing the adapter lets the loading view show the failure state instead of the old
        // games.
        games.gameAdapter.setNewData(null);
        games.requestGames();
        // Tag "2" marks the permission tip shown while READ_PHONE_STATE is not granted; once it is
        // granted, the same failure gives tag "1" and the network message.
        waitUntil(() -> "2".equals(games.loadingView.getTag()));
        assertTrue(texts(games.loadingView).get(0).startsWith("未授权设备信息"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        games.requestGames();
        waitUntil(() -> "1".equals(games.loadingView.getTag()));
        assertEquals("请求失败,请检查网络连接状态", texts(games.loadingView).get(0));
    }

    @Test
    public void aConfigThatFailsToLoadShowsTheErrorViewWhoseTapLoadsAgain() {
        // The tab config itself fails here, before any container fragment exists.
        ApiConfig.baseUrl = "http://127.0.0.1:9";
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> activity.findViewById(R.id.tv_error_message) != null);
        TextView message = activity.findViewById(R.id.tv_error_message);
        assertEquals("请求失败,请检查网络连接状态", message.getText().toString());

        ApiConfig.baseUrl = backend.url();
        ((View) message.getParent()).performClick();
        waitUntil(() -> activity.containerFragment != null);
        // After the tap reloads the config, the container fragment is built and the error view's
        // parent is GONE.
        assertEquals(View.GONE, ((View) message.getParent()).getVisibility());
    }
}
