/*
 * Single-method receiver handed raw command bytes through sendHex, shaped like
 * OnDeviceOtherHexListener.
 */
package com.obdevex.aizo.commend.callback

/**
 * 发送原始指令的接收函数
 */
interface OnOriginalHexListener {

    fun sendHex(data: ByteArray)
}
