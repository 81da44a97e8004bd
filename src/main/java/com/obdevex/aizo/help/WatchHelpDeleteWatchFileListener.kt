/*
 * Turns the end of a watch-file deletion into a Boolean for a suspended caller: status 0 resumes
 * it with true and any other status with false. Start and progress events are ignored.
 */
package com.obdevex.aizo.help

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class WatchHelpDeleteWatchFileListener(private val isResume: Ref.BooleanRef, private val cancan: CancellableContinuation<Boolean>):
    OnFatFileProgressListener {
    override fun onStart(fileName: String?) {
    }

    override fun onProgress(progress: Float) {
    }

    override fun onStop(status: Int) {
        if (!isResume.element) {
            isResume.element = true
            cancan.resume(status == 0)
        }
    }
}
