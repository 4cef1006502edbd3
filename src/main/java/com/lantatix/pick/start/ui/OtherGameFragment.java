/*
 * Runs the bundled HTML game in a WebView and links it to native ads. Once the view exists,
 * initWebView loads the page, exposes JsBridge as AndroidMethod, and either asks once for identity
 * verification or goes straight to next, which schedules the game's init call and tries an
 * interstitial ad with a banner fallback. The page requests reward videos through the bridge, and
 * results go back through javascript: URLs calling window.GameSDK.nativeCallback with an event
 * name and the params stored in adParam.
 */
package com.lantatix.pick.start.ui;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lantatix.base.R;
import com.green.base.BaseFragment;
import com.lantatix.base.common.dialog.CommonDialog;
import com.lantatix.base.common.dialog.IdVerifyDialog;
import com.lantatix.base.utils.DisplayUtils;
import app.common.util.SpUtils;
import app.core.util.ToastUtils;
import com.lantatix.pick.start.bean.VerifyResultBean;
import com.lantatix.pick.start.model.VerifyModel;
import com.lantatix.scratch.ad.manager.AdConfigManager;
import com.lantatix.scratch.ad.manager.AdManager;
import com.lantatix.scratch.ad.manager.RewardVideoManager;
import com.lantatix.scratch.ad.view.PollStreamAdView;
import com.lantatix.scratch.common.callback.RequestCallback;
import com.lantatix.scratch.utils.LogUtils;
import com.green.util.ScreenUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

public class OtherGameFragment extends BaseFragment {

    private WebView webView = null;
    /**
     * Params from the latest bridge call; every callback to the page sends this value, so a newer
     * call replaces it for callbacks still pending.
     */
    private String adParam = null;

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other_game;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs in onActivityCreated so the view is already inflated for findView and getActivity()
        // is available to the verify dialog.
        initWebView();
    }

    public void initWebView() {
        webView = (WebView) findView(R.id.webview);
        WebSettings webSetting = webView.getSettings();
        // JavaScript is needed both for the game and for the javascript: URLs this class uses to
        // call back into the page.
        webSetting.setJavaScriptEnabled(true);
        // File access settings let the page under android_asset load the files it references by
        // file URL.
        webSetting.setAllowFileAccess(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setAllowContentAccess(true);
        webSetting.setAllowFileAccessFromFileURLs(true);
        webSetting.setAllowUniversalAccessFromFileURLs(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // setMediaPlaybackRequiresUserGesture exists from API 17, hence the guard; false lets game
        // media start without a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            webSetting.setMediaPlaybackRequiresUserGesture(false);
        webView.loadUrl("file:///android_asset/web-mobile/index.html");
        // Page scripts reach the bridge as window.AndroidMethod.playVideoAd and
        // window.AndroidMethod.loadVideoAd.
        webView.addJavascriptInterface(new JsBridge(), "AndroidMethod");

        // Identity verification is required once before the game continues
        if (!SpUtils.getInstance().getBoolean("id_verify", false)) {
            final IdVerifyDialog verifyDialog = new IdVerifyDialog(getActivity());
            verifyDialog.setOnVerifyListener(new IdVerifyDialog.OnVerifyListener() {
                @Override
                public void onVerify(String name, String id) {
                    showProgressDialog("身份验证中...");
                    // Response codes: "0" shows the message and keeps the dialog open for another
                    // try, "2" shows a blocking error that exits, and any other code counts as
                    // verified.
                    VerifyModel.verify(name, id, new RequestCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            closeProgressDialog();
                            // With null data only the progress dialog closes and the verify dialog
                            // stays open.
                            if (data != null) {
                                VerifyResultBean resultBean = (VerifyResultBean) data;
                                if ("0".equals(resultBean.getResp_code())) {
                                    ToastUtils.show(resultBean.getResp_message());
                                } else if ("2".equals(resultBean.getResp_code())) {
                                    showVerifyError(resultBean.getResp_message());
                                } else {
                                    // Storing the flag skips the dialog on later launches.
                                    SpUtils.getInstance().putBoolean("id_verify", true);
                                    ToastUtils.show("认证成功！");
                                    verifyDialog.dismiss();
                                    next();
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            closeProgressDialog();
                            ToastUtils.show(message);
                            // A request failure still lets the game continue but stores nothing,
                            // so verification is asked again on the next launch.
                            next();
                        }
                    });
                }
            });
            verifyDialog.show();
        } else {
            next();
        }
    }

    private void next() {
        // The init timer starts before the interstitial request, and the two run independently.
        scheduleWebInit();
        loadInteractionAd();
    }

    private void loadBannerAd() {
        PollStreamAdView pollStreamAdView = (PollStreamAdView) findView(R.id.banner_view);
        // Type, position, poll time and closeability are handed to the view as given, then loadAd
        // starts it.
        pollStreamAdView.setAdType("3");
        pollStreamAdView.setAdCodeID("");
        pollStreamAdView.setAdWidth(DisplayUtils.getScreenWidth());
        // Multiplying before dividing keeps precision: a 1920 px tall screen gives 19200 / 64 =
        // 300 px, while 10 / 64 alone would be 0 in integer math.
        pollStreamAdView.setAdHeight(DisplayUtils.getScreenHeight() * 10 / 64);
        pollStreamAdView.setPollTime(30);
        pollStreamAdView.setCanClose(true);
        pollStreamAdView.setAd_position("2");
        pollStreamAdView.loadAd();
    }

    // Falls back to the banner ad whenever the interstitial cannot be shown
    private void loadInteractionAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_INTERACTION_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidthDp() - 60, 0)
                .setImageAcceptedSize(640, 320)
                .build();
        AdManager.getInstance().getAdNative().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            // Kept on the listener so onRenderSuccess can show the ad that was rendered.
            private TTNativeExpressAd expressAd;

            @Override
            public void onError(int code, String message) {
                LogUtils.d("OtherGameFragment", "onError-->code:" + code + ",message:" + message);
                loadBannerAd();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                LogUtils.d("OtherGameFragment", "loadInsert-->onNativeExpressAdLoad");
                // Only the first ad is used; a null or empty list falls back to the banner.
                if (list != null && list.size() > 0) {
                    expressAd = list.get(0);
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

                        @Override
                        public void onAdClicked(View view, int type) {

                        }

                        @Override
                        public void onAdShow(View view, int type) {

                        }

                        @Override
                        public void onAdDismiss() {
                            // The banner also follows a shown interstitial once it is dismissed.
                            loadBannerAd();
                        }

                        @Override
                        public void onRenderFail(View view, String message, int code) {
                            loadBannerAd();
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // Shown only while the host is not finishing; when it is finishing
                            // neither the interstitial nor the banner is loaded.
                            if (!isFinishing() && expressAd != null) {
                                expressAd.showInteractionExpressAd(getActivity());
                            } else if (!isFinishing()) {
                                loadBannerAd();
                            }
                        }
                    });
                    // Rendering is asynchronous; the show or the fallback happens in
                    // onRenderSuccess or onRenderFail.
                    expressAd.render();
                } else {
                    loadBannerAd();
                }
            }
        });
    }

    private void showVerifyError(String message) {
        if (isFinishing()) {
            return;
        }
        CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setTexts("温馨提示", "确认", "");
        // No cancel button, not cancelable and no outside touch, so confirm is the only way out,
        // and it finishes and ends the process with System.exit(0).
        dialog.setMessage(message, Gravity.LEFT).setCancelVisibility(View.GONE).cancelable(false).cancelOnTouchOutside(false).setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                finish();
                System.exit(0);
            }
        }).show();
    }

    public void playVideoAd(String params) {
        adParam = params;
        Log.d("OtherGameFragment", "playVideoAd:','" + adParam + "')");
        // For every result emitted, the page gets ad_onShow and then ad_rewardedVideo_onClose,
        // whatever the result string is.
        RewardVideoManager.getInstance().show("1", "4", "游戏", "1", "1", "0").subscribe(new Action1<String>() {
            @Override
            public void call(String result) {
                notifyAdShown();
                notifyAdClosed();
            }
        });
    }

    public void loadVideoAd(String params) {
        adParam = params;
        Log.d("OtherGameFragment", "loadVideoAd:','" + adParam + "')");
        // The onLoad callback is queued right after the preload call returns, without waiting on
        // any preload result.
        RewardVideoManager.getInstance().preload(AdConfigManager.getInstance().getRewardVideoConfig());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:window.GameSDK.nativeCallback('ad_rewardedVideo_onLoad','" + adParam + "')");
            }
        });
    }

    void scheduleWebInit() {
        // One-shot task run 8000 ms later on a new Timer thread, which then posts the
        // window.HUHU_init call to the UI thread for the WebView.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:window.HUHU_init();");
                    }
                });
            }
        };
        new Timer().schedule(timerTask, 8000);
    }

    void notifyAdShown() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.loadUrl("javascript:window.GameSDK.nativeCallback(\"ad_onShow\",\"" + adParam + "\")");
                }
            }
        });
    }

    void notifyAdClosed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.loadUrl("javascript:window.GameSDK.nativeCallback(\"ad_rewardedVideo_onClose\",\"" + adParam + "\")");
                }
            }
        });
    }

    class JsBridge {

        @JavascriptInterface
        public void playVideoAd(String params) {
            OtherGameFragment.this.playVideoAd(params);
        }

        @JavascriptInterface
        public void loadVideoAd(String params) {
            OtherGameFragment.this.loadVideoAd(params);
        }

    }
}
