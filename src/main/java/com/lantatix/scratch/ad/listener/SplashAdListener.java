package com.lantatix.scratch.ad.listener;

/**
 * What a splash ad reports to its screen; the ad is shown only while isActivityFinishing is false.
 */
public interface SplashAdListener {
    void onAdClicked();

    void onAdShow();

    void onAdSkip();

    void onAdTimeOver();

    boolean isActivityFinishing();

    void onAdError(int code, String message);
}
