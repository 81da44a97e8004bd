/*
 * Concrete binding for activity_blood_oxygen. A static table maps view ids to slots in an array
 * that mapBindings fills while walking the inflated tree, and the private constructor casts those
 * slots into the parent's fields. The root ConstraintLayout occupies slot 0. The layout declares
 * no variables and no observed fields, so the dirty-flag cycle does no view updates: invalidateAll
 * sets a flag and requests a rebind, and executeBindings clears that flag.
 */
package com.fennovel.jmchart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

public class ActivityBloodOxygenBindingImpl extends ActivityBloodOxygenBinding  {

    /**
     * This layout carries no included layouts with bindings, so mapBindings receives null for
     * them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps an R.id to its index in the bindings array. The indices run from 1 to 36
        // with no repeats, which leaves 0 free for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.jmTitleBar, 1);
        sViewsWithIds.put(R.id.scrollOxygen, 2);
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
        sViewsWithIds.put(R.id.tvOxyStatistics, 13);
        sViewsWithIds.put(R.id.bloodOxygenChartView, 14);
        sViewsWithIds.put(R.id.loadingProgress, 15);
        sViewsWithIds.put(R.id.tvLoadingText, 16);
        sViewsWithIds.put(R.id.groupLoading, 17);
        sViewsWithIds.put(R.id.todayDataLayout, 18);
        sViewsWithIds.put(R.id.todayDataTitle, 19);
        sViewsWithIds.put(R.id.clOxyAverage, 20);
        sViewsWithIds.put(R.id.tvOxyProgress, 21);
        sViewsWithIds.put(R.id.ivOxyProgress, 22);
        sViewsWithIds.put(R.id.viewOxy, 23);
        sViewsWithIds.put(R.id.view2, 24);
        sViewsWithIds.put(R.id.view3, 25);
        sViewsWithIds.put(R.id.view4, 26);
        sViewsWithIds.put(R.id.rangeHeartRateLayout, 27);
        sViewsWithIds.put(R.id.rangeHeartRateTitle, 28);
        sViewsWithIds.put(R.id.rangeHeartRateNumTv, 29);
        sViewsWithIds.put(R.id.rangeHeartRateNumHint, 30);
        sViewsWithIds.put(R.id.averageLayout, 31);
        sViewsWithIds.put(R.id.averageTitle, 32);
        sViewsWithIds.put(R.id.averageTv, 33);
        sViewsWithIds.put(R.id.averageHint, 34);
        sViewsWithIds.put(R.id.heartRateExplain, 35);
        sViewsWithIds.put(R.id.heartRateExplainDescribe, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBloodOxygenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 37 must exceed the highest index in sViewsWithIds, which is 36.
        // mapBindings returns the array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityBloodOxygenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These indices must match sViewsWithIds. For example, allSleepLayout is registered at 12,
        // so bindings[12] is the first view passed. The local field count is 0 because nothing is
        // observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (com.fennovel.jmchart.widget.DotChartView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[22]
            , (com.fennovel.smartframe.widget.JMTitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[23]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to root, so a later lookup on that view, such as
        // DataBindingUtil.getBinding, can return it.
        setRootTag(root);
        // The field initializer sets mDirtyFlags to all ones; this call narrows it to 0x1 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this object's lock, which keeps invalidateAll,
        // hasPendingBindings and executeBindings consistent with one another.
        synchronized(this) {
                // Bit 0 is the only flag, because there are no variables or fields that would need
                // bits of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This reports true from invalidateAll until the next executeBindings. There are no child
        // bindings to check as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // It returns true for every variableId and ignores the value, since the layout declares no
        // variables to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is registered to notify this binding, so a change
        // never marks it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind. No expressions are evaluated, so the views keep
        // whatever values the XML or other code gave them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
