/*
 * Declares final, typed references to sixteen views of the activity_menstraual_date layout, plus
 * the static entry points that create a binding for it. The constructor takes every view in a
 * fixed parameter order and stores each one; the subclass supplies them from the views it maps by
 * id. The inflate overloads build the layout through ViewDataBinding.inflateInternal, while bind
 * wraps a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.jmchart.R;
import com.fennovel.jmchart.widget.JMNextImageView;
import com.fennovel.jmchart.widget.calendar.DayPickerView;
import com.fennovel.smartframe.widget.JMTitleBar;

public abstract class ActivityMenstraualDateBinding extends ViewDataBinding {
  /**
   * Every field is set exactly once, in the constructor, from the argument in the same position;
   * the NonNull mark is only an annotation and nothing checks it here.
   */
  @NonNull
  public final LinearLayout allSleepLayout;

  @NonNull
  public final ConstraintLayout clMenstrualName;

  @NonNull
  public final LinearLayout dateLayout;

  /**
   * The subclass casts the view mapped under the day_picker id to this project widget type.
   */
  @NonNull
  public final DayPickerView dayPicker;

  @NonNull
  public final FrameLayout flMenstaualTemperature;

  /**
   * Declared as ConstraintLayout, unlike the FrameLayout flMenstaualTemperature above. The
   * layout's view with this id must therefore be a ConstraintLayout, or the subclass's cast throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flMenstaualWeight;

  @NonNull
  public final ImageView ivMenstaualWeight;

  @NonNull
  public final JMTitleBar jmTitleBar;

  @NonNull
  public final AppCompatImageView lastDate;

  @NonNull
  public final LinearLayout llMenstaual;

  /**
   * Holds the view mapped under the underscored id menstrual_name_explain_next; the field name is
   * the camel-case form of that id.
   */
  @NonNull
  public final JMNextImageView menstrualNameExplainNext;

  @NonNull
  public final AppCompatImageView nextDate;

  @NonNull
  public final RecyclerView recyclerMenstrualName;

  @NonNull
  public final TextView sleepToday;

  @NonNull
  public final AppCompatTextView tvMenstaualTemperature;

  @NonNull
  public final AppCompatTextView tvMenstaualWeight;

  /**
   * Parameters are stored by position. Several share a type: three LinearLayouts, two
   * ConstraintLayouts, two AppCompatImageViews and two AppCompatTextViews. Swapping two of the
   * same type in the subclass's super call would still compile but would store the wrong view.
   */
  protected ActivityMenstraualDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout allSleepLayout, ConstraintLayout clMenstrualName, LinearLayout dateLayout,
      DayPickerView dayPicker, FrameLayout flMenstaualTemperature, ConstraintLayout flMenstaualWeight,
      ImageView ivMenstaualWeight, JMTitleBar jmTitleBar, AppCompatImageView lastDate,
      LinearLayout llMenstaual, JMNextImageView menstrualNameExplainNext, AppCompatImageView nextDate,
      RecyclerView recyclerMenstrualName, TextView sleepToday, AppCompatTextView tvMenstaualTemperature,
      AppCompatTextView tvMenstaualWeight) {
    // _localFieldCount is the number of observable fields the parent tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.allSleepLayout = allSleepLayout;
    this.clMenstrualName = clMenstrualName;
    this.dateLayout = dateLayout;
    this.dayPicker = dayPicker;
    this.flMenstaualTemperature = flMenstaualTemperature;
    this.flMenstaualWeight = flMenstaualWeight;
    this.ivMenstaualWeight = ivMenstaualWeight;
    this.jmTitleBar = jmTitleBar;
    this.lastDate = lastDate;
    this.llMenstaual = llMenstaual;
    this.menstrualNameExplainNext = menstrualNameExplainNext;
    this.nextDate = nextDate;
    this.recyclerMenstrualName = recyclerMenstrualName;
    this.sleepToday = sleepToday;
    this.tvMenstaualTemperature = tvMenstaualTemperature;
    this.tvMenstaualWeight = tvMenstaualWeight;
  }

  @NonNull
  public static ActivityMenstraualDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot set to true, the inflated layout is added to root. With false, root only
    // supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenstraualDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object here and passed on to inflateInternal without a cast.
    return ViewDataBinding.<ActivityMenstraualDateBinding>inflateInternal(inflater, R.layout.activity_menstraual_date, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenstraualDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below, so the result is never attached to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenstraualDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the new view without a parent and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityMenstraualDateBinding>inflateInternal(inflater, R.layout.activity_menstraual_date, null, false, component);
  }

  public static ActivityMenstraualDateBinding bind(@NonNull View view) {
    // Uses the default component, just as the inflate overloads without a component do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMenstraualDateBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for view against this layout id, and the cast
    // narrows the generic result to this type.
    return (ActivityMenstraualDateBinding)bind(component, view, R.layout.activity_menstraual_date);
  }
}
