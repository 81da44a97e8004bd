/*
 * Declares the OTA contract: set or clear a listener, start an update from a file bean, and
 * release.
 */
package com.obdevex.aizo.ota

import com.obdevex.aizo.sdk.bean.OtaFileBean
import com.obdevex.aizo.sdk.listener.OtaListener

interface IOtaManager {
    fun setOtaCallBack(otaListener: OtaListener?)
    fun startOta(otaFileBean: OtaFileBean)
    fun release()
}
