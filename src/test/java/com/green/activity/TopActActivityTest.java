/*
 * Covers the weekly ranking screen, which TopActActivity hosts as a WeekTopFragment configured by
 * a JSON "config" extra holding the title and the stage id to open. start keeps both the
 * controller and the fragment, so tests can drive the lifecycle and read fragment state.
 * waitForStage idles the main looper on every poll, where rendering and timed posts run, and
 * returns once the stage title is drawn. Tests check the fully rendered page and its links,
 * stepping between stages, a failed stage load with retry, and the rolling ranking list being
 * released when the screen is destroyed.
 */
package com.green.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonParser;
import com.green.R;
import com.green.activity.activity.TopActActivity;
import com.green.activity.fragment.WeekTopFragment;
import com.green.activity.view.WeekTopListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import support.AppTesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A very tall screen keeps the whole page laid out at once, so views far down the page have texts
 * and non-zero heights.
 */
@Config(qualifiers = "w360dp-h2400dp")
public class TopActActivityTest extends AppTesting {

    private ActivityController<TopActActivity> controller;
    private WeekTopFragment page;

    private View start(String week) {
        // With week "0" the tests see the stage with id 303 load; "304" names a stage the backend
        // lacks until a test adds it.
        Intent intent = new Intent().putExtra("config", "{\"week_title\":\"本周冲榜\",\"week_activity\":\"" + week + "\"}");
        controller = Robolectric.buildActivity(TopActActivity.class, intent).setup();
        page = (WeekTopFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        return controller.get().getWindow().getDecorView();
    }

    private void waitForStage(View screen, String title) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return texts(screen).contains(title);
        });
    }

    @Test
    public void showsTheTitleAndEveryItemOfTheWeekAndOpensTheLinks() {
        View screen = start("0");
        waitForStage(screen, "第3期周榜");
        List<String> texts = texts(screen);
        for (String text : new String[]{"本周冲榜", "每周排行 · 瓜分现金奖励", "本期奖池 155.20元", "第3期", "我的排名：未上榜",
                "1. 大壮", "52.80元", "每日签到", "+1.00元", "奖励规则", "为你推荐赚钱任务", "新手任务\n完成即得现金奖励"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        // The countdown is matched by pattern because its value depends on the current time.
        assertTrue(texts.stream().anyMatch(t -> t.matches("距本期结束 \\d天 \\d\\d:\\d\\d:\\d\\d")));
        assertTrue(screen.findViewById(R.id.iv_week_banner).getHeight() > 0);

        // The ad list is found two parents up from an ad image: the image's row, then the
        // RecyclerView holding the rows.
        RecyclerView ads = (RecyclerView) screen.findViewById(R.id.iv_week_ad).getParent().getParent();
        assertEquals(2, ads.getChildCount());
        ads.getChildAt(1).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.green.activity.activity.RewardCardActivity", opened.getComponent().getClassName());

        ((ViewGroup) screen.findViewById(R.id.view_task_recommend_sign)).getChildAt(1).performClick();
        opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.green.activity.activity.NewbieTaskActivity", opened.getComponent().getClassName());

        // The right title button opens MainActivity with type "3".
        screen.findViewById(R.id.rl_right).performClick();
        opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.green.index.ui.MainActivity", opened.getComponent().getClassName());
        assertEquals("3", opened.getStringExtra("type"));
    }

    @Test
    public void aStageButtonLoadsThatStage() {
        View screen = start("0");
        waitForStage(screen, "第3期周榜");
        // On the latest stage the next button is INVISIBLE; after stepping back to stage 2 it
        // becomes VISIBLE, and stepping forward restores stage 3.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btn_task_next_game).getVisibility());
        screen.findViewById(R.id.btn_task_last_game).performClick();
        waitForStage(screen, "第2期周榜");
        assertTrue(texts(screen).contains("1. 老王"));
        View next = screen.findViewById(R.id.btn_task_next_game);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        waitForStage(screen, "第3期周榜");
        // The fragment's activityId tracks the stage currently shown.
        assertEquals("303", page.activityId);
    }

    @Test
    public void aFailedLoadShowsTheReasonAndATapRetries() {
        View screen = start("304");
        waitForStage(screen, "该期活动不存在，点击重试");
        // Adding stage 304 to the backend after the failure lets the tap on the loading message
        // re-request it and succeed.
        backend.state().getAsJsonObject("week").getAsJsonArray("stages").add(JsonParser.parseString(
                "{\"activity_id\":\"304\",\"activity_stage\":\"第4期\",\"ranking\":[]}"));
        screen.findViewById(R.id.tv_loading_message).performClick();
        waitForStage(screen, "第4期周榜");
    }

    @Test
    public void theRankingRollsUntilLeavingReleasesIt() {
        View screen = start("0");
        waitForStage(screen, "第3期周榜");
        WeekTopListView ranking = screen.findViewById(R.id.wtlv_week_ranking);
        assertTrue(texts(ranking).contains("1. 大壮"));
        // One roll period later the second text in the list is rank 2's entry, showing the list
        // has rolled.
        idleFor(WeekTopListView.ROLL_MILLIS);
        assertEquals("2. 阿花", texts(ranking).get(1));
        // Destroying the screen must clear the adapter's reference to the list view; another roll
        // period then leaves the list with no children.
        controller.pause().stop().destroy();
        assertNull(page.adapter.topListView);
        idleFor(WeekTopListView.ROLL_MILLIS);
        assertEquals(0, ranking.getChildCount());
    }
}
