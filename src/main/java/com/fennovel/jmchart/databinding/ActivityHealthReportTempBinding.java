/*
 * Turns an inflated layout into a holder of eighteen typed child views, each looked up once by
 * resource id so callers reach them as final fields. Both inflate overloads read the same layout
 * resource and hand its root to bind, which is the only path to the private constructor. bind
 * resolves the views in a fixed order and stops with a NullPointerException naming the first id it
 * cannot find, so an instance that exists never holds a null view. The root must be a
 * ConstraintLayout, because bind casts it before construction.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.jmchart.R;
import com.fennovel.jmchart.widget.OxyProgressView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot; an instance holds
 * only view references and keeps no other state.
 */
public final class ActivityHealthReportTempBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; typed as ConstraintLayout because bind casts
   * the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTempProgress;

  @NonNull
  public final AppCompatTextView ivTemp;

  @NonNull
  public final OxyProgressView tempProgress;

  @NonNull
  public final AppCompatTextView tvAverageSleepTemp;

  @NonNull
  public final AppCompatTextView tvAverageSleepTempUnit;

  @NonNull
  public final AppCompatTextView tvChangeTemp;

  @NonNull
  public final AppCompatTextView tvChangeTempDescribe;

  @NonNull
  public final AppCompatTextView tvChangeTempUnit;

  @NonNull
  public final AppCompatTextView tvMaxTemp;

  @NonNull
  public final AppCompatTextView tvMaxTempDescribe;

  @NonNull
  public final AppCompatTextView tvMaxTempUnit;

  @NonNull
  public final AppCompatTextView tvMinTemp;

  @NonNull
  public final AppCompatTextView tvMinTempDescribe;

  @NonNull
  public final AppCompatTextView tvMinTempUnit;

  @NonNull
  public final AppCompatTextView tvTemp;

  @NonNull
  public final AppCompatTextView tvTempStatus;

  @NonNull
  public final AppCompatTextView tvTempSuggest;

  @NonNull
  public final AppCompatTextView tvtempChangeTip;

  /**
   * Private so that bind, which checks every view first, is the only way to build an instance; the
   * parameters come in the same order as the field declarations.
   */
  private ActivityHealthReportTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTempProgress, @NonNull AppCompatTextView ivTemp,
      @NonNull OxyProgressView tempProgress, @NonNull AppCompatTextView tvAverageSleepTemp,
      @NonNull AppCompatTextView tvAverageSleepTempUnit, @NonNull AppCompatTextView tvChangeTemp,
      @NonNull AppCompatTextView tvChangeTempDescribe, @NonNull AppCompatTextView tvChangeTempUnit,
      @NonNull AppCompatTextView tvMaxTemp, @NonNull AppCompatTextView tvMaxTempDescribe,
      @NonNull AppCompatTextView tvMaxTempUnit, @NonNull AppCompatTextView tvMinTemp,
      @NonNull AppCompatTextView tvMinTempDescribe, @NonNull AppCompatTextView tvMinTempUnit,
      @NonNull AppCompatTextView tvTemp, @NonNull AppCompatTextView tvTempStatus,
      @NonNull AppCompatTextView tvTempSuggest, @NonNull AppCompatTextView tvtempChangeTip) {
    this.rootView = rootView;
    this.flTempProgress = flTempProgress;
    this.ivTemp = ivTemp;
    this.tempProgress = tempProgress;
    this.tvAverageSleepTemp = tvAverageSleepTemp;
    this.tvAverageSleepTempUnit = tvAverageSleepTempUnit;
    this.tvChangeTemp = tvChangeTemp;
    this.tvChangeTempDescribe = tvChangeTempDescribe;
    this.tvChangeTempUnit = tvChangeTempUnit;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMaxTempDescribe = tvMaxTempDescribe;
    this.tvMaxTempUnit = tvMaxTempUnit;
    this.tvMinTemp = tvMinTemp;
    this.tvMinTempDescribe = tvMinTempDescribe;
    this.tvMinTempUnit = tvMinTempUnit;
    this.tvTemp = tvTemp;
    this.tvTempStatus = tvTempStatus;
    this.tvTempSuggest = tvTempSuggest;
    this.tvtempChangeTip = tvtempChangeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the view is left detached; same as inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityHealthReportTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthReportTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build layout parameters; if the inflater
    // attached the view itself it would return parent instead of the layout root, and bind would
    // be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_health_report_temp, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores the id it is about to search for, so when a lookup fails the id of
   * that view is still in id after the block is left.
   */
  @NonNull
  public static ActivityHealthReportTempBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.flTempProgress;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself; a root that is not a ViewGroup makes this first lookup fail.
      FrameLayout flTempProgress = ViewBindings.findChildViewById(rootView, id);
      if (flTempProgress == null) {
        break missingId;
      }

      id = R.id.ivTemp;
      AppCompatTextView ivTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp == null) {
        break missingId;
      }

      id = R.id.tempProgress;
      OxyProgressView tempProgress = ViewBindings.findChildViewById(rootView, id);
      if (tempProgress == null) {
        break missingId;
      }

      id = R.id.tvAverageSleepTemp;
      AppCompatTextView tvAverageSleepTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSleepTemp == null) {
        break missingId;
      }

      id = R.id.tvAverageSleepTempUnit;
      AppCompatTextView tvAverageSleepTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSleepTempUnit == null) {
        break missingId;
      }

      id = R.id.tvChangeTemp;
      AppCompatTextView tvChangeTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTemp == null) {
        break missingId;
      }

      id = R.id.tvChangeTempDescribe;
      AppCompatTextView tvChangeTempDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTempDescribe == null) {
        break missingId;
      }

      id = R.id.tvChangeTempUnit;
      AppCompatTextView tvChangeTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTempUnit == null) {
        break missingId;
      }

      // Example: if the layout lacks tvMaxTemp, the eight lookups before it succeed, id is left
      // holding R.id.tvMaxTemp, and the thrown message carries that id's resource name.
      id = R.id.tvMaxTemp;
      AppCompatTextView tvMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemp == null) {
        break missingId;
      }

      id = R.id.tvMaxTempDescribe;
      AppCompatTextView tvMaxTempDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTempDescribe == null) {
        break missingId;
      }

      id = R.id.tvMaxTempUnit;
      AppCompatTextView tvMaxTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTempUnit == null) {
        break missingId;
      }

      id = R.id.tvMinTemp;
      AppCompatTextView tvMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemp == null) {
        break missingId;
      }

      id = R.id.tvMinTempDescribe;
      AppCompatTextView tvMinTempDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTempDescribe == null) {
        break missingId;
      }

      id = R.id.tvMinTempUnit;
      AppCompatTextView tvMinTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTempUnit == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      AppCompatTextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tvTempStatus;
      AppCompatTextView tvTempStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTempStatus == null) {
        break missingId;
      }

      id = R.id.tvTempSuggest;
      AppCompatTextView tvTempSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvTempSuggest == null) {
        break missingId;
      }

      id = R.id.tvtempChangeTip;
      AppCompatTextView tvtempChangeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvtempChangeTip == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the root is some other view type.
      return new ActivityHealthReportTempBinding((ConstraintLayout) rootView, flTempProgress, ivTemp,
          tempProgress, tvAverageSleepTemp, tvAverageSleepTempUnit, tvChangeTemp,
          tvChangeTempDescribe, tvChangeTempUnit, tvMaxTemp, tvMaxTempDescribe, tvMaxTempUnit,
          tvMinTemp, tvMinTempDescribe, tvMinTempUnit, tvTemp, tvTempStatus, tvTempSuggest,
          tvtempChangeTip);
    }
    // Runs only after a break; getResourceName turns the int id into a readable resource name and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a view this class needs therefore surfaces as a NullPointerException
    // from bind rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
