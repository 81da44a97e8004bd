/*
 * Wraps the item_history_heart_rate layout, a FrameLayout root with a heart-rate text view and a
 * time text view. Inflation always goes through bind, which resolves both children by id in a
 * fixed order and builds the binding only when both exist. getRoot returns the same FrameLayout
 * that bind received, so the binding and the inflated tree share one set of views.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.jmchart.R;

public final class ItemHistoryHeartRateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvItemHistoryHr;

  @NonNull
  public final AppCompatTextView tvItemHistoryTime;

  private ItemHistoryHeartRateBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvItemHistoryHr, @NonNull AppCompatTextView tvItemHistoryTime) {
    this.rootView = rootView;
    this.tvItemHistoryHr = tvItemHistoryHr;
    this.tvItemHistoryTime = tvItemHistoryTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached, so the returned view is the item itself; when attachToParent
    // is true it is added to parent afterwards.
    View root = inflater.inflate(R.layout.item_history_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryHeartRateBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tvItemHistoryHr;
      AppCompatTextView tvItemHistoryHr = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHistoryHr == null) {
        break missingId;
      }

      // This is checked after tvItemHistoryHr, so when both views are absent the error names
      // tvItemHistoryHr.
      id = R.id.tvItemHistoryTime;
      AppCompatTextView tvItemHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHistoryTime == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a FrameLayout; any other type throws a
      // ClassCastException.
      return new ItemHistoryHeartRateBinding((FrameLayout) rootView, tvItemHistoryHr,
          tvItemHistoryTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
