/*
 * Holds typed references to every view with an ID in the fragment_mine layout, plus static
 * factories that inflate that layout or attach to an already inflated tree. Each inflate or bind
 * overload without a component argument fetches the default component from DataBindingUtil and
 * forwards to its deprecated counterpart, which hands the layout resource to ViewDataBinding. The
 * concrete subclass supplies the view objects through the protected constructor, so nothing in
 * this type searches the tree itself. A view added to the layout needs a field, a constructor
 * parameter and an assignment, all in matching order.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.rang.R;
import com.fennovel.rang.widget.HorizontalBarView;

/**
 * Declared abstract, so instances come from inflate or bind rather than from direct construction.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalBarView hbvMineBrochure;

  @NonNull
  public final HorizontalBarView hbvMineLanguage;

  @NonNull
  public final HorizontalBarView hbvMineProblem;

  @NonNull
  public final HorizontalBarView hbvMineUnit;

  @NonNull
  public final HorizontalBarView hbvMineUserAgreement;

  @NonNull
  public final HorizontalBarView hbvMineUserPrivacyPolicy;

  @NonNull
  public final HorizontalBarView hbvMineVersion;

  @NonNull
  public final AppCompatImageView ivMineAvatar;

  @NonNull
  public final AppCompatImageView ivMineRing;

  @NonNull
  public final AppCompatImageView ivMineRingElectricity;

  @NonNull
  public final AppCompatImageView ivMineRingRight;

  @NonNull
  public final AppCompatImageView ivMineRingStatus;

  @NonNull
  public final AppCompatImageView ivMineSettings;

  @NonNull
  public final AppCompatImageView ivMineTopBg;

  @NonNull
  public final ConstraintLayout layoutAddRing;

  @NonNull
  public final LinearLayout layoutFunction;

  @NonNull
  public final LinearLayout layoutMineBirthday;

  @NonNull
  public final LinearLayout layoutMineGender;

  @NonNull
  public final LinearLayout layoutMineHeight;

  @NonNull
  public final FrameLayout layoutMineRing;

  @NonNull
  public final LinearLayout layoutMineWeight;

  @NonNull
  public final ConstraintLayout layoutRing;

  @NonNull
  public final ProgressBar prbMineRingStatus;

  @NonNull
  public final AppCompatTextView tvMineAdd;

  @NonNull
  public final AppCompatTextView tvMineAddRing;

  @NonNull
  public final AppCompatTextView tvMineAddRingInfo;

  @NonNull
  public final AppCompatTextView tvMineBirthday;

  @NonNull
  public final AppCompatTextView tvMineBirthdayText;

  @NonNull
  public final AppCompatTextView tvMineGender;

  @NonNull
  public final AppCompatTextView tvMineGenderText;

  @NonNull
  public final AppCompatTextView tvMineHeight;

  @NonNull
  public final AppCompatTextView tvMineHeightUnit;

  @NonNull
  public final AppCompatTextView tvMineNickName;

  @NonNull
  public final AppCompatTextView tvMineRingBattery;

  @NonNull
  public final AppCompatTextView tvMineRingCode;

  /**
   * Typed as a plain TextView, unlike the other text fields, so AppCompat-specific methods are not
   * reachable through it without a cast.
   */
  @NonNull
  public final TextView tvMineRingCurrent;

  @NonNull
  public final AppCompatTextView tvMineRingName;

  @NonNull
  public final AppCompatTextView tvMineRingStatus;

  @NonNull
  public final AppCompatTextView tvMineWeight;

  @NonNull
  public final AppCompatTextView tvMineWeightUnit;

  /**
   * This field and viewLine are typed only as View, so only base View methods such as visibility
   * changes are available through them.
   */
  @NonNull
  public final View vMineDiverLine2;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding; the subclass passes 0. The view
   * parameters arrive sorted by name, not in layout order, and each is stored as given.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalBarView hbvMineBrochure, HorizontalBarView hbvMineLanguage,
      HorizontalBarView hbvMineProblem, HorizontalBarView hbvMineUnit,
      HorizontalBarView hbvMineUserAgreement, HorizontalBarView hbvMineUserPrivacyPolicy,
      HorizontalBarView hbvMineVersion, AppCompatImageView ivMineAvatar,
      AppCompatImageView ivMineRing, AppCompatImageView ivMineRingElectricity,
      AppCompatImageView ivMineRingRight, AppCompatImageView ivMineRingStatus,
      AppCompatImageView ivMineSettings, AppCompatImageView ivMineTopBg,
      ConstraintLayout layoutAddRing, LinearLayout layoutFunction, LinearLayout layoutMineBirthday,
      LinearLayout layoutMineGender, LinearLayout layoutMineHeight, FrameLayout layoutMineRing,
      LinearLayout layoutMineWeight, ConstraintLayout layoutRing, ProgressBar prbMineRingStatus,
      AppCompatTextView tvMineAdd, AppCompatTextView tvMineAddRing,
      AppCompatTextView tvMineAddRingInfo, AppCompatTextView tvMineBirthday,
      AppCompatTextView tvMineBirthdayText, AppCompatTextView tvMineGender,
      AppCompatTextView tvMineGenderText, AppCompatTextView tvMineHeight,
      AppCompatTextView tvMineHeightUnit, AppCompatTextView tvMineNickName,
      AppCompatTextView tvMineRingBattery, AppCompatTextView tvMineRingCode,
      TextView tvMineRingCurrent, AppCompatTextView tvMineRingName,
      AppCompatTextView tvMineRingStatus, AppCompatTextView tvMineWeight,
      AppCompatTextView tvMineWeightUnit, View vMineDiverLine2, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hbvMineBrochure = hbvMineBrochure;
    this.hbvMineLanguage = hbvMineLanguage;
    this.hbvMineProblem = hbvMineProblem;
    this.hbvMineUnit = hbvMineUnit;
    this.hbvMineUserAgreement = hbvMineUserAgreement;
    this.hbvMineUserPrivacyPolicy = hbvMineUserPrivacyPolicy;
    this.hbvMineVersion = hbvMineVersion;
    this.ivMineAvatar = ivMineAvatar;
    this.ivMineRing = ivMineRing;
    this.ivMineRingElectricity = ivMineRingElectricity;
    this.ivMineRingRight = ivMineRingRight;
    this.ivMineRingStatus = ivMineRingStatus;
    this.ivMineSettings = ivMineSettings;
    this.ivMineTopBg = ivMineTopBg;
    this.layoutAddRing = layoutAddRing;
    this.layoutFunction = layoutFunction;
    this.layoutMineBirthday = layoutMineBirthday;
    this.layoutMineGender = layoutMineGender;
    this.layoutMineHeight = layoutMineHeight;
    this.layoutMineRing = layoutMineRing;
    this.layoutMineWeight = layoutMineWeight;
    this.layoutRing = layoutRing;
    this.prbMineRingStatus = prbMineRingStatus;
    this.tvMineAdd = tvMineAdd;
    this.tvMineAddRing = tvMineAddRing;
    this.tvMineAddRingInfo = tvMineAddRingInfo;
    this.tvMineBirthday = tvMineBirthday;
    this.tvMineBirthdayText = tvMineBirthdayText;
    this.tvMineGender = tvMineGender;
    this.tvMineGenderText = tvMineGenderText;
    this.tvMineHeight = tvMineHeight;
    this.tvMineHeightUnit = tvMineHeightUnit;
    this.tvMineNickName = tvMineNickName;
    this.tvMineRingBattery = tvMineRingBattery;
    this.tvMineRingCode = tvMineRingCode;
    this.tvMineRingCurrent = tvMineRingCurrent;
    this.tvMineRingName = tvMineRingName;
    this.tvMineRingStatus = tvMineRingStatus;
    this.tvMineWeight = tvMineWeight;
    this.tvMineWeightUnit = tvMineWeightUnit;
    this.vMineDiverLine2 = vMineDiverLine2;
    this.viewLine = viewLine;
  }

  /**
   * Forwards to the four-argument overload with whatever component DataBindingUtil currently holds
   * as its default.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mine into root, attaching only when attachToRoot
    // is true, and returns the binding for the new tree; root may be null only when attachToRoot
    // is false.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the two-argument overload, which inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields a detached tree, so no layout params are generated
    // from a parent until the caller adds the root somewhere.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // For a tree already inflated from fragment_mine; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind helper returns the base binding type, so the result is cast
    // to this class.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
