package com.obdevex.aizo.ble.ext

import com.obdevex.aizo.ble.util.IAwait
import kotlinx.coroutines.delay

/** Waits time ms before the source is awaited. */
fun <T> IAwait<T>.startDelay(time: Long): IAwait<T> = object : IAwait<T> {
    override suspend fun await(): T {
        delay(time)
        return this@startDelay.await()
    }
}

/** The value, or null when awaiting fails. */
suspend fun <T> IAwait<T>.tryAwait(): T? = try {
    await()
} catch (e: Throwable) {
    if (e is kotlinx.coroutines.CancellationException) throw e
    null
}

/** Awaits up to times times, period ms apart, until stop accepts the value; null when none is accepted. */
suspend fun <T> IAwait<T>.tryRepeatT(times: Int, period: Long = 0, stop: suspend (T?) -> Boolean): T? =
    RepeatingAwait(times.toLong(), this, stop, period).tryAwait()
