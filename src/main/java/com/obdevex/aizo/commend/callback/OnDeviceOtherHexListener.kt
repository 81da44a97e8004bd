/*
 * Single-method receiver that is handed raw command bytes through sendHex.
 */
package com.obdevex.aizo.commend.callback

/**
 * 发送原始指令的接收函数
 */
interface OnDeviceOtherHexListener {

    fun sendHex(data: ByteArray)
}
