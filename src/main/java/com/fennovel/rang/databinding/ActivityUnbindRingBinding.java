/*
 * Exposes the two buttons of the unbind layout, btnCancel and btnGoToSetting, and the static
 * inflate and bind methods for R.layout.activity_unbind_ring. Non-deprecated overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * ViewDataBinding. ActivityUnbindRingBindingImpl fills the buttons through the protected
 * constructor.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.rang.R;

/**
 * Views of activity_unbind_ring: the steps for removing the ring from the phone's Bluetooth list, and the settings and cancel buttons.
 */
public abstract class ActivityUnbindRingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnGoToSetting;

  /**
   * Cancel comes first here, though its id sits in slot 2 in ActivityUnbindRingBindingImpl.
   */
  protected ActivityUnbindRingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnCancel, AppCompatButton btnGoToSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnGoToSetting = btnGoToSetting;
  }

  @NonNull
  public static ActivityUnbindRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnbindRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnbindRingBinding>inflateInternal(inflater, R.layout.activity_unbind_ring, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnbindRingBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attach, so the caller places the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnbindRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUnbindRingBinding>inflateInternal(inflater, R.layout.activity_unbind_ring, null, false, component);
  }

  public static ActivityUnbindRingBinding bind(@NonNull View view) {
    // The result is cast to this type, so the view has to be the root of activity_unbind_ring.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnbindRingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUnbindRingBinding)bind(component, view, R.layout.activity_unbind_ring);
  }
}
