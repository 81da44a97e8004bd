/*
 * Retries an IAwait source, pausing period milliseconds between attempts, until the stop predicate
 * accepts a result or the attempts run out. A count of Long.MAX_VALUE retries without limit.
 */
package com.obdevex.aizo.ble.ext

import com.obdevex.aizo.ble.util.IAwait
import kotlinx.coroutines.delay

class RepeatingAwait<T>(
    count: Long,
    private val source: IAwait<T>,
    private val stop: suspend (T?) -> Boolean,
    private val period: Long
) : IAwait<T> {

    // The last attempt runs outside the loop, so its failure reaches the caller.
    var remaining: Long = if (count != Long.MAX_VALUE) count - 1 else Long.MAX_VALUE

    override suspend fun await(): T {
        // Each await call counts down a fresh copy. With count 3, remaining is 2: two attempts run
        // in the loop and one after it. With count 1, the loop is skipped.
        var left = remaining
        while (left > 0) {
            if (left != Long.MAX_VALUE) {
                left--
            }
            var error: Throwable? = null
            val r: T? = try {
                source.await()
            } catch (e: Throwable) {
                error = e
                null
            }
            // A failed attempt passes null to stop. If stop accepts it, the saved error is
            // rethrown.
            if (stop(r)) {
                error?.let { throw it }
                @Suppress("UNCHECKED_CAST")
                return r as T
            }
            delay(period)
        }
        return source.await()
    }
}
