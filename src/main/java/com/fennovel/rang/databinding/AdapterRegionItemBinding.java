/*
 * Holds the child views of the adapter_region_item layout, so callers reach the check box, the
 * checked text view and the plain text view through fields instead of repeated id lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each required child in
 * a fixed order and creates the instance only when all three are found. The root must be a
 * ConstraintLayout, and the final fields keep the same references for the life of the binding.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.rang.R;

/**
 * 地区适配器：选项
 */
public final class AdapterRegionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox ckbRegionSelected;

  @NonNull
  public final AppCompatCheckedTextView ctvRegionCountry;

  @NonNull
  public final AppCompatTextView tvRegionCurrent;

  private AdapterRegionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox ckbRegionSelected,
      @NonNull AppCompatCheckedTextView ctvRegionCountry,
      @NonNull AppCompatTextView tvRegionCurrent) {
    this.rootView = rootView;
    this.ckbRegionSelected = ckbRegionSelected;
    this.ctvRegionCountry = ctvRegionCountry;
    this.tvRegionCurrent = tvRegionCurrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRegionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to derive layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRegionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the parent only supplies layout params; attaching happens
    // in the next step, and asking to attach with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_region_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRegionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before searching, so breaking out leaves id naming the first
    // missing child, and the lookups after it are skipped.
    missingId: {
      id = R.id.ckbRegionSelected;
      AppCompatCheckBox ckbRegionSelected = ViewBindings.findChildViewById(rootView, id);
      if (ckbRegionSelected == null) {
        break missingId;
      }

      id = R.id.ctvRegionCountry;
      AppCompatCheckedTextView ctvRegionCountry = ViewBindings.findChildViewById(rootView, id);
      if (ctvRegionCountry == null) {
        break missingId;
      }

      id = R.id.tvRegionCurrent;
      AppCompatTextView tvRegionCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionCurrent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new AdapterRegionItemBinding((ConstraintLayout) rootView, ckbRegionSelected,
          ctvRegionCountry, tvRegionCurrent);
    }
    // Example: if ctvRegionCountry is absent, the check box lookup succeeds, the next one returns
    // null, id still holds R.id.ctvRegionCountry, and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
