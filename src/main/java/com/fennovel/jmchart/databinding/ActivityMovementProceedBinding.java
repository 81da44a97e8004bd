/*
 * Holds typed references to the views of the activity_movement_proceed layout and creates the
 * binding through ViewDataBinding. Every non-deprecated inflate or bind overload adds
 * DataBindingUtil's default component and passes it to a deprecated Object-typed overload. Those
 * overloads call inflateInternal or bind with R.layout.activity_movement_proceed. A subclass hands
 * each view to the protected constructor, which stores it in a final public field. Callers then
 * read views straight from these fields, and the references never change.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.widget.CountdownProgressView;
import com.fennovel.smartframe.widget.JMTitleBar;

/**
 * Callers work with this abstract type, while a subclass such as
 * ActivityMovementProceedBindingImpl does the view lookup, dirty tracking and rebinding.
 */
public abstract class ActivityMovementProceedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clProceed;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once, so
   * toggling this field acts on that whole set.
   */
  @NonNull
  public final Group gropCountdown;

  @NonNull
  public final Group gropProceed;

  /**
   * A Guideline serves only as an anchor for constraints and draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivImgMotion;

  @NonNull
  public final AppCompatImageView ivProceedBg;

  @NonNull
  public final JMTitleBar jmTitleBar;

  /**
   * Despite its name, this field holds the custom CountdownProgressView, not an Android
   * ProgressBar.
   */
  @NonNull
  public final CountdownProgressView progressBar;

  @NonNull
  public final AppCompatTextView tvCountdown;

  @NonNull
  public final AppCompatTextView tvCountdownText;

  @NonNull
  public final AppCompatTextView tvLongPressEnd;

  /**
   * The three tvProcee fields are image views, not text views, despite the tv prefix.
   */
  @NonNull
  public final AppCompatImageView tvProceePause;

  @NonNull
  public final AppCompatImageView tvProceeStart;

  @NonNull
  public final AppCompatImageView tvProceeStop;

  @NonNull
  public final AppCompatTextView tvProceedDuration;

  @NonNull
  public final AppCompatTextView tvProceedDurationText;

  @NonNull
  public final AppCompatTextView tvProceedHr;

  @NonNull
  public final AppCompatTextView tvProceedHrText;

  @NonNull
  public final AppCompatTextView tvProceedKcal;

  @NonNull
  public final AppCompatTextView tvProceedKcalText;

  @NonNull
  public final AppCompatTextView tvProceedKilometre;

  @NonNull
  public final AppCompatTextView tvProceedSpeed;

  @NonNull
  public final AppCompatTextView tvProceedSpeedText;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observable-field tracking, and the
   * subclass passes 0. The view arguments must follow this exact order, because the subclass
   * matches its array slots to fields by position.
   */
  protected ActivityMovementProceedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clProceed, Group gropCountdown, Group gropProceed, Guideline guideline,
      AppCompatImageView ivImgMotion, AppCompatImageView ivProceedBg, JMTitleBar jmTitleBar,
      CountdownProgressView progressBar, AppCompatTextView tvCountdown, AppCompatTextView tvCountdownText,
      AppCompatTextView tvLongPressEnd, AppCompatImageView tvProceePause, AppCompatImageView tvProceeStart,
      AppCompatImageView tvProceeStop, AppCompatTextView tvProceedDuration,
      AppCompatTextView tvProceedDurationText, AppCompatTextView tvProceedHr, AppCompatTextView tvProceedHrText,
      AppCompatTextView tvProceedKcal, AppCompatTextView tvProceedKcalText, AppCompatTextView tvProceedKilometre,
      AppCompatTextView tvProceedSpeed, AppCompatTextView tvProceedSpeedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProceed = clProceed;
    this.gropCountdown = gropCountdown;
    this.gropProceed = gropProceed;
    this.guideline = guideline;
    this.ivImgMotion = ivImgMotion;
    this.ivProceedBg = ivProceedBg;
    this.jmTitleBar = jmTitleBar;
    this.progressBar = progressBar;
    this.tvCountdown = tvCountdown;
    this.tvCountdownText = tvCountdownText;
    this.tvLongPressEnd = tvLongPressEnd;
    this.tvProceePause = tvProceePause;
    this.tvProceeStart = tvProceeStart;
    this.tvProceeStop = tvProceeStop;
    this.tvProceedDuration = tvProceedDuration;
    this.tvProceedDurationText = tvProceedDurationText;
    this.tvProceedHr = tvProceedHr;
    this.tvProceedHrText = tvProceedHrText;
    this.tvProceedKcal = tvProceedKcal;
    this.tvProceedKcalText = tvProceedKcalText;
    this.tvProceedKilometre = tvProceedKilometre;
    this.tvProceedSpeed = tvProceedSpeed;
    this.tvProceedSpeedText = tvProceedSpeedText;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * parent. The caller must add getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityMovementProceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other packageable methods instead when possible.
   */
  @Deprecated
  @NonNull
  public static ActivityMovementProceedBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Both no-parent overloads end here, with a null parent and false for attach.
    return (ActivityMovementProceedBinding)ViewDataBinding.<ActivityMovementProceedBinding>inflateInternal(inflater, com.fennovel.jmchart.R.layout.activity_movement_proceed, null, false, bindingComponent);
  }

  /**
   * Use this overload when the root must take layout params from a parent; attachToParent decides
   * whether the inflater also adds the root to that parent.
   */
  @NonNull
  public static ActivityMovementProceedBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityMovementProceedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return (ActivityMovementProceedBinding)ViewDataBinding.<ActivityMovementProceedBinding>inflateInternal(inflater, com.fennovel.jmchart.R.layout.activity_movement_proceed, parent, attachToParent, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from activity_movement_proceed and is expected to be
   * that layout's root.
   */
  public static ActivityMovementProceedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other packageable methods instead when possible.
   */
  @Deprecated
  public static ActivityMovementProceedBinding bind(@NonNull View view, Object bindingComponent) {
    // The layout id tells ViewDataBinding which layout to map the view against.
    return (ActivityMovementProceedBinding)bind(bindingComponent, view, com.fennovel.jmchart.R.layout.activity_movement_proceed);
  }
}
