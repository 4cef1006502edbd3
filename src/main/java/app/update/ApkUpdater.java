/*
 * Drives an app update: it decides whether to offer it, reuses or downloads the package, shows the
 * update screen and launches the installer. checkUpdate is the entry point and stores the server's
 * info in the singleton. It then either starts DownloadService or checks the existing file and
 * calls setDownloaded, which marks the info and opens CheckVersionActivity. The readiness check
 * and installApk both locate the file as the download directory plus the cache file name of
 * down_url.
 */
package app.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.green.splash.activity.CheckVersionActivity;
import com.green.splash.bean.UpdataApkInfo;
import com.green.splash.update.DownloadService;

import app.user.manager.UserManager;

import app.core.AppContext;
import app.core.base.manager.AppManager;
import app.core.base.manager.DownloadDirManager;
import app.core.download.cache.DownloadCacheUtil;
import app.core.download.task.DownloadTaskManager;
import app.core.util.DensityUtils;
import app.core.util.ToastUtils;

import java.io.File;

public class ApkUpdater {
    public static ApkUpdater instance;
    public UpdataApkInfo updateInfo;  // 更新信息
    public boolean hasUpdate = false;
    /**
     * Set before DownloadService is started so repeated startDownload calls do not launch a second
     * download; here it is cleared only when starting the service throws.
     */
    public boolean downloading;

    public static ApkUpdater getInstance() {
        if (instance == null) {
            instance = new ApkUpdater();
        }
        return instance;
    }

    /**
     * Returns true only if the saved archive has the expected package name and version name, and
     * for a self-update also a versionCode above the stored last version code. A mismatch calls
     * removeTask for down_url, while a missing file or any exception just yields false.
     */
    public boolean isPackageReady(UpdataApkInfo updataApkInfo) {

        boolean packageVerifyOk = false;

        if (updataApkInfo != null) {
            String dirName = DownloadDirManager.getInstance().getDir();
            File savedFile = new File(dirName, DownloadCacheUtil.getInstance().getFileName(updataApkInfo.getDown_url()));
            if (savedFile.exists() && savedFile.isFile()) {
                String filePath = savedFile.getAbsolutePath();
                try {
                    PackageInfo apkInfo = AppContext.getContext().getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
                    String gotPackageName = apkInfo.packageName;
                    String gotPackageVersionName = apkInfo.versionName;
                    int gotPackageVersionCode = apkInfo.versionCode;

                    if (updataApkInfo.getTo_package_name().equals(gotPackageName)) {
                        // 更新自己
                        if (AppContext.getContext().getPackageName().equals(gotPackageName)
                                && updataApkInfo.getVersion().equals(gotPackageVersionName)) {
                            // Example: stored code 12 with archive code 13 passes; archive code
                            // 12, or a stored value of -1, removes the task instead.
                            int lastVersionCode = DensityUtils.getLastVersionCode();
                            if (-1 != lastVersionCode && gotPackageVersionCode > lastVersionCode) {
                                packageVerifyOk = true;
                            } else {
                                DownloadTaskManager.getInstance().removeTask(updataApkInfo.getDown_url());
                            }
                        } else if (updataApkInfo.getVersion().equals(gotPackageVersionName)) {
                            packageVerifyOk = true;
                        } else {
                            DownloadTaskManager.getInstance().removeTask(updataApkInfo.getDown_url());
                        }
                    } else {
                        DownloadTaskManager.getInstance().removeTask(updataApkInfo.getDown_url());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return packageVerifyOk;
    }

    /**
     * hasUpdate is reset first, so a null info or a non-forced automatic check leaves it false;
     * only a manual request or compel_update of 1 stores the info.
     */
    public synchronized void checkUpdate(UpdataApkInfo updata_info, boolean requestByHand) {
        hasUpdate = false;
        if (updata_info == null) {
            return;
        }

        if (requestByHand || 1 == updata_info.getCompel_update()) {
            updateInfo = updata_info;
            hasUpdate = true;

            // The background download runs only when the server flag and the local wifi setting
            // are both 1 and the check was not manual; otherwise the file's readiness is passed to
            // the update screen.
            if (1 == updateInfo.getWifi_auto_down() && 1 == DensityUtils.getWifiAutoDown() && !requestByHand) {
                // 后台静默下载
                startDownload();
            } else {
                // 检查文件是否已下载完毕
                boolean packageReady = isPackageReady(updata_info);
                setDownloaded(packageReady);
            }
        }

    }

    public UpdataApkInfo getUpdateInfo() {
        return updateInfo;
    }

    /**
     * 根据文件后缀名获得对应的MIME类型。
     */
    public String getMimeType(File file) {
        // The extension is everything after the last dot, lowercased; with no dot, lastIndexOf
        // gives -1 so the whole name is used, e.g. App.APK gives apk.
        String fName = file.getName();
        /* *获取后缀名前的分隔符"."在fName中的位置。 */
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        /* *在MIME和文件类型的匹配表中找到对应的MIME类型。 */
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
    }

    public boolean installApk(Context context) {

        // Relies on checkUpdate having stored updateInfo; without it, or without a context, it
        // returns false at once.
        if (null == context || updateInfo == null) {
            return false;
        }

        String dirName = DownloadDirManager.getInstance().getDir();
        File savedFile = new File(dirName, DownloadCacheUtil.getInstance().getFileName(updateInfo.getDown_url()));
        if (savedFile.exists()) {
            return startInstall(savedFile, context);
        }

        UserManager.getInstance().queryAdSettings("安装apk不存在", null);
        ToastUtils.showToast("安装包不存在，请退出后重试");
        return false;
    }

    public boolean hasUpdate() {
        return hasUpdate;
    }

    /**
     * Returns true only when startActivity does not throw; a failure while building the intent or
     * a missing handler both end in false, the latter with a toast.
     */
    public boolean startInstall(File savedFile, Context context) {

        if (null == savedFile) {
            return false;
        }
        Intent intent;
        try {
            intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            // From Android N on, a file Uri cannot be exposed to another app, so the file is
            // shared through FileProvider with authority packageName plus .provider, read access
            // is granted, and the APK MIME type is set explicitly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", savedFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                // Older versions take the plain file Uri with a MIME type derived from the
                // extension.
                Uri uri = Uri.fromFile(savedFile);
                String mime = getMimeType(savedFile);
                intent.setDataAndType(uri, mime);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            try {
                e.printStackTrace();
                ToastUtils.showToast("没有找到打开此类文件的程序");
            } catch (RuntimeException e1) {
                e1.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return false;
    }

    public synchronized void showUpdateActivity(UpdataApkInfo updataApkInfo) {

        if (updataApkInfo == null) {
            return;
        }
        // Skips launching when CheckVersionActivity is already on top, so repeated checks do not
        // stack copies; NEW_TASK is needed because the start uses the application context.
        if (AppManager.getInstance().getTopActivity() == null || !(AppManager.getInstance().getTopActivity() instanceof CheckVersionActivity)) {
            Intent intent = new Intent(AppContext.getContext(), CheckVersionActivity.class);
            intent.putExtra("updata_info", updataApkInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getContext().startActivity(intent);
        }
    }

    public synchronized void setDownloaded(boolean done) {
        // Dereferences updateInfo, so this must run after checkUpdate has stored it; the done flag
        // reaches the update screen inside the extra.
        updateInfo.setAlreadyDownload(done);
        showUpdateActivity(updateInfo);
    }

    public final void startDownload() {

        if (isPackageReady(updateInfo)) {
            setDownloaded(true);
        } else {

            if (!downloading) {
                try {
                    downloading = true;
                    Intent intent = new Intent(AppContext.getContext(), DownloadService.class);
                    intent.putExtra("downloadurl", updateInfo.getDown_url());
                    intent.putExtra("isWifiAuto", true);
                    AppContext.getContext().startService(intent);
                } catch (Exception e) {
                    downloading = false;
                    e.printStackTrace();
                }
            }
        }
    }

}
