/*
 * Filters the device's file list down to watch-face entries and reports them as upper-cased dial
 * ids to the wrapped callback. Failures are forwarded unchanged.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.base.AizoConfig
import com.jieli.jl_fatfs.model.FatFile
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError
import java.util.Locale

/**
 * 获取手表列表的回调
 */
class WatchHelpWatchListCallback(private val callback: OnWatchOpCallback<List<String>>) :OnWatchOpCallback<java.util.ArrayList<FatFile>> {
    override fun onSuccess(arrayList: java.util.ArrayList<FatFile>?) {
        if (arrayList == null) {
            callback.onSuccess(arrayListOf()) //回调一个空的列表
        } else {
            // Only plain files whose names start with "watch", in any letter case, are kept, and
            // directories are dropped.
            val dial = arrayList.filter {
                val isFile = it.isFile
                val name = it.name
                val startsWith = name.startsWith("watch", true)
                isFile && startsWith
            }

            // Each kept name gets AizoConfig.JL_DIAL_ID_AFT appended and is then upper-cased with
            // the default locale. For example, "watch1" becomes "WATCH1" followed by the
            // upper-cased suffix.
            val dialList = dial.map { (it.name + AizoConfig.JL_DIAL_ID_AFT).uppercase(Locale.getDefault()) } //全部变成大写

            callback.onSuccess(dialList) //回调所有dialId
        }
    }

    override fun onFailed(error: BaseError?) {
        callback.onFailed(error) //回调错误信息
    }
}
