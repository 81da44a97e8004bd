/*
 * Wraps the adapter_search_item layout, giving typed access to two image views and two text views
 * of one search result row. The inflate overloads create the row and delegate to bind. bind
 * resolves the four children in declaration order and fails fast on the first one it cannot find.
 * The result is immutable, and getRoot hands back the ConstraintLayout that the list displays.
 */
package com.fennovel.rang.databinding;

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

import com.fennovel.rang.R;

/**
 * 搜索页面：设备项
 */
public final class AdapterSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemRight;

  @NonNull
  public final AppCompatImageView ivRingIcon;

  @NonNull
  public final AppCompatTextView tvRingMac;

  @NonNull
  public final AppCompatTextView tvRingName;

  private AdapterSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemRight, @NonNull AppCompatImageView ivRingIcon,
      @NonNull AppCompatTextView tvRingMac, @NonNull AppCompatTextView tvRingName) {
    this.rootView = rootView;
    this.ivItemRight = ivItemRight;
    this.ivRingIcon = ivRingIcon;
    this.tvRingMac = tvRingMac;
    this.tvRingName = tvRingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This form attaches to nothing and passes no parent for layout params; the three-argument
    // form is needed when the row's layout params must come from its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attachment is
    // left to the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so an incomplete layout fails
    // here in both cases.
    return bind(root);
  }

  @NonNull
  public static AdapterSearchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order sets which id is reported: ivItemRight is checked first and tvRingName last, so
    // with several children missing only the earliest in this order is named.
    missingId: {
      id = R.id.ivItemRight;
      AppCompatImageView ivItemRight = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRight == null) {
        break missingId;
      }

      id = R.id.ivRingIcon;
      AppCompatImageView ivRingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRingIcon == null) {
        break missingId;
      }

      id = R.id.tvRingMac;
      // The generic lookup is cast to the variable's type, so a view with this id that is not an
      // AppCompatTextView raises ClassCastException here instead of returning null.
      AppCompatTextView tvRingMac = ViewBindings.findChildViewById(rootView, id);
      if (tvRingMac == null) {
        break missingId;
      }

      id = R.id.tvRingName;
      AppCompatTextView tvRingName = ViewBindings.findChildViewById(rootView, id);
      if (tvRingName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; rootView itself must be a
      // ConstraintLayout or the cast throws.
      return new AdapterSearchItemBinding((ConstraintLayout) rootView, ivItemRight, ivRingIcon,
          tvRingMac, tvRingName);
    }
    // id holds the constant of the lookup that broke out; getResourceName turns it into a readable
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
