/*
 * Builds the concrete binding for the same layout: a static table gives each of forty-two view ids
 * a slot, mapBindings fills a forty-three-slot array from the inflated tree with the root in slot
 * 0, and the constructor hands each slot to the parent's fields. One long of dirty flags, guarded
 * by synchronizing on the instance, tracks pending work: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 * setVariable stores nothing, onFieldChange reacts to nothing, and executeBindings writes to no
 * view, so a rebind only resets the flags.
 */
package com.fennovel.jmchart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovel.jmchart.R;

public class ActivityHeartRateBindingImpl extends ActivityHeartRateBinding {

    /**
     * Null, so mapBindings resolves no included layouts for this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example R.id.activityRateLayout
        // goes to slot 38, which the constructor reads as bindings[38] for the parent's first view
        // parameter. Slot 0 is absent because the root takes it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.jmTitleBar, 1);
        sViewsWithIds.put(R.id.scrollViewHeatrRate, 2);
        sViewsWithIds.put(R.id.dateLayout, 3);
        sViewsWithIds.put(R.id.lastImg, 4);
        sViewsWithIds.put(R.id.sleepToday, 5);
        sViewsWithIds.put(R.id.nextImg, 6);
        sViewsWithIds.put(R.id.moveSleepLayout, 7);
        sViewsWithIds.put(R.id.emptyCardLayout, 8);
        sViewsWithIds.put(R.id.sleepTime, 9);
        sViewsWithIds.put(R.id.sleetTypeNumTv, 10);
        sViewsWithIds.put(R.id.sleetTypeUnit, 11);
        sViewsWithIds.put(R.id.allSleepLayout, 12);
        sViewsWithIds.put(R.id.tvStatistics, 13);
        sViewsWithIds.put(R.id.heartRateLineChart, 14);
        sViewsWithIds.put(R.id.loadingProgress, 15);
        sViewsWithIds.put(R.id.tvLoadingText, 16);
        sViewsWithIds.put(R.id.groupLoading, 17);
        sViewsWithIds.put(R.id.todayDataLayout, 18);
        sViewsWithIds.put(R.id.todayDataTitle, 19);
        sViewsWithIds.put(R.id.flHistoryHr, 20);
        sViewsWithIds.put(R.id.lastHeartRateLayout, 21);
        sViewsWithIds.put(R.id.lastHeartRateTitle, 22);
        sViewsWithIds.put(R.id.lastHeartRateTime, 23);
        sViewsWithIds.put(R.id.lastHeartRateTimeTv, 24);
        sViewsWithIds.put(R.id.lastHeartRateTimeHint, 25);
        sViewsWithIds.put(R.id.rangeHeartRateLayout, 26);
        sViewsWithIds.put(R.id.rangeHeartRateTitle, 27);
        sViewsWithIds.put(R.id.rangeHeartRateNumTv, 28);
        sViewsWithIds.put(R.id.rangeHeartRateNumHint, 29);
        sViewsWithIds.put(R.id.averageLayout, 30);
        sViewsWithIds.put(R.id.averageTitle, 31);
        sViewsWithIds.put(R.id.averageTv, 32);
        sViewsWithIds.put(R.id.averageHint, 33);
        sViewsWithIds.put(R.id.heartRateExplain, 34);
        sViewsWithIds.put(R.id.sportsLayout, 35);
        sViewsWithIds.put(R.id.sleepPeriodTitle, 36);
        sViewsWithIds.put(R.id.explainLayout, 37);
        sViewsWithIds.put(R.id.activityRateLayout, 38);
        sViewsWithIds.put(R.id.trainingRateLayout, 39);
        sViewsWithIds.put(R.id.remSleepRateLayout, 40);
        sViewsWithIds.put(R.id.frequencyRateLayout, 41);
        sViewsWithIds.put(R.id.attainmentRateLayout, 42);
    }
    /**
     * The root ConstraintLayout from slot 0; the parent class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills an array of 43 slots, one for the root plus the forty-two
     * ids in sViewsWithIds, so adding a view means growing both the table and this size.
     */
    public ActivityHeartRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's parameter order, not slot order; the second one, for example,
     * is allSleepLayout from slot 12. Each cast must match the view's real class, or construction
     * throws ClassCastException. The 0 passed as the local field count agrees with onFieldChange
     * having nothing to observe.
     */
    private ActivityHeartRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fennovel.jmchart.widget.SleepRateLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.fennovel.jmchart.widget.SleepRateLayout) bindings[42]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[20]
            , (com.fennovel.jmchart.widget.SleepRateLayout) bindings[41]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.widget.TextView) bindings[34]
            , (com.fennovel.jmchart.widget.LineChartView) bindings[14]
            , (com.fennovel.smartframe.widget.JMTitleBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (com.fennovel.jmchart.widget.SleepRateLayout) bindings[40]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.fennovel.jmchart.widget.SleepRateLayout) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried in the layout after mapBindings has read it, leaving the
        // root's plain view tag empty.
        this.mboundView0.setTag(null);
        // Stores this binding on the root under a separate tag key, so a later lookup from the
        // view finds this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings pass; this also replaces
        // the all-ones starting value of mDirtyFlags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing under the instance lock keeps this bit from being lost to a concurrent clear in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules a later executeBindings pass rather
        // than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts; in this class only the starting value and invalidateAll set bits, so
        // this stays true from construction until the next executeBindings.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
