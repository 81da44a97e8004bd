package com.obdevex.aizo.ble.base

/**
 * Paths default to empty strings; assign them before any file use.
 */
object BleConfig {

    /**
     * 版本码
     */
    const val VERSION_CODE = 100101

    /**
     * 版本名称
     */
    const val VERSION_NAME = "1.1.1"

    /**
     * 内部存储路径
     */
    var appFilePath = ""

    /**
     * 外部存储路径
     */
    var sdFilePath = ""

    /**
     * 外部存储 logcat 路径
     */
    var logcatPath = ""
}
