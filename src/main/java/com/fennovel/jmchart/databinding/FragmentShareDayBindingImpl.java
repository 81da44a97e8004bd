/*
 * Supplies the concrete binding for fragment_share_day. A static table gives each view id a slot,
 * and mapBindings walks the inflated tree to fill a 19-slot array from that table. The constructor
 * then hands those slots to the parent class's fields. With no variables or observables handled,
 * the dirty-flag methods only record whether a rebind is pending, and executeBindings just clears
 * that record.
 */
package com.fennovel.jmchart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovel.jmchart.R;

public class FragmentShareDayBindingImpl extends FragmentShareDayBinding  {

    /**
     * Null because no other binding layouts are included.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers here are the indexes read from bindings below; slot 0 is the root, so ids start
     * at 1 and the array needs 18 + 1 = 19 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clSportsDate, 1);
        sViewsWithIds.put(R.id.tvSportsDate, 2);
        sViewsWithIds.put(R.id.llDatSportDate, 3);
        sViewsWithIds.put(R.id.tvTotalSportsMinute, 4);
        sViewsWithIds.put(R.id.tvTodaySportTimes, 5);
        sViewsWithIds.put(R.id.tvTodaySportSteps, 6);
        sViewsWithIds.put(R.id.recyclerDayShare, 7);
        sViewsWithIds.put(R.id.sportsLayout, 8);
        sViewsWithIds.put(R.id.sleepPeriodTitle, 9);
        sViewsWithIds.put(R.id.circleProgressView, 10);
        sViewsWithIds.put(R.id.scoreNum, 11);
        sViewsWithIds.put(R.id.greatImg, 12);
        sViewsWithIds.put(R.id.greatTv, 13);
        sViewsWithIds.put(R.id.greatHintTv, 14);
        sViewsWithIds.put(R.id.activityRateLayout, 15);
        sViewsWithIds.put(R.id.trainingRateLayout, 16);
        sViewsWithIds.put(R.id.frequencyRateLayout, 17);
        sViewsWithIds.put(R.id.attainmentRateLayout, 18);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentShareDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 passed to mapBindings must stay one more than the highest slot in sViewsWithIds,
        // or that view's slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentShareDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot paired with that view's id; for example,
        // R.id.activityRateLayout is put at 15, so activityRateLayout receives bindings[15]. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.fennovel.jmchart.widget.SleepRateLayout) bindings[15]
            , (com.fennovel.jmchart.widget.SleepRateLayout) bindings[18]
            , (com.fennovel.jmchart.widget.CircleProgressView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.fennovel.jmchart.widget.SleepRateLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.fennovel.jmchart.widget.SleepRateLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can later return it for that view
        // instead of building another.
        setRootTag(root);
        // Runs after the field initialiser, so it replaces the all-ones start value of mDirtyFlags
        // with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by this lock because executeBindings and hasPendingBindings read and
                // write the same field.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the start value, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and reports success for every variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated; a rebind only marks the binding clean, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
