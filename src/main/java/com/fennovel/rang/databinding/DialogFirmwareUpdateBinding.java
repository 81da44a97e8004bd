/*
 * Binds the dialog_firmware_update layout to typed fields. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up the cancel, title and update text views and
 * builds the object from them. Callers reach the views through the public final fields, and a
 * layout lacking any of the three views fails at bind rather than at first use.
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

public final class DialogFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCheckUpdateTitle;

  @NonNull
  public final AppCompatTextView tvUpdate;

  private DialogFirmwareUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvCheckUpdateTitle,
      @NonNull AppCompatTextView tvUpdate) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCheckUpdateTitle = tvCheckUpdateTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no container to build LayoutParams
    // from, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root, not the parent;
    // attaching is done by addView below. A true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_firmware_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirmwareUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // The IDs are checked in this order, so when tvCancel and tvUpdate are both absent the
      // exception names tvCancel.
      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCheckUpdateTitle;
      AppCompatTextView tvCheckUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdateTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      AppCompatTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even when every
      // child view was found.
      return new DialogFirmwareUpdateBinding((ConstraintLayout) rootView, tvCancel,
          tvCheckUpdateTitle, tvUpdate);
    }
    // getResourceName gives the ID in package:type/entry form, so the message shows the layout's
    // ID name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
