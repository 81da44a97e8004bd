package com.fennovel.smartframe.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;

public class JMImageUtils {

    /**
     * Draws the view into a bitmap of its size; null for no view.
     */
    public static Bitmap view2Bitmap(View view) {
        return ImageUtils.view2Bitmap(view);
    }
}
