/*
 * Holds the two views of the share list layout, the RecyclerView and the share text view, and
 * offers inflate and bind entry points that build or wrap that layout. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, and only those
 * call ViewDataBinding. ActivityShareListBindingImpl supplies the views through the protected
 * constructor.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.rang.R;

/**
 * Views of activity_share_list: the list of accounts the ring is shared with and the share button.
 */
public abstract class ActivityShareListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final AppCompatTextView tvGoShare;

  /**
   * Takes the list before the share view; ActivityShareListBindingImpl passes slots 1 and 2 in
   * that order.
   */
  protected ActivityShareListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerList, AppCompatTextView tvGoShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
    this.tvGoShare = tvGoShare;
  }

  @NonNull
  public static ActivityShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareListBinding>inflateInternal(inflater, R.layout.activity_share_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new layout is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShareListBinding>inflateInternal(inflater, R.layout.activity_share_list, null, false, component);
  }

  public static ActivityShareListBinding bind(@NonNull View view) {
    // The library's result is cast to this type, so the view must be the root of
    // activity_share_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShareListBinding)bind(component, view, R.layout.activity_share_list);
  }
}
