/*
 * Immutable firmware and product description strings, each defaulting to empty so any field may be
 * omitted.
 */
package com.obdevex.ringsdk.bean

data class FirmwareParams(
    val platform: String = "",//平台标识
    val brandName: String = "",
    val modelName: String = "",//产品型号
    val fwmVersion: String = "",//固件主版本
    val resVersion: String = "",
    val batteryCode: String = "",//电池标识
    val productSn: String = "",//产品标识
    val reserved: String = "",//保留字段
)
