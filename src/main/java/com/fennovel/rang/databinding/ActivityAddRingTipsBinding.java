/*
 * Exposes the four views of activity_add_ring_tips as public final fields, and offers static
 * factories that inflate that layout or bind a view already inflated from it. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to the overload that
 * takes one. Those overloads hand the layout id to ViewDataBinding, which builds the concrete
 * binding. The constructor sets the fields once, and the subclass decides which found view goes
 * into each.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.rang.R;
import com.fennovel.smartframe.widget.JMTitleBar;

/**
 * Views of activity_add_ring_tips: its own title bar, the picture and tips, and the add button.
 */
public abstract class ActivityAddRingTipsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAddRing;

  @NonNull
  public final JMTitleBar titleAddRingTips;

  @NonNull
  public final AppCompatTextView tvRingTips;

  @NonNull
  public final AppCompatTextView tvRingTipsContent;

  /**
   * _localFieldCount is passed up as the number of observed fields. The view arguments arrive
   * already found in the inflated tree and are stored as given.
   */
  protected ActivityAddRingTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnAddRing, JMTitleBar titleAddRingTips, AppCompatTextView tvRingTips, AppCompatTextView tvRingTipsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddRing = btnAddRing;
    this.titleAddRingTips = titleAddRingTips;
    this.tvRingTips = tvRingTips;
    this.tvRingTipsContent = tvRingTipsContent;
  }

  @NonNull
  public static ActivityAddRingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddRingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class is created, so the result can be returned as this
    // type.
    return ViewDataBinding.<ActivityAddRingTipsBinding>inflateInternal(inflater, R.layout.activity_add_ring_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddRingTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddRingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityAddRingTipsBinding>inflateInternal(inflater, R.layout.activity_add_ring_tips, null, false, component);
  }

  public static ActivityAddRingTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddRingTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_add_ring_tips layout, because the
    // lookup builds the binding that matches the layout id passed here.
    return (ActivityAddRingTipsBinding)bind(component, view, R.layout.activity_add_ring_tips);
  }
}
