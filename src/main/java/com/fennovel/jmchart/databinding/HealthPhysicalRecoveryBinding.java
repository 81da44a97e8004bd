/*
 * Binds the health_physical_recovery layout, the largest of these bindings, to typed view
 * references. inflate builds the tree from R.layout.health_physical_recovery and sends the root to
 * bind, attaching it to a parent only when asked. bind performs twenty-four child lookups in a
 * fixed sequence and takes the root itself as clPhysicalRecovery. It passes all of them to the
 * private constructor only when every lookup succeeded. The first absent id stops the sequence,
 * and a NullPointerException is thrown with that id's resource name.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.jmchart.R;
import com.fennovel.jmchart.widget.ArcProgressView;

public final class HealthPhysicalRecoveryBinding implements ViewBinding {
  /**
   * Holds the same object as clPhysicalRecovery, since bind passes the cast root for both this and
   * that field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other LinearLayout fields, this is resolved by id under the root, so the layout must
   * give it that class or a subclass.
   */
  @NonNull
  public final LinearLayout activityDistanceLayout;

  @NonNull
  public final ArcProgressView arcPV;

  @NonNull
  public final TextView calorieStepEmpty;

  @NonNull
  public final TextView calorieStepHint;

  @NonNull
  public final TextView calorieStepNum;

  @NonNull
  public final LinearLayout caloriesLayout;

  /**
   * This field is the root view itself rather than a child found by id.
   */
  @NonNull
  public final ConstraintLayout clPhysicalRecovery;

  @NonNull
  public final TextView distanceStepEmpty;

  @NonNull
  public final TextView distanceStepHint;

  @NonNull
  public final TextView distanceStepNum;

  @NonNull
  public final TextView distanceUnit;

  @NonNull
  public final TextView healthFenTv;

  @NonNull
  public final LinearLayout healthScoring;

  /**
   * The declared type is AppCompatTextView, so a plain TextView under healthTips would fail the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView healthTips;

  @NonNull
  public final LinearLayout physicalRecoveryAddLayout;

  /**
   * The view under physicalRecoveryBody must be an AppCompatImageView or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final AppCompatImageView physicalRecoveryBody;

  @NonNull
  public final TextView physicalRecoveryTime;

  @NonNull
  public final TextView physicalRecoveryTitle;

  @NonNull
  public final TextView sleepDivideHour;

  @NonNull
  public final TextView sleepDivideUnit;

  @NonNull
  public final LinearLayout sleepDurationLayout;

  @NonNull
  public final TextView sleepEmptyTv;

  @NonNull
  public final TextView sleepHint;

  @NonNull
  public final TextView sleepHour;

  @NonNull
  public final TextView sleepHourUnit;

  /**
   * The constructor takes twenty-six views. Sixteen are TextViews and five are LinearLayouts, so
   * the positional call at the end of bind is easy to misorder without any compile error. Keep it
   * aligned with this parameter list when adding or removing a view.
   */
  private HealthPhysicalRecoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activityDistanceLayout, @NonNull ArcProgressView arcPV,
      @NonNull TextView calorieStepEmpty, @NonNull TextView calorieStepHint,
      @NonNull TextView calorieStepNum, @NonNull LinearLayout caloriesLayout,
      @NonNull ConstraintLayout clPhysicalRecovery, @NonNull TextView distanceStepEmpty,
      @NonNull TextView distanceStepHint, @NonNull TextView distanceStepNum,
      @NonNull TextView distanceUnit, @NonNull TextView healthFenTv,
      @NonNull LinearLayout healthScoring, @NonNull AppCompatTextView healthTips,
      @NonNull LinearLayout physicalRecoveryAddLayout,
      @NonNull AppCompatImageView physicalRecoveryBody, @NonNull TextView physicalRecoveryTime,
      @NonNull TextView physicalRecoveryTitle, @NonNull TextView sleepDivideHour,
      @NonNull TextView sleepDivideUnit, @NonNull LinearLayout sleepDurationLayout,
      @NonNull TextView sleepEmptyTv, @NonNull TextView sleepHint, @NonNull TextView sleepHour,
      @NonNull TextView sleepHourUnit) {
    // Each assignment copies a reference that bind already checked for null, which is what lets
    // the fields carry @NonNull.
    this.rootView = rootView;
    this.activityDistanceLayout = activityDistanceLayout;
    this.arcPV = arcPV;
    this.calorieStepEmpty = calorieStepEmpty;
    this.calorieStepHint = calorieStepHint;
    this.calorieStepNum = calorieStepNum;
    this.caloriesLayout = caloriesLayout;
    this.clPhysicalRecovery = clPhysicalRecovery;
    this.distanceStepEmpty = distanceStepEmpty;
    this.distanceStepHint = distanceStepHint;
    this.distanceStepNum = distanceStepNum;
    this.distanceUnit = distanceUnit;
    this.healthFenTv = healthFenTv;
    this.healthScoring = healthScoring;
    this.healthTips = healthTips;
    this.physicalRecoveryAddLayout = physicalRecoveryAddLayout;
    this.physicalRecoveryBody = physicalRecoveryBody;
    this.physicalRecoveryTime = physicalRecoveryTime;
    this.physicalRecoveryTitle = physicalRecoveryTitle;
    this.sleepDivideHour = sleepDivideHour;
    this.sleepDivideUnit = sleepDivideUnit;
    this.sleepDurationLayout = sleepDurationLayout;
    this.sleepEmptyTv = sleepEmptyTv;
    this.sleepHint = sleepHint;
    this.sleepHour = sleepHour;
    this.sleepHourUnit = sleepHourUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthPhysicalRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthPhysicalRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but inflation never attaches, so the returned root is the
    // layout's own ConstraintLayout. addView needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.health_physical_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding goes through the same path as external callers of bind, so a tree that lacks an id
    // fails the same way either way.
    return bind(root);
  }

  @NonNull
  public static HealthPhysicalRecoveryBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // Lookups follow the order below, so only the earliest missing id is ever reported. For
    // example, with calorieStepNum and sleepHint both absent, the message names calorieStepNum,
    // and sleepHint surfaces only after the first is restored.
    missingId: {
      id = R.id.activityDistanceLayout;
      LinearLayout activityDistanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityDistanceLayout == null) {
        break missingId;
      }

      id = R.id.arcPV;
      // The variable's type drives the inferred cast, so a view of another class under arcPV
      // throws ClassCastException before the null check.
      ArcProgressView arcPV = ViewBindings.findChildViewById(rootView, id);
      if (arcPV == null) {
        break missingId;
      }

      id = R.id.calorieStepEmpty;
      TextView calorieStepEmpty = ViewBindings.findChildViewById(rootView, id);
      if (calorieStepEmpty == null) {
        break missingId;
      }

      id = R.id.calorieStepHint;
      TextView calorieStepHint = ViewBindings.findChildViewById(rootView, id);
      if (calorieStepHint == null) {
        break missingId;
      }

      id = R.id.calorieStepNum;
      TextView calorieStepNum = ViewBindings.findChildViewById(rootView, id);
      if (calorieStepNum == null) {
        break missingId;
      }

      id = R.id.caloriesLayout;
      LinearLayout caloriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (caloriesLayout == null) {
        break missingId;
      }

      // Six lookups run before this cast. A missing activityDistanceLayout is therefore reported
      // as a missing view even when the root is not a ConstraintLayout, while a complete set of
      // those six ids with a wrong root type ends in ClassCastException.
      ConstraintLayout clPhysicalRecovery = (ConstraintLayout) rootView;

      id = R.id.distanceStepEmpty;
      TextView distanceStepEmpty = ViewBindings.findChildViewById(rootView, id);
      if (distanceStepEmpty == null) {
        break missingId;
      }

      id = R.id.distanceStepHint;
      TextView distanceStepHint = ViewBindings.findChildViewById(rootView, id);
      if (distanceStepHint == null) {
        break missingId;
      }

      id = R.id.distanceStepNum;
      TextView distanceStepNum = ViewBindings.findChildViewById(rootView, id);
      if (distanceStepNum == null) {
        break missingId;
      }

      id = R.id.distanceUnit;
      TextView distanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (distanceUnit == null) {
        break missingId;
      }

      id = R.id.healthFenTv;
      TextView healthFenTv = ViewBindings.findChildViewById(rootView, id);
      if (healthFenTv == null) {
        break missingId;
      }

      id = R.id.healthScoring;
      LinearLayout healthScoring = ViewBindings.findChildViewById(rootView, id);
      if (healthScoring == null) {
        break missingId;
      }

      id = R.id.healthTips;
      AppCompatTextView healthTips = ViewBindings.findChildViewById(rootView, id);
      if (healthTips == null) {
        break missingId;
      }

      id = R.id.physicalRecoveryAddLayout;
      LinearLayout physicalRecoveryAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (physicalRecoveryAddLayout == null) {
        break missingId;
      }

      id = R.id.physicalRecoveryBody;
      AppCompatImageView physicalRecoveryBody = ViewBindings.findChildViewById(rootView, id);
      if (physicalRecoveryBody == null) {
        break missingId;
      }

      id = R.id.physicalRecoveryTime;
      TextView physicalRecoveryTime = ViewBindings.findChildViewById(rootView, id);
      if (physicalRecoveryTime == null) {
        break missingId;
      }

      id = R.id.physicalRecoveryTitle;
      TextView physicalRecoveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (physicalRecoveryTitle == null) {
        break missingId;
      }

      id = R.id.sleepDivideHour;
      TextView sleepDivideHour = ViewBindings.findChildViewById(rootView, id);
      if (sleepDivideHour == null) {
        break missingId;
      }

      id = R.id.sleepDivideUnit;
      TextView sleepDivideUnit = ViewBindings.findChildViewById(rootView, id);
      if (sleepDivideUnit == null) {
        break missingId;
      }

      id = R.id.sleepDurationLayout;
      LinearLayout sleepDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepDurationLayout == null) {
        break missingId;
      }

      id = R.id.sleepEmptyTv;
      TextView sleepEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepEmptyTv == null) {
        break missingId;
      }

      id = R.id.sleepHint;
      TextView sleepHint = ViewBindings.findChildViewById(rootView, id);
      if (sleepHint == null) {
        break missingId;
      }

      id = R.id.sleepHour;
      TextView sleepHour = ViewBindings.findChildViewById(rootView, id);
      if (sleepHour == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor below means all twenty-four children
      // were found with the expected types.
      id = R.id.sleepHourUnit;
      TextView sleepHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (sleepHourUnit == null) {
        break missingId;
      }

      return new HealthPhysicalRecoveryBinding((ConstraintLayout) rootView,
          activityDistanceLayout, arcPV, calorieStepEmpty, calorieStepHint, calorieStepNum,
          caloriesLayout, clPhysicalRecovery, distanceStepEmpty, distanceStepHint,
          distanceStepNum, distanceUnit, healthFenTv, healthScoring, healthTips,
          physicalRecoveryAddLayout, physicalRecoveryBody, physicalRecoveryTime,
          physicalRecoveryTitle, sleepDivideHour, sleepDivideUnit, sleepDurationLayout,
          sleepEmptyTv, sleepHint, sleepHour, sleepHourUnit);
    }
    // The name has the package:id/entry form, so a missing sleepHourUnit yields a message ending
    // in id/sleepHourUnit.
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat joins the fixed prefix and the resource name. The exception replaces any
    // partially filled binding, since nothing was constructed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
