/*
 * Holds typed references to the views of one layout, which has no data variables or binding
 * expressions. The static table gives each view id a slot, mapBindings fills an array of 18 views,
 * and the private constructor hands those slots to the parent binding in its parameter order.
 * Rebinding is tracked by one dirty flag: invalidateAll sets it and asks for a rebind,
 * executeBindings only clears it, and hasPendingBindings reports whether it is still set.
 */
package com.fennovel.jmchart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

public class ActivityMenstraualCyclesBindingImpl extends ActivityMenstraualCyclesBinding  {

    /**
     * Null, so mapBindings receives no table of included layouts for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array. Index 0 is kept for the
        // root, so the ids take 1 through 17. Adding a view needs a new unique index here, a
        // larger count in the mapBindings call and a matching cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.tvMeasureIntelligently, 2);
        sViewsWithIds.put(R.id.jmTitleBar, 3);
        sViewsWithIds.put(R.id.llCycles, 4);
        sViewsWithIds.put(R.id.lastMenstrualLayout, 5);
        sViewsWithIds.put(R.id.last_menstrual_title, 6);
        sViewsWithIds.put(R.id.lastMenstrualTv, 7);
        sViewsWithIds.put(R.id.last_menstrual_next, 8);
        sViewsWithIds.put(R.id.menstrualLengthLayout, 9);
        sViewsWithIds.put(R.id.menstrual_length_title, 10);
        sViewsWithIds.put(R.id.menstrualLengthTv, 11);
        sViewsWithIds.put(R.id.menstrual_length_next, 12);
        sViewsWithIds.put(R.id.cycleLengthLayout, 13);
        sViewsWithIds.put(R.id.cycle_length_title, 14);
        sViewsWithIds.put(R.id.cycleLengthTv, 15);
        sViewsWithIds.put(R.id.cycle_length_next, 16);
        sViewsWithIds.put(R.id.tvEnterCycle, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMenstraualCyclesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 is the array size: the root at index 0 plus the 17 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMenstraualCyclesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which fits onFieldChange always returning false.
        // The casts follow the parent constructor's parameter order, not index order: the first
        // argument, bindings[13], is the view put under 13 above (cycleLengthLayout).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.fennovel.jmchart.widget.JMNextImageView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.fennovel.smartframe.widget.JMTitleBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.fennovel.jmchart.widget.JMNextImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.fennovel.jmchart.widget.JMNextImageView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it; setRootTag then ties this binding
        // to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set mDirtyFlags to all ones before this body ran. This call
        // narrows it to 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the same lock that executeBindings uses, so this write cannot interleave with the
        // clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, then false until
            // invalidateAll is called again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the count is 0, so there is never a change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view gets a value here, so a rebind only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
