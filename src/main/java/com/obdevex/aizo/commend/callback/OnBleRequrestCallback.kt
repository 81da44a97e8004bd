/*
 * Receives a Bluetooth request's send outcome, its BlePkgByte result, or an error state and cause.
 */
package com.obdevex.aizo.commend.callback

import com.obdevex.aizo.bean.BlePkgByte

/**
 * 蓝牙数据请求过程中的处理流程
 */
interface OnBleRequrestCallback {

    fun sendPackage(isSuccess: Boolean)
    fun onSuccess(info: BlePkgByte)
    fun onError(state: Int, t: Throwable)
}
