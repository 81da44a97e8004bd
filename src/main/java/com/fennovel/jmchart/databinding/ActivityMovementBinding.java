/*
 * Exposes the views of the activity_movement layout as typed, final public fields. These include
 * step, calorie and distance StepProgressViews, four SleepRateLayout panels, riding, running and
 * walk total groups, and a RecyclerView. Every static inflate and bind factory resolves through
 * ViewDataBinding with R.layout.activity_movement. The component-free overloads forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take a component. A
 * concrete subclass locates each view and passes it to the protected constructor, which is the
 * only place the fields are assigned, so none can change afterwards.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.jmchart.R;
import com.fennovel.jmchart.widget.CircleProgressView;
import com.fennovel.jmchart.widget.SleepRateLayout;
import com.fennovel.jmchart.widget.StepProgressView;

/**
 * Abstract so a layout-specific implementation can be supplied, while code driving the screen
 * depends only on these field declarations.
 */
public abstract class ActivityMovementBinding extends ViewDataBinding {

    /**
     * The same SleepRateLayout class backs activityRateLayout, frequencyRateLayout,
     * remSleepRateLayout and trainingRateLayout, so a change to that widget affects all four
     * panels at once.
     */
    @NonNull
    public final SleepRateLayout activityRateLayout;

    /**
     * Declared as plain View, so only base View methods are available without a cast. The same
     * holds for distanceDot, todayDot, viewGoRiding, viewGoRunning and viewGoWalk.
     */
    @NonNull
    public final View calorieDot;

    /**
     * calorieProgress, distanceProgress and todayProgress share StepProgressView. A new
     * StepProgressView field in the layout would need its own field here and a matching
     * constructor parameter.
     */
    @NonNull
    public final StepProgressView calorieProgress;

    /**
     * calorieTitle is an AppCompatTextView, while distanceTitle and todayTitle are plain TextView.
     * Field types follow the class declared in the layout, so AppCompat-only calls compile for
     * this title alone.
     */
    @NonNull
    public final AppCompatTextView calorieTitle;

    /**
     * The app's CircleProgressView; the element with this id must be that class, or the cast that
     * supplies the field fails.
     */
    @NonNull
    public final CircleProgressView circleProgressView;

    /**
     * clTotalRiding, clTotalRunning and clTotalWalk are ConstraintLayout groups, each with value,
     * text and unit fields named after it, for example tvTotalRiding, tvTotalRidingText and
     * tvTotalRidingUnit.
     */
    @NonNull
    public final ConstraintLayout clTotalRiding;

    @NonNull
    public final ConstraintLayout clTotalRunning;

    @NonNull
    public final ConstraintLayout clTotalWalk;

    @NonNull
    public final View distanceDot;

    @NonNull
    public final StepProgressView distanceProgress;

    @NonNull
    public final TextView distanceTitle;

    @NonNull
    public final SleepRateLayout frequencyRateLayout;

    @NonNull
    public final TextView greatHintTv;

    @NonNull
    public final AppCompatImageView greatImg;

    @NonNull
    public final TextView greatTv;

    /**
     * A ConstraintLayout positioning helper that draws nothing. Moving it, for example with
     * setGuidelinePercent, shifts every view constrained to it.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView ivMovementSet;

    @NonNull
    public final AppCompatImageView ivMovementShare;

    /**
     * This class sets no adapter, so whoever inflates the binding must attach an adapter and
     * layout manager before any rows appear.
     */
    @NonNull
    public final RecyclerView recyclerMotionRecord;

    @NonNull
    public final SleepRateLayout remSleepRateLayout;

    @NonNull
    public final TextView scoreNum;

    @NonNull
    public final TextView sleepPeriodTitle;

    @NonNull
    public final ConstraintLayout sportsLayout;

    @NonNull
    public final TextView stepCalorieConsume;

    @NonNull
    public final ConstraintLayout stepLayout;

    @NonNull
    public final ConstraintLayout titleBarLayout;

    @NonNull
    public final View todayDot;

    @NonNull
    public final StepProgressView todayProgress;

    @NonNull
    public final TextView todayTitle;

    @NonNull
    public final SleepRateLayout trainingRateLayout;

    @NonNull
    public final AppCompatTextView tvGoRiding;

    @NonNull
    public final AppCompatTextView tvGoRunning;

    @NonNull
    public final AppCompatTextView tvGoWalk;

    @NonNull
    public final AppCompatTextView tvMovementFrequency;

    @NonNull
    public final AppCompatTextView tvMovementMinutes;

    @NonNull
    public final AppCompatTextView tvStart;

    @NonNull
    public final AppCompatTextView tvTodaMovement;

    @NonNull
    public final AppCompatTextView tvTodayDistance;

    @NonNull
    public final AppCompatTextView tvTodayDistanceGoal;

    @NonNull
    public final AppCompatTextView tvTodayKcal;

    @NonNull
    public final AppCompatTextView tvTodayKcalGoal;

    @NonNull
    public final AppCompatTextView tvTodayStepGoal;

    /**
     * The step count and its goal are separate views, like the kcal and distance pairs, so each
     * value and its goal are updated independently.
     */
    @NonNull
    public final AppCompatTextView tvTodayStepNum;

    @NonNull
    public final AppCompatTextView tvTotalRiding;

    @NonNull
    public final AppCompatTextView tvTotalRidingText;

    @NonNull
    public final AppCompatTextView tvTotalRidingUnit;

    @NonNull
    public final AppCompatTextView tvTotalRunning;

    @NonNull
    public final AppCompatTextView tvTotalRunningText;

    @NonNull
    public final AppCompatTextView tvTotalRunningUnit;

    @NonNull
    public final AppCompatTextView tvTotalWalk;

    @NonNull
    public final AppCompatTextView tvTotalWalkText;

    @NonNull
    public final AppCompatTextView tvTotalWalkUnit;

    @NonNull
    public final View viewGoRiding;

    @NonNull
    public final View viewGoRunning;

    @NonNull
    public final View viewGoWalk;

    /**
     * Parameters run in alphabetical field order. Many share AppCompatTextView, TextView or View,
     * so passing two in swapped positions compiles yet binds each field to the other's view.
     * _localFieldCount sizes the observable-field listener slots of the base class.
     */
    protected ActivityMovementBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SleepRateLayout activityRateLayout, View calorieDot, StepProgressView calorieProgress,
            AppCompatTextView calorieTitle, CircleProgressView circleProgressView,
            ConstraintLayout clTotalRiding, ConstraintLayout clTotalRunning,
            ConstraintLayout clTotalWalk, View distanceDot, StepProgressView distanceProgress,
            TextView distanceTitle, SleepRateLayout frequencyRateLayout, TextView greatHintTv,
            AppCompatImageView greatImg, TextView greatTv, Guideline guideline,
            AppCompatImageView ivMovementSet, AppCompatImageView ivMovementShare,
            RecyclerView recyclerMotionRecord, SleepRateLayout remSleepRateLayout,
            TextView scoreNum, TextView sleepPeriodTitle, ConstraintLayout sportsLayout,
            TextView stepCalorieConsume, ConstraintLayout stepLayout,
            ConstraintLayout titleBarLayout, View todayDot, StepProgressView todayProgress,
            TextView todayTitle, SleepRateLayout trainingRateLayout, AppCompatTextView tvGoRiding,
            AppCompatTextView tvGoRunning, AppCompatTextView tvGoWalk,
            AppCompatTextView tvMovementFrequency, AppCompatTextView tvMovementMinutes,
            AppCompatTextView tvStart, AppCompatTextView tvTodaMovement,
            AppCompatTextView tvTodayDistance, AppCompatTextView tvTodayDistanceGoal,
            AppCompatTextView tvTodayKcal, AppCompatTextView tvTodayKcalGoal,
            AppCompatTextView tvTodayStepGoal, AppCompatTextView tvTodayStepNum,
            AppCompatTextView tvTotalRiding, AppCompatTextView tvTotalRidingText,
            AppCompatTextView tvTotalRidingUnit, AppCompatTextView tvTotalRunning,
            AppCompatTextView tvTotalRunningText, AppCompatTextView tvTotalRunningUnit,
            AppCompatTextView tvTotalWalk, AppCompatTextView tvTotalWalkText,
            AppCompatTextView tvTotalWalkUnit, View viewGoRiding, View viewGoRunning,
            View viewGoWalk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityRateLayout = activityRateLayout;
        this.calorieDot = calorieDot;
        this.calorieProgress = calorieProgress;
        this.calorieTitle = calorieTitle;
        this.circleProgressView = circleProgressView;
        this.clTotalRiding = clTotalRiding;
        this.clTotalRunning = clTotalRunning;
        this.clTotalWalk = clTotalWalk;
        this.distanceDot = distanceDot;
        this.distanceProgress = distanceProgress;
        this.distanceTitle = distanceTitle;
        this.frequencyRateLayout = frequencyRateLayout;
        this.greatHintTv = greatHintTv;
        this.greatImg = greatImg;
        this.greatTv = greatTv;
        this.guideline = guideline;
        this.ivMovementSet = ivMovementSet;
        this.ivMovementShare = ivMovementShare;
        this.recyclerMotionRecord = recyclerMotionRecord;
        this.remSleepRateLayout = remSleepRateLayout;
        this.scoreNum = scoreNum;
        this.sleepPeriodTitle = sleepPeriodTitle;
        this.sportsLayout = sportsLayout;
        this.stepCalorieConsume = stepCalorieConsume;
        this.stepLayout = stepLayout;
        this.titleBarLayout = titleBarLayout;
        this.todayDot = todayDot;
        this.todayProgress = todayProgress;
        this.todayTitle = todayTitle;
        this.trainingRateLayout = trainingRateLayout;
        this.tvGoRiding = tvGoRiding;
        this.tvGoRunning = tvGoRunning;
        this.tvGoWalk = tvGoWalk;
        this.tvMovementFrequency = tvMovementFrequency;
        this.tvMovementMinutes = tvMovementMinutes;
        this.tvStart = tvStart;
        this.tvTodaMovement = tvTodaMovement;
        this.tvTodayDistance = tvTodayDistance;
        this.tvTodayDistanceGoal = tvTodayDistanceGoal;
        this.tvTodayKcal = tvTodayKcal;
        this.tvTodayKcalGoal = tvTodayKcalGoal;
        this.tvTodayStepGoal = tvTodayStepGoal;
        this.tvTodayStepNum = tvTodayStepNum;
        this.tvTotalRiding = tvTotalRiding;
        this.tvTotalRidingText = tvTotalRidingText;
        this.tvTotalRidingUnit = tvTotalRidingUnit;
        this.tvTotalRunning = tvTotalRunning;
        this.tvTotalRunningText = tvTotalRunningText;
        this.tvTotalRunningUnit = tvTotalRunningUnit;
        this.tvTotalWalk = tvTotalWalk;
        this.tvTotalWalkText = tvTotalWalkText;
        this.tvTotalWalkUnit = tvTotalWalkUnit;
        this.viewGoRiding = viewGoRiding;
        this.viewGoRunning = viewGoRunning;
        this.viewGoWalk = viewGoWalk;
    }

    @NonNull
    public static ActivityMovementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default component, which is null when
        // DataBindingUtil.setDefaultComponent was never called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMovementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_movement and returns its binding.
        // attachToRoot decides whether the new tree is added to root or root only supplies layout
        // parameters.
        return ViewDataBinding.<ActivityMovementBinding>inflateInternal(inflater, R.layout.activity_movement, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMovementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMovementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root itself, for example
        // through setContentView(binding.getRoot()).
        return ViewDataBinding.<ActivityMovementBinding>inflateInternal(inflater, R.layout.activity_movement, null, false, component);
    }

    @NonNull
    public static ActivityMovementBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating a new one, forwarding the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMovementBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_movement layout. The cast relies on the library
        // returning this layout's binding class for that id.
        return (ActivityMovementBinding) bind(component, view, R.layout.activity_movement);
    }
}
