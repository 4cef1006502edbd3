/*
 * Covers the game screen: after a splash, GameActivity shows OtherGameFragment, which loads a
 * bundled web game, asks unverified players for a real-name check through VerifyModel, and bridges
 * ad requests from the page. Before each test the verify service is pointed at the test backend
 * and privacy consent is stored; after each the activity is destroyed. submit fills the dialog,
 * clears toasts and waits for the next one, since every outcome is reported as a toast. Tests
 * cover the local and server checks, an unreachable service, and the JavaScript bridge for an
 * already verified player.
 */
package com.lantatix.pick.start.ui;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lantatix.base.R;
import com.lantatix.base.common.dialog.IdVerifyDialog;
import com.lantatix.pick.start.model.VerifyModel;
import com.lantatix.scratch.ad.view.PollStreamAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.common.util.SpUtils;
import support.AppTesting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class GameActivityTest extends AppTesting {

    /**
     * VALID_ID passes the local check; the variant ending in 1 instead of X fails it, and the
     * lowercase form is accepted and stored by the backend under this uppercase key.
     */
    private static final String VALID_ID = "11010519491231002X";
    private ActivityController<GameActivity> controller;

    @Before
    public void pointVerifyAtBackend() {
        VerifyModel.baseUrl = backend.url();
        SpUtils.getInstance().putBoolean("agree_privacy_service", true);
    }

    @After
    public void destroy() {
        // Every test calls startGame, so controller is set by the time this runs.
        controller.destroy();
    }

    /** Starts the game screen and waits out the splash. */
    private OtherGameFragment startGame() {
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        // Idling 3100 ms runs past the splash so the game fragment is in place.
        idleFor(3100);
        OtherGameFragment game = (OtherGameFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertNotNull(game);
        return game;
    }

    private static void submit(Dialog dialog, String name, String id) {
        ((EditText) dialog.findViewById(R.id.verify_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.verify_id)).setText(id);
        // Resetting first means the wait below sees only the toast from this submit.
        ShadowToast.reset();
        dialog.findViewById(R.id.dialog_confirm).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void identityIsCheckedOnceByTheServiceThenTheGameGoesOn() {
        OtherGameFragment game = startGame();
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof IdVerifyDialog && dialog.isShowing());
        assertEquals("file:///android_asset/web-mobile/index.html", shadowOf((WebView) game.findView(R.id.webview)).getLastLoadedUrl());

        // An empty name and a bad ID are both rejected locally: the dialog stays open and no
        // verified flag is saved.
        submit(dialog, "", VALID_ID);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        submit(dialog, "张三", "110105194912310021");
        assertEquals("身份证号码不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(SpUtils.getInstance().getBoolean("id_verify", false));

        // A successful check closes the dialog, saves id_verify and records the name on the
        // backend.
        submit(dialog, "张三", VALID_ID.toLowerCase());
        assertEquals("认证成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertTrue(SpUtils.getInstance().getBoolean("id_verify", false));
        JsonObject verified = backend.state().getAsJsonObject("verify").getAsJsonObject("verified");
        assertEquals("张三", verified.get(VALID_ID).getAsString());

        // no interstitial to show: the banner is asked for instead
        idleFor(100);
        // The banner is requested at position "2" but is not visible yet.
        PollStreamAdView banner = (PollStreamAdView) game.findView(R.id.banner_view);
        assertEquals("2", banner.ad_position);
        assertFalse(banner.isShown());
    }

    @Test
    public void unreachableServiceLetsTheGameGoOnWithTheDialogOpen() {
        // With the verify service unreachable, the error toast is shown and the dialog stays open,
        // yet the game still requests the banner.
        VerifyModel.baseUrl = "http://127.0.0.1:1";
        OtherGameFragment game = startGame();
        Dialog dialog = latestDialog();
        submit(dialog, "张三", VALID_ID);
        assertEquals("网络异常，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(SpUtils.getInstance().getBoolean("id_verify", false));
        idleFor(100);
        assertEquals("2", ((PollStreamAdView) game.findView(R.id.banner_view)).ad_position);
    }

    @Test
    public void verifiedPlayerGetsNoDialogAndTheBridgeAnswersThePage() {
        // A stored id_verify flag skips the dialog entirely.
        SpUtils.getInstance().putBoolean("id_verify", true);
        OtherGameFragment game = startGame();
        assertNull(latestDialog());
        ShadowWebView web = shadowOf((WebView) game.findView(R.id.webview));
        // The page reaches the bridge through the JavaScript interface registered as
        // "AndroidMethod".
        OtherGameFragment.JsBridge bridge = (OtherGameFragment.JsBridge) web.getJavascriptInterface("AndroidMethod");

        bridge.loadVideoAd("coin_1");
        idleFor(100);
        // Results go back to the page as javascript: URLs; the load callback uses single quotes
        // and the close callback double quotes, and both are compared exactly.
        assertEquals("javascript:window.GameSDK.nativeCallback('ad_rewardedVideo_onLoad','coin_1')", web.getLastLoadedUrl());
        // the preloaded video, then one loaded when asked for
        for (String param : new String[]{"coin_2", "coin_3"}) {
            // Each play reports a close callback carrying the same param the page passed in.
            bridge.playVideoAd(param);
            idleFor(100);
            assertEquals("javascript:window.GameSDK.nativeCallback(\"ad_rewardedVideo_onClose\",\"" + param + "\")", web.getLastLoadedUrl());
        }
    }
}
