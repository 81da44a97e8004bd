/*
 * Supplies the refresh layout's default footer: each call builds a new MyClassicsFooter from the
 * given context, so no instance is shared between layouts.
 */
package com.fennovel.rang.widget.refresh;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

public class MyDefaultRefreshFooterCreator implements DefaultRefreshFooterCreator {
    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new MyClassicsFooter(context);
    }
}
