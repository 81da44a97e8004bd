package com.fennovel.smartframe.base

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * Throttled clicks for the base screens, dialogs, adapters and composite views: only the first
 * click in each 500 ms window reaches the action. Kotlin subclasses may write it either as
 * `setOnClick(view) { }` or, through the member extension, as `view.setOnClick { }`.
 */
interface JMClickSupport {

    fun setOnClick(view: View?, action: Consumer<in Unit>) {
        // Callers pass views of a binding that may be null.
        if (view == null) return
        view.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(action)
    }

    fun View?.setOnClick(action: () -> Unit) = setOnClick(this, Consumer { action() })
}
