/*
 * Binds the dialog_general layout to typed fields: a title, a content text, cancel and confirm
 * text views, and a horizontal and a vertical separator. The inflate overloads inflate the layout
 * and delegate to bind. bind fetches the six children in a fixed order and only constructs the
 * object once all of them are present. The separators are plain Views, so any view type under
 * those IDs satisfies the lookup. A ConstraintLayout root is also required.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.rang.R;

public final class DialogGeneralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDialogCancel;

  @NonNull
  public final AppCompatTextView tvDialogConfirm;

  @NonNull
  public final AppCompatTextView tvDialogContent;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  @NonNull
  public final View vDialogHorizontalSeparator;

  @NonNull
  public final View vDialogVerticalSeparator;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDialogCancel, @NonNull AppCompatTextView tvDialogConfirm,
      @NonNull AppCompatTextView tvDialogContent, @NonNull AppCompatTextView tvDialogTitle,
      @NonNull View vDialogHorizontalSeparator, @NonNull View vDialogVerticalSeparator) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.vDialogHorizontalSeparator = vDialogHorizontalSeparator;
    this.vDialogVerticalSeparator = vDialogVerticalSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container: no parent LayoutParams are applied to the root
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attachment is left to addView so
    // the returned root is the inflated layout itself. A true attachToParent with a null parent
    // fails with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneralBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // Lookups run in declaration order, so the first missing ID in this sequence is the one
      // reported, even if later ones are missing too.
      id = R.id.tvDialogCancel;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this ID throws ClassCastException instead of reaching the missing-view branch.
      AppCompatTextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tvDialogConfirm;
      AppCompatTextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tvDialogContent;
      AppCompatTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.vDialogHorizontalSeparator;
      View vDialogHorizontalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vDialogHorizontalSeparator == null) {
        break missingId;
      }

      // This ID is looked up under its snake_case resource name, unlike the camel-case IDs above,
      // while the field keeps the camel-case name vDialogVerticalSeparator.
      id = R.id.v_dialog_vertical_separator;
      View vDialogVerticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vDialogVerticalSeparator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound view is not a ConstraintLayout.
      return new DialogGeneralBinding((ConstraintLayout) rootView, tvDialogCancel, tvDialogConfirm,
          tvDialogContent, tvDialogTitle, vDialogHorizontalSeparator, vDialogVerticalSeparator);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
