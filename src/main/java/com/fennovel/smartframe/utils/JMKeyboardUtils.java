/*
 * Opens the soft keyboard through utilcode KeyboardUtils, with no view argument.
 */
package com.fennovel.smartframe.utils;

import com.blankj.utilcode.util.KeyboardUtils;

public class JMKeyboardUtils {

    public static void showSoftInput() {
        KeyboardUtils.showSoftInput();
    }
}
