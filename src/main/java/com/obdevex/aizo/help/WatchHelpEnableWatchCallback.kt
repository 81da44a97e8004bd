/*
 * Resumes a suspended caller, once, with whether a watch face is enabled, judged from the FatFile
 * the device reports.
 */
package com.obdevex.aizo.help

import com.jieli.jl_fatfs.model.FatFile
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class WatchHelpEnableWatchCallback (private val isResume: Ref.BooleanRef,private val cancellableContinuation: CancellableContinuation<Boolean>) : OnWatchOpCallback<FatFile> {
    override fun onSuccess(fat: FatFile?) {
        if (!isResume.element) {
            isResume.element = true
            //判断对应的是否为null,是的话表名没有
            var result = false
            // A null FatFile leaves the result false. Otherwise a path that contains "null" in any
            // letter case, such as "/NULL", gives false, and any other path gives true.
            fat?.let {
                val path: String = it.path
                var result1 = path.contains("null", true)
                result = !result1
            }
            cancellableContinuation.resume(result)
        }
    }

    override fun onFailed(error: BaseError) {
        if (!isResume.element) {
            isResume.element = true
            // An error also gives false, so the caller cannot tell it apart from having no watch.
            cancellableContinuation.resume(false)
        }
    }
}
