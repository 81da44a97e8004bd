/*
 * Exposes the five views of activity_history_heart_rate as final fields. It also provides static
 * ways to get a binding: inflate the layout fresh, with or without a parent, or bind to a root
 * that was already inflated from it. Overloads without a component look up
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated Object-typed overloads.
 * Those pass the layout id to ViewDataBinding's inflateInternal or bind.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.jmchart.R;

/**
 * Abstract; a concrete subclass supplies every view through the protected constructor.
 */
public abstract class ActivityHistoryHeartRateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHistoryBack;

  @NonNull
  public final ImageView ivHistoryRefresh;

  /**
   * Typed as RecyclerView, so an adapter and layout manager can be set on it directly, with no
   * findViewById lookup or cast.
   */
  @NonNull
  public final RecyclerView recyclerHistoryHeartRate;

  /**
   * Declared as a plain View, so only View methods such as visibility and layout params are
   * reachable without a cast.
   */
  @NonNull
  public final View statusBar;

  /**
   * An AppCompatTextView, which still accepts every TextView call.
   */
  @NonNull
  public final AppCompatTextView tvHistoryDate;

  /**
   * Parameters are in alphabetical order of field name, and a subclass must pass views in exactly
   * this order; _localFieldCount is the number of observable fields the superclass tracks.
   */
  protected ActivityHistoryHeartRateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHistoryBack, ImageView ivHistoryRefresh,
      RecyclerView recyclerHistoryHeartRate, View statusBar, AppCompatTextView tvHistoryDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHistoryBack = ivHistoryBack;
    this.ivHistoryRefresh = ivHistoryRefresh;
    this.recyclerHistoryHeartRate = recyclerHistoryHeartRate;
    this.statusBar = statusBar;
    this.tvHistoryDate = tvHistoryDate;
  }

  @NonNull
  public static ActivityHistoryHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityHistoryHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityHistoryHeartRateBinding>inflateInternal(inflater, R.layout.activity_history_heart_rate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityHistoryHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view comes back detached, and the caller must add it to a
    // window or container.
    return ViewDataBinding.<ActivityHistoryHeartRateBinding>inflateInternal(inflater, R.layout.activity_history_heart_rate, null, false, component);
  }

  public static ActivityHistoryHeartRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityHistoryHeartRateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build or return for view; view should
    // be the root of activity_history_heart_rate for the cast to hold.
    return (ActivityHistoryHeartRateBinding)bind(component, view, R.layout.activity_history_heart_rate);
  }
}
