package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK, not the real one (see TTAdNative): a rewarded video that, when shown,
 * reports shown, reward verified and closed on the main thread. It reports the user's click on
 * the ad only after a test's own call to clickNextShownAd.
 */
public class TTRewardVideoAd {

    private static boolean clickNext;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onRewardVerify(boolean verified);

        void onAdClose();
    }

    private final String codeId;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    /**
     * For tests: the next video shown reports a click on its ad.
     */
    public static void clickNextShownAd() {
        clickNext = true;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        final boolean clicked = clickNext;
        clickNext = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                if (clicked) {
                    listener.onAdVideoBarClick();
                }
                listener.onRewardVerify(true);
                listener.onAdClose();
            }
        });
    }
}
