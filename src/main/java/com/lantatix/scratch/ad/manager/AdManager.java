/*
 * Holds one lazily created TTAdNative for the app, which the reward video and banner code also
 * load through, and loads a splash ad into a given container. Of the splash listener, only
 * onAdError, isActivityFinishing and onAdShow are called here.
 */
package com.lantatix.scratch.ad.manager;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.lantatix.scratch.ad.listener.SplashAdListener;

import app.core.AppContext;

/**
 * The ad SDK's loader for the app, and the splash ad shown in its container.
 */
public class AdManager {

    private static AdManager instance;
    private TTAdNative adNative;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public TTAdNative getAdNative() {
        // Created with the application context on first use and reused after that.
        if (adNative == null) {
            adNative = new TTAdNative(AppContext.getContext());
        }
        return adNative;
    }

    public void loadSplashAd(String codeId, final ViewGroup container, final SplashAdListener listener) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
        getAdNative().loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onAdError(code, message);
            }

            @Override
            public void onSplashAdLoad(View splashView) {
                // An ad that arrives after its screen began finishing is dropped instead of being
                // added to a view on its way out.
                if (listener.isActivityFinishing()) {
                    return;
                }
                // Clearing the container first makes the ad its only child.
                container.removeAllViews();
                container.addView(splashView);
                listener.onAdShow();
            }
        });
    }
}
