/*
 * Turns a failure into a stop call on the FAT file progress listener, so callers see an error code
 * instead of an exception.
 */
package com.obdevex.aizo.help

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener

class SetCurrentWatchBgErrorHandler(private var listener: OnFatFileProgressListener):(Throwable) -> Unit{
    override fun invoke(it: Throwable) {
        it.apply {
            // A DialThrowable passes on its own errorCode, and any other throwable reports the
            // fixed code 199.
            if (this is DialThrowable){
                listener.onStop(errorCode)
            }else{
                listener.onStop(199)
            }
        }
    }
}
