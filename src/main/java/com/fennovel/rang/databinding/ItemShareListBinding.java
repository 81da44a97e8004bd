/*
 * Binds the four ID'd child views of the item_share_list layout to typed fields on a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each child in a fixed
 * order and throws on the first one that is absent.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.rang.R;

public final class ItemShareListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemDeviceIcon;

  @NonNull
  public final AppCompatTextView tvCancelShare;

  @NonNull
  public final AppCompatTextView tvItemShareTime;

  @NonNull
  public final AppCompatTextView tvShareName;

  private ItemShareListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemDeviceIcon, @NonNull AppCompatTextView tvCancelShare,
      @NonNull AppCompatTextView tvItemShareTime, @NonNull AppCompatTextView tvShareName) {
    this.rootView = rootView;
    this.ivItemDeviceIcon = ivItemDeviceIcon;
    this.tvCancelShare = tvCancelShare;
    this.tvItemShareTime = tvItemShareTime;
    this.tvShareName = tvShareName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false but still passes parent so that layout params come from
    // it; attaching is done afterwards by addView. With attachToParent true the parent must be
    // non-null, otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_share_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break leaves the block id holds the view
    // that was missing; for example, a tree without tvItemShareTime reports that ID.
    missingId: {
      id = R.id.ivItemDeviceIcon;
      ImageView ivItemDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tvCancelShare;
      AppCompatTextView tvCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelShare == null) {
        break missingId;
      }

      id = R.id.tvItemShareTime;
      AppCompatTextView tvItemShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShareTime == null) {
        break missingId;
      }

      id = R.id.tvShareName;
      AppCompatTextView tvShareName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemShareListBinding((ConstraintLayout) rootView, ivItemDeviceIcon, tvCancelShare,
          tvItemShareTime, tvShareName);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
