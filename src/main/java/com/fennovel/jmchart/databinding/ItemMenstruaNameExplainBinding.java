/*
 * Wraps the item_menstrua_name_explain layout, a ConstraintLayout root that holds an icon, a name
 * text view and a description text view. Each inflate path creates the item unattached, adds it to
 * the given parent if asked, and passes the root to bind. bind resolves the three children in
 * declaration order and stops at the first one that is absent. The returned binding therefore
 * always has all three fields set, and getRoot returns the view bind was given.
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

public final class ItemMenstruaNameExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMenstruaExplainIcon;

  @NonNull
  public final AppCompatTextView tvMenstruaExplainName;

  @NonNull
  public final AppCompatTextView tvmMrualNameExplainDescription;

  private ItemMenstruaNameExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMenstruaExplainIcon,
      @NonNull AppCompatTextView tvMenstruaExplainName,
      @NonNull AppCompatTextView tvmMrualNameExplainDescription) {
    this.rootView = rootView;
    this.ivMenstruaExplainIcon = ivMenstruaExplainIcon;
    this.tvMenstruaExplainName = tvMenstruaExplainName;
    this.tvmMrualNameExplainDescription = tvmMrualNameExplainDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenstruaNameExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and nothing is attached, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenstruaNameExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so inflate returns the item root, not the parent; when
    // attachToParent is true the root is added below with addView.
    View root = inflater.inflate(R.layout.item_menstrua_name_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenstruaNameExplainBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivMenstruaExplainIcon;
      AppCompatImageView ivMenstruaExplainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenstruaExplainIcon == null) {
        break missingId;
      }

      id = R.id.tvMenstruaExplainName;
      AppCompatTextView tvMenstruaExplainName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruaExplainName == null) {
        break missingId;
      }

      // The description is checked last, so it is reported only when the icon and name were both
      // found.
      id = R.id.tvmMrualNameExplainDescription;
      AppCompatTextView tvmMrualNameExplainDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvmMrualNameExplainDescription == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws a ClassCastException if the layout's top element is of
      // another type.
      return new ItemMenstruaNameExplainBinding((ConstraintLayout) rootView, ivMenstruaExplainIcon,
          tvMenstruaExplainName, tvmMrualNameExplainDescription);
    }
    // Example message: "Missing required view with ID: com.fennovel.jmchart:id/tvMenstruaExplainName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
