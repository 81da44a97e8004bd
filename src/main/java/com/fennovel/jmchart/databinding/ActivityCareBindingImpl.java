/*
 * Concrete binding for activity_care. A static id table tells mapBindings which array slot each
 * view found in the inflated tree goes into, and the private constructor casts those slots into
 * the parent's fields, with the root ConstraintLayout in slot 0. The layout has no variables or
 * observed fields, so invalidateAll only sets a flag and requests a rebind, and executeBindings
 * only clears it.
 */
package com.fennovel.jmchart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

public class ActivityCareBindingImpl extends ActivityCareBinding  {

    /**
     * There are no included layouts with bindings, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The indices run from 1 to 16 with no repeats, and 0 is reserved for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCareTitle, 1);
        sViewsWithIds.put(R.id.ivAddDevice, 2);
        sViewsWithIds.put(R.id.ivCareNodevice, 3);
        sViewsWithIds.put(R.id.tvNoBindDevice, 4);
        sViewsWithIds.put(R.id.tvAddDevice, 5);
        sViewsWithIds.put(R.id.tvHowConnect, 6);
        sViewsWithIds.put(R.id.scrollViewDevice, 7);
        sViewsWithIds.put(R.id.tvMineRing, 8);
        sViewsWithIds.put(R.id.recyclerBindDevice, 9);
        sViewsWithIds.put(R.id.tvShapeMineRing, 10);
        sViewsWithIds.put(R.id.recyclerShareDevice, 11);
        sViewsWithIds.put(R.id.tvListHowConnect, 12);
        sViewsWithIds.put(R.id.groupNodevice, 13);
        sViewsWithIds.put(R.id.loadingLayout, 14);
        sViewsWithIds.put(R.id.prbLoadingProgress, 15);
        sViewsWithIds.put(R.id.tvLoadingText, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 is one more than the highest index, 16, so every slot including the root
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor and the indices follow sViewsWithIds. For
        // example, groupNodevice is registered at 13, so bindings[13] comes first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This stores the binding on root so a later lookup on that view can return it.
        setRootTag(root);
        // It replaces the all-ones initial flags with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags across invalidateAll, hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true only between invalidateAll and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // It returns true for any variableId and ignores the value, since there are no variables
        // to hold.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind does nothing beyond resetting the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
