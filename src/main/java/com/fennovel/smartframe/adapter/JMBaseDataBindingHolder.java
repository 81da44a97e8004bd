package com.fennovel.smartframe.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Row holder whose row layout is a data binding layout, bound when the holder is made.
 */
public class JMBaseDataBindingHolder<B extends ViewDataBinding> extends JMBaseViewHolder {

    public B mDataBinding;

    public JMBaseDataBindingHolder(@NonNull View view) {
        super(view);
        mDataBinding = DataBindingUtil.bind(view);
    }
}
