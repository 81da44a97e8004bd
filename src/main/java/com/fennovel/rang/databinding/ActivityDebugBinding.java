/*
 * Gives typed, non-null access to the single FrameLayout of the debug layout. It builds the
 * concrete binding either by inflating R.layout.activity_debug through
 * ViewDataBinding.inflateInternal or by wrapping an inflated view with ViewDataBinding.bind.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.rang.R;

/**
 * Views of activity_debug: the container of the debug preferences.
 */
public abstract class ActivityDebugBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDebugLayout;

  /**
   * The subclass passes 0 as the local field count and hands over the FrameLayout found in slot 1.
   */
  protected ActivityDebugBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flDebugLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDebugLayout = flDebugLayout;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDebugBinding>inflateInternal(inflater, R.layout.activity_debug, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, and its layout
    // parameters are not resolved against a container.
    return ViewDataBinding.<ActivityDebugBinding>inflateInternal(inflater, R.layout.activity_debug, null, false, component);
  }

  public static ActivityDebugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDebugBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, and the cast expects this class.
    return (ActivityDebugBinding)bind(component, view, R.layout.activity_debug);
  }
}
