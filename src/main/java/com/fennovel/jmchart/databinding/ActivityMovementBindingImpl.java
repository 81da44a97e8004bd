/*
 * Binds the movement screen's view tree to typed view fields, with no layout variables or
 * expressions. A static table maps 55 view ids to fixed slots. The public constructor has
 * mapBindings fill a 56-slot array from the inflated tree. The private constructor casts each slot
 * and hands it to the superclass, keeping slot 0, the root ConstraintLayout, for itself. After
 * that the remaining methods only track whether a rebind is pending: invalidateAll marks it,
 * requestRebind schedules it, and executeBindings clears it without touching any view.
 */
package com.fennovel.jmchart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

public class ActivityMovementBindingImpl extends ActivityMovementBinding  {

    /**
     * No included layouts are listed here, so mapBindings fills slots only from the id table
     * below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; slots run 1 to 55 with no
        // gaps, and 0 is left for the root. For example, the view with id tvStart lands in
        // bindings[43]. Adding a view means adding an entry here, raising the array size in the
        // public constructor and casting the new slot in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.titleBarLayout, 2);
        sViewsWithIds.put(R.id.tvTodaMovement, 3);
        sViewsWithIds.put(R.id.ivMovementShare, 4);
        sViewsWithIds.put(R.id.ivMovementSet, 5);
        sViewsWithIds.put(R.id.stepLayout, 6);
        sViewsWithIds.put(R.id.stepCalorieConsume, 7);
        sViewsWithIds.put(R.id.todayDot, 8);
        sViewsWithIds.put(R.id.todayTitle, 9);
        sViewsWithIds.put(R.id.tvTodayStepNum, 10);
        sViewsWithIds.put(R.id.tvTodayStepGoal, 11);
        sViewsWithIds.put(R.id.distanceDot, 12);
        sViewsWithIds.put(R.id.distanceTitle, 13);
        sViewsWithIds.put(R.id.tvTodayDistance, 14);
        sViewsWithIds.put(R.id.tvTodayDistanceGoal, 15);
        sViewsWithIds.put(R.id.calorieDot, 16);
        sViewsWithIds.put(R.id.calorieTitle, 17);
        sViewsWithIds.put(R.id.tvTodayKcal, 18);
        sViewsWithIds.put(R.id.tvTodayKcalGoal, 19);
        sViewsWithIds.put(R.id.todayProgress, 20);
        sViewsWithIds.put(R.id.distanceProgress, 21);
        sViewsWithIds.put(R.id.calorieProgress, 22);
        sViewsWithIds.put(R.id.tvMovementFrequency, 23);
        sViewsWithIds.put(R.id.tvMovementMinutes, 24);
        sViewsWithIds.put(R.id.clTotalRunning, 25);
        sViewsWithIds.put(R.id.tvTotalRunningText, 26);
        sViewsWithIds.put(R.id.tvTotalRunning, 27);
        sViewsWithIds.put(R.id.tvTotalRunningUnit, 28);
        sViewsWithIds.put(R.id.clTotalWalk, 29);
        sViewsWithIds.put(R.id.tvTotalWalkText, 30);
        sViewsWithIds.put(R.id.tvTotalWalk, 31);
        sViewsWithIds.put(R.id.tvTotalWalkUnit, 32);
        sViewsWithIds.put(R.id.clTotalRiding, 33);
        sViewsWithIds.put(R.id.tvTotalRidingText, 34);
        sViewsWithIds.put(R.id.tvTotalRiding, 35);
        sViewsWithIds.put(R.id.tvTotalRidingUnit, 36);
        sViewsWithIds.put(R.id.viewGoWalk, 37);
        sViewsWithIds.put(R.id.viewGoRunning, 38);
        sViewsWithIds.put(R.id.viewGoRiding, 39);
        sViewsWithIds.put(R.id.tvGoWalk, 40);
        sViewsWithIds.put(R.id.tvGoRunning, 41);
        sViewsWithIds.put(R.id.tvGoRiding, 42);
        sViewsWithIds.put(R.id.tvStart, 43);
        sViewsWithIds.put(R.id.recyclerMotionRecord, 44);
        sViewsWithIds.put(R.id.sportsLayout, 45);
        sViewsWithIds.put(R.id.sleepPeriodTitle, 46);
        sViewsWithIds.put(R.id.circleProgressView, 47);
        sViewsWithIds.put(R.id.scoreNum, 48);
        sViewsWithIds.put(R.id.greatImg, 49);
        sViewsWithIds.put(R.id.greatTv, 50);
        sViewsWithIds.put(R.id.greatHintTv, 51);
        sViewsWithIds.put(R.id.activityRateLayout, 52);
        sViewsWithIds.put(R.id.trainingRateLayout, 53);
        sViewsWithIds.put(R.id.remSleepRateLayout, 54);
        sViewsWithIds.put(R.id.frequencyRateLayout, 55);
    }
    /**
     * Root ConstraintLayout taken from slot 0; it is kept here rather than passed to the
     * superclass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The size 56 is the highest slot, 55, plus one; a smaller size would make mapBindings fail
     * when it reaches the later ids.
     */
    public ActivityMovementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the real type of the view found at that slot, or construction throws
     * ClassCastException, and the argument order must match the superclass constructor's parameter
     * order. The 0 tells the superclass there are no observable local fields, which is why
     * onFieldChange has nothing to handle.
     */
    private ActivityMovementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fennovel.jmchart.widget.SleepRateLayout) bindings[52]
            , (android.view.View) bindings[16]
            , (com.fennovel.jmchart.widget.StepProgressView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (com.fennovel.jmchart.widget.CircleProgressView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.view.View) bindings[12]
            , (com.fennovel.jmchart.widget.StepProgressView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (com.fennovel.jmchart.widget.SleepRateLayout) bindings[55]
            , (android.widget.TextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (com.fennovel.jmchart.widget.SleepRateLayout) bindings[54]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[8]
            , (com.fennovel.jmchart.widget.StepProgressView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (com.fennovel.jmchart.widget.SleepRateLayout) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[37]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag only served to locate it while mapBindings walked the tree; it is cleared
        // once the view is held in mboundView0.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the library can hand back this instance for the view
        // later, for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Marks everything dirty so a first rebind is scheduled; it runs last, after every view
        // field has been assigned.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit 0x1 under the lock, then schedules a rebind; the lock keeps this
     * write consistent with hasPendingBindings and executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while any flag bit is set, which here means between invalidateAll and the next
     * executeBindings.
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
     * Returns true for any variable id and discards the value; no field of this binding stores it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero local fields registered there are no observables whose changes could mark this
     * binding dirty, so the answer is false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Only resets the dirty flags under the lock; no view is updated because there are no
     * expressions to evaluate. After it runs, hasPendingBindings reports false until invalidateAll
     * is called again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
