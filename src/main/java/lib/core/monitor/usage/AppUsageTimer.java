package lib.core.monitor.usage;

import android.os.SystemClock;

import app.common.activity.manager.CountDownManager;

/**
 * Times the use of an app opened for a task: from its opening for as long as it stays the task's
 * current app (CountDownManager).
 */
public class AppUsageTimer {

    private static AppUsageTimer instance;
    private String app;
    private long startedAt;

    public static synchronized AppUsageTimer getInstance() {
        if (instance == null) {
            instance = new AppUsageTimer();
        }
        return instance;
    }

    public void start(String packageName) {
        app = packageName;
        startedAt = SystemClock.elapsedRealtime();
    }

    /**
     * Milliseconds since the current app was opened; 0 when none is.
     */
    public long getUsageTime() {
        if (app == null || !app.equals(CountDownManager.getInstance().getCurrentApp())) {
            return 0;
        }
        return SystemClock.elapsedRealtime() - startedAt;
    }
}
