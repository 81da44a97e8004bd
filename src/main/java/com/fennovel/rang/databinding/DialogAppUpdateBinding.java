/*
 * Maps the dialog_app_update layout onto fields: a progress bar, a tips label, title and content
 * text, cancel and confirm texts, and two separator views. Inflation goes through inflate, which
 * forwards the new root to bind. bind looks up all eight children in a fixed order and constructs
 * the binding only when none is null. The root has to be a ConstraintLayout. The field references
 * never change afterwards, so callers can hold them as long as they hold the binding.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.rang.R;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ProgressBar, so bind fails with ClassCastException if the view with this id is of
   * another class.
   */
  @NonNull
  public final ProgressBar prbDownload;

  @NonNull
  public final AppCompatTextView tvDialogCancel;

  @NonNull
  public final AppCompatTextView tvDialogConfirm;

  @NonNull
  public final AppCompatTextView tvDialogContent;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  @NonNull
  public final AppCompatTextView tvProgressTips;

  /**
   * Typed as plain View, so any widget class under this id satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View vDialogHorizontalSeparator;

  @NonNull
  public final View vDialogVerticalSeparator;

  private DialogAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar prbDownload, @NonNull AppCompatTextView tvDialogCancel,
      @NonNull AppCompatTextView tvDialogConfirm, @NonNull AppCompatTextView tvDialogContent,
      @NonNull AppCompatTextView tvDialogTitle, @NonNull AppCompatTextView tvProgressTips,
      @NonNull View vDialogHorizontalSeparator, @NonNull View vDialogVerticalSeparator) {
    this.rootView = rootView;
    this.prbDownload = prbDownload;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvProgressTips = tvProgressTips;
    this.vDialogHorizontalSeparator = vDialogHorizontalSeparator;
    this.vDialogVerticalSeparator = vDialogVerticalSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind requires;
    // attachment, if asked, comes next.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      // parent must be non-null here; with attachToParent true and a null parent, addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eight lookups in declaration order, each recording its id first, so the failure path always
    // knows which child was sought last.
    missingId: {
      id = R.id.prb_download;
      ProgressBar prbDownload = ViewBindings.findChildViewById(rootView, id);
      if (prbDownload == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      AppCompatTextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      AppCompatTextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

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

      id = R.id.tv_progress_tips;
      AppCompatTextView tvProgressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTips == null) {
        break missingId;
      }

      // The separator lookups come last; a layout missing only these fails after the six typed
      // children have already been resolved.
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

      // Reached only with all eight children non-null; the ConstraintLayout cast can still throw
      // ClassCastException for a root of another type.
      return new DialogAppUpdateBinding((ConstraintLayout) rootView, prbDownload, tvDialogCancel,
          tvDialogConfirm, tvDialogContent, tvDialogTitle, tvProgressTips,
          vDialogHorizontalSeparator, vDialogVerticalSeparator);
    }
    // Example: if v_dialog_vertical_separator is absent, seven lookups pass, the eighth breaks
    // out, and the message names that separator's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
