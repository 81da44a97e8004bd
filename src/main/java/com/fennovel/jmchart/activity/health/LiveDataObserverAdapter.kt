/*
 * Wraps a function as a LiveData Observer that forwards each value to it. Equality and hash code
 * follow the wrapped function, so two adapters around the same function compare as equal.
 */
package com.fennovel.jmchart.activity.health

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }
}
