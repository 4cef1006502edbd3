package com.lantatix.base.manager;

/**
 * Whether the app got past its splash in this process.
 */
public class LaunchStateManager {

    private static LaunchStateManager instance;
    public boolean launched;

    public static synchronized LaunchStateManager getInstance() {
        if (instance == null) {
            instance = new LaunchStateManager();
        }
        return instance;
    }

    public void setLaunched(boolean launched) {
        this.launched = launched;
    }
}
