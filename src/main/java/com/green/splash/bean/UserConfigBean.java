package com.green.splash.bean;

/**
 * The signed-in user's configuration: the notice the home page shows.
 */
public class UserConfigBean {
    private String notice;

    public String getNotice() {
        return notice;
    }
}
