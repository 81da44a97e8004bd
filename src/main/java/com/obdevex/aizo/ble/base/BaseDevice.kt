/*
 * Declares what a device offers: registering and clearing listeners for connection events and for
 * reconnection, opening and closing a connection, and pausing or resuming reconnection.
 */
package com.obdevex.aizo.ble.base

import com.obdevex.aizo.ble.callback.ConnectCallback
import com.obdevex.aizo.ble.callback.ReconnectCallback

/**
 * Connection and reconnect listeners each have their own add, remove and clear methods.
 */
interface BaseDevice {

    /**
     * 添加连接回调
     */
    fun addCallback(callback: ConnectCallback)

    /**
     * 移除回调
     */
    fun removeCallback(callback: ConnectCallback)

    /**
     * 清空所有回调
     */
    fun cleanCallback()

    /**
     * 添加重连回调
     */
    fun addReconnectCallback(callback: ReconnectCallback)

    /**
     * 移除重连回调
     */
    fun removeReconnectCallback(callback: ReconnectCallback)

    /**
     * 清空所有重连回调
     */
    fun cleanReconnectCallback()

    /**
     * 连接
     */
    fun connect()

    /**
     * 断开
     */
    fun disconnect()

    /**
     * 暂停重连
     */
    fun pauseReconnect()

    /**
     * 继续重连
     */
    fun continueReconnect()
}
