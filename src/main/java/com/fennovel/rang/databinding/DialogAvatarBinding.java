/*
 * Gives typed access to the three text views of the dialog_avatar layout, whose root is a
 * LinearLayout and not a ConstraintLayout like the other bindings. inflate creates the views and
 * delegates to bind. bind resolves the camera, cancel and photo texts in that order. It builds the
 * binding only when all three exist and otherwise throws naming the first missing id.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.rang.R;

public final class DialogAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAvatarCamera;

  @NonNull
  public final AppCompatTextView tvAvatarCancel;

  @NonNull
  public final AppCompatTextView tvAvatarPhoto;

  private DialogAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAvatarCamera, @NonNull AppCompatTextView tvAvatarCancel,
      @NonNull AppCompatTextView tvAvatarPhoto) {
    this.rootView = rootView;
    this.tvAvatarCamera = tvAvatarCamera;
    this.tvAvatarCancel = tvAvatarCancel;
    this.tvAvatarPhoto = tvAvatarPhoto;
  }

  /**
   * The declared return type narrows ViewBinding's View to LinearLayout, so callers get the
   * concrete root type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the LinearLayout root that bind
    // casts; the parent only provides layout params.
    View root = inflater.inflate(R.layout.dialog_avatar, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this addView throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order, camera then cancel then photo, decides which id is reported when several
    // are missing.
    missingId: {
      id = R.id.tv_avatar_camera;
      AppCompatTextView tvAvatarCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarCamera == null) {
        break missingId;
      }

      id = R.id.tv_avatar_cancel;
      AppCompatTextView tvAvatarCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarCancel == null) {
        break missingId;
      }

      id = R.id.tv_avatar_photo;
      AppCompatTextView tvAvatarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarPhoto == null) {
        break missingId;
      }

      // Here the root is cast to LinearLayout, so a layout whose top-level view is another type
      // fails with ClassCastException.
      return new DialogAvatarBinding((LinearLayout) rootView, tvAvatarCamera, tvAvatarCancel,
          tvAvatarPhoto);
    }
    // Example: a layout without tv_avatar_cancel passes the camera lookup, breaks out on cancel,
    // and reports R.id.tv_avatar_cancel by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
