/*
 * Template base for composite RelativeLayouts: a subclass names a layout, then fills in hooks that
 * the constructor chain calls in a fixed order. Unlike the LinearLayout base, attribute reading
 * sits in an overridable initAttrs, so subclasses can read extra attributes with the raw
 * AttributeSet. Every constructor funnels into the three-argument one.
 */
package com.fennovel.smartframe.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.fennovel.smartframe.base.JMClickSupport;

/**
 * RelativeLayout made of getLayoutId(); its constructors inflate it, run initAttrs, then
 * initView → setListener → processLogic (before the subclass's field initialisers).
 */
public abstract class JMBaseRlCompositeView extends RelativeLayout implements JMClickSupport {

    public JMBaseRlCompositeView(Context context) {
        this(context, null);
    }

    public JMBaseRlCompositeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JMBaseRlCompositeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated before initAttrs, so an override of initAttrs or initAttr may
        // already set values on inflated children.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        // An override that skips super.initAttrs also skips initAttr.
        initAttrs(context, attrs);
        initView();
        setListener();
        processLogic();
    }

    /**
     * Reads getAttrs() into initAttr. Subclasses may read other attributes first, then call super.
     */
    protected void initAttrs(Context context, AttributeSet attrs) {
        int[] attrsInt = getAttrs();
        if (attrsInt != null) {
            // No defStyleAttr is passed here, even though the constructor receives one, so a
            // default style does not reach these attributes.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsInt);
            initAttr(typedArray);
            // initAttr must copy out values, because the array is recycled right after it.
            typedArray.recycle();
        }
    }

    protected abstract int getLayoutId();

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
