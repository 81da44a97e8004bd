/*
 * Binds the health_step layout so step screens get its HistogramView and text views without their
 * own id lookups. inflate builds the view tree and passes the root to bind. bind collects six
 * required children plus the root into final fields. The search runs in declaration order and
 * stops at the first absent id, which is reported in a NullPointerException. Otherwise every field
 * is set and non-null.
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
import com.fennovel.jmchart.widget.HistogramView;

public final class HealthStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTv;

  /**
   * Refers to the same ConstraintLayout that getRoot returns. bind takes it from the root instead
   * of searching, since the lookup only covers the root's descendants.
   */
  @NonNull
  public final ConstraintLayout stepLayout;

  @NonNull
  public final TextView stepTime;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final HistogramView stepView;

  @NonNull
  public final TextView todayStepHint;

  @NonNull
  public final TextView todayStepNum;

  @NonNull
  public final TextView todayStepUnit;

  /**
   * Reached only from bind after all lookups succeed, so it performs no checks of its own.
   */
  private HealthStepBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyTv,
      @NonNull ConstraintLayout stepLayout, @NonNull TextView stepTime, @NonNull TextView stepTitle,
      @NonNull HistogramView stepView, @NonNull TextView todayStepHint,
      @NonNull TextView todayStepNum, @NonNull TextView todayStepUnit) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.stepLayout = stepLayout;
    this.stepTime = stepTime;
    this.stepTitle = stepTitle;
    this.stepView = stepView;
    this.todayStepHint = todayStepHint;
    this.todayStepNum = todayStepNum;
    this.todayStepUnit = todayStepUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no LayoutParams are created for the root, and the caller is responsible for
    // attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root, which bind needs.
    // When attachToParent is true, the next line attaches the root, and the caller must then
    // supply a non-null parent.
    View root = inflater.inflate(R.layout.health_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if todayStepNum is absent, emptyTv through todayStepHint are found and id is
    // left at R.id.todayStepNum. The break skips the return and the exception names that view.
    // todayStepUnit is never looked up.
    missingId: {
      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      // This cast runs only after emptyTv has been found. A root of another type therefore throws
      // a ClassCastException here only when emptyTv exists; otherwise the missing-view error comes
      // first.
      ConstraintLayout stepLayout = (ConstraintLayout) rootView;

      id = R.id.stepTime;
      TextView stepTime = ViewBindings.findChildViewById(rootView, id);
      if (stepTime == null) {
        break missingId;
      }

      id = R.id.stepTitle;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.stepView;
      HistogramView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.todayStepHint;
      TextView todayStepHint = ViewBindings.findChildViewById(rootView, id);
      if (todayStepHint == null) {
        break missingId;
      }

      id = R.id.todayStepNum;
      TextView todayStepNum = ViewBindings.findChildViewById(rootView, id);
      if (todayStepNum == null) {
        break missingId;
      }

      id = R.id.todayStepUnit;
      TextView todayStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (todayStepUnit == null) {
        break missingId;
      }

      return new HealthStepBinding((ConstraintLayout) rootView, emptyTv, stepLayout, stepTime,
          stepTitle, stepView, todayStepHint, todayStepNum, todayStepUnit);
    }
    // The resource name, not the integer id, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
