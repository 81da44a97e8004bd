package com.brinobex.product.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The action does not run until await(), and every await() call runs it again on context.
 */
fun <T> run(
    context: CoroutineContext = Dispatchers.Main,
    action: suspend () -> T
): IAwait<T> = object : IAwait<T> {
    override suspend fun await(): T {
        return withContext(context) { action() }
    }
}

fun <T> runMain(action: suspend () -> T): IAwait<T> = run(Dispatchers.Main, action)

fun <T> runIo(action: suspend () -> T): IAwait<T> = run(Dispatchers.IO, action)

fun <T> runDefault(action: suspend () -> T): IAwait<T> =
    run(Dispatchers.Default, action)
