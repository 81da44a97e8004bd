/*
 * Holds typed references to the views of the activity_health_report layout: the total score
 * section with its rating bar, progress view and text views, a title bar, a scroll view and five
 * included report panels. The inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.activity_health_report, and the bind overloads call the inherited bind with that id.
 * The overloads without a component pass the default component to the deprecated ones. A subclass
 * that maps the view tree supplies every field through the protected constructor.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;
import com.fennovel.jmchart.widget.SimpleRatingBar;
import com.fennovel.jmchart.widget.StepProgressView;
import com.fennovel.smartframe.widget.JMTitleBar;

/**
 * Abstract because a subclass such as ActivityHealthReportBindingImpl performs the view lookup and
 * fills the fields.
 */
public abstract class ActivityHealthReportBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTotalMark;

  /**
   * Nested binding for the heart-rate report panel, so its inner views are reached through this
   * object.
   */
  @NonNull
  public final ActivityHealthReportHeartRateBinding includeHeartRate;

  @NonNull
  public final ActivityHealthReportOxygenBinding includeOxygen;

  @NonNull
  public final ActivityHealthReportTempBinding includeTemp;

  /**
   * The lowercase field name follows the view id R.id.includesleep, so renaming it means changing
   * the id in the layout too; the same applies to includestep.
   */
  @NonNull
  public final ActivityHealthReportSleepBinding includesleep;

  @NonNull
  public final ActivityHealthReportStepBinding includestep;

  @NonNull
  public final JMTitleBar jmTitleBar;

  @NonNull
  public final SimpleRatingBar rbTotalmMark;

  @NonNull
  public final ScrollView scrollViewHealthReport;

  @NonNull
  public final StepProgressView totalmMarkProgress;

  @NonNull
  public final AppCompatTextView tvTotalMark;

  @NonNull
  public final AppCompatTextView tvTotalmMarkStatus;

  @NonNull
  public final AppCompatTextView tvTotalmMarkSuggest;

  @NonNull
  public final AppCompatTextView tvTotalmMarkTip;

  @NonNull
  public final AppCompatTextView tvtotalmMarkScore;

  /**
   * Only assigns the references it receives; the subclass shown passes 0 for _localFieldCount
   * because nothing here is observed.
   */
  protected ActivityHealthReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTotalMark, ActivityHealthReportHeartRateBinding includeHeartRate,
      ActivityHealthReportOxygenBinding includeOxygen, ActivityHealthReportTempBinding includeTemp,
      ActivityHealthReportSleepBinding includesleep, ActivityHealthReportStepBinding includestep,
      JMTitleBar jmTitleBar, SimpleRatingBar rbTotalmMark, ScrollView scrollViewHealthReport,
      StepProgressView totalmMarkProgress, AppCompatTextView tvTotalMark,
      AppCompatTextView tvTotalmMarkStatus, AppCompatTextView tvTotalmMarkSuggest,
      AppCompatTextView tvTotalmMarkTip, AppCompatTextView tvtotalmMarkScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTotalMark = clTotalMark;
    this.includeHeartRate = includeHeartRate;
    this.includeOxygen = includeOxygen;
    this.includeTemp = includeTemp;
    this.includesleep = includesleep;
    this.includestep = includestep;
    this.jmTitleBar = jmTitleBar;
    this.rbTotalmMark = rbTotalmMark;
    this.scrollViewHealthReport = scrollViewHealthReport;
    this.totalmMarkProgress = totalmMarkProgress;
    this.tvTotalMark = tvTotalMark;
    this.tvTotalmMarkStatus = tvTotalmMarkStatus;
    this.tvTotalmMarkSuggest = tvTotalmMarkSuggest;
    this.tvTotalmMarkTip = tvTotalmMarkTip;
    this.tvtotalmMarkScore = tvtotalmMarkScore;
  }

  @NonNull
  public static ActivityHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only if attachToRoot is true, and returns the
    // binding associated with the new view as this type.
    return ViewDataBinding.<ActivityHealthReportBinding>inflateInternal(inflater, R.layout.activity_health_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHealthReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout params are applied to the root
    // view.
    return ViewDataBinding.<ActivityHealthReportBinding>inflateInternal(inflater, R.layout.activity_health_report, null, false, component);
  }

  public static ActivityHealthReportBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHealthReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding for this layout id on the view, and the cast narrows
    // the ViewDataBinding result to this class.
    return (ActivityHealthReportBinding)bind(component, view, R.layout.activity_health_report);
  }
}
