/*
 * Serialises an object to a JSON string through utilcode GsonUtils.
 */
package com.fennovel.smartframe.utils;

import com.blankj.utilcode.util.GsonUtils;

public class JMGsonUtils {

    public static String toJson(Object object) {
        return GsonUtils.toJson(object);
    }
}
