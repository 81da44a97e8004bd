/*
 * Exposes the views of the activity_movement_setting layout as final public fields and offers
 * inflate and bind factories built on ViewDataBinding. The non-deprecated overloads supply
 * DataBindingUtil's default component and forward to the deprecated Object-typed ones. Only those
 * overloads call inflateInternal or bind with R.layout.activity_movement_setting. A subclass fills
 * every field once through the protected constructor, so screen code reads its views straight from
 * these fields.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.smartframe.widget.JMTitleBar;

/**
 * Declares no variables or setters, so this binding carries only view references.
 */
public abstract class ActivityMovementSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEverydayDistanceGoal;

  @NonNull
  public final ConstraintLayout clKcalGoal;

  @NonNull
  public final ConstraintLayout clStepNumberGoal;

  @NonNull
  public final AppCompatImageView ivDistanceAdd;

  @NonNull
  public final AppCompatImageView ivDistanceDecrease;

  @NonNull
  public final AppCompatImageView ivKcalAdd;

  @NonNull
  public final AppCompatImageView ivKcalDecrease;

  @NonNull
  public final AppCompatImageView ivStepNumberAdd;

  @NonNull
  public final AppCompatImageView ivStepNumberDecrease;

  /**
   * The title bar has the same JMTitleBar type as the one in the proceed screen binding.
   */
  @NonNull
  public final JMTitleBar jmTitleBar;

  @NonNull
  public final AppCompatTextView tvCustomGoal;

  @NonNull
  public final AppCompatTextView tvCustomGoalOption;

  @NonNull
  public final AppCompatTextView tvDistanceGoal;

  @NonNull
  public final AppCompatTextView tvEverydayDistance;

  @NonNull
  public final AppCompatTextView tvEverydayKcal;

  @NonNull
  public final AppCompatTextView tvEverydayStepNumber;

  @NonNull
  public final AppCompatTextView tvKcalGoal;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvStepNumberGoal;

  /**
   * The arguments follow the field order. If a view's class in the layout stops matching its
   * declared type here, the subclass's cast fails with ClassCastException when the binding is
   * built.
   */
  protected ActivityMovementSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEverydayDistanceGoal, ConstraintLayout clKcalGoal, ConstraintLayout clStepNumberGoal,
      AppCompatImageView ivDistanceAdd, AppCompatImageView ivDistanceDecrease, AppCompatImageView ivKcalAdd,
      AppCompatImageView ivKcalDecrease, AppCompatImageView ivStepNumberAdd,
      AppCompatImageView ivStepNumberDecrease, JMTitleBar jmTitleBar, AppCompatTextView tvCustomGoal,
      AppCompatTextView tvCustomGoalOption, AppCompatTextView tvDistanceGoal,
      AppCompatTextView tvEverydayDistance, AppCompatTextView tvEverydayKcal,
      AppCompatTextView tvEverydayStepNumber, AppCompatTextView tvKcalGoal, AppCompatTextView tvSave,
      AppCompatTextView tvStepNumberGoal) {
    // ViewDataBinding keeps the component and the root; the subclass passes 0 for
    // _localFieldCount, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.clEverydayDistanceGoal = clEverydayDistanceGoal;
    this.clKcalGoal = clKcalGoal;
    this.clStepNumberGoal = clStepNumberGoal;
    this.ivDistanceAdd = ivDistanceAdd;
    this.ivDistanceDecrease = ivDistanceDecrease;
    this.ivKcalAdd = ivKcalAdd;
    this.ivKcalDecrease = ivKcalDecrease;
    this.ivStepNumberAdd = ivStepNumberAdd;
    this.ivStepNumberDecrease = ivStepNumberDecrease;
    this.jmTitleBar = jmTitleBar;
    this.tvCustomGoal = tvCustomGoal;
    this.tvCustomGoalOption = tvCustomGoalOption;
    this.tvDistanceGoal = tvDistanceGoal;
    this.tvEverydayDistance = tvEverydayDistance;
    this.tvEverydayKcal = tvEverydayKcal;
    this.tvEverydayStepNumber = tvEverydayStepNumber;
    this.tvKcalGoal = tvKcalGoal;
    this.tvSave = tvSave;
    this.tvStepNumberGoal = tvStepNumberGoal;
  }

  /**
   * Creates a detached root with no parent; the caller adds it with setContentView or addView.
   */
  @NonNull
  public static ActivityMovementSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns the component set globally through DataBindingUtil, which may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other packageable methods instead when possible.
   */
  @Deprecated
  @NonNull
  public static ActivityMovementSettingBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Both no-parent overloads end here, and inflateInternal inflates activity_movement_setting
    // and returns its binding.
    return (ActivityMovementSettingBinding)ViewDataBinding.<ActivityMovementSettingBinding>inflateInternal(inflater, com.fennovel.jmchart.R.layout.activity_movement_setting, null, false, bindingComponent);
  }

  /**
   * With a parent, the root's layout params come from that parent; the root is attached only when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityMovementSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other packageable methods instead when possible.
   */
  @Deprecated
  @NonNull
  public static ActivityMovementSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // Every parent-aware inflate call reaches this overload with the same layout id.
    return (ActivityMovementSettingBinding)ViewDataBinding.<ActivityMovementSettingBinding>inflateInternal(inflater, com.fennovel.jmchart.R.layout.activity_movement_setting, parent, attachToParent, bindingComponent);
  }

  /**
   * For a view inflated elsewhere from activity_movement_setting; the view should be that layout's
   * root.
   */
  public static ActivityMovementSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other packageable methods instead when possible.
   */
  @Deprecated
  public static ActivityMovementSettingBinding bind(@NonNull View view, Object bindingComponent) {
    // Passing the layout id lets ViewDataBinding map the view's tree for this specific layout.
    return (ActivityMovementSettingBinding)bind(bindingComponent, view, com.fennovel.jmchart.R.layout.activity_movement_setting);
  }
}
