/*
 * Holds typed references to the views of activity_verification and creates them, either by
 * inflating that layout or by binding a view tree already inflated from it. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_verification.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 * ActivityVerificationBindingImpl supplies the views through the protected constructor, which
 * stores each one in a public final field.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.rang.R;

/**
 * Views of activity_verification: the title and tips, six one-digit code boxes, the resend and the help links.
 */
public abstract class ActivityVerificationBinding extends ViewDataBinding {
  /**
   * The six code boxes are separate fields, edtVerification1 to edtVerification6, and the
   * constructor takes them in that order.
   */
  @NonNull
  public final AppCompatEditText edtVerification1;

  @NonNull
  public final AppCompatEditText edtVerification2;

  @NonNull
  public final AppCompatEditText edtVerification3;

  @NonNull
  public final AppCompatEditText edtVerification4;

  @NonNull
  public final AppCompatEditText edtVerification5;

  @NonNull
  public final AppCompatEditText edtVerification6;

  @NonNull
  public final AppCompatTextView tvGetCode;

  @NonNull
  public final AppCompatTextView tvGetCodeTips;

  @NonNull
  public final AppCompatTextView tvVerificationTips;

  @NonNull
  public final AppCompatTextView tvVerificationTitle;

  /**
   * Views arrive in alphabetical field order, from the edit texts through tvVerificationTitle, and
   * a subclass must pass them that way. Each is assigned once here and never changes.
   */
  protected ActivityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText edtVerification1, AppCompatEditText edtVerification2, AppCompatEditText edtVerification3, AppCompatEditText edtVerification4, AppCompatEditText edtVerification5, AppCompatEditText edtVerification6, AppCompatTextView tvGetCode, AppCompatTextView tvGetCodeTips, AppCompatTextView tvVerificationTips, AppCompatTextView tvVerificationTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // ActivityVerificationBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtVerification1 = edtVerification1;
    this.edtVerification2 = edtVerification2;
    this.edtVerification3 = edtVerification3;
    this.edtVerification4 = edtVerification4;
    this.edtVerification5 = edtVerification5;
    this.edtVerification6 = edtVerification6;
    this.tvGetCode = tvGetCode;
    this.tvGetCodeTips = tvGetCodeTips;
    this.tvVerificationTips = tvVerificationTips;
    this.tvVerificationTitle = tvVerificationTitle;
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters, and the returned
    // binding's root is the layout's own top view.
    return ViewDataBinding.<ActivityVerificationBinding>inflateInternal(inflater, R.layout.activity_verification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerificationBinding>inflateInternal(inflater, R.layout.activity_verification, null, false, component);
  }

  /**
   * Binds a view tree that has already been inflated, so the given view must be the root of an
   * activity_verification layout.
   */
  public static ActivityVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library produced a binding for activity_verification from this view.
    return (ActivityVerificationBinding)bind(component, view, R.layout.activity_verification);
  }
}
