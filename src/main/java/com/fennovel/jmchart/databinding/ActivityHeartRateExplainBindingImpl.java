/*
 * Concrete binding for activity_heart_rate_explain. It walks the inflated tree once, places the
 * root and each view listed in sViewsWithIds into a slot of an Object array, and hands those slots
 * to the superclass as typed fields. The layout has no variables or observable fields, so the
 * dirty-flag cycle binds nothing to views. In that cycle, invalidateAll sets a bit, requestRebind
 * schedules executeBindings, and executeBindings clears the bit. mDirtyFlags is the only mutable
 * state, and every access to it takes the instance lock.
 */
package com.fennovel.jmchart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

public class ActivityHeartRateExplainBindingImpl extends ActivityHeartRateExplainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // these ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.jmTitleBar, 1);
        sViewsWithIds.put(R.id.tvLimitHr, 2);
        sViewsWithIds.put(R.id.explainOval01, 3);
        sViewsWithIds.put(R.id.explainTiTle01, 4);
        sViewsWithIds.put(R.id.explainOval02, 5);
        sViewsWithIds.put(R.id.explainTiTle02, 6);
        sViewsWithIds.put(R.id.explainOval03, 7);
        sViewsWithIds.put(R.id.explainTiTle03, 8);
        sViewsWithIds.put(R.id.explainOval04, 9);
        sViewsWithIds.put(R.id.explainTiTle04, 10);
        sViewsWithIds.put(R.id.explainOval05, 11);
        sViewsWithIds.put(R.id.explainTiTle05, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHeartRateExplainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots = root in slot 0 plus the 12 ids above; the count must cover the highest slot
        // number or that view cannot be stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHeartRateExplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing is observed. Each cast reads the slot
        // assigned above; for example, explainOval01 was mapped to 3, so bindings[3] becomes the
        // first view argument.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (com.fennovel.smartframe.widget.JMTitleBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag from the root. setRootTag then stores this binding on root,
        // so a later bind(view) on the same root returns it instead of building another.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so executeBindings runs once on the next rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 0, the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until the next executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so nothing is stored and true is returned whatever
        // the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions to evaluate, so views keep whatever
            // values the activity sets on them directly.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
