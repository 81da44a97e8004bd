/*
 * Binds the health_temperature layout so code that shows temperature readings can reach its line
 * chart and text views through final fields. A call to inflate builds the tree and passes the root
 * to bind. bind searches below the root for each required view in declaration order and passes the
 * results, together with the root, to the private constructor. A missing view ends the search and
 * raises a NullPointerException carrying that view's resource name. Otherwise every field is
 * non-null.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.jmchart.R;
import com.fennovel.jmchart.widget.LineChartView;

public final class HealthTemperatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final TextView temperature;

  /**
   * This is the root view itself, taken by casting rather than by lookup. It is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout temperatureLayout;

  /**
   * The lookup result is assigned to LineChartView, so a view with this id that is not a
   * LineChartView makes bind throw a ClassCastException.
   */
  @NonNull
  public final LineChartView temperatureLineChart;

  @NonNull
  public final TextView temperatureManualMeasuring;

  @NonNull
  public final TextView temperatureNum;

  @NonNull
  public final TextView temperatureStatus;

  @NonNull
  public final TextView temperatureTime;

  @NonNull
  public final TextView temperatureTitle;

  @NonNull
  public final TextView temperatureUnit;

  /**
   * Used only by bind once all ten views are in hand, so no argument reaches it as null.
   */
  private HealthTemperatureBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyTv,
      @NonNull TextView temperature, @NonNull ConstraintLayout temperatureLayout,
      @NonNull LineChartView temperatureLineChart, @NonNull TextView temperatureManualMeasuring,
      @NonNull TextView temperatureNum, @NonNull TextView temperatureStatus,
      @NonNull TextView temperatureTime, @NonNull TextView temperatureTitle,
      @NonNull TextView temperatureUnit) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.temperature = temperature;
    this.temperatureLayout = temperatureLayout;
    this.temperatureLineChart = temperatureLineChart;
    this.temperatureManualMeasuring = temperatureManualMeasuring;
    this.temperatureNum = temperatureNum;
    this.temperatureStatus = temperatureStatus;
    this.temperatureTime = temperatureTime;
    this.temperatureTitle = temperatureTitle;
    this.temperatureUnit = temperatureUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attach false, so the root gets no LayoutParams from a container and
   * is left detached for the caller to place.
   */
  @NonNull
  public static HealthTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the layout root and not the parent. The optional
    // attach is done with addView, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.health_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthTemperatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out of this block, skipping the return, with id still set to the
    // failed lookup. For example, if temperatureStatus is absent, the five earlier views are found
    // and the exception names temperatureStatus. temperatureTime, temperatureTitle and
    // temperatureUnit are not searched.
    missingId: {
      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      // The cast sits between two lookups. A non-ConstraintLayout root throws a ClassCastException
      // only when emptyTv and temperature were both found.
      ConstraintLayout temperatureLayout = (ConstraintLayout) rootView;

      id = R.id.temperatureLineChart;
      LineChartView temperatureLineChart = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLineChart == null) {
        break missingId;
      }

      id = R.id.temperatureManualMeasuring;
      TextView temperatureManualMeasuring = ViewBindings.findChildViewById(rootView, id);
      if (temperatureManualMeasuring == null) {
        break missingId;
      }

      id = R.id.temperatureNum;
      TextView temperatureNum = ViewBindings.findChildViewById(rootView, id);
      if (temperatureNum == null) {
        break missingId;
      }

      id = R.id.temperatureStatus;
      TextView temperatureStatus = ViewBindings.findChildViewById(rootView, id);
      if (temperatureStatus == null) {
        break missingId;
      }

      id = R.id.temperatureTime;
      TextView temperatureTime = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTime == null) {
        break missingId;
      }

      id = R.id.temperatureTitle;
      TextView temperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTitle == null) {
        break missingId;
      }

      id = R.id.temperatureUnit;
      TextView temperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnit == null) {
        break missingId;
      }

      return new HealthTemperatureBinding((ConstraintLayout) rootView, emptyTv, temperature,
          temperatureLayout, temperatureLineChart, temperatureManualMeasuring, temperatureNum,
          temperatureStatus, temperatureTime, temperatureTitle, temperatureUnit);
    }
    // The integer id is converted to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
