/*
 * Holds final references to nineteen views of activity_measuring, including image views, a
 * JMTitleBar, many TextViews, a LinearLayout, a ConstraintLayout and two ConstraintLayout Groups.
 * Static factories either inflate the layout or wrap a root already inflated from it.
 * Component-less overloads fill in DataBindingUtil.getDefaultComponent() and forward to deprecated
 * Object-typed overloads, which pass R.layout.activity_measuring to ViewDataBinding. Views are
 * assigned only in the constructor, so the set cannot change for the life of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;
import com.fennovel.smartframe.widget.JMTitleBar;

/**
 * Abstract; ActivityMeasuringBindingImpl in this package supplies the views by passing them to the
 * protected constructor.
 */
public abstract class ActivityMeasuringBinding extends ViewDataBinding {
  @NonNull
  public final TextView average;

  /**
   * A LinearLayout, so views added to it stack along a single direction.
   */
  @NonNull
  public final LinearLayout errorLayout;

  /**
   * A ConstraintLayout Group: setting its visibility or elevation applies to every view it
   * references, so one call shows or hides the whole set, and the group draws nothing itself.
   */
  @NonNull
  public final Group groupMeasureFinish;

  /**
   * Also a Group, so it toggles its referenced views together in the same way as
   * groupMeasureFinish.
   */
  @NonNull
  public final Group groupNoteText;

  /**
   * imgMeasure1, imgMeasure2 and imgMeasureBg are all AppCompatImageView, so image and tint calls
   * on them need no cast.
   */
  @NonNull
  public final AppCompatImageView imgMeasure1;

  @NonNull
  public final AppCompatImageView imgMeasure2;

  @NonNull
  public final AppCompatImageView imgMeasureBg;

  @NonNull
  public final JMTitleBar jmTitleBar;

  @NonNull
  public final TextView manualMeasuring;

  @NonNull
  public final TextView manualMeasuringLoading;

  @NonNull
  public final TextView measureStatus;

  @NonNull
  public final TextView measureTime;

  @NonNull
  public final TextView measuringHint;

  @NonNull
  public final TextView measuringTv;

  @NonNull
  public final TextView noteHint;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  public final TextView num;

  /**
   * A ConstraintLayout container, unlike the TextViews num and numUnit beside it in the field
   * list.
   */
  @NonNull
  public final ConstraintLayout numLayout;

  @NonNull
  public final TextView numUnit;

  /**
   * The nineteen views arrive in alphabetical order of field name; a subclass must keep exactly
   * this order, because neighbouring parameters share a type and a swap would still compile.
   */
  protected ActivityMeasuringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView average, LinearLayout errorLayout, Group groupMeasureFinish, Group groupNoteText,
      AppCompatImageView imgMeasure1, AppCompatImageView imgMeasure2,
      AppCompatImageView imgMeasureBg, JMTitleBar jmTitleBar, TextView manualMeasuring,
      TextView manualMeasuringLoading, TextView measureStatus, TextView measureTime,
      TextView measuringHint, TextView measuringTv, TextView noteHint, TextView noteTitle,
      TextView num, ConstraintLayout numLayout, TextView numUnit) {
    // _localFieldCount is the number of observable fields the superclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.average = average;
    this.errorLayout = errorLayout;
    this.groupMeasureFinish = groupMeasureFinish;
    this.groupNoteText = groupNoteText;
    this.imgMeasure1 = imgMeasure1;
    this.imgMeasure2 = imgMeasure2;
    this.imgMeasureBg = imgMeasureBg;
    this.jmTitleBar = jmTitleBar;
    this.manualMeasuring = manualMeasuring;
    this.manualMeasuringLoading = manualMeasuringLoading;
    this.measureStatus = measureStatus;
    this.measureTime = measureTime;
    this.measuringHint = measuringHint;
    this.measuringTv = measuringTv;
    this.noteHint = noteHint;
    this.noteTitle = noteTitle;
    this.num = num;
    this.numLayout = numLayout;
    this.numUnit = numUnit;
  }

  @NonNull
  public static ActivityMeasuringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMeasuringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<ActivityMeasuringBinding>inflateInternal(inflater, R.layout.activity_measuring, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeasuringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMeasuringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root comes back detached, for example ready for
    // setContentView.
    return ViewDataBinding.<ActivityMeasuringBinding>inflateInternal(inflater, R.layout.activity_measuring, null, false, component);
  }

  public static ActivityMeasuringBinding bind(@NonNull View view) {
    // For a view already inflated from activity_measuring; it wraps that view instead of inflating
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMeasuringBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build or return for view before the
    // cast.
    return (ActivityMeasuringBinding)bind(component, view, R.layout.activity_measuring);
  }
}
