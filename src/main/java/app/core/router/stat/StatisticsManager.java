/*
 * Singleton that forwards each event id to MobclickAgent with AppContext's context.
 */
package app.core.router.stat;

import com.umeng.analytics.MobclickAgent;

import app.core.AppContext;

/**
 * Counts the app's events with the analytics service.
 */
public class StatisticsManager {

    private static StatisticsManager instance;

    public static synchronized StatisticsManager getInstance() {
        if (instance == null) {
            instance = new StatisticsManager();
        }
        return instance;
    }

    /**
     * The id is passed as is; no attributes or counts are attached.
     */
    public void onEvent(String eventId) {
        MobclickAgent.onEvent(AppContext.getContext(), eventId);
    }
}
