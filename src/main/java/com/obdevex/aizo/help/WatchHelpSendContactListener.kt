/*
 * Maps the contact-update task's lifecycle onto a suspended Boolean caller: finish resumes it with
 * true, while error or cancel resume it with false. Each override calls the SimpleTaskListener
 * method first and logs the event under the contact-update tag. The shared isResume flag lets only
 * the first final event resume the continuation.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.ble.ext.alogB
import com.jieli.jl_rcsp.task.SimpleTaskListener
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class WatchHelpSendContactListener(private val isResume: Ref.BooleanRef, private val scop: CancellableContinuation<Boolean>): SimpleTaskListener() {
    override fun onBegin() {
        super.onBegin()
        "开始".alogB("更新联系人")
    }

    override fun onProgress(process: Int) {
        super.onProgress(process)
        ("进度 $process").alogB("更新联系人")
    }

    override fun onFinish() {
        super.onFinish()
        if(!isResume.element) {
            isResume.element = true
            scop.resume(true)
        }
        "成功".alogB("更新联系人")
    }

    override fun onError(code: Int, message: String?) {
        super.onError(code, message)
        if(!isResume.element) {
            isResume.element = true
            scop.resume(false)
        }
        "失败".alogB("更新联系人")
    }

    override fun onCancel(code: Int) {
        super.onCancel(code)
        if(!isResume.element) {
            isResume.element = true
            scop.resume(false)
        }
        "取消".alogB("更新联系人")
    }
}
