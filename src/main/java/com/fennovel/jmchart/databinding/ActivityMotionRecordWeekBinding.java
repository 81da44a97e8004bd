/*
 * Binds the views of the activity_motion_record_week layout to typed public fields, so callers
 * reach them without findViewById lookups. Every static inflate and bind factory ends in a
 * ViewDataBinding call keyed on R.layout.activity_motion_record_week. The overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts. A concrete subclass resolves each view and hands it to the protected constructor,
 * which is the only place the fields are set.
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

public abstract class ActivityMotionRecordWeekBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout dateLayout;

  @NonNull
  public final AppCompatImageView lastWeekDate;

  @NonNull
  public final CardView moveSportsLayout;

  @NonNull
  public final AppCompatImageView nextWeekDate;

  @NonNull
  public final RecyclerView recyclerMovementRecordWeek;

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
  public final AppCompatTextView tvMileageUnit;

  @NonNull
  public final AppCompatTextView tvMileageWeek;

  @NonNull
  public final AppCompatTextView tvMoreRecordsWeek;

  @NonNull
  public final AppCompatTextView tvMotionWeek;

  @NonNull
  public final AppCompatTextView tvSportsWeekKilometer;

  @NonNull
  public final AppCompatTextView tvSportsWeekKilometerUnit;

  /**
   * Typed as the app's own SportsHistogramView, so the layout element with this id must be that
   * class, or the cast that supplies it fails.
   */
  @NonNull
  public final SportsHistogramView weekKilometerView;

  /**
   * Parameters follow alphabetical field order, not layout order. Many of them share
   * AppCompatTextView, so a caller that swaps two still compiles but wires each field to the wrong
   * view. _localFieldCount sizes the observable-field listener slots the base class keeps.
   */
  protected ActivityMotionRecordWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout dateLayout, AppCompatImageView lastWeekDate, CardView moveSportsLayout,
      AppCompatImageView nextWeekDate, RecyclerView recyclerMovementRecordWeek,
      AppCompatTextView tvAveragePaceWeek, AppCompatTextView tvCompleteNumberUnit,
      AppCompatTextView tvCompleteNumberWeek, AppCompatTextView tvDurationWeek,
      AppCompatTextView tvExpendKcalWeek, AppCompatTextView tvMileageUnit,
      AppCompatTextView tvMileageWeek, AppCompatTextView tvMoreRecordsWeek,
      AppCompatTextView tvMotionWeek, AppCompatTextView tvSportsWeekKilometer,
      AppCompatTextView tvSportsWeekKilometerUnit, SportsHistogramView weekKilometerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLayout = dateLayout;
    this.lastWeekDate = lastWeekDate;
    this.moveSportsLayout = moveSportsLayout;
    this.nextWeekDate = nextWeekDate;
    this.recyclerMovementRecordWeek = recyclerMovementRecordWeek;
    this.tvAveragePaceWeek = tvAveragePaceWeek;
    this.tvCompleteNumberUnit = tvCompleteNumberUnit;
    this.tvCompleteNumberWeek = tvCompleteNumberWeek;
    this.tvDurationWeek = tvDurationWeek;
    this.tvExpendKcalWeek = tvExpendKcalWeek;
    this.tvMileageUnit = tvMileageUnit;
    this.tvMileageWeek = tvMileageWeek;
    this.tvMoreRecordsWeek = tvMoreRecordsWeek;
    this.tvMotionWeek = tvMotionWeek;
    this.tvSportsWeekKilometer = tvSportsWeekKilometer;
    this.tvSportsWeekKilometerUnit = tvSportsWeekKilometerUnit;
    this.weekKilometerView = weekKilometerView;
  }

  @NonNull
  public static ActivityMotionRecordWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil.setDefaultComponent installed, which is null when
    // none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMotionRecordWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the new root view.
    return ViewDataBinding.<ActivityMotionRecordWeekBinding>inflateInternal(inflater, R.layout.activity_motion_record_week, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMotionRecordWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMotionRecordWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout's root gets no parent-derived layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<ActivityMotionRecordWeekBinding>inflateInternal(inflater, R.layout.activity_motion_record_week, null, false, component);
  }

  @NonNull
  public static ActivityMotionRecordWeekBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating one, forwarding the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMotionRecordWeekBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_motion_record_week layout. The cast relies
    // on the library returning this layout's binding type for that id.
    return (ActivityMotionRecordWeekBinding)bind(component, view, R.layout.activity_motion_record_week);
  }
}
