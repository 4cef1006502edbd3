/*
 * Requests the first-login reward with the common request parameters and turns the response into a
 * listener callback on the main thread. The request is bound to the BasePresenter lifecycle
 * provider, and the subscription handles only emitted results.
 */
package app.api;

import com.google.gson.reflect.TypeToken;
import com.green.splash.bean.NewbiesLoginReward;
import com.http.domain.ResultInfo;

import app.config.ApiConfig;

import app.core.AppContext;
import app.core.net.BasePresenter;
import app.core.net.http.HttpClient;
import app.core.net.http.RequestParams;
import app.core.base.listener.NewbiesRewardListener;

import rx.Observable;
import rx.functions.Action1;

import java.lang.reflect.Type;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class NewbiesRewardApi {

    public static void requestNewbiesReward(final NewbiesRewardListener listener) {
        Type type = new TypeToken<ResultInfo<NewbiesLoginReward>>() {
        }.getType();
        Map<String, String> params = RequestParams.getCommonParams();
        Observable<ResultInfo<NewbiesLoginReward>> observable = HttpClient.getInstance(AppContext.getContext()).request(ApiConfig.getInstance().getReceiveFirstLoginUrl(), type, params, BasePresenter.getLifecycleProvider());
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResultInfo<NewbiesLoginReward>>() {
            @Override
            public void call(ResultInfo<NewbiesLoginReward> resultInfo) {
                // The result takes one of four paths. A null result gives code -1 with a fixed
                // network message. Code 1 with data calls onSuccess, and code 1 without data gives
                // -1 with the server message. Any other code is passed on with its message. Each
                // call checks the listener for null, so passing null only fires the request.
                if (resultInfo != null) {
                    if (1 == resultInfo.getCode()) {
                        if (resultInfo.getData() != null) {
                            if(listener!=null){
                                listener.onSuccess(resultInfo.getData());
                            }
                        } else {
                            if(listener!=null){
                                listener.onFailure(-1,resultInfo.getMsg());
                            }
                        }
                    } else {
                        if(listener!=null){
                            listener.onFailure(resultInfo.getCode(),resultInfo.getMsg());
                        }
                    }
                } else {
                    if(listener!=null){
                        listener.onFailure(-1,"请求失败,请检查网络连接状态");
                    }
                }
            }
        });
    }
}
