/*
 * Holds direct references to the 17 id-bearing views of the month movement-record layout and
 * offers the static ways to obtain them. inflate builds R.layout.activity_motion_record_month from
 * scratch, and bind attaches to a root that is already inflated. Both paths go through
 * ViewDataBinding, and the concrete subclass, ActivityMotionRecordMonthBindingImpl, passes the
 * views it found to the protected constructor. Each overload without a component fills in
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.jmchart.R;
import com.fennovel.jmchart.widget.SportsHistogramView;

public abstract class ActivityMotionRecordMonthBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is final and set once by the constructor, so it points at the
   * same view for the whole life of the binding.
   */
  @NonNull
  public final FrameLayout dateLayout;

  @NonNull
  public final SportsHistogramView kilometerView;

  @NonNull
  public final AppCompatImageView lastMonthDate;

  @NonNull
  public final CardView moveSportsLayout;

  @NonNull
  public final AppCompatImageView nextMonthDate;

  @NonNull
  public final RecyclerView recyclerMovementRecordMonth;

  @NonNull
  public final AppCompatTextView tvAveragePaceWeek;

  @NonNull
  public final AppCompatTextView tvCompleteNumberUnit;

  @NonNull
  public final AppCompatTextView tvCompleteNumberWeek;

  @NonNull
  public final AppCompatTextView tvDurationWeek;

  @NonNull
  public final AppCompatTextView tvExpendKcalWeek;

  @NonNull
  public final AppCompatTextView tvMileageMonth;

  @NonNull
  public final AppCompatTextView tvMileageUnit;

  @NonNull
  public final AppCompatTextView tvMoreRecordsMonth;

  @NonNull
  public final AppCompatTextView tvMotionMonth;

  @NonNull
  public final AppCompatTextView tvSportsMonthKilometer;

  @NonNull
  public final AppCompatTextView tvSportsMonthKilometerUnit;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * ActivityMotionRecordMonthBindingImpl passes 0. The views arrive already cast and are stored
   * exactly as given.
   */
  protected ActivityMotionRecordMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout dateLayout, SportsHistogramView kilometerView, AppCompatImageView lastMonthDate, CardView moveSportsLayout, AppCompatImageView nextMonthDate, RecyclerView recyclerMovementRecordMonth, AppCompatTextView tvAveragePaceWeek, AppCompatTextView tvCompleteNumberUnit, AppCompatTextView tvCompleteNumberWeek, AppCompatTextView tvDurationWeek, AppCompatTextView tvExpendKcalWeek, AppCompatTextView tvMileageMonth, AppCompatTextView tvMileageUnit, AppCompatTextView tvMoreRecordsMonth, AppCompatTextView tvMotionMonth, AppCompatTextView tvSportsMonthKilometer, AppCompatTextView tvSportsMonthKilometerUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLayout = dateLayout;
    this.kilometerView = kilometerView;
    this.lastMonthDate = lastMonthDate;
    this.moveSportsLayout = moveSportsLayout;
    this.nextMonthDate = nextMonthDate;
    this.recyclerMovementRecordMonth = recyclerMovementRecordMonth;
    this.tvAveragePaceWeek = tvAveragePaceWeek;
    this.tvCompleteNumberUnit = tvCompleteNumberUnit;
    this.tvCompleteNumberWeek = tvCompleteNumberWeek;
    this.tvDurationWeek = tvDurationWeek;
    this.tvExpendKcalWeek = tvExpendKcalWeek;
    this.tvMileageMonth = tvMileageMonth;
    this.tvMileageUnit = tvMileageUnit;
    this.tvMoreRecordsMonth = tvMoreRecordsMonth;
    this.tvMotionMonth = tvMotionMonth;
    this.tvSportsMonthKilometer = tvSportsMonthKilometer;
    this.tvSportsMonthKilometerUnit = tvSportsMonthKilometerUnit;
  }

  @NonNull
  public static ActivityMotionRecordMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMotionRecordMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the month layout and returns the binding tied to its root, cast to
    // this type.
    return ViewDataBinding.<ActivityMotionRecordMonthBinding>inflateInternal(inflater, R.layout.activity_motion_record_month, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMotionRecordMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root is not attached anywhere and gets no layout
    // parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMotionRecordMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMotionRecordMonthBinding>inflateInternal(inflater, R.layout.activity_motion_record_month, null, false, component);
  }

  @NonNull
  public static ActivityMotionRecordMonthBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_motion_record_month layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMotionRecordMonthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind looks up the binding class by layout id. The cast holds because this layout
    // id resolves to a subclass of this type.
    return (ActivityMotionRecordMonthBinding)bind(component, view, R.layout.activity_motion_record_month);
  }
}
