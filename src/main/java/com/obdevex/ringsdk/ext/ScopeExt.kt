/*
 * Builders that create an AndroidScope and launch the block in it, either free-standing or tied to
 * a lifecycle owner and the event passed with it; the dispatcher defaults to Main.
 */
package com.obdevex.ringsdk.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

fun scope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): AndroidScope {
    return AndroidScope(dispatcher = dispatcher).launch(block)
}

/**
 * 自定义生命周期作用域，指定生命周期
 */
fun LifecycleOwner.scopeLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): AndroidScope {
    return AndroidScope(this, lifeEvent, dispatcher).launch(block)
}


fun Fragment.scopeLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): AndroidScope {
    // Uses the view's lifecycle, and viewLifecycleOwner throws when the fragment has no view, so
    // call this only while the view exists.
    return AndroidScope(this@scopeLife.viewLifecycleOwner, lifeEvent, dispatcher).launch(block)
}
