/*
 * Wraps the item_menstrua_name layout, a ConstraintLayout root that holds an icon image view and a
 * name text view. The static methods form one chain: the one-argument inflate calls the
 * three-argument one, and that one always ends in bind. The constructor is private, so bind is the
 * only way to get an instance, and every instance has both children resolved.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.jmchart.R;

public final class ItemMenstruaNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMenstruaIcon;

  @NonNull
  public final AppCompatTextView tvMenstruaName;

  private ItemMenstruaNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMenstruaIcon, @NonNull AppCompatTextView tvMenstruaName) {
    this.rootView = rootView;
    this.ivMenstruaIcon = ivMenstruaIcon;
    this.tvMenstruaName = tvMenstruaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenstruaNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenstruaNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately means bind always receives
    // the item root, not the parent.
    View root = inflater.inflate(R.layout.item_menstrua_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenstruaNameBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The icon is looked up before the name, so a layout missing both reports ivMenstruaIcon.
      id = R.id.ivMenstruaIcon;
      AppCompatImageView ivMenstruaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenstruaIcon == null) {
        break missingId;
      }

      id = R.id.tvMenstruaName;
      AppCompatTextView tvMenstruaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruaName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; any other root type throws a
      // ClassCastException.
      return new ItemMenstruaNameBinding((ConstraintLayout) rootView, ivMenstruaIcon, tvMenstruaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
