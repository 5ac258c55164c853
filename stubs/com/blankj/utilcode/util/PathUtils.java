// Stand-in for AndroidUtilCode's PathUtils (utilcodex is an AAR no registry here serves): the app's own
// storage folder, the base of its albums, classes, videos and records.
package com.blankj.utilcode.util;

import android.app.Application;

import java.io.File;

public final class PathUtils {
    private PathUtils() {
    }

    /** The app's external files folder, or its internal files folder when there is none; it exists. */
    public static String getExternalAppFilesPath() {
        Application app = Utils.getApp();
        File dir = app.getExternalFilesDir(null);
        // This stub falls back to the internal files folder and creates it, unlike
        // AndroidUtilCode, which gives "" when external storage is unavailable.
        if (dir == null) {
            dir = app.getFilesDir();
        }
        FileUtils.createOrExistsDir(dir);
        return dir.getAbsolutePath();
    }
}
