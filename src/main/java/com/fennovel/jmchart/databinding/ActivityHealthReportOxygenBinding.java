/*
 * Gives typed access to the views of the oxygen report layout. inflate builds the view tree,
 * optionally adds it to a parent, and hands the root to bind. bind resolves nineteen children by
 * id in a fixed order and builds the binding only if all are found. Otherwise it throws, naming
 * the first missing id. Unlike the heart-rate binding, the root is not stored as a child field and
 * is cast only at the final constructor call.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.jmchart.R;
import com.fennovel.jmchart.widget.OxyProgressView;

public final class ActivityHealthReportOxygenBinding implements ViewBinding {
  /**
   * This is the only place the root is kept; it is not looked up by id, and it is reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOxyAverage;

  @NonNull
  public final FrameLayout flOxygenProgress;

  @NonNull
  public final ImageView ivOxyProgress;

  @NonNull
  public final AppCompatTextView ivOxygen;

  /**
   * Typed as the app's OxyProgressView, so the layout must hold that class at this id; any other
   * view there throws ClassCastException during bind.
   */
  @NonNull
  public final OxyProgressView oxygenProgress;

  @NonNull
  public final AppCompatTextView tvMaxOxygen;

  @NonNull
  public final AppCompatTextView tvMaxOxygenDescribe;

  @NonNull
  public final AppCompatTextView tvMaxOxygenUnit;

  @NonNull
  public final AppCompatTextView tvMinOxygen;

  @NonNull
  public final AppCompatTextView tvMinOxygenDescribe;

  @NonNull
  public final AppCompatTextView tvMinOxygenUnit;

  @NonNull
  public final AppCompatTextView tvOxyProgress;

  @NonNull
  public final AppCompatTextView tvOxyStatus;

  @NonNull
  public final AppCompatTextView tvOxySuggest;

  @NonNull
  public final AppCompatTextView tvOxygen;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View viewOxy;

  /**
   * Private; bind calls it only after every lookup has succeeded, so no field is ever null.
   */
  private ActivityHealthReportOxygenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOxyAverage, @NonNull FrameLayout flOxygenProgress,
      @NonNull ImageView ivOxyProgress, @NonNull AppCompatTextView ivOxygen,
      @NonNull OxyProgressView oxygenProgress, @NonNull AppCompatTextView tvMaxOxygen,
      @NonNull AppCompatTextView tvMaxOxygenDescribe, @NonNull AppCompatTextView tvMaxOxygenUnit,
      @NonNull AppCompatTextView tvMinOxygen, @NonNull AppCompatTextView tvMinOxygenDescribe,
      @NonNull AppCompatTextView tvMinOxygenUnit, @NonNull AppCompatTextView tvOxyProgress,
      @NonNull AppCompatTextView tvOxyStatus, @NonNull AppCompatTextView tvOxySuggest,
      @NonNull AppCompatTextView tvOxygen, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull View viewOxy) {
    this.rootView = rootView;
    this.clOxyAverage = clOxyAverage;
    this.flOxygenProgress = flOxygenProgress;
    this.ivOxyProgress = ivOxyProgress;
    this.ivOxygen = ivOxygen;
    this.oxygenProgress = oxygenProgress;
    this.tvMaxOxygen = tvMaxOxygen;
    this.tvMaxOxygenDescribe = tvMaxOxygenDescribe;
    this.tvMaxOxygenUnit = tvMaxOxygenUnit;
    this.tvMinOxygen = tvMinOxygen;
    this.tvMinOxygenDescribe = tvMinOxygenDescribe;
    this.tvMinOxygenUnit = tvMinOxygenUnit;
    this.tvOxyProgress = tvOxyProgress;
    this.tvOxyStatus = tvOxyStatus;
    this.tvOxySuggest = tvOxySuggest;
    this.tvOxygen = tvOxygen;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewOxy = viewOxy;
  }

  /**
   * Returns the ConstraintLayout passed to bind, which contains every field's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthReportOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it.
   */
  @NonNull
  public static ActivityHealthReportOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_health_report_oxygen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing child leaves the root attached to the parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * The root's type is not checked until the constructor call, so a root that is not a
   * ConstraintLayout fails with ClassCastException only after all lookups pass; a missing child
   * reports NullPointerException first.
   */
  @NonNull
  public static ActivityHealthReportOxygenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it for the exception.
    int id;
    missingId: {
      id = R.id.clOxyAverage;
      // findChildViewById searches beneath rootView, and the variable's declared type fixes the
      // cast, so a view of another class here throws ClassCastException instead of counting as
      // missing.
      ConstraintLayout clOxyAverage = ViewBindings.findChildViewById(rootView, id);
      if (clOxyAverage == null) {
        break missingId;
      }

      id = R.id.flOxygenProgress;
      FrameLayout flOxygenProgress = ViewBindings.findChildViewById(rootView, id);
      if (flOxygenProgress == null) {
        break missingId;
      }

      id = R.id.ivOxyProgress;
      ImageView ivOxyProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivOxyProgress == null) {
        break missingId;
      }

      id = R.id.ivOxygen;
      AppCompatTextView ivOxygen = ViewBindings.findChildViewById(rootView, id);
      if (ivOxygen == null) {
        break missingId;
      }

      id = R.id.oxygenProgress;
      // Example: with oxygenProgress absent and the four views before it present, id holds
      // R.id.oxygenProgress at the break, the message names it, and later ids are never checked.
      OxyProgressView oxygenProgress = ViewBindings.findChildViewById(rootView, id);
      if (oxygenProgress == null) {
        break missingId;
      }

      id = R.id.tvMaxOxygen;
      AppCompatTextView tvMaxOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxOxygen == null) {
        break missingId;
      }

      id = R.id.tvMaxOxygenDescribe;
      AppCompatTextView tvMaxOxygenDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxOxygenDescribe == null) {
        break missingId;
      }

      id = R.id.tvMaxOxygenUnit;
      AppCompatTextView tvMaxOxygenUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxOxygenUnit == null) {
        break missingId;
      }

      id = R.id.tvMinOxygen;
      AppCompatTextView tvMinOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOxygen == null) {
        break missingId;
      }

      id = R.id.tvMinOxygenDescribe;
      AppCompatTextView tvMinOxygenDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOxygenDescribe == null) {
        break missingId;
      }

      id = R.id.tvMinOxygenUnit;
      AppCompatTextView tvMinOxygenUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOxygenUnit == null) {
        break missingId;
      }

      id = R.id.tvOxyProgress;
      AppCompatTextView tvOxyProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvOxyProgress == null) {
        break missingId;
      }

      id = R.id.tvOxyStatus;
      AppCompatTextView tvOxyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOxyStatus == null) {
        break missingId;
      }

      id = R.id.tvOxySuggest;
      AppCompatTextView tvOxySuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvOxySuggest == null) {
        break missingId;
      }

      id = R.id.tvOxygen;
      AppCompatTextView tvOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvOxygen == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.viewOxy;
      View viewOxy = ViewBindings.findChildViewById(rootView, id);
      if (viewOxy == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the cast of rootView here is the
      // first check of its type.
      return new ActivityHealthReportOxygenBinding((ConstraintLayout) rootView, clOxyAverage,
          flOxygenProgress, ivOxyProgress, ivOxygen, oxygenProgress, tvMaxOxygen,
          tvMaxOxygenDescribe, tvMaxOxygenUnit, tvMinOxygen, tvMinOxygenDescribe, tvMinOxygenUnit,
          tvOxyProgress, tvOxyStatus, tvOxySuggest, tvOxygen, view2, view3, view4, viewOxy);
    }
    // id still holds the value assigned just before the failed lookup; getResourceName expands it
    // to package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
