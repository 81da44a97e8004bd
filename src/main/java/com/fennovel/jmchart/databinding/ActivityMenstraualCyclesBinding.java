/*
 * Exposes seventeen views of activity_menstraual_cycles as final fields. Three sets of four share
 * one shape by prefix: cycleLength, lastMenstrual and menstrualLength each have a Layout
 * ConstraintLayout, a Next JMNextImageView, a Title TextView and a Tv TextView. That shared shape
 * lets a helper taking those four types handle any of the sets. The static factories inflate the
 * layout or wrap an existing root. Those without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated Object-typed overloads that pass
 * the layout id to ViewDataBinding.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;
import com.fennovel.jmchart.widget.JMNextImageView;
import com.fennovel.smartframe.widget.JMTitleBar;

/**
 * Abstract; a concrete subclass must pass all seventeen views to the protected constructor.
 */
public abstract class ActivityMenstraualCyclesBinding extends ViewDataBinding {
  /**
   * The ConstraintLayout of the cycleLength set; its siblings cycleLengthNext, cycleLengthTitle
   * and cycleLengthTv follow.
   */
  @NonNull
  public final ConstraintLayout cycleLengthLayout;

  @NonNull
  public final JMNextImageView cycleLengthNext;

  @NonNull
  public final TextView cycleLengthTitle;

  @NonNull
  public final TextView cycleLengthTv;

  /**
   * A ConstraintLayout Guideline, which other views are constrained against and which is not
   * drawn; moving it, for example with setGuidelinePercent, moves every view anchored to it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final JMTitleBar jmTitleBar;

  /**
   * The lastMenstrual set has the same four types in the same order as the cycleLength set.
   */
  @NonNull
  public final ConstraintLayout lastMenstrualLayout;

  @NonNull
  public final JMNextImageView lastMenstrualNext;

  @NonNull
  public final TextView lastMenstrualTitle;

  @NonNull
  public final TextView lastMenstrualTv;

  /**
   * A LinearLayout, so its children stack along a single direction.
   */
  @NonNull
  public final LinearLayout llCycles;

  /**
   * The menstrualLength set, again a ConstraintLayout, JMNextImageView and two TextViews.
   */
  @NonNull
  public final ConstraintLayout menstrualLengthLayout;

  @NonNull
  public final JMNextImageView menstrualLengthNext;

  @NonNull
  public final TextView menstrualLengthTitle;

  @NonNull
  public final TextView menstrualLengthTv;

  /**
   * tvEnterCycle and tvMeasureIntelligently are AppCompatTextView, which still accept every
   * TextView call.
   */
  @NonNull
  public final AppCompatTextView tvEnterCycle;

  @NonNull
  public final AppCompatTextView tvMeasureIntelligently;

  /**
   * Parameters are in alphabetical order of field name. Many neighbours share a type, for example
   * the three JMNextImageView and many TextView arguments, so a swapped argument still compiles
   * and silently puts a view in the wrong field.
   */
  protected ActivityMenstraualCyclesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cycleLengthLayout, JMNextImageView cycleLengthNext,
      TextView cycleLengthTitle, TextView cycleLengthTv, Guideline guideline, JMTitleBar jmTitleBar,
      ConstraintLayout lastMenstrualLayout, JMNextImageView lastMenstrualNext,
      TextView lastMenstrualTitle, TextView lastMenstrualTv, LinearLayout llCycles,
      ConstraintLayout menstrualLengthLayout, JMNextImageView menstrualLengthNext,
      TextView menstrualLengthTitle, TextView menstrualLengthTv, AppCompatTextView tvEnterCycle,
      AppCompatTextView tvMeasureIntelligently) {
    // _localFieldCount is the number of observable fields the superclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cycleLengthLayout = cycleLengthLayout;
    this.cycleLengthNext = cycleLengthNext;
    this.cycleLengthTitle = cycleLengthTitle;
    this.cycleLengthTv = cycleLengthTv;
    this.guideline = guideline;
    this.jmTitleBar = jmTitleBar;
    this.lastMenstrualLayout = lastMenstrualLayout;
    this.lastMenstrualNext = lastMenstrualNext;
    this.lastMenstrualTitle = lastMenstrualTitle;
    this.lastMenstrualTv = lastMenstrualTv;
    this.llCycles = llCycles;
    this.menstrualLengthLayout = menstrualLengthLayout;
    this.menstrualLengthNext = menstrualLengthNext;
    this.menstrualLengthTitle = menstrualLengthTitle;
    this.menstrualLengthTv = menstrualLengthTv;
    this.tvEnterCycle = tvEnterCycle;
    this.tvMeasureIntelligently = tvMeasureIntelligently;
  }

  @NonNull
  public static ActivityMenstraualCyclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the application registered one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMenstraualCyclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and it also becomes the parent when attachToRoot is true.
    return ViewDataBinding.<ActivityMenstraualCyclesBinding>inflateInternal(inflater, R.layout.activity_menstraual_cycles, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenstraualCyclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMenstraualCyclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is detached and must be added by the caller.
    return ViewDataBinding.<ActivityMenstraualCyclesBinding>inflateInternal(inflater, R.layout.activity_menstraual_cycles, null, false, component);
  }

  public static ActivityMenstraualCyclesBinding bind(@NonNull View view) {
    // For a view already inflated from activity_menstraual_cycles; it wraps that view instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMenstraualCyclesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build or return for view, and the
    // result is cast to this type.
    return (ActivityMenstraualCyclesBinding)bind(component, view, R.layout.activity_menstraual_cycles);
  }
}
