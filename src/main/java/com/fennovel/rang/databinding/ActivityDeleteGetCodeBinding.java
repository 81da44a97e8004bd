/*
 * Exposes the two views of the get-code layout as final, typed fields: the tips text and the
 * button. inflate builds a fresh tree from R.layout.activity_delete_get_code, while bind attaches
 * to a tree already built from it. The concrete subclass supplies the views to the constructor, so
 * the fields are set once and stay fixed.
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
 * Views of activity_delete_get_code: the tips naming where the code goes and the get-code button.
 */
public abstract class ActivityDeleteGetCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonGetCode;

  @NonNull
  public final AppCompatTextView tvSendCodeTips;

  /**
   * The button comes before the tips text here because parameters follow field names
   * alphabetically. In the layout's slots the order is reversed: the tips are slot 1 and the
   * button is slot 2.
   */
  protected ActivityDeleteGetCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton buttonGetCode, AppCompatTextView tvSendCodeTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGetCode = buttonGetCode;
    this.tvSendCodeTips = tvSendCodeTips;
  }

  @NonNull
  public static ActivityDeleteGetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload is the one that takes a parent; with attachToRoot true the root view is also
    // added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeleteGetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeleteGetCodeBinding>inflateInternal(inflater, R.layout.activity_delete_get_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeleteGetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeleteGetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityDeleteGetCodeBinding>inflateInternal(inflater, R.layout.activity_delete_get_code, null, false, component);
  }

  public static ActivityDeleteGetCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeleteGetCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from activity_delete_get_code is valid here, since the result is cast
    // straight to this binding type.
    return (ActivityDeleteGetCodeBinding)bind(component, view, R.layout.activity_delete_get_code);
  }
}
