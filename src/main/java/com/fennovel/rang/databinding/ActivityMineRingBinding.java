/*
 * Holds the views of the ring detail layout as public final fields and offers static ways to get
 * an instance. The inflate overloads build the view tree from R.layout.activity_mine_ring, and
 * bind wraps a view that is already inflated. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, and only those call
 * into ViewDataBinding. The class is abstract, and ActivityMineRingBindingImpl calls the protected
 * constructor with views taken from its mapped slots.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.rang.R;
import com.fennovel.rang.widget.HorizontalBarView;

/**
 * Views of activity_mine_ring: the ring details (name, MAC, serial number, firmware), the default switch and the rows for update, share, reboot, unbind and reset, with their dividers.
 */
public abstract class ActivityMineRingBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once by the constructor. ActivityMineRingBindingImpl fills
   * dividerSN from slot 3 of its mapped array, and each other field from its own slot.
   */
  @NonNull
  public final View dividerSN;

  @NonNull
  public final HorizontalBarView hbvDeviceName;

  @NonNull
  public final HorizontalBarView hbvDeviceShare;

  @NonNull
  public final HorizontalBarView hbvHardwareFactory;

  @NonNull
  public final HorizontalBarView hbvHardwareMAC;

  @NonNull
  public final HorizontalBarView hbvHardwareNo;

  @NonNull
  public final HorizontalBarView hbvHardwareReboot;

  @NonNull
  public final HorizontalBarView hbvHardwareUnbind;

  @NonNull
  public final HorizontalBarView hbvHardwareUpdate;

  @NonNull
  public final HorizontalBarView hbvHardwareVersion;

  @NonNull
  public final AppCompatCheckBox ivDefaultSwitch;

  @NonNull
  public final AppCompatTextView tvFirmwareUpdate;

  @NonNull
  public final View viewLineFactory;

  @NonNull
  public final View viewLineReboot;

  @NonNull
  public final View viewLineShare;

  @NonNull
  public final View viewLineUnbind;

  /**
   * Arguments must arrive in this order, since the subclass lines its casts up with it; adding a
   * view means changing both this list and those casts. The subclass passes 0 for
   * _localFieldCount.
   */
  protected ActivityMineRingBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerSN, HorizontalBarView hbvDeviceName, HorizontalBarView hbvDeviceShare, HorizontalBarView hbvHardwareFactory, HorizontalBarView hbvHardwareMAC, HorizontalBarView hbvHardwareNo, HorizontalBarView hbvHardwareReboot, HorizontalBarView hbvHardwareUnbind, HorizontalBarView hbvHardwareUpdate, HorizontalBarView hbvHardwareVersion, AppCompatCheckBox ivDefaultSwitch, AppCompatTextView tvFirmwareUpdate, View viewLineFactory, View viewLineReboot, View viewLineShare, View viewLineUnbind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerSN = dividerSN;
    this.hbvDeviceName = hbvDeviceName;
    this.hbvDeviceShare = hbvDeviceShare;
    this.hbvHardwareFactory = hbvHardwareFactory;
    this.hbvHardwareMAC = hbvHardwareMAC;
    this.hbvHardwareNo = hbvHardwareNo;
    this.hbvHardwareReboot = hbvHardwareReboot;
    this.hbvHardwareUnbind = hbvHardwareUnbind;
    this.hbvHardwareUpdate = hbvHardwareUpdate;
    this.hbvHardwareVersion = hbvHardwareVersion;
    this.ivDefaultSwitch = ivDefaultSwitch;
    this.tvFirmwareUpdate = tvFirmwareUpdate;
    this.viewLineFactory = viewLineFactory;
    this.viewLineReboot = viewLineReboot;
    this.viewLineShare = viewLineShare;
    this.viewLineUnbind = viewLineUnbind;
  }

  @NonNull
  public static ActivityMineRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component. When attachToRoot is true the
    // inflated layout is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which layout to inflate and which binding to build for it,
    // and the type argument fixes the return type.
    return ViewDataBinding.<ActivityMineRingBinding>inflateInternal(inflater, R.layout.activity_mine_ring, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineRingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the next overload passes null and false, so the result is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineRingBinding>inflateInternal(inflater, R.layout.activity_mine_ring, null, false, component);
  }

  public static ActivityMineRingBinding bind(@NonNull View view) {
    // The result is cast to this type, so the view must be the root of an inflated
    // activity_mine_ring.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineRingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMineRingBinding)bind(component, view, R.layout.activity_mine_ring);
  }
}
