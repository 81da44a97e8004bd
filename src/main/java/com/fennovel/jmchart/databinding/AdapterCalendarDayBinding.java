/*
 * Wraps the adapter_calendar_day layout: a ConstraintLayout root and two text views, reached
 * either by inflating that layout or by binding an existing view. Both inflate paths end in bind,
 * which looks up each required child by id and throws if one is absent, so a returned binding
 * always has both fields set.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.jmchart.R;

public final class AdapterCalendarDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCalendarDay;

  @NonNull
  public final AppCompatTextView tvCalendarTimes;

  private AdapterCalendarDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCalendarDay, @NonNull AppCompatTextView tvCalendarTimes) {
    this.rootView = rootView;
    this.tvCalendarDay = tvCalendarDay;
    this.tvCalendarTimes = tvCalendarTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets parent supply layout
    // parameters while attachToParent decides attachment; parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCalendarDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvCalendarDay;
      AppCompatTextView tvCalendarDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDay == null) {
        break missingId;
      }

      id = R.id.tvCalendarTimes;
      AppCompatTextView tvCalendarTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarTimes == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AdapterCalendarDayBinding((ConstraintLayout) rootView, tvCalendarDay,
          tvCalendarTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
