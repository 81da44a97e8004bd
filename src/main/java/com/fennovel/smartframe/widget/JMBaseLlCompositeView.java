/*
 * Template base for composite rows: a subclass names a layout and, optionally, a styleable array,
 * then fills in three hooks. The one- and two-argument constructors chain to the three-argument
 * one, so every creation path runs the same sequence. Because the hooks run inside the super
 * constructor chain, the subclass's fields are still at their defaults while they execute.
 */
package com.fennovel.smartframe.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fennovel.smartframe.base.JMClickSupport;

/**
 * LinearLayout made of getLayoutId(); its constructors inflate it, read getAttrs() into initAttr,
 * then run initView → setListener → processLogic (before the subclass's field initialisers).
 */
public abstract class JMBaseLlCompositeView extends LinearLayout implements JMClickSupport {

    public JMBaseLlCompositeView(Context context) {
        // Code-only creation passes null attrs, so the attribute getters in initAttr fall back to
        // their default arguments.
        this(context, null);
    }

    public JMBaseLlCompositeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JMBaseLlCompositeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this LinearLayout, and
        // findViewById in initView and later hooks can reach them.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        int[] attrsInt = getAttrs();
        if (attrsInt != null) {
            // The array is recycled once initAttr returns, so values must be copied out there.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsInt, defStyleAttr, 0);
            initAttr(typedArray);
            typedArray.recycle();
        }
        initView();
        setListener();
        processLogic();
    }

    protected abstract int getLayoutId();

    /**
     * Returning null skips attribute reading and initAttr.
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
