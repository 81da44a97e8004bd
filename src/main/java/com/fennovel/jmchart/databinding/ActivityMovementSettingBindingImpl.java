/*
 * Builds the setting screen's binding by mapping its inflated tree into 20 slots and casting each
 * slot into the matching parent field. It holds no variables. The dirty flag starts with every bit
 * set, and invalidateAll in the constructor narrows it to 1 and schedules a rebind.
 * executeBindings then just sets the flag to 0, so hasPendingBindings turns false once that rebind
 * runs.
 */
package com.fennovel.jmchart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

public class ActivityMovementSettingBindingImpl extends ActivityMovementSettingBinding  {

    /**
     * Left null because this layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids occupy slots 1 through 19, and slot 0 belongs to the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jmTitleBar, 1);
        sViewsWithIds.put(R.id.tvCustomGoal, 2);
        sViewsWithIds.put(R.id.tvCustomGoalOption, 3);
        sViewsWithIds.put(R.id.tvEverydayStepNumber, 4);
        sViewsWithIds.put(R.id.clStepNumberGoal, 5);
        sViewsWithIds.put(R.id.ivStepNumberDecrease, 6);
        sViewsWithIds.put(R.id.ivStepNumberAdd, 7);
        sViewsWithIds.put(R.id.tvStepNumberGoal, 8);
        sViewsWithIds.put(R.id.tvEverydayDistance, 9);
        sViewsWithIds.put(R.id.clEverydayDistanceGoal, 10);
        sViewsWithIds.put(R.id.ivDistanceDecrease, 11);
        sViewsWithIds.put(R.id.ivDistanceAdd, 12);
        sViewsWithIds.put(R.id.tvDistanceGoal, 13);
        sViewsWithIds.put(R.id.tvEverydayKcal, 14);
        sViewsWithIds.put(R.id.clKcalGoal, 15);
        sViewsWithIds.put(R.id.ivKcalDecrease, 16);
        sViewsWithIds.put(R.id.ivKcalAdd, 17);
        sViewsWithIds.put(R.id.tvKcalGoal, 18);
        sViewsWithIds.put(R.id.tvSave, 19);
    }
    /**
     * Holds slot 0, the layout root, as the ConstraintLayout it was inflated as.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The 20 slots cover the root plus 19 ids, and mapBindings fills each one from the tree under
     * root.
     */
    public ActivityMovementSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * For example, tvSave is registered at 19, so bindings[19] is the eighteenth view argument and
     * ends up in tvSave. clEverydayDistanceGoal comes from slot 10 as the first argument.
     */
    private ActivityMovementSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.fennovel.smartframe.widget.JMTitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root view before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the initial rebind right after construction.
        invalidateAll();
    }

    /**
     * Takes the lock so that a concurrent executeBindings cannot lose this write.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the lock; it is nonzero until the scheduled rebind runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field change, since no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag is the only work done, because no view is bound to an expression.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
