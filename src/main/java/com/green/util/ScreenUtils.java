/*
 * Static screen helpers that hand dp conversion and the width in dp to DensityUtils and read the
 * pixel width and the status bar height from resources.
 */
package com.green.util;

import android.content.Context;

import app.core.AppContext;
import app.core.util.DensityUtils;

public class ScreenUtils {

    public static int dp2px(float dp) {
        return DensityUtils.dp2px(dp);
    }

    /**
     * The screen width in pixels.
     */
    public static int getScreenWidth() {
        return AppContext.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenWidthDp() {
        return DensityUtils.getScreenWidth();
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The platform dimen is looked up by name; when it is not found the id is 0 and the height
        // is 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
