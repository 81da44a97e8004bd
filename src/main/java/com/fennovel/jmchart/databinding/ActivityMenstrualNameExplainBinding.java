/*
 * Declares a binding whose only view field is one RecyclerView, with static inflate and bind entry
 * points for the activity_menstrual_name_explain layout. The entry points without a component
 * argument pass DataBindingUtil's default component.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.jmchart.R;

public abstract class ActivityMenstrualNameExplainBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned.
   */
  @NonNull
  public final RecyclerView recyvlerNameExplain;

  /**
   * A subclass passes the RecyclerView it mapped; this class stores it as given.
   */
  protected ActivityMenstrualNameExplainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyvlerNameExplain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyvlerNameExplain = recyvlerNameExplain;
  }

  @NonNull
  public static ActivityMenstrualNameExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenstrualNameExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here fixes which layout every binding of this type inflates.
    return ViewDataBinding.<ActivityMenstrualNameExplainBinding>inflateInternal(inflater, R.layout.activity_menstrual_name_explain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenstrualNameExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenstrualNameExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false, the view comes back detached from any parent.
    return ViewDataBinding.<ActivityMenstrualNameExplainBinding>inflateInternal(inflater, R.layout.activity_menstrual_name_explain, null, false, component);
  }

  public static ActivityMenstrualNameExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMenstrualNameExplainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view against this layout id, then casts it to
    // this type.
    return (ActivityMenstrualNameExplainBinding)bind(component, view, R.layout.activity_menstrual_name_explain);
  }
}
