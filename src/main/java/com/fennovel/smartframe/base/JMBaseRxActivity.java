package com.fennovel.smartframe.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;

/**
 * Activity whose streams can be bound to its lifecycle.
 */
public abstract class JMBaseRxActivity extends AppCompatActivity {

    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

    /**
     * Completes the stream at the event matching the one it was bound in (create → destroy,
     * start → stop, resume → pause).
     */
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return lifecycleProvider.bindToLifecycle();
    }
}
