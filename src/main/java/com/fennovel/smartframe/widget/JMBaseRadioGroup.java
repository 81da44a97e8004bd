/*
 * Template base for radio groups: two constructors feed one sequence that reads the optional
 * styleable array and then calls the subclass hooks. The raw AttributeSet also reaches
 * processLogic, so a subclass can read extra attributes there.
 */
package com.fennovel.smartframe.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * RadioGroup whose constructors read getAttrs() into initAttr, then run initView →
 * processLogic(attrs) (before the subclass's field initialisers).
 */
public abstract class JMBaseRadioGroup extends RadioGroup {

    public JMBaseRadioGroup(Context context) {
        this(context, null);
    }

    public JMBaseRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] attrsInt = getAttrs();
        if (attrsInt != null) {
            // This two-argument form applies no default style, unlike the bases that pass
            // defStyleAttr, so only the XML and theme supply values.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsInt);
            initAttr(typedArray);
            typedArray.recycle();
        }
        initView();
        // attrs is null when the one-argument constructor was used.
        processLogic(attrs);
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

    protected abstract void processLogic(AttributeSet attrs);
}
