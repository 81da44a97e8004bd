/*
 * Implements the fragment_mine binding for a layout that declares no variables or expressions:
 * construction walks the inflated tree once, and everything after that only tracks a dirty flag.
 * The public constructor has mapBindings fill a 43-slot array, slot 0 with the root ScrollView and
 * slots 1 to 42 with the views listed in sViewsWithIds. The private constructor then casts each
 * slot to the type of the matching superclass field. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags, and each of them reads or writes it under the instance lock.
 */
package com.fennovel.rang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovel.rang.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * No included layouts need bindings of their own, so mapBindings receives null for this.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; numbering starts at 1 because slot
        // 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivMineTopBg, 1);
        sViewsWithIds.put(R.id.ivMineAvatar, 2);
        sViewsWithIds.put(R.id.tvMineNickName, 3);
        sViewsWithIds.put(R.id.ivMineSettings, 4);
        sViewsWithIds.put(R.id.layoutMineHeight, 5);
        sViewsWithIds.put(R.id.tvMineHeight, 6);
        sViewsWithIds.put(R.id.tvMineHeightUnit, 7);
        sViewsWithIds.put(R.id.layoutMineWeight, 8);
        sViewsWithIds.put(R.id.tvMineWeight, 9);
        sViewsWithIds.put(R.id.tvMineWeightUnit, 10);
        sViewsWithIds.put(R.id.layoutMineBirthday, 11);
        sViewsWithIds.put(R.id.tvMineBirthday, 12);
        sViewsWithIds.put(R.id.tvMineBirthdayText, 13);
        sViewsWithIds.put(R.id.layoutMineGender, 14);
        sViewsWithIds.put(R.id.tvMineGender, 15);
        sViewsWithIds.put(R.id.tvMineGenderText, 16);
        sViewsWithIds.put(R.id.layoutMineRing, 17);
        sViewsWithIds.put(R.id.layoutAddRing, 18);
        sViewsWithIds.put(R.id.tvMineAddRing, 19);
        sViewsWithIds.put(R.id.tvMineAddRingInfo, 20);
        sViewsWithIds.put(R.id.tvMineAdd, 21);
        sViewsWithIds.put(R.id.layoutRing, 22);
        sViewsWithIds.put(R.id.ivMineRing, 23);
        sViewsWithIds.put(R.id.tvMineRingName, 24);
        sViewsWithIds.put(R.id.viewLine, 25);
        sViewsWithIds.put(R.id.ivMineRingStatus, 26);
        sViewsWithIds.put(R.id.prbMineRingStatus, 27);
        sViewsWithIds.put(R.id.tvMineRingStatus, 28);
        sViewsWithIds.put(R.id.vMineDiverLine2, 29);
        sViewsWithIds.put(R.id.ivMineRingElectricity, 30);
        sViewsWithIds.put(R.id.tvMineRingBattery, 31);
        sViewsWithIds.put(R.id.ivMineRingRight, 32);
        sViewsWithIds.put(R.id.tvMineRingCode, 33);
        sViewsWithIds.put(R.id.tvMineRingCurrent, 34);
        sViewsWithIds.put(R.id.layoutFunction, 35);
        sViewsWithIds.put(R.id.hbvMineLanguage, 36);
        sViewsWithIds.put(R.id.hbvMineUnit, 37);
        sViewsWithIds.put(R.id.hbvMineProblem, 38);
        sViewsWithIds.put(R.id.hbvMineBrochure, 39);
        sViewsWithIds.put(R.id.hbvMineUserAgreement, 40);
        sViewsWithIds.put(R.id.hbvMineUserPrivacyPolicy, 41);
        sViewsWithIds.put(R.id.hbvMineVersion, 42);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;

    /**
     * 43 is the slot count, the root at 0 plus the 42 IDs in sViewsWithIds, and it must stay one
     * more than the highest slot number in that map.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are read in the superclass parameter order, which is by name, so the indices jump:
     * bindings[39] becomes hbvMineBrochure and bindings[36] becomes hbvMineLanguage. The 0 passed
     * as local field count registers no observable objects, which is consistent with onFieldChange
     * ignoring every change.
     */
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[39]
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[36]
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[38]
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[37]
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[40]
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[41]
            , (com.fennovel.rang.widget.HorizontalBarView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ProgressBar) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[25]
            );
        // Slot 0 is the root, and this cast requires it to be a ScrollView; any other root type
        // throws ClassCastException here.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the plain tag the root view carried from the layout, because mapBindings has
        // already read it.
        this.scrollView.setTag(null);
        // Associates this binding with the root view, so later lookups from that view find this
        // instance instead of creating another.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; it narrows the flags
        // to 0x1 and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the only state to track is whether a rebind is
                // owed.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; the scheduled pass reaches executeBindings, which
        // clears the flag again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable IDs exist for this layout; nothing is stored, and true is returned for every
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no binding expressions to evaluate, so a pass only clears the flags, and
        // hasPendingBindings reports false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
