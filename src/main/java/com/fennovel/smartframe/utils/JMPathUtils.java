package com.fennovel.smartframe.utils;

import java.io.File;

public class JMPathUtils {

    /**
     * /Android/data/package/files, "" when external storage is unavailable.
     */
    public static String getExternalAppFilesPath() {
        File dir = JMUtils.getApp().getExternalFilesDir(null);
        return dir == null ? "" : dir.getAbsolutePath();
    }

    /**
     * The app's external cache directory, null when external storage is unavailable.
     */
    public static File getCacheFile() {
        return JMUtils.getApp().getExternalCacheDir();
    }
}
