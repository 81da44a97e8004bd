/*
 * Declares the data-binding holder for the item_sleep_snooze layout, keeping final references to
 * three text views, a plain View and an image view. Static factories either inflate that layout or
 * wrap an already inflated view, and each routes through ViewDataBinding (inflateInternal or bind)
 * with the layout id fixed. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

public abstract class ItemSleepSnoozeBinding extends ViewDataBinding {
  @NonNull
  public final TextView allTimeHint;

  @NonNull
  public final View allTimeLine;

  @NonNull
  public final TextView allTimeTitle;

  @NonNull
  public final TextView allTimeTv;

  @NonNull
  public final AppCompatImageView totaldurationImg;

  /**
   * Abstract, so only a subclass can call this; it hands the views it has located to the final
   * public fields, which are set once here and only read afterwards.
   */
  protected ItemSleepSnoozeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allTimeHint, View allTimeLine, TextView allTimeTitle, TextView allTimeTv,
      AppCompatImageView totaldurationImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allTimeHint = allTimeHint;
    this.allTimeLine = allTimeLine;
    this.allTimeTitle = allTimeTitle;
    this.allTimeTv = allTimeTv;
    this.totaldurationImg = totaldurationImg;
  }

  @NonNull
  public static ItemSleepSnoozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so the inflation path with the fixed layout id lives
    // in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSleepSnoozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSleepSnoozeBinding>inflateInternal(inflater, R.layout.item_sleep_snooze, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSleepSnoozeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSleepSnoozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root has no parent and no parent-derived
    // layout params, so the caller must add it to a container itself.
    return ViewDataBinding.<ItemSleepSnoozeBinding>inflateInternal(inflater, R.layout.item_sleep_snooze, null, false, component);
  }

  public static ItemSleepSnoozeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSleepSnoozeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives the layout id so it produces the binding for item_sleep_snooze, and
    // the cast narrows its generically typed result to this class.
    return (ItemSleepSnoozeBinding)bind(component, view, R.layout.item_sleep_snooze);
  }
}
