/*
 * Holds the views of the dialog_birth_date layout: a FrameLayout container, title, cancel and
 * confirm texts, and two WheelView pickers. Callers inflate it or bind an existing root. Either
 * way bind resolves the six children in order and constructs the binding only when every one is
 * present. A missing child raises a NullPointerException with its resource name. The root must be
 * a ConstraintLayout, and the picker fields keep the same instances for as long as the binding is
 * used.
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

public final class DialogBirthDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the container with this id must be a FrameLayout or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final FrameLayout layoutWheelView;

  @NonNull
  public final AppCompatTextView tvWheelCancel;

  @NonNull
  public final AppCompatTextView tvWheelConfirm;

  @NonNull
  public final AppCompatTextView tvWheelTitle;

  /**
   * WheelView is a custom view class, so the layout must declare this id on a WheelView or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WheelView wlvWheelMonth;

  @NonNull
  public final WheelView wlvWheelYear;

  private DialogBirthDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutWheelView, @NonNull AppCompatTextView tvWheelCancel,
      @NonNull AppCompatTextView tvWheelConfirm, @NonNull AppCompatTextView tvWheelTitle,
      @NonNull WheelView wlvWheelMonth, @NonNull WheelView wlvWheelYear) {
    this.rootView = rootView;
    this.layoutWheelView = layoutWheelView;
    this.tvWheelCancel = tvWheelCancel;
    this.tvWheelConfirm = tvWheelConfirm;
    this.tvWheelTitle = tvWheelTitle;
    this.wlvWheelMonth = wlvWheelMonth;
    this.wlvWheelYear = wlvWheelYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBirthDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBirthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, is handed to bind.
    View root = inflater.inflate(R.layout.dialog_birth_date, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; otherwise addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBirthDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups share one exit; each sets id first so the throw below reports the first child
    // that is not found.
    missingId: {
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

      // The month wheel is checked before the year wheel, so if both are missing the message names
      // wlvWheelMonth.
      id = R.id.wlvWheelMonth;
      WheelView wlvWheelMonth = ViewBindings.findChildViewById(rootView, id);
      if (wlvWheelMonth == null) {
        break missingId;
      }

      id = R.id.wlvWheelYear;
      WheelView wlvWheelYear = ViewBindings.findChildViewById(rootView, id);
      if (wlvWheelYear == null) {
        break missingId;
      }

      // Constructed only after all six lookups succeed; the ConstraintLayout cast throws
      // ClassCastException for a root of another type.
      return new DialogBirthDateBinding((ConstraintLayout) rootView, layoutWheelView, tvWheelCancel,
          tvWheelConfirm, tvWheelTitle, wlvWheelMonth, wlvWheelYear);
    }
    // Example: if tvWheelTitle is missing, the container, cancel and confirm lookups pass, the
    // fourth breaks out, and the two wheels are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
