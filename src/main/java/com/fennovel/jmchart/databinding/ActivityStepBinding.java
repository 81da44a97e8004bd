/*
 * Declares the step screen's typed view references and the static ways to obtain them: inflating
 * R.layout.activity_step, or attaching to a view already inflated from it. A concrete subclass
 * passes each view to the protected constructor, which stores it in a public final field that
 * callers read directly. The inflate overloads without a component argument, and bind(View), fill
 * in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. As a result,
 * every path reaches inflateInternal or the library bind with the same layout id.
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
import com.fennovel.jmchart.widget.HistogramView;
import com.fennovel.smartframe.widget.JMTitleBar;

/**
 * Abstract, so every field is filled by a subclass through the protected constructor.
 */
public abstract class ActivityStepBinding extends ViewDataBinding {

    /**
     * Marked non-null and assigned once in the constructor; these fields never change after
     * construction.
     */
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
     * A ConstraintLayout Group: setting its visibility applies to each view it references in the
     * layout, rather than to a container of its own.
     */
    @NonNull
    public final Group groupLoading;
    @NonNull
    public final TextView heartRateExplain;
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
    public final ScrollView scrollStep;
    @NonNull
    public final TextView sleepTime;
    @NonNull
    public final TextView sleepToday;
    @NonNull
    public final TextView sleetTypeNumTv;
    @NonNull
    public final TextView sleetTypeUnit;
    @NonNull
    public final HistogramView stepView;
    @NonNull
    public final ConstraintLayout todayDataLayout;
    @NonNull
    public final TextView todayDataTitle;
    @NonNull
    public final AppCompatTextView tvLoadingText;
    @NonNull
    public final AppCompatTextView tvStepStatistics;

    /**
     * Parameters are ordered alphabetically by field name, and a subclass must pass views in
     * exactly this order. Two adjacent parameters of the same type, such as averageTitle and
     * averageTv, would still compile if swapped, but each field would then point at the other's
     * view.
     */
    protected ActivityStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout allSleepLayout, TextView averageHint, ConstraintLayout averageLayout,
        TextView averageTitle, TextView averageTv, LinearLayout dateLayout,
        LinearLayout emptyCardLayout, Group groupLoading, TextView heartRateExplain,
        JMTitleBar jmTitleBar, ConstraintLayout lastHeartRateLayout, TextView lastHeartRateTime,
        TextView lastHeartRateTimeHint, TextView lastHeartRateTimeTv, TextView lastHeartRateTitle,
        AppCompatImageView lastImg, ProgressBar loadingProgress, CardView moveSleepLayout,
        AppCompatImageView nextImg, ConstraintLayout rangeHeartRateLayout,
        TextView rangeHeartRateNumHint, TextView rangeHeartRateNumTv, TextView rangeHeartRateTitle,
        ScrollView scrollStep, TextView sleepTime, TextView sleepToday, TextView sleetTypeNumTv,
        TextView sleetTypeUnit, HistogramView stepView, ConstraintLayout todayDataLayout,
        TextView todayDataTitle, AppCompatTextView tvLoadingText, AppCompatTextView tvStepStatistics) {
        // The parent is set up first, as Java requires, before any field is assigned.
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
        this.scrollStep = scrollStep;
        this.sleepTime = sleepTime;
        this.sleepToday = sleepToday;
        this.sleetTypeNumTv = sleetTypeNumTv;
        this.sleetTypeUnit = sleetTypeUnit;
        this.stepView = stepView;
        this.todayDataLayout = todayDataLayout;
        this.todayDataTitle = todayDataTitle;
        this.tvLoadingText = tvLoadingText;
        this.tvStepStatistics = tvStepStatistics;
    }

    @NonNull
    public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then goes through the deprecated overload below, which makes
        // the library call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityStepBinding>inflateInternal(inflater, R.layout.activity_step, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater) {
        // Same route as the three-argument form, but with no parent at all.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned tree is detached and gets
        // no parent layout parameters.
        return ViewDataBinding.<ActivityStepBinding>inflateInternal(inflater, R.layout.activity_step, null, false, component);
    }

    public static ActivityStepBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of creating one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStepBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's root was inflated from activity_step; the library resolves
        // the binding from the view using that layout id.
        return (ActivityStepBinding)bind(component, view, R.layout.activity_step);
    }
}
