/*
 * Short toasts through AppContext's context; showError and showHint show the same plain toast.
 */
package app.core.util;

import android.text.TextUtils;
import android.widget.Toast;

import app.core.AppContext;

public class ToastUtils {

    public static void show(String message) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showError(String message) {
        show(message);
    }

    public static void showHint(String message) {
        show(message);
    }
}
