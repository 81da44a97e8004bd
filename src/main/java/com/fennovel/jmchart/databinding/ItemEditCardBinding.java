/*
 * Declares an abstract data binding for the item_edit_card layout with direct fields for its name
 * text, its image and its LinearLayout. Every inflate and bind entry point delegates to
 * ViewDataBinding with the item_edit_card layout id, and ViewDataBinding creates the binding
 * instance. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the deprecated ones, which accept the component as a plain Object.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

public abstract class ItemEditCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatImageView selCb;

  @NonNull
  public final LinearLayout tvItemCard;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding, and stores
   * the three views for direct access.
   */
  protected ItemEditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, AppCompatImageView selCb, LinearLayout tvItemCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.selCb = selCb;
    this.tvItemCard = tvItemCard;
  }

  @NonNull
  public static ItemEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_edit_card into root, attaching when attachToRoot is true, and
    // returns the binding typed as ItemEditCardBinding.
    return ViewDataBinding.<ItemEditCardBinding>inflateInternal(inflater, R.layout.item_edit_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned
    // binding's root view itself.
    return ViewDataBinding.<ItemEditCardBinding>inflateInternal(inflater, R.layout.item_edit_card, null, false, component);
  }

  public static ItemEditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemEditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding to bind the existing view as an item_edit_card layout with the given
    // component, then casts the result to this type.
    return (ItemEditCardBinding)bind(component, view, R.layout.item_edit_card);
  }
}
