/*
 * Drives WebClient and ChromeClient against a real XWGameWebActivity built by Robolectric, on top
 * of the backend and fresh singletons that AppTesting sets up. Each check reads its outcome from
 * Robolectric shadows: the next started intent, the WebView's last loaded URL, the cookie store
 * and the activity's views. The link test covers staying in the page, handing system schemes out,
 * routing the app's own scheme and loading asset pages only from asset pages. The chrome client
 * test covers progress, title and both answers of the file chooser.
 */
package e.g.g.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.green.R;
import com.green.applist.ui.XWGameWebActivity;
import com.lantatix.pick.webview.ui.X5WebFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.user.manager.UserManager;
import support.AppTesting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebClientTest extends AppTesting {

    /**
     * setup() runs the activity through create, start and resume with the page URL in the "url"
     * extra, so its webView and chromeClient fields are ready to use.
     */
    private XWGameWebActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XWGameWebActivity.class).putExtra("url", url);
        return Robolectric.buildActivity(XWGameWebActivity.class, intent).setup().get();
    }

    /**
     * Takes the next intent the application recorded as started off the queue, so each call sees
     * the intent of one link; it gives null when none was started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void linksStayInThePageOrGoToTheRouterOrTheSystem() {
        XWGameWebActivity activity = open("https://h5.example/2048");
        WebView view = activity.webView;
        WebClient client = new WebClient(activity);
        // An http(s) link returns false, so the WebView itself loads it and no intent is started.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://h5.example/next"));
        // A tel: link is taken over and handed out as an intent carrying that same URI.
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:10086"));
        assertEquals(Uri.parse("tel:10086"), nextStarted().getData());
        // The green scheme is routed by host, here newbie_task to NewbieTaskActivity, with the
        // query's source=web copied into the extras.
        assertTrue(client.shouldOverrideUrlLoading(view, "green://newbie_task?source=web"));
        Intent routed = nextStarted();
        assertEquals("com.green.activity.activity.NewbieTaskActivity", routed.getComponent().getClassName());
        assertEquals("web", routed.getStringExtra("source"));
        // Any other foreign scheme, such as weixin, goes out as a plain ACTION_VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(view, "weixin://pay"));
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());

        // From a page outside the assets, an android_asset link is overridden and not loaded, so
        // the last loaded URL stays the start page.
        assertTrue(client.shouldOverrideUrlLoading(view, "file:///android_asset/other.html"));
        assertEquals("https://h5.example/2048", shadowOf(view).getLastLoadedUrl());
        // Once the view is on an asset page, the client loads the same link itself, which shows as
        // the view's last loaded URL.
        view.loadUrl("file:///android_asset/index.html");
        client.shouldOverrideUrlLoading(view, "file:///android_asset/other.html");
        assertEquals("file:///android_asset/other.html", shadowOf(view).getLastLoadedUrl());

        // With a user id set, onPageStarted writes a userid cookie for the page's URL.
        UserManager.getInstance().setUserId("10001");
        client.onPageStarted(view, "https://h5.example/next", null);
        assertTrue(CookieManager.getInstance().getCookie("https://h5.example/next").contains("userid=10001"));
    }

    @Test
    public void chromeClientShowsProgressAndTitleAndAnswersTheFileChooser() {
        XWGameWebActivity activity = open("https://h5.example/2048");
        ChromeClient client = activity.chromeClient;
        // Only 40 and 100 are checked: a page still loading shows the bar and a finished one hides
        // it.
        client.onProgressChanged(activity.webView, 40);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
        client.onProgressChanged(activity.webView, 100);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        client.onReceivedTitle(activity.webView, "2048 小游戏");
        assertEquals("2048 小游戏", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // A one-slot array lets the lambda store what the callback receives, since a lambda can
        // only capture effectively final locals.
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> chosen[0] = value;
        assertTrue(client.onShowFileChooser(activity.webView, callback, null));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        Uri picked = Uri.parse("content://media/1");
        // The result is matched to the pending ACTION_CHOOSER request, so it reaches the chrome
        // client through the activity and the callback gets an array holding the one picked URI.
        shadowOf(activity).receiveResult(new Intent(Intent.ACTION_CHOOSER), Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, chosen[0]);
        // A cancelled result sent straight to onActivityResult with the chooser's request code
        // gives the callback an empty array rather than null.
        client.onShowFileChooser(activity.webView, callback, null);
        client.onActivityResult(ChromeClient.FILE_CHOOSER_REQUEST, Activity.RESULT_CANCELED, null);
        assertEquals(0, chosen[0].length);
        // A chrome client bound to a bare X5WebFragment that was never added to an activity
        // refuses the chooser and returns false.
        assertFalse(new ChromeClient(new X5WebFragment()).onShowFileChooser(activity.webView, callback, null));
    }
}
