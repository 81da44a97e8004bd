/*
 * Declares the typed view references of the activity_temperature layout and the static ways to
 * obtain a binding for it. Each public final field is set once by the protected constructor, which
 * a subclass calls with views it has already looked up and cast. The inflate overloads hand the
 * layout resource to ViewDataBinding.inflateInternal, while the bind overloads attach to a view
 * that is already inflated. The variants without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take it.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;
import com.fennovel.jmchart.widget.LineChartView;
import com.fennovel.smartframe.widget.JMTitleBar;

/**
 * Abstract, so instances come from a subclass; ActivityTemperatureBindingImpl supplies the
 * constructor call and the rebind logic.
 */
public abstract class ActivityTemperatureBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout allSleepLayout;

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

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references.
   */
  @NonNull
  public final Group groupLoading;

  @NonNull
  public final TextView heartRateExplain;

  /**
   * Receives the view with id jmTitleBar, which the subclass reads from slot 1.
   */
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
  public final ScrollView scrollTemp;

  @NonNull
  public final TextView sleepTime;

  @NonNull
  public final TextView sleepToday;

  @NonNull
  public final TextView sleetTypeNumTv;

  @NonNull
  public final TextView sleetTypeUnit;

  /**
   * Comes from slot 34, the highest slot, which is why the subclass asks mapBindings for a
   * 35-entry array.
   */
  @NonNull
  public final TextView temperatureExplainHint;

  /**
   * Receives the LineChartView with id temperatureLineChart, which the subclass reads from slot
   * 14.
   */
  @NonNull
  public final LineChartView temperatureLineChart;

  @NonNull
  public final ConstraintLayout todayDataLayout;

  @NonNull
  public final TextView todayDataTitle;

  @NonNull
  public final AppCompatTextView tvLoadingText;

  @NonNull
  public final AppCompatTextView tvStatistics;

  /**
   * Parameters arrive in alphabetical order of field name, not in slot or layout order, and are
   * stored exactly as given; for example averageHint from slot 32 comes second while jmTitleBar
   * from slot 1 comes tenth. Swapping two TextView arguments would still compile, so the subclass
   * call must keep this order exactly. _localFieldCount goes straight to ViewDataBinding, and the
   * subclass passes 0.
   */
  protected ActivityTemperatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout allSleepLayout, TextView averageHint, ConstraintLayout averageLayout,
      TextView averageTitle, TextView averageTv, LinearLayout dateLayout,
      LinearLayout emptyCardLayout, Group groupLoading, TextView heartRateExplain,
      JMTitleBar jmTitleBar, ConstraintLayout lastHeartRateLayout, TextView lastHeartRateTime,
      TextView lastHeartRateTimeHint, TextView lastHeartRateTimeTv, TextView lastHeartRateTitle,
      AppCompatImageView lastImg, ProgressBar loadingProgress, CardView moveSleepLayout,
      AppCompatImageView nextImg, ConstraintLayout rangeHeartRateLayout,
      TextView rangeHeartRateNumHint, TextView rangeHeartRateNumTv, TextView rangeHeartRateTitle,
      ScrollView scrollTemp, TextView sleepTime, TextView sleepToday, TextView sleetTypeNumTv,
      TextView sleetTypeUnit, TextView temperatureExplainHint, LineChartView temperatureLineChart,
      ConstraintLayout todayDataLayout, TextView todayDataTitle, AppCompatTextView tvLoadingText,
      AppCompatTextView tvStatistics) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allSleepLayout = allSleepLayout;
    this.averageHint = averageHint;
    this.averageLayout = averageLayout;
    this.averageTitle = averageTitle;
    this.averageTv = averageTv;
    this.dateLayout = dateLayout;
    this.emptyCardLayout = emptyCardLayout;
    this.groupLoading = groupLoading;
    this.heartRateExplain = heartRateExplain;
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
    this.scrollTemp = scrollTemp;
    this.sleepTime = sleepTime;
    this.sleepToday = sleepToday;
    this.sleetTypeNumTv = sleetTypeNumTv;
    this.sleetTypeUnit = sleetTypeUnit;
    this.temperatureExplainHint = temperatureExplainHint;
    this.temperatureLineChart = temperatureLineChart;
    this.todayDataLayout = todayDataLayout;
    this.todayDataTitle = todayDataTitle;
    this.tvLoadingText = tvLoadingText;
    this.tvStatistics = tvStatistics;
  }

  /**
   * Uses the default component; when attachToRoot is true the inflated tree is added to root.
   */
  @NonNull
  public static ActivityTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTemperatureBinding>inflateInternal(inflater, R.layout.activity_temperature, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTemperatureBinding>inflateInternal(inflater, R.layout.activity_temperature, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_temperature, using the default component.
   */
  public static ActivityTemperatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemperatureBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to ViewDataBinding's static bind and casts the result to this type.
    return (ActivityTemperatureBinding)bind(component, view, R.layout.activity_temperature);
  }
}
