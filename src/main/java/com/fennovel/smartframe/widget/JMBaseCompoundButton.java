/*
 * Template base for check-box widgets: subclasses give an optional styleable array and two hooks,
 * and the single three-argument constructor calls them. A subclass used from XML needs its own
 * constructor that forwards to this one.
 */
package com.fennovel.smartframe.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Check button whose constructor reads getAttrs() into initAttr, then runs initView →
 * processLogic(attrs) (before the subclass's field initialisers).
 */
public abstract class JMBaseCompoundButton extends AppCompatCheckBox {

    public JMBaseCompoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int[] attrsInt = getAttrs();
        if (attrsInt != null) {
            // Passing defStyleAttr lets the theme's style supply values that the XML leaves unset.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsInt, defStyleAttr, 0);
            initAttr(typedArray);
            // The array is recycled right after initAttr, so initAttr must copy out every value it
            // needs and keep no reference.
            typedArray.recycle();
        }
        initView();
        processLogic(attrs);
    }

    /**
     * Null skips attribute reading and initAttr entirely.
     */
    protected int[] getAttrs() {
        return null;
    }

    protected void initAttr(TypedArray typedArray) {
    }

    protected abstract void initView();

    protected abstract void processLogic(@Nullable AttributeSet attrs);
}
