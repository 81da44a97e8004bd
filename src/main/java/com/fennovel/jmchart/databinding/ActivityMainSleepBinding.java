/*
 * Gives typed access to the one view this binding exposes from activity_main_sleep, a
 * ConstraintLayout held in titleBarLayout. It also offers the usual inflate and bind factories.
 * Each short overload supplies DataBindingUtil.getDefaultComponent() and delegates to a deprecated
 * overload that hands the layout id to ViewDataBinding.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

/**
 * Abstract, and only titleBarLayout is held, so other views are reached through getRoot() and
 * findViewById.
 */
public abstract class ActivityMainSleepBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout titleBarLayout;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields it tracks.
   */
  protected ActivityMainSleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static ActivityMainSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the application registered one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMainSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters, and it also becomes the parent when attachToRoot is true.
    return ViewDataBinding.<ActivityMainSleepBinding>inflateInternal(inflater, R.layout.activity_main_sleep, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMainSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainSleepBinding>inflateInternal(inflater, R.layout.activity_main_sleep, null, false, component);
  }

  public static ActivityMainSleepBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_main_sleep instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMainSleepBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds or returns for view, and the
    // result is cast to this type.
    return (ActivityMainSleepBinding)bind(component, view, R.layout.activity_main_sleep);
  }
}
