/*
 * Gives typed, non-null access to the button, image and text of the connect-finish layout, and
 * builds instances of its concrete subclass. inflate overloads create the tree through
 * ViewDataBinding.inflateInternal with R.layout.activity_connect_finish. bind overloads wrap an
 * existing view with ViewDataBinding.bind. Overloads that lack a component argument fill in
 * DataBindingUtil.getDefaultComponent() and defer to the ones that take it.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.rang.R;

/**
 * Views of activity_connect_finish: the success picture and text, and the done button.
 */
public abstract class ActivityConnectFinishBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAllDone;

  @NonNull
  public final AppCompatImageView ivConnectFinish;

  @NonNull
  public final AppCompatTextView tvConnectFinish;

  /**
   * The views arrive in alphabetical order of the field names: button, then image, then text. The
   * subclass must pass them in that order.
   */
  protected ActivityConnectFinishBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnAllDone, AppCompatImageView ivConnectFinish, AppCompatTextView tvConnectFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllDone = btnAllDone;
    this.ivConnectFinish = ivConnectFinish;
    this.tvConnectFinish = tvConnectFinish;
  }

  @NonNull
  public static ActivityConnectFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the full overload, so the layout id appears once
    // for this route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnectFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectFinishBinding>inflateInternal(inflater, R.layout.activity_connect_finish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnectFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout parameters were
    // not computed from any container.
    return ViewDataBinding.<ActivityConnectFinishBinding>inflateInternal(inflater, R.layout.activity_connect_finish, null, false, component);
  }

  public static ActivityConnectFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass uses the layout id to choose the binding, and the cast expects an instance of
    // this class.
    return (ActivityConnectFinishBinding)bind(component, view, R.layout.activity_connect_finish);
  }
}
