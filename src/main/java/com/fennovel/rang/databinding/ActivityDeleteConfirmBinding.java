/*
 * Holds typed references to the four views of the delete-confirm layout, so screen code can reach
 * them without looking them up by id. An instance comes from one of two routes: an inflate
 * overload creates the views from R.layout.activity_delete_confirm, and bind wraps views already
 * inflated from that layout. Either way the subclass constructor fills the final fields once, and
 * they are not reassigned afterwards.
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

/**
 * Views of activity_delete_confirm: the deletion warning, the date and the continue button.
 */
public abstract class ActivityDeleteConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatTextView tvConfirmContent;

  @NonNull
  public final AppCompatTextView tvConfirmDate;

  @NonNull
  public final AppCompatTextView tvConfirmTitle;

  /**
   * Arguments come in alphabetical field order, not in layout order, so each one must be matched
   * to its field by name and type. _localFieldCount tells the base class how many observable
   * fields to watch, and the subclass passes 0.
   */
  protected ActivityDeleteConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnContinue, AppCompatTextView tvConfirmContent, AppCompatTextView tvConfirmDate, AppCompatTextView tvConfirmTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.tvConfirmContent = tvConfirmContent;
    this.tvConfirmDate = tvConfirmDate;
    this.tvConfirmTitle = tvConfirmTitle;
  }

  @NonNull
  public static ActivityDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeleteConfirmBinding>inflateInternal(inflater, R.layout.activity_delete_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view's layout attributes have no container to resolve
    // against until the caller adds it somewhere.
    return ViewDataBinding.<ActivityDeleteConfirmBinding>inflateInternal(inflater, R.layout.activity_delete_confirm, null, false, component);
  }

  public static ActivityDeleteConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeleteConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_delete_confirm, because the cast
    // assumes the binding found for it is this type.
    return (ActivityDeleteConfirmBinding)bind(component, view, R.layout.activity_delete_confirm);
  }
}
