/*
 * Declares the typed view fields for fragment_share_day under the data binding library, leaving
 * rebinding logic to a concrete subclass. Every static inflate and bind method passes the layout
 * id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The library then creates the
 * concrete binding registered for that layout, and the result is cast to this type. Overloads
 * without a component fill in DataBindingUtil's default one, so both forms end in the same library
 * call.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.jmchart.R;
import com.fennovel.jmchart.widget.CircleProgressView;
import com.fennovel.jmchart.widget.SleepRateLayout;

/**
 * Abstract because dirty tracking and executeBindings live in the subclass; this type only fixes
 * which views are exposed.
 */
public abstract class FragmentShareDayBinding extends ViewDataBinding {
  @NonNull
  public final SleepRateLayout activityRateLayout;

  @NonNull
  public final SleepRateLayout attainmentRateLayout;

  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final ConstraintLayout clSportsDate;

  @NonNull
  public final SleepRateLayout frequencyRateLayout;

  @NonNull
  public final AppCompatTextView greatHintTv;

  @NonNull
  public final AppCompatImageView greatImg;

  @NonNull
  public final AppCompatTextView greatTv;

  @NonNull
  public final LinearLayout llDatSportDate;

  @NonNull
  public final RecyclerView recyclerDayShare;

  @NonNull
  public final AppCompatTextView scoreNum;

  @NonNull
  public final AppCompatTextView sleepPeriodTitle;

  @NonNull
  public final ConstraintLayout sportsLayout;

  @NonNull
  public final SleepRateLayout trainingRateLayout;

  @NonNull
  public final AppCompatTextView tvSportsDate;

  @NonNull
  public final AppCompatTextView tvTodaySportSteps;

  @NonNull
  public final AppCompatTextView tvTodaySportTimes;

  @NonNull
  public final AppCompatTextView tvTotalSportsMinute;

  /**
   * Views arrive already resolved. Several parameters share a type, such as the SleepRateLayout
   * and AppCompatTextView runs, so a caller that passes them out of order still compiles but wires
   * the wrong views.
   */
  protected FragmentShareDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SleepRateLayout activityRateLayout, SleepRateLayout attainmentRateLayout,
      CircleProgressView circleProgressView, ConstraintLayout clSportsDate,
      SleepRateLayout frequencyRateLayout, AppCompatTextView greatHintTv,
      AppCompatImageView greatImg, AppCompatTextView greatTv, LinearLayout llDatSportDate,
      RecyclerView recyclerDayShare, AppCompatTextView scoreNum, AppCompatTextView sleepPeriodTitle,
      ConstraintLayout sportsLayout, SleepRateLayout trainingRateLayout,
      AppCompatTextView tvSportsDate, AppCompatTextView tvTodaySportSteps,
      AppCompatTextView tvTodaySportTimes, AppCompatTextView tvTotalSportsMinute) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRateLayout = activityRateLayout;
    this.attainmentRateLayout = attainmentRateLayout;
    this.circleProgressView = circleProgressView;
    this.clSportsDate = clSportsDate;
    this.frequencyRateLayout = frequencyRateLayout;
    this.greatHintTv = greatHintTv;
    this.greatImg = greatImg;
    this.greatTv = greatTv;
    this.llDatSportDate = llDatSportDate;
    this.recyclerDayShare = recyclerDayShare;
    this.scoreNum = scoreNum;
    this.sleepPeriodTitle = sleepPeriodTitle;
    this.sportsLayout = sportsLayout;
    this.trainingRateLayout = trainingRateLayout;
    this.tvSportsDate = tvSportsDate;
    this.tvTodaySportSteps = tvTodaySportSteps;
    this.tvTodaySportTimes = tvTodaySportTimes;
    this.tvTotalSportsMinute = tvTotalSportsMinute;
  }

  @NonNull
  public static FragmentShareDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app installed
    // one with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library does the inflating and passes attachToRoot to the inflater itself, so no
    // separate addView step is needed here.
    return ViewDataBinding.<FragmentShareDayBinding>inflateInternal(inflater, R.layout.fragment_share_day, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, no attachment, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false, the root gets no LayoutParams from a container, so whoever adds it
    // later supplies them or gets the container's defaults.
    return ViewDataBinding.<FragmentShareDayBinding>inflateInternal(inflater, R.layout.fragment_share_day, null, false, component);
  }

  public static FragmentShareDayBinding bind(@NonNull View view) {
    // For a view tree inflated elsewhere, such as by a fragment's own inflater call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the cast assumes view holds
    // fragment_share_day.
    return (FragmentShareDayBinding)bind(component, view, R.layout.fragment_share_day);
  }
}
