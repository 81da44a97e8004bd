/*
 * Connects the views of the month movement-record layout to the fields of
 * ActivityMotionRecordMonthBinding. A static id-to-slot table lets mapBindings collect the views
 * into an array whose slot 0 is the NestedScrollView root. The constructor then forwards the
 * slots, casts them, and records this binding on the root. Since no variables or observed fields
 * exist, rebinding does no view work. It only moves mDirtyFlags from set to cleared.
 */
package com.fennovel.jmchart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

public class ActivityMotionRecordMonthBindingImpl extends ActivityMotionRecordMonthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the view order in the layout, from the date row down to the "more
        // records" text. Slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dateLayout, 1);
        sViewsWithIds.put(R.id.lastMonthDate, 2);
        sViewsWithIds.put(R.id.tvMotionMonth, 3);
        sViewsWithIds.put(R.id.nextMonthDate, 4);
        sViewsWithIds.put(R.id.tvMileageMonth, 5);
        sViewsWithIds.put(R.id.tvMileageUnit, 6);
        sViewsWithIds.put(R.id.tvExpendKcalWeek, 7);
        sViewsWithIds.put(R.id.tvAveragePaceWeek, 8);
        sViewsWithIds.put(R.id.tvDurationWeek, 9);
        sViewsWithIds.put(R.id.tvCompleteNumberWeek, 10);
        sViewsWithIds.put(R.id.tvCompleteNumberUnit, 11);
        sViewsWithIds.put(R.id.moveSportsLayout, 12);
        sViewsWithIds.put(R.id.tvSportsMonthKilometer, 13);
        sViewsWithIds.put(R.id.tvSportsMonthKilometerUnit, 14);
        sViewsWithIds.put(R.id.kilometerView, 15);
        sViewsWithIds.put(R.id.recyclerMovementRecordMonth, 16);
        sViewsWithIds.put(R.id.tvMoreRecordsMonth, 17);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityMotionRecordMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover the root plus the 17 ids mapped above. An id missing from the layout
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMotionRecordMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from slot order. For example, slot 3 (tvMotionMonth) is
        // passed fifteenth, and slot 15 (kilometerView) second. Reordering the casts without
        // matching the superclass parameters would put a view in the wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.fennovel.jmchart.widget.SportsHistogramView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, so the first rebind sees a fully built binding.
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
            // Stays true from construction until executeBindings first clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored; the method returns true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never requests a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work a rebind does is to clear the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
