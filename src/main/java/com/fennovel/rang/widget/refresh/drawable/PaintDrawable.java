/*
 * Abstract Drawable whose subclasses draw with one Paint, set up for anti-aliased grey fills;
 * alpha and color filter go straight to that Paint, and opacity is always reported as translucent.
 */
package com.fennovel.rang.widget.refresh.drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 提供画笔样式的抽象Drawable
 */
public abstract class PaintDrawable extends Drawable {

    protected Paint mPaint;

    protected PaintDrawable() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(0xffaaaaaa);
    }

    /**
     * 设置paint主题颜色
     */
    public void setColor(int color) {
        // Paint.setColor also replaces the alpha, so it overrides an earlier setAlpha.
        mPaint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
