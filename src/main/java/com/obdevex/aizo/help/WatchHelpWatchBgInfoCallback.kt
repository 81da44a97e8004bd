/*
 * Resumes a suspended caller with the watch background path reported by the device, and uses the
 * shared isResume flag so it resumes only once.
 */
package com.obdevex.aizo.help

import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class WatchHelpWatchBgInfoCallback(private val isResume: Ref.BooleanRef, private val cancellableContinuation: CancellableContinuation<String>) : OnWatchOpCallback<String> {
    override fun onSuccess(fat: String?) {
        if (!isResume.element) {
            isResume.element = true
            var result = ""
            // A null value becomes "", and the literal text "null" in any letter case, such as
            // "NULL", also gives "". An empty result therefore means either no background or a
            // failure.
            val path: String? = fat ?: ""
            path?.let {
                var result1 = path.equals("null", true)
                result = if (!result1) {
                    path
                } else {
                    ""
                }
            }
            cancellableContinuation.resume(result)
        }
    }

    override fun onFailed(error: BaseError?) {
        if (!isResume.element) {
            isResume.element = true
            cancellableContinuation.resume("")
        }
    }
}
