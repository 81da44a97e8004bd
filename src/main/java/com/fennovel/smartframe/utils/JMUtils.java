package com.fennovel.smartframe.utils;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class JMUtils {

    /**
     * The application; found by reflection if Api.setContext has not handed it over yet.
     */
    public static Application getApp() {
        return Utils.getApp();
    }
}
