/*
 * Passes the tag and message straight on to Android's Log.d.
 */
package com.lantatix.scratch.utils;

import android.util.Log;

public class LogUtils {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
