/*
 * Supplies the refresh layout's default header: each call builds a new MyClassicsHeader from the
 * given context, so no instance is shared between layouts.
 */
package com.fennovel.rang.widget.refresh;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

public class MyDefaultRefreshHeaderCreator implements DefaultRefreshHeaderCreator {
    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new MyClassicsHeader(context);
    }
}
