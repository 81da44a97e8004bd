/*
 * Delivers a raw command's response bytes, or an error state and cause.
 */
package com.obdevex.aizo.commend.callback

/**
 * 通过发送原始指令获取执行结果
 */
interface OnBleRequrestHexListener {

    fun onSuccess(bytes: ByteArray)
    fun onError(state: Int, t: Throwable)
}
