package app.core;

import app.user.manager.UserManager;

/**
 * The signed-in user as the app's web pages see it.
 */
public class AppState {
    public final String userId;
    public final String loginToken;

    public AppState(String userId, String loginToken) {
        this.userId = userId;
        this.loginToken = loginToken;
    }

    public static AppState get() {
        return new AppState(UserManager.getInstance().getUserId(), UserManager.getInstance().getLoginToken());
    }
}
