/*
 * Builds a fresh map on each call, holding MyApplication.mUuid under imeil and the user id and
 * login token from UserManager, so callers can add their own keys to it.
 */
package app.core.net.http;

import com.green.MyApplication;

import java.util.HashMap;
import java.util.Map;

import app.user.manager.UserManager;

/**
 * The parameters every request of a signed-in user carries.
 */
public class RequestParams {

    public static Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("imeil", MyApplication.mUuid);
        params.put("userid", UserManager.getInstance().getUserId());
        params.put("login_token", UserManager.getInstance().getLoginToken());
        return params;
    }
}
