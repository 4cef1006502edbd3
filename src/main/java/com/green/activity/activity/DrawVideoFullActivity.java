/*
 * Hosts a full-screen vertical video feed built by DPSdk's draw widget. initViews creates the
 * widget through createDrawWidget and then puts the widget's fragment into fl_container. The
 * widget is kept in drawWidget, which onBackPressed and onDestroy use later. Every content and ad
 * callback does one thing: it writes a debug line tagged "DrawVideo" through logEvent. A back
 * press first asks the widget whether it can go back. The first accepted press refreshes the feed,
 * and a second press within 3000 ms leaves the activity.
 */
package com.green.activity.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.bytedance.sdk.dp.DPPageState;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.green.R;
import com.green.base.BaseActivity;

import java.util.List;
import java.util.Map;

/**
 * Description:视频全屏
 */
public class DrawVideoFullActivity extends BaseActivity {
    /**
     * Set by createDrawWidget and null until it runs, which is why onBackPressed and onDestroy
     * check it before use.
     */
    public IDPWidget drawWidget;
    /**
     * Elapsed-realtime milliseconds of the last back press that triggered a refresh; -1 means no
     * such press has happened yet.
     */
    public long lastBackPressTime = -1;  // 后退键点击时间

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_video_draw_full);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // The widget must exist before its fragment can be read. replace swaps out whatever is
        // already in fl_container, and commitAllowingStateLoss lets the commit go through even if
        // state has already been saved, instead of throwing.
        createDrawWidget();
        Fragment fragment = drawWidget.getFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment).commitAllowingStateLoss();
    }

    public final void createDrawWidget() {
        // Sets adOffset to 0, drawContentType to 1 and hideClose to false with a null second
        // argument, then attaches the content and ad listeners. createDraw at the end turns these
        // parameters into the widget.
        DPWidgetDrawParams params = DPWidgetDrawParams.obtain()
                .adOffset(0)
                .drawContentType(1)
                .hideClose(false,null)
                .listener(new IDPDrawListener() {
                    @Override
                    public void onDPClickAuthorName(@NonNull Map<String, Object> extraMap) {
                        logEvent("onDPClickAuthorName map = " + extraMap.toString());
                    }

                    @Override
                    public void onDPClickAvatar(@NonNull Map<String, Object> extraMap) {
                        logEvent("onDPClickAvatar map = " + extraMap.toString());
                    }

                    @Override
                    public void onDPClickComment(@NonNull Map<String, Object> extraMap) {
                        logEvent("onDPClickComment map = " + extraMap.toString());
                    }

                    @Override
                    public void onDPClickLike(boolean like, @NonNull Map<String, Object> extraMap) {
                        logEvent("onDPClickLike isLike = " + like + ", map = " + extraMap.toString());
                    }

                    @Override
                    public void onDPClose() {
                        logEvent("onDPClose");
                    }

                    @Override
                    public void onDPPageChange(int position) {
                        logEvent("onDPPageChange: " + position);
                    }

                    @Override
                    public void onDPPageStateChanged(DPPageState pageState) {
                        logEvent("onDPPageStateChanged pageState = " + pageState.toString());
                    }

                    @Override
                    public void onDPRefreshFinish() {
                        logEvent("onDPRefreshFinish");
                    }

                    @Override
                    public void onDPReportResult(boolean isSuccess) {
                        logEvent("onDPReportResult isSucceed = " + isSuccess);
                    }

                    @Override
                    public void onDPRequestFail(int code, String msg, @Nullable Map<String, Object> extraMap) {
                        // extraMap may be null here, so the map is appended to the log line only
                        // when it is present.
                        if (extraMap == null) {
                            logEvent("onDPRequestFail code = " + code + ", msg = " + msg);
                        } else {
                            logEvent("onDPRequestFail  code = " + code + ", msg = " + msg + ", map = " + extraMap.toString());
                        }
                    }

                    @Override
                    public void onDPRequestStart(@Nullable Map<String, Object> extraMap) {
                        logEvent("onDPRequestStart");
                    }

                    @Override
                    public void onDPRequestSuccess(@Nullable List<Map<String, Object>> data) {
                        // Null data ends the callback with nothing logged. Otherwise one line is
                        // logged per item with its index, so two items give "i = 0" and "i = 1".
                        if (data == null) {
                            return;
                        }
                        for (int i = 0; i < data.size(); i++) {
                            logEvent("onDPRequestSuccess i = " + i + ", map = " + data.get(i).toString());
                        }

                    }

                    @Override
                    public void onDPVideoCompletion(@NonNull Map<String, Object> extraMap) {
                        logEvent("onDPVideoCompletion map = " + extraMap.toString());
                    }

                    @Override
                    public void onDPVideoContinue(@NonNull Map<String, Object> extraMap) {
                        logEvent("onDPVideoContinue map = " + extraMap.toString());
                    }

                    @Override
                    public void onDPVideoOver(@NonNull Map<String, Object> extraMap) {
                        logEvent("onDPVideoOver map = " + extraMap.toString());
                    }

                    @Override
                    public void onDPVideoPause(@NonNull Map<String, Object> extraMap) {
                        logEvent("onDPVideoPause map = " + extraMap.toString());
                    }

                    @Override
                    public void onDPVideoPlay(@NonNull Map<String, Object> extraMap) {
                        logEvent("onDPVideoPlay map = " + extraMap.toString());
                    }

                    @Override
                    public void onDPPageChange(int position, Map<String, Object> map) {
                        // Unlike the single-argument onDPPageChange, which always logs, this
                        // overload logs nothing when map is null.
                        if (map == null)
                            return;
                        logEvent("onDPPageChange: " + position + ", map = " + map.toString());
                    }

                    @Override
                    public void onDPReportResult(boolean isSuccess, Map<String, Object> map) {
                        logEvent("onDPReportResult isSucceed = " + isSuccess + ", map = " + map.toString());
                    }
                })
                .adListener(new IDPAdListener() {
                    @Override
                    public void onDPAdClicked(Map<String, Object> map) {
                        logEvent("onDPAdClicked map = " + map.toString());
                    }

                    @Override
                    public void onDPAdFillFail(Map<String, Object> map) {
                        logEvent("onDPAdFillFail map = " + map.toString());
                    }

                    @Override
                    public void onDPAdPlayComplete(Map<String, Object> map) {
                        logEvent("onDPAdPlayComplete map = " + map.toString());
                    }

                    @Override
                    public void onDPAdPlayContinue(Map<String, Object> map) {
                        logEvent("onDPAdPlayContinue map = " + map.toString());
                    }

                    @Override
                    public void onDPAdPlayPause(Map<String, Object> map) {
                        logEvent("onDPAdPlayPause map = " + map.toString());
                    }

                    @Override
                    public void onDPAdPlayStart(Map<String, Object> map) {
                        logEvent("onDPAdPlayStart map = " + map.toString());
                    }

                    @Override
                    public void onDPAdRequest(Map<String, Object> map) {
                        logEvent("onDPAdRequest map =  " + map.toString());
                    }

                    @Override
                    public void onDPAdRequestFail(int code, String msg, Map<String, Object> map) {
                        // Only the map is written to the log here; code and msg are left out.
                        logEvent("onDPAdRequestFail map = " + map.toString());
                    }

                    @Override
                    public void onDPAdRequestSuccess(Map<String, Object> map) {
                        logEvent("onDPAdRequestSuccess map = " + map.toString());
                    }

                    @Override
                    public void onDPAdShow(Map<String, Object> map) {
                        logEvent("onDPAdShow map = " + map.toString());
                    }
                });
        drawWidget = DPSdk.factory().createDraw(params);
    }

    @Override
    public void onBackPressed() {
        // When the widget reports that it cannot handle back, the press is swallowed: no refresh
        // happens and the default finish does not run.
        if (drawWidget != null && !drawWidget.canBackPress()) {
            return;
        }

        // With no widget the press is ignored as well.
        if (drawWidget == null)
            return;

        // Example: a refresh happens at t=10000. A press at 12000 has a gap of 2000, so it falls
        // through to super and leaves. A press at 14000 has a gap of 4000, so it refreshes again
        // and restarts the 3000 ms window.
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - lastBackPressTime > 3000) {
            lastBackPressTime = currentTime;
            drawWidget.backRefresh();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The check is needed because drawWidget stays null if createDrawWidget never ran.
        if (drawWidget != null) {
            drawWidget.destroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Overwrites the support library's saved fragment state with null. As a result, the
        // widget's fragment is not rebuilt from the bundle when the activity is recreated.
        outState.putParcelable("android:support:fragments", null);
    }

    public static void logEvent(String msg) {
        // String.valueOf makes a null msg appear as the text "null".
        Log.d("DrawVideo", String.valueOf(msg));
    }
}
