/*
 * Routes debug log text to Logcat, an optional LogListener, and optionally a text file. The public
 * i, info and b calls funnel into the private info. That method builds a caller prefix from the
 * stack and queues a file line when saveLogFile is on. It then either hands the text to
 * logListener or prints it to Logcat in chunks of logLineMaxLength. File lines pass through
 * channel to a coroutine started by checkJob. That coroutine runs only while debug and saveLogFile
 * are both true, and the setters start or cancel it whenever either value changes.
 */
package com.obdevex.ringsdk.util

import android.os.Build
import android.util.Log
import com.obdevex.aizo.ble.base.BleConfig
import com.obdevex.aizo.ble.callback.LogListener
import com.obdevex.aizo.ble.util.ALifeScope
import com.obdevex.aizo.ble.util.AizoLog
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ble.util.TimeUtil
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.charset.Charset
import java.util.Locale
import java.util.logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking

/**
 * 自定义打印日志
 */

object EiotLog {
    private var writeJob: Job? = null
    private const val LIB_TAG = "eiot_server_lib"

    private const val BLE_TAG = "bluetooth_data"
    private var logLineMaxLength = 2000
    /**
     * Buffered queue between writeSdLog and the writer coroutine; lines reach the file in the
     * order they were sent.
     */
    internal val channel by lazy { Channel<String>(Channel.BUFFERED) }
    private val aLifeScope by lazy { ALifeScope() }

    var logListener: LogListener? = null
    var debug: Boolean = true
        set(value) {
            // Only a real change re-evaluates the writer job, so assigning the same value again
            // neither launches nor cancels anything.
            if (field != value) {
                field = value
                checkJob()
            }
        }

    var saveLogFile: Boolean = false
        set(value) {
            // Same rule as debug: an unchanged value leaves the writer job as it is.
            if (field != value) {
                field = value
                checkJob()
            }
        }


    init {
        checkJob()
    }


    /**
     * 启动或停止写日志文件的协程
     */
    private fun checkJob() {
        if (debug && saveLogFile) {
            // A still-active job is kept, so two consumers never drain the channel at once.
            if (writeJob?.isActive != true) {
                writeJob = aLifeScope.launch {
                    Ktx.runIo {
                        // Iterating the channel suspends until a line arrives and ends only when
                        // the job is cancelled or the channel closes; empty strings are skipped.
                        for (o in channel) {
                            if (o.isNotEmpty()) realWriteFile(o) else null
                        }
                    }.await()
                }
            }
        } else {
            // The channel is not closed here, so lines already queued stay buffered until a later
            // job drains them.
            writeJob?.cancel()
            writeJob = null
        }
    }


    fun isMi8(): Boolean = debug && Build.MODEL == "MI 8 UD"

    @JvmStatic
    fun i(data: Any?) {
        if (debug) {
            // Both null and an empty list print as the literal text null; any other value uses
            // toString.
            i(if (data == null || (data is List<*> && data.isEmpty())) "null" else data.toString())
        }
    }

    @JvmStatic
    fun i(str: String) {
        if (debug) info(LIB_TAG, str)
    }

    @JvmStatic
    fun info(str: String) {
        if (debug) {
            // Dumps the whole call stack before the message, so every info call walks and prints
            // every frame.
            getFunctionName2()
            i(str)
        }
    }


    @JvmStatic
    fun b(str: String) {
        if (debug) info(BLE_TAG, str)
    }

    @JvmStatic
    fun e(throwable: Throwable?) {
        if (debug && throwable != null) {
            throwable.printStackTrace()
            // The printed trace goes through the String overload, which writes to Logcat at error
            // level only, not to the file or listener.
            e(getStackTraceInfo(throwable))
        }
    }

    @JvmStatic
    fun e(str: String?) {
        if (debug) {
            Log.e(LIB_TAG, str ?: "null")
        }
    }


    @JvmStatic
    private fun info(tagStr: String, str: String) {
        if (!debug) return
        val functionName = getFunctionName()
        if (saveLogFile) {
            try {
                // The file copy has the caller prefix glued directly to the text and is written
                // even when a listener is set.
                writeSdLog(tagStr, functionName + str)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // With a listener, the raw text goes only to it and Logcat is skipped; the file line has
        // already been queued above.
        logListener?.run {
            log(str)
            return
        }
        try {
            if (functionName.isEmpty()) {
                Log.i(tagStr, str)
            } else {
                val strLength = str.length
                if (strLength <= logLineMaxLength) {
                    Log.i(tagStr, "$functionName - $str")
                } else {
                    // Example with the default 2000: a 4500-character text gives 4500/2000 = 2,
                    // plus 1, so three pieces covering 0-2000, 2000-4000 and 4000-4500, framed by
                    // -start- and -end- markers.
                    val lineNum = Math.ceil((strLength / logLineMaxLength).toDouble()).toInt() + 1
                    Log.i(tagStr, "${functionName}length=${strLength}")
                    Log.i(tagStr, "${functionName}lineNum=${lineNum}")
                    for (i in 0 until lineNum) {
                        when {
                            i == 0 -> {
                                Log.i(tagStr, "$functionName -start- ")
                                val substring = str.substring(0, logLineMaxLength)
                                Log.i(tagStr, "$functionName$substring")
                            }

                            i > 0 && i < lineNum - 1 -> {
                                val substring = str.substring(logLineMaxLength * i, logLineMaxLength * (i + 1))
                                Log.i(tagStr, "$functionName$substring")
                            }

                            i == lineNum - 1 -> {
                                val substring = str.substring(logLineMaxLength * i, strLength)
                                Log.i(tagStr, "$functionName$substring")
                                Log.i(tagStr, "$functionName -end- ")
                            }
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            // A failing Logcat write is reported through e, at error level.
            e(throwable)
        }
    }

    @JvmStatic
    fun setLogLineMaxLength(maxLength: Int) {
        // Sets the chunk size used to split long Logcat output, from the next call on.
        logLineMaxLength = maxLength
    }

    /**
     * 获取方法名
     */
    private fun getFunctionName(): String {
        val stackTrace = Thread.currentThread().stackTrace ?: return ""
        var log = ""
        for (element in stackTrace) {
            if (!element.isNativeMethod) {
                // Skips frames from Thread, java.util.logging.Logger and AizoLog, plus any class
                // whose lowercased name contains logext or iawaitext. The first remaining
                // non-native frame supplies the file, line and method.
                if (element.className != Thread::class.java.name &&
                    element.className != Logger::class.java.name &&
                    element.className != AizoLog::class.java.name &&
                    !element.className.lowercase(Locale.getDefault()).contains("logext") &&
                    !element.className.lowercase(Locale.getDefault()).contains("iawaitext")
                ) {
                    var name = Thread.currentThread().name
                    // Names over 12 characters keep five characters from each end, e.g.
                    // DefaultDispatcher-worker-1 becomes Defau...ker-1.
                    if (name.length > 12) {
                        name = name.substring(0, 5) + "..." + name.substring(name.length - 5)
                    }
                    log = "[ " + name +
                            ": (" + element.fileName + ":" + element.lineNumber + ") "
                    log += element.methodName + " ]"
                    break
                }
            }

        }
        // Empty when no frame passes the filter; info then prints the text with no prefix.
        return log
    }

    private fun getFunctionName2() {
        // Unlike getFunctionName, prints every non-native frame except Thread and AizoLog ones,
        // with the untrimmed thread name, between dashed separator lines.
        val stackTrace = Thread.currentThread().stackTrace ?: return
        outInfo("------------------------")
        var log: String
        for (element in stackTrace) {
            if (!element.isNativeMethod) {
                log = if (element.className != Thread::class.java.name
                    && element.className != AizoLog::class.java.name
                ) {
                    "[ " + Thread.currentThread().name +
                            ": (" + element.fileName + ":" + element.lineNumber + ") "
                } else {
                    continue
                }
                log += element.methodName + " ]"
                outInfo(log)
            }
        }
        outInfo("------------------------")
    }


    /**
     * 获取异常信息
     */
    private fun getStackTraceInfo(throwable: Throwable): String {
        var pw: PrintWriter? = null
        var sw: StringWriter? = null
        try {
            sw = StringWriter()
            pw = PrintWriter(sw)
            // Closing the writer flushes it before the buffer is read.
            throwable.printStackTrace(pw)
            pw.close()
            return sw.toString()
        } catch (e: Throwable) {
        }

        try {
            pw?.close()
        } catch (ignored: Throwable) {
        }
        // Reached only when printing the trace threw.
        return "get throwable info error!"
    }


    /**
     * 写入日志
     */
    private fun writeSdLog(tag: String, logstr: String) {
        if (!debug) return
        if (tag.isNotEmpty() && logstr.isNotEmpty()) {
            try {
                // Each queued line has the form time/tag: text, using TimeUtil.getTime1 of the
                // current moment.
                channel.trySendBlocking("${TimeUtil.getTime1(System.currentTimeMillis())}/$tag: $logstr")
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * 写入日志
     */
    internal fun realWriteFile(data: String) {
        try {
            // Appends to a .txt file named by TimeUtil.getTime3 for the current time inside
            // BleConfig.logcatPath, encoded as GBK; any I/O error drops the line silently.
            val logFile = File(BleConfig.logcatPath + File.separator + TimeUtil.getTime3(System.currentTimeMillis()) + ".txt")
            val parentFile = logFile.parentFile
            // Creates missing parent directories before the append.
            if (parentFile == null || !parentFile.exists()) parentFile?.mkdirs()
            logFile.appendText(
                data + "\n",
                Charset.forName("GBK")
            )
        } catch (e: Throwable) {
        }
    }

    private fun outInfo(str: String) {
        // Unlike info, sends to both Logcat and the listener.
        Log.i(LIB_TAG, str)
        logListener?.log(str)
    }
}
