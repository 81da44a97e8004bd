/*
 * Declares typed handles for the week share layout's views, plus factory methods that produce a
 * binding for that layout. The fields are filled only through the protected constructor, which a
 * subclass calls after it has located each view. Callers either inflate the layout through an
 * inflate overload, which ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_share_week, or wrap an already inflated view with bind. Each overload without
 * a component argument fetches DataBindingUtil.getDefaultComponent() and forwards it to the
 * matching deprecated overload.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.jmchart.R;
import com.fennovel.jmchart.widget.SportsHistogramView;

/**
 * Abstract, so it fixes only the field set and the factories. FragmentShareWeekBindingImpl
 * supplies the flag state and the rebind methods.
 */
public abstract class FragmentShareWeekBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat clSportRecord;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group groupWeek;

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
   * Layer helpers from ConstraintLayout. Each one groups a set of views so they can be handled as
   * one.
   */
  @NonNull
  public final Layer layerWeekRiding;

  @NonNull
  public final Layer layerWeekRunning;

  @NonNull
  public final Layer layerWeekWalking;

  @NonNull
  public final ConstraintLayout layoutSports;

  @NonNull
  public final LinearLayout llWeekSportdate;

  @NonNull
  public final CardView moveSportsLayout;

  @NonNull
  public final RecyclerView recyclerWeekShare;

  /**
   * FragmentShareWeekBindingImpl passes bindings[0] here, the slot left free by its id table, so
   * this field holds the layout's root view.
   */
  @NonNull
  public final ScrollView scrollViewWeekShare;

  @NonNull
  public final ConstraintLayout sportsLayout;

  @NonNull
  public final SportsHistogramView sportsView;

  @NonNull
  public final AppCompatTextView tvChatEmpty;

  @NonNull
  public final AppCompatTextView tvRecordEmpty;

  @NonNull
  public final AppCompatTextView tvSportsDate;

  @NonNull
  public final AppCompatTextView tvSportsDayCalorie;

  @NonNull
  public final AppCompatTextView tvSportsDayCalorieUnit;

  @NonNull
  public final AppCompatTextView tvSportsHour;

  @NonNull
  public final AppCompatTextView tvSportsMinute;

  @NonNull
  public final AppCompatTextView tvSportsRecord;

  @NonNull
  public final AppCompatTextView tvSportsStatistics;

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
  public final AppCompatTextView tvWeekSportSteps;

  @NonNull
  public final AppCompatTextView tvWeekSportTimes;

  /**
   * The parameters follow the field order exactly. Any subclass must pass its views in this order,
   * because two views of the same type that are swapped compile without error but land in each
   * other's fields.
   */
  protected FragmentShareWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat clSportRecord, Group groupWeek, AppCompatImageView ivTotalRidingIcon,
      AppCompatImageView ivTotalRidingRight, AppCompatImageView ivTotalRunningIcon,
      AppCompatImageView ivTotalRunningRight, AppCompatImageView ivTotalWalkingIcon,
      AppCompatImageView ivTotalWalkingRight, Layer layerWeekRiding, Layer layerWeekRunning,
      Layer layerWeekWalking, ConstraintLayout layoutSports, LinearLayout llWeekSportdate,
      CardView moveSportsLayout, RecyclerView recyclerWeekShare, ScrollView scrollViewWeekShare,
      ConstraintLayout sportsLayout, SportsHistogramView sportsView, AppCompatTextView tvChatEmpty,
      AppCompatTextView tvRecordEmpty, AppCompatTextView tvSportsDate,
      AppCompatTextView tvSportsDayCalorie, AppCompatTextView tvSportsDayCalorieUnit,
      AppCompatTextView tvSportsHour, AppCompatTextView tvSportsMinute,
      AppCompatTextView tvSportsRecord, AppCompatTextView tvSportsStatistics,
      AppCompatTextView tvTotalRiding, AppCompatTextView tvTotalRidingDistance,
      AppCompatTextView tvTotalRidingUnit, AppCompatTextView tvTotalRunning,
      AppCompatTextView tvTotalRunningDistance, AppCompatTextView tvTotalRunningUnit,
      AppCompatTextView tvTotalWalking, AppCompatTextView tvTotalWalkingDistance,
      AppCompatTextView tvTotalWalkingUnit, AppCompatTextView tvWeekSportSteps,
      AppCompatTextView tvWeekSportTimes) {
    // Hands the component, the root and the observable field count to ViewDataBinding.
    // FragmentShareWeekBindingImpl passes 0 for the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSportRecord = clSportRecord;
    this.groupWeek = groupWeek;
    this.ivTotalRidingIcon = ivTotalRidingIcon;
    this.ivTotalRidingRight = ivTotalRidingRight;
    this.ivTotalRunningIcon = ivTotalRunningIcon;
    this.ivTotalRunningRight = ivTotalRunningRight;
    this.ivTotalWalkingIcon = ivTotalWalkingIcon;
    this.ivTotalWalkingRight = ivTotalWalkingRight;
    this.layerWeekRiding = layerWeekRiding;
    this.layerWeekRunning = layerWeekRunning;
    this.layerWeekWalking = layerWeekWalking;
    this.layoutSports = layoutSports;
    this.llWeekSportdate = llWeekSportdate;
    this.moveSportsLayout = moveSportsLayout;
    this.recyclerWeekShare = recyclerWeekShare;
    this.scrollViewWeekShare = scrollViewWeekShare;
    this.sportsLayout = sportsLayout;
    this.sportsView = sportsView;
    this.tvChatEmpty = tvChatEmpty;
    this.tvRecordEmpty = tvRecordEmpty;
    this.tvSportsDate = tvSportsDate;
    this.tvSportsDayCalorie = tvSportsDayCalorie;
    this.tvSportsDayCalorieUnit = tvSportsDayCalorieUnit;
    this.tvSportsHour = tvSportsHour;
    this.tvSportsMinute = tvSportsMinute;
    this.tvSportsRecord = tvSportsRecord;
    this.tvSportsStatistics = tvSportsStatistics;
    this.tvTotalRiding = tvTotalRiding;
    this.tvTotalRidingDistance = tvTotalRidingDistance;
    this.tvTotalRidingUnit = tvTotalRidingUnit;
    this.tvTotalRunning = tvTotalRunning;
    this.tvTotalRunningDistance = tvTotalRunningDistance;
    this.tvTotalRunningUnit = tvTotalRunningUnit;
    this.tvTotalWalking = tvTotalWalking;
    this.tvTotalWalkingDistance = tvTotalWalkingDistance;
    this.tvTotalWalkingUnit = tvTotalWalkingUnit;
    this.tvWeekSportSteps = tvWeekSportSteps;
    this.tvWeekSportTimes = tvWeekSportTimes;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. When it is false, root only
   * supplies layout parameters, following LayoutInflater's rules.
   */
  @NonNull
  public static FragmentShareWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and is forwarded unchanged, and the annotation allows null.
   * The layout id is fixed, so this overload always builds this layout.
   */
  @NonNull
  @Deprecated
  public static FragmentShareWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShareWeekBinding>inflateInternal(inflater, R.layout.fragment_share_week, root, attachToRoot, component);
  }

  /**
   * Has the same effect as the four-argument form with a null parent and attachToRoot false. The
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentShareWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container.
   */
  @NonNull
  @Deprecated
  public static FragmentShareWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShareWeekBinding>inflateInternal(inflater, R.layout.fragment_share_week, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_share_week. It wraps that existing tree
   * instead of inflating a new one.
   */
  public static FragmentShareWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareWeekBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding. The layout id is passed so
    // the base knows which binding to build for the view.
    return (FragmentShareWeekBinding)bind(component, view, R.layout.fragment_share_week);
  }
}
