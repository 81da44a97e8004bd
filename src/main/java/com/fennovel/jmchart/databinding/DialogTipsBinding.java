/*
 * Turns the dialog_tips layout into typed fields. Either inflate overload ends in bind, which
 * finds four required children by id and returns them with the ConstraintLayout root. The result
 * is a binding with every field set, or a NullPointerException if any view is absent.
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

public final class DialogTipsBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDialogContent;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  @NonNull
  public final AppCompatTextView tvEnterConfirm;

  @NonNull
  public final View vDialogHorizontalSeparator;

  private DialogTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDialogContent, @NonNull AppCompatTextView tvDialogTitle,
      @NonNull AppCompatTextView tvEnterConfirm, @NonNull View vDialogHorizontalSeparator) {
    this.rootView = rootView;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvEnterConfirm = tvEnterConfirm;
    this.vDialogHorizontalSeparator = vDialogHorizontalSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a non-null parent only supplies matching LayoutParams
    // for the root.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null when attachToParent is true
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.tv_dialog_content;
      AppCompatTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvEnterConfirm;
      AppCompatTextView tvEnterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterConfirm == null) {
        break missingId;
      }

      id = R.id.v_dialog_horizontal_separator;
      View vDialogHorizontalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vDialogHorizontalSeparator == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the unchecked cast needs the layout's root to
      // be a ConstraintLayout, otherwise ClassCastException.
      return new DialogTipsBinding((ConstraintLayout) rootView, tvDialogContent, tvDialogTitle,
          tvEnterConfirm, vDialogHorizontalSeparator);
    }
    // id still holds the last id tried; for example, if tv_dialog_title is absent, the break
    // leaves id at R.id.tv_dialog_title and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
