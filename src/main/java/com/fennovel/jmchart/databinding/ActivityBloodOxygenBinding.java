/*
 * Abstract data-binding holder for the activity_blood_oxygen layout. It exposes that layout's
 * views as public final fields, which are assigned once in the protected constructor. The static
 * inflate overloads build the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). ActivityBloodOxygenBindingImpl is the subclass that
 * supplies the views in the order the constructor expects.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.fennovel.jmchart.widget.DotChartView;
import com.fennovel.smartframe.widget.JMTitleBar;

/**
 * The class is abstract, so instances come from inflate or bind and not from a constructor call;
 * the layout-specific lookup lives in the Impl subclass.
 */
public abstract class ActivityBloodOxygenBinding extends ViewDataBinding {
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
  public final DotChartView bloodOxygenChartView;

  @NonNull
  public final ConstraintLayout clOxyAverage;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout emptyCardLayout;

  /**
   * A ConstraintLayout Group is not a container; it applies visibility to the views it references
   * together, so one call can show or hide them as a set.
   */
  @NonNull
  public final Group groupLoading;

  @NonNull
  public final TextView heartRateExplain;

  @NonNull
  public final TextView heartRateExplainDescribe;

  @NonNull
  public final ImageView ivOxyProgress;

  @NonNull
  public final JMTitleBar jmTitleBar;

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
  public final ScrollView scrollOxygen;

  @NonNull
  public final TextView sleepTime;

  @NonNull
  public final TextView sleepToday;

  @NonNull
  public final TextView sleetTypeNumTv;

  @NonNull
  public final TextView sleetTypeUnit;

  @NonNull
  public final ConstraintLayout todayDataLayout;

  @NonNull
  public final TextView todayDataTitle;

  @NonNull
  public final AppCompatTextView tvLoadingText;

  @NonNull
  public final AppCompatTextView tvOxyProgress;

  @NonNull
  public final AppCompatTextView tvOxyStatistics;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View viewOxy;

  /**
   * Views are taken by position and assigned one to one. If a subclass passes two views of the
   * same type in swapped order, the code still compiles but each field points at the wrong widget.
   */
  protected ActivityBloodOxygenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout allSleepLayout, TextView averageHint, ConstraintLayout averageLayout,
      TextView averageTitle, TextView averageTv, DotChartView bloodOxygenChartView,
      ConstraintLayout clOxyAverage, LinearLayout dateLayout, LinearLayout emptyCardLayout,
      Group groupLoading, TextView heartRateExplain, TextView heartRateExplainDescribe,
      ImageView ivOxyProgress, JMTitleBar jmTitleBar, AppCompatImageView lastImg,
      ProgressBar loadingProgress, CardView moveSleepLayout, AppCompatImageView nextImg,
      ConstraintLayout rangeHeartRateLayout, TextView rangeHeartRateNumHint,
      TextView rangeHeartRateNumTv, TextView rangeHeartRateTitle, ScrollView scrollOxygen,
      TextView sleepTime, TextView sleepToday, TextView sleetTypeNumTv, TextView sleetTypeUnit,
      ConstraintLayout todayDataLayout, TextView todayDataTitle, AppCompatTextView tvLoadingText,
      AppCompatTextView tvOxyProgress, AppCompatTextView tvOxyStatistics, View view2, View view3,
      View view4, View viewOxy) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // ActivityBloodOxygenBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.allSleepLayout = allSleepLayout;
    this.averageHint = averageHint;
    this.averageLayout = averageLayout;
    this.averageTitle = averageTitle;
    this.averageTv = averageTv;
    this.bloodOxygenChartView = bloodOxygenChartView;
    this.clOxyAverage = clOxyAverage;
    this.dateLayout = dateLayout;
    this.emptyCardLayout = emptyCardLayout;
    this.groupLoading = groupLoading;
    this.heartRateExplain = heartRateExplain;
    this.heartRateExplainDescribe = heartRateExplainDescribe;
    this.ivOxyProgress = ivOxyProgress;
    this.jmTitleBar = jmTitleBar;
    this.lastImg = lastImg;
    this.loadingProgress = loadingProgress;
    this.moveSleepLayout = moveSleepLayout;
    this.nextImg = nextImg;
    this.rangeHeartRateLayout = rangeHeartRateLayout;
    this.rangeHeartRateNumHint = rangeHeartRateNumHint;
    this.rangeHeartRateNumTv = rangeHeartRateNumTv;
    this.rangeHeartRateTitle = rangeHeartRateTitle;
    this.scrollOxygen = scrollOxygen;
    this.sleepTime = sleepTime;
    this.sleepToday = sleepToday;
    this.sleetTypeNumTv = sleetTypeNumTv;
    this.sleetTypeUnit = sleetTypeUnit;
    this.todayDataLayout = todayDataLayout;
    this.todayDataTitle = todayDataTitle;
    this.tvLoadingText = tvLoadingText;
    this.tvOxyProgress = tvOxyProgress;
    this.tvOxyStatistics = tvOxyStatistics;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewOxy = viewOxy;
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the inflated tree is added to
   * root, as LayoutInflater does.
   */
  @NonNull
  public static ActivityBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the deprecated form that takes an explicit binding component; the non-deprecated
   * overloads fill that argument with the default component.
   */
  @Deprecated
  @NonNull
  public static ActivityBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_blood_oxygen and returns its binding, typed to
    // this class through the generic argument.
    return ViewDataBinding.<ActivityBloodOxygenBinding>inflateInternal(inflater, R.layout.activity_blood_oxygen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with false leaves the new tree detached and without parent layout params
    // until the caller adds it somewhere.
    return ViewDataBinding.<ActivityBloodOxygenBinding>inflateInternal(inflater, R.layout.activity_blood_oxygen, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_blood_oxygen, for example through
   * setContentView, instead of inflating a second copy.
   */
  public static ActivityBloodOxygenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBloodOxygenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for this layout, and the cast relies on the view having
    // come from activity_blood_oxygen.
    return (ActivityBloodOxygenBinding)bind(component, view, R.layout.activity_blood_oxygen);
  }
}
