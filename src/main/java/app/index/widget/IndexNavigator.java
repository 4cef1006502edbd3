package app.index.widget;

import android.app.Activity;

import com.green.splash.bean.AppConfigBean;

import app.core.router.IntentUtils;
import app.update.AppConfigManager;

/**
 * Where the home page's buttons lead.
 */
public class IndexNavigator {

    private static IndexNavigator instance;

    public static synchronized IndexNavigator getInstance() {
        if (instance == null) {
            instance = new IndexNavigator();
        }
        return instance;
    }

    /**
     * Opens the more button's link from the app config.
     */
    public void openMorePage(Activity activity) {
        AppConfigBean config = AppConfigManager.getInstance().getAppConfig();
        if (config != null) {
            IntentUtils.jump(config.getMore_link());
        }
    }
}
