package com.lantatix.scratch.ad.manager;

/**
 * The app's ad placements: the rewarded video's code id.
 */
public class AdConfigManager {

    private static AdConfigManager instance;

    public static synchronized AdConfigManager getInstance() {
        if (instance == null) {
            instance = new AdConfigManager();
        }
        return instance;
    }

    public String getRewardVideoConfig() {
        return "YOUR_REWARD_VIDEO_AD_CODE_ID";
    }
}
