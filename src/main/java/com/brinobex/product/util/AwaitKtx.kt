package com.brinobex.product.util

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/** Awaits the source times times, period ms apart; gives the last value. */
fun <T> repeat(source: IAwait<T>, times: Int, period: Long): IAwait<T> = object : IAwait<T> {
    override suspend fun await(): T {
        for (i in 1 until times) {
            source.await()
            delay(period)
        }
        return source.await()
    }
}

/** Waits time ms before the source is awaited. */
fun <T> startDelay(source: IAwait<T>, time: Long): IAwait<T> = object : IAwait<T> {
    override suspend fun await(): T {
        delay(time)
        return source.await()
    }
}

/** The value, or null when awaiting fails. */
suspend fun <T> tryAwait(source: IAwait<T>): T? = try {
    source.await()
} catch (e: Throwable) {
    if (e is CancellationException) throw e
    null
}
