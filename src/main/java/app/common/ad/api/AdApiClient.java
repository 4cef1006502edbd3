/*
 * getAdConfig posts the place's fields to the server, and play() shows the rewarded video for the
 * code_id the server chose, over the activity on top. The two steps form one Observable: the
 * server answer moves to the main thread, then flatMap either ends with a null item or subscribes
 * play(), whose Emitter sends the config once the video closes. The same AdConfig object carries
 * the user_click flag set during playback back to the subscriber.
 */
package app.common.ad.api;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.reflect.TypeToken;
import com.green.ad.bean.AdConfig;
import com.green.splash.manager.AppManager;
import com.http.domain.ResultInfo;

import java.util.Map;

import app.config.ApiConfig;
import app.core.AppContext;
import app.core.net.http.HttpClient;
import app.core.net.http.RequestParams;
import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The rewarded videos of the app's places: the server picks the ad for a place, then it plays.
 */
public class AdApiClient {

    private static AdApiClient instance;

    public static synchronized AdApiClient getInstance() {
        if (instance == null) {
            instance = new AdApiClient();
        }
        return instance;
    }

    /**
     * Asks the server for the place's ad and plays it as a rewarded video over the current
     * activity; emits on the main thread, once the video closes, the ad with whether the user
     * clicked it, or null when there is no ad.
     */
    public Observable<AdConfig> getAdConfig(String name, String position, String adType, String adCount, String reward) {
        // All five fields are added to the common params as given, without checks.
        Map<String, String> params = RequestParams.getCommonParams();
        params.put("name", name);
        params.put("position", position);
        params.put("ad_type", adType);
        params.put("ad_count", adCount);
        params.put("reward", reward);
        // observeOn comes before flatMap, so play() is subscribed, and getTopActivity and the SDK
        // load are called, on the main thread.
        return HttpClient.getInstance(AppContext.getContext()).<ResultInfo<AdConfig>>request(ApiConfig.getInstance().getShowTaskAd5Url(),
                new TypeToken<ResultInfo<AdConfig>>() {
                }.getType(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResultInfo<AdConfig>, Observable<AdConfig>>() {
                    @Override
                    public Observable<AdConfig> call(ResultInfo<AdConfig> info) {
                        // A missing answer, a code other than 1 or no data all end as a single
                        // null item rather than an error, so the subscriber sees "no ad" the same
                        // way in each case.
                        if (info == null || info.getCode() != 1 || info.getData() == null) {
                            return Observable.just(null);
                        }
                        return play(info.getData());
                    }
                });
    }

    private Observable<AdConfig> play(final AdConfig config) {
        return Observable.create(new Action1<Emitter<AdConfig>>() {
            @Override
            public void call(final Emitter<AdConfig> emitter) {
                // The top activity is taken when play() is subscribed, and the video is shown over
                // it.
                final Activity activity = AppManager.getInstance().getTopActivity();
                new TTAdNative(activity).loadRewardVideoAd(new AdSlot.Builder().setCodeId(config.code_id).build(),
                        new TTAdNative.RewardVideoAdListener() {
                            @Override
                            public void onError(int code, String message) {
                                // A failed load ends like no ad: a null item, then completion.
                                emitter.onNext(null);
                                emitter.onCompleted();
                            }

                            @Override
                            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                                    @Override
                                    public void onAdShow() {
                                    }

                                    @Override
                                    public void onAdVideoBarClick() {
                                        // Marks the same config that onAdClose emits, so a click
                                        // at any point before closing is reported.
                                        config.user_click = true;
                                    }

                                    @Override
                                    public void onRewardVerify(boolean verified) {
                                    }

                                    @Override
                                    public void onAdClose() {
                                        // Only closing the video emits; showing it or a reward
                                        // verification changes nothing.
                                        emitter.onNext(config);
                                        emitter.onCompleted();
                                    }
                                });
                                ad.showRewardVideoAd(activity);
                            }
                        });
            }
        }, Emitter.BackpressureMode.BUFFER);
    }
}
