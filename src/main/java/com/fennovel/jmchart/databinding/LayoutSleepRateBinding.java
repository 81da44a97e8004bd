/*
 * Binds the layout_sleep_rate layout, a ConstraintLayout root holding two plain views and two text
 * views, by looking each up by id. Both inflate overloads funnel into bind, so inflated roots and
 * roots supplied by a caller go through the same checks.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.jmchart.R;

public final class LayoutSleepRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so no cast is applied when it is found, and any view class with this id
   * is accepted.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final View progressView;

  @NonNull
  public final TextView statusTv;

  private LayoutSleepRateBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull TextView nameTv, @NonNull View progressView, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.nameTv = nameTv;
    this.progressView = progressView;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the input to bind the
    // layout root itself rather than the parent; parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_sleep_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepRateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.progressView;
      // If bgView and nameTv were found but progressView is not, id is R.id.progressView at the
      // break, so the exception reports that name rather than an earlier one.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      return new LayoutSleepRateBinding((ConstraintLayout) rootView, bgView, nameTv, progressView,
          statusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
