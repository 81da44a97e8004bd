/*
 * Declares final, typed references to 35 views of the activity_motion_record layout, plus static
 * entry points that inflate the layout or wrap an inflated view. The constructor receives each
 * view in a fixed parameter order after the binding component, root and observed-field count, and
 * stores it in the matching field. The inflate overloads go through
 * ViewDataBinding.inflateInternal, bind goes through ViewDataBinding.bind, and the overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

public abstract class ActivityMotionRecordBinding extends ViewDataBinding {
  /**
   * Each of the three max groups (distance, pace, time) has a ConstraintLayout, an
   * AppCompatImageView and text fields. Only distance declares a separate unit field
   * (tvMaxDistanceUnit).
   */
  @NonNull
  public final ConstraintLayout clMaxDistance;

  @NonNull
  public final ConstraintLayout clMaxPace;

  @NonNull
  public final ConstraintLayout clMaxTime;

  /**
   * Declared as LinearLayout rather than ConstraintLayout, despite the cl prefix it shares with
   * its neighbours. Code that reads its layout parameters has to treat it as a LinearLayout.
   */
  @NonNull
  public final LinearLayout clMotionType;

  /**
   * Riding, running and walking each declare a ConstraintLayout, an icon, and three text views:
   * value, text and unit.
   */
  @NonNull
  public final ConstraintLayout clRiding;

  @NonNull
  public final ConstraintLayout clRunning;

  @NonNull
  public final ConstraintLayout clWalking;

  /**
   * The two FrameLayout fields are distinct views; only their names tell them apart.
   */
  @NonNull
  public final FrameLayout flTabLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * These icon fields use the ic prefix, while the riding, running and walking icons below use iv;
   * both sets are AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView icIconMaxDistance;

  @NonNull
  public final AppCompatImageView icIconMaxPace;

  @NonNull
  public final AppCompatImageView icIconMaxTime;

  @NonNull
  public final AppCompatImageView ivIconRiding;

  @NonNull
  public final AppCompatImageView ivIconRunning;

  @NonNull
  public final AppCompatImageView ivIconWalking;

  /**
   * Exposed alongside the three RadioButton fields below, so callers can listen on the group or
   * read one button's checked state.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbSunday;

  @NonNull
  public final RadioButton rbWeek;

  /**
   * The value, caption and unit of the max distance group are three separate views, so each must
   * be updated on its own.
   */
  @NonNull
  public final AppCompatTextView tvMaxDistance;

  @NonNull
  public final AppCompatTextView tvMaxDistanceText;

  @NonNull
  public final AppCompatTextView tvMaxDistanceUnit;

  /**
   * Pace has a value and a caption but no unit field.
   */
  @NonNull
  public final AppCompatTextView tvMaxPace;

  @NonNull
  public final AppCompatTextView tvMaxPaceText;

  @NonNull
  public final AppCompatTextView tvMaxTime;

  @NonNull
  public final AppCompatTextView tvMaxTimeText;

  /**
   * The running and walking trios below follow this same value, text and unit pattern.
   */
  @NonNull
  public final AppCompatTextView tvRiding;

  @NonNull
  public final AppCompatTextView tvRidingText;

  @NonNull
  public final AppCompatTextView tvRidingUnit;

  @NonNull
  public final AppCompatTextView tvRunning;

  @NonNull
  public final AppCompatTextView tvRunningText;

  @NonNull
  public final AppCompatTextView tvRunningUnit;

  @NonNull
  public final AppCompatTextView tvWalking;

  @NonNull
  public final AppCompatTextView tvWalkingText;

  @NonNull
  public final AppCompatTextView tvWalkingUnit;

  /**
   * 35 views follow the first three arguments and are stored by position. Sixteen are
   * AppCompatTextView, and six each are ConstraintLayout and AppCompatImageView. Swapping two of
   * the same type in a subclass's super call would still compile but would wire the wrong view to
   * a field.
   */
  protected ActivityMotionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMaxDistance, ConstraintLayout clMaxPace, ConstraintLayout clMaxTime,
      LinearLayout clMotionType, ConstraintLayout clRiding, ConstraintLayout clRunning,
      ConstraintLayout clWalking, FrameLayout flTabLayout, FrameLayout frameLayout,
      AppCompatImageView icIconMaxDistance, AppCompatImageView icIconMaxPace,
      AppCompatImageView icIconMaxTime, AppCompatImageView ivIconRiding,
      AppCompatImageView ivIconRunning, AppCompatImageView ivIconWalking, RadioGroup radioGroup,
      RadioButton rbMonth, RadioButton rbSunday, RadioButton rbWeek,
      AppCompatTextView tvMaxDistance, AppCompatTextView tvMaxDistanceText,
      AppCompatTextView tvMaxDistanceUnit, AppCompatTextView tvMaxPace,
      AppCompatTextView tvMaxPaceText, AppCompatTextView tvMaxTime,
      AppCompatTextView tvMaxTimeText, AppCompatTextView tvRiding,
      AppCompatTextView tvRidingText, AppCompatTextView tvRidingUnit, AppCompatTextView tvRunning,
      AppCompatTextView tvRunningText, AppCompatTextView tvRunningUnit, AppCompatTextView tvWalking,
      AppCompatTextView tvWalkingText, AppCompatTextView tvWalkingUnit) {
    // The parent receives the component, root and observed-field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final, so this constructor is the only place it is set.
    this.clMaxDistance = clMaxDistance;
    this.clMaxPace = clMaxPace;
    this.clMaxTime = clMaxTime;
    this.clMotionType = clMotionType;
    this.clRiding = clRiding;
    this.clRunning = clRunning;
    this.clWalking = clWalking;
    this.flTabLayout = flTabLayout;
    this.frameLayout = frameLayout;
    this.icIconMaxDistance = icIconMaxDistance;
    this.icIconMaxPace = icIconMaxPace;
    this.icIconMaxTime = icIconMaxTime;
    this.ivIconRiding = ivIconRiding;
    this.ivIconRunning = ivIconRunning;
    this.ivIconWalking = ivIconWalking;
    this.radioGroup = radioGroup;
    this.rbMonth = rbMonth;
    this.rbSunday = rbSunday;
    this.rbWeek = rbWeek;
    this.tvMaxDistance = tvMaxDistance;
    this.tvMaxDistanceText = tvMaxDistanceText;
    this.tvMaxDistanceUnit = tvMaxDistanceUnit;
    this.tvMaxPace = tvMaxPace;
    this.tvMaxPaceText = tvMaxPaceText;
    this.tvMaxTime = tvMaxTime;
    this.tvMaxTimeText = tvMaxTimeText;
    this.tvRiding = tvRiding;
    this.tvRidingText = tvRidingText;
    this.tvRidingUnit = tvRidingUnit;
    this.tvRunning = tvRunning;
    this.tvRunningText = tvRunningText;
    this.tvRunningUnit = tvRunningUnit;
    this.tvWalking = tvWalking;
    this.tvWalkingText = tvWalkingText;
    this.tvWalkingUnit = tvWalkingUnit;
  }

  @NonNull
  public static ActivityMotionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMotionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view stays unattached.
    return ViewDataBinding.<ActivityMotionRecordBinding>inflateInternal(inflater, R.layout.activity_motion_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMotionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result is never attached to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMotionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns the inflated view without a parent.
    return ViewDataBinding.<ActivityMotionRecordBinding>inflateInternal(inflater, R.layout.activity_motion_record, null, false, component);
  }

  public static ActivityMotionRecordBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMotionRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the lookup to activity_motion_record, and the cast narrows the generic
    // binding to this type.
    return (ActivityMotionRecordBinding)bind(component, view, R.layout.activity_motion_record);
  }
}
