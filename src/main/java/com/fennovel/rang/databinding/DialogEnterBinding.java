/*
 * Binds the dialog_enter layout, an input dialog with an edit field, title, cancel and confirm
 * texts, and two separator views. inflate builds the view tree and hands it to bind. bind looks up
 * each of the six children and constructs the binding only when all are found. Otherwise it throws
 * a NullPointerException naming the first missing id. The separator ids are the same R.id
 * constants used by DialogAppUpdateBinding, which does not clash because each lookup searches only
 * beneath its own root. The ConstraintLayout root and all fields are fixed at construction.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.rang.R;

/**
 * 编辑窗口
 */
public final class DialogEnterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatEditText, so the input view under this id must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText edtEnterInput;

  @NonNull
  public final AppCompatTextView tvEnterCancel;

  @NonNull
  public final AppCompatTextView tvEnterConfirm;

  @NonNull
  public final AppCompatTextView tvEnterTitle;

  /**
   * Plain View type: any view class carrying the separator id satisfies the lookup.
   */
  @NonNull
  public final View vDialogHorizontalSeparator;

  @NonNull
  public final View vDialogVerticalSeparator;

  private DialogEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtEnterInput, @NonNull AppCompatTextView tvEnterCancel,
      @NonNull AppCompatTextView tvEnterConfirm, @NonNull AppCompatTextView tvEnterTitle,
      @NonNull View vDialogHorizontalSeparator, @NonNull View vDialogVerticalSeparator) {
    this.rootView = rootView;
    this.edtEnterInput = edtEnterInput;
    this.tvEnterCancel = tvEnterCancel;
    this.tvEnterConfirm = tvEnterConfirm;
    this.tvEnterTitle = tvEnterTitle;
    this.vDialogHorizontalSeparator = vDialogHorizontalSeparator;
    this.vDialogVerticalSeparator = vDialogVerticalSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind receives the ConstraintLayout
    // root it casts.
    View root = inflater.inflate(R.layout.dialog_enter, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run from the edit field to the vertical separator, each setting id first, so only
    // the earliest missing child is reported.
    missingId: {
      id = R.id.edtEnterInput;
      AppCompatEditText edtEnterInput = ViewBindings.findChildViewById(rootView, id);
      if (edtEnterInput == null) {
        break missingId;
      }

      id = R.id.tvEnterCancel;
      AppCompatTextView tvEnterCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCancel == null) {
        break missingId;
      }

      id = R.id.tvEnterConfirm;
      AppCompatTextView tvEnterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterConfirm == null) {
        break missingId;
      }

      id = R.id.tvEnterTitle;
      AppCompatTextView tvEnterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterTitle == null) {
        break missingId;
      }

      // These two ids are shared with the update dialog layout, so renaming them in one layout
      // without the other changes which bindings still resolve.
      id = R.id.v_dialog_horizontal_separator;
      View vDialogHorizontalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vDialogHorizontalSeparator == null) {
        break missingId;
      }

      id = R.id.v_dialog_vertical_separator;
      View vDialogVerticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vDialogVerticalSeparator == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; a root that is not a ConstraintLayout
      // makes the cast throw ClassCastException.
      return new DialogEnterBinding((ConstraintLayout) rootView, edtEnterInput, tvEnterCancel,
          tvEnterConfirm, tvEnterTitle, vDialogHorizontalSeparator, vDialogVerticalSeparator);
    }
    // Example: if edtEnterInput is absent, the first lookup breaks out at once, id holds
    // R.id.edtEnterInput, and none of the other five children are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
