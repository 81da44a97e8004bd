package com.brinobex.product.util

/**
 * A value produced on await(), from a coroutine.
 */
interface IAwait<T> {
    suspend fun await(): T
}
