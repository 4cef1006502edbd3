/*
 * Sets up process-wide state when the process starts. It publishes itself as the static instance
 * and loads the device id kept under "uuid" in SpUtils, creating and saving one if none exists. It
 * then registers lifecycle callbacks that add each created activity to AppManager and remove it
 * when destroyed. getInstance returns null until onCreate has run.
 */
package com.green;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.green.splash.manager.AppManager;

import java.util.UUID;

import app.common.util.SpUtils;

/**
 * The rewards app's application: keeps the process-wide instance, the device uuid sent as "imeil",
 * and hands each started activity to AppManager so exit() can close them all.
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate; once onCreate has run it is never empty, and the same value is reused on
     * later launches.
     */
    public static String mUuid;

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mUuid = SpUtils.getInstance().getString("uuid");
        // TextUtils.isEmpty covers both null and "", so a first launch or a cleared store gets a
        // fresh random UUID, which is saved at once.
        if (TextUtils.isEmpty(mUuid)) {
            mUuid = UUID.randomUUID().toString();
            SpUtils.getInstance().putString("uuid", mUuid);
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Pairs with removeActivity below; the other five callbacks do nothing.
                AppManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getInstance().removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
