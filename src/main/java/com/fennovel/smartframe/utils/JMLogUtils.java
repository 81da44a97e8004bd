/*
 * Logs any number of values at error level through utilcode LogUtils.
 */
package com.fennovel.smartframe.utils;

import com.blankj.utilcode.util.LogUtils;

public class JMLogUtils {

    public static void e(Object... contents) {
        LogUtils.e(contents);
    }
}
