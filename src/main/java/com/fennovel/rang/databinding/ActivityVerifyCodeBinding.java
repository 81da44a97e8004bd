/*
 * Holds typed references to the views of activity_verify_code and creates them, either by
 * inflating that layout or by binding an existing tree from it. The inflate overloads and the bind
 * overloads each resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_verify_code. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). ActivityVerifyCodeBindingImpl hands the views to the
 * protected constructor, which keeps each one in a public final field.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.rang.R;
import com.fennovel.smartframe.widget.JMTitleBar;

/**
 * Views of activity_verify_code: its own title bar, the account and code inputs and the next button.
 */
public abstract class ActivityVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnVerifyCodeNext;

  @NonNull
  public final AppCompatEditText edtVerifyCodeAccount;

  @NonNull
  public final AppCompatEditText edtVerifyCodeCode;

  /**
   * A LinearLayout that the layout nests inside the root. It is a separate view from the root
   * LinearLayout that ActivityVerifyCodeBindingImpl keeps as mboundView0.
   */
  @NonNull
  public final LinearLayout layoutVerifyCode;

  /**
   * The title bar's type comes from the com.fennovel.smartframe.widget package, so the layout must
   * declare exactly that class at this id.
   */
  @NonNull
  public final JMTitleBar titleVerifyCodeTitle;

  @NonNull
  public final AppCompatTextView tvLoginForgotVerifyCode;

  @NonNull
  public final AppCompatTextView tvVerifyCodeGetCode;

  @NonNull
  public final AppCompatTextView tvVerifyCodeTips;

  /**
   * Views arrive in alphabetical field order, from btnVerifyCodeNext to tvVerifyCodeTips, and a
   * subclass must pass them in that order.
   */
  protected ActivityVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnVerifyCodeNext, AppCompatEditText edtVerifyCodeAccount, AppCompatEditText edtVerifyCodeCode, LinearLayout layoutVerifyCode, JMTitleBar titleVerifyCodeTitle, AppCompatTextView tvLoginForgotVerifyCode, AppCompatTextView tvVerifyCodeGetCode, AppCompatTextView tvVerifyCodeTips) {
    // _localFieldCount counts the observable fields the subclass tracks;
    // ActivityVerifyCodeBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerifyCodeNext = btnVerifyCodeNext;
    this.edtVerifyCodeAccount = edtVerifyCodeAccount;
    this.edtVerifyCodeCode = edtVerifyCodeCode;
    this.layoutVerifyCode = layoutVerifyCode;
    this.titleVerifyCodeTitle = titleVerifyCodeTitle;
    this.tvLoginForgotVerifyCode = tvLoginForgotVerifyCode;
    this.tvVerifyCodeGetCode = tvVerifyCodeGetCode;
    this.tvVerifyCodeTips = tvVerifyCodeTips;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only provides layout parameters and the inflated view
    // is not added to it.
    return ViewDataBinding.<ActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_verify_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container-derived layout parameters until it
    // is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot mean the returned root stands alone.
    return ViewDataBinding.<ActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_verify_code, null, false, component);
  }

  public static ActivityVerifyCodeBinding bind(@NonNull View view) {
    // For a tree that is already inflated, the given view has to be the root of an
    // activity_verify_code layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding made for activity_verify_code.
    return (ActivityVerifyCodeBinding)bind(component, view, R.layout.activity_verify_code);
  }
}
