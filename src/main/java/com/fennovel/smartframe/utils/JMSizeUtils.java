package com.fennovel.smartframe.utils;

import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class JMSizeUtils {

    public static int dp2px(float dpValue) {
        return SizeUtils.dp2px(dpValue);
    }

    public static int sp2px(float spValue) {
        return SizeUtils.sp2px(spValue);
    }

    /**
     * Width of the view, measuring it first when it has not been laid out.
     */
    public static int getMeasuredWidth(View view) {
        return SizeUtils.getMeasuredWidth(view);
    }
}
