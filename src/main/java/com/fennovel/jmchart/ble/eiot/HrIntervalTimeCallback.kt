/*
 * Shows the long set_success toast when the SDK reports true; a false result does nothing.
 */
package com.fennovel.jmchart.ble.eiot

import com.obdevex.ringsdk.callback.BCallback
import com.fennovel.jmchart.R
import com.fennovel.smartframe.utils.JMToastUtils

class HrIntervalTimeCallback : BCallback {
    override fun result(r: Boolean) {
        if (r) {
            JMToastUtils.showLong(R.string.set_success)
        }
    }
}
