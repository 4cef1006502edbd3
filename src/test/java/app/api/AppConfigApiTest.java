/*
 * Runs the config and stats calls against the test backend as user 10001 with a login token,
 * checking both the parsed replies and what the backend recorded.
 */
package app.api;

import com.google.gson.JsonArray;
import com.green.MyApplication;
import com.green.splash.bean.AppConfigBean;
import com.green.splash.bean.UserConfigBean;
import com.http.domain.ResultInfo;

import org.json.JSONObject;
import org.junit.Test;

import app.user.manager.UserManager;
import support.AppTesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppConfigApiTest extends AppTesting {

    @Test
    public void theConfigCallsAndTheStatsReachTheServer() {
        UserManager.getInstance().setUserId("10001");
        UserManager.getInstance().setLoginToken("token-10001");
        // toBlocking().single() turns each RxJava call into a synchronous result, so it can be
        // asserted on the next line.
        ResultInfo<AppConfigBean> config = AppConfigApi.getAppConfig().toBlocking().single();
        assertEquals("green://week_top", config.getData().getMore_link());
        ResultInfo<UserConfigBean> userConfig = AppConfigApi.getUserConfig().toBlocking().single();
        assertEquals("完成新手任务即可提现", userConfig.getData().getNotice());
        // A package config request comes back with code 1 and an empty object, and it also adds
        // the package to the backend user's packages list.
        ResultInfo<JSONObject> reported = AppConfigApi.getPackageConfig("com.example.game").toBlocking().single();
        assertEquals(1, reported.getCode());
        assertEquals(0, reported.getData().length());
        assertEquals("com.example.game", user("packages").get(0).getAsString());

        // sendStats returns without a result to block on, so the test waits until the backend's
        // user has a devices list before reading it.
        StatsApi.sendStats();
        waitUntil(() -> backend.state().getAsJsonObject("user").has("devices"));
        assertEquals(MyApplication.mUuid, user("devices").get(0).getAsString());
    }

    /**
     * Returns the named array from the user object in the backend's state.
     */
    private JsonArray user(String list) {
        return backend.state().getAsJsonObject("user").getAsJsonArray(list);
    }
}
