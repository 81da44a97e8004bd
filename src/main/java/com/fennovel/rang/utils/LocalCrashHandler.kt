/*
 * Installs a process-wide default uncaught exception handler that first writes each crash through
 * CrashLoggerRecord. It then forwards the crash to whichever handler was installed before it. Only
 * the first init call installs it; later calls log an error and return.
 */
package com.fennovel.rang.utils

import android.util.Log

class LocalCrashHandler private constructor(private val mPreHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    companion object {
        private const val TAG = "LocalCrashHandler"

        @Volatile
        private var instance: LocalCrashHandler? = null

        fun init() {
            if (instance != null) {
                Log.e(TAG, "already initialize！")
                return
            }
            val preHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = LocalCrashHandler(preHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        CrashLoggerRecord.getInstance().recordCrashLog(t, e)
        // 交给之前的默认处理器继续处理
        mPreHandler?.uncaughtException(t, e)
    }

}
