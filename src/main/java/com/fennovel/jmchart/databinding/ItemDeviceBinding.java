/*
 * Binds the item_device layout, exposing fifteen child views and the root ConstraintLayout as
 * final fields. The views are a mix of plain Views, image and text views, linear layouts, a
 * CheckedTextView and AppCompat widgets. inflate builds the tree and calls bind, which looks up
 * every child by id in declaration order. bind stops at the first absent one with a
 * NullPointerException naming it; otherwise it passes all of them to the private constructor.
 * Unlike layouts where a field aliases the root, every field here comes from a lookup below the
 * root. The root is only cast at the very end.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.jmchart.R;

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout found by id among the root's descendants. It is therefore a
   * different view from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clItemDevice;

  /**
   * Typed as CheckedTextView, so besides its text this view carries a checked state that callers
   * can read or set.
   */
  @NonNull
  public final CheckedTextView itemConnectStatus;

  /**
   * Declared as plain View, so bind accepts any widget class for this id. Only View methods are
   * available through this field.
   */
  @NonNull
  public final View itemViewLine;

  @NonNull
  public final ImageView ivItemDeviceIcon;

  /**
   * The lookup result is assigned to AppCompatImageView. A plain ImageView under this id makes
   * bind throw a ClassCastException, and the AppCompatTextView fields have the same rule.
   */
  @NonNull
  public final AppCompatImageView ivItemElectricity;

  @NonNull
  public final ImageView ivRangRight;

  @NonNull
  public final LinearLayout llConnectStatus;

  @NonNull
  public final LinearLayout llDeviceName;

  @NonNull
  public final TextView tvItemCurrent;

  @NonNull
  public final AppCompatTextView tvItemDeviceElectricity;

  @NonNull
  public final AppCompatTextView tvItemDeviceName;

  @NonNull
  public final AppCompatTextView tvItemDeviceNumber;

  @NonNull
  public final AppCompatTextView tvItemUserName;

  @NonNull
  public final AppCompatTextView tvTextShare;

  /**
   * Like itemViewLine, this is held only as a View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View viewDeviceSelect;

  /**
   * Called only by bind after all fifteen lookups have returned non-null views.
   */
  private ItemDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemDevice, @NonNull CheckedTextView itemConnectStatus,
      @NonNull View itemViewLine, @NonNull ImageView ivItemDeviceIcon,
      @NonNull AppCompatImageView ivItemElectricity, @NonNull ImageView ivRangRight,
      @NonNull LinearLayout llConnectStatus, @NonNull LinearLayout llDeviceName,
      @NonNull TextView tvItemCurrent, @NonNull AppCompatTextView tvItemDeviceElectricity,
      @NonNull AppCompatTextView tvItemDeviceName, @NonNull AppCompatTextView tvItemDeviceNumber,
      @NonNull AppCompatTextView tvItemUserName, @NonNull AppCompatTextView tvTextShare,
      @NonNull View viewDeviceSelect) {
    this.rootView = rootView;
    this.clItemDevice = clItemDevice;
    this.itemConnectStatus = itemConnectStatus;
    this.itemViewLine = itemViewLine;
    this.ivItemDeviceIcon = ivItemDeviceIcon;
    this.ivItemElectricity = ivItemElectricity;
    this.ivRangRight = ivRangRight;
    this.llConnectStatus = llConnectStatus;
    this.llDeviceName = llDeviceName;
    this.tvItemCurrent = tvItemCurrent;
    this.tvItemDeviceElectricity = tvItemDeviceElectricity;
    this.tvItemDeviceName = tvItemDeviceName;
    this.tvItemDeviceNumber = tvItemDeviceNumber;
    this.tvItemUserName = tvItemUserName;
    this.tvTextShare = tvTextShare;
    this.viewDeviceSelect = viewDeviceSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to derive LayoutParams for the root, which keeps the returned view the
   * layout root that bind expects. When attachToParent is true, the root is added afterwards with
   * addView, and a non-null parent is then required.
   */
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so a break out of this labelled block leaves it naming
    // the failed view. For example, if tvItemDeviceName is absent, the ten views before it are
    // found and the error names tvItemDeviceName. tvItemDeviceNumber through viewDeviceSelect are
    // never searched.
    missingId: {
      id = R.id.clItemDevice;
      ConstraintLayout clItemDevice = ViewBindings.findChildViewById(rootView, id);
      if (clItemDevice == null) {
        break missingId;
      }

      id = R.id.itemConnectStatus;
      CheckedTextView itemConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemConnectStatus == null) {
        break missingId;
      }

      id = R.id.itemViewLine;
      View itemViewLine = ViewBindings.findChildViewById(rootView, id);
      if (itemViewLine == null) {
        break missingId;
      }

      id = R.id.ivItemDeviceIcon;
      ImageView ivItemDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDeviceIcon == null) {
        break missingId;
      }

      id = R.id.ivItemElectricity;
      AppCompatImageView ivItemElectricity = ViewBindings.findChildViewById(rootView, id);
      if (ivItemElectricity == null) {
        break missingId;
      }

      id = R.id.ivRangRight;
      ImageView ivRangRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRangRight == null) {
        break missingId;
      }

      id = R.id.llConnectStatus;
      LinearLayout llConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (llConnectStatus == null) {
        break missingId;
      }

      id = R.id.llDeviceName;
      LinearLayout llDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceName == null) {
        break missingId;
      }

      id = R.id.tvItemCurrent;
      TextView tvItemCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCurrent == null) {
        break missingId;
      }

      id = R.id.tvItemDeviceElectricity;
      AppCompatTextView tvItemDeviceElectricity = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeviceElectricity == null) {
        break missingId;
      }

      id = R.id.tvItemDeviceName;
      AppCompatTextView tvItemDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeviceName == null) {
        break missingId;
      }

      id = R.id.tvItemDeviceNumber;
      AppCompatTextView tvItemDeviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeviceNumber == null) {
        break missingId;
      }

      id = R.id.tvItemUserName;
      AppCompatTextView tvItemUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUserName == null) {
        break missingId;
      }

      id = R.id.tvTextShare;
      AppCompatTextView tvTextShare = ViewBindings.findChildViewById(rootView, id);
      if (tvTextShare == null) {
        break missingId;
      }

      id = R.id.viewDeviceSelect;
      View viewDeviceSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceSelect == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // ConstraintLayout therefore throws a ClassCastException instead of the missing-view error,
      // but only when all fifteen children exist.
      return new ItemDeviceBinding((ConstraintLayout) rootView, clItemDevice, itemConnectStatus,
          itemViewLine, ivItemDeviceIcon, ivItemElectricity, ivRangRight, llConnectStatus,
          llDeviceName, tvItemCurrent, tvItemDeviceElectricity, tvItemDeviceName,
          tvItemDeviceNumber, tvItemUserName, tvTextShare, viewDeviceSelect);
    }
    // The failing id is converted to its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
