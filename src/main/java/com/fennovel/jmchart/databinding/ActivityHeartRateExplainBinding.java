/*
 * Holds typed references to the views of the activity_heart_rate_explain layout, plus static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * without a component argument fills in DataBindingUtil.getDefaultComponent(). It then forwards to
 * the deprecated overload that takes the component as Object, and that overload hands the layout
 * id to ViewDataBinding. All fields are final and set once in the constructor, so a subclass must
 * supply every view when it is built.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;
import com.fennovel.smartframe.widget.JMTitleBar;

/**
 * Abstract, so instances come from a concrete subclass; ActivityHeartRateExplainBindingImpl in
 * this package is the one that fills these fields.
 */
public abstract class ActivityHeartRateExplainBinding extends ViewDataBinding {
  /**
   * The five explainOval fields are plain Views, while the five explainTiTle fields are TextViews;
   * the suffixes 01 to 05 run in step between the two sets.
   */
  @NonNull
  public final View explainOval01;

  @NonNull
  public final View explainOval02;

  @NonNull
  public final View explainOval03;

  @NonNull
  public final View explainOval04;

  @NonNull
  public final View explainOval05;

  @NonNull
  public final TextView explainTiTle01;

  @NonNull
  public final TextView explainTiTle02;

  @NonNull
  public final TextView explainTiTle03;

  @NonNull
  public final TextView explainTiTle04;

  @NonNull
  public final TextView explainTiTle05;

  @NonNull
  public final JMTitleBar jmTitleBar;

  @NonNull
  public final TextView tvLimitHr;

  /**
   * Views arrive in alphabetical order of field name, not layout order, so a subclass must pass
   * them in exactly this position or a view lands in the wrong field. _localFieldCount is the
   * number of observable fields the superclass will track.
   */
  protected ActivityHeartRateExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View explainOval01, View explainOval02, View explainOval03, View explainOval04,
      View explainOval05, TextView explainTiTle01, TextView explainTiTle02,
      TextView explainTiTle03, TextView explainTiTle04, TextView explainTiTle05,
      JMTitleBar jmTitleBar, TextView tvLimitHr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.explainOval01 = explainOval01;
    this.explainOval02 = explainOval02;
    this.explainOval03 = explainOval03;
    this.explainOval04 = explainOval04;
    this.explainOval05 = explainOval05;
    this.explainTiTle01 = explainTiTle01;
    this.explainTiTle02 = explainTiTle02;
    this.explainTiTle03 = explainTiTle03;
    this.explainTiTle04 = explainTiTle04;
    this.explainTiTle05 = explainTiTle05;
    this.jmTitleBar = jmTitleBar;
    this.tvLimitHr = tvLimitHr;
  }

  @NonNull
  public static ActivityHeartRateExplainBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityHeartRateExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated tree, and it also becomes its parent when
    // attachToRoot is true; the binding for the new root view is returned.
    return ViewDataBinding.<ActivityHeartRateExplainBinding>inflateInternal(inflater, R.layout.activity_heart_rate_explain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeartRateExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller has to add it, for
    // example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityHeartRateExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHeartRateExplainBinding>inflateInternal(inflater, R.layout.activity_heart_rate_explain, null, false, component);
  }

  /**
   * For a view that was already inflated from activity_heart_rate_explain; the binding wraps that
   * view instead of inflating a new tree.
   */
  public static ActivityHeartRateExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityHeartRateExplainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build or look up for view, and the
    // result is cast down to this type.
    return (ActivityHeartRateExplainBinding)bind(component, view, R.layout.activity_heart_rate_explain);
  }
}
