/*
 * Covers the launcher screen, which asks for privacy consent on first start, holds a splash for
 * about three seconds, then shows X5WebFragment loading a home page served by a local HTTP server
 * that stops when the screen is destroyed. get fetches over HttpURLConnection and returns the body
 * or "HTTP <code>", so served and missing pages can both be checked. Tests cover consent and
 * cancel, the policy link holding the splash, and the page's file chooser and back handling. The
 * After method destroys the controller unless a test has already done so and set it to null.
 */
package com.lantatix.pick.start.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.lantatix.base.R;
import com.lantatix.base.manager.UrlManager;
import com.lantatix.pick.webview.ui.X5WebFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.common.util.SpUtils;
import support.AppTesting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTesting {

    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    @After
    public void destroy() {
        if (controller != null) {
            controller.destroy();
        }
    }

    private static X5WebFragment web(MainActivity activity) {
        return (X5WebFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fm_main);
    }

    private static String lastUrl(MainActivity activity) {
        return shadowOf(web(activity).webView).getLastLoadedUrl();
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Non-200 codes are turned into text because getInputStream throws for error responses
        // such as 404.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            return "HTTP " + connection.getResponseCode();
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void firstStartAsksConsentThenLoadsHomeFromLocalServerAfterThreeSeconds() throws Exception {
        MainActivity activity = start();
        Dialog consent = latestDialog();
        assertTrue(consent instanceof PrivacyDialog && consent.isShowing());
        consent.findViewById(R.id.dialog_confirm).performClick();
        assertTrue(SpUtils.getInstance().getBoolean("agree_privacy_service", false));
        // No URL after 2900 ms but the home URL after 3100 ms places the switch between 2.9 s and
        // 3.1 s after consent.
        idleFor(2900);
        assertNull(lastUrl(activity));
        idleFor(200);
        assertTrue(web(activity).isVisible());
        String home = UrlManager.getInstance().getHomeUrl();
        assertEquals(home, lastUrl(activity));
        assertTrue(get(home).contains("欢迎来到游戏中心"));
        assertEquals("HTTP 404", get(home.replace("index.html", "missing.html")));

        // After destroy the local server no longer answers, so get must throw; controller is
        // nulled so the After method does not destroy twice.
        controller.pause().stop().destroy();
        try {
            get(home);
            fail("server still answers after the screen closed");
        } catch (IOException expected) {
        }
        controller = null;
    }

    @Test
    public void cancellingConsentClosesTheApp() {
        MainActivity activity = start();
        // Cancelling finishes the activity and stores no consent.
        latestDialog().findViewById(R.id.dialog_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(SpUtils.getInstance().getBoolean("agree_privacy_service", false));
    }

    @Test
    public void secondStartShowsNoConsentAndThePolicyLinkHoldsTheSplash() {
        SpUtils.getInstance().putBoolean("agree_privacy_service", true);
        MainActivity activity = start();
        assertNull(latestDialog());
        // The policy dialog shows only a confirm button; while it is open even 4 s of idling keeps
        // the web page hidden, and confirming lets the page load.
        activity.findViewById(R.id.privacy_tv).performClick();
        Dialog policy = latestDialog();
        assertTrue(texts(policy.getWindow().getDecorView()).contains("我知道了"));
        assertFalse(policy.findViewById(R.id.dialog_cancel).isShown());
        idleFor(4000);
        assertFalse(web(activity).isVisible());
        policy.findViewById(R.id.dialog_confirm).performClick();
        idleFor(0);
        assertTrue(web(activity).isVisible());
        assertEquals(UrlManager.getInstance().getHomeUrl(), lastUrl(activity));
    }

    @Test
    public void backGoesBackInThePageAndAPickedFileReturnsToIt() {
        SpUtils.getInstance().putBoolean("agree_privacy_service", true);
        MainActivity activity = start();
        idleFor(3100);
        WebView webView = web(activity).webView;
        ShadowWebView shadowWeb = shadowOf(webView);

        // A one-element array lets the lambda store the result, since captured locals must be
        // effectively final.
        Uri[][] picked = new Uri[1][];
        ValueCallback<Uri[]> callback = uris -> picked[0] = uris;
        // Returning true claims the callback; the chooser is started for result, and a RESULT_OK
        // reply with a data URI delivers that URI as a one-element array.
        assertTrue(shadowWeb.getWebChromeClient().onShowFileChooser(webView, callback, null));
        ShadowActivity shadowActivity = shadowOf(activity);
        Intent chooser = shadowActivity.getNextStartedActivityForResult().intent;
        Uri image = Uri.parse("content://media/images/1");
        shadowActivity.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        assertArrayEquals(new Uri[]{image}, picked[0]);

        // While the page can go back, back calls goBack once and keeps the activity; once it
        // cannot, back finishes the activity.
        shadowWeb.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowWeb.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowWeb.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
