/*
 * Builds the activity_health binding from an inflated view tree. mapBindings walks the root once
 * and fills a 26-slot array, indexed by the slot numbers in sViewsWithIds. The private constructor
 * then casts each slot into the parent's fields and wraps each included panel in its own binding.
 * The layout declares no variables or observed fields, so the rebind cycle only tracks a dirty
 * flag. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, with every access made under the instance lock.
 */
package com.fennovel.jmchart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

public class ActivityHealthBindingImpl extends ActivityHealthBinding {

    /**
     * Left null: included panels are not mapped through IncludedLayouts but found by id like any
     * other view and bound by hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot; slots 0 to 2 are not listed because those views are
        // read by slot and their tags cleared in the constructor, so they are found through tags
        // rather than this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.includePhysicalRecovery, 3);
        sViewsWithIds.put(R.id.includeHeartRate, 4);
        sViewsWithIds.put(R.id.includeSleep, 5);
        sViewsWithIds.put(R.id.includeStep, 6);
        sViewsWithIds.put(R.id.includeBloodOxygen, 7);
        sViewsWithIds.put(R.id.includeTemperature, 8);
        sViewsWithIds.put(R.id.includeMenstrualCycles, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.titleBarLayout, 11);
        sViewsWithIds.put(R.id.connectStatusLayout, 12);
        sViewsWithIds.put(R.id.connectPb, 13);
        sViewsWithIds.put(R.id.connectStatus, 14);
        sViewsWithIds.put(R.id.healthTitle, 15);
        sViewsWithIds.put(R.id.tvDeviceElectricity, 16);
        sViewsWithIds.put(R.id.ivElectricity, 17);
        sViewsWithIds.put(R.id.notRingLayout, 18);
        sViewsWithIds.put(R.id.ringNot, 19);
        sViewsWithIds.put(R.id.ringHint, 20);
        sViewsWithIds.put(R.id.addRangTv, 21);
        sViewsWithIds.put(R.id.editCartTv, 22);
        sViewsWithIds.put(R.id.loadingLayout, 23);
        sViewsWithIds.put(R.id.prbLoadingProgress, 24);
        sViewsWithIds.put(R.id.tvLoadingText, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * 26 is the array length, one more than the highest slot, 25, so every listed id has room.
     */
    public ActivityHealthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityHealthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields; each included slot is wrapped with its binding's bind only
        // when mapBindings found a view there, otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.CheckedTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , bindings[7] != null ? HealthBloodOxygenBinding.bind((android.view.View) bindings[7]) : null
            , bindings[4] != null ? HealthHeartRateBinding.bind((android.view.View) bindings[4]) : null
            , bindings[9] != null ? HealthMenstrualCyclesBinding.bind((android.view.View) bindings[9]) : null
            , bindings[3] != null ? HealthPhysicalRecoveryBinding.bind((android.view.View) bindings[3]) : null
            , bindings[5] != null ? HealthSleepBinding.bind((android.view.View) bindings[5]) : null
            , bindings[6] != null ? HealthStepBinding.bind((android.view.View) bindings[6]) : null
            , bindings[8] != null ? HealthTemperatureBinding.bind((android.view.View) bindings[8]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[24]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            );
        // Each tag at slots 0 to 2 was needed only to locate that view during mapping, and
        // clearing it leaves the tag free for other use.
        this.allLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later bind(view) on the same root returns this
        // instance instead of mapping again.
        setRootTag(root);
        // Schedules the first bind pass, which here only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards every read and write of mDirtyFlags, so a rebind cannot clear the
        // flag halfway through this update.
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
