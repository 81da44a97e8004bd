/*
 * Binds the dialog_image_share layout: a ConstraintLayout root holding a top ConstraintLayout,
 * five image views, a LinearLayout and six text views, each exposed as a public final field.
 * inflate creates the tree and passes the root to bind. bind resolves the thirteen children by id
 * in a fixed order and constructs the binding only when all are found. Otherwise it throws an
 * exception naming the first id that had no view. A caller that already holds an inflated root can
 * call bind directly and skip inflation.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.jmchart.R;

/**
 * A binding has no setters and is tied to the single tree it was built from. Views replaced in
 * that tree later are not reflected in these fields.
 */
public final class DialogImageShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShareTop;

  @NonNull
  public final AppCompatImageView ivShareBg;

  @NonNull
  public final AppCompatImageView ivShareHealth;

  @NonNull
  public final AppCompatImageView ivShareImage;

  @NonNull
  public final AppCompatImageView ivShareLogo;

  @NonNull
  public final AppCompatImageView ivTopShareLogo;

  @NonNull
  public final LinearLayout llShareMenu;

  @NonNull
  public final AppCompatTextView tvSavePhone;

  @NonNull
  public final AppCompatTextView tvShapeDate;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvShareCancel;

  @NonNull
  public final AppCompatTextView tvShareNickName;

  @NonNull
  public final AppCompatTextView tvShareTitle;

  /**
   * The argument order must match the call in bind. Five AppCompatImageView and six
   * AppCompatTextView parameters sit side by side, so swapping two of them would still compile but
   * would wire the wrong view to a field.
   */
  private DialogImageShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShareTop, @NonNull AppCompatImageView ivShareBg,
      @NonNull AppCompatImageView ivShareHealth, @NonNull AppCompatImageView ivShareImage,
      @NonNull AppCompatImageView ivShareLogo, @NonNull AppCompatImageView ivTopShareLogo,
      @NonNull LinearLayout llShareMenu, @NonNull AppCompatTextView tvSavePhone,
      @NonNull AppCompatTextView tvShapeDate, @NonNull AppCompatTextView tvShare,
      @NonNull AppCompatTextView tvShareCancel, @NonNull AppCompatTextView tvShareNickName,
      @NonNull AppCompatTextView tvShareTitle) {
    this.rootView = rootView;
    this.clShareTop = clShareTop;
    this.ivShareBg = ivShareBg;
    this.ivShareHealth = ivShareHealth;
    this.ivShareImage = ivShareImage;
    this.ivShareLogo = ivShareLogo;
    this.ivTopShareLogo = ivTopShareLogo;
    this.llShareMenu = llShareMenu;
    this.tvSavePhone = tvSavePhone;
    this.tvShapeDate = tvShapeDate;
    this.tvShare = tvShare;
    this.tvShareCancel = tvShareCancel;
    this.tvShareNickName = tvShareNickName;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as cast in bind, typed as ConstraintLayout so callers need no cast
    // of their own.
    return rootView;
  }

  @NonNull
  public static DialogImageShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_* attributes have no parent to
    // turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the layout params type here. Attaching happens next, and with
    // attachToParent true a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_image_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageShareBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the resource id that is reported below.
    int id;
    // The success path returns from inside this labeled block, so the code after it runs only when
    // a break left a lookup unmatched.
    missingId: {
      id = R.id.clShareTop;
      ConstraintLayout clShareTop = ViewBindings.findChildViewById(rootView, id);
      if (clShareTop == null) {
        break missingId;
      }

      id = R.id.ivShareBg;
      AppCompatImageView ivShareBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBg == null) {
        break missingId;
      }

      id = R.id.ivShareHealth;
      AppCompatImageView ivShareHealth = ViewBindings.findChildViewById(rootView, id);
      if (ivShareHealth == null) {
        break missingId;
      }

      id = R.id.ivShareImage;
      AppCompatImageView ivShareImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImage == null) {
        break missingId;
      }

      id = R.id.ivShareLogo;
      AppCompatImageView ivShareLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLogo == null) {
        break missingId;
      }

      id = R.id.ivTopShareLogo;
      AppCompatImageView ivTopShareLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTopShareLogo == null) {
        break missingId;
      }

      id = R.id.llShareMenu;
      LinearLayout llShareMenu = ViewBindings.findChildViewById(rootView, id);
      if (llShareMenu == null) {
        break missingId;
      }

      id = R.id.tvSavePhone;
      AppCompatTextView tvSavePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePhone == null) {
        break missingId;
      }

      id = R.id.tvShapeDate;
      AppCompatTextView tvShapeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShapeDate == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvShareCancel;
      AppCompatTextView tvShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCancel == null) {
        break missingId;
      }

      id = R.id.tvShareNickName;
      AppCompatTextView tvShareNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNickName == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      AppCompatTextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, even when
      // all thirteen children were found.
      return new DialogImageShareBinding((ConstraintLayout) rootView, clShareTop, ivShareBg,
          ivShareHealth, ivShareImage, ivShareLogo, ivTopShareLogo, llShareMenu, tvSavePhone,
          tvShapeDate, tvShare, tvShareCancel, tvShareNickName, tvShareTitle);
    }
    // For example, if every view up to ivShareImage is found but ivShareLogo is absent, id is
    // R.id.ivShareLogo and the message reads "Missing required view with ID: " followed by the
    // package and ":id/ivShareLogo". The views found before it are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
