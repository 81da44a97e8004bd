package com.obdevex.ringsdk.ota

interface IOtaManager {
    /**
     * These error codes are passed to OtaListener.onError. Codes 800 to 803 cover checksum and
     * single-packet transfer failures, and 888 covers everything else.
     */
    companion object {
        val CHECK_SUM_ERROR = 801//校验和错误
        val CHECK_SUM_SEND_ERROR = 800//校验和发送错误
        val PKG_ONE_TIME_OUT = 802//传送一包数据超时
        val PKG_ONE_ERROR = 803//传送一包数据错误
        val NORMAL_ERROR_CODE = 888//常规错误，比如文件和类型不对啊，具体可以参考日志
    }

    /**
     * 设置ota回调
     * @param otaListener OtaListener
     */
    fun setOtaCallBack(otaListener: OtaListener)

    /**
     * 开始ota
     * @param filePath String
     * @param otaType Int
     */
    fun startOta(filePath: String, otaType: Int)

    /**
     * 重新发送
     */
    fun reStart()

    /**
     * 释放资源
     */
    fun otaRelease()
}
