package com.obdevex.ringsdk.ota

/**
 * Register this with IOtaManager.setOtaCallBack. The msg in onProgress defaults to null, so handle
 * a missing message.
 */
interface OtaListener {
    /**
     * 升级开始
     */
    fun otaStart()

    /**
     * 进度
     * @param progress Int
     * @param msg String
     */
    fun onProgress(progress: Int, msg: String? = null)

    /**
     * 错误码
     * @param errorInt Int 错误码，取值见 IOtaManager
     */
    fun onError(errorInt: Int)

    /**
     * 连接的状态
     * @param connect Int
     */
    fun connectStatus(connect: Int)

    /**
     * 成功
     */
    fun otaSuccess()
}
