/*
 * Holds two directory paths, each ending in a separator, computed once when the interface is first
 * used.
 */
package app.config;

import android.os.Environment;

import com.green.MyApplication;

import app.util.StorageUtils;

import java.io.File;

public interface StoragePaths {


    String internalFilePath = StorageUtils.getRootPath(MyApplication.getInstance()) + "file" + File.separator + "file" + File.separator;
    /**
     * Lives under the shared public DCIM directory, not the app's root path.
     */
    String dcimFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()
            + File.separator + "file" + File.separator;
}
