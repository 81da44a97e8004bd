/*
 * Gives typed, non-null access to the current-contact layout's change button and its three text
 * views, and builds instances of its concrete subclass. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_current_contact. Each bind overload
 * passes an existing view to ViewDataBinding.bind with the same layout id. The variants without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate.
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
 * Views of activity_current_contact: the title and tips, the masked account and the change button.
 */
public abstract class ActivityCurrentContactBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonChangeContact;

  @NonNull
  public final AppCompatTextView tvBindingAccount;

  @NonNull
  public final AppCompatTextView tvContactTips;

  @NonNull
  public final AppCompatTextView tvContactTitle;

  /**
   * Takes the views in the alphabetical order of the field names, so the subclass lists the button
   * first, then the account, tips and title text views.
   */
  protected ActivityCurrentContactBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton buttonChangeContact, AppCompatTextView tvBindingAccount, AppCompatTextView tvContactTips, AppCompatTextView tvContactTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonChangeContact = buttonChangeContact;
    this.tvBindingAccount = tvBindingAccount;
    this.tvContactTips = tvContactTips;
    this.tvContactTitle = tvContactTitle;
  }

  @NonNull
  public static ActivityCurrentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates, keeping one path down to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCurrentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCurrentContactBinding>inflateInternal(inflater, R.layout.activity_current_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCurrentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCurrentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attachToRoot false hands back a detached root, whose layout
    // parameters are not resolved against a container.
    return ViewDataBinding.<ActivityCurrentContactBinding>inflateInternal(inflater, R.layout.activity_current_contact, null, false, component);
  }

  public static ActivityCurrentContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCurrentContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding the superclass builds, and the cast expects this class.
    return (ActivityCurrentContactBinding)bind(component, view, R.layout.activity_current_contact);
  }
}
