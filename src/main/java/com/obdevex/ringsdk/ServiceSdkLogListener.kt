/*
 * Forwards each LogListener message to the SDK's own logIx output.
 */
package com.obdevex.ringsdk

import com.obdevex.aizo.ble.callback.LogListener
import com.obdevex.ringsdk.ext.logIx

class ServiceSdkLogListener : LogListener {
    override fun log(log: String) {
        log.logIx()
    }
}
