/*
 * Concrete binding for activity_measuring. It maps the root and nineteen id-carrying views into a
 * twenty-slot array with mapBindings, then feeds those slots to the superclass constructor as
 * typed fields. No variables or observable fields exist, so the rebind cycle (invalidateAll,
 * requestRebind, executeBindings) only sets and clears a dirty bit. mDirtyFlags is the only
 * mutable state, and every read and write of it is done under the instance lock.
 */
package com.fennovel.jmchart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

public class ActivityMeasuringBindingImpl extends ActivityMeasuringBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 19 follow the order listed here, and slot 0 is the root ConstraintLayout; the
        // constructor below re-sorts these slots into the superclass's alphabetical parameters.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgMeasure1, 1);
        sViewsWithIds.put(R.id.imgMeasure2, 2);
        sViewsWithIds.put(R.id.manualMeasuring, 3);
        sViewsWithIds.put(R.id.manualMeasuringLoading, 4);
        sViewsWithIds.put(R.id.errorLayout, 5);
        sViewsWithIds.put(R.id.numLayout, 6);
        sViewsWithIds.put(R.id.num, 7);
        sViewsWithIds.put(R.id.numUnit, 8);
        sViewsWithIds.put(R.id.average, 9);
        sViewsWithIds.put(R.id.measureStatus, 10);
        sViewsWithIds.put(R.id.measureTime, 11);
        sViewsWithIds.put(R.id.noteTitle, 12);
        sViewsWithIds.put(R.id.noteHint, 13);
        sViewsWithIds.put(R.id.measuringHint, 14);
        sViewsWithIds.put(R.id.measuringTv, 15);
        sViewsWithIds.put(R.id.imgMeasureBg, 16);
        sViewsWithIds.put(R.id.jmTitleBar, 17);
        sViewsWithIds.put(R.id.groupMeasureFinish, 18);
        sViewsWithIds.put(R.id.groupNoteText, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMeasuringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots = root in slot 0 plus the 19 ids in sViewsWithIds; the count must reach the
        // highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMeasuringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace of the mapping: average is the first superclass parameter and R.id.average maps to
        // 9, so bindings[9] goes first; errorLayout maps to 5, so bindings[5] goes second. The
        // leading 0 is the local field count.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.fennovel.smartframe.widget.JMTitleBar) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout marker tag from the root. setRootTag then stores this binding on
        // root, so bind(view) on the same root later returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so one executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with bit 0, the only flag in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the bit; no expressions exist, so view contents come solely from code
            // that sets them directly.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
