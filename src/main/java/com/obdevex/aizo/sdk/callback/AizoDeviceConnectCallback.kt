/*
 * Tells the listener about connect, disconnect, or a connect failure with a state code.
 */
package com.obdevex.aizo.sdk.callback

interface AizoDeviceConnectCallback {
    fun connect()
    fun disconnect()
    fun connectError(throwable: Throwable, state: Int)
}
