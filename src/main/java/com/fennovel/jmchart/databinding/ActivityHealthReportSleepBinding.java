/*
 * Binds the activity_health_report_sleep layout to typed references for its root and the seventeen
 * views it finds by ID. Both inflate overloads end in bind, which resolves every view and only
 * then calls the private constructor. If a lookup fails, no instance is made and a
 * NullPointerException names the missing ID, so a binding that exists has every field set. The
 * fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.jmchart.R;
import com.fennovel.jmchart.widget.StepProgressView;

public final class ActivityHealthReportSleepBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: its visibility setting applies to the views it references in the
   * layout, so hiding it hides those views together.
   */
  @NonNull
  public final Group groupSleep;

  @NonNull
  public final AppCompatTextView ivSleep;

  @NonNull
  public final StepProgressView sleepProgress;

  @NonNull
  public final AppCompatTextView tvSleep;

  @NonNull
  public final AppCompatTextView tvSleepDurationText;

  @NonNull
  public final AppCompatTextView tvSleepEfficiency;

  @NonNull
  public final AppCompatTextView tvSleepEfficiencyText;

  @NonNull
  public final AppCompatTextView tvSleepEfficiencyUnit;

  @NonNull
  public final AppCompatTextView tvSleepHour;

  @NonNull
  public final AppCompatTextView tvSleepHourText;

  @NonNull
  public final AppCompatTextView tvSleepMinutes;

  @NonNull
  public final AppCompatTextView tvSleepMinutesText;

  @NonNull
  public final AppCompatTextView tvSleepStatus;

  @NonNull
  public final AppCompatTextView tvSleepSuggest;

  @NonNull
  public final AppCompatTextView tvSleepSynthesis;

  @NonNull
  public final AppCompatTextView tvSleepTime;

  @NonNull
  public final AppCompatTextView tvSleepTimeText;

  /**
   * Private, so only bind can build an instance, and only after all seventeen lookups have
   * returned non-null views; the arguments are stored with no further checks.
   */
  private ActivityHealthReportSleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupSleep, @NonNull AppCompatTextView ivSleep,
      @NonNull StepProgressView sleepProgress, @NonNull AppCompatTextView tvSleep,
      @NonNull AppCompatTextView tvSleepDurationText,
      @NonNull AppCompatTextView tvSleepEfficiency,
      @NonNull AppCompatTextView tvSleepEfficiencyText,
      @NonNull AppCompatTextView tvSleepEfficiencyUnit, @NonNull AppCompatTextView tvSleepHour,
      @NonNull AppCompatTextView tvSleepHourText, @NonNull AppCompatTextView tvSleepMinutes,
      @NonNull AppCompatTextView tvSleepMinutesText, @NonNull AppCompatTextView tvSleepStatus,
      @NonNull AppCompatTextView tvSleepSuggest, @NonNull AppCompatTextView tvSleepSynthesis,
      @NonNull AppCompatTextView tvSleepTime, @NonNull AppCompatTextView tvSleepTimeText) {
    this.rootView = rootView;
    this.groupSleep = groupSleep;
    this.ivSleep = ivSleep;
    this.sleepProgress = sleepProgress;
    this.tvSleep = tvSleep;
    this.tvSleepDurationText = tvSleepDurationText;
    this.tvSleepEfficiency = tvSleepEfficiency;
    this.tvSleepEfficiencyText = tvSleepEfficiencyText;
    this.tvSleepEfficiencyUnit = tvSleepEfficiencyUnit;
    this.tvSleepHour = tvSleepHour;
    this.tvSleepHourText = tvSleepHourText;
    this.tvSleepMinutes = tvSleepMinutes;
    this.tvSleepMinutesText = tvSleepMinutesText;
    this.tvSleepStatus = tvSleepStatus;
    this.tvSleepSuggest = tvSleepSuggest;
    this.tvSleepSynthesis = tvSleepSynthesis;
    this.tvSleepTime = tvSleepTime;
    this.tvSleepTimeText = tvSleepTimeText;
  }

  /**
   * Returns the same root object on every call, which lets callers that only know the ViewBinding
   * type reach the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root comes back detached, and the inflater has no parent from which
   * to build layout parameters for it.
   */
  @NonNull
  public static ActivityHealthReportSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthReportSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because LayoutInflater.inflate
    // returns the parent rather than the new root when it attaches; the parent is still passed so
    // the root's layout attributes become parameters suited to it.
    View root = inflater.inflate(R.layout.activity_health_report_sleep, parent, false);
    // Attaching is done by hand here, so a true flag needs a non-null parent; otherwise addView is
    // called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means an inflated layout that lacks a required ID fails the same way as
    // a tree handed in directly.
    return bind(root);
  }

  @NonNull
  public static ActivityHealthReportSleepBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks straight out of this labeled block to the throw below, with id
    // still holding the ID that failed; only a run in which every lookup succeeds reaches the
    // return inside the block.
    missingId: {
      id = R.id.groupSleep;
      Group groupSleep = ViewBindings.findChildViewById(rootView, id);
      if (groupSleep == null) {
        break missingId;
      }

      // Example: if groupSleep is found but ivSleep is not, id has just been set to R.id.ivSleep,
      // the break skips the remaining fifteen lookups, and the message names ivSleep's resource.
      id = R.id.ivSleep;
      AppCompatTextView ivSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivSleep == null) {
        break missingId;
      }

      id = R.id.sleepProgress;
      StepProgressView sleepProgress = ViewBindings.findChildViewById(rootView, id);
      if (sleepProgress == null) {
        break missingId;
      }

      id = R.id.tvSleep;
      AppCompatTextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tvSleepDurationText;
      AppCompatTextView tvSleepDurationText = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDurationText == null) {
        break missingId;
      }

      id = R.id.tvSleepEfficiency;
      AppCompatTextView tvSleepEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepEfficiency == null) {
        break missingId;
      }

      id = R.id.tvSleepEfficiencyText;
      AppCompatTextView tvSleepEfficiencyText = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepEfficiencyText == null) {
        break missingId;
      }

      id = R.id.tvSleepEfficiencyUnit;
      AppCompatTextView tvSleepEfficiencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepEfficiencyUnit == null) {
        break missingId;
      }

      id = R.id.tvSleepHour;
      AppCompatTextView tvSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepHour == null) {
        break missingId;
      }

      id = R.id.tvSleepHourText;
      AppCompatTextView tvSleepHourText = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepHourText == null) {
        break missingId;
      }

      id = R.id.tvSleepMinutes;
      AppCompatTextView tvSleepMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepMinutes == null) {
        break missingId;
      }

      id = R.id.tvSleepMinutesText;
      AppCompatTextView tvSleepMinutesText = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepMinutesText == null) {
        break missingId;
      }

      id = R.id.tvSleepStatus;
      AppCompatTextView tvSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepStatus == null) {
        break missingId;
      }

      id = R.id.tvSleepSuggest;
      AppCompatTextView tvSleepSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepSuggest == null) {
        break missingId;
      }

      id = R.id.tvSleepSynthesis;
      AppCompatTextView tvSleepSynthesis = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepSynthesis == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      AppCompatTextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tvSleepTimeText;
      AppCompatTextView tvSleepTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTimeText == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityHealthReportSleepBinding((ConstraintLayout) rootView, groupSleep, ivSleep,
          sleepProgress, tvSleep, tvSleepDurationText, tvSleepEfficiency, tvSleepEfficiencyText,
          tvSleepEfficiencyUnit, tvSleepHour, tvSleepHourText, tvSleepMinutes, tvSleepMinutesText,
          tvSleepStatus, tvSleepSuggest, tvSleepSynthesis, tvSleepTime, tvSleepTimeText);
    }
    // Converts the numeric ID into its full package:type/entry resource name, using the resources
    // of the view being bound, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
