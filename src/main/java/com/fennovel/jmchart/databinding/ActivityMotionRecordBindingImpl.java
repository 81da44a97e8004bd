package com.fennovel.jmchart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

public class ActivityMotionRecordBindingImpl extends ActivityMotionRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clMotionType, 1);
        sViewsWithIds.put(R.id.clRunning, 2);
        sViewsWithIds.put(R.id.ivIconRunning, 3);
        sViewsWithIds.put(R.id.tvRunning, 4);
        sViewsWithIds.put(R.id.tvRunningUnit, 5);
        sViewsWithIds.put(R.id.tvRunningText, 6);
        sViewsWithIds.put(R.id.clWalking, 7);
        sViewsWithIds.put(R.id.ivIconWalking, 8);
        sViewsWithIds.put(R.id.tvWalking, 9);
        sViewsWithIds.put(R.id.tvWalkingUnit, 10);
        sViewsWithIds.put(R.id.tvWalkingText, 11);
        sViewsWithIds.put(R.id.clRiding, 12);
        sViewsWithIds.put(R.id.ivIconRiding, 13);
        sViewsWithIds.put(R.id.tvRiding, 14);
        sViewsWithIds.put(R.id.tvRidingUnit, 15);
        sViewsWithIds.put(R.id.tvRidingText, 16);
        sViewsWithIds.put(R.id.clMaxDistance, 17);
        sViewsWithIds.put(R.id.icIconMaxDistance, 18);
        sViewsWithIds.put(R.id.tvMaxDistance, 19);
        sViewsWithIds.put(R.id.tvMaxDistanceUnit, 20);
        sViewsWithIds.put(R.id.tvMaxDistanceText, 21);
        sViewsWithIds.put(R.id.clMaxTime, 22);
        sViewsWithIds.put(R.id.icIconMaxTime, 23);
        sViewsWithIds.put(R.id.tvMaxTime, 24);
        sViewsWithIds.put(R.id.tvMaxTimeText, 25);
        sViewsWithIds.put(R.id.clMaxPace, 26);
        sViewsWithIds.put(R.id.icIconMaxPace, 27);
        sViewsWithIds.put(R.id.tvMaxPace, 28);
        sViewsWithIds.put(R.id.tvMaxPaceText, 29);
        sViewsWithIds.put(R.id.flTabLayout, 30);
        sViewsWithIds.put(R.id.radio_group, 31);
        sViewsWithIds.put(R.id.rbSunday, 32);
        sViewsWithIds.put(R.id.rbWeek, 33);
        sViewsWithIds.put(R.id.rbMonth, 34);
        sViewsWithIds.put(R.id.frameLayout, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMotionRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityMotionRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.RadioGroup) bindings[31]
            , (android.widget.RadioButton) bindings[34]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioButton) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
