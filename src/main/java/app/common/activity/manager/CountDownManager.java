package app.common.activity.manager;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;

import java.io.File;

import app.core.AppContext;

/**
 * The four-step task's shared state: the countdown of the offered task (the red-packet page's
 * floating view), and what became of the app that the task's video advertised: its download and
 * the app opened to try it.
 */
public class CountDownManager {

    public interface CountDownListener {
        void onTick(String txt);

        void onFinish();
    }

    private static CountDownManager instance;
    private CountDownTimer timer;
    private String actCode;
    private String currentApp;
    /**
     * What the ad SDK reports of the advertised app's download: -1 none (no app was advertised),
     * 1 downloading, 2 downloaded, 3 installed, 4 installed before; and the file url of the APK
     * downloaded. Nothing sets them, so they keep their reset values.
     */
    private int csjState = -1;
    private String csjDownloadUrl;
    private String cachedDownloadUrl;

    public static synchronized CountDownManager getInstance() {
        if (instance == null) {
            instance = new CountDownManager();
        }
        return instance;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    /**
     * Counts the seconds down, telling the listener the time left as "mm:ss" each second; a
     * running countdown is replaced.
     */
    public void start(long seconds, final CountDownListener listener) {
        cancel();
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long left = (millisUntilFinished + 999) / 1000;
                listener.onTick(String.format("%02d:%02d", left / 60, left % 60));
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Forgets the advertised app and the app opened, for a new video; the countdown runs on.
     */
    public void reset() {
        csjState = -1;
        csjDownloadUrl = null;
        cachedDownloadUrl = null;
        currentApp = null;
    }

    public void setCurrentApp(String packageName) {
        currentApp = packageName;
    }

    public String getCurrentApp() {
        return currentApp;
    }

    public int getCsjState() {
        return csjState;
    }

    public String getCsjDownloadUrl() {
        return csjDownloadUrl;
    }

    public String getCachedDownloadUrl() {
        return cachedDownloadUrl;
    }

    /**
     * The newest APK that the ad source's downloads left in the app's files, or null.
     */
    public File getApkFile(String adSource) {
        File[] files = new File(AppContext.getContext().getExternalFilesDir(null), "ad_download/" + adSource).listFiles();
        File newest = null;
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".apk") && (newest == null || file.lastModified() > newest.lastModified())) {
                    newest = file;
                }
            }
        }
        return newest;
    }

    /**
     * The url that opens the APK's app (DownloadCacheUtil.openApp), or "" while that app is not
     * installed.
     */
    public String getDownloadUrl(File apkFile) {
        PackageManager pm = AppContext.getContext().getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkFile.getPath(), 0);
        if (info == null || pm.getLaunchIntentForPackage(info.packageName) == null) {
            return "";
        }
        return Uri.fromFile(apkFile).toString();
    }
}
