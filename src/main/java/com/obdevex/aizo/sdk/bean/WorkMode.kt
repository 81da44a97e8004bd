package com.obdevex.aizo.sdk.bean

/**
 * Plain Int values rather than an enum; BLE_SPP is 103, not BLE and SPP combined.
 */
object WorkMode {
    const val BLE = 1// 蓝牙工作模式
    const val SPP = 2// 经典蓝牙工作模式
    const val BLE_SPP = 103// 双模 工作模式
}
