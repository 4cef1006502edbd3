/*
 * Holds the launch splash until four conditions meet: a 3-second minimum timer, privacy consent,
 * no full policy dialog open, and the splash ad finished (run out, skipped, failed or clicked
 * through). Each event sets its flag and calls tryDismissSplash, so whichever event completes the
 * set triggers the host activity's dismissSplash. The activity reference is set in
 * onActivityCreated, after onViewCreated has already started the ad and the timer.
 */
package com.lantatix.pick.start.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantatix.base.R;
import com.green.base.BaseFragment;
import com.lantatix.base.base.TopBaseActivity;
import app.common.util.SpUtils;
import com.lantatix.scratch.ad.listener.SplashAdListener;
import com.lantatix.scratch.ad.manager.AdManager;
import com.umeng.analytics.MobclickAgent;

public class SplashFragment extends BaseFragment {

    private RelativeLayout adContainer;
    private TopBaseActivity activity;
    /**
     * Flags read together by tryDismissSplash; privacyAgreed is loaded from preferences in
     * checkPrivacyAgreement.
     */
    private boolean splashTimeUp = false;
    private boolean adFinished = false;
    private boolean privacyAgreed;
    private boolean privacyShowing = false;
    private boolean adClicked = false;

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adContainer = (RelativeLayout) findView(R.id.ads_Ly);
        loadSplashAd();
        TextView privacyTv = (TextView) findView(R.id.privacy_tv);
        String content = "查看完整《服务协议》及《隐私政策》";
        SpannableString spannable = new SpannableString(content);
        // Colors characters 4 to 9 and 11 to 16 of content (end index exclusive), two
        // six-character ranges; the indices must change if the text does.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#73c1f9")),
                4, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#73c1f9")),
                11, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyTv.setText(spannable);
        // Example: with consent already stored and the ad finishing at 2 s, tryDismissSplash stays
        // blocked until this runs at 3 s; if the ad ends at 5 s, the ad callback does the dismiss
        // instead.
        privacyTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                splashTimeUp = true;
                tryDismissSplash();
            }
        }, 3000);
        privacyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPrivacyPolicy();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.activity = (TopBaseActivity) getActivity();
        checkPrivacyAgreement();
    }

    private void loadSplashAd() {
        AdManager.getInstance().loadSplashAd("YOUR_SPLASH_AD_CODE_ID", adContainer, new SplashAdListener() {
            @Override
            public void onAdClicked() {
                // A click alone does not finish the ad; onFragmentVisible turns it into adFinished
                // when the fragment shows again.
                adClicked = true;
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdSkip() {
                adFinished = true;
                // Skip and time-over clear the ad views; an ad error leaves the container as it
                // is.
                adContainer.removeAllViews();
                tryDismissSplash();
            }

            @Override
            public void onAdTimeOver() {
                adFinished = true;
                adContainer.removeAllViews();
                tryDismissSplash();
            }

            @Override
            public boolean isActivityFinishing() {
                return activity.isFinishing();
            }

            @Override
            public void onAdError(int code, String message) {
                adFinished = true;
                tryDismissSplash();
            }
        });
    }

    private void checkPrivacyAgreement() {
        // Consent is stored under agree_privacy_service, so the dialog appears only until the user
        // agrees once.
        privacyAgreed = SpUtils.getInstance().getBoolean("agree_privacy_service", false);
        if (!privacyAgreed) {
            if (activity != null && !activity.isFinishing()) {
                PrivacyDialog.create(activity).cancelable(false).cancelOnTouchOutside(false).setListener(new PrivacyDialog.OnPrivacyListener() {
                    @Override
                    public void onCancel() {
                        // Declining closes the host activity, so the splash never dismisses.
                        activity.finish();
                    }

                    @Override
                    public void onAgree() {
                        privacyAgreed = true;
                        SpUtils.getInstance().putBoolean("agree_privacy_service", true);
                        tryDismissSplash();
                    }
                }).show();
            }
        } else {
            // Consent already given: this call can only dismiss if the timer and the ad have also
            // finished.
            tryDismissSplash();
        }
    }

    private void showPrivacyPolicy() {
        if (activity != null && !activity.isFinishing()) {
            // Opening the full policy blocks dismissal; neither listener touches privacyAgreed,
            // and both only clear this flag and retry.
            privacyShowing = true;
            PrivacyDialog.create(activity)
                    .fullPolicyMode()
                    .cancelable(false).cancelOnTouchOutside(false).setListener(new PrivacyDialog.OnPrivacyListener() {
                @Override
                public void onCancel() {
                    privacyShowing = false;
                    tryDismissSplash();
                }

                @Override
                public void onAgree() {
                    privacyShowing = false;
                    tryDismissSplash();
                }
            }).show();
        }
    }

    // The splash closes only once the minimum time passed, privacy is accepted,
    // no policy dialog is open and the splash ad has finished
    private void tryDismissSplash() {
        if (splashTimeUp && privacyAgreed && !privacyShowing && adFinished) {
            // The null check covers events that arrive before onActivityCreated sets activity.
            if (activity != null) {
                activity.dismissSplash();
            }
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Returning after an ad click counts as the ad being finished
        if (adClicked) {
            adFinished = true;
            tryDismissSplash();
        }
    }

    @Override
    protected void onFragmentInvisible() {
        super.onFragmentInvisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the pause to the analytics agent with this fragment's context.
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
