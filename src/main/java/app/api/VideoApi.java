/*
 * Builds the two reward-video requests: one fetches video settings and the other asks the server
 * to verify a rewarded view. Both send the value of MyApplication.mUuid under the key imeil. They
 * add the user id and login token only when these are non-empty, and return the HttpClient
 * Observable for the caller to subscribe to.
 */
package app.api;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.green.MyApplication;
import com.green.splash.bean.RewardVideoVerifyBean;
import com.green.splash.bean.VideoConfigBean;
import com.http.domain.ResultInfo;

import app.config.ApiConfig;
import app.user.manager.UserManager;

import app.core.AppContext;
import app.core.net.http.HttpClient;

import rx.Observable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class VideoApi {
    public static Observable<ResultInfo<VideoConfigBean>> getVideoConfig() {
        Type type = new TypeToken<ResultInfo<VideoConfigBean>>() {
        }.getType();
        Map<String, String> params = new HashMap<>();
        // This key is put unconditionally, so a null mUuid goes into the HashMap as a null value.
        params.put("imeil", MyApplication.mUuid);
        String userid = UserManager.getInstance().getUserId();
        if (!TextUtils.isEmpty(userid)) {
            params.put("userid", userid);
        }
        String token = UserManager.getInstance().getLoginToken();
        if (!TextUtils.isEmpty(token)) {
            params.put("login_token", token);
        }

        return HttpClient.getInstance(AppContext.getContext()).request(ApiConfig.getInstance().getVideoConfigUrl(), type, params);
    }

    /**
     * The second argument is named type1 because the local type holds the Gson Type; codeid and
     * type1 are sent as code_id and type without checks.
     */
    public static Observable<ResultInfo<RewardVideoVerifyBean>> verifyRewardVideo(String codeid, String type1) {
        Type type = new TypeToken<ResultInfo<RewardVideoVerifyBean>>() {
        }.getType();
        Map<String, String> params = new HashMap<>();
        params.put("imeil", MyApplication.mUuid);
        params.put("code_id", codeid);
        params.put("type", type1);
        String userid = UserManager.getInstance().getUserId();
        if (!TextUtils.isEmpty(userid)) {
            params.put("userid", userid);
        }
        String token = UserManager.getInstance().getLoginToken();
        if (!TextUtils.isEmpty(token)) {
            params.put("login_token", token);
        }

        return HttpClient.getInstance(AppContext.getContext()).request(ApiConfig.getInstance().getVerificationUrl(), type, params);
    }


}
