/*
 * Declares the listener for connection progress, binding results, failures, device power and sport
 * status; the nested base class lets a listener override just the events it needs.
 */
package com.fennovel.jmchart.ble.callback

interface OnConnectStatusCallback {
    fun onConnected()

    fun onConnecting()

    fun onDisconnect()

    fun onBound(result: Boolean)

    fun onConnectFailed(state: Int, throwable: Throwable)

    fun onDevicePowerStatus(mode: Int, electricity: Int)

    fun onSportStatus(id: Long, type: Int, state: Int)

    /**
     * Every override here has an empty body, so any event a subclass does not handle is silently
     * ignored.
     */
    abstract class SimpleConnectCallback : OnConnectStatusCallback {
        override fun onConnected() {}

        override fun onConnecting() {}

        override fun onDisconnect() {}

        override fun onBound(result: Boolean) {}

        override fun onConnectFailed(state: Int, throwable: Throwable) {}

        override fun onDevicePowerStatus(mode: Int, electricity: Int) {}

        override fun onSportStatus(id: Long, type: Int, state: Int) {}
    }
}
