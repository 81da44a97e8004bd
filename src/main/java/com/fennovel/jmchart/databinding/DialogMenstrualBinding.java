/*
 * Holds the inflated dialog_menstrual tree: a ConstraintLayout root with a FrameLayout container,
 * title, cancel and confirm text views, and a single WheelView. inflate builds the tree and calls
 * bind. bind looks up the five children by id in order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.fennovel.jmchart.R;

public final class DialogMenstrualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutWheelView;

  @NonNull
  public final AppCompatTextView tvBodyWheelCancel;

  @NonNull
  public final AppCompatTextView tvBodyWheelConfirm;

  @NonNull
  public final AppCompatTextView tvWheelTitle;

  @NonNull
  public final WheelView wlvWheelView1;

  /**
   * Reached only from bind, after every argument has been checked as non-null.
   */
  private DialogMenstrualBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutWheelView, @NonNull AppCompatTextView tvBodyWheelCancel,
      @NonNull AppCompatTextView tvBodyWheelConfirm, @NonNull AppCompatTextView tvWheelTitle,
      @NonNull WheelView wlvWheelView1) {
    this.rootView = rootView;
    this.layoutWheelView = layoutWheelView;
    this.tvBodyWheelCancel = tvBodyWheelCancel;
    this.tvBodyWheelConfirm = tvBodyWheelConfirm;
    this.tvWheelTitle = tvWheelTitle;
    this.wlvWheelView1 = wlvWheelView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenstrualBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a parent and must be sized
    // by whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenstrualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params; a null parent combined with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_menstrual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenstrualBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the resource id that is reported below.
    int id;
    missingId: {
      id = R.id.layoutWheelView;
      // R.id.layoutWheelView is the same constant DialogHeightWeightBinding uses, where it is
      // typed ConstraintLayout. Here the assignment expects a FrameLayout, so a view of another
      // type under this id throws ClassCastException rather than returning null.
      FrameLayout layoutWheelView = ViewBindings.findChildViewById(rootView, id);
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

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after all five
      // children were found.
      return new DialogMenstrualBinding((ConstraintLayout) rootView, layoutWheelView,
          tvBodyWheelCancel, tvBodyWheelConfirm, tvWheelTitle, wlvWheelView1);
    }
    // For example, with only wlvWheelView1 absent, id ends as R.id.wlvWheelView1 and the message
    // ends with ":id/wlvWheelView1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
