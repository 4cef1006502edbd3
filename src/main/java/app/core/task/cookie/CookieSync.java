/*
 * Singleton that writes the user id and login token from AppState as two cookies for a URL.
 */
package app.core.task.cookie;

import android.text.TextUtils;
import android.webkit.CookieManager;

import app.core.AppState;

/**
 * Gives a web page the signed-in user as cookies of its URL.
 */
public class CookieSync {

    private static CookieSync instance;

    public static synchronized CookieSync getInstance() {
        if (instance == null) {
            instance = new CookieSync();
        }
        return instance;
    }

    public void sync(CookieManager cookieManager, String url, AppState state) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Null fields give empty cookie values, e.g. userid=, which replace any earlier value of
        // that name for the URL.
        cookieManager.setCookie(url, "userid=" + (state.userId == null ? "" : state.userId));
        cookieManager.setCookie(url, "login_token=" + (state.loginToken == null ? "" : state.loginToken));
        // Flush persists the cookies now rather than on the manager's own schedule.
        cookieManager.flush();
    }
}
