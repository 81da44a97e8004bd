/*
 * Declares the typed view holder for a data-binding layout: forty-two view fields plus the static
 * inflate and bind entry points that create instances through ViewDataBinding. The class is
 * abstract; the inflateInternal and bind helpers pass the fixed layout resource id to the
 * data-binding library, which creates the concrete subclass and feeds the views into the protected
 * constructor. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate, so every path ends in one of two
 * ViewDataBinding calls with the same layout id. The fields are final and set once during
 * construction.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.widget.LineChartView;
import com.fennovel.jmchart.widget.SleepRateLayout;
import com.fennovel.smartframe.widget.JMTitleBar;

/**
 * Abstract, so callers depend only on these fields; the object they get back is whatever subclass
 * the data-binding library builds for this layout.
 */
public abstract class ActivityHeartRateBinding extends ViewDataBinding {
  /**
   * The view fields appear in the same order as the constructor parameters; a subclass decides
   * which view fills each one, so the two lists must be kept in step when a view is added or
   * renamed.
   */
  @NonNull
  public final SleepRateLayout activityRateLayout;

  @NonNull
  public final ConstraintLayout allSleepLayout;

  @NonNull
  public final SleepRateLayout attainmentRateLayout;

  @NonNull
  public final TextView averageHint;

  @NonNull
  public final ConstraintLayout averageLayout;

  @NonNull
  public final TextView averageTitle;

  @NonNull
  public final TextView averageTv;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout emptyCardLayout;

  @NonNull
  public final LinearLayout explainLayout;

  @NonNull
  public final FrameLayout flHistoryHr;

  @NonNull
  public final SleepRateLayout frequencyRateLayout;

  /**
   * A ConstraintLayout Group draws nothing itself; its visibility setting is applied to the views
   * it references.
   */
  @NonNull
  public final Group groupLoading;

  @NonNull
  public final TextView heartRateExplain;

  @NonNull
  public final LineChartView heartRateLineChart;

  @NonNull
  public final JMTitleBar jmTitleBar;

  @NonNull
  public final ConstraintLayout lastHeartRateLayout;

  @NonNull
  public final TextView lastHeartRateTime;

  @NonNull
  public final TextView lastHeartRateTimeHint;

  @NonNull
  public final TextView lastHeartRateTimeTv;

  @NonNull
  public final TextView lastHeartRateTitle;

  @NonNull
  public final AppCompatImageView lastImg;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final CardView moveSleepLayout;

  @NonNull
  public final AppCompatImageView nextImg;

  @NonNull
  public final ConstraintLayout rangeHeartRateLayout;

  @NonNull
  public final TextView rangeHeartRateNumHint;

  @NonNull
  public final TextView rangeHeartRateNumTv;

  @NonNull
  public final TextView rangeHeartRateTitle;

  @NonNull
  public final SleepRateLayout remSleepRateLayout;

  @NonNull
  public final ScrollView scrollViewHeatrRate;

  @NonNull
  public final TextView sleepPeriodTitle;

  @NonNull
  public final TextView sleepTime;

  @NonNull
  public final TextView sleepToday;

  @NonNull
  public final TextView sleetTypeNumTv;

  @NonNull
  public final TextView sleetTypeUnit;

  @NonNull
  public final ConstraintLayout sportsLayout;

  @NonNull
  public final ConstraintLayout todayDataLayout;

  @NonNull
  public final TextView todayDataTitle;

  @NonNull
  public final SleepRateLayout trainingRateLayout;

  @NonNull
  public final AppCompatTextView tvLoadingText;

  @NonNull
  public final AppCompatTextView tvStatistics;

  /**
   * Only callable from a subclass since the class is abstract; _localFieldCount is the number of
   * observable fields the subclass tracks and goes straight to ViewDataBinding, while every view
   * argument is stored as given.
   */
  protected ActivityHeartRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SleepRateLayout activityRateLayout, ConstraintLayout allSleepLayout,
      SleepRateLayout attainmentRateLayout, TextView averageHint, ConstraintLayout averageLayout,
      TextView averageTitle, TextView averageTv, LinearLayout dateLayout,
      LinearLayout emptyCardLayout, LinearLayout explainLayout, FrameLayout flHistoryHr,
      SleepRateLayout frequencyRateLayout, Group groupLoading, TextView heartRateExplain,
      LineChartView heartRateLineChart, JMTitleBar jmTitleBar, ConstraintLayout lastHeartRateLayout,
      TextView lastHeartRateTime, TextView lastHeartRateTimeHint, TextView lastHeartRateTimeTv,
      TextView lastHeartRateTitle, AppCompatImageView lastImg, ProgressBar loadingProgress,
      CardView moveSleepLayout, AppCompatImageView nextImg, ConstraintLayout rangeHeartRateLayout,
      TextView rangeHeartRateNumHint, TextView rangeHeartRateNumTv, TextView rangeHeartRateTitle,
      SleepRateLayout remSleepRateLayout, ScrollView scrollViewHeatrRate,
      TextView sleepPeriodTitle, TextView sleepTime, TextView sleepToday, TextView sleetTypeNumTv,
      TextView sleetTypeUnit, ConstraintLayout sportsLayout, ConstraintLayout todayDataLayout,
      TextView todayDataTitle, SleepRateLayout trainingRateLayout, AppCompatTextView tvLoadingText,
      AppCompatTextView tvStatistics) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRateLayout = activityRateLayout;
    this.allSleepLayout = allSleepLayout;
    this.attainmentRateLayout = attainmentRateLayout;
    this.averageHint = averageHint;
    this.averageLayout = averageLayout;
    this.averageTitle = averageTitle;
    this.averageTv = averageTv;
    this.dateLayout = dateLayout;
    this.emptyCardLayout = emptyCardLayout;
    this.explainLayout = explainLayout;
    this.flHistoryHr = flHistoryHr;
    this.frequencyRateLayout = frequencyRateLayout;
    this.groupLoading = groupLoading;
    this.heartRateExplain = heartRateExplain;
    this.heartRateLineChart = heartRateLineChart;
    this.jmTitleBar = jmTitleBar;
    this.lastHeartRateLayout = lastHeartRateLayout;
    this.lastHeartRateTime = lastHeartRateTime;
    this.lastHeartRateTimeHint = lastHeartRateTimeHint;
    this.lastHeartRateTimeTv = lastHeartRateTimeTv;
    this.lastHeartRateTitle = lastHeartRateTitle;
    this.lastImg = lastImg;
    this.loadingProgress = loadingProgress;
    this.moveSleepLayout = moveSleepLayout;
    this.nextImg = nextImg;
    this.rangeHeartRateLayout = rangeHeartRateLayout;
    this.rangeHeartRateNumHint = rangeHeartRateNumHint;
    this.rangeHeartRateNumTv = rangeHeartRateNumTv;
    this.rangeHeartRateTitle = rangeHeartRateTitle;
    this.remSleepRateLayout = remSleepRateLayout;
    this.scrollViewHeatrRate = scrollViewHeatrRate;
    this.sleepPeriodTitle = sleepPeriodTitle;
    this.sleepTime = sleepTime;
    this.sleepToday = sleepToday;
    this.sleetTypeNumTv = sleetTypeNumTv;
    this.sleetTypeUnit = sleetTypeUnit;
    this.sportsLayout = sportsLayout;
    this.todayDataLayout = todayDataLayout;
    this.todayDataTitle = todayDataTitle;
    this.trainingRateLayout = trainingRateLayout;
    this.tvLoadingText = tvLoadingText;
    this.tvStatistics = tvStatistics;
  }

  /**
   * Main entry for inflating into a container, using whatever default component DataBindingUtil
   * currently holds, which may be null; with attachToRoot true the new view is added to root and
   * the binding still wraps the layout's own root.
   */
  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets inflateInternal return this type directly, so no cast is needed here,
    // unlike in the component overload of bind.
    return ViewDataBinding.<ActivityHeartRateBinding>inflateInternal(inflater, com.fennovel.jmchart.R.layout.activity_heart_rate, root, attachToRoot, component);
  }

  /**
   * No container: the root's layout parameters are not resolved against any parent and the view is
   * left detached; delegates through the component overload.
   */
  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityHeartRateBinding>inflateInternal(inflater, com.fennovel.jmchart.R.layout.activity_heart_rate, null, false, component);
  }

  /**
   * Binds a view that has already been inflated, using the default component; the view passed in
   * must be the root of this layout.
   */
  @NonNull
  public static ActivityHeartRateBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHeartRateBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the general ViewDataBinding type, hence the cast to
    // this class.
    return (ActivityHeartRateBinding)bind(component, view, com.fennovel.jmchart.R.layout.activity_heart_rate);
  }
}
