/*
 * Implements the week motion-record binding by locating the views of activity_motion_record_week
 * once and passing them up to the abstract parent. The public constructor runs mapBindings over
 * the root, filling an 18-slot array whose indices come from sViewsWithIds. The private
 * constructor then casts each slot to its field type. The layout has no bound variables or
 * expressions, so the invalidateAll, requestRebind and executeBindings cycle only sets and clears
 * mDirtyFlags under the object's lock.
 */
package com.fennovel.jmchart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

public class ActivityMotionRecordWeekBindingImpl extends ActivityMotionRecordWeekBinding {

    /**
     * Null because the layout pulls in no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids use
        // 1 to 17, and each number must match the index cast in the private constructor. For
        // example, R.id.moveSportsLayout maps to 12, and bindings[12] is cast to CardView and
        // passed as moveSportsLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dateLayout, 1);
        sViewsWithIds.put(R.id.lastWeekDate, 2);
        sViewsWithIds.put(R.id.tvMotionWeek, 3);
        sViewsWithIds.put(R.id.nextWeekDate, 4);
        sViewsWithIds.put(R.id.tvMileageUnit, 5);
        sViewsWithIds.put(R.id.tvMileageWeek, 6);
        sViewsWithIds.put(R.id.tvCompleteNumberUnit, 7);
        sViewsWithIds.put(R.id.tvExpendKcalWeek, 8);
        sViewsWithIds.put(R.id.tvAveragePaceWeek, 9);
        sViewsWithIds.put(R.id.tvDurationWeek, 10);
        sViewsWithIds.put(R.id.tvCompleteNumberWeek, 11);
        sViewsWithIds.put(R.id.moveSportsLayout, 12);
        sViewsWithIds.put(R.id.tvSportsWeekKilometer, 13);
        sViewsWithIds.put(R.id.tvSportsWeekKilometerUnit, 14);
        sViewsWithIds.put(R.id.weekKilometerView, 15);
        sViewsWithIds.put(R.id.recyclerMovementRecordWeek, 16);
        sViewsWithIds.put(R.id.tvMoreRecordsWeek, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMotionRecordWeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root in slot 0 plus the 17 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMotionRecordWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing in the layout is observed. Arguments follow the
        // parent's alphabetical parameter order, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.fennovel.jmchart.widget.SportsHistogramView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root LinearLayout. setRootTag then stores this binding on
        // root so a later bind() can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first pass of executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under this lock because invalidation and execution can
        // run on different threads.
        synchronized(this) {
                // Bit 0 is the only flag used, and it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last invalidation.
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
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, because there are no expressions to apply to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
