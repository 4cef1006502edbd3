/*
 * Hosts a WebView for one page. BaseActivity's setContentView runs initData, which reads the title
 * extra, and then initViews, which wires the back button, enables JavaScript and DOM storage, and
 * loads the url extra. WebClient and ChromeClient call back through the WebHost methods to show or
 * hide the progress bar, set the page title and load further urls in the same view.
 */
package com.green.applist.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.green.R;
import com.green.base.BaseActivity;

import e.g.g.web.ChromeClient;
import e.g.g.web.WebClient;
import e.g.g.web.WebHost;

/**
 * A game's web page, from the "url" extra, under the "title" extra (or the page's own title).
 */
public class XWGameWebActivity extends BaseActivity implements WebHost {

    public WebView webView;
    public ChromeClient chromeClient;
    public String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_xw_game_web);
    }

    @Override
    public void initData() {
        // Read here because initViews, which runs next, puts it in the title view; it may be null.
        title = getIntent().getStringExtra("title");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back goes through onBackPressed, so it steps back in the page
                // history before closing.
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebClient(this));
        chromeClient = new ChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void startLoading() {
        findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
    }

    @Override
    public void stopLoading() {
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
    }

    @Override
    public void setWebTitle(String webTitle) {
        // A null or empty title extra lets the page's own title show; a given title is kept.
        if (TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.tv_title)).setText(webTitle);
        }
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also handed on to the chrome client.
        chromeClient.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Walks back through the page history first; back closes the activity only when no earlier
        // page remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
