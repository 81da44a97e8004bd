/*
 * Wraps the layout_sleep_num layout, a ConstraintLayout root with an empty-state text, hour and
 * minute text views, a LinearLayout, status and title texts, and an image view. Inflation and
 * binding both end in bind, which resolves the seven child views in a fixed order. Only once all
 * seven are found does it build the holder, so a caller never receives a partly filled binding.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.jmchart.R;

public final class LayoutSleepNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final TextView sleepHour;

  @NonNull
  public final LinearLayout sleepLayout;

  @NonNull
  public final TextView sleepMinute;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView typeImg;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private LayoutSleepNumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyTv,
      @NonNull TextView sleepHour, @NonNull LinearLayout sleepLayout, @NonNull TextView sleepMinute,
      @NonNull TextView status, @NonNull TextView title,
      @NonNull AppCompatImageView typeImg) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.sleepHour = sleepHour;
    this.sleepLayout = sleepLayout;
    this.sleepMinute = sleepMinute;
    this.status = status;
    this.title = title;
    this.typeImg = typeImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching happens below through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sleep_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepNumBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each lookup sets id before its null check, so when a break leaves the block id still holds
    // the view that failed. For example, if emptyTv and sleepHour are found but sleepLayout is
    // absent, the block exits with id equal to R.id.sleepLayout, the two found views are dropped,
    // and the message names sleepLayout.
    missingId: {
      id = R.id.emptyTv;
      TextView emptyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.sleepHour;
      TextView sleepHour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sleepHour == null) {
        break missingId;
      }

      id = R.id.sleepLayout;
      LinearLayout sleepLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sleepLayout == null) {
        break missingId;
      }

      id = R.id.sleepMinute;
      TextView sleepMinute = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sleepMinute == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.typeImg;
      AppCompatImageView typeImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new LayoutSleepNumBinding((ConstraintLayout) rootView, emptyTv, sleepHour,
          sleepLayout, sleepMinute, status, title, typeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
