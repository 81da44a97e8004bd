package com.fennovel.smartframe.utils;

import android.app.Activity;

import com.blankj.utilcode.util.LanguageUtils;

import java.util.Locale;

public class JMLanguageUtils {

    /**
     * @return language code of the locale the top activity (or the app) shows, e.g. "en"
     */
    public static String getCurrentLocaleStr() {
        return getCurrentLocale().getLanguage();
    }

    public static boolean isZhText() {
        return Locale.CHINESE.getLanguage().equals(getCurrentLocaleStr());
    }

    private static Locale getCurrentLocale() {
        Activity top = JMActivityUtils.getTopActivity();
        return LanguageUtils.getContextLanguage(top != null ? top : JMUtils.getApp());
    }
}
