/*
 * Gives typed access to the activity_search_ring layout: an AppCompatImageView, a LinearLayout, a
 * RecyclerView and four AppCompatTextViews. A caller gets an instance from one of the static
 * inflate overloads, each of which ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_search_ring, or from bind for an existing tree. A concrete subclass passes the
 * resolved views to the protected constructor, which stores them in public final fields.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.rang.R;

public abstract class ActivitySearchRingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSearchProgress;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView rcvSearchList;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView tvSearchText;

  @NonNull
  public final AppCompatTextView tvUnFoundHelper;

  @NonNull
  public final AppCompatTextView tvUnFoundTips;

  /**
   * Parameters are in alphabetical field order. The four AppCompatTextViews share a type, so a
   * subclass must keep their positions exactly; a swap would compile but bind the wrong views.
   */
  protected ActivitySearchRingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSearchProgress, LinearLayout layoutSearch, RecyclerView rcvSearchList,
      AppCompatTextView tvSearch, AppCompatTextView tvSearchText, AppCompatTextView tvUnFoundHelper,
      AppCompatTextView tvUnFoundTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearchProgress = ivSearchProgress;
    this.layoutSearch = layoutSearch;
    this.rcvSearchList = rcvSearchList;
    this.tvSearch = tvSearch;
    this.tvSearchText = tvSearchText;
    this.tvUnFoundHelper = tvUnFoundHelper;
    this.tvUnFoundTips = tvUnFoundTips;
  }

  @NonNull
  public static ActivitySearchRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot chooses between adding the view to root and using
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout id; the caller supplies only the parent, the attachment and the component.
    return ViewDataBinding.<ActivitySearchRingBinding>inflateInternal(inflater, R.layout.activity_search_ring, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchRingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchRingBinding>inflateInternal(inflater, R.layout.activity_search_ring, null, false, component);
  }

  public static ActivitySearchRingBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from activity_search_ring, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchRingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base class returns for this layout id.
    return (ActivitySearchRingBinding)bind(component, view, R.layout.activity_search_ring);
  }
}
