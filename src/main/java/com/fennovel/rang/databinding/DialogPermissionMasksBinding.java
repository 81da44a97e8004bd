/*
 * Binds the dialog_permission_masks layout, whose root is a FrameLayout, to a title and a content
 * text view. Both inflate overloads inflate the layout and hand the root to bind. bind looks up
 * content before title, and it either returns a binding holding both views or throws naming the
 * first one it could not find.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.rang.R;

public final class DialogPermissionMasksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvMasksContent;

  @NonNull
  public final AppCompatTextView tvMasksTitle;

  private DialogPermissionMasksBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvMasksContent, @NonNull AppCompatTextView tvMasksTitle) {
    this.rootView = rootView;
    this.tvMasksContent = tvMasksContent;
    this.tvMasksTitle = tvMasksTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionMasksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout_ attributes are not turned into
    // LayoutParams and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionMasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root rather than parent; addView then
    // attaches it when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_permission_masks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionMasksBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // The IDs are resolved by their snake_case resource names while the fields use camel case,
      // so renaming an ID in the layout means changing it here too.
      id = R.id.tv_masks_content;
      AppCompatTextView tvMasksContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMasksContent == null) {
        break missingId;
      }

      id = R.id.tv_masks_title;
      AppCompatTextView tvMasksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMasksTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root of the bound view is not a FrameLayout.
      return new DialogPermissionMasksBinding((FrameLayout) rootView, tvMasksContent, tvMasksTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the full resource name from getResourceName, for example in
    // package:id/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
