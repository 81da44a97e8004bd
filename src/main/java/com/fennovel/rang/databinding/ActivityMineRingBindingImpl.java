/*
 * Connects the ring detail screen's sixteen id-bearing views to the fields of
 * ActivityMineRingBinding. The static table gives each id a slot, mapBindings fills a 17-slot
 * array from the root, and the private constructor casts each slot into its place in the parent's
 * parameter list. No variable or observable field exists, so the dirty-flag cycle started by
 * invalidateAll ends with executeBindings only clearing the flag. The ScrollView root is kept in
 * mboundView0.
 */
package com.fennovel.rang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovel.rang.R;

public class ActivityMineRingBindingImpl extends ActivityMineRingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 16 hold the views with ids, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots here follow the table's order, while the parent's parameters are sorted by name;
        // the constructor bridges the two by index.
        sViewsWithIds.put(R.id.hbvDeviceName, 1);
        sViewsWithIds.put(R.id.hbvHardwareMAC, 2);
        sViewsWithIds.put(R.id.dividerSN, 3);
        sViewsWithIds.put(R.id.hbvHardwareNo, 4);
        sViewsWithIds.put(R.id.hbvHardwareVersion, 5);
        sViewsWithIds.put(R.id.tvFirmwareUpdate, 6);
        sViewsWithIds.put(R.id.hbvHardwareUpdate, 7);
        sViewsWithIds.put(R.id.ivDefaultSwitch, 8);
        sViewsWithIds.put(R.id.viewLineShare, 9);
        sViewsWithIds.put(R.id.hbvDeviceShare, 10);
        sViewsWithIds.put(R.id.viewLineReboot, 11);
        sViewsWithIds.put(R.id.hbvHardwareReboot, 12);
        sViewsWithIds.put(R.id.viewLineUnbind, 13);
        sViewsWithIds.put(R.id.hbvHardwareUnbind, 14);
        sViewsWithIds.put(R.id.viewLineFactory, 15);
        sViewsWithIds.put(R.id.hbvHardwareFactory, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityMineRingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 covers slot 0 for the root plus slots 1 to 16. Any slot number at or above
        // 17 would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMineRingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // As an example of the bridging, dividerSN sits in slot 3 but is the first view argument,
        // and hbvHardwareFactory in slot 16 is the fourth.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[1]
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[10]
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[16]
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[2]
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[4]
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[12]
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[14]
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[7]
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared first, and setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0 and asks for a rebind, so the binding reports pending work until it first
        // executes.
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
            // Any set bit counts here. invalidateAll sets only bit 0, and the all-ones starting
            // value is replaced in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id is ignored, nothing is kept, and the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no observable is registered and this returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; this step only resets the flag so that
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
