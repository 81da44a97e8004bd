package com.obdevex.aizo.ble.callback

/**
 * Called each time a reconnect attempt is scheduled.
 */
interface ReconnectCallback {
    fun reconnect()
}
