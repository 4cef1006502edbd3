package com.green.splash.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.core.router.IntentUtils;

/**
 * Keeps the app's open activities (MyApplication hands each one on) so the app can be left as a
 * whole, and opens the main navigation on a given page.
 */
public class AppManager {

    private static AppManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The activity started last of those still open, or null.
     */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every open activity; one already finishing is skipped.
     */
    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Opens the main navigation with the given page as its type.
     */
    public void openPage(Activity activity, int page) {
        IntentUtils.jump(IntentUtils.BASE_URI + "navigation?type=" + page);
    }
}
