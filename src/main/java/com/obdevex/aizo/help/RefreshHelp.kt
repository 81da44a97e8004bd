/*
 * Asks the watch for each kind of stored health data by writing command frames. Each request runs
 * requestHex through Ktx.runIo, adds startDelay with SPAN_SEND and suspends in tryAwait until it
 * finishes. allData calls the requests in a fixed order, so each command is sent only after the
 * one before it completes.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.ble.ext.startDelay
import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.commend.AizoComHelp

/**
 * 跟刷新相关的帮助类
 */
class RefreshHelp(val aizoBtCommend: AizoBtCommend) : BaseBeHelp(aizoBtCommend) {


    /**
     * 数据发送延迟消息
     */
    private val SPAN_SEND = 300L


    suspend fun step() {
        Ktx.runIo { aizoBtCommend.requestHex(AizoComHelp.getCommod(0x33, 0x33)) }.startDelay(SPAN_SEND).tryAwait()
    }


    /**
     * 从手表获取电池电量
     */
    suspend fun battery() {
        // Uses getWatchInfo(2) instead of getCommod, so this sends a watch-info query rather than
        // a record command.
        Ktx.runIo { aizoBtCommend.requestHex(AizoComHelp.getWatchInfo(2)) }.startDelay(SPAN_SEND).tryAwait()
    }

    suspend fun pressure() {
        Ktx.runIo { aizoBtCommend.requestHex(AizoComHelp.getCommod(0x31, 0x32)) }.startDelay(SPAN_SEND).tryAwait()
    }

    suspend fun bloodOxygen() {
        Ktx.runIo { aizoBtCommend.requestHex(AizoComHelp.getCommod(0x32, 0x32)) }.startDelay(SPAN_SEND).tryAwait()
    }

    /**
     * 血糖记录暂不获取
     */
    fun bloodSugar() {
    }

    suspend fun sport() {
        Ktx.runIo { aizoBtCommend.requestHex(AizoComHelp.getCommod(0x36, 0x36)) }.startDelay(SPAN_SEND).tryAwait()
    }

    suspend fun temperature() {
        Ktx.runIo { aizoBtCommend.requestHex(AizoComHelp.getCommod(0x31, 0x35)) }.startDelay(SPAN_SEND).tryAwait()
    }

    suspend fun bloodPressure() {
        Ktx.runIo { aizoBtCommend.requestHex(AizoComHelp.getCommod(0x31, 0x33)) }.startDelay(SPAN_SEND).tryAwait()
    }

    suspend fun heartRate() {
        Ktx.runIo { aizoBtCommend.requestHex(AizoComHelp.getCommod(0x31, 0x31)) }.startDelay(SPAN_SEND).tryAwait()
    }

    /**
     * This is the only request without startDelay, so it is awaited without the SPAN_SEND delay.
     */
    suspend fun sleep() {
        Ktx.runIo { aizoBtCommend.requestHex(AizoComHelp.getCommod(0x35, 0x35)) }.tryAwait()
    }

    /**
     * A new data type added here keeps this one-at-a-time sequence only if its method also
     * suspends until its request completes.
     */
    suspend fun allData() {
        step()
        battery()
        pressure()
        bloodOxygen()
        // bloodSugar has an empty body, so this step sends nothing.
        bloodSugar()
        sport()
        temperature()
        bloodPressure()
        heartRate()
        sleep()
    }
}
