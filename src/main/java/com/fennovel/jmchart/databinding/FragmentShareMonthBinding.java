/*
 * Declares the typed view fields for fragment_share_month under the data binding library.
 * Inflation and binding go to ViewDataBinding with the layout id, which creates the binding
 * registered for that layout; the result is then cast to this type. Besides ordinary views, the
 * fields include ConstraintLayout helpers (a Group and three Layer objects), a RadarView, a
 * RecyclerView and two ScrollViews. Each field is public, final and set once by the constructor,
 * and overloads without a component use DataBindingUtil's default.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.jmchart.R;
import com.fennovel.jmchart.widget.RadarView;

/**
 * Abstract: the subclass the library instantiates supplies executeBindings and dirty-state
 * handling, while this type only fixes the exposed views.
 */
public abstract class FragmentShareMonthBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so a member's own
   * visibility setting can be overridden by the group.
   */
  @NonNull
  public final Group groupMonth;

  @NonNull
  public final AppCompatImageView ivTotalRidingIcon;

  @NonNull
  public final AppCompatImageView ivTotalRidingRight;

  @NonNull
  public final AppCompatImageView ivTotalRunningIcon;

  @NonNull
  public final AppCompatImageView ivTotalRunningRight;

  @NonNull
  public final AppCompatImageView ivTotalWalkingIcon;

  @NonNull
  public final AppCompatImageView ivTotalWalkingRight;

  /**
   * Layer helpers apply rotation, scale and translation to their referenced views as a unit; they
   * are not containers, so those views remain siblings within the ConstraintLayout.
   */
  @NonNull
  public final Layer layerTotalRiding;

  @NonNull
  public final Layer layerTotalRunning;

  @NonNull
  public final Layer layerTotalWalking;

  @NonNull
  public final ConstraintLayout layoutSports;

  @NonNull
  public final ConstraintLayout layoutStatistics;

  @NonNull
  public final LinearLayout llMonthSportDate;

  @NonNull
  public final RadarView radarview;

  /**
   * Only located here; attaching an adapter is left to code using the binding.
   */
  @NonNull
  public final RecyclerView rcvCalendarList;

  /**
   * Two ScrollViews are exposed, and a ScrollView accepts a single direct child, so each wraps its
   * own content block.
   */
  @NonNull
  public final ScrollView scrollViewMonthShare;

  @NonNull
  public final ScrollView scrollViewSportCalendar;

  /**
   * Each weekday label is its own field rather than part of a list, so code filling them must name
   * each one.
   */
  @NonNull
  public final AppCompatTextView tvFriday;

  @NonNull
  public final AppCompatTextView tvMonday;

  @NonNull
  public final AppCompatTextView tvSaturday;

  @NonNull
  public final AppCompatTextView tvSportSteps;

  @NonNull
  public final AppCompatTextView tvSportTimes;

  @NonNull
  public final AppCompatTextView tvSportsDate;

  @NonNull
  public final AppCompatTextView tvSportsHour;

  @NonNull
  public final AppCompatTextView tvSportsMinute;

  @NonNull
  public final AppCompatTextView tvSportsRecord;

  @NonNull
  public final AppCompatTextView tvSportsStatistics;

  @NonNull
  public final AppCompatTextView tvSunday;

  @NonNull
  public final AppCompatTextView tvThursday;

  @NonNull
  public final AppCompatTextView tvTotalRiding;

  @NonNull
  public final AppCompatTextView tvTotalRidingDistance;

  @NonNull
  public final AppCompatTextView tvTotalRidingUnit;

  @NonNull
  public final AppCompatTextView tvTotalRunning;

  @NonNull
  public final AppCompatTextView tvTotalRunningDistance;

  @NonNull
  public final AppCompatTextView tvTotalRunningUnit;

  @NonNull
  public final AppCompatTextView tvTotalWalking;

  @NonNull
  public final AppCompatTextView tvTotalWalkingDistance;

  @NonNull
  public final AppCompatTextView tvTotalWalkingUnit;

  @NonNull
  public final AppCompatTextView tvTuesday;

  @NonNull
  public final AppCompatTextView tvWednesday;

  /**
   * Parameters follow the field order, and long runs share a type, such as the AppCompatImageView
   * and AppCompatTextView groups. A caller passing views out of order still compiles but binds the
   * wrong ones; _localFieldCount tells ViewDataBinding how many observables to track.
   */
  protected FragmentShareMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupMonth, AppCompatImageView ivTotalRidingIcon, AppCompatImageView ivTotalRidingRight,
      AppCompatImageView ivTotalRunningIcon, AppCompatImageView ivTotalRunningRight,
      AppCompatImageView ivTotalWalkingIcon, AppCompatImageView ivTotalWalkingRight,
      Layer layerTotalRiding, Layer layerTotalRunning, Layer layerTotalWalking,
      ConstraintLayout layoutSports, ConstraintLayout layoutStatistics,
      LinearLayout llMonthSportDate, RadarView radarview, RecyclerView rcvCalendarList,
      ScrollView scrollViewMonthShare, ScrollView scrollViewSportCalendar,
      AppCompatTextView tvFriday, AppCompatTextView tvMonday, AppCompatTextView tvSaturday,
      AppCompatTextView tvSportSteps, AppCompatTextView tvSportTimes,
      AppCompatTextView tvSportsDate, AppCompatTextView tvSportsHour,
      AppCompatTextView tvSportsMinute, AppCompatTextView tvSportsRecord,
      AppCompatTextView tvSportsStatistics, AppCompatTextView tvSunday,
      AppCompatTextView tvThursday, AppCompatTextView tvTotalRiding,
      AppCompatTextView tvTotalRidingDistance, AppCompatTextView tvTotalRidingUnit,
      AppCompatTextView tvTotalRunning, AppCompatTextView tvTotalRunningDistance,
      AppCompatTextView tvTotalRunningUnit, AppCompatTextView tvTotalWalking,
      AppCompatTextView tvTotalWalkingDistance, AppCompatTextView tvTotalWalkingUnit,
      AppCompatTextView tvTuesday, AppCompatTextView tvWednesday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupMonth = groupMonth;
    this.ivTotalRidingIcon = ivTotalRidingIcon;
    this.ivTotalRidingRight = ivTotalRidingRight;
    this.ivTotalRunningIcon = ivTotalRunningIcon;
    this.ivTotalRunningRight = ivTotalRunningRight;
    this.ivTotalWalkingIcon = ivTotalWalkingIcon;
    this.ivTotalWalkingRight = ivTotalWalkingRight;
    this.layerTotalRiding = layerTotalRiding;
    this.layerTotalRunning = layerTotalRunning;
    this.layerTotalWalking = layerTotalWalking;
    this.layoutSports = layoutSports;
    this.layoutStatistics = layoutStatistics;
    this.llMonthSportDate = llMonthSportDate;
    this.radarview = radarview;
    this.rcvCalendarList = rcvCalendarList;
    this.scrollViewMonthShare = scrollViewMonthShare;
    this.scrollViewSportCalendar = scrollViewSportCalendar;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvSaturday = tvSaturday;
    this.tvSportSteps = tvSportSteps;
    this.tvSportTimes = tvSportTimes;
    this.tvSportsDate = tvSportsDate;
    this.tvSportsHour = tvSportsHour;
    this.tvSportsMinute = tvSportsMinute;
    this.tvSportsRecord = tvSportsRecord;
    this.tvSportsStatistics = tvSportsStatistics;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTotalRiding = tvTotalRiding;
    this.tvTotalRidingDistance = tvTotalRidingDistance;
    this.tvTotalRidingUnit = tvTotalRidingUnit;
    this.tvTotalRunning = tvTotalRunning;
    this.tvTotalRunningDistance = tvTotalRunningDistance;
    this.tvTotalRunningUnit = tvTotalRunningUnit;
    this.tvTotalWalking = tvTotalWalking;
    this.tvTotalWalkingDistance = tvTotalWalkingDistance;
    this.tvTotalWalkingUnit = tvTotalWalkingUnit;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  @NonNull
  public static FragmentShareMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, null unless the app installed one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates and passes attachToRoot to the inflater itself, so this method has no
    // separate addView step.
    return ViewDataBinding.<FragmentShareMonthBinding>inflateInternal(inflater, R.layout.fragment_share_month, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, no attachment, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false, the root gets no container LayoutParams; a container it is added to
    // later supplies its own defaults unless params are given.
    return ViewDataBinding.<FragmentShareMonthBinding>inflateInternal(inflater, R.layout.fragment_share_month, null, false, component);
  }

  public static FragmentShareMonthBinding bind(@NonNull View view) {
    // For a view tree already inflated elsewhere, such as by a fragment's own inflater call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareMonthBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the cast assumes view holds
    // fragment_share_month.
    return (FragmentShareMonthBinding)bind(component, view, R.layout.fragment_share_month);
  }
}
