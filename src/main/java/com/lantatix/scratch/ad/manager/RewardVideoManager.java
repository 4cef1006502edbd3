/*
 * Keeps at most one preloaded video in videoAd. show plays that video and clears it, or loads one
 * with the configured code id and plays it when it arrives. Either way the result travels through
 * an AsyncSubject, which emits only its last value and only once it has completed.
 */
package com.lantatix.scratch.ad.manager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.green.splash.manager.AppManager;

import rx.Observable;
import rx.subjects.AsyncSubject;

/**
 * Rewarded videos: preload keeps one ready; show plays it (or loads one first) over the top screen
 * and gives, once the video is closed, "1" when the reward was verified, else "0".
 */
public class RewardVideoManager {

    private static RewardVideoManager instance;
    /**
     * Set only by a preload; show clears it after playing, so a preloaded video is played once at
     * most.
     */
    private TTRewardVideoAd videoAd;

    public static synchronized RewardVideoManager getInstance() {
        if (instance == null) {
            instance = new RewardVideoManager();
        }
        return instance;
    }

    public void preload(String codeId) {
        load(codeId, null);
    }

    /**
     * The caller's placement (ad type, position, scene and three flags) picks no other video here.
     */
    public Observable<String> show(String adType, String position, String scene, String flag1, String flag2, String flag3) {
        // An AsyncSubject also hands its final value to subscribers that arrive after it
        // completed, so a caller that subscribes late still gets the result.
        AsyncSubject<String> result = AsyncSubject.create();
        if (videoAd != null) {
            play(videoAd, result);
            videoAd = null;
        } else {
            load(AdConfigManager.getInstance().getRewardVideoConfig(), result);
        }
        return result;
    }

    private void load(String codeId, final AsyncSubject<String> result) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
        AdManager.getInstance().getAdNative().loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load completes without a value, so the subscriber sees completion with
                // no result. A failed preload leaves videoAd as it was.
                if (result != null) {
                    result.onCompleted();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                if (result != null) {
                    play(ad, result);
                } else {
                    videoAd = ad;
                }
            }
        });
    }

    private void play(TTRewardVideoAd ad, final AsyncSubject<String> result) {
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            // Belongs to one playback and stays false unless onRewardVerify(true) arrives before
            // onAdClose, so closing the video early gives "0".
            private boolean verified;

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onRewardVerify(boolean verified) {
                this.verified = verified;
            }

            @Override
            public void onAdClose() {
                result.onNext(verified ? "1" : "0");
                result.onCompleted();
            }
        });
        // The video is shown over whatever AppManager reports as the top screen.
        ad.showRewardVideoAd(AppManager.getInstance().getTopActivity());
    }
}
