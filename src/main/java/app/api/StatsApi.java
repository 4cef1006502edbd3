package app.api;

import com.google.gson.reflect.TypeToken;
import com.http.domain.ResultInfo;

import app.config.ApiConfig;

import app.core.net.http.HttpClient;
import app.core.net.http.RequestParams;

import i.d_2;
import i.k.b_2;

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
        d_2<ResultInfo<JSONObject>> observable = HttpClient.getInstance(AppContext.getContext()).request(ApiConfig.getInstance().getBindDeviceUrl(), type, params);
        observable.p(AndroidSchedulers.mainThread()).A(new b_2<ResultInfo<JSONObject>>() {
            @Override
            public void call(ResultInfo<JSONObject> resultInfo) {
                // The response is ignored.
            }
        });
    }
}
