/*
 * Entry screen: in game mode it forwards to GameActivity and finishes; otherwise it may start a
 * LocalServer, shows the splash fragment over a hidden X5WebFragment loaded with the home URL, and
 * swaps the two when the splash calls dismissSplash. Both fragments come from the activity_main
 * layout, so initFragments must run after setContentView. The web fragment also receives activity
 * results and back presses, and the server is stopped in onDestroy.
 */
package com.lantatix.pick.start.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.lantatix.base.R;
import com.lantatix.base.config.AppConfig;
import com.green.splash.manager.AppManager;
import com.lantatix.base.manager.LaunchStateManager;
import com.lantatix.base.manager.UrlManager;
import com.lantatix.base.base.TopBaseActivity;
import com.lantatix.base.utils.WindowUtils;
import com.lantatix.pick.server.LocalServer;
import com.lantatix.pick.webview.ui.X5WebFragment;

import java.io.IOException;

public class MainActivity extends TopBaseActivity {
    private FragmentManager mFragmentManager;
    private SplashFragment splashFragment;
    private X5WebFragment webFragment;
    private LocalServer localServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // In game mode the whole app runs in GameActivity instead
        if (AppConfig.IS_GAME_MODE) {
            // super.onCreate is still called before finishing, since Android throws if an
            // activity's onCreate skips it.
            super.onCreate(savedInstanceState);
            startActivity(new Intent(this, GameActivity.class));
            finish();
            return;
        }
        setFullScreen(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        WindowUtils.setup(false, this);
        if (AppConfig.ENABLE_LOCAL_SERVER && !AppConfig.IS_GAME_MODE) {
            localServer = new LocalServer(this, 30214);
            try {
                // A failed start is only logged; the activity carries on, and onDestroy still
                // calls stop on the created server.
                localServer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        initFragments();
    }

    private void initFragments() {
        mFragmentManager = getSupportFragmentManager();
        splashFragment = (SplashFragment) mFragmentManager.findFragmentById(R.id.fm_splash);
        webFragment = (X5WebFragment) mFragmentManager.findFragmentById(R.id.fm_main);
        // The URL is set while the web fragment is still hidden behind the splash.
        webFragment.setUrl(UrlManager.getInstance().getHomeUrl());
        showSplash();
    }

    private void showSplash() {
        mFragmentManager.beginTransaction().hide(webFragment).show(splashFragment).commitAllowingStateLoss();
    }

    @Override
    public void dismissSplash() {
        super.dismissSplash();
        mFragmentManager.beginTransaction().hide(splashFragment).show(webFragment).commitAllowingStateLoss();
        LaunchStateManager.getInstance().setLaunched(true);
        // Called after the transaction is queued, so the fragment learns the splash is gone.
        webFragment.onSplashDismissed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webFragment != null) {
            // Forwarded by hand so the web fragment sees results for requests it started.
            webFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // While the web page is showing, back goes only to the web fragment and does not close the
        // activity here.
        if (webFragment.isVisible()) {
            webFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        AppManager.getInstance().exit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(localServer != null){
            localServer.stop();
        }
    }
}
