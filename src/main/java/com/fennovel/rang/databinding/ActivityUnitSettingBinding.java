/*
 * Holds the six radio buttons of the unit settings layout, two for each unit, as public final
 * fields. It also provides static inflate and bind methods that build or wrap
 * R.layout.activity_unit_setting. Overloads without a component forward with
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call into
 * ViewDataBinding. Subclasses pass the six buttons to the protected constructor.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.rang.R;

/**
 * Views of activity_unit_setting: a choice of two for each unit: temperature, length and weight.
 */
public abstract class ActivityUnitSettingBinding extends ViewDataBinding {
  /**
   * Celsius and Fahrenheit form the temperature pair; the length and weight pairs follow as
   * imperial and metric fields.
   */
  @NonNull
  public final AppCompatRadioButton btnUnitCelsius;

  @NonNull
  public final AppCompatRadioButton btnUnitFahrenheit;

  @NonNull
  public final AppCompatRadioButton btnUnitImperialLength;

  @NonNull
  public final AppCompatRadioButton btnUnitImperialWeight;

  @NonNull
  public final AppCompatRadioButton btnUnitMetricLength;

  @NonNull
  public final AppCompatRadioButton btnUnitMetricWeight;

  /**
   * Parameters are sorted by name, so the Imperial buttons come before the Metric ones. A subclass
   * must pass each button in its exact position, or two fields swap with no error, since all six
   * share one type.
   */
  protected ActivityUnitSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatRadioButton btnUnitCelsius, AppCompatRadioButton btnUnitFahrenheit, AppCompatRadioButton btnUnitImperialLength, AppCompatRadioButton btnUnitImperialWeight, AppCompatRadioButton btnUnitMetricLength, AppCompatRadioButton btnUnitMetricWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnitCelsius = btnUnitCelsius;
    this.btnUnitFahrenheit = btnUnitFahrenheit;
    this.btnUnitImperialLength = btnUnitImperialLength;
    this.btnUnitImperialWeight = btnUnitImperialWeight;
    this.btnUnitMetricLength = btnUnitMetricLength;
    this.btnUnitMetricWeight = btnUnitMetricWeight;
  }

  @NonNull
  public static ActivityUnitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the layout is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which layout to inflate and which binding to build for it.
    return ViewDataBinding.<ActivityUnitSettingBinding>inflateInternal(inflater, R.layout.activity_unit_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnitSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent onward, so the result is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUnitSettingBinding>inflateInternal(inflater, R.layout.activity_unit_setting, null, false, component);
  }

  public static ActivityUnitSettingBinding bind(@NonNull View view) {
    // The view must be the root of activity_unit_setting, because the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnitSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The component, which may be null, goes first in the library call, followed by the view and
    // the layout id.
    return (ActivityUnitSettingBinding)bind(component, view, R.layout.activity_unit_setting);
  }
}
