package com.fennovel.smartframe.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class JMPathUtils {

    /** /Android/data/package/files */
    public static String getExternalAppFilesPath() {
        return PathUtils.getExternalAppFilesPath();
    }

    /**
     * The app's external cache directory, null when external storage is unavailable.
     */
    public static File getCacheFile() {
        return JMUtils.getApp().getExternalCacheDir();
    }
}
