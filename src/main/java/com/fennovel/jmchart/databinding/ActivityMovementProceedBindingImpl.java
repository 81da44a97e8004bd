/*
 * Builds the proceed screen's binding by walking the inflated view tree once. Each view whose id
 * is in sViewsWithIds goes into its slot of an Object array, and the slots are then cast into the
 * parent's typed fields. No variables or observable fields are bound, so rebinding tracks only one
 * dirty flag. invalidateAll sets the flag and schedules a rebind, hasPendingBindings reports it,
 * and executeBindings clears it without touching any view.
 */
package com.fennovel.jmchart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

public class ActivityMovementProceedBindingImpl extends ActivityMovementProceedBinding  {

    /**
     * No included layouts are registered, so mapBindings treats every slot as a direct view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids
     * take 1 through 23.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProceedBg, 1);
        sViewsWithIds.put(R.id.jmTitleBar, 2);
        sViewsWithIds.put(R.id.tvCountdown, 3);
        sViewsWithIds.put(R.id.tvCountdownText, 4);
        sViewsWithIds.put(R.id.clProceed, 5);
        sViewsWithIds.put(R.id.tvProceedKilometre, 6);
        sViewsWithIds.put(R.id.tvProceedDuration, 7);
        sViewsWithIds.put(R.id.tvProceedDurationText, 8);
        sViewsWithIds.put(R.id.tvProceedSpeed, 9);
        sViewsWithIds.put(R.id.tvProceedSpeedText, 10);
        sViewsWithIds.put(R.id.tvProceedKcal, 11);
        sViewsWithIds.put(R.id.tvProceedKcalText, 12);
        sViewsWithIds.put(R.id.tvProceedHr, 13);
        sViewsWithIds.put(R.id.tvProceedHrText, 14);
        sViewsWithIds.put(R.id.guideline, 15);
        sViewsWithIds.put(R.id.tvProceePause, 16);
        sViewsWithIds.put(R.id.tvProceeStop, 17);
        sViewsWithIds.put(R.id.tvProceeStart, 18);
        sViewsWithIds.put(R.id.tvLongPressEnd, 19);
        sViewsWithIds.put(R.id.progressBar, 20);
        sViewsWithIds.put(R.id.ivImgMotion, 21);
        sViewsWithIds.put(R.id.gropProceed, 22);
        sViewsWithIds.put(R.id.gropCountdown, 23);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The count of 24 slots is the root at 0 plus the 23 registered ids; a new id needs this count
     * raised to fit its slot.
     */
    public ActivityMovementProceedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers decide which view lands in which field. clProceed is registered at 5, so
     * bindings[5] is passed first and becomes clProceed. Swapping two indices here would assign
     * the wrong view or fail the cast.
     */
    private ActivityMovementProceedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.fennovel.smartframe.widget.JMTitleBar) bindings[2]
            , (com.fennovel.jmchart.widget.CountdownProgressView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the view carried during mapping, then setRootTag records this binding on
        // root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind so the first frame runs executeBindings.
        invalidateAll();
    }

    /**
     * Under the lock, replaces the all-ones initial value with a single set bit, then
     * requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until executeBindings resets the flag to 0.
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
     * Stores nothing and returns true for any variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag under the same lock that invalidateAll uses; no view property is
     * set.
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
