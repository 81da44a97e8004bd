/*
 * Adapts the SDK's sport-status callback to a lambda, forwarding every SportStatus object
 * unchanged.
 */
package com.fennovel.jmchart.ble.eiot

import com.obdevex.ringsdk.bean.SportStatus
import com.obdevex.ringsdk.callback.SportStatusCallback

class SportStatusListener(private val callback: (bean: SportStatus) -> Unit): SportStatusCallback{
    override fun status(bean: SportStatus) {
        callback.invoke(bean)
    }

}
