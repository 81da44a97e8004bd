/*
 * Binds the dialog_tips layout to a title and a content text view, a single confirm text view and
 * one horizontal separator. Both inflate overloads inflate the layout and delegate to bind. bind
 * looks up the four children in a fixed order, returns the binding once all are found, and
 * otherwise throws naming the first ID that is absent.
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

public final class DialogTipsBinding implements ViewBinding {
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

  /**
   * Private, so callers get instances only through bind or inflate, with every view checked
   * non-null.
   */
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
    // No container is passed, so the root is not given parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the inflater returns the layout's own root; addView attaches it
    // when requested and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // This layout mixes snake_case IDs (content, title, separator) with a camel-case one
      // (tvEnterConfirm), while all the fields are camel case; each lookup uses the ID exactly as
      // written.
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

      // Checked after content and title, so if those are present and this is absent the message
      // names tvEnterConfirm.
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

      // Throws ClassCastException if the root of the bound view is not a ConstraintLayout.
      return new DialogTipsBinding((ConstraintLayout) rootView, tvDialogContent, tvDialogTitle,
          tvEnterConfirm, vDialogHorizontalSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
