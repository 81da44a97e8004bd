package com.fennovel.smartframe.utils;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ToastUtils;

public class JMToastUtils {

    public static void showShort(CharSequence text) {
        ToastUtils.showShort(text);
    }

    public static void showShort(@StringRes int resId) {
        ToastUtils.showShort(resId);
    }

    public static void showLong(CharSequence text) {
        ToastUtils.showLong(text);
    }

    public static void showLong(@StringRes int resId) {
        ToastUtils.showLong(resId);
    }
}
