/*
 * Tracks a dial send through integer progress updates, then success or an error.
 */
package com.obdevex.aizo.sdk.callback

/**
 * 发送表盘监听
 */
interface SendDialListener {
    fun success()
    fun progress(pro: Int)
    fun error(throwable: Throwable, state: Int)
}
