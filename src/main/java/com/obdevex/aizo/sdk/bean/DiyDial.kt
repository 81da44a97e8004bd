/*
 * Holds constant codes for custom dial creation, both failure reasons and time-position layouts,
 * each group numbered on its own.
 */
package com.obdevex.aizo.sdk.bean

/**
 * Error values 0x01 to 0x04 share their numbers with the layout values DIAL_TIME_TOP to
 * DIAL_POINT, and 0x05 belongs to both groups, so a bare value needs its context.
 */
object DiyDial {

    /**
     *  创建bmp时长文件失败
     */
    const val CREATE_ERROR = 0x01

    /**
     * 文件不存在
     */
    const val FILE_NOT_EXISTS = 0x02

    /**
     * 不是文件
     */
    const val FILE_NOT_IS_FILE = 0x03

    /**
     * 不是图片文件
     */
    const val FILE_NOT_IS_IMAGE = 0x04

    /**
     * 时间在顶部
     */
    const val DIAL_TIME_TOP = 0x01


    /**
     * 时间在中间
     */
    const val DIAL_TIME_CENTER = 0x02

    /**
     * 时间在底部
     */
    const val DIAL_TIME_BOTTOM = 0x03

    /**
     * 显示分割点
     */
    const val DIAL_POINT = 0x04

    /**
     * 不显示时间
     */
    const val DIAL_NONE = 0x05

    /**
     * DIY 表盘样式不支持
     */
    const val STYLE_NOT_SUPPORT = 0x05

    /**
     * DIY 表盘暂不支持
     */
    const val NOT_SUPPORT_DIY_DIAL = 0x06

    /**
     * 表盘宽或高有一项不是预期
     */
    const val RESOLUTION_WIDTH_HEIGHT_ERROR = 0x07
}
