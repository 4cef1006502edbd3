/*
 * Reads the application context's display metrics again on each call; both sizes are in pixels.
 */
package com.lantatix.base.utils;

import app.core.AppContext;

/**
 * The screen's size in pixels.
 */
public class DisplayUtils {

    public static int getScreenWidth() {
        return AppContext.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return AppContext.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
