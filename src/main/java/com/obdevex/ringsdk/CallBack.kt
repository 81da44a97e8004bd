/*
 * Fans one action out over every element of a mutable list and optionally empties the list
 * afterward.
 */
package com.obdevex.ringsdk

import com.obdevex.aizo.ext.OtherWise
import com.obdevex.aizo.ext.Success

/**
 * 依次执行回调，单个回调的异常被忽略；r 为 true 时执行完后清空列表
 */
private fun <T> callBack(
    list: MutableList<T>,
    r: Boolean,
    action: (T) -> Unit,
) {
    // Indices are fixed when the loop starts, so if an action shrinks the list, list[i] throws and
    // runCatching swallows it.
    for (i in list.indices) {
        runCatching {
            action(list[i])
        }
    }
    if (r) {
        list.clear()
        Success(Unit)
    } else {
        OtherWise
    }
}
