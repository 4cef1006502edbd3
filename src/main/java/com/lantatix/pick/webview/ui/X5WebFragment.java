package com.lantatix.pick.webview.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import e.g.g.web.ChromeClient;
import e.g.g.web.WebClient;
import e.g.g.web.WebHost;

/**
 * The web shell's page: setUrl names it and it loads once the splash is dismissed. Back goes back
 * in the page (leaving the screen from its first page); a file the page asked for comes back
 * through onActivityResult.
 */
public class X5WebFragment extends Fragment implements WebHost {

    public WebView webView;
    public ChromeClient chromeClient;
    public String url;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebClient(this));
        chromeClient = new ChromeClient(this);
        // The chooser is started from the screen, which hands its result back here
        chromeClient.activity = getActivity();
        webView.setWebChromeClient(chromeClient);
        return webView;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void onSplashDismissed() {
        loadUrl(url);
    }

    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        chromeClient.onActivityResult(requestCode, resultCode, data);
    }

    // The full-screen page shows no title or loading bar
    @Override
    public void startLoading() {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void setWebTitle(String title) {
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        webView.destroy();
        super.onDestroyView();
    }
}
