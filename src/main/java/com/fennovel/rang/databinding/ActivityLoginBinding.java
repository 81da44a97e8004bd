/*
 * Gives typed access to the eighteen views of the login layout. They are the welcome text, the
 * content, password and verify-code containers, the region and account fields, the password and
 * code inputs, the agree and password-show check boxes, the action links and the login button.
 * inflate creates them from R.layout.activity_login, and bind wraps a tree already inflated from
 * it. Every field is final and non-null, set once by the constructor from the views the subclass
 * maps. Screen code must show, hide or read these views itself, because the binding holds no
 * values.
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

/**
 * Views of activity_login: the welcome text, the account login form (region, account, password or code) and its links.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonLogin;

  @NonNull
  public final AppCompatCheckBox ckbLoginAgree;

  @NonNull
  public final AppCompatCheckBox ckbLoginPasswordShow;

  @NonNull
  public final AppCompatEditText edtLoginAccount;

  @NonNull
  public final AppCompatEditText edtLoginCode;

  @NonNull
  public final AppCompatEditText edtLoginPassword;

  /**
   * The outer container for the form. In slot order it comes right after the welcome text, and the
   * region text, account field and both inner containers follow.
   */
  @NonNull
  public final LinearLayout layoutLoginContent;

  /**
   * Holds the password input and its show check box, which take slots 6 and 7 just after this
   * container at slot 5.
   */
  @NonNull
  public final LinearLayout layoutLoginPassword;

  /**
   * Holds the code input and the get-code link, which take slots 9 and 10 just after this
   * container at slot 8.
   */
  @NonNull
  public final LinearLayout layoutLoginVerifyCode;

  @NonNull
  public final AppCompatTextView tvLoginByCode;

  @NonNull
  public final AppCompatTextView tvLoginBySortMessage;

  @NonNull
  public final AppCompatTextView tvLoginForgotPassword;

  @NonNull
  public final AppCompatTextView tvLoginForgotVerifyCode;

  @NonNull
  public final AppCompatTextView tvLoginGetCode;

  @NonNull
  public final AppCompatTextView tvLoginRegion;

  @NonNull
  public final AppCompatTextView tvLoginToRegister;

  @NonNull
  public final AppCompatTextView tvLoginWelcome;

  @NonNull
  public final AppCompatTextView tvReadAndAgree;

  /**
   * Eighteen views arrive in alphabetical field order, while the subclass maps them from slots in
   * layout order. For example, buttonLogin is bindings[15] and tvLoginWelcome is bindings[1].
   * Adding a view means changing this list, the fields and the subclass in step.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton buttonLogin, AppCompatCheckBox ckbLoginAgree, AppCompatCheckBox ckbLoginPasswordShow, AppCompatEditText edtLoginAccount, AppCompatEditText edtLoginCode, AppCompatEditText edtLoginPassword, LinearLayout layoutLoginContent, LinearLayout layoutLoginPassword, LinearLayout layoutLoginVerifyCode, AppCompatTextView tvLoginByCode, AppCompatTextView tvLoginBySortMessage, AppCompatTextView tvLoginForgotPassword, AppCompatTextView tvLoginForgotVerifyCode, AppCompatTextView tvLoginGetCode, AppCompatTextView tvLoginRegion, AppCompatTextView tvLoginToRegister, AppCompatTextView tvLoginWelcome, AppCompatTextView tvReadAndAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.ckbLoginAgree = ckbLoginAgree;
    this.ckbLoginPasswordShow = ckbLoginPasswordShow;
    this.edtLoginAccount = edtLoginAccount;
    this.edtLoginCode = edtLoginCode;
    this.edtLoginPassword = edtLoginPassword;
    this.layoutLoginContent = layoutLoginContent;
    this.layoutLoginPassword = layoutLoginPassword;
    this.layoutLoginVerifyCode = layoutLoginVerifyCode;
    this.tvLoginByCode = tvLoginByCode;
    this.tvLoginBySortMessage = tvLoginBySortMessage;
    this.tvLoginForgotPassword = tvLoginForgotPassword;
    this.tvLoginForgotVerifyCode = tvLoginForgotVerifyCode;
    this.tvLoginGetCode = tvLoginGetCode;
    this.tvLoginRegion = tvLoginRegion;
    this.tvLoginToRegister = tvLoginToRegister;
    this.tvLoginWelcome = tvLoginWelcome;
    this.tvReadAndAgree = tvReadAndAgree;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only shapes the layout parameters, and the caller adds the
    // returned ScrollView root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout attributes are not resolved against a container
    // until the caller attaches it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_login, or the result is not this
    // binding type and the cast fails.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
