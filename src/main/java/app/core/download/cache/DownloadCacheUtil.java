package app.core.download.cache;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import app.core.permission.model.request.PermissionRequest;

/**
 * The downloaded apps of the tasks and what they need from the system.
 */
public class DownloadCacheUtil {

    private static DownloadCacheUtil instance;

    public static synchronized DownloadCacheUtil getInstance() {
        if (instance == null) {
            instance = new DownloadCacheUtil();
        }
        return instance;
    }

    /**
     * Whether every requested permission is granted.
     */
    public boolean hasPermissions(Context context, PermissionRequest[] requests) {
        for (PermissionRequest request : requests) {
            if (ContextCompat.checkSelfPermission(context, request.permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
