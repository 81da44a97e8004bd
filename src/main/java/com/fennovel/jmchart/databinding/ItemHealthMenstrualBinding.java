/*
 * Wraps the item_health_menstrual layout, a ConstraintLayout root that holds a date text view and
 * a week text view. Both inflate overloads create the view tree unattached, add it to the parent
 * only on request, and hand it to bind. bind is the one place the children are looked up. It
 * either returns a binding with every field non-null or throws, so callers never get a partial
 * binding.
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

public final class ItemHealthMenstrualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvHealthMenstrualDate;

  @NonNull
  public final AppCompatTextView tvHealthMenstrualWeek;

  private ItemHealthMenstrualBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvHealthMenstrualDate,
      @NonNull AppCompatTextView tvHealthMenstrualWeek) {
    this.rootView = rootView;
    this.tvHealthMenstrualDate = tvHealthMenstrualDate;
    this.tvHealthMenstrualWeek = tvHealthMenstrualWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthMenstrualBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthMenstrualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item's own root, which bind needs, while a
    // non-null parent still supplies layout params; attaching is done by the addView just below.
    View root = inflater.inflate(R.layout.item_health_menstrual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthMenstrualBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // A break leaves this labeled block with id still set to the lookup that failed, so the return
    // is skipped.
    missingId: {
      id = R.id.tvHealthMenstrualDate;
      AppCompatTextView tvHealthMenstrualDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthMenstrualDate == null) {
        break missingId;
      }

      id = R.id.tvHealthMenstrualWeek;
      AppCompatTextView tvHealthMenstrualWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthMenstrualWeek == null) {
        break missingId;
      }

      return new ItemHealthMenstrualBinding((ConstraintLayout) rootView, tvHealthMenstrualDate,
          tvHealthMenstrualWeek);
    }
    // The message carries the full name, e.g. "com.fennovel.jmchart:id/tvHealthMenstrualDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
