/*
 * Maps the login tree into nineteen slots: the root at 0 and the eighteen views with ids at 1 to
 * 18 in layout order. It passes them to the parent in alphabetical field order. Unlike the other
 * screens, the root here is a ScrollView. As elsewhere, no data is bound, so the only state is the
 * dirty flag. invalidateAll sets it and requests a rebind; executeBindings clears it;
 * hasPendingBindings reports whether it is nonzero.
 */
package com.fennovel.rang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovel.rang.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every slot holds a view from this layout itself.
        sIncludes = null;
        // Slots 1 to 18 hold the views with ids, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvLoginWelcome, 1);
        sViewsWithIds.put(R.id.layoutLoginContent, 2);
        sViewsWithIds.put(R.id.tvLoginRegion, 3);
        sViewsWithIds.put(R.id.edtLoginAccount, 4);
        sViewsWithIds.put(R.id.layoutLoginPassword, 5);
        sViewsWithIds.put(R.id.edtLoginPassword, 6);
        sViewsWithIds.put(R.id.ckbLoginPasswordShow, 7);
        sViewsWithIds.put(R.id.layoutLoginVerifyCode, 8);
        sViewsWithIds.put(R.id.edtLoginCode, 9);
        sViewsWithIds.put(R.id.tvLoginGetCode, 10);
        sViewsWithIds.put(R.id.tvLoginForgotPassword, 11);
        sViewsWithIds.put(R.id.tvLoginForgotVerifyCode, 12);
        sViewsWithIds.put(R.id.tvLoginBySortMessage, 13);
        sViewsWithIds.put(R.id.tvLoginByCode, 14);
        sViewsWithIds.put(R.id.buttonLogin, 15);
        sViewsWithIds.put(R.id.ckbLoginAgree, 16);
        sViewsWithIds.put(R.id.tvReadAndAgree, 17);
        sViewsWithIds.put(R.id.tvLoginToRegister, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: eighteen views with ids plus the root. This must stay one above slot 18,
        // the highest in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match its entry in sViewsWithIds. For example, buttonLogin takes
        // bindings[15] and ckbLoginPasswordShow takes bindings[7]. Swapping two check box or text
        // indices would compile and cast, but it would wire a field to the wrong view; swapping
        // across types would throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        // This cast requires the layout's top element to be a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag so setRootTag can store this binding on it; a later bind on the
        // same root then finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones start value to bit 0; either value makes hasPendingBindings
                // true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock that invalidateAll and executeBindings take when they
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and no rebind is requested.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind. Text, checked states and visibility stay as
            // screen code sets them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
