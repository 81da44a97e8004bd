/*
 * Keeps final references to the two views of the language setting layout: the refresh container
 * and the list inside it. An inflate overload creates them from
 * R.layout.activity_language_setting; bind attaches to a tree already inflated from that layout.
 * The concrete subclass supplies both views once through the constructor. The refresh container's
 * type comes from the SmartRefreshLayout library.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.rang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of activity_language_setting: the pull-to-refresh list of languages.
 */
public abstract class ActivityLanguageSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvLanguageList;

  /**
   * The layout must declare a SmartRefreshLayout for this id, because the subclass casts the view
   * to that exact type.
   */
  @NonNull
  public final SmartRefreshLayout refreshLanguageList;

  /**
   * The list comes before the refresh container because parameters follow field names
   * alphabetically. In the layout's slots the refresh container is 1 and the list is 2.
   */
  protected ActivityLanguageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcvLanguageList, SmartRefreshLayout refreshLanguageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvLanguageList = rcvLanguageList;
    this.refreshLanguageList = refreshLanguageList;
  }

  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false, since there is then no parent to attach
    // to.
    return ViewDataBinding.<ActivityLanguageSettingBinding>inflateInternal(inflater, R.layout.activity_language_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityLanguageSettingBinding>inflateInternal(inflater, R.layout.activity_language_setting, null, false, component);
  }

  public static ActivityLanguageSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root view inflated from activity_language_setting.
    return (ActivityLanguageSettingBinding)bind(component, view, R.layout.activity_language_setting);
  }
}
