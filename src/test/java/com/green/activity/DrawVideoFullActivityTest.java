/*
 * Checks DrawVideoFullActivity's back button by moving the clock with idleFor between presses and
 * reading the title text after each press.
 */
package com.green.activity;

import android.view.View;

import com.green.activity.activity.DrawVideoFullActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import support.AppTesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DrawVideoFullActivityTest extends AppTesting {

    @Test
    public void backRefreshesTheVideosAndASecondBackWithinThreeSecondsLeaves() {
        // The device has been up a while before the screen opens.
        idleFor(5000);
        DrawVideoFullActivity activity = Robolectric.buildActivity(DrawVideoFullActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        assertEquals("[短视频]", texts(screen).toString());

        // The first back press refreshes the videos and counts the refresh in the title instead of
        // leaving.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("[短视频（已刷新1次）]", texts(screen).toString());

        // 3001 ms is past the three-second window, so this press refreshes again: refresh count 2.
        idleFor(3001);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("[短视频（已刷新2次）]", texts(screen).toString());

        // 2999 ms is inside the window since the last press, so this press finishes the activity.
        idleFor(2999);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
