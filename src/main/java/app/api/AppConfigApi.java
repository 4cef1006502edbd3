/*
 * Builds authenticated configuration requests and hands them to the shared HttpClient, returning
 * the Observable for the caller to subscribe to and handle. The three methods fill the parameter
 * map the same way, from the logged-in user's token and id. Each then picks its own ApiConfig
 * endpoint and Gson TypeToken, so the response body is parsed into the matching result type.
 */
package app.api;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.green.splash.bean.AppConfigBean;
import com.green.splash.bean.UserConfigBean;
import com.http.domain.ResultInfo;

import app.config.ApiConfig;
import app.user.manager.UserManager;

import app.core.AppContext;
import app.core.net.http.HttpClient;

import rx.Observable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AppConfigApi {

    public static Observable<ResultInfo<AppConfigBean>> getAppConfig() {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so the client
        // can deserialize into ResultInfo<AppConfigBean> rather than a raw structure.
        Type type = new TypeToken<ResultInfo<AppConfigBean>>() {
        }.getType();
        Map<String, String> params = new HashMap<>();
        String token = UserManager.getInstance().getLoginToken();
        // An empty or missing credential is left out of the map rather than sent as a blank value,
        // so a logged-out user sends an empty map here.
        if (!TextUtils.isEmpty(token)) {
            params.put("login_token", token);
        }
        String userid = UserManager.getInstance().getUserId();
        if (!TextUtils.isEmpty(userid)) {
            params.put("userid", userid);
        }

        return HttpClient.getInstance(AppContext.getContext()).request(ApiConfig.getInstance().getAppConfigUrl(), type, params);
    }

    public static Observable<ResultInfo<UserConfigBean>> getUserConfig() {
        Type type = new TypeToken<ResultInfo<UserConfigBean>>() {
        }.getType();
        Map<String, String> params = new HashMap<>();
        String token = UserManager.getInstance().getLoginToken();
        if (!TextUtils.isEmpty(token)) {
            params.put("login_token", token);
        }
        String userid = UserManager.getInstance().getUserId();
        if (!TextUtils.isEmpty(userid)) {
            params.put("userid", userid);
        }

        return HttpClient.getInstance(AppContext.getContext()).request(ApiConfig.getInstance().getIndexConfigUrl(), type, params);
    }

    public static Observable<ResultInfo<JSONObject>> getPackageConfig(String info) {
        Type type = new TypeToken<ResultInfo<JSONObject>>() {
        }.getType();
        Map<String, String> params = new HashMap<>();
        String token = UserManager.getInstance().getLoginToken();
        if (!TextUtils.isEmpty(token)) {
            params.put("login_token", token);
        }
        String userid = UserManager.getInstance().getUserId();
        if (!TextUtils.isEmpty(userid)) {
            params.put("userid", userid);
        }
        // Unlike the credentials, the package value is always put, even when info is null or
        // empty.
        params.put("package", info);

        return HttpClient.getInstance(AppContext.getContext()).request(ApiConfig.getInstance().getReportPackageUrl(), type, params);
    }
}
