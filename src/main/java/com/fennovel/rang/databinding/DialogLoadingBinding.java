/*
 * Binds the dialog_loading layout, whose root is a FrameLayout, to a progress bar and a text view.
 * Both inflate overloads inflate the layout and delegate to bind. bind returns the binding only
 * when both children are found, and otherwise throws with the name of the first absent ID.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.rang.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar prbLoadingProgress;

  @NonNull
  public final AppCompatTextView tvLoadingText;

  private DialogLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar prbLoadingProgress, @NonNull AppCompatTextView tvLoadingText) {
    this.rootView = rootView;
    this.prbLoadingProgress = prbLoadingProgress;
    this.tvLoadingText = tvLoadingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; attachment is done by
    // addView. That call throws NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // The progress bar is checked first, so when both views are missing the exception names
      // prbLoadingProgress.
      id = R.id.prbLoadingProgress;
      ProgressBar prbLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (prbLoadingProgress == null) {
        break missingId;
      }

      id = R.id.tvLoadingText;
      AppCompatTextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      // The root must be a FrameLayout here; any other root class throws ClassCastException.
      return new DialogLoadingBinding((FrameLayout) rootView, prbLoadingProgress, tvLoadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
