/*
 * Holds one process-wide pair of configuration objects. getInstance creates the single manager
 * lazily under the class lock, and callers store and read the app and user configuration through
 * its setters and getters.
 */
package app.update;

import com.green.splash.bean.AppConfigBean;
import com.green.splash.bean.UserConfigBean;

/**
 * Keeps the app and user configuration that the start loaded.
 */
public class AppConfigManager {

    private static AppConfigManager instance;
    /**
     * Null until setAppConfig runs; the getter returns whatever was last stored.
     */
    private AppConfigBean appConfig;
    private UserConfigBean userConfig;

    public static synchronized AppConfigManager getInstance() {
        if (instance == null) {
            instance = new AppConfigManager();
        }
        return instance;
    }

    public AppConfigBean getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfigBean appConfig) {
        this.appConfig = appConfig;
    }

    public UserConfigBean getUserConfig() {
        return userConfig;
    }

    public void setUserConfig(UserConfigBean userConfig) {
        this.userConfig = userConfig;
    }
}
