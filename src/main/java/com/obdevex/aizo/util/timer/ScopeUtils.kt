package com.obdevex.aizo.util.timer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import com.obdevex.ringsdk.ext.AndroidScope
import kotlinx.coroutines.flow.Flow

fun scope(block: suspend CoroutineScope.() -> Unit): AndroidScope {
    return AndroidScope().launch(block)
}

/**
 * LifecycleOwner 定义域
 * @param lifeEvent Lifecycle.Event 在什么时候关闭，默认为ON_DESTROY
 * @param block suspend CoroutineScope.() -> Unit 执行的任务
 * @return AndroidScope
 */
fun LifecycleOwner.scopeLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    block: suspend CoroutineScope.() -> Unit
): AndroidScope {
    return AndroidScope(this, lifeEvent).launch(block)
}


/**
 * Values reach action one at a time in emission order, so a slow action holds back collection of
 * the next value.
 */
fun <T> Flow<T>.scope(
    owner: LifecycleOwner? = null,
    event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    action: suspend (T) -> Unit
): CoroutineScope = AndroidScope(owner, event).launch {
    //遍历 调用后 跟着流的走 流结束了 就自动停止
    collect { action(it) }
}
