package com.lantatix.base.manager;

/**
 * The web shell's pages: the home page is the app's own, served by LocalServer on port 30214.
 */
public class UrlManager {

    private static UrlManager instance;

    public static synchronized UrlManager getInstance() {
        if (instance == null) {
            instance = new UrlManager();
        }
        return instance;
    }

    public String getHomeUrl() {
        return "http://127.0.0.1:30214/index.html";
    }
}
