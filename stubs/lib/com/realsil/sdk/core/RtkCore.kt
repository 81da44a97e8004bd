// Stand-in for the Realtek (Realsil) core SDK (not the real library): keeps the configuration it is initialised with.
package com.realsil.sdk.core

import android.content.Context

class RtkConfigure(val debugEnabled: Boolean, val printLog: Boolean, val logTag: String) {
    class Builder {
        private var debugEnabled = false
        private var printLog = false
        private var logTag = ""
        fun debugEnabled(enabled: Boolean) = apply { debugEnabled = enabled }
        fun printLog(print: Boolean) = apply { printLog = print }
        fun logTag(tag: String) = apply { logTag = tag }
        fun build() = RtkConfigure(debugEnabled, printLog, logTag)
    }
}

object RtkCore {
    var configure: RtkConfigure? = null
        private set

    @JvmStatic
    fun initialize(context: Context, configure: RtkConfigure) {
        this.configure = configure
    }
}
