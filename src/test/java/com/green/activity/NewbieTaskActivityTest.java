/*
 * Tests NewbieTaskActivity against the backend's newbie data: the task list and the footer before
 * and after completion, the withdrawal the footer opens, the 6001 close, the network error view
 * that reloads on a tap, and back with source newbie. start builds the activity and settles it, so
 * each check sees a finished load.
 */
package com.green.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.green.R;
import com.green.activity.activity.NewbieTaskActivity;
import com.green.withdrawal.ui.WithdrawalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.config.ApiConfig;
import app.core.AppContext;
import support.AppTesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewbieTaskActivityTest extends AppTesting {

    /**
     * Builds the activity with the given source extra, which may be null, and settles it before
     * returning the controller.
     */
    private static ActivityController<NewbieTaskActivity> start(String source) {
        ActivityController<NewbieTaskActivity> controller = Robolectric.buildActivity(NewbieTaskActivity.class,
                new Intent().putExtra("source", source)).setup();
        settle(controller.get());
        return controller;
    }

    /**
     * Waits until the presenter is no longer loading, then idles 100 ms more before any check
     * reads the views.
     */
    private static void settle(NewbieTaskActivity activity) {
        waitUntil(() -> !activity.presenter.isLoading());
        idleFor(100);
    }

    /**
     * Takes the next started activity intent from Robolectric's shadow application, which gives
     * null when nothing was started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String footer(NewbieTaskActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_foot_view)).getText().toString();
    }

    @Test
    public void listsTheServersTasksAndTheFooterFollowsCompletion() {
        ActivityController<NewbieTaskActivity> controller = start(null);
        NewbieTaskActivity activity = controller.get();
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("新手专享任务") && shown.contains("试玩每周排行活动") && shown.contains("观看一段小视频"));
        // With no task complete, the footer tap only toasts and starts no activity.
        assertEquals("完成试玩即可提现", footer(activity));
        activity.findViewById(R.id.tv_foot_view).performClick();
        assertEquals("完成任意一个任务即可领取噢~", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // The first task row opens TopActActivity.
        assertEquals("com.green.activity.activity.TopActActivity", nextStarted().getComponent().getClassName());

        // the task is done on the page the row opened; back here the list and footer show it
        JsonObject task = backend.state().getAsJsonObject("newbie").getAsJsonObject("demo_task")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        // Marking the first task complete on the backend, then pausing and resuming, makes the
        // screen load again. The row then shows as done and the footer becomes the withdraw link.
        task.addProperty("is_complete", "1");
        controller.pause().resume();
        settle(activity);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("已完成"));
        assertEquals("立即提现", footer(activity));
        activity.findViewById(R.id.tv_foot_view).performClick();
        Intent withdrawal = nextStarted();
        assertEquals(WithdrawalActivity.class.getName(), withdrawal.getComponent().getClassName());
        // The withdrawal intent carries source newbie.
        assertEquals("newbie", withdrawal.getStringExtra("source"));

        // The balance starts at 12.50; withdrawing 5 leaves 7.50. A request for 100 is refused
        // with a toast, and the backend still holds 7.50.
        WithdrawalActivity screen = Robolectric.buildActivity(WithdrawalActivity.class, withdrawal).setup().get();
        waitUntil(() -> "12.50".equals(screen.tvBalance.getText().toString()));
        screen.etAmount.setText("5");
        screen.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> "7.50".equals(screen.tvBalance.getText().toString()));
        screen.etAmount.setText("100");
        screen.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> "余额不足，无法提现".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("7.50", backend.state().getAsJsonObject("user").get("balance").getAsString());
    }

    @Test
    public void error6001ClosesAndMarksTheNewbieTaskFinished() {
        // With the backend's newbie entry marked finished, the activity closes itself and
        // AppContext records the newbie task as finished.
        backend.state().getAsJsonObject("newbie").addProperty("finished", true);
        NewbieTaskActivity activity = start(null).get();
        assertTrue(activity.isFinishing());
        assertTrue(AppContext.getInstance().isNewbieTaskFinished());
    }

    @Test
    public void otherErrorShowsTheErrorViewWhoseTapLoadsAgain() {
        // Points the API at port 1 on localhost, where nothing is expected to answer, so the load
        // fails with the network error message and the activity stays open.
        ApiConfig.baseUrl = "http://127.0.0.1:1";
        NewbieTaskActivity activity = start(null).get();
        View message = activity.findViewById(R.id.tv_error_message);
        assertTrue(message.isShown());
        assertEquals("请求失败,请检查网络连接状态", ((TextView) message).getText().toString());
        assertFalse(activity.isFinishing());

        // Restores the backend URL before tapping the message's parent, whose tap loads again,
        // hides the message and shows the tasks.
        ApiConfig.baseUrl = backend.url();
        ((View) message.getParent()).performClick();
        settle(activity);
        assertFalse(message.isShown());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("试玩每周排行活动"));
    }

    @Test
    public void backWithSourceNewbieOpensTheRewardsStart() {
        // With source newbie, back starts MainActivity as well as finishing.
        NewbieTaskActivity activity = start("newbie").get();
        activity.findViewById(R.id.iv_back).performClick();
        assertEquals("com.green.index.ui.MainActivity", nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
