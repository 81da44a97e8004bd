/*
 * Turns the health_heart_rate layout into an object holding typed references to its views. inflate
 * creates the tree from R.layout.health_heart_rate, attaches it to a parent only on request, and
 * passes the root to bind. bind resolves nine child ids one after another and builds the instance
 * only when all are present. Otherwise it throws a NullPointerException carrying the resource name
 * of the first id it could not find.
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

public final class HealthHeartRateBinding implements ViewBinding {
  /**
   * Shares its object with rateLayout, since bind casts the root once for that field and again for
   * this argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView average;

  @NonNull
  public final TextView averageManualMeasuring;

  @NonNull
  public final TextView averageNum;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final LineChartView heartRateLineChart;

  @NonNull
  public final TextView heartRateStatus;

  @NonNull
  public final TextView heartRateTime;

  @NonNull
  public final TextView heartRateTitle;

  @NonNull
  public final ConstraintLayout rateLayout;

  @NonNull
  public final TextView timesMinuteUnit;

  /**
   * Only bind calls this constructor. The argument order in bind must match the parameter order
   * here, because the TextView parameters are interchangeable by type.
   */
  private HealthHeartRateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView average,
      @NonNull TextView averageManualMeasuring, @NonNull TextView averageNum,
      @NonNull TextView emptyTv, @NonNull LineChartView heartRateLineChart,
      @NonNull TextView heartRateStatus, @NonNull TextView heartRateTime,
      @NonNull TextView heartRateTitle, @NonNull ConstraintLayout rateLayout,
      @NonNull TextView timesMinuteUnit) {
    this.rootView = rootView;
    this.average = average;
    this.averageManualMeasuring = averageManualMeasuring;
    this.averageNum = averageNum;
    this.emptyTv = emptyTv;
    this.heartRateLineChart = heartRateLineChart;
    this.heartRateStatus = heartRateStatus;
    this.heartRateTime = heartRateTime;
    this.heartRateTitle = heartRateTitle;
    this.rateLayout = rateLayout;
    this.timesMinuteUnit = timesMinuteUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null means the root receives no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and attaching is done separately
    // through addView. A caller asking to attach must therefore pass a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.health_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthHeartRateBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // Lookups run top to bottom and the first null breaks out with id still holding that id. If
    // average and timesMinuteUnit are both missing, only average appears in the message.
    missingId: {
      id = R.id.average;
      TextView average = ViewBindings.findChildViewById(rootView, id);
      if (average == null) {
        break missingId;
      }

      id = R.id.averageManualMeasuring;
      TextView averageManualMeasuring = ViewBindings.findChildViewById(rootView, id);
      if (averageManualMeasuring == null) {
        break missingId;
      }

      id = R.id.averageNum;
      TextView averageNum = ViewBindings.findChildViewById(rootView, id);
      if (averageNum == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.heartRateLineChart;
      // The inferred LineChartView type means a different view class under this id throws
      // ClassCastException here instead of being reported as missing.
      LineChartView heartRateLineChart = ViewBindings.findChildViewById(rootView, id);
      if (heartRateLineChart == null) {
        break missingId;
      }

      id = R.id.heartRateStatus;
      TextView heartRateStatus = ViewBindings.findChildViewById(rootView, id);
      if (heartRateStatus == null) {
        break missingId;
      }

      id = R.id.heartRateTime;
      TextView heartRateTime = ViewBindings.findChildViewById(rootView, id);
      if (heartRateTime == null) {
        break missingId;
      }

      id = R.id.heartRateTitle;
      TextView heartRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (heartRateTitle == null) {
        break missingId;
      }

      // rateLayout is the root cast, not a child lookup. Eight ids are checked before it, so a
      // missing one among them is reported even when the root is not a ConstraintLayout.
      ConstraintLayout rateLayout = (ConstraintLayout) rootView;

      id = R.id.timesMinuteUnit;
      TextView timesMinuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (timesMinuteUnit == null) {
        break missingId;
      }

      return new HealthHeartRateBinding((ConstraintLayout) rootView, average,
          averageManualMeasuring, averageNum, emptyTv, heartRateLineChart, heartRateStatus,
          heartRateTime, heartRateTitle, rateLayout, timesMinuteUnit);
    }
    // The name has the package:id/entry form, which makes the thrown message identify exactly
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
