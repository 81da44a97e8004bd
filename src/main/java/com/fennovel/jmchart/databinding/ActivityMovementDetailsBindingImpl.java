/*
 * Fills the movement details binding with views located in an inflated tree, and binds no
 * variables. A static table maps 29 view ids to slots 1 to 29, and the public constructor has
 * mapBindings fill a 30-slot array. The private constructor casts each slot into the argument
 * order that ActivityMovementDetailsBinding's constructor expects, keeping slot 0, the root
 * ConstraintLayout, for itself. The remaining methods only track a dirty flag: invalidateAll sets
 * it and schedules a rebind, and executeBindings clears it without updating any view.
 */
package com.fennovel.jmchart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

public class ActivityMovementDetailsBindingImpl extends ActivityMovementDetailsBinding  {

    /**
     * There are no included layouts, so every slot is filled from the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 29 are contiguous and 0 stays for the root. For example, R.id.jmTitleBar maps
        // to slot 1, and bindings[1] is cast to JMTitleBar and passed as the seventh view
        // argument, which the superclass stores in jmTitleBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jmTitleBar, 1);
        sViewsWithIds.put(R.id.scrollViewMovementDetails, 2);
        sViewsWithIds.put(R.id.tvMovementData, 3);
        sViewsWithIds.put(R.id.ivDetailsIcon, 4);
        sViewsWithIds.put(R.id.tvMovementType, 5);
        sViewsWithIds.put(R.id.ivSpoerMaxDuration, 6);
        sViewsWithIds.put(R.id.tvDetailsKilometre, 7);
        sViewsWithIds.put(R.id.tvDetailsKilometreUnit, 8);
        sViewsWithIds.put(R.id.tvDetailsDuration, 9);
        sViewsWithIds.put(R.id.tvDetailsDurationText, 10);
        sViewsWithIds.put(R.id.tvDetailsSpeed, 11);
        sViewsWithIds.put(R.id.tvDetailsSpeedText, 12);
        sViewsWithIds.put(R.id.tvDetailskcal, 13);
        sViewsWithIds.put(R.id.tvDetailskcalText, 14);
        sViewsWithIds.put(R.id.tvDetailsHr, 15);
        sViewsWithIds.put(R.id.tvDetailsHrText, 16);
        sViewsWithIds.put(R.id.tvHeartRateInterval, 17);
        sViewsWithIds.put(R.id.sportHrDetailsChart, 18);
        sViewsWithIds.put(R.id.activityRateLayout, 19);
        sViewsWithIds.put(R.id.trainingRateLayout, 20);
        sViewsWithIds.put(R.id.remSleepRateLayout, 21);
        sViewsWithIds.put(R.id.frequencyRateLayout, 22);
        sViewsWithIds.put(R.id.attainmentRateLayout, 23);
        sViewsWithIds.put(R.id.moveSleepLayout, 24);
        sViewsWithIds.put(R.id.emptyCardLayout, 25);
        sViewsWithIds.put(R.id.sleepTime, 26);
        sViewsWithIds.put(R.id.sleetTypeNumTv, 27);
        sViewsWithIds.put(R.id.sleetTypeUnit, 28);
        sViewsWithIds.put(R.id.recyclerSection, 29);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMovementDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the highest slot, 29, plus one; the size, the table and the casts must change
        // together when a view is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityMovementDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast that does not match the view's real type throws ClassCastException here; the 0
        // means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (com.fennovel.jmchart.widget.SleepRateLayout) bindings[19]
            , (com.fennovel.jmchart.widget.SleepRateLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (com.fennovel.jmchart.widget.SleepRateLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.fennovel.smartframe.widget.JMTitleBar) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.fennovel.jmchart.widget.SleepRateLayout) bindings[21]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.fennovel.jmchart.widget.LineChartView) bindings[18]
            , (com.fennovel.jmchart.widget.SleepRateLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag was only needed to find it; it is cleared now that mboundView0 holds the
        // view.
        this.mboundView0.setTag(null);
        // Associates the root with this binding so the library can return this instance for it
        // later.
        setRootTag(root);
        // Runs last so the scheduled rebind sees every field assigned.
        invalidateAll();
    }

    /**
     * Sets dirty bit 0x1 under the lock, then asks the library to schedule executeBindings.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
