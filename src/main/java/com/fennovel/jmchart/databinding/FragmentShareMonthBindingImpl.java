/*
 * Binds the month share layout's views to typed fields. A static table gives each view id an
 * index, and mapBindings fills a 40-slot array from the inflated root using that table. The
 * private constructor then casts each slot and hands the views to the base class. No variables or
 * observable fields are bound. A single long of dirty flags records whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it, both under the object's lock.
 */
package com.fennovel.jmchart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovel.jmchart.R;

/**
 * The views are fixed once construction ends, and a rebind recomputes nothing, because
 * executeBindings only clears the flags.
 */
public class FragmentShareMonthBindingImpl extends FragmentShareMonthBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its slot in the bindings array. The ids use slots 1 to 39,
     * so slot 0 is free, and the constructor reads that slot as a ScrollView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These indices must agree with the casts in the private constructor. For example,
        // groupMonth is put at 26, and bindings[26] is cast to Group.
        sViewsWithIds.put(R.id.layoutSports, 1);
        sViewsWithIds.put(R.id.tvSportsDate, 2);
        sViewsWithIds.put(R.id.llMonthSportDate, 3);
        sViewsWithIds.put(R.id.tvSportsHour, 4);
        sViewsWithIds.put(R.id.tvSportsMinute, 5);
        sViewsWithIds.put(R.id.tvSportTimes, 6);
        sViewsWithIds.put(R.id.tvSportSteps, 7);
        sViewsWithIds.put(R.id.layerTotalRunning, 8);
        sViewsWithIds.put(R.id.ivTotalRunningIcon, 9);
        sViewsWithIds.put(R.id.tvTotalRunning, 10);
        sViewsWithIds.put(R.id.ivTotalRunningRight, 11);
        sViewsWithIds.put(R.id.tvTotalRunningUnit, 12);
        sViewsWithIds.put(R.id.tvTotalRunningDistance, 13);
        sViewsWithIds.put(R.id.layerTotalWalking, 14);
        sViewsWithIds.put(R.id.ivTotalWalkingIcon, 15);
        sViewsWithIds.put(R.id.tvTotalWalking, 16);
        sViewsWithIds.put(R.id.ivTotalWalkingRight, 17);
        sViewsWithIds.put(R.id.tvTotalWalkingUnit, 18);
        sViewsWithIds.put(R.id.tvTotalWalkingDistance, 19);
        sViewsWithIds.put(R.id.layerTotalRiding, 20);
        sViewsWithIds.put(R.id.ivTotalRidingIcon, 21);
        sViewsWithIds.put(R.id.tvTotalRiding, 22);
        sViewsWithIds.put(R.id.ivTotalRidingRight, 23);
        sViewsWithIds.put(R.id.tvTotalRidingUnit, 24);
        sViewsWithIds.put(R.id.tvTotalRidingDistance, 25);
        sViewsWithIds.put(R.id.groupMonth, 26);
        sViewsWithIds.put(R.id.layoutStatistics, 27);
        sViewsWithIds.put(R.id.tvSportsStatistics, 28);
        sViewsWithIds.put(R.id.radarview, 29);
        sViewsWithIds.put(R.id.scrollViewSportCalendar, 30);
        sViewsWithIds.put(R.id.tvSportsRecord, 31);
        sViewsWithIds.put(R.id.tvSunday, 32);
        sViewsWithIds.put(R.id.tvMonday, 33);
        sViewsWithIds.put(R.id.tvTuesday, 34);
        sViewsWithIds.put(R.id.tvWednesday, 35);
        sViewsWithIds.put(R.id.tvThursday, 36);
        sViewsWithIds.put(R.id.tvFriday, 37);
        sViewsWithIds.put(R.id.tvSaturday, 38);
        // The highest index is 39, which is why the public constructor asks mapBindings for 40
        // slots (0 to 39).
        sViewsWithIds.put(R.id.rcvCalendarList, 39);
    }

    /**
     * mapBindings walks the view tree under root and stores each view whose id is in the table at
     * that id's index. Its result goes straight to the private constructor.
     */
    public FragmentShareMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentShareMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not index order. A mismatched
        // index casts the wrong view, which can throw ClassCastException or put a view in the
        // wrong field. The 0 is the count of observable local fields, which fits onFieldChange
        // having nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[20]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[8]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[3]
            , (com.fennovel.jmchart.widget.RadarView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.ScrollView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            );
        // Clears this view's tag before the binding registers itself on the root.
        this.scrollViewMonthShare.setTag(null);
        // Stores this binding on the root view so that later lookups through the root return this
        // instance.
        setRootTag(root);
        // Flags everything dirty and schedules the first rebind pass.
        invalidateAll();
    }

    /**
     * Replaces the initial all-ones value with 1 while holding the lock. requestRebind is called
     * only after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set. After invalidateAll the word is 1, so this returns
     * true until executeBindings resets it to 0.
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
     * The value is never stored, and true comes back for every variableId, including one the
     * layout does not use.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero observable local fields there is nothing to react to, so every change report
     * yields false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags under the lock. No view is written during a rebind pass.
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
