/*
 * Holds typed references to the views of activity_version_info and creates them, either by
 * inflating that layout or by binding an existing tree from it. Each inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_version_info, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 * ActivityVersionInfoBindingImpl passes the views to the protected constructor, which stores each
 * one in a public final field.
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
import com.fennovel.smartframe.widget.JMTitleBar;

/**
 * Views of activity_version_info: its own title bar, the logo, the app version and the check-for-update row.
 */
public abstract class ActivityVersionInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivInfoLogo;

  /**
   * Typed as the JMTitleBar class from com.fennovel.smartframe.widget, so the layout must use that
   * class at this id.
   */
  @NonNull
  public final JMTitleBar titleVersionInfo;

  @NonNull
  public final AppCompatTextView tvCheckVersion;

  @NonNull
  public final AppCompatTextView tvInfoNewVersion;

  @NonNull
  public final AppCompatTextView tvInfoVersion;

  /**
   * Views arrive in alphabetical field order, from ivInfoLogo to tvInfoVersion, and a subclass has
   * to pass them that way.
   */
  protected ActivityVersionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivInfoLogo, JMTitleBar titleVersionInfo, AppCompatTextView tvCheckVersion, AppCompatTextView tvInfoNewVersion, AppCompatTextView tvInfoVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInfoLogo = ivInfoLogo;
    this.titleVersionInfo = titleVersionInfo;
    this.tvCheckVersion = tvCheckVersion;
    this.tvInfoNewVersion = tvInfoNewVersion;
    this.tvInfoVersion = tvInfoVersion;
  }

  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only provides layout parameters and the returned root
    // is not added to it.
    return ViewDataBinding.<ActivityVersionInfoBinding>inflateInternal(inflater, R.layout.activity_version_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container-derived layout parameters until it is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVersionInfoBinding>inflateInternal(inflater, R.layout.activity_version_info, null, false, component);
  }

  public static ActivityVersionInfoBinding bind(@NonNull View view) {
    // For an already inflated tree, the given view must be the root of an activity_version_info
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVersionInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library produced a binding for activity_version_info.
    return (ActivityVersionInfoBinding)bind(component, view, R.layout.activity_version_info);
  }
}
