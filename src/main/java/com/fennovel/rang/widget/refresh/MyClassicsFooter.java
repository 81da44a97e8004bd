package com.fennovel.rang.widget.refresh;

import android.content.Context;

import com.fennovel.rang.widget.refresh.drawable.ProgressDrawable;
import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * The app's load-more footer: the classic footer with the app's spinner.
 */
public class MyClassicsFooter extends ClassicsFooter {
    public MyClassicsFooter(Context context) {
        super(context);
        setProgressDrawable(new ProgressDrawable());
    }
}
