package com.fennovel.rang.network.request

/**
 * 同步环数据
 * @property mac String?	手环唯一标识
 * @property source String?	健康数据，json格式转字符串
 * @property sourceType String?	健康数据类型，取值见SOURCE_TYPE_*常量
 * @property type String	设备类型（默认ANDROID）
 * @property unixTime Long?	数据对应的时间节点
 * @constructor
 */
data class RingDataBody(
    var mac: String?,
    var source: String?,
    var sourceType: String?,
    var unixTime: Long?,
    val type: String = "ANDROID"
) : BaseBody(){
    /**
     * Values for sourceType, listed in the class doc. The field is a plain nullable String, so any
     * other text, or null, still compiles and is sent unchanged.
     */
    companion object {
        const val SOURCE_TYPE_SLEEP_DATA = "SLEEP_DATA"
        const val SOURCE_TYPE_SLEEP_DETAIL = "SLEEP_DETAIL"
        const val SOURCE_TYPE_SLEEP_SUMMARY = "SLEEP_SUMMARY"
        const val SOURCE_TYPE_HEALTH = "HEALTH"
        const val SOURCE_TYPE_ELECTRIC = "ELECTRIC"

        const val SOURCE_TYPE_CLOUD_SLEEP = "CLOUD_SLEEP"
        const val SOURCE_TYPE_CLOUD_HEALTH = "CLOUD_HEALTH"
        const val SOURCE_TYPE_USER_PERIOD = "USER_PERIOD"
        const val SOURCE_TYPE_CONFIG = "CONFIG"
    }
}
