/*
 * Gives typed access to the main screen's seven views: the container frame, the radio group and
 * the five radio buttons named care, health, sleep, movement and mine. inflate builds them from
 * R.layout.activity_main, and bind attaches to a tree already inflated from it. The fields are
 * final and set once through the constructor by a concrete subclass.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.rang.R;

/**
 * Views of activity_main: the tab container and the bottom tabs (care, health, sleep, movement, mine).
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton careRb;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatRadioButton healthRb;

  @NonNull
  public final AppCompatRadioButton mineRb;

  @NonNull
  public final AppCompatRadioButton movementRb;

  /**
   * Keeps the group and each of its buttons in separate fields, so code can read the group's state
   * or reach a single button directly.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton sleepRb;

  /**
   * Seven views in alphabetical field order: careRb, frameLayout, healthRb, mineRb, movementRb,
   * radioGroup, sleepRb. A caller must pass them in exactly this order, because radio buttons of
   * the same type could otherwise be swapped without any error.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatRadioButton careRb, FrameLayout frameLayout, AppCompatRadioButton healthRb, AppCompatRadioButton mineRb, AppCompatRadioButton movementRb, RadioGroup radioGroup, AppCompatRadioButton sleepRb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.careRb = careRb;
    this.frameLayout = frameLayout;
    this.healthRb = healthRb;
    this.mineRb = mineRb;
    this.movementRb = movementRb;
    this.radioGroup = radioGroup;
    this.sleepRb = sleepRb;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and otherwise leaves inflation to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller places the root view, typically as
    // the activity's content.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a root view inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
