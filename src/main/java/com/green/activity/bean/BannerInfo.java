package com.green.activity.bean;

/**
 * An ad of the weekly top page: its image and the link a tap opens.
 */
public class BannerInfo {
    private String icon;
    private String jump_url;

    public String getIcon() {
        return icon;
    }

    public String getJump_url() {
        return jump_url;
    }
}
