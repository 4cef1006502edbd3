/*
 * DPSdk's stub widget fires only onDPRefreshFinish; the real SDK also reports paging, video and
 * request events.
 */
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the short-video SDK, not the real one (see DPSdk): the draw widget's events.
 */
public interface IDPDrawListener {
    void onDPClickAuthorName(Map<String, Object> extraMap);

    void onDPClickAvatar(Map<String, Object> extraMap);

    void onDPClickComment(Map<String, Object> extraMap);

    void onDPClickLike(boolean like, Map<String, Object> extraMap);

    void onDPClose();

    void onDPPageChange(int position);

    void onDPPageChange(int position, Map<String, Object> map);

    void onDPPageStateChanged(DPPageState pageState);

    void onDPRefreshFinish();

    void onDPReportResult(boolean isSuccess);

    void onDPReportResult(boolean isSuccess, Map<String, Object> map);

    void onDPRequestFail(int code, String msg, Map<String, Object> extraMap);

    void onDPRequestStart(Map<String, Object> extraMap);

    void onDPRequestSuccess(List<Map<String, Object>> data);

    void onDPVideoCompletion(Map<String, Object> extraMap);

    void onDPVideoContinue(Map<String, Object> extraMap);

    void onDPVideoOver(Map<String, Object> extraMap);

    void onDPVideoPause(Map<String, Object> extraMap);

    void onDPVideoPlay(Map<String, Object> extraMap);
}
