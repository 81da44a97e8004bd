/*
 * Gives typed access to the views of the activity_sleep layout: the sleep summary, quality score,
 * sleep period, heart rate, HRV, breathing, naps and loading state. The static inflate overloads
 * inflate R.layout.activity_sleep, and the bind overloads wrap a view that was already inflated
 * from it. Both paths go through ViewDataBinding, which chooses the concrete binding for that
 * layout id. That binding's constructor then stores every view reference once in the final fields.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent(), so a default
 * set through DataBindingUtil applies to them as well.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.jmchart.R;
import com.fennovel.jmchart.widget.CircleProgressView;
import com.fennovel.jmchart.widget.SleepBreathView;
import com.fennovel.jmchart.widget.SleepLineChartView;
import com.fennovel.jmchart.widget.SleepNumLayout;
import com.fennovel.jmchart.widget.SleepQualityView;
import com.fennovel.jmchart.widget.SleepRateLayout;
import com.fennovel.smartframe.widget.JMTitleBar;

/**
 * Declared abstract, so callers get instances only from inflate or bind, never by calling the
 * constructor. Each public field is final and holds one view from the activity_sleep layout. The
 * reference stays fixed for the binding's lifetime, but the view's content and visibility are
 * changed through it.
 */
public abstract class ActivitySleepBinding extends ViewDataBinding {
  @NonNull
  public final TextView allSleepDivideHour;

  @NonNull
  public final TextView allSleepDivideUnit;

  @NonNull
  public final TextView allSleepHour;

  @NonNull
  public final TextView allSleepHourUnit;

  @NonNull
  public final ConstraintLayout allSleepLayout;

  @NonNull
  public final TextView allTimeHint;

  @NonNull
  public final View allTimeLine;

  @NonNull
  public final RecyclerView allTimeRecyclerView;

  @NonNull
  public final TextView allTimeTitle;

  @NonNull
  public final TextView allTimeTv;

  /**
   * One of five SleepRateLayout fields, with deepSleepRateLayout, durationRateLayout,
   * nightSleepRateLayout and remSleepRateLayout; the shared type means code written for one
   * applies to the others.
   */
  @NonNull
  public final SleepRateLayout breatheRateLayout;

  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final LinearLayout dateLayout;

  /**
   * One of four SleepNumLayout fields, with lightSleepNumLayout, nightSleepNumLayout and
   * remSleepNumLayout.
   */
  @NonNull
  public final SleepNumLayout deepSleepNumLayout;

  @NonNull
  public final SleepRateLayout deepSleepRateLayout;

  @NonNull
  public final SleepRateLayout durationRateLayout;

  @NonNull
  public final LinearLayout emptyCardLayout;

  /**
   * Typed as plain View, like endOvalLine, ovalGreat, startOval, startOvalLine, allTimeLine and
   * lineView, so only the View API is reachable without a cast.
   */
  @NonNull
  public final View endOval;

  @NonNull
  public final View endOvalLine;

  @NonNull
  public final TextView endSleepQuality;

  @NonNull
  public final TextView fallAsleepTv;

  @NonNull
  public final LinearLayout goodLayout;

  @NonNull
  public final TextView greatHintTv;

  @NonNull
  public final AppCompatImageView greatImg;

  @NonNull
  public final TextView greatText;

  @NonNull
  public final TextView greatTv;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references during layout,
   * so a visibility set directly on one of those member views is overridden by the Group.
   */
  @NonNull
  public final Group groupLoading;

  @NonNull
  public final JMTitleBar jmTitleBar;

  @NonNull
  public final AppCompatImageView lastImg;

  @NonNull
  public final SleepNumLayout lightSleepNumLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final CardView moveSleepLayout;

  @NonNull
  public final AppCompatImageView nextImg;

  @NonNull
  public final SleepNumLayout nightSleepNumLayout;

  @NonNull
  public final SleepRateLayout nightSleepRateLayout;

  @NonNull
  public final LinearLayout noticesLayout;

  @NonNull
  public final View ovalGreat;

  @NonNull
  public final SleepNumLayout remSleepNumLayout;

  @NonNull
  public final SleepRateLayout remSleepRateLayout;

  @NonNull
  public final TextView scoreNum;

  @NonNull
  public final ScrollView scrollSleep;

  @NonNull
  public final TextView sleepBloodOxygen;

  @NonNull
  public final TextView sleepBoStatus;

  @NonNull
  public final SleepBreathView sleepBreathView;

  @NonNull
  public final TextView sleepHeartRateAverage;

  @NonNull
  public final TextView sleepHeartRateAverageHint;

  @NonNull
  public final TextView sleepHeartRateAverageUnit;

  @NonNull
  public final ConstraintLayout sleepHeartRateLayout;

  @NonNull
  public final TextView sleepHeartRateMin;

  @NonNull
  public final TextView sleepHeartRateMinHint;

  @NonNull
  public final TextView sleepHeartRateMinUnit;

  @NonNull
  public final TextView sleepHeartRateTitle;

  @NonNull
  public final TextView sleepHint;

  @NonNull
  public final TextView sleepHrvAverage;

  @NonNull
  public final TextView sleepHrvAverageHint;

  @NonNull
  public final TextView sleepHrvAverageUnit;

  /**
   * One of two SleepLineChartView fields, with sleepLineChartView; HRV data goes to this one, not
   * the other.
   */
  @NonNull
  public final SleepLineChartView sleepHrvLineChartView;

  @NonNull
  public final TextView sleepHrvMax;

  @NonNull
  public final TextView sleepHrvMinHint;

  @NonNull
  public final TextView sleepHrvMinUnit;

  @NonNull
  public final TextView sleepHrvTitle;

  @NonNull
  public final SleepLineChartView sleepLineChartView;

  @NonNull
  public final ConstraintLayout sleepPeriodLayout;

  @NonNull
  public final TextView sleepPeriodTitle;

  @NonNull
  public final TextView sleepQualityHint;

  @NonNull
  public final ConstraintLayout sleepQualityLayout;

  @NonNull
  public final TextView sleepQualityNum;

  @NonNull
  public final TextView sleepQualityTitle;

  @NonNull
  public final TextView sleepTime;

  @NonNull
  public final TextView sleepTimeEmptyTv;

  @NonNull
  public final ConstraintLayout sleepTimeLayout;

  @NonNull
  public final TextView sleepToday;

  @NonNull
  public final SleepQualityView sleepView;

  /**
   * The sleetType fields keep that spelling, so searches for a sleepType name will not find them.
   */
  @NonNull
  public final TextView sleetTypeNumTv;

  @NonNull
  public final TextView sleetTypeTv;

  @NonNull
  public final TextView sleetTypeUnit;

  @NonNull
  public final ConstraintLayout sporadicNapsLayout;

  @NonNull
  public final TextView sporadicNapsTitle;

  @NonNull
  public final View startOval;

  @NonNull
  public final View startOvalLine;

  @NonNull
  public final TextView startSleepQuality;

  @NonNull
  public final AppCompatImageView totaldurationImg;

  /**
   * tvLoadingText and tvStatistics are the only fields typed as AppCompatTextView; every other
   * text field is a plain TextView.
   */
  @NonNull
  public final AppCompatTextView tvLoadingText;

  @NonNull
  public final AppCompatTextView tvStatistics;

  @NonNull
  public final TextView wakeTv;

  /**
   * The parameters follow the same order as the field declarations. Many adjacent parameters share
   * a type, mostly TextView, so swapping two of them still compiles but wires a field to the wrong
   * view; keep this order in step with the field list when views are added or removed.
   */
  protected ActivitySleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allSleepDivideHour, TextView allSleepDivideUnit, TextView allSleepHour,
      TextView allSleepHourUnit, ConstraintLayout allSleepLayout, TextView allTimeHint,
      View allTimeLine, RecyclerView allTimeRecyclerView, TextView allTimeTitle, TextView allTimeTv,
      SleepRateLayout breatheRateLayout, CircleProgressView circleProgressView,
      LinearLayout dateLayout, SleepNumLayout deepSleepNumLayout, SleepRateLayout deepSleepRateLayout,
      SleepRateLayout durationRateLayout, LinearLayout emptyCardLayout, View endOval,
      View endOvalLine, TextView endSleepQuality, TextView fallAsleepTv, LinearLayout goodLayout,
      TextView greatHintTv, AppCompatImageView greatImg, TextView greatText, TextView greatTv,
      Group groupLoading, JMTitleBar jmTitleBar, AppCompatImageView lastImg,
      SleepNumLayout lightSleepNumLayout, View lineView, ProgressBar loadingProgress,
      CardView moveSleepLayout, AppCompatImageView nextImg, SleepNumLayout nightSleepNumLayout,
      SleepRateLayout nightSleepRateLayout, LinearLayout noticesLayout, View ovalGreat,
      SleepNumLayout remSleepNumLayout, SleepRateLayout remSleepRateLayout, TextView scoreNum,
      ScrollView scrollSleep, TextView sleepBloodOxygen, TextView sleepBoStatus,
      SleepBreathView sleepBreathView, TextView sleepHeartRateAverage,
      TextView sleepHeartRateAverageHint, TextView sleepHeartRateAverageUnit,
      ConstraintLayout sleepHeartRateLayout, TextView sleepHeartRateMin,
      TextView sleepHeartRateMinHint, TextView sleepHeartRateMinUnit, TextView sleepHeartRateTitle,
      TextView sleepHint, TextView sleepHrvAverage, TextView sleepHrvAverageHint,
      TextView sleepHrvAverageUnit, SleepLineChartView sleepHrvLineChartView, TextView sleepHrvMax,
      TextView sleepHrvMinHint, TextView sleepHrvMinUnit, TextView sleepHrvTitle,
      SleepLineChartView sleepLineChartView, ConstraintLayout sleepPeriodLayout,
      TextView sleepPeriodTitle, TextView sleepQualityHint, ConstraintLayout sleepQualityLayout,
      TextView sleepQualityNum, TextView sleepQualityTitle, TextView sleepTime,
      TextView sleepTimeEmptyTv, ConstraintLayout sleepTimeLayout, TextView sleepToday,
      SleepQualityView sleepView, TextView sleetTypeNumTv, TextView sleetTypeTv,
      TextView sleetTypeUnit, ConstraintLayout sporadicNapsLayout, TextView sporadicNapsTitle,
      View startOval, View startOvalLine, TextView startSleepQuality,
      AppCompatImageView totaldurationImg, AppCompatTextView tvLoadingText,
      AppCompatTextView tvStatistics, TextView wakeTv) {
    // Java requires the superclass call first. It stores the root view that getRoot() returns and
    // the binding component. _localFieldCount tells ViewDataBinding how many observable fields to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    // From here each argument is copied into its matching final field. This is the only place a
    // field is assigned, so a field without an assignment here fails compilation.
    this.allSleepDivideHour = allSleepDivideHour;
    this.allSleepDivideUnit = allSleepDivideUnit;
    this.allSleepHour = allSleepHour;
    this.allSleepHourUnit = allSleepHourUnit;
    this.allSleepLayout = allSleepLayout;
    this.allTimeHint = allTimeHint;
    this.allTimeLine = allTimeLine;
    this.allTimeRecyclerView = allTimeRecyclerView;
    this.allTimeTitle = allTimeTitle;
    this.allTimeTv = allTimeTv;
    this.breatheRateLayout = breatheRateLayout;
    this.circleProgressView = circleProgressView;
    this.dateLayout = dateLayout;
    this.deepSleepNumLayout = deepSleepNumLayout;
    this.deepSleepRateLayout = deepSleepRateLayout;
    this.durationRateLayout = durationRateLayout;
    this.emptyCardLayout = emptyCardLayout;
    this.endOval = endOval;
    this.endOvalLine = endOvalLine;
    this.endSleepQuality = endSleepQuality;
    this.fallAsleepTv = fallAsleepTv;
    this.goodLayout = goodLayout;
    this.greatHintTv = greatHintTv;
    this.greatImg = greatImg;
    this.greatText = greatText;
    this.greatTv = greatTv;
    this.groupLoading = groupLoading;
    this.jmTitleBar = jmTitleBar;
    this.lastImg = lastImg;
    this.lightSleepNumLayout = lightSleepNumLayout;
    this.lineView = lineView;
    this.loadingProgress = loadingProgress;
    this.moveSleepLayout = moveSleepLayout;
    this.nextImg = nextImg;
    this.nightSleepNumLayout = nightSleepNumLayout;
    this.nightSleepRateLayout = nightSleepRateLayout;
    this.noticesLayout = noticesLayout;
    this.ovalGreat = ovalGreat;
    this.remSleepNumLayout = remSleepNumLayout;
    this.remSleepRateLayout = remSleepRateLayout;
    this.scoreNum = scoreNum;
    this.scrollSleep = scrollSleep;
    this.sleepBloodOxygen = sleepBloodOxygen;
    this.sleepBoStatus = sleepBoStatus;
    this.sleepBreathView = sleepBreathView;
    this.sleepHeartRateAverage = sleepHeartRateAverage;
    this.sleepHeartRateAverageHint = sleepHeartRateAverageHint;
    this.sleepHeartRateAverageUnit = sleepHeartRateAverageUnit;
    this.sleepHeartRateLayout = sleepHeartRateLayout;
    this.sleepHeartRateMin = sleepHeartRateMin;
    this.sleepHeartRateMinHint = sleepHeartRateMinHint;
    this.sleepHeartRateMinUnit = sleepHeartRateMinUnit;
    this.sleepHeartRateTitle = sleepHeartRateTitle;
    this.sleepHint = sleepHint;
    this.sleepHrvAverage = sleepHrvAverage;
    this.sleepHrvAverageHint = sleepHrvAverageHint;
    this.sleepHrvAverageUnit = sleepHrvAverageUnit;
    this.sleepHrvLineChartView = sleepHrvLineChartView;
    this.sleepHrvMax = sleepHrvMax;
    this.sleepHrvMinHint = sleepHrvMinHint;
    this.sleepHrvMinUnit = sleepHrvMinUnit;
    this.sleepHrvTitle = sleepHrvTitle;
    this.sleepLineChartView = sleepLineChartView;
    this.sleepPeriodLayout = sleepPeriodLayout;
    this.sleepPeriodTitle = sleepPeriodTitle;
    this.sleepQualityHint = sleepQualityHint;
    this.sleepQualityLayout = sleepQualityLayout;
    this.sleepQualityNum = sleepQualityNum;
    this.sleepQualityTitle = sleepQualityTitle;
    this.sleepTime = sleepTime;
    this.sleepTimeEmptyTv = sleepTimeEmptyTv;
    this.sleepTimeLayout = sleepTimeLayout;
    this.sleepToday = sleepToday;
    this.sleepView = sleepView;
    this.sleetTypeNumTv = sleetTypeNumTv;
    this.sleetTypeTv = sleetTypeTv;
    this.sleetTypeUnit = sleetTypeUnit;
    this.sporadicNapsLayout = sporadicNapsLayout;
    this.sporadicNapsTitle = sporadicNapsTitle;
    this.startOval = startOval;
    this.startOvalLine = startOvalLine;
    this.startSleepQuality = startSleepQuality;
    this.totaldurationImg = totaldurationImg;
    this.tvLoadingText = tvLoadingText;
    this.tvStatistics = tvStatistics;
    this.wakeTv = wakeTv;
  }

  /**
   * Inflates the layout with the default binding component. When attachToRoot is true the inflated
   * view is added to root; when false, root, if given, only supplies layout params.
   */
  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so both share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overload without a component argument; component is passed
   * straight to the binding so the caller can choose it.
   */
  @NonNull
  @Deprecated
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_sleep and returns the binding created for it. The
    // explicit type argument gives this class's type without a cast at the call site.
    return ViewDataBinding.<ActivitySleepBinding>inflateInternal(inflater, R.layout.activity_sleep, root, attachToRoot, component);
  }

  /**
   * For callers that have no parent yet; the inflated root is left unattached.
   */
  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component overload, which passes a null root and false. Like any LayoutInflater
    // call without a root, the layout's own root layout params are not applied until the view is
    // added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant of the parent-free inflate that takes an explicit component.
   */
  @NonNull
  @Deprecated
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false is the only combination allowed here, because there is no
    // parent to attach to.
    return ViewDataBinding.<ActivitySleepBinding>inflateInternal(inflater, R.layout.activity_sleep, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, for example through setContentView, instead of
   * inflating a new one. The view must be the root of an activity_sleep layout; ViewDataBinding
   * looks up the binding by that layout id and rejects other views.
   */
  public static ActivitySleepBinding bind(@NonNull View view) {
    // Passes the current default component. When none has been set it is null, and the binding
    // gets no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller give the component explicitly.
   */
  @Deprecated
  public static ActivitySleepBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general ViewDataBinding type. The cast holds because the
    // binding is looked up by R.layout.activity_sleep, the same id the inflate methods use.
    return (ActivitySleepBinding)bind(component, view, R.layout.activity_sleep);
  }
}
