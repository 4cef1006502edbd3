package app.core.download.cache;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import app.common.activity.manager.CountDownManager;
import app.core.permission.model.request.PermissionRequest;
import app.core.util.ToastUtils;
import lib.core.monitor.usage.AppUsageTimer;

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

    /**
     * Opens the installed app of the downloaded APK at the url (a file url) as the task's current
     * app, timing its use; a toast when it is not installed.
     */
    public void openApp(Context context, String url) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(Uri.parse(url).getPath(), 0);
        Intent launch = info == null ? null : pm.getLaunchIntentForPackage(info.packageName);
        if (launch == null) {
            ToastUtils.show("应用未安装，请先安装");
            return;
        }
        CountDownManager.getInstance().setCurrentApp(info.packageName);
        AppUsageTimer.getInstance().start(info.packageName);
        context.startActivity(launch);
    }
}
