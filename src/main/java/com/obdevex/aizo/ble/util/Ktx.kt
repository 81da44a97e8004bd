package com.obdevex.aizo.ble.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The action runs on await(), on the given dispatcher, and again on every await().
 */
object Ktx {
    fun <T> run(context: CoroutineContext, action: suspend CoroutineScope.() -> T): IAwait<T> = object : IAwait<T> {
        override suspend fun await(): T = withContext(context, action)
    }

    fun <T> runIo(action: suspend CoroutineScope.() -> T): IAwait<T> = run(Dispatchers.IO, action)

    fun <T> runMain(action: suspend CoroutineScope.() -> T): IAwait<T> = run(Dispatchers.Main, action)
}

/**
 * An error of the source is turned into the value of map.
 */
fun <T> IAwait<T>.onErrorReturn(map: suspend (Throwable) -> T): IAwait<T> = object : IAwait<T> {
    override suspend fun await(): T = try {
        this@onErrorReturn.await()
    } catch (e: Throwable) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        map(e)
    }
}
