/*
 * Gives typed access to the views of the activity_personal_data layout: eight HorizontalBarView
 * rows, two AppCompatImageViews, a RelativeLayout and a LinearLayout container, eight plain View
 * fields and an AppCompatTextView. A caller gets an instance in one of two ways: from a static
 * inflate overload, each of which ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_personal_data, or from bind, which wraps a tree that already exists. The
 * concrete subclass finds each view and hands it to the protected constructor, which stores it in
 * a public final field. Those fields never change afterwards, so every reference read from one
 * binding belongs to the single tree it was built for.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.rang.R;
import com.fennovel.rang.widget.HorizontalBarView;

public abstract class ActivityPersonalDataBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalBarView hbvPersonalBirth;

  @NonNull
  public final HorizontalBarView hbvPersonalEmail;

  @NonNull
  public final HorizontalBarView hbvPersonalGender;

  @NonNull
  public final HorizontalBarView hbvPersonalHeight;

  @NonNull
  public final HorizontalBarView hbvPersonalLogout;

  @NonNull
  public final HorizontalBarView hbvPersonalNickName;

  @NonNull
  public final HorizontalBarView hbvPersonalPhone;

  @NonNull
  public final HorizontalBarView hbvPersonalWeight;

  @NonNull
  public final AppCompatImageView ivPersonalAvatar;

  @NonNull
  public final AppCompatImageView ivPersonalAvatarEnd;

  @NonNull
  public final RelativeLayout layoutPersonalAvatar;

  @NonNull
  public final LinearLayout layoutPersonalData;

  @NonNull
  public final View lineAvatar;

  @NonNull
  public final View lineBirth;

  @NonNull
  public final View lineEmail;

  @NonNull
  public final View lineGender;

  @NonNull
  public final View lineHeight;

  @NonNull
  public final View lineNickName;

  @NonNull
  public final View linePhone;

  @NonNull
  public final View lineWeight;

  @NonNull
  public final AppCompatTextView tvPersonalSignOut;

  /**
   * Parameters come in the alphabetical order of the field names, not the order of the views in
   * the layout. A subclass must therefore pass each view in exactly this position, or a view lands
   * in the wrong field of the same type. _localFieldCount goes to ViewDataBinding and tells it how
   * many observable fields it will track.
   */
  protected ActivityPersonalDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalBarView hbvPersonalBirth, HorizontalBarView hbvPersonalEmail,
      HorizontalBarView hbvPersonalGender, HorizontalBarView hbvPersonalHeight,
      HorizontalBarView hbvPersonalLogout, HorizontalBarView hbvPersonalNickName,
      HorizontalBarView hbvPersonalPhone, HorizontalBarView hbvPersonalWeight,
      AppCompatImageView ivPersonalAvatar, AppCompatImageView ivPersonalAvatarEnd,
      RelativeLayout layoutPersonalAvatar, LinearLayout layoutPersonalData, View lineAvatar,
      View lineBirth, View lineEmail, View lineGender, View lineHeight, View lineNickName,
      View linePhone, View lineWeight, AppCompatTextView tvPersonalSignOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hbvPersonalBirth = hbvPersonalBirth;
    this.hbvPersonalEmail = hbvPersonalEmail;
    this.hbvPersonalGender = hbvPersonalGender;
    this.hbvPersonalHeight = hbvPersonalHeight;
    this.hbvPersonalLogout = hbvPersonalLogout;
    this.hbvPersonalNickName = hbvPersonalNickName;
    this.hbvPersonalPhone = hbvPersonalPhone;
    this.hbvPersonalWeight = hbvPersonalWeight;
    this.ivPersonalAvatar = ivPersonalAvatar;
    this.ivPersonalAvatarEnd = ivPersonalAvatarEnd;
    this.layoutPersonalAvatar = layoutPersonalAvatar;
    this.layoutPersonalData = layoutPersonalData;
    this.lineAvatar = lineAvatar;
    this.lineBirth = lineBirth;
    this.lineEmail = lineEmail;
    this.lineGender = lineGender;
    this.lineHeight = lineHeight;
    this.lineNickName = lineNickName;
    this.linePhone = linePhone;
    this.lineWeight = lineWeight;
    this.tvPersonalSignOut = tvPersonalSignOut;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil. When attachToRoot is true the
   * inflated tree is added to root; otherwise root, if non-null, only supplies layout parameters.
   */
  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout resource is fixed here, so the caller chooses only the parent, the attachment and
   * the component. The three-argument overload delegates here.
   */
  @Deprecated
  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalDataBinding>inflateInternal(inflater, R.layout.activity_personal_data, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalDataBinding>inflateInternal(inflater, R.layout.activity_personal_data, null, false, component);
  }

  /**
   * Wraps a view tree inflated elsewhere from activity_personal_data, using the default component.
   */
  public static ActivityPersonalDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind resolves the binding for this layout id and returns it as
    // ViewDataBinding, so the cast narrows it to this type.
    return (ActivityPersonalDataBinding)bind(component, view, R.layout.activity_personal_data);
  }
}
