/*
 * Converts a FatFile result into a dial id string by passing its path through
 * DialUtil.pathorName2DialId, then forwards success or failure to the wrapped callback. A null
 * FatFile is passed on as a null path.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.util.DialUtil
import com.jieli.jl_fatfs.model.FatFile
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError

class WatchHelpCurrentWatchInfoCallback(private val callback: OnWatchOpCallback<String>): OnWatchOpCallback<FatFile> {
    override fun onSuccess(fat: FatFile?) {
        val value = DialUtil.pathorName2DialId(fat?.path)
        callback.onSuccess(value)
    }

    override fun onFailed(error: BaseError?) {
        callback.onFailed(error)
    }

}
