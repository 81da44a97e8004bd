/*
 * Maps the views of a layout whose root is a LinearLayout onto the typed fields of its parent
 * binding, with no bound variables or expressions. The public constructor has mapBindings fill a
 * 34-slot array from the id-to-slot table, and the private one casts those slots into the parent
 * constructor, tags the root and marks the binding dirty. mDirtyFlags is the only mutable state:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it and executeBindings
 * clears it, each under a lock on this object.
 */
package com.fennovel.jmchart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

public class ActivityStepBindingImpl extends ActivityStepBinding  {

    /**
     * Stays null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, and the
     * highest slot, 33, is why 34 is passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jmTitleBar, 1);
        sViewsWithIds.put(R.id.scrollStep, 2);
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
        sViewsWithIds.put(R.id.tvStepStatistics, 13);
        // Slot 14 is later cast to HistogramView, so changing a slot number here means changing
        // the matching cast in the private constructor.
        sViewsWithIds.put(R.id.stepView, 14);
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
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root and returns the filled slot array, which the private constructor
     * unpacks.
     */
    public ActivityStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so
        // bindings[12] is passed first and bindings[1] tenth; the leading 0 registers no
        // observable fields, and a cast that does not match the inflated view's real class throws
        // ClassCastException.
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
            , (com.fennovel.jmchart.widget.HistogramView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Slot 0 holds the root itself, so the layout's root must be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag attaches this binding to root so the view can
        // later be resolved back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and schedules the first executeBindings pass.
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
