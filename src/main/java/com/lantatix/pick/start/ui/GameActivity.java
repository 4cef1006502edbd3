/*
 * Runs the game flow full screen: onCreate puts a SplashFragment into frame_layout, and when the
 * splash calls dismissSplash the container is swapped to OtherGameFragment and the launch is
 * recorded in LaunchStateManager.
 */
package com.lantatix.pick.start.ui;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.lantatix.base.R;
import com.lantatix.base.manager.LaunchStateManager;
import com.lantatix.base.base.TopBaseActivity;
import com.lantatix.scratch.utils.LogUtils;

public class GameActivity extends TopBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen(true);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game);
        showSplash();
    }

    private void showSplash() {
        LogUtils.d("GameActivity", "showSplash:");
        // commitAllowingStateLoss lets the swap go through even after the activity state is saved;
        // replace removes any fragment already in frame_layout.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, new SplashFragment()).commitAllowingStateLoss();
    }

    @Override
    public void dismissSplash() {
        super.dismissSplash();
        LogUtils.d("GameActivity", "dismissSplash:");
        // Same container and commit mode as showSplash, so the game fragment takes the splash's
        // place.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, new OtherGameFragment()).commitAllowingStateLoss();
        LaunchStateManager.getInstance().setLaunched(true);
    }
}
