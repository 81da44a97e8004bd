/*
 * Wraps the item_more_movement_record layout, a LinearLayout root with a nested RecyclerView and a
 * record-time text view. inflate creates the item unattached, attaches it if asked, and always
 * ends in bind, which resolves both children or throws. The RecyclerView is only located here; no
 * adapter or layout manager is set on it, so that is left to whoever holds the binding.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.jmchart.R;

public final class ItemMoreMovementRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerRecordItem;

  @NonNull
  public final AppCompatTextView tvRecordTime;

  private ItemMoreMovementRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerRecordItem, @NonNull AppCompatTextView tvRecordTime) {
    this.rootView = rootView;
    this.recyclerRecordItem = recyclerRecordItem;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreMovementRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreMovementRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the item root; when attaching is requested,
    // it is a separate addView on parent.
    View root = inflater.inflate(R.layout.item_more_movement_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreMovementRecordBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The error message uses the resource name, so a missing RecyclerView is reported as
      // recycler_record_item, not recyclerRecordItem.
      id = R.id.recycler_record_item;
      RecyclerView recyclerRecordItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecordItem == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      AppCompatTextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemMoreMovementRecordBinding((LinearLayout) rootView, recyclerRecordItem,
          tvRecordTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
