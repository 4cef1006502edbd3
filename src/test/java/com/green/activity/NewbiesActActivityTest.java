/*
 * Tests NewbiesActActivity against the backend's red_packet state: the amounts and progress, the
 * task rows, the red and balance buttons, confirmation on back, the countdown for a video reward
 * code and the one-time guides. Each test changes red_packet or one of its tasks before calling
 * open. open builds the activity with source test and waits until loading ends and receiveNum is
 * set. The same backend state is kept across several opens within one test, so a later open sees
 * what earlier steps wrote.
 */
package com.green.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.green.activity.activity.MammonActActivity;
import com.green.activity.activity.NewbiesActActivity;
import com.green.withdrawal.ui.PartExchangeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.common.activity.dialog.RewardDialog;
import support.AppTesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewbiesActActivityTest extends AppTesting {

    /**
     * The backend's red_packet object; tests set its fields to shape the next load.
     */
    private JsonObject red() {
        return backend.state().getAsJsonObject("red_packet");
    }

    /**
     * Entry i of red_packet's tasks array.
     */
    private JsonObject task(int i) {
        return red().getAsJsonArray("tasks").get(i).getAsJsonObject();
    }

    private NewbiesActActivity open() {
        NewbiesActActivity activity = Robolectric.buildActivity(NewbiesActActivity.class,
                new Intent().putExtra("source", "test")).setup().get();
        // Waits both for the presenter to stop loading and for receiveNum to be set before any
        // check reads the screen.
        waitUntil(() -> !activity.presenter.isLoading() && activity.receiveNum != null);
        return activity;
    }

    private static List<String> shown(NewbiesActActivity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Child i of the task list view, clicked to act on task i.
     */
    private static View row(NewbiesActActivity activity, int i) {
        return ((ViewGroup) activity.findViewById(com.green.R.id.newbies_task_list)).getChildAt(i);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Idles 100 ms, then counts the root's children; a guide overlay adds one, so the last test
     * reads 3 with the hand guide shown and 2 without it.
     */
    private static int guideLayers(NewbiesActActivity activity) {
        idleFor(100);
        return ((ViewGroup) activity.findViewById(com.green.R.id.newbies_root)).getChildCount();
    }

    @Test
    public void showsTheServersAmountsProgressTasksAndRule() {
        // exchange_coupon 0.99 against the 1.00 target gives the 0.99/1.00 label and 99 percent
        // before the cap.
        red().addProperty("exchange_coupon", "0.99");
        NewbiesActActivity activity = open();
        List<String> texts = shown(activity);
        assertTrue(texts.containsAll(List.of("已得0.99元，满1.00元领取", "0.99/1.00", "待解锁", "观看一个视频", "去完成",
                "试玩一款新手游戏", "完成上方任务即可拆开红包", "1. 每完成一个任务即可拆开一个红包；\n2. 红包金额满1.00元即可提现到微信。")));
        // 99% shows as 95 until the whole amount is in
        assertEquals(95, ((ProgressBar) activity.findViewById(com.green.R.id.newbies_progress)).getProgress());
    }

    @Test
    public void videoTaskReportsTheVideoAndReloadsWithItDone() {
        NewbiesActActivity activity = open();
        // Tapping the video row reports the video. The backend's complete_num becomes 1, the row
        // then shows as done and needRefresh is set.
        row(activity, 0).performClick();
        waitUntil(() -> shown(activity).contains("已完成"));
        assertEquals(1, task(0).get("complete_num").getAsInt());
        assertTrue(activity.needRefresh);
    }

    @Test
    public void taskWithALinkOpensIt() {
        // Row 2 links to NewbieTaskActivity with source newbies6.
        row(open(), 2).performClick();
        Intent intent = nextStarted();
        assertEquals("com.green.activity.activity.NewbieTaskActivity", intent.getComponent().getClassName());
        assertEquals("newbies6", intent.getStringExtra("source"));
    }

    @Test
    public void redButtonHintsUntilReadyThenReceivesTheServersAmount() {
        NewbiesActActivity activity = open();
        // With no task done, the red button only shows a hint toast. Once task 0 is complete, a
        // fresh activity receives 0.60, which becomes the shown amount, and the user balance goes
        // from 12.50 to 13.10.
        activity.findViewById(com.green.R.id.newbies_red_button).performClick();
        assertEquals("请先完成拆红包任务噢~", ShadowToast.getTextOfLatestToast());
        task(0).addProperty("complete_num", 1);
        NewbiesActActivity ready = open();
        ready.findViewById(com.green.R.id.newbies_red_button).performClick();
        waitUntil(() -> latestDialog() != null && latestDialog().isShowing() && texts(latestDialog().getWindow().getDecorView()).contains("恭喜获得0.60元"));
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("红包余额0.60元，满额即可提现"));
        latestDialog().getWindow().getDecorView().findViewById(com.green.R.id.dialog_btn).performClick();
        waitUntil(() -> shown(ready).contains("已得0.60元，满1.00元领取"));
        assertEquals("13.10", backend.state().getAsJsonObject("user").get("balance").getAsString());
    }

    @Test
    public void balanceButtonOpensTheWithdrawalOnlyWhenUnlocked() {
        // While the coupon is below 1.00, the balance button toasts and starts nothing. At 1.00 it
        // shows the withdraw text and opens PartExchangeActivity with data_type 7 and the source
        // passed on.
        open().findViewById(com.green.R.id.newbies_balance_button).performClick();
        assertEquals("请先拆开下方红包噢~", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        red().addProperty("exchange_coupon", "1.00");
        NewbiesActActivity unlocked = open();
        assertTrue(shown(unlocked).contains("立即提现"));
        unlocked.findViewById(com.green.R.id.newbies_balance_button).performClick();
        Intent intent = nextStarted();
        assertEquals(PartExchangeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("data_type"));
        assertEquals("test", intent.getStringExtra("source"));
    }

    @Test
    public void backWithALockedTotalAsksFirst() {
        NewbiesActActivity activity = open();
        // Below 1.00, back opens a confirm dialog: stay closes the dialog and keeps the activity,
        // leave finishes it. At 1.00, back finishes at once.
        activity.onBackPressed();
        Dialog dialog = latestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确认要放弃1.00元奖励吗？"));
        dialog.findViewById(com.green.R.id.exit_stay_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        latestDialog().findViewById(com.green.R.id.exit_leave_button).performClick();
        assertTrue(activity.isFinishing());

        red().addProperty("exchange_coupon", "1.00");
        NewbiesActActivity unlocked = open();
        unlocked.onBackPressed();
        assertTrue(unlocked.isFinishing());
    }

    @Test
    public void videoTaskCodeShowsTheRewardDialogOnceThenTheCountdownThatOpensTheTask() {
        // A code valid for 120_000 ms shows the RewardDialog with the float hidden. After the
        // close and one idle second, the float shows a countdown such as 01:59, which matches
        // 01:5\d.
        JsonObject mammon = red().getAsJsonObject("mammon");
        mammon.addProperty("receive_code", "mammon_video_1");
        mammon.addProperty("expires_at", System.currentTimeMillis() + 120_000);
        NewbiesActActivity activity = open();
        View floatView = activity.findViewById(com.green.R.id.newbies_float_view);
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof RewardDialog && dialog.isShowing());
        assertEquals(View.GONE, floatView.getVisibility());
        dialog.findViewById(com.green.R.id.dialog_close).performClick();
        idleFor(1000);
        assertEquals(View.VISIBLE, floatView.getVisibility());
        assertTrue(shown(activity).stream().anyMatch(t -> t.matches("01:5\\d")));
        // The float opens MammonActActivity with the code as reward_code.
        floatView.performClick();
        Intent intent = nextStarted();
        assertEquals(MammonActActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("mammon_video_1", intent.getStringExtra("reward_code"));

        // Counts the dialogs shown so far, so only dialogs shown after the reload are searched for
        // a RewardDialog; none may appear, so the dialog shows once.
        int dialogs = ShadowDialog.getShownDialogs().size();
        activity.onReload();
        waitUntil(() -> !activity.presenter.isLoading());
        assertFalse(ShadowDialog.getShownDialogs().subList(dialogs, ShadowDialog.getShownDialogs().size())
                .stream().anyMatch(d -> d instanceof RewardDialog));
        assertEquals(View.VISIBLE, floatView.getVisibility());
        // Another 121 s goes past the 120 s expiry, so the float is hidden.
        idleFor(121_000);
        assertEquals(View.GONE, floatView.getVisibility());
    }

    @Test
    public void eachGuideShowsOnceAsItsFlagSays() {
        // Each guide belongs to one state: the first at the start, the second once task 0 is
        // complete, the third once the coupon is 1.00 with receive_num 2. In each state the guide
        // appears on the first open and not on the second.
        String[] guides = {"30s完成任务，立即拆红包", "拆开红包，领取现金奖励", "立即提现，到账微信"};
        for (int step = 0; step < 3; step++) {
            if (step == 1) {
                task(0).addProperty("complete_num", 1);
            } else if (step == 2) {
                red().addProperty("exchange_coupon", "1.00");
                red().addProperty("receive_num", 2);
            }
            NewbiesActActivity first = open();
            idleFor(100);
            assertTrue(guides[step], shown(first).contains(guides[step]));
            NewbiesActActivity again = open();
            idleFor(100);
            assertFalse(guides[step], shown(again).contains(guides[step]));
        }
        // the first task half done points at it with the hand, once
        task(0).addProperty("num", 2);
        // complete_num is still 1 from the loop, so num 2 leaves the first task half done.
        // Resetting receive_num and the coupon undoes the states the earlier guides used.
        red().addProperty("receive_num", 0);
        red().addProperty("exchange_coupon", "0.00");
        // The first open has one more root child, the hand, than the second.
        assertEquals(3, guideLayers(open()));
        assertEquals(2, guideLayers(open()));
    }
}
