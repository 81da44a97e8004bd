/*
 * Template base for drawn views: the single three-argument constructor reads the optional
 * styleable array and then calls the hooks. Subclasses inflated from XML must declare a
 * constructor that forwards here.
 */
package com.fennovel.smartframe.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/**
 * Custom view; its constructor reads getAttrs() into initAttr, then runs initView → setListener →
 * processLogic (before the subclass's field initialisers).
 */
public abstract class JMBaseView extends View {

    public JMBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int[] attrsInt = getAttrs();
        if (attrsInt != null) {
            // defStyleAttr lets a theme style fill in values absent from the XML; defStyleRes 0
            // adds no fallback style.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsInt, defStyleAttr, 0);
            initAttr(typedArray);
            // The array is recycled once initAttr returns, so keep only the values copied from it.
            typedArray.recycle();
        }
        initView();
        setListener();
        processLogic();
    }

    /**
     * Null skips attribute reading and initAttr.
     */
    protected int[] getAttrs() {
        return null;
    }

    protected void initAttr(TypedArray typedArray) {
    }

    protected abstract void initView();

    protected abstract void setListener();

    protected abstract void processLogic();
}
