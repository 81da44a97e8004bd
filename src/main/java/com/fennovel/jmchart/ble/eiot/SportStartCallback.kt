/*
 * Passes the SDK's boolean start result unchanged to the given lambda.
 */
package com.fennovel.jmchart.ble.eiot

import com.obdevex.ringsdk.callback.BCallback

class SportStartCallback(private val callback: (r: Boolean) -> Unit) : BCallback {
    override fun result(r: Boolean) {
        callback.invoke(r)
    }
}
