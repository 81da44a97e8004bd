/*
 * Binds the health_blood_oxygen layout to typed view references. inflate builds the tree from
 * R.layout.health_blood_oxygen, optionally adds it to a parent, then hands the root to bind. bind
 * looks up nine child ids in a fixed order and passes the views to the private constructor, which
 * stores them in final fields. If any id is absent, the lookup stops at the first one missing and
 * a NullPointerException names it, so an instance exists only when every view was found.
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
import com.fennovel.jmchart.widget.DotChartView;

public final class HealthBloodOxygenBinding implements ViewBinding {
  /**
   * This is the same object as bloodOxygenLayout, because bind passes the cast root for both, and
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotChartView bloodOxygenChartView;

  @NonNull
  public final TextView bloodOxygenHint;

  @NonNull
  public final ConstraintLayout bloodOxygenLayout;

  @NonNull
  public final TextView bloodOxygenManualMeasuring;

  @NonNull
  public final TextView bloodOxygenNum;

  @NonNull
  public final TextView bloodOxygenStatus;

  @NonNull
  public final TextView bloodOxygenTime;

  @NonNull
  public final TextView bloodOxygenTitle;

  @NonNull
  public final TextView bloodOxygenUnit;

  @NonNull
  public final TextView emptyTv;

  /**
   * The constructor is private, so instances come only from bind after each argument has passed
   * its null check. Most parameters share the TextView type, so swapping two of them in bind's
   * final call would still compile but would wire the wrong views.
   */
  private HealthBloodOxygenBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotChartView bloodOxygenChartView, @NonNull TextView bloodOxygenHint,
      @NonNull ConstraintLayout bloodOxygenLayout,
      @NonNull TextView bloodOxygenManualMeasuring, @NonNull TextView bloodOxygenNum,
      @NonNull TextView bloodOxygenStatus, @NonNull TextView bloodOxygenTime,
      @NonNull TextView bloodOxygenTitle, @NonNull TextView bloodOxygenUnit,
      @NonNull TextView emptyTv) {
    this.rootView = rootView;
    this.bloodOxygenChartView = bloodOxygenChartView;
    this.bloodOxygenHint = bloodOxygenHint;
    this.bloodOxygenLayout = bloodOxygenLayout;
    this.bloodOxygenManualMeasuring = bloodOxygenManualMeasuring;
    this.bloodOxygenNum = bloodOxygenNum;
    this.bloodOxygenStatus = bloodOxygenStatus;
    this.bloodOxygenTime = bloodOxygenTime;
    this.bloodOxygenTitle = bloodOxygenTitle;
    this.bloodOxygenUnit = bloodOxygenUnit;
    this.emptyTv = emptyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the value returned is the
    // layout's own root rather than the parent. The parent still supplies layout params.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.health_blood_oxygen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthBloodOxygenBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // Ids are checked in this order, so only the first absent one is reported: with
    // bloodOxygenHint and emptyTv both missing, the message names bloodOxygenHint.
    missingId: {
      id = R.id.bloodOxygenChartView;
      // The result type is inferred from the variable, so a view under this id of another class
      // fails with ClassCastException rather than reaching the null check.
      DotChartView bloodOxygenChartView = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenChartView == null) {
        break missingId;
      }

      id = R.id.bloodOxygenHint;
      TextView bloodOxygenHint = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenHint == null) {
        break missingId;
      }

      // No lookup is made here: the root itself is this field. Because the cast comes after two
      // lookups, a missing chart or hint id is reported before a non-ConstraintLayout root can
      // fail the cast.
      ConstraintLayout bloodOxygenLayout = (ConstraintLayout) rootView;

      id = R.id.bloodOxygenManualMeasuring;
      TextView bloodOxygenManualMeasuring = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenManualMeasuring == null) {
        break missingId;
      }

      id = R.id.bloodOxygenNum;
      TextView bloodOxygenNum = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenNum == null) {
        break missingId;
      }

      id = R.id.bloodOxygenStatus;
      TextView bloodOxygenStatus = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenStatus == null) {
        break missingId;
      }

      id = R.id.bloodOxygenTime;
      TextView bloodOxygenTime = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenTime == null) {
        break missingId;
      }

      id = R.id.bloodOxygenTitle;
      TextView bloodOxygenTitle = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenTitle == null) {
        break missingId;
      }

      id = R.id.bloodOxygenUnit;
      TextView bloodOxygenUnit = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenUnit == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      return new HealthBloodOxygenBinding((ConstraintLayout) rootView, bloodOxygenChartView,
          bloodOxygenHint, bloodOxygenLayout, bloodOxygenManualMeasuring, bloodOxygenNum,
          bloodOxygenStatus, bloodOxygenTime, bloodOxygenTitle, bloodOxygenUnit, emptyTv);
    }
    // getResourceName returns the package:type/entry form, so a missing bloodOxygenNum produces a
    // message ending in id/bloodOxygenNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
