package com.fennovel.rang.widget.refresh;

import android.content.Context;

import com.fennovel.rang.widget.refresh.drawable.ProgressDrawable;
import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * The app's pull-to-refresh header: the classic header with the app's spinner.
 */
public class MyClassicsHeader extends ClassicsHeader {
    public MyClassicsHeader(Context context) {
        super(context);
        setProgressDrawable(new ProgressDrawable());
    }
}
