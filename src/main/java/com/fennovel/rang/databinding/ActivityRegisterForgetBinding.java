/*
 * Holds typed references to the activity_register_forget layout: a JMTitleBar, an
 * AppCompatTextView, two LinearLayouts, two AppCompatEditText fields, two AppCompatCheckBoxes and
 * an AppCompatButton. The static inflate and bind methods produce an instance tied to that layout.
 * The concrete subclass feeds the resolved views to the protected constructor, which fixes them in
 * public final fields. The class declares no variables and no behaviour beyond storing references
 * and creating instances.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.rang.R;
import com.fennovel.smartframe.widget.JMTitleBar;

public abstract class ActivityRegisterForgetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRegisterForget;

  @NonNull
  public final AppCompatCheckBox ckbConfirmPasswordShow;

  @NonNull
  public final AppCompatCheckBox ckbNewPasswordShow;

  @NonNull
  public final AppCompatEditText edtConfirmPassword;

  @NonNull
  public final AppCompatEditText edtNewPassword;

  @NonNull
  public final LinearLayout layoutConfirmPassword;

  @NonNull
  public final LinearLayout layoutNewPassword;

  /**
   * Typed as JMTitleBar from com.fennovel.smartframe.widget; the field name keeps its spelling as
   * written.
   */
  @NonNull
  public final JMTitleBar titleRegisterForgeTitle;

  @NonNull
  public final AppCompatTextView tvRegisterForgetTips;

  /**
   * Parameters follow the alphabetical order of the field names. The subclass must pass its nine
   * views in this exact sequence; the two EditTexts and the two CheckBoxes share types, so a
   * swapped pair would still compile.
   */
  protected ActivityRegisterForgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnRegisterForget, AppCompatCheckBox ckbConfirmPasswordShow,
      AppCompatCheckBox ckbNewPasswordShow, AppCompatEditText edtConfirmPassword,
      AppCompatEditText edtNewPassword, LinearLayout layoutConfirmPassword,
      LinearLayout layoutNewPassword, JMTitleBar titleRegisterForgeTitle,
      AppCompatTextView tvRegisterForgetTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegisterForget = btnRegisterForget;
    this.ckbConfirmPasswordShow = ckbConfirmPasswordShow;
    this.ckbNewPasswordShow = ckbNewPasswordShow;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.layoutConfirmPassword = layoutConfirmPassword;
    this.layoutNewPassword = layoutNewPassword;
    this.titleRegisterForgeTitle = titleRegisterForgeTitle;
    this.tvRegisterForgetTips = tvRegisterForgetTips;
  }

  @NonNull
  public static ActivityRegisterForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, a non-null root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the caller picks only the parent, the attachment and the
    // component.
    return ViewDataBinding.<ActivityRegisterForgetBinding>inflateInternal(inflater, R.layout.activity_register_forget, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned root must be placed in a container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterForgetBinding>inflateInternal(inflater, R.layout.activity_register_forget, null, false, component);
  }

  public static ActivityRegisterForgetBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from activity_register_forget, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterForgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-class result for this layout id to this type.
    return (ActivityRegisterForgetBinding)bind(component, view, R.layout.activity_register_forget);
  }
}
