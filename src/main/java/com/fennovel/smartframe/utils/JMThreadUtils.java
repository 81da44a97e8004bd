package com.fennovel.smartframe.utils;

import android.os.Handler;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.concurrent.ExecutorService;

public class JMThreadUtils {

    /**
     * Runs at once on the main thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils.runOnUiThreadDelayed(runnable, delayMillis);
    }

    /** one background thread */
    public static ExecutorService getSinglePool() {
        return ThreadUtils.getSinglePool();
    }

    public static Handler getMainHandler() {
        return ThreadUtils.getMainHandler();
    }
}
