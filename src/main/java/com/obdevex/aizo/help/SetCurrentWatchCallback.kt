/*
 * Adapts an OnWatchOpCallback to a suspended coroutine: whichever of onSuccess or onFailed fires
 * first resumes the continuation once, with the reported Boolean, or false on failure.
 */
package com.obdevex.aizo.help

import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellableContinuation

internal class SetCurrentWatchCallback(
    private val isResumed: Ref.BooleanRef,
    private val continuation: CancellableContinuation<Boolean>
) : OnWatchOpCallback<Boolean> {
    override fun onSuccess(position: Boolean) {
        // The shared flag blocks a second resume, which would throw IllegalStateException.
        if (!isResumed.element) {
            isResumed.element = true
            continuation.resume(position)
        }
    }

    override fun onFailed(error: BaseError) {
        if (!isResumed.element) {
            isResumed.element = true
            continuation.resume(false)
        }
    }
}
