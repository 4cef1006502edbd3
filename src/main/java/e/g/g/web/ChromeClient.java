/*
 * Passes WebView page progress and titles on to a WebHost, and answers page file inputs with a
 * system image picker. When the host is an Activity, onShowFileChooser stores the page's callback
 * and starts a chooser. That Activity must then forward its onActivityResult here, so the chosen
 * image, or an empty answer, reaches the page. Without an Activity no picker opens.
 */
package e.g.g.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.core.util.ToastUtils;

/**
 * WebChromeClient
 *
 */

public class ChromeClient extends WebChromeClient {
    public WebHost host;
    public Activity activity;
    /**
     * This is the request code for the picker. onActivityResult ignores results that carry any
     * other code.
     */
    public static int FILE_CHOOSER_REQUEST = 1001;
    public ValueCallback<Uri[]> filePathCallback;
    public ValueCallback<Uri> filePathCallbackSingle;

    public ChromeClient(WebHost host) {
        this.host = host;
        if (this.host instanceof Activity) {
            activity = (Activity) this.host;
        }
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (host != null) {
            // Only a progress of exactly 100 stops the host's indicator. Every lower value calls
            // startLoading again, so the host gets repeated start calls while a page loads.
            if (newProgress == 100) {
                host.stopLoading();
            } else {
                host.startLoading();
            }
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (host != null) {
            host.setWebTitle(title);
        }
        super.onReceivedTitle(view, title);
    }


    /**
     * Returns true to claim the request, when there is an Activity to pick from. The page then
     * waits until onActivityResult answers filePathCallback; false leaves the WebView to cancel it.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        openFileChooser(filePathCallback);
        return activity != null;
    }
    public final void openFileChooser(ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallback = filePathCallback;
        if (activity == null) {
            return;
        }
        try {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // Only images are offered. CATEGORY_OPENABLE asks for content whose Uri can be opened
            // as a stream.
            i.setType("image/*");
            Intent chooser = new Intent(Intent.ACTION_CHOOSER);
            chooser.putExtra(Intent.EXTRA_INTENT, i);
            chooser.putExtra(Intent.EXTRA_TITLE, "选择图片");
            activity.startActivityForResult(chooser, FILE_CHOOSER_REQUEST);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ToastUtils.show("在您的设备上找不到相册应用！");
        }
    }


    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent intent) {
        if (filePathCallback != null && requestCode == FILE_CHOOSER_REQUEST) {
            // A cancelled pick, or a result with no intent, gives a null Uri. Only the single Uri
            // from getData is used, so at most one image is returned.
            Uri uri = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
            if (uri != null) {
                filePathCallback.onReceiveValue(new Uri[]{uri});
            } else {
                // The empty array still answers the page's request, so the file input closes with
                // no file instead of waiting.
                filePathCallback.onReceiveValue(new Uri[]{});
            }

        } else if (filePathCallbackSingle != null && requestCode == FILE_CHOOSER_REQUEST) {
            Uri uri = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
            if (uri != null) {
                filePathCallbackSingle.onReceiveValue(uri);
            } else {
                filePathCallbackSingle.onReceiveValue(null);
            }
        }
    }
}
