/*
 * Wraps one inflated dialog_end_movement tree and keeps typed references to its two text views and
 * its plain View, so callers read views from fields instead of searching the tree again. Both
 * inflate methods build the tree and pass its root to bind. bind finds every child by id before it
 * calls the private constructor, so a returned binding has every field set.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.jmchart.R;

public final class DialogEndMovementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvContinue;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final View viewLine;

  private DialogEndMovementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvContinue, @NonNull AppCompatTextView tvEnd,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvContinue = tvContinue;
    this.tvEnd = tvEnd;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEndMovementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params that suit its type, and the add happens
    // on the next line. A null parent with attachToParent set to true fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_end_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEndMovementBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the resource id that is reported below.
    int id;
    // Lookups run in this order and stop at the first view that is absent. For example, with tvEnd
    // absent, id stays R.id.tvEnd and viewLine is never searched for.
    missingId: {
      id = R.id.tvContinue;
      AppCompatTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      AppCompatTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView itself is cast, not searched, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogEndMovementBinding((LinearLayout) rootView, tvContinue, tvEnd, viewLine);
    }
    // getResourceName gives the "package:type/name" form, so the message ends with ":id/tvEnd" in
    // the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
