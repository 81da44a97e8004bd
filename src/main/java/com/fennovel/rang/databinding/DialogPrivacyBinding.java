/*
 * Binds the dialog_privacy layout to typed fields: a ScrollView, a title and a content text view,
 * cancel and confirm text views, and two separator views. The inflate overloads inflate the layout
 * and delegate to bind. bind looks up the seven children in the order the fields are declared and
 * only constructs the object when every lookup succeeds. Any missing child stops binding with a
 * NullPointerException naming that ID. A root that is not a ConstraintLayout fails with
 * ClassCastException.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.rang.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held in its own field so callers can reach the scroll position apart from the text views it
   * may contain.
   */
  @NonNull
  public final ScrollView scrollViewPrivacy;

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
   * Private, so every instance comes from bind with all seven views already checked for null.
   */
  private DialogPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView scrollViewPrivacy, @NonNull AppCompatTextView tvDialogCancel,
      @NonNull AppCompatTextView tvDialogConfirm, @NonNull AppCompatTextView tvDialogContent,
      @NonNull AppCompatTextView tvDialogTitle, @NonNull View vDialogHorizontalSeparator,
      @NonNull View vDialogVerticalSeparator) {
    this.rootView = rootView;
    this.scrollViewPrivacy = scrollViewPrivacy;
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
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so no parent LayoutParams are built for the root and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not the parent; addView
    // below attaches it and throws NullPointerException if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // The scroll view is looked up first, so if it and any text view are both missing, the
      // message names scrollViewPrivacy.
      id = R.id.scrollViewPrivacy;
      // The returned view is cast to ScrollView on assignment; a view of another class under this
      // ID throws ClassCastException rather than being reported as missing.
      ScrollView scrollViewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewPrivacy == null) {
        break missingId;
      }

      id = R.id.tvDialogCancel;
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

      // This separator is looked up under its snake_case resource ID, unlike the camel-case IDs
      // before it, while the field stays camel-case.
      id = R.id.v_dialog_vertical_separator;
      View vDialogVerticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vDialogVerticalSeparator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all child lookups pass, so a wrong root
      // class shows up as ClassCastException, not as a missing view.
      return new DialogPrivacyBinding((ConstraintLayout) rootView, scrollViewPrivacy,
          tvDialogCancel, tvDialogConfirm, tvDialogContent, tvDialogTitle,
          vDialogHorizontalSeparator, vDialogVerticalSeparator);
    }
    // id still holds the ID of the lookup that broke out of the block, and getResourceName turns
    // it into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
