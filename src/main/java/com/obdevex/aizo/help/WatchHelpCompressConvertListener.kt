/*
 * Bridges BmpConvert's conversion callbacks to a suspended coroutine that is waiting for the
 * converted image path. Only the first onStop does any work: it flips the shared isResume flag,
 * releases the converter and resumes the continuation, so a repeated stop cannot resume it twice.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.ble.ext.alogB
import com.jieli.bmp_convert.BmpConvert
import com.jieli.bmp_convert.OnConvertListener
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class WatchHelpCompressConvertListener(private val isResume: Ref.BooleanRef, private val bmpConvert: BmpConvert, private val cancellableContinuation: CancellableContinuation<String>): OnConvertListener {

    override fun onStart(path: String) {
        path.alogB("转换前的路径")
    }

    override fun onStop(result: Boolean, watchBgPath: String) {
        if(!isResume.element){
            isResume.element = true
            //释放native资源
            bmpConvert.release()
            if (result) {
                watchBgPath.alogB("转换后的路径")
                cancellableContinuation.resume(watchBgPath)
            } else {
                // Failure is reported as an empty string, not as an exception, so callers must
                // treat an empty result as a failed conversion.
                cancellableContinuation.resume("")
            }
        }
    }

}
