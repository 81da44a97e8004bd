/*
 * Reports the screen width and height in pixels by delegating to utilcode ScreenUtils, unchanged.
 */
package com.fennovel.smartframe.utils;

import com.blankj.utilcode.util.ScreenUtils;

public class JMScreenUtils {

    /** in px */
    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    /** in px */
    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }
}
