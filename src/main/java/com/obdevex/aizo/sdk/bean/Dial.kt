/*
 * Holds constant codes for dial shape types and for dial transfer problems. The two groups reuse
 * the values 1 and 2, so context decides which meaning applies.
 */
package com.obdevex.aizo.sdk.bean

object Dial {

    /**
     * 未知类型
     */
    const val TYPE_UNKNOW = 0

    /**
     * 圆形表盘
     */
    const val TYPE_ROUND = 1

    /**
     * 方形表盘
     */
    const val TYPE_SQUARE = 2

    /**
     * 表盘传输错误
     */
    const val SEND_ERROR = 1

    /**
     * 设备电量低
     */
    const val DEVICE_BATTEY_LOW = 2

    /**
     * 设备充电中
     */
    const val DEVICE_CHARGING = 3

    /**
     * 表盘切换中...
     */
    const val SWITCH_DIAL_SEND = 4
}
