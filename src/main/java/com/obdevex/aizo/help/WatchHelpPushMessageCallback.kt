/*
 * Result handler for pushing a message to the watch that only logs success or failure and passes
 * nothing on.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.ble.ext.alogB
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError

class WatchHelpPushMessageCallback: OnWatchOpCallback<Boolean> {
    override fun onSuccess(result: Boolean?) {
        "pushMessageInfo send onSuccess".alogB()
    }

    override fun onFailed(error: BaseError?) {
        "pushMessageInfo send onFailed".alogB()
    }
}
