/*
 * Holds view references for the item_years_calendar layout, whose root is a ConstraintLayout
 * holding one AppCompatTextView. Callers either inflate the layout or pass an existing root to
 * bind, and both paths end in bind. It locates the text view by id and throws a
 * NullPointerException naming that id if it is absent.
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

public final class ItemYearsCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvYearsCalenday;

  private ItemYearsCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvYearsCalenday) {
    this.rootView = rootView;
    this.tvYearsCalenday = tvYearsCalenday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYearsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYearsCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root the parent's layout
    // params without adding it, and it keeps the returned view the layout root rather than the
    // parent; addView then attaches it, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_years_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYearsCalendarBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvYearsCalenday;
      AppCompatTextView tvYearsCalenday = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYearsCalenday == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemYearsCalendarBinding((ConstraintLayout) rootView, tvYearsCalenday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
