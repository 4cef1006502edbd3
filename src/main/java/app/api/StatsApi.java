/*
 * Sends the common request parameters to the bind-device endpoint from ApiConfig as a one-way
 * call, with no lifecycle provider and no caller callback.
 */
package app.api;

import com.google.gson.reflect.TypeToken;
import com.http.domain.ResultInfo;

import app.config.ApiConfig;

import app.core.net.http.HttpClient;
import app.core.net.http.RequestParams;

import rx.Observable;
import rx.functions.Action1;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

import app.core.AppContext;

public class StatsApi {

    public static void sendStats() {
        Type type = new TypeToken<ResultInfo<JSONObject>>() {
        }.getType();
        Map<String, String> params = RequestParams.getCommonParams();
        Observable<ResultInfo<JSONObject>> observable = HttpClient.getInstance(AppContext.getContext()).request(ApiConfig.getInstance().getBindDeviceUrl(), type, params);
        // The method returns void and gives the caller no handle to the request or its outcome;
        // results arrive on the main thread only to be dropped.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResultInfo<JSONObject>>() {
            @Override
            public void call(ResultInfo<JSONObject> resultInfo) {
                // The response is ignored.
            }
        });
    }
}
