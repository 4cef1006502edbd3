/*
 * Loads one banner through the shared ad loader, renders it, and shows it at the configured pixel
 * size. When pollTime is above zero, the same load is posted again every pollTime seconds. The
 * setters must be called before loadAd, which reads the fields when it builds the slot. A failed
 * load, an empty answer, a failed render or a dismissed ad hides the view but leaves the polling
 * running, so a later load can show it again.
 */
package com.lantatix.scratch.ad.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lantatix.scratch.ad.manager.AdManager;

import java.util.List;

import app.core.util.DensityUtils;

/**
 * A banner ad of the given size (pixels) that loads anew every pollTime seconds; with no ad it is
 * hidden. With canClose a shown banner has a close button that hides it for good.
 */
public class PollStreamAdView extends FrameLayout {

    public String adType;
    public String adCodeID;
    public int adWidth;
    public int adHeight;
    /**
     * Seconds between loads; zero or less loads once with no polling.
     */
    public int pollTime;
    public boolean canClose;
    public String ad_position;

    /**
     * Kept as a single instance so that removeCallbacks can cancel the pending load it posted.
     */
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            loadAd();
        }
    };

    public PollStreamAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAdCodeID(String adCodeID) {
        this.adCodeID = adCodeID;
    }

    public void setAdWidth(int adWidth) {
        this.adWidth = adWidth;
    }

    public void setAdHeight(int adHeight) {
        this.adHeight = adHeight;
    }

    public void setPollTime(int pollTime) {
        this.pollTime = pollTime;
    }

    public void setCanClose(boolean canClose) {
        this.canClose = canClose;
    }

    public void setAd_position(String ad_position) {
        this.ad_position = ad_position;
    }

    public void loadAd() {
        // Cancelling first leaves at most one pending load, whether loadAd was called by the timer
        // or by a caller.
        removeCallbacks(poll);
        // The slot asks for one ad. The pixel size goes through DensityUtils.px2dp for the
        // accepted size, while show lays the view out at the raw pixel size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeID)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DensityUtils.px2dp(adWidth), DensityUtils.px2dp(adHeight))
                .build();
        AdManager.getInstance().getAdNative().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                setVisibility(GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    setVisibility(GONE);
                    return;
                }
                ads.get(0).setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdDismiss() {
                        setVisibility(GONE);
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        setVisibility(GONE);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        show(view);
                    }
                });
                // Only the first ad is used, and it appears only after render succeeds and
                // onRenderSuccess passes the view to show.
                ads.get(0).render();
            }
        });
        if (pollTime > 0) {
            // The next load is timed from this request, not from its result; a pollTime of 30
            // posts it 30000 milliseconds later.
            postDelayed(poll, pollTime * 1000L);
        }
    }

    private void show(View adView) {
        // Clearing first replaces the previous banner and its close button instead of stacking
        // them.
        removeAllViews();
        addView(adView, new LayoutParams(adWidth, adHeight));
        if (canClose) {
            TextView close = new TextView(getContext());
            close.setText("关闭");
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(Color.GRAY);
            close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling the pending load stops the polling, so the timer does not reload
                    // the hidden banner.
                    removeCallbacks(poll);
                    setVisibility(GONE);
                }
            });
            // With only END gravity, the button sits in the top end corner, because FrameLayout
            // falls back to top.
            addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
        }
        setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so that no load starts for a view that is no longer in a window.
        removeCallbacks(poll);
        super.onDetachedFromWindow();
    }
}
