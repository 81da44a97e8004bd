/*
 * Holds the integer codes for over-the-air updates. Two type codes pick firmware (1) or a resource
 * package (2). Error codes run from 100 to 115 and cover connect timeouts and failures, checksums,
 * package transfer, a missing update file or file permission, a disconnected watch, and status
 * checks that refuse the update.
 */
package com.obdevex.aizo.sdk.constant

object OtaConstant {
    /**
     * app固件
     */
    val OTA_TYPE_FIRMWARE = 0x01
    /**
     * 资源包
     */
    val OTA_TYPE_RESOURCE = 0x02
    /**
     * ota连接超时
     */
    val OTA_ERROR_CONNECT_TIME = 100
    /**
     * ota连接错误
     */
    val OTA_ERROR_CONNECT_ERROR = 101
    /**
     * 校验和错误
     */
    val OTA_ERROR_CHECK_SUM_SEND_ERROR = 102
    /**
     * Codes 103 to 105 carry no doc of their own; they fill the gap in the sequence between 102
     * and 106.
     */
    val OTA_ERROR_PKG_TIME_OUT = 103
    val OTA_ERROR_PKG_ERROR = 104
    val OTA_ERROR_CHECK_SUM_ERROR = 105
    /**
     * 固件升级文件为空
     */
    val OTA_ERROR_NO_FILE = 106
    /**
     * 没有升级文件权限
     */
    val OTA_ERROR_NO_FILE_PERMISSION = 107
    /**
     * 手表未连接
     */
    val OTA_ERROR_NOT_CONNECT = 108
    /**
     * 查询状态超时
     */
    val OTA_ERROR_CHECK_STATUS_TIME_OUT = 109
    /**
     * 升级请求已拒绝
     */
    val OTA_ERROR_CHECK_STATUS_REJECT = 110
    /**
     * 低电量
     */
    val OTA_ERROR_CHECK_STATUS_LOWPOWER = 111
    /**
     * 充电中,拒绝升级
     */
    val OTA_ERROR_CHECK_STATUS_CHARGING = 112
    /**
     * 设备忙,拒绝升级
     */
    val OTA_ERROR_CHECK_STATUS_BUSY = 113
    /**
     * 通话中
     */
    val OTA_ERROR_CHECK_STATUS_CALLING = 114
    /**
     * 固件升级文件名不匹配拒绝升级
     */
    val OTA_ERROR_CHECK_STATUS_FILE_NO_MATCH = 115
}
