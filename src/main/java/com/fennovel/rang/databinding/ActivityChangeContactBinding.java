/*
 * Exposes five views of activity_change_contact as public final fields, set once by the
 * constructor: the title, the tips, the current password input, the forgot-password text and the
 * next button. The static factories either inflate that layout or bind a view already inflated
 * from it. Overloads without a component argument forward DataBindingUtil.getDefaultComponent() to
 * the overloads that take one. Those overloads call ViewDataBinding with
 * R.layout.activity_change_contact to obtain the concrete binding that fills the fields.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.rang.R;

/**
 * Views of activity_change_contact: the title and tips, the current password input, the forgot-password link and the next button.
 */
public abstract class ActivityChangeContactBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNextStep;

  @NonNull
  public final AppCompatEditText edtCurrentPassword;

  @NonNull
  public final AppCompatTextView tvChangeContactTips;

  @NonNull
  public final AppCompatTextView tvChangeContactTitle;

  @NonNull
  public final AppCompatTextView tvForgetPassword;

  /**
   * Stores the five views found by the subclass. _localFieldCount is passed up as the number of
   * observed fields.
   */
  protected ActivityChangeContactBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnNextStep, AppCompatEditText edtCurrentPassword, AppCompatTextView tvChangeContactTips, AppCompatTextView tvChangeContactTitle, AppCompatTextView tvForgetPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.edtCurrentPassword = edtCurrentPassword;
    this.tvChangeContactTips = tvChangeContactTips;
    this.tvChangeContactTitle = tvChangeContactTitle;
    this.tvForgetPassword = tvForgetPassword;
  }

  @NonNull
  public static ActivityChangeContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. With false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id makes ViewDataBinding create the binding class for that layout, so the
    // result has this type.
    return ViewDataBinding.<ActivityChangeContactBinding>inflateInternal(inflater, R.layout.activity_change_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached and the caller attaches it.
    return ViewDataBinding.<ActivityChangeContactBinding>inflateInternal(inflater, R.layout.activity_change_contact, null, false, component);
  }

  public static ActivityChangeContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root of an activity_change_contact layout, because the binding is looked
    // up by that layout id before the cast.
    return (ActivityChangeContactBinding)bind(component, view, R.layout.activity_change_contact);
  }
}
