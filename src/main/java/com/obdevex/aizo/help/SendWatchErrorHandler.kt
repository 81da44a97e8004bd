package com.obdevex.aizo.help

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener

/**
 * Every error ends the transfer through callback.onStop, never silently.
 */
internal fun sendWatchErrorHandler(callback: OnFatFileProgressListener): (Throwable) -> Unit = {
    if (it is DialThrowable) {
        // Dial errors pass their own code through to the listener.
        callback.onStop(it.errorCode)
    } else {
        // Generic failure code for errors that carry no dial error code
        callback.onStop(199)
    }
}
