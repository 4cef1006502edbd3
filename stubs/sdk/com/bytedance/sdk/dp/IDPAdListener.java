package com.bytedance.sdk.dp;

import java.util.Map;

/**
 * Stand-in for the short-video SDK, not the real one (see DPSdk): the draw widget's ad events.
 */
public interface IDPAdListener {
    void onDPAdClicked(Map<String, Object> map);

    void onDPAdFillFail(Map<String, Object> map);

    void onDPAdPlayComplete(Map<String, Object> map);

    void onDPAdPlayContinue(Map<String, Object> map);

    void onDPAdPlayPause(Map<String, Object> map);

    void onDPAdPlayStart(Map<String, Object> map);

    void onDPAdRequest(Map<String, Object> map);

    void onDPAdRequestFail(int code, String msg, Map<String, Object> map);

    void onDPAdRequestSuccess(Map<String, Object> map);

    void onDPAdShow(Map<String, Object> map);
}
