/*
 * Wraps a Boolean watch-operation callback so a FatFile result becomes a yes/no answer, and
 * failures are forwarded unchanged.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.util.DialUtil
import com.jieli.jl_fatfs.model.FatFile
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError

class SetCurrentWatchInfoCallback internal constructor(private val callback: OnWatchOpCallback<Boolean>) :
    OnWatchOpCallback<FatFile> {
    override fun onSuccess(fatFile: FatFile?) {
        // The answer is true only when the file's path maps to a non-empty dial id, so a null file
        // or path gives false.
        callback.onSuccess(!DialUtil.pathorName2DialId(fatFile?.path).isNullOrEmpty())
    }

    override fun onFailed(error: BaseError?) {
        callback.onFailed(error)
    }
}
