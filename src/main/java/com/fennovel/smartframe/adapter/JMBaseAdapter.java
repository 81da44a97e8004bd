/*
 * An abstract list adapter over BaseQuickAdapter with a single row layout. Subclasses fill each
 * row in convert through a JMBaseViewHolder subtype. The adapter also carries JMClickSupport.
 */
package com.fennovel.smartframe.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennovel.smartframe.base.JMClickSupport;

import java.util.List;

/**
 * List adapter with one row layout.
 */
public abstract class JMBaseAdapter<T, VH extends JMBaseViewHolder> extends BaseQuickAdapter<T, VH>
        implements JMClickSupport {

    public JMBaseAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * The list is handed to the base adapter as its initial items.
     */
    public JMBaseAdapter(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Re-declared abstract, so every subclass must bind its rows here.
     */
    @Override
    protected abstract void convert(VH holder, T item);
}
