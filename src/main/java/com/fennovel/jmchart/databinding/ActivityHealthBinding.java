/*
 * Holds typed references to the views of the activity_health layout and offers static factories
 * that either inflate that layout or attach to an already inflated view. The inflate overloads
 * reach ViewDataBinding.inflateInternal with R.layout.activity_health, and the bind overloads
 * reach the inherited bind with the same layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. A concrete
 * subclass finds the views and hands them to the protected constructor. The seven health panels
 * are held as their own nested bindings, not as raw views.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract because it does no view lookup itself; a subclass such as ActivityHealthBindingImpl
 * maps the inflated hierarchy and passes each view to the constructor.
 */
public abstract class ActivityHealthBinding extends ViewDataBinding {
  @NonNull
  public final TextView addRangTv;

  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final ProgressBar connectPb;

  @NonNull
  public final CheckedTextView connectStatus;

  @NonNull
  public final LinearLayout connectStatusLayout;

  @NonNull
  public final TextView editCartTv;

  @NonNull
  public final TextView healthTitle;

  /**
   * Nested binding for an included panel, so that panel's child views are reached through this
   * object and not through this class's fields.
   */
  @NonNull
  public final HealthBloodOxygenBinding includeBloodOxygen;

  @NonNull
  public final HealthHeartRateBinding includeHeartRate;

  @NonNull
  public final HealthMenstrualCyclesBinding includeMenstrualCycles;

  @NonNull
  public final HealthPhysicalRecoveryBinding includePhysicalRecovery;

  @NonNull
  public final HealthSleepBinding includeSleep;

  @NonNull
  public final HealthStepBinding includeStep;

  @NonNull
  public final HealthTemperatureBinding includeTemperature;

  @NonNull
  public final AppCompatImageView ivElectricity;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ConstraintLayout notRingLayout;

  @NonNull
  public final ProgressBar prbLoadingProgress;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView ringHint;

  @NonNull
  public final TextView ringNot;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final AppCompatTextView tvDeviceElectricity;

  @NonNull
  public final AppCompatTextView tvLoadingText;

  /**
   * Only stores the references it is given; _localFieldCount is the number of observable fields
   * the base class tracks, and the subclass shown passes 0.
   */
  protected ActivityHealthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addRangTv, LinearLayout allLayout, ProgressBar connectPb,
      CheckedTextView connectStatus, LinearLayout connectStatusLayout, TextView editCartTv,
      TextView healthTitle, HealthBloodOxygenBinding includeBloodOxygen,
      HealthHeartRateBinding includeHeartRate, HealthMenstrualCyclesBinding includeMenstrualCycles,
      HealthPhysicalRecoveryBinding includePhysicalRecovery, HealthSleepBinding includeSleep,
      HealthStepBinding includeStep, HealthTemperatureBinding includeTemperature,
      AppCompatImageView ivElectricity, FrameLayout loadingLayout, ConstraintLayout notRingLayout,
      ProgressBar prbLoadingProgress, SmartRefreshLayout refreshLayout, TextView ringHint,
      TextView ringNot, ConstraintLayout titleBarLayout, AppCompatTextView tvDeviceElectricity,
      AppCompatTextView tvLoadingText) {
    // The base class must be set up with the component and root before the view fields are
    // assigned, and Java requires this call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.addRangTv = addRangTv;
    this.allLayout = allLayout;
    this.connectPb = connectPb;
    this.connectStatus = connectStatus;
    this.connectStatusLayout = connectStatusLayout;
    this.editCartTv = editCartTv;
    this.healthTitle = healthTitle;
    this.includeBloodOxygen = includeBloodOxygen;
    this.includeHeartRate = includeHeartRate;
    this.includeMenstrualCycles = includeMenstrualCycles;
    this.includePhysicalRecovery = includePhysicalRecovery;
    this.includeSleep = includeSleep;
    this.includeStep = includeStep;
    this.includeTemperature = includeTemperature;
    this.ivElectricity = ivElectricity;
    this.loadingLayout = loadingLayout;
    this.notRingLayout = notRingLayout;
    this.prbLoadingProgress = prbLoadingProgress;
    this.refreshLayout = refreshLayout;
    this.ringHint = ringHint;
    this.ringNot = ringNot;
    this.titleBarLayout = titleBarLayout;
    this.tvDeviceElectricity = tvDeviceElectricity;
    this.tvLoadingText = tvLoadingText;
  }

  @NonNull
  public static ActivityHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers that set no custom component get the
    // same binding as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding tied to the new view; the type argument narrows that result to this
    // class.
    return ViewDataBinding.<ActivityHealthBinding>inflateInternal(inflater, R.layout.activity_health, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout params are applied; the caller
    // must add the returned root view to a parent itself.
    return ViewDataBinding.<ActivityHealthBinding>inflateInternal(inflater, R.layout.activity_health, null, false, component);
  }

  public static ActivityHealthBinding bind(@NonNull View view) {
    // For a view that is already inflated, for example one set with setContentView, the binding is
    // created or looked up instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHealthBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding for this layout id on the given view and returns a
    // ViewDataBinding, which is narrowed here to this type.
    return (ActivityHealthBinding)bind(component, view, R.layout.activity_health);
  }
}
