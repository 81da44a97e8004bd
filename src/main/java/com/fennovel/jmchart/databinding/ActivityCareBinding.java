/*
 * Abstract data-binding holder for the activity_care layout. It exposes that layout's views as
 * public final fields, which are set once in the protected constructor. The static inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). ActivityCareBindingImpl supplies the views in constructor
 * order.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.jmchart.R;

public abstract class ActivityCareBinding extends ViewDataBinding {
  /**
   * This is a ConstraintLayout Group, so changing its visibility shows or hides every view it
   * references at once.
   */
  @NonNull
  public final Group groupNodevice;

  @NonNull
  public final AppCompatImageView ivAddDevice;

  @NonNull
  public final AppCompatImageView ivCareNodevice;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ProgressBar prbLoadingProgress;

  /**
   * The binding only holds this RecyclerView. Its adapter and layout manager must be set by
   * whichever code uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerBindDevice;

  @NonNull
  public final RecyclerView recyclerShareDevice;

  @NonNull
  public final NestedScrollView scrollViewDevice;

  @NonNull
  public final AppCompatTextView tvAddDevice;

  @NonNull
  public final TextView tvCareTitle;

  @NonNull
  public final AppCompatTextView tvHowConnect;

  @NonNull
  public final AppCompatTextView tvListHowConnect;

  @NonNull
  public final AppCompatTextView tvLoadingText;

  @NonNull
  public final AppCompatTextView tvMineRing;

  @NonNull
  public final AppCompatTextView tvNoBindDevice;

  @NonNull
  public final AppCompatTextView tvShapeMineRing;

  /**
   * Fields are assigned by position. Several parameters share the type AppCompatTextView, so a
   * subclass that swaps two of them still compiles but binds the wrong widgets.
   */
  protected ActivityCareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupNodevice, AppCompatImageView ivAddDevice, AppCompatImageView ivCareNodevice,
      FrameLayout loadingLayout, ProgressBar prbLoadingProgress, RecyclerView recyclerBindDevice,
      RecyclerView recyclerShareDevice, NestedScrollView scrollViewDevice,
      AppCompatTextView tvAddDevice, TextView tvCareTitle, AppCompatTextView tvHowConnect,
      AppCompatTextView tvListHowConnect, AppCompatTextView tvLoadingText,
      AppCompatTextView tvMineRing, AppCompatTextView tvNoBindDevice,
      AppCompatTextView tvShapeMineRing) {
    // _localFieldCount counts the observable fields the subclass tracks; ActivityCareBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupNodevice = groupNodevice;
    this.ivAddDevice = ivAddDevice;
    this.ivCareNodevice = ivCareNodevice;
    this.loadingLayout = loadingLayout;
    this.prbLoadingProgress = prbLoadingProgress;
    this.recyclerBindDevice = recyclerBindDevice;
    this.recyclerShareDevice = recyclerShareDevice;
    this.scrollViewDevice = scrollViewDevice;
    this.tvAddDevice = tvAddDevice;
    this.tvCareTitle = tvCareTitle;
    this.tvHowConnect = tvHowConnect;
    this.tvListHowConnect = tvListHowConnect;
    this.tvLoadingText = tvLoadingText;
    this.tvMineRing = tvMineRing;
    this.tvNoBindDevice = tvNoBindDevice;
    this.tvShapeMineRing = tvShapeMineRing;
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the inflated tree is added to
   * it, as LayoutInflater does.
   */
  @NonNull
  public static ActivityCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_care and returns the binding typed to this class.
    return ViewDataBinding.<ActivityCareBinding>inflateInternal(inflater, R.layout.activity_care, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached tree that has no parent layout params.
    return ViewDataBinding.<ActivityCareBinding>inflateInternal(inflater, R.layout.activity_care, null, false, component);
  }

  /**
   * This wraps an existing view, such as one from setContentView, without inflating again.
   */
  public static ActivityCareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this layout's binding, and the cast relies on the view having come
    // from activity_care.
    return (ActivityCareBinding)bind(component, view, R.layout.activity_care);
  }
}
