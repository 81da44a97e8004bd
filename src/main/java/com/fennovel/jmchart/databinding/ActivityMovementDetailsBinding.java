/*
 * Declares the typed view holder for the movement details layout and the static entry points that
 * produce it. Each public final field holds one view from activity_movement_details. These fields
 * are filled once by the protected constructor, which ActivityMovementDetailsBindingImpl calls
 * with views it found in the inflated tree. The inflate overloads create the view tree and the
 * binding together, while the bind overloads wrap a view tree that already exists. The overloads
 * without a component argument forward to the ones that take one, passing DataBindingUtil's
 * default component.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.jmchart.R;
import com.fennovel.jmchart.widget.LineChartView;
import com.fennovel.jmchart.widget.SleepRateLayout;
import com.fennovel.smartframe.widget.JMTitleBar;

/**
 * Abstract so that only a subclass supplying the located views can be built; callers get instances
 * through inflate or bind rather than by constructing one.
 */
public abstract class ActivityMovementDetailsBinding extends ViewDataBinding {
	@NonNull
	public final SleepRateLayout activityRateLayout;
	@NonNull
	public final SleepRateLayout attainmentRateLayout;
	@NonNull
	public final LinearLayout emptyCardLayout;
	@NonNull
	public final SleepRateLayout frequencyRateLayout;
	@NonNull
	public final AppCompatImageView ivDetailsIcon;
	@NonNull
	public final AppCompatImageView ivSpoerMaxDuration;
	@NonNull
	public final JMTitleBar jmTitleBar;
	@NonNull
	public final CardView moveSleepLayout;
	@NonNull
	public final RecyclerView recyclerSection;
	@NonNull
	public final SleepRateLayout remSleepRateLayout;
	@NonNull
	public final ScrollView scrollViewMovementDetails;
	@NonNull
	public final TextView sleepTime;
	@NonNull
	public final TextView sleetTypeNumTv;
	@NonNull
	public final TextView sleetTypeUnit;
	@NonNull
	public final LineChartView sportHrDetailsChart;
	@NonNull
	public final SleepRateLayout trainingRateLayout;
	@NonNull
	public final AppCompatTextView tvDetailsDuration;
	@NonNull
	public final AppCompatTextView tvDetailsDurationText;
	@NonNull
	public final AppCompatTextView tvDetailsHr;
	@NonNull
	public final AppCompatTextView tvDetailsHrText;
	@NonNull
	public final AppCompatTextView tvDetailsKilometre;
	@NonNull
	public final AppCompatTextView tvDetailsKilometreUnit;
	@NonNull
	public final AppCompatTextView tvDetailsSpeed;
	@NonNull
	public final AppCompatTextView tvDetailsSpeedText;
	@NonNull
	public final AppCompatTextView tvDetailskcal;
	@NonNull
	public final AppCompatTextView tvDetailskcalText;
	@NonNull
	public final AppCompatTextView tvHeartRateInterval;
	@NonNull
	public final AppCompatTextView tvMovementData;
	@NonNull
	public final AppCompatTextView tvMovementType;
	/**
	 * Stores each argument in the field of the same name, in the fixed order the subclass follows.
	 * For example, ActivityMovementDetailsBindingImpl passes bindings[19], the view mapped from
	 * R.id.activityRateLayout, as the first view argument, so it ends up in activityRateLayout.
	 * Swapping two arguments of the same type would still compile but put views in the wrong
	 * fields.
	 */
	protected ActivityMovementDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
		SleepRateLayout activityRateLayout, SleepRateLayout attainmentRateLayout, LinearLayout emptyCardLayout,
		SleepRateLayout frequencyRateLayout, AppCompatImageView ivDetailsIcon, AppCompatImageView ivSpoerMaxDuration,
		JMTitleBar jmTitleBar, CardView moveSleepLayout, RecyclerView recyclerSection,
		SleepRateLayout remSleepRateLayout, ScrollView scrollViewMovementDetails, TextView sleepTime,
		TextView sleetTypeNumTv, TextView sleetTypeUnit, LineChartView sportHrDetailsChart,
		SleepRateLayout trainingRateLayout, AppCompatTextView tvDetailsDuration,
		AppCompatTextView tvDetailsDurationText, AppCompatTextView tvDetailsHr, AppCompatTextView tvDetailsHrText,
		AppCompatTextView tvDetailsKilometre, AppCompatTextView tvDetailsKilometreUnit,
		AppCompatTextView tvDetailsSpeed, AppCompatTextView tvDetailsSpeedText, AppCompatTextView tvDetailskcal,
		AppCompatTextView tvDetailskcalText, AppCompatTextView tvHeartRateInterval,
		AppCompatTextView tvMovementData, AppCompatTextView tvMovementType) {
		// The superclass is set up before any field is assigned; _localFieldCount is the number of
		// observable fields it tracks.
		super(_bindingComponent, _root, _localFieldCount);
		this.activityRateLayout = activityRateLayout;
		this.attainmentRateLayout = attainmentRateLayout;
		this.emptyCardLayout = emptyCardLayout;
		this.frequencyRateLayout = frequencyRateLayout;
		this.ivDetailsIcon = ivDetailsIcon;
		this.ivSpoerMaxDuration = ivSpoerMaxDuration;
		this.jmTitleBar = jmTitleBar;
		this.moveSleepLayout = moveSleepLayout;
		this.recyclerSection = recyclerSection;
		this.remSleepRateLayout = remSleepRateLayout;
		this.scrollViewMovementDetails = scrollViewMovementDetails;
		this.sleepTime = sleepTime;
		this.sleetTypeNumTv = sleetTypeNumTv;
		this.sleetTypeUnit = sleetTypeUnit;
		this.sportHrDetailsChart = sportHrDetailsChart;
		this.trainingRateLayout = trainingRateLayout;
		this.tvDetailsDuration = tvDetailsDuration;
		this.tvDetailsDurationText = tvDetailsDurationText;
		this.tvDetailsHr = tvDetailsHr;
		this.tvDetailsHrText = tvDetailsHrText;
		this.tvDetailsKilometre = tvDetailsKilometre;
		this.tvDetailsKilometreUnit = tvDetailsKilometreUnit;
		this.tvDetailsSpeed = tvDetailsSpeed;
		this.tvDetailsSpeedText = tvDetailsSpeedText;
		this.tvDetailskcal = tvDetailskcal;
		this.tvDetailskcalText = tvDetailskcalText;
		this.tvHeartRateInterval = tvHeartRateInterval;
		this.tvMovementData = tvMovementData;
		this.tvMovementType = tvMovementType;
	}
	@NonNull
	public static ActivityMovementDetailsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Forwards with the default component, so the result matches calling the four-argument
		// form with that component.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ActivityMovementDetailsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates activity_movement_details under root, attaching it only when attachToRoot is
		// true, and returns the binding created for the new tree.
		return (ActivityMovementDetailsBinding)androidx.databinding.ViewDataBinding.<ActivityMovementDetailsBinding>inflateInternal(inflater, R.layout.activity_movement_details, root, attachToRoot, component);
	}
	@NonNull
	public static ActivityMovementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
		// Behaves like passing a null parent with attachToRoot false, using the default component.
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ActivityMovementDetailsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates with no parent and without attaching, so the caller must add the returned root
		// to a view hierarchy itself.
		return (ActivityMovementDetailsBinding)androidx.databinding.ViewDataBinding.<ActivityMovementDetailsBinding>inflateInternal(inflater, R.layout.activity_movement_details, null, false, component);
	}
	@NonNull
	public static ActivityMovementDetailsBinding bind(@NonNull View view) {
		// Wraps an already inflated view, passing the default component.
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ActivityMovementDetailsBinding bind(@NonNull View view,
			@Nullable Object component) {
		// Treats the given view as the root of activity_movement_details; the layout id tells the
		// library which layout the view is expected to come from.
		return (ActivityMovementDetailsBinding)bind(component, view, R.layout.activity_movement_details);
	}
}
