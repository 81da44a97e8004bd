package com.fennovel.smartframe.utils;

import com.blankj.utilcode.util.AppUtils;

public class JMAppUtils {

    /**
     * Restarts the app from its launcher activity, killing the process first when asked.
     */
    public static void relaunchApp(boolean isKillProcess) {
        AppUtils.relaunchApp(isKillProcess);
    }

    public static String getAppVersionName() {
        return AppUtils.getAppVersionName();
    }
}
