/*
 * Delivers the device's list of watch names to a suspended caller, and the shared isResume flag
 * lets only the first callback resume it.
 */
package com.obdevex.aizo.help

import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class WatchHelpListWatchListCallback(private val isResume: Ref.BooleanRef, private val cancan: CancellableContinuation<List<String>>): OnWatchOpCallback<List<String>> {
    override fun onSuccess(arrayList: List<String>?) {
        if (!isResume.element) {
            isResume.element = true
            // A null list and a failure both become an empty list, so callers cannot tell an error
            // from a list with no entries.
            var result = arrayList ?: arrayListOf()
            cancan.resume(result)
        }
    }

    override fun onFailed(error: BaseError?) {
        if (!isResume.element) {
            isResume.element = true
            cancan.resume(arrayListOf())
        }
    }
}
