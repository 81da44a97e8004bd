/*
 * Gives screen code direct, typed access to the seven views of the firmware update layout: its own
 * title bar, the logo and loading images, both version texts, the progress text and the check
 * button. An inflate overload builds the tree from R.layout.activity_firmware_update; bind instead
 * wraps a tree built from it earlier. The concrete subclass passes the views up once through the
 * constructor. The fields are final, so they always point at the same views for the life of the
 * binding.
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
import com.fennovel.smartframe.widget.JMTitleBar;

/**
 * Views of activity_firmware_update: its own title bar, the firmware picture and spinner, the versions, the progress text and the check button.
 */
public abstract class ActivityFirmwareUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCheckVersion;

  @NonNull
  public final AppCompatImageView ivFirmwareUpdateLoading;

  @NonNull
  public final AppCompatImageView ivFirmwareUpdateLogo;

  /**
   * The type comes from com.fennovel.smartframe.widget, so the layout must declare this exact
   * class for the id, or the subclass's cast fails.
   */
  @NonNull
  public final JMTitleBar titleHardwareUpdate;

  @NonNull
  public final AppCompatTextView tvFirmwareNewVersion;

  @NonNull
  public final AppCompatTextView tvFirmwareVersion;

  @NonNull
  public final AppCompatTextView tvPercentTips;

  /**
   * Seven views arrive in alphabetical field order. The subclass pulls them from slots 7, 3, 2, 1,
   * 5, 4 and 6 in turn, so each argument must keep its place in this list.
   */
  protected ActivityFirmwareUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnCheckVersion, AppCompatImageView ivFirmwareUpdateLoading, AppCompatImageView ivFirmwareUpdateLogo, JMTitleBar titleHardwareUpdate, AppCompatTextView tvFirmwareNewVersion, AppCompatTextView tvFirmwareVersion, AppCompatTextView tvPercentTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckVersion = btnCheckVersion;
    this.ivFirmwareUpdateLoading = ivFirmwareUpdateLoading;
    this.ivFirmwareUpdateLogo = ivFirmwareUpdateLogo;
    this.titleHardwareUpdate = titleHardwareUpdate;
    this.tvFirmwareNewVersion = tvFirmwareNewVersion;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvPercentTips = tvPercentTips;
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFirmwareUpdateBinding>inflateInternal(inflater, R.layout.activity_firmware_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent. The root view's layout attributes are not resolved against a
    // container until the caller attaches it.
    return ViewDataBinding.<ActivityFirmwareUpdateBinding>inflateInternal(inflater, R.layout.activity_firmware_update, null, false, component);
  }

  public static ActivityFirmwareUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirmwareUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_firmware_update; a view from another layout does not yield
    // this binding type, and the cast relies on that.
    return (ActivityFirmwareUpdateBinding)bind(component, view, R.layout.activity_firmware_update);
  }
}
