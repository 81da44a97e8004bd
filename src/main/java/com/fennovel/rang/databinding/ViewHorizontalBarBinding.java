/*
 * Binds the start and end image and text views of view_horizontal_bar to typed fields, with the
 * parent container itself serving as the root. inflate adds the layout's content straight into the
 * given parent and then binds that parent, so getRoot returns the same ViewGroup the caller passed
 * in.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.rang.R;

public final class ViewHorizontalBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivHorizontalBarEnd;

  @NonNull
  public final AppCompatImageView ivHorizontalBarStart;

  @NonNull
  public final AppCompatTextView tvHorizontalBarEnd;

  @NonNull
  public final AppCompatTextView tvHorizontalBarStart;

  private ViewHorizontalBarBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivHorizontalBarEnd,
      @NonNull AppCompatImageView ivHorizontalBarStart,
      @NonNull AppCompatTextView tvHorizontalBarEnd,
      @NonNull AppCompatTextView tvHorizontalBarStart) {
    this.rootView = rootView;
    this.ivHorizontalBarEnd = ivHorizontalBarEnd;
    this.ivHorizontalBarStart = ivHorizontalBarStart;
    this.tvHorizontalBarEnd = tvHorizontalBarEnd;
    this.tvHorizontalBarStart = tvHorizontalBarStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The non-null annotation is not checked at runtime, so a null parent is rejected explicitly
    // before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the content to it; unlike the other
    // bindings, no attach flag is offered.
    inflater.inflate(R.layout.view_horizontal_bar, parent);
    // When attaching, inflate returns the parent anyway, so binding the parent covers the newly
    // added children.
    return bind(parent);
  }

  @NonNull
  public static ViewHorizontalBarBinding bind(@NonNull View rootView) {
    int id;
    // Searches in the order end image, start image, end text, start text; the first one missing
    // ends the block with its ID left in id.
    missingId: {
      id = R.id.iv_horizontal_bar_end;
      AppCompatImageView ivHorizontalBarEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivHorizontalBarEnd == null) {
        break missingId;
      }

      id = R.id.iv_horizontal_bar_start;
      AppCompatImageView ivHorizontalBarStart = ViewBindings.findChildViewById(rootView, id);
      if (ivHorizontalBarStart == null) {
        break missingId;
      }

      id = R.id.tv_horizontal_bar_end;
      AppCompatTextView tvHorizontalBarEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalBarEnd == null) {
        break missingId;
      }

      id = R.id.tv_horizontal_bar_start;
      AppCompatTextView tvHorizontalBarStart = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalBarStart == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View type is accepted.
      return new ViewHorizontalBarBinding(rootView, ivHorizontalBarEnd, ivHorizontalBarStart,
          tvHorizontalBarEnd, tvHorizontalBarStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
