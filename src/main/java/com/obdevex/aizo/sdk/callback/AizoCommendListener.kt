/*
 * Reports a command's result: success, or a throwable with an integer state.
 */
package com.obdevex.aizo.sdk.callback

interface AizoCommendListener {
    fun success()
    fun error(throwable: Throwable, state: Int)
}
