/*
 * Exposes the five views of activity_add_share as public final fields: the confirm button, the
 * account input and three text views. Its static factories either inflate that layout or bind a
 * view already inflated from it. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload passes
 * R.layout.activity_add_share to ViewDataBinding, which builds the concrete binding. The fields
 * are set once in the constructor, and the subclass chooses which found view fills each one.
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
 * Views of activity_add_share: the ring name and share text, the account input, the confirm button and the privacy link.
 */
public abstract class ActivityAddShareBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnShareConfirm;

  @NonNull
  public final AppCompatEditText etShareEmail;

  @NonNull
  public final AppCompatTextView tvPrivacyAgreement;

  @NonNull
  public final AppCompatTextView tvShareContent;

  @NonNull
  public final AppCompatTextView tvShareDeviceName;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. The five views are
   * stored exactly as the subclass passes them.
   */
  protected ActivityAddShareBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnShareConfirm, AppCompatEditText etShareEmail, AppCompatTextView tvPrivacyAgreement, AppCompatTextView tvShareContent, AppCompatTextView tvShareDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShareConfirm = btnShareConfirm;
    this.etShareEmail = etShareEmail;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvShareContent = tvShareContent;
    this.tvShareDeviceName = tvShareDeviceName;
  }

  @NonNull
  public static ActivityAddShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. With false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, which is why the result can be typed
    // as ActivityAddShareBinding.
    return ViewDataBinding.<ActivityAddShareBinding>inflateInternal(inflater, R.layout.activity_add_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so the caller attaches the returned root and supplies its
    // layout parameters.
    return ViewDataBinding.<ActivityAddShareBinding>inflateInternal(inflater, R.layout.activity_add_share, null, false, component);
  }

  public static ActivityAddShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of an activity_add_share layout. The binding is looked up by that
    // layout id, and the cast depends on it.
    return (ActivityAddShareBinding)bind(component, view, R.layout.activity_add_share);
  }
}
