/*
 * Holds the inflated dialog_height_weight tree and typed references to its title, cancel and
 * confirm text views, a ConstraintLayout container and three WheelView pickers. Either inflate
 * method builds the tree and hands its root to bind. bind resolves all seven children by id before
 * the private constructor stores them. A failed lookup ends bind with an exception, so any
 * instance a caller receives has every public field set.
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

import com.contrarywind.view.WheelView;
import com.fennovel.jmchart.R;

public final class DialogHeightWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutWheelView;

  @NonNull
  public final AppCompatTextView tvBodyWheelCancel;

  @NonNull
  public final AppCompatTextView tvBodyWheelConfirm;

  @NonNull
  public final AppCompatTextView tvWheelTitle;

  @NonNull
  public final WheelView wlvWheelView1;

  @NonNull
  public final WheelView wlvWheelView2;

  @NonNull
  public final WheelView wlvWheelView3;

  /**
   * Only bind calls this, after each argument has been found. The fields are final, so a binding
   * keeps pointing at one tree for its whole life and a fresh inflation needs a new binding.
   */
  private DialogHeightWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutWheelView, @NonNull AppCompatTextView tvBodyWheelCancel,
      @NonNull AppCompatTextView tvBodyWheelConfirm, @NonNull AppCompatTextView tvWheelTitle,
      @NonNull WheelView wlvWheelView1, @NonNull WheelView wlvWheelView2,
      @NonNull WheelView wlvWheelView3) {
    this.rootView = rootView;
    this.layoutWheelView = layoutWheelView;
    this.tvBodyWheelCancel = tvBodyWheelCancel;
    this.tvBodyWheelConfirm = tvBodyWheelConfirm;
    this.tvWheelTitle = tvWheelTitle;
    this.wlvWheelView1 = wlvWheelView1;
    this.wlvWheelView2 = wlvWheelView2;
    this.wlvWheelView3 = wlvWheelView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeightWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach. The root's layout_* attributes
    // have no parent to turn them into layout params, so the caller sets sizing when it adds the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeightWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create fitting layout params. The add, when
    // requested, happens next, and a null parent with attachToParent true throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_height_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeightWeightBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the resource id that is reported below.
    int id;
    // id is overwritten before each lookup, so when several views are absent only the first in
    // this order is reported. For example, if wlvWheelView2 and wlvWheelView3 are both absent, the
    // error names wlvWheelView2 and the third wheel is never searched for.
    missingId: {
      id = R.id.layoutWheelView;
      ConstraintLayout layoutWheelView = ViewBindings.findChildViewById(rootView, id);
      if (layoutWheelView == null) {
        break missingId;
      }

      id = R.id.tvBodyWheelCancel;
      AppCompatTextView tvBodyWheelCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyWheelCancel == null) {
        break missingId;
      }

      id = R.id.tvBodyWheelConfirm;
      AppCompatTextView tvBodyWheelConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyWheelConfirm == null) {
        break missingId;
      }

      id = R.id.tvWheelTitle;
      AppCompatTextView tvWheelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelTitle == null) {
        break missingId;
      }

      id = R.id.wlvWheelView1;
      WheelView wlvWheelView1 = ViewBindings.findChildViewById(rootView, id);
      if (wlvWheelView1 == null) {
        break missingId;
      }

      id = R.id.wlvWheelView2;
      WheelView wlvWheelView2 = ViewBindings.findChildViewById(rootView, id);
      if (wlvWheelView2 == null) {
        break missingId;
      }

      id = R.id.wlvWheelView3;
      WheelView wlvWheelView3 = ViewBindings.findChildViewById(rootView, id);
      if (wlvWheelView3 == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws ClassCastException even
      // after all seven children were found.
      return new DialogHeightWeightBinding((ConstraintLayout) rootView, layoutWheelView,
          tvBodyWheelCancel, tvBodyWheelConfirm, tvWheelTitle, wlvWheelView1, wlvWheelView2,
          wlvWheelView3);
    }
    // The int id becomes a "package:type/name" string here, so the message names the layout id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
