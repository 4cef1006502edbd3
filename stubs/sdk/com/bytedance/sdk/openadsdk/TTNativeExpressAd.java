package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad SDK, not the real one (see TTAdNative): an express ad, which this stand-in
 * never fills.
 */
public class TTNativeExpressAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdDismiss();

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private AdInteractionListener listener;

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        listener.onRenderFail(null, "no ad to render", TTAdNative.NO_FILL);
    }

    public void showInteractionExpressAd(Activity activity) {
    }
}
