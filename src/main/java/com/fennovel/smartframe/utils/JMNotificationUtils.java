/*
 * Cancels the app's posted notifications through utilcode NotificationUtils.
 */
package com.fennovel.smartframe.utils;

import com.blankj.utilcode.util.NotificationUtils;

public class JMNotificationUtils {

    public static void cancelAll() {
        NotificationUtils.cancelAll();
    }
}
