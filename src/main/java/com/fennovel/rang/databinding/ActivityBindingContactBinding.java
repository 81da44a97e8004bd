/*
 * Exposes three views of activity_binding_contact, namely the title, the account input and the
 * get-code button, as public final fields set once by the constructor. Static inflate and bind
 * factories create the binding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to those that take one. Those call ViewDataBinding with
 * R.layout.activity_binding_contact, which creates the concrete subclass that fills the fields.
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
 * Views of activity_binding_contact: the title, the new phone number or e-mail input and the get-code button.
 */
public abstract class ActivityBindingContactBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonGetCode;

  @NonNull
  public final AppCompatEditText edtBindingAccount;

  @NonNull
  public final AppCompatTextView tvBindingTitle;

  /**
   * Stores the three views the subclass found. _localFieldCount goes up to ViewDataBinding as the
   * number of observed fields.
   */
  protected ActivityBindingContactBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton buttonGetCode, AppCompatEditText edtBindingAccount, AppCompatTextView tvBindingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGetCode = buttonGetCode;
    this.edtBindingAccount = edtBindingAccount;
    this.tvBindingTitle = tvBindingTitle;
  }

  @NonNull
  public static ActivityBindingContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the caller attaches the
    // result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindingContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build, so the result can be
    // returned as this type.
    return ViewDataBinding.<ActivityBindingContactBinding>inflateInternal(inflater, R.layout.activity_binding_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindingContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindingContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root and give it layout parameters.
    return ViewDataBinding.<ActivityBindingContactBinding>inflateInternal(inflater, R.layout.activity_binding_contact, null, false, component);
  }

  public static ActivityBindingContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindingContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_binding_contact layout, since the
    // lookup is keyed by that layout id.
    return (ActivityBindingContactBinding)bind(component, view, R.layout.activity_binding_contact);
  }
}
