/*
 * Callback contract for over-the-air file updates: per-file progress, success and error code, then
 * completion of all files.
 */
package com.obdevex.aizo.sdk.listener

import com.obdevex.aizo.sdk.bean.OtaFileBean

interface OtaListener {
    fun success(otaFileBean: OtaFileBean)
    fun error(otaFileBean: OtaFileBean?, errorCode: Int)
    fun otaProgress(otaFileBean: OtaFileBean, progress: Float)
    fun allSuccess()
}
