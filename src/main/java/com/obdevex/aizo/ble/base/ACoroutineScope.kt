/*
 * Provides a coroutine scope on the main thread whose child coroutines can be cancelled together
 * while the scope itself stays usable.
 */
package com.obdevex.aizo.ble.base

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * 协程控制类
 */
class ACoroutineScope : CoroutineScope {

    /**
     * SupervisorJob stops one failed child from cancelling its siblings, and Main.immediate runs
     * work at once when already on the main thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    /**
     * 取消全部子协程
     */
    fun cancleChildren() {
        // Only the children are cancelled, so the job stays active and new coroutines can still be
        // launched afterwards.
        coroutineContext.cancelChildren()
    }
}
