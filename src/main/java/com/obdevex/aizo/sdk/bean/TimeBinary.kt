package com.obdevex.aizo.sdk.bean

/**
 * 设备端时间数据
 */
object TimeBinary {
    /**
     * 系统端 24进制
     */
    const val HOUR_SYSTEM_24 = 1
    /**
     * 系统端 12进制
     */
    const val HOUR_SYSTEM_12 = 2

    /**
     * Default hour system. It equals HOUR_SYSTEM_24, so 24-hour is the default.
     */
    const val DEF = 1
}
