/*
 * Declares a suspending await that yields a result of type T.
 */
package com.obdevex.aizo.ble.util

interface IAwait<T> {
    suspend fun await(): T
}
