/*
 * Gives typed, non-null access to the six views of the ring-connect layout: one image and five
 * text views. It also builds instances of the concrete subclass through two routes. The inflate
 * overloads create the view tree through ViewDataBinding.inflateInternal with
 * R.layout.activity_connect. The bind overloads wrap a view that has already been inflated. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and
 * delegate, so each route reaches the superclass in one place.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.rang.R;

/**
 * Views of activity_connect: the ring picture, name and address, and the connect and bind results.
 */
public abstract class ActivityConnectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivRingLogo;

  @NonNull
  public final AppCompatTextView tvConnectTips;

  @NonNull
  public final AppCompatTextView tvRingAddress;

  @NonNull
  public final AppCompatTextView tvRingBoundStatus;

  @NonNull
  public final AppCompatTextView tvRingConnectStatus;

  @NonNull
  public final AppCompatTextView tvRingName;

  /**
   * The parameters are in alphabetical order of the field names, and the subclass must pass its
   * views in that same order. The local field count sizes the superclass's table of observed
   * fields.
   */
  protected ActivityConnectBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivRingLogo, AppCompatTextView tvConnectTips, AppCompatTextView tvRingAddress, AppCompatTextView tvRingBoundStatus, AppCompatTextView tvRingConnectStatus, AppCompatTextView tvRingName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRingLogo = ivRingLogo;
    this.tvConnectTips = tvConnectTips;
    this.tvRingAddress = tvRingAddress;
    this.tvRingBoundStatus = tvRingBoundStatus;
    this.tvRingConnectStatus = tvRingConnectStatus;
    this.tvRingName = tvRingName;
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates, so all inflation shares the four-argument
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectBinding>inflateInternal(inflater, R.layout.activity_connect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller receives a detached root whose
    // layout parameters were not resolved against a container.
    return ViewDataBinding.<ActivityConnectBinding>inflateInternal(inflater, R.layout.activity_connect, null, false, component);
  }

  public static ActivityConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the superclass which binding to create, and the cast expects this type
    // back.
    return (ActivityConnectBinding)bind(component, view, R.layout.activity_connect);
  }
}
