/*
 * Binds the activity_health_report_step layout to typed references for its root and seventeen
 * child views, sixteen of them AppCompatTextView and one StepProgressView. The inflate overloads
 * build the tree and pass it to bind; callers holding a tree can call bind directly. bind looks up
 * every view before calling the private constructor. Any missing view ends in a
 * NullPointerException naming its ID instead of a partly filled binding. Unlike the sleep binding,
 * this layout has no Group.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.jmchart.R;
import com.fennovel.jmchart.widget.StepProgressView;

public final class ActivityHealthReportStepBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after its cast to ConstraintLayout; getRoot hands back this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ivStep;

  /**
   * Uses the StepProgressView widget class that the sleep binding's sleepProgress also uses.
   */
  @NonNull
  public final StepProgressView stepProgress;

  @NonNull
  public final AppCompatTextView tvExerciseNum;

  @NonNull
  public final AppCompatTextView tvStep;

  @NonNull
  public final AppCompatTextView tvStepExpend;

  @NonNull
  public final AppCompatTextView tvStepExpendText;

  @NonNull
  public final AppCompatTextView tvStepFrequency;

  @NonNull
  public final AppCompatTextView tvStepFrequencyText;

  @NonNull
  public final AppCompatTextView tvStepMinutes;

  @NonNull
  public final AppCompatTextView tvStepMinutesDescribe;

  @NonNull
  public final AppCompatTextView tvStepMinutesText;

  @NonNull
  public final AppCompatTextView tvStepStatus;

  @NonNull
  public final AppCompatTextView tvStepSuggest;

  @NonNull
  public final AppCompatTextView tvStepSynthesis;

  @NonNull
  public final AppCompatTextView tvStepmMovement;

  @NonNull
  public final AppCompatTextView tvStepmMovementDescribe;

  @NonNull
  public final AppCompatTextView tvStepmMovementText;

  /**
   * Only bind calls this, after checking each argument for null, so every public field is non-null
   * for the binding's whole life.
   */
  private ActivityHealthReportStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ivStep, @NonNull StepProgressView stepProgress,
      @NonNull AppCompatTextView tvExerciseNum, @NonNull AppCompatTextView tvStep,
      @NonNull AppCompatTextView tvStepExpend, @NonNull AppCompatTextView tvStepExpendText,
      @NonNull AppCompatTextView tvStepFrequency, @NonNull AppCompatTextView tvStepFrequencyText,
      @NonNull AppCompatTextView tvStepMinutes, @NonNull AppCompatTextView tvStepMinutesDescribe,
      @NonNull AppCompatTextView tvStepMinutesText, @NonNull AppCompatTextView tvStepStatus,
      @NonNull AppCompatTextView tvStepSuggest, @NonNull AppCompatTextView tvStepSynthesis,
      @NonNull AppCompatTextView tvStepmMovement,
      @NonNull AppCompatTextView tvStepmMovementDescribe,
      @NonNull AppCompatTextView tvStepmMovementText) {
    this.rootView = rootView;
    this.ivStep = ivStep;
    this.stepProgress = stepProgress;
    this.tvExerciseNum = tvExerciseNum;
    this.tvStep = tvStep;
    this.tvStepExpend = tvStepExpend;
    this.tvStepExpendText = tvStepExpendText;
    this.tvStepFrequency = tvStepFrequency;
    this.tvStepFrequencyText = tvStepFrequencyText;
    this.tvStepMinutes = tvStepMinutes;
    this.tvStepMinutesDescribe = tvStepMinutesDescribe;
    this.tvStepMinutesText = tvStepMinutesText;
    this.tvStepStatus = tvStepStatus;
    this.tvStepSuggest = tvStepSuggest;
    this.tvStepSynthesis = tvStepSynthesis;
    this.tvStepmMovement = tvStepmMovement;
    this.tvStepmMovementDescribe = tvStepmMovementDescribe;
    this.tvStepmMovementText = tvStepmMovementText;
  }

  /**
   * Returns the stored root, the same object on each call, so the binding can be used through the
   * ViewBinding interface alone.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with a null parent and no attaching; the caller must add the returned
   * root to a hierarchy itself.
   */
  @NonNull
  public static ActivityHealthReportStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthReportStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false whatever the flag says, because an attaching inflate
    // would return the parent instead of this layout's root; passing parent still lets the root's
    // layout attributes be turned into parameters for it.
    View root = inflater.inflate(R.layout.activity_health_report_step, parent, false);
    // The flag is honoured by a manual addView after inflation, which needs a non-null parent
    // whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share bind's checks, so a layout missing a required ID cannot produce a
    // binding.
    return bind(root);
  }

  @NonNull
  public static ActivityHealthReportStepBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The block is left either by the return at its end, which needs every lookup to succeed, or
    // by a break that carries the failing ID in id down to the exception.
    missingId: {
      id = R.id.ivStep;
      AppCompatTextView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.stepProgress;
      StepProgressView stepProgress = ViewBindings.findChildViewById(rootView, id);
      if (stepProgress == null) {
        break missingId;
      }

      // Example: if ivStep and stepProgress are found but tvExerciseNum is not, id equals
      // R.id.tvExerciseNum when the break fires, and the fourteen later lookups never run.
      id = R.id.tvExerciseNum;
      AppCompatTextView tvExerciseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseNum == null) {
        break missingId;
      }

      id = R.id.tvStep;
      AppCompatTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvStepExpend;
      AppCompatTextView tvStepExpend = ViewBindings.findChildViewById(rootView, id);
      if (tvStepExpend == null) {
        break missingId;
      }

      id = R.id.tvStepExpendText;
      AppCompatTextView tvStepExpendText = ViewBindings.findChildViewById(rootView, id);
      if (tvStepExpendText == null) {
        break missingId;
      }

      id = R.id.tvStepFrequency;
      AppCompatTextView tvStepFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvStepFrequency == null) {
        break missingId;
      }

      id = R.id.tvStepFrequencyText;
      AppCompatTextView tvStepFrequencyText = ViewBindings.findChildViewById(rootView, id);
      if (tvStepFrequencyText == null) {
        break missingId;
      }

      id = R.id.tvStepMinutes;
      AppCompatTextView tvStepMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvStepMinutes == null) {
        break missingId;
      }

      id = R.id.tvStepMinutesDescribe;
      AppCompatTextView tvStepMinutesDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvStepMinutesDescribe == null) {
        break missingId;
      }

      id = R.id.tvStepMinutesText;
      AppCompatTextView tvStepMinutesText = ViewBindings.findChildViewById(rootView, id);
      if (tvStepMinutesText == null) {
        break missingId;
      }

      id = R.id.tvStepStatus;
      AppCompatTextView tvStepStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStepStatus == null) {
        break missingId;
      }

      id = R.id.tvStepSuggest;
      AppCompatTextView tvStepSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvStepSuggest == null) {
        break missingId;
      }

      id = R.id.tvStepSynthesis;
      AppCompatTextView tvStepSynthesis = ViewBindings.findChildViewById(rootView, id);
      if (tvStepSynthesis == null) {
        break missingId;
      }

      id = R.id.tvStepmMovement;
      AppCompatTextView tvStepmMovement = ViewBindings.findChildViewById(rootView, id);
      if (tvStepmMovement == null) {
        break missingId;
      }

      id = R.id.tvStepmMovementDescribe;
      AppCompatTextView tvStepmMovementDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvStepmMovementDescribe == null) {
        break missingId;
      }

      id = R.id.tvStepmMovementText;
      AppCompatTextView tvStepmMovementText = ViewBindings.findChildViewById(rootView, id);
      if (tvStepmMovementText == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found; the cast then throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityHealthReportStepBinding((ConstraintLayout) rootView, ivStep, stepProgress,
          tvExerciseNum, tvStep, tvStepExpend, tvStepExpendText, tvStepFrequency,
          tvStepFrequencyText, tvStepMinutes, tvStepMinutesDescribe, tvStepMinutesText,
          tvStepStatus, tvStepSuggest, tvStepSynthesis, tvStepmMovement, tvStepmMovementDescribe,
          tvStepmMovementText);
    }
    // Looks up the resource name for the failing ID through the bound view's own resources, so the
    // error shows a name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field for this layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
