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

public abstract class ActivityMotionRecordDayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout dateLayout;

  @NonNull
  public final SportsHistogramView dayKilometerView;

  @NonNull
  public final AppCompatImageView lastDate;

  @NonNull
  public final CardView moveSportsLayout;

  @NonNull
  public final AppCompatImageView nextDate;

  @NonNull
  public final RecyclerView recyclerDayRecord;

  @NonNull
  public final AppCompatTextView sleepToday;

  @NonNull
  public final AppCompatTextView tvAveragePace;

  @NonNull
  public final AppCompatTextView tvCompleteNumber;

  @NonNull
  public final AppCompatTextView tvCompleteNumberUnit;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvExpendKcal;

  @NonNull
  public final AppCompatTextView tvMileage;

  @NonNull
  public final AppCompatTextView tvMileageUnit;

  @NonNull
  public final AppCompatTextView tvMoreRecordsDay;

  @NonNull
  public final AppCompatTextView tvSportsDayKilometer;

  @NonNull
  public final AppCompatTextView tvSportsDayKilometerUnit;

  protected ActivityMotionRecordDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout dateLayout, SportsHistogramView dayKilometerView, AppCompatImageView lastDate, CardView moveSportsLayout, AppCompatImageView nextDate, RecyclerView recyclerDayRecord, AppCompatTextView sleepToday, AppCompatTextView tvAveragePace, AppCompatTextView tvCompleteNumber, AppCompatTextView tvCompleteNumberUnit, AppCompatTextView tvDuration, AppCompatTextView tvExpendKcal, AppCompatTextView tvMileage, AppCompatTextView tvMileageUnit, AppCompatTextView tvMoreRecordsDay, AppCompatTextView tvSportsDayKilometer, AppCompatTextView tvSportsDayKilometerUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLayout = dateLayout;
    this.dayKilometerView = dayKilometerView;
    this.lastDate = lastDate;
    this.moveSportsLayout = moveSportsLayout;
    this.nextDate = nextDate;
    this.recyclerDayRecord = recyclerDayRecord;
    this.sleepToday = sleepToday;
    this.tvAveragePace = tvAveragePace;
    this.tvCompleteNumber = tvCompleteNumber;
    this.tvCompleteNumberUnit = tvCompleteNumberUnit;
    this.tvDuration = tvDuration;
    this.tvExpendKcal = tvExpendKcal;
    this.tvMileage = tvMileage;
    this.tvMileageUnit = tvMileageUnit;
    this.tvMoreRecordsDay = tvMoreRecordsDay;
    this.tvSportsDayKilometer = tvSportsDayKilometer;
    this.tvSportsDayKilometerUnit = tvSportsDayKilometerUnit;
  }

  @NonNull
  public static ActivityMotionRecordDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMotionRecordDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMotionRecordDayBinding>inflateInternal(inflater, R.layout.activity_motion_record_day, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMotionRecordDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMotionRecordDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMotionRecordDayBinding>inflateInternal(inflater, R.layout.activity_motion_record_day, null, false, component);
  }

  @NonNull
  public static ActivityMotionRecordDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMotionRecordDayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMotionRecordDayBinding)bind(component, view, R.layout.activity_motion_record_day);
  }
}
