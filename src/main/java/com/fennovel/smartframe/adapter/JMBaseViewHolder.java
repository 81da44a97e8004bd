package com.fennovel.smartframe.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Row holder of the JM adapters (made by BaseQuickAdapter through its (View) constructor).
 */
public class JMBaseViewHolder extends BaseViewHolder {

    public JMBaseViewHolder(@NonNull View view) {
        super(view);
    }
}
