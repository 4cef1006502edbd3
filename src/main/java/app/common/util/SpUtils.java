/*
 * Reads and writes single values in the private preferences file "app_settings", through the
 * application context.
 */
package app.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppContext;

/**
 * The app's stored settings. getString gives null for a key never stored.
 */
public class SpUtils {

    private static SpUtils instance;

    public static synchronized SpUtils getInstance() {
        if (instance == null) {
            instance = new SpUtils();
        }
        return instance;
    }

    /**
     * The preferences are looked up on every call, so the singleton keeps no state of its own.
     */
    private SharedPreferences preferences() {
        return AppContext.getContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences().getString(key, null);
    }

    public void putString(String key, String value) {
        // apply() updates the values in memory at once and writes the file in the background, so a
        // getString right after sees the new value.
        preferences().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }
}
