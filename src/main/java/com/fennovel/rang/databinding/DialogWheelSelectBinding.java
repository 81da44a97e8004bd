/*
 * Binds the dialog_wheel_select layout to typed fields. These are a FrameLayout container, title,
 * cancel and confirm text views, and a WheelView from the com.contrarywind library. The inflate
 * overloads inflate the layout and hand its root to bind. bind fetches the five children in order
 * and constructs the binding only when all are present; otherwise it throws naming the first
 * missing ID. The root must be a ConstraintLayout.
 */
package com.fennovel.rang.databinding;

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
import com.fennovel.rang.R;

public final class DialogWheelSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutWheelView;

  @NonNull
  public final AppCompatTextView tvWheelCancel;

  @NonNull
  public final AppCompatTextView tvWheelConfirm;

  @NonNull
  public final AppCompatTextView tvWheelTitle;

  /**
   * Typed as the library's WheelView, so the view under this ID must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WheelView wlvWheelRoller;

  private DialogWheelSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutWheelView, @NonNull AppCompatTextView tvWheelCancel,
      @NonNull AppCompatTextView tvWheelConfirm, @NonNull AppCompatTextView tvWheelTitle,
      @NonNull WheelView wlvWheelRoller) {
    this.rootView = rootView;
    this.layoutWheelView = layoutWheelView;
    this.tvWheelCancel = tvWheelCancel;
    this.tvWheelConfirm = tvWheelConfirm;
    this.tvWheelTitle = tvWheelTitle;
    this.wlvWheelRoller = wlvWheelRoller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout_ attributes produce no parent LayoutParams
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; addView attaches it
    // afterwards and throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.dialog_wheel_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelSelectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // The container is checked before the text views and the wheel, so if it and the wheel are
      // both missing the message names layoutWheelView.
      id = R.id.layoutWheelView;
      FrameLayout layoutWheelView = ViewBindings.findChildViewById(rootView, id);
      if (layoutWheelView == null) {
        break missingId;
      }

      id = R.id.tvWheelCancel;
      AppCompatTextView tvWheelCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelCancel == null) {
        break missingId;
      }

      id = R.id.tvWheelConfirm;
      AppCompatTextView tvWheelConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelConfirm == null) {
        break missingId;
      }

      id = R.id.tvWheelTitle;
      AppCompatTextView tvWheelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelTitle == null) {
        break missingId;
      }

      id = R.id.wlvWheelRoller;
      // The lookup result is cast to WheelView on assignment; another view class under this ID
      // throws ClassCastException instead of being reported as missing.
      WheelView wlvWheelRoller = ViewBindings.findChildViewById(rootView, id);
      if (wlvWheelRoller == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a ConstraintLayout then
      // throws ClassCastException.
      return new DialogWheelSelectBinding((ConstraintLayout) rootView, layoutWheelView,
          tvWheelCancel, tvWheelConfirm, tvWheelTitle, wlvWheelRoller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
