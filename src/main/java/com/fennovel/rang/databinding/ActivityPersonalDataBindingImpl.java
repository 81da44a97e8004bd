/*
 * Connects an inflated activity_personal_data tree to the fields of ActivityPersonalDataBinding.
 * The public constructor has mapBindings walk the tree into a 22-slot array, and sViewsWithIds
 * puts each view with an id at a fixed index, with slot 0 holding the root ScrollView. The private
 * constructor then casts each slot in the superclass's parameter order. The class has no variables
 * or observable fields, so the rebind cycle tracks a single dirty bit: invalidateAll sets it,
 * hasPendingBindings reports it and executeBindings clears it without touching any view.
 */
package com.fennovel.rang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovel.rang.R;

public class ActivityPersonalDataBindingImpl extends ActivityPersonalDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and these numbers must match the
        // indices the private constructor reads. For example, hbvPersonalBirth goes to slot 14,
        // and bindings[14] becomes the first HorizontalBarView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutPersonalData, 1);
        sViewsWithIds.put(R.id.layoutPersonalAvatar, 2);
        sViewsWithIds.put(R.id.ivPersonalAvatar, 3);
        sViewsWithIds.put(R.id.ivPersonalAvatarEnd, 4);
        sViewsWithIds.put(R.id.lineAvatar, 5);
        sViewsWithIds.put(R.id.hbvPersonalNickName, 6);
        sViewsWithIds.put(R.id.lineNickName, 7);
        sViewsWithIds.put(R.id.hbvPersonalPhone, 8);
        sViewsWithIds.put(R.id.linePhone, 9);
        sViewsWithIds.put(R.id.hbvPersonalEmail, 10);
        sViewsWithIds.put(R.id.lineEmail, 11);
        sViewsWithIds.put(R.id.hbvPersonalGender, 12);
        sViewsWithIds.put(R.id.lineGender, 13);
        sViewsWithIds.put(R.id.hbvPersonalBirth, 14);
        sViewsWithIds.put(R.id.lineBirth, 15);
        sViewsWithIds.put(R.id.hbvPersonalHeight, 16);
        sViewsWithIds.put(R.id.lineHeight, 17);
        sViewsWithIds.put(R.id.hbvPersonalWeight, 18);
        sViewsWithIds.put(R.id.lineWeight, 19);
        sViewsWithIds.put(R.id.hbvPersonalLogout, 20);
        sViewsWithIds.put(R.id.tvPersonalSignOut, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityPersonalDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: index 0 for the root plus the 21 ids registered above. sIncludes
        // is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which fits onFieldChange returning false for everything.
        super(bindingComponent, root, 0
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[14]
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[10]
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[12]
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[16]
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[20]
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[6]
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[8]
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the plain tag on the root view once mapBindings has read it; setRootTag then ties
        // this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; hasPendingBindings returns true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class defines. It is set under the same lock that
                // hasPendingBindings and executeBindings use, so they see a consistent value.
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
            // No expressions are bound, so a binding pass does nothing except reset the flags to
            // zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
