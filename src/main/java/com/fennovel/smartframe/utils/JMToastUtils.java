/*
 * Every overload resolves its text and routes it to one private show method. A string resource is
 * looked up through the application on the caller's thread, before any posting. Callers on
 * background threads therefore never build a Toast themselves.
 */
package com.fennovel.smartframe.utils;

import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Toasts from any thread, shown on the main thread with the app context.
 */
public class JMToastUtils {

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(@StringRes int resId) {
        show(JMUtils.getApp().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(@StringRes int resId) {
        show(JMUtils.getApp().getText(resId), Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        // The Toast is made inside the runnable, so both creating and showing it happen on the
        // main thread with the application context.
        JMThreadUtils.runOnUiThread(() -> Toast.makeText(JMUtils.getApp(), text, duration).show());
    }
}
