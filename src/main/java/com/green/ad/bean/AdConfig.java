package com.green.ad.bean;

/**
 * The ad the server picks for a place (its source and code id), and whether the user clicked it.
 */
public class AdConfig {
    public String ad_source;
    public String code_id;
    public boolean user_click;

    public String getAd_source() {
        return ad_source;
    }

    public boolean isUserClick() {
        return user_click;
    }
}
