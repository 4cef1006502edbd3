/*
 * Opens MammonActActivity with a reward_code extra while the backend's mammon entry offers
 * mammon_video_1. Each test presses the action button and then checks toasts, the button's step
 * tag, the dialogs shown, the user balance and whether the backend's receive_code was used up.
 */
package com.green.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.JsonObject;
import com.green.R;
import com.green.activity.activity.MammonActActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import lib.core.task.dialog.InfoDialog;
import support.AppTesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MammonActActivityTest extends AppTesting {

    /**
     * The backend's mammon object; set before each test and read afterwards to see whether the
     * code was spent.
     */
    private JsonObject mammon;

    @Before
    public void offerTheTask() {
        mammon = backend.state().getAsJsonObject("red_packet").getAsJsonObject("mammon");
        mammon.addProperty("receive_code", "mammon_video_1");
        // The code expires 600_000 ms, ten minutes, from now, so it stays valid for the whole
        // test.
        mammon.addProperty("expires_at", System.currentTimeMillis() + 600_000);
    }

    /**
     * Builds the activity with the given code as its reward_code extra and runs it through setup.
     */
    private static MammonActActivity open(String code) {
        return Robolectric.buildActivity(MammonActActivity.class, new Intent().putExtra("reward_code", code)).setup().get();
    }

    private static List<String> dialogTexts() {
        return texts(latestDialog().getWindow().getDecorView());
    }

    @Test
    public void videoWithNoClickShowsItsToast() {
        MammonActActivity activity = open("mammon_video_1");
        // No ad click has been registered, so the claim is refused with a toast, the tag stays 1
        // and the backend keeps the code.
        activity.mActionButton.performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("检测您未有任何点击行为", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.mActionButton.getTag());
        assertEquals("mammon_video_1", mammon.get("receive_code").getAsString());
    }

    @Test
    public void videoWithAClickClaimsTheServersRewardAndEndsAtStepFive() {
        MammonActActivity activity = open("mammon_video_1");
        // clickNextShownAd before the press is the only difference from the no-click test, and
        // here the claim goes through.
        TTRewardVideoAd.clickNextShownAd();
        activity.mActionButton.performClick();
        waitUntil(() -> latestDialog() instanceof InfoDialog);
        // The reward is 0.50 and the backend then reports 13.00, so the balance started at 12.50.
        // The step tag becomes 5 and the counter shows 4 of 4.
        assertTrue(dialogTexts().containsAll(List.of("恭喜获得0.50元", "已存入余额，当前余额13.00元")));
        assertEquals(5, activity.mActionButton.getTag());
        assertEquals("（4/4）", activity.mStepCountText.getText().toString());
        assertEquals(View.VISIBLE, activity.mConnector4.getVisibility());
        // The first dialog's button leads, after a 100 ms idle, to a second dialog. That dialog's
        // button finishes the activity, and by then the backend's receive_code is empty.
        latestDialog().findViewById(R.id.dialog_btn).performClick();
        idleFor(100);
        assertTrue(dialogTexts().contains("领取成功，奖励已到账"));
        latestDialog().findViewById(R.id.dialog_btn).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("", mammon.get("receive_code").getAsString());
    }

    @Test
    public void aReturnFromTheOpenedAppIsCheckedOnce() {
        ActivityController<MammonActActivity> controller = Robolectric.buildActivity(MammonActActivity.class, new Intent().putExtra("reward_code", "mammon_video_1")).setup();
        MammonActActivity activity = controller.get();
        // Sets ad source 2 and a download url and moves the UI to step 2 before the press. The
        // pause and resume that follow stand in for coming back from the opened app.
        activity.mAdSource = "2";
        activity.mDownloadUrl = "file:///sdcard/game.apk";
        activity.updateStepUi(2);
        activity.mActionButton.performClick();
        controller.pause().resume();
        waitUntil(() -> latestDialog() instanceof InfoDialog);
        Dialog claimed = latestDialog();
        // A second return must not raise another dialog; the latest one is still the same object.
        controller.pause().resume();
        assertSame(claimed, latestDialog());
    }

    @Test
    public void claimTheServerRefusesShowsItsReasonAndKeepsTheStep() {
        // mammon_video_0 is not the offered code, so the server refuses it. The toast carries its
        // reason, the tag stays 1 and the balance stays 12.50.
        MammonActActivity activity = open("mammon_video_0");
        TTRewardVideoAd.clickNextShownAd();
        activity.mActionButton.performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("奖励领取失败：任务不存在或奖励已领取", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.mActionButton.getTag());
        assertEquals("12.50", backend.state().getAsJsonObject("user").get("balance").getAsString());
    }
}
