/*
 * Fills the sports-share binding's four view fields from an inflated tree and runs the minimal
 * refresh cycle for a layout with no bound data. mapBindings places each id from sViewsWithIds at
 * its slot in a five-slot array, with slot 0 being the root. The private constructor then casts
 * the slots in the parent constructor's parameter order. A lock-guarded dirty-flag long is set by
 * invalidateAll and cleared by executeBindings, and hasPendingBindings reports whether it is
 * nonzero.
 */
package com.fennovel.jmchart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

public class ActivitySportsShareBindingImpl extends ActivitySportsShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleSportShare, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.tabLayoutBar, 3);
        sViewsWithIds.put(R.id.vpSportShare, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySportsShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is one slot for the root plus the four ids mapped to slots 1 to 4 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySportsShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: container comes from slot
        // 2, while the title bar comes from slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.fennovel.smartframe.widget.JMTitleBar) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the fields are set; it turns the all-ones initial flags into the single bit
        // 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set and nothing is stored, since this class has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
