/*
 * Fixes the row holder to JMBaseDataBindingHolder, so convert reaches each row's binding through
 * the holder's mDataBinding field. The row layout must therefore be a data binding layout.
 */
package com.fennovel.smartframe.adapter;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * List adapter whose row layout is a data binding layout.
 */
public abstract class JMBaseBindAdapter<T, B extends ViewDataBinding> extends BaseQuickAdapter<T, JMBaseDataBindingHolder<B>> {

    public JMBaseBindAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Called for each row, with the holder already bound.
     */
    @Override
    protected abstract void convert(JMBaseDataBindingHolder<B> holder, T item);
}
