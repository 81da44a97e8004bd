/*
 * Abstract data-binding holder for the activity_edit_card layout, exposing its title bar and
 * RecyclerView as fields set once in the constructor. The static inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already
 * inflated from it. The overloads without a component argument pass the default binding component.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.jmchart.R;
import com.fennovel.smartframe.widget.JMTitleBar;

public abstract class ActivityEditCardBinding extends ViewDataBinding {
  @NonNull
  public final JMTitleBar jmTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes the title bar first and the RecyclerView second, and each is assigned to
   * the field in that position.
   */
  protected ActivityEditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JMTitleBar jmTitleBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jmTitleBar = jmTitleBar;
    this.recyclerView = recyclerView;
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the inflated tree is added to
   * root.
   */
  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_edit_card and returns the binding typed to this
    // class.
    return ViewDataBinding.<ActivityEditCardBinding>inflateInternal(inflater, R.layout.activity_edit_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false yields a detached tree that has no parent layout params.
    return ViewDataBinding.<ActivityEditCardBinding>inflateInternal(inflater, R.layout.activity_edit_card, null, false, component);
  }

  public static ActivityEditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this layout's binding, and the cast relies on the view having been
    // inflated from activity_edit_card.
    return (ActivityEditCardBinding)bind(component, view, R.layout.activity_edit_card);
  }
}
