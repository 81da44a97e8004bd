/*
 * Builds the activity_health_report binding from an inflated view tree. mapBindings fills a
 * 17-slot array using the id-to-slot table, and the private constructor casts slots into the
 * parent's fields. It wraps each included report panel through that panel binding's bind. No
 * variables or observed fields exist, so the rebind cycle reduces to setting, checking and
 * clearing one dirty flag under the instance lock.
 */
package com.fennovel.jmchart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

public class ActivityHealthReportBindingImpl extends ActivityHealthReportBinding {

    /**
     * Left null because the five included panels are found by id and bound by hand in the
     * constructor rather than through IncludedLayouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 16 are keyed by view id; slots 0 and 1 are absent because the constructor
        // reads them and clears their tags, so they are located through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.includesleep, 2);
        sViewsWithIds.put(R.id.includestep, 3);
        sViewsWithIds.put(R.id.includeHeartRate, 4);
        sViewsWithIds.put(R.id.includeOxygen, 5);
        sViewsWithIds.put(R.id.includeTemp, 6);
        sViewsWithIds.put(R.id.jmTitleBar, 7);
        sViewsWithIds.put(R.id.scrollViewHealthReport, 8);
        sViewsWithIds.put(R.id.tvTotalMark, 9);
        sViewsWithIds.put(R.id.clTotalMark, 10);
        sViewsWithIds.put(R.id.totalmMarkProgress, 11);
        sViewsWithIds.put(R.id.tvtotalmMarkScore, 12);
        sViewsWithIds.put(R.id.rbTotalmMark, 13);
        sViewsWithIds.put(R.id.tvTotalmMarkStatus, 14);
        sViewsWithIds.put(R.id.tvTotalmMarkTip, 15);
        sViewsWithIds.put(R.id.tvTotalmMarkSuggest, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * 17 is the array size, one more than the highest slot, 16.
     */
    public ActivityHealthReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityHealthReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each included panel slot is wrapped only when a view was mapped there, otherwise null is
        // passed; 0 observed fields are declared.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , bindings[4] != null ? ActivityHealthReportHeartRateBinding.bind((android.view.View) bindings[4]) : null
            , bindings[5] != null ? ActivityHealthReportOxygenBinding.bind((android.view.View) bindings[5]) : null
            , bindings[6] != null ? ActivityHealthReportTempBinding.bind((android.view.View) bindings[6]) : null
            , bindings[2] != null ? ActivityHealthReportSleepBinding.bind((android.view.View) bindings[2]) : null
            , bindings[3] != null ? ActivityHealthReportStepBinding.bind((android.view.View) bindings[3]) : null
            , (com.fennovel.smartframe.widget.JMTitleBar) bindings[7]
            , (com.fennovel.jmchart.widget.SimpleRatingBar) bindings[13]
            , (android.widget.ScrollView) bindings[8]
            , (com.fennovel.jmchart.widget.StepProgressView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tag at slots 0 and 1 only served to find that view during mapping, so it is cleared
        // afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view so bind on that root returns this instance.
        setRootTag(root);
        // Requests the initial pass, which for this layout only resets the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes the flag under the same lock that hasPendingBindings and executeBindings use.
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
