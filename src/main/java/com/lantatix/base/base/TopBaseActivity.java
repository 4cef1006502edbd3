package com.lantatix.base.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

/**
 * The web shell's screens: full screen when asked before onCreate, and a splash that the screen
 * closes in dismissSplash.
 */
public class TopBaseActivity extends FragmentActivity {

    private boolean fullScreen;

    /**
     * To be called before super.onCreate.
     */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (fullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by the splash once it may close; the screen then shows its content.
     */
    public void dismissSplash() {
    }
}
