/*
 * Wraps a dial file transfer: progress goes on to the caller's listener, and onStop resumes the
 * suspended caller once, with true for status 0 and false otherwise. onStart is not forwarded.
 */
package com.obdevex.aizo.help

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class WatchHelpSendDialListener(
    private val callback: OnFatFileProgressListener,
    private val isResume: Ref.BooleanRef,
    private val cancan: CancellableContinuation<Boolean>
) : OnFatFileProgressListener {
    override fun onStart(fileName: String?) {
    }

    override fun onProgress(progress: Float) {
        callback.onProgress(progress)
    }

    override fun onStop(status: Int) {
        if (!isResume.element) {
            isResume.element = true
            cancan.resume(status == 0)
        }
    }

}
