package com.obdevex.aizo.ble.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.io.Closeable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Coroutine scope on the main thread. A reusable scope only cancels its running jobs on close()
 * and takes new ones afterwards; any other scope is finished by close(). A lifecycle scope closes
 * itself on ON_DESTROY.
 */
class ALifeScope(private val reusable: Boolean = false) : Closeable {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    constructor(lifecycle: Lifecycle) : this(false) {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    close()
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launch(block, null)

    /**
     * onStart runs first and onFinally last; an error of block goes to onError, or is printed
     * without it. Cancellation is not an error.
     */
    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)?,
        onStart: (() -> Unit)? = null,
        onFinally: (() -> Unit)? = null,
    ): Job = scope.launch {
        try {
            onStart?.invoke()
            coroutineScope(block)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            onError?.invoke(e) ?: e.printStackTrace()
        } finally {
            onFinally?.invoke()
        }
    }

    override fun close() {
        if (reusable) scope.coroutineContext.cancelChildren() else scope.cancel()
    }
}
