/*
 * Declares the sports-share screen's typed view fields and the static entry points that either
 * inflate that layout or attach to a view already inflated from it. Every inflate and bind path
 * ends in one of two library calls, inflateInternal or bind, with R.layout.activity_sports_share.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). A
 * concrete subclass supplies the four views through the protected constructor.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fennovel.jmchart.R;
import com.fennovel.smartframe.widget.JMTitleBar;

public abstract class ActivitySportsShareBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final TabLayout tabLayoutBar;
    @NonNull
    public final JMTitleBar titleSportShare;
    @NonNull
    public final ViewPager2 vpSportShare;

    /**
     * _localFieldCount goes to the parent unchanged, and each view argument is stored as-is in its
     * final field.
     */
    protected ActivitySportsShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayoutCompat container, TabLayout tabLayoutBar, JMTitleBar titleSportShare,
        ViewPager2 vpSportShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tabLayoutBar = tabLayoutBar;
        this.titleSportShare = titleSportShare;
        this.vpSportShare = vpSportShare;
    }

    @NonNull
    public static ActivitySportsShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySportsShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivitySportsShareBinding>inflateInternal(inflater, R.layout.activity_sports_share, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySportsShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySportsShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned tree is detached and gets
        // no parent layout parameters.
        return ViewDataBinding.<ActivitySportsShareBinding>inflateInternal(inflater, R.layout.activity_sports_share, null, false, component);
    }

    public static ActivitySportsShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySportsShareBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's root was inflated from activity_sports_share; the library
        // resolves the binding from the view using that layout id.
        return (ActivitySportsShareBinding)bind(component, view, R.layout.activity_sports_share);
    }
}
