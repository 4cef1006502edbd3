package app.core;

import android.content.Context;

import com.green.MyApplication;

/**
 * Process-wide app state shared between screens.
 */
public class AppContext {

    private static AppContext instance;
    private boolean needRefresh;
    private boolean newbieTaskFinished;

    public static synchronized AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    public static Context getContext() {
        return MyApplication.getInstance().getApplicationContext();
    }

    /**
     * Set when a screen changed the user's balance, so the pages showing it load again.
     */
    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNewbieTaskFinished(boolean newbieTaskFinished) {
        this.newbieTaskFinished = newbieTaskFinished;
    }

    public boolean isNewbieTaskFinished() {
        return newbieTaskFinished;
    }
}
