/*
 * Gives typed, non-null access to the four views of the region-change layout and builds instances
 * of its concrete subclass. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_change_region. Each bind overload hands an already inflated view to
 * ViewDataBinding.bind with the same layout id. The overloads without a component argument fill
 * one in from DataBindingUtil.getDefaultComponent(), so both routes run the same code. The
 * subclass passes the views in the alphabetical order of the field names, which is the order this
 * constructor takes them.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.rang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of activity_change_region: a search field above the paged list of countries.
 */
public abstract class ActivityChangeRegionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edtRegionSearch;

  @NonNull
  public final LinearLayout layoutRegionSearch;

  @NonNull
  public final RecyclerView rcvRegionList;

  @NonNull
  public final SmartRefreshLayout refreshRegionList;

  /**
   * Keeps the views the subclass found; _localFieldCount sizes the superclass's table of observed
   * fields, and the subclass passes 0.
   */
  protected ActivityChangeRegionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText edtRegionSearch, LinearLayout layoutRegionSearch, RecyclerView rcvRegionList, SmartRefreshLayout refreshRegionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtRegionSearch = edtRegionSearch;
    this.layoutRegionSearch = layoutRegionSearch;
    this.rcvRegionList = rcvRegionList;
    this.refreshRegionList = refreshRegionList;
  }

  @NonNull
  public static ActivityChangeRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and then runs the four-argument overload, so the layout id is
    // named in one place for this route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeRegionBinding>inflateInternal(inflater, R.layout.activity_change_region, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached and its
    // layout parameters are not resolved against any container.
    return ViewDataBinding.<ActivityChangeRegionBinding>inflateInternal(inflater, R.layout.activity_change_region, null, false, component);
  }

  public static ActivityChangeRegionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeRegionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the superclass builds, and the cast expects that binding
    // to be one of this type.
    return (ActivityChangeRegionBinding)bind(component, view, R.layout.activity_change_region);
  }
}
