/*
 * Drives the five-task newbie screen under Robolectric against the test backend, whose JSON state
 * each test edits to change what the next load returns. start builds the activity with a "newbie"
 * source, and settle waits for the presenter to stop loading so assertions read rendered views.
 * The first test checks the initial rows, that a row click passes the source on to TopActActivity,
 * and that a pause/resume reloads the completion count. The second covers the retry view and the
 * finished state that closes the screen.
 */
package com.green.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.green.R;
import com.green.activity.activity.NewbiesTask5Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.config.ApiConfig;
import app.core.AppContext;
import support.AppTesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewbiesTask5ActivityTest extends AppTesting {

    /**
     * setup() runs create, start and resume, so the first load is already in flight when settle
     * begins waiting.
     */
    private static ActivityController<NewbiesTask5Activity> start() {
        ActivityController<NewbiesTask5Activity> controller = Robolectric.buildActivity(NewbiesTask5Activity.class,
                new Intent().putExtra("source", "newbie")).setup();
        settle(controller.get());
        return controller;
    }

    private static void settle(NewbiesTask5Activity activity) {
        // The extra 100 ms idle lets UI work posted after the presenter finishes draw the rows
        // before texts() reads them.
        waitUntil(() -> !activity.presenter.isLoading());
        idleFor(100);
    }

    @Test
    public void showsTheServersProgressAndRowsOpenWithTheSource() {
        ActivityController<NewbiesTask5Activity> controller = start();
        NewbiesTask5Activity activity = controller.get();
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("新手5个任务") && shown.contains("(0/5)")
                && shown.contains("领取新人红包") && shown.contains("试玩每周排行活动"));

        ((RecyclerView) activity.findViewById(R.id.rv_task)).getChildAt(1).performClick();
        // Row index 1 is the second child; if its click started nothing, started is null and the
        // next line throws.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.green.activity.activity.TopActActivity", started.getComponent().getClassName());
        assertEquals("newbie", started.getStringExtra("source"));
        assertEquals("1", started.getStringExtra("show_success"));

        // Marking two backend tasks complete affects only the next response; the pause/resume pair
        // triggers that reload, moving the count from (0/5) to (2/5).
        JsonArray tasks = backend.state().getAsJsonObject("newbie").getAsJsonObject("task5").getAsJsonArray("list");
        tasks.get(0).getAsJsonObject().addProperty("is_complete", "1");
        tasks.get(1).getAsJsonObject().addProperty("is_complete", "1");
        controller.pause().resume();
        settle(activity);
        shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("(2/5)") && shown.contains("已完成"));
    }

    @Test
    public void anErrorShowsTheRetryViewAnd6001Closes() {
        // Nothing listens on port 1 of the loopback address, so the first load fails and the error
        // view is shown.
        ApiConfig.baseUrl = "http://127.0.0.1:1";
        ActivityController<NewbiesTask5Activity> controller = start();
        NewbiesTask5Activity activity = controller.get();
        View message = activity.findViewById(R.id.tv_error_message);
        assertTrue(message.isShown());

        // The backend URL is restored before the tap so the retry, fired by clicking the message's
        // parent view, reaches the server and the count appears.
        ApiConfig.baseUrl = backend.url();
        ((View) message.getParent()).performClick();
        settle(activity);
        assertFalse(message.isShown());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("(0/5)"));

        // Once the backend reports the task set finished, the reload on resume closes the
        // activity, while AppContext's finished flag still reads false.
        backend.state().getAsJsonObject("newbie").addProperty("finished", true);
        controller.pause().resume();
        settle(activity);
        assertTrue(activity.isFinishing());
        assertFalse(AppContext.getInstance().isNewbieTaskFinished());
    }
}
