/*
 * Declares the abstract data-binding class for the item_section layout, which exposes six text
 * views as final public fields. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.item_section, and both bind overloads go through ViewDataBinding.bind. The
 * overloads that take no component pass DataBindingUtil's default one. The class is abstract, so
 * instances are subclasses obtained through these library calls.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

public abstract class ItemSectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvSectionAverage;

  @NonNull
  public final AppCompatTextView tvSectionAveragePace;

  @NonNull
  public final AppCompatTextView tvSectionFastest;

  @NonNull
  public final AppCompatTextView tvSectionKilometer;

  @NonNull
  public final AppCompatTextView tvSectionNum;

  @NonNull
  public final AppCompatTextView tvSectionTakeTime;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks; the six
   * views are stored as given.
   */
  protected ItemSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvSectionAverage, AppCompatTextView tvSectionAveragePace,
      AppCompatTextView tvSectionFastest, AppCompatTextView tvSectionKilometer,
      AppCompatTextView tvSectionNum, AppCompatTextView tvSectionTakeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSectionAverage = tvSectionAverage;
    this.tvSectionAveragePace = tvSectionAveragePace;
    this.tvSectionFastest = tvSectionFastest;
    this.tvSectionKilometer = tvSectionKilometer;
    this.tvSectionNum = tvSectionNum;
    this.tvSectionTakeTime = tvSectionTakeTime;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set, and the overload it calls accepts
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSectionBinding>inflateInternal(inflater, R.layout.item_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent here is null and attachToRoot is false, so the caller gets an item root that is
    // not attached.
    return ViewDataBinding.<ItemSectionBinding>inflateInternal(inflater, R.layout.item_section, null, false, component);
  }

  public static ItemSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to ItemSectionBinding, which assumes the view was inflated from
    // item_section.
    return (ItemSectionBinding)bind(component, view, R.layout.item_section);
  }
}
