/*
 * Gives typed, non-null access to the delete-account layout's button and its three text views, and
 * builds instances of its concrete subclass. inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.activity_delete_account. bind overloads pass an
 * already inflated view to ViewDataBinding.bind with that id. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(), so both forms of each route share one
 * call into the superclass.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.rang.R;

/**
 * Views of activity_delete_account: the last warning and the delete button.
 */
public abstract class ActivityDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDeleteAccount;

  @NonNull
  public final AppCompatTextView tvDeleteAccount;

  @NonNull
  public final AppCompatTextView tvDeleteAccountTips;

  @NonNull
  public final AppCompatTextView tvDeleteAccountWarning;

  /**
   * Parameters follow the alphabetical order of the field names, so the subclass passes the button
   * first, then the heading, tips and warning text views.
   */
  protected ActivityDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnDeleteAccount, AppCompatTextView tvDeleteAccount, AppCompatTextView tvDeleteAccountTips, AppCompatTextView tvDeleteAccountWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteAccount = btnDeleteAccount;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvDeleteAccountTips = tvDeleteAccountTips;
    this.tvDeleteAccountWarning = tvDeleteAccountWarning;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates, so the layout id is named once on this path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root, with layout parameters not
    // resolved against a container.
    return ViewDataBinding.<ActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_delete_account, null, false, component);
  }

  public static ActivityDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass picks the binding by layout id, and the cast expects this class.
    return (ActivityDeleteAccountBinding)bind(component, view, R.layout.activity_delete_account);
  }
}
