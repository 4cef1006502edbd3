/*
 * Decides which links the WebView loads itself and where the rest go. http and https links load
 * normally, and tel, sms and mailto go to the system. Other schemes go to in-app routing when they
 * start with IntentUtils.BASE_URI, and to the WebHost when a file page opens a file link.
 * Everything else goes to an outside app. Cookies are enabled, and CookieSync runs at each page
 * start.
 */
package e.g.g.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.green.MyApplication;

import app.core.AppState;
import app.core.router.IntentUtils;
import app.core.task.cookie.CookieSync;

/**
 * WebViewClient实现
 *
 */
public class WebClient extends WebViewClient {
    public WebHost listener;
    public CookieManager cookieManager;

    public WebClient(WebHost listener) {
        this.listener = listener;
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // This runs at the start of every page load, with the page URL and the current AppState.
        CookieSync.getInstance().sync(cookieManager, url, AppState.get());
        super.onPageStarted(view, url, favicon);
    }

    /**
     * 是否为外跳信息
     *
     * @param url 链接
     * @return boolean
     */
    public final boolean isExternalScheme(String url) {
        final Uri uri = Uri.parse(url);
        final String scheme = uri.getScheme();
        if (scheme != null) {
            // Any scheme that contains http, such as http or https, stays in the WebView. A URL
            // with no scheme is kept as well, while file and custom schemes count as external.
            if (scheme.contains("http")) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 外跳处理
     *
     * @param url 链接
     * @throws RuntimeException error
     */
    public final void openExternal(String url) throws RuntimeException {
        final Context context = MyApplication.getInstance().getApplicationContext();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // With no component and no selector, the system picks the handler only from the action,
        // category and data. FLAG_ACTIVITY_NEW_TASK is required because the start uses the
        // application context, not an Activity.
        intent.setComponent(null);
        intent.setSelector(null);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private boolean isLocalPage(WebView view) {
        String current = view.getUrl();
        return current != null && current.startsWith("file://");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:") || url.startsWith("sms:")
                || url.startsWith("mailto:")) {
            try {
                Context ctx = MyApplication.getInstance().getApplicationContext();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            } catch (RuntimeException e) {
                e.printStackTrace();
                super.shouldOverrideUrlLoading(view, url);
            }
            // true is returned even when the start fails, so the WebView never tries to load these
            // schemes itself.
            return true;
        }
        if (isExternalScheme(url)) {
            try {
                if (url.startsWith("file://")) {
                    // File links are followed only from a page that is itself a file page. From
                    // any other page they are dropped, because true is still returned.
                    if (null != listener && isLocalPage(view)) {//本地加载
                        listener.loadUrl(url);
                    }
                } else {
                    if (url.startsWith(IntentUtils.BASE_URI)) {//scheme跳转
                        IntentUtils.jump(url);
                    } else {
                        openExternal(url);
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                super.shouldOverrideUrlLoading(view, url);
            }
            return true;
        }
        // false lets the WebView load http, https and scheme-less links itself.
        return false;
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        super.onScaleChanged(view, oldScale, newScale);
        float scaleDiff = newScale - oldScale;
        if (scaleDiff > 7) {
            float result = oldScale / newScale * 100.0f;
            // For example, a jump from scale 1.0 to 9.0 differs by 8, so the initial scale becomes
            // 1.0/9.0*100, which is 11 after truncation.
            view.setInitialScale((int) result);
        }
    }

}
