/*
 * Mutable settings holder; every field defaults to zero except contactCount, which starts at 10.
 */
package com.obdevex.aizo.sdk.result

/**
 * 开关配置信息
 */
data class SwitchConfig(
    var volume: Int = 0,
    var brightness: Int = 0,
    var screenOfftime: Int = 0,
    var switchConfig: Int = 0, //总开关
    var heartRateWarning: Int = 0, //心跳预警
    var timeStamp: Long = 0L,
    var contactCount: Int = 10,
    var heartRateInterval: Int = 0,
    var internalDialNum: Int = 0,
    var installDialNum: Int = 0
)
{
    /**
     * Computed on each read, never stored: 3 installed plus 5 internal gives 8.
     */
    val maxDialNum: Int
    get() = installDialNum + internalDialNum
}
