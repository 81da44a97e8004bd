/*
 * Fills the temperature layout's typed fields from a 35-slot array that mapBindings builds, and
 * otherwise carries no variables or expressions to evaluate. The root must be a FrameLayout, while
 * every other slot is cast to the type the parent constructor expects. mDirtyFlags tracks whether
 * a rebind is pending: invalidateAll sets it to 1 and asks for a rebind, hasPendingBindings tests
 * it, and executeBindings resets it to 0 without touching any view, all while locked on this
 * object.
 */
package com.fennovel.jmchart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

public class ActivityTemperatureBindingImpl extends ActivityTemperatureBinding  {

    /**
     * Null, so no included layouts take part in mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Table from view id to array slot; slots run from 1 to 34, with 0 left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jmTitleBar, 1);
        sViewsWithIds.put(R.id.scrollTemp, 2);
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
        sViewsWithIds.put(R.id.temperatureLineChart, 14);
        sViewsWithIds.put(R.id.loadingProgress, 15);
        sViewsWithIds.put(R.id.tvLoadingText, 16);
        sViewsWithIds.put(R.id.groupLoading, 17);
        sViewsWithIds.put(R.id.todayDataLayout, 18);
        sViewsWithIds.put(R.id.todayDataTitle, 19);
        sViewsWithIds.put(R.id.lastHeartRateLayout, 20);
        sViewsWithIds.put(R.id.lastHeartRateTitle, 21);
        sViewsWithIds.put(R.id.lastHeartRateTime, 22);
        sViewsWithIds.put(R.id.lastHeartRateTimeTv, 23);
        sViewsWithIds.put(R.id.lastHeartRateTimeHint, 24);
        sViewsWithIds.put(R.id.rangeHeartRateLayout, 25);
        sViewsWithIds.put(R.id.rangeHeartRateTitle, 26);
        sViewsWithIds.put(R.id.rangeHeartRateNumTv, 27);
        sViewsWithIds.put(R.id.rangeHeartRateNumHint, 28);
        sViewsWithIds.put(R.id.averageLayout, 29);
        sViewsWithIds.put(R.id.averageTitle, 30);
        sViewsWithIds.put(R.id.averageTv, 31);
        sViewsWithIds.put(R.id.averageHint, 32);
        sViewsWithIds.put(R.id.heartRateExplain, 33);
        // temperatureExplainHint takes the last slot, 34, so the array passed to mapBindings needs
        // 35 entries.
        sViewsWithIds.put(R.id.temperatureExplainHint, 34);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings scans root, places each id from the table into its slot and returns the array
     * the private constructor consumes.
     */
    public ActivityTemperatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityTemperatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order matches the parent's alphabetical parameter list: bindings[34] goes in as
        // temperatureExplainHint and bindings[14] as temperatureLineChart. A mismatched view class
        // throws ClassCastException, and 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.widget.TextView) bindings[33]
            , (com.fennovel.smartframe.widget.JMTitleBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[34]
            , (com.fennovel.jmchart.widget.LineChartView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // The root sits in slot 0 and must be a FrameLayout for this cast to succeed.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass is scheduled as soon as construction
        // ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write ordered against the reset in executeBindings.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
