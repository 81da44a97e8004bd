/*
 * Resumes a suspended caller with the current watch string from the device, or with null on
 * failure. The shared isResume flag stops a second callback from resuming the continuation again.
 */
package com.obdevex.aizo.help

import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class WatchHelpCurrentWatchCallback(private val isResume: Ref.BooleanRef, private val cancan: CancellableContinuation<String?>): OnWatchOpCallback<String> {
    override fun onSuccess(fat: String?) {
        if (!isResume.element) {
            isResume.element = true
            cancan.resume(fat)
        }
    }

    override fun onFailed(error: BaseError?) {
        if (!isResume.element) {
            isResume.element = true
            cancan.resume(null)
        }
    }
}
