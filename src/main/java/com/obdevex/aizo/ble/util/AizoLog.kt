/*
 * Debug-gated logger: each logging call does nothing unless debug is on. Otherwise it tags the
 * message with the calling thread and source position. It then hands the message to logListener or
 * to logcat, splitting long text. When saveLogFile is also on, it queues a timestamped copy in a
 * channel. A coroutine started by checkJob drains that channel and appends each line to a text
 * file under BleConfig.logcatPath, and changing either flag starts or cancels that writer.
 */
package com.obdevex.aizo.ble.util

import android.os.Build
import android.util.Log
import com.obdevex.aizo.ble.base.BleConfig
import com.obdevex.aizo.ble.callback.LogListener
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.charset.Charset
import java.util.Locale
import java.util.logging.Logger
import kotlin.math.ceil
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking

object AizoLog {
    private const val BLE_TAG = "bluetooth_data"
    private const val LIB_TAG = "eiot_aizo_lib"

    private val aLifeScope by lazy {
        ALifeScope()
    }

    /**
     * Buffered queue between log callers and the file writer; trySendBlocking blocks the caller
     * while the buffer is full.
     */
    private val channel by lazy {
        Channel<String>(Channel.BUFFERED)
    }

    var logListener: LogListener? = null

    /**
     * 调试
     */
    var debug = false
        set(value) {
            if (field == value) return
            field = value
            // Starts or stops the file writer to match the new pair of flags; returning early on
            // an unchanged value skips this.
            checkJob()
        }

    /**
     * 是否将日志写入文件
     */
    var saveLogFile = false
        set(value) {
            if (field == value) return
            field = value
            checkJob()
        }

    /**
     * Longest message, in characters, sent to logcat as one line; longer ones are split in
     * info(tag, info).
     */
    private var logLineMaxLength = 2000

    private var writeJob: Job? = null

    init {
        checkJob()
    }

    private fun checkJob() {
        if (debug && saveLogFile) {
            // Only one writer runs at a time: a new one is launched only when none exists or the
            // previous one is no longer active.
            if (writeJob == null || !writeJob!!.isActive) {
                writeJob = aLifeScope.launch {
                    Ktx.runIo {
                        for (iStr in channel) {
                            if (iStr.isNotEmpty()) {
                                realWriteFile(iStr)
                            }
                        }
                    }.await()
                }
            }
        } else {
            // Turning off either flag cancels the writer; the channel is not closed, so lines
            // already queued stay there until a writer runs again.
            writeJob?.cancel()
            writeJob = null
        }
    }

    val isMi8: Boolean
        get() = debug && Build.MODEL == "MI 8 UD"

    @JvmStatic
    fun i(info: Any?) {
        if (debug) {
            // A null argument and an empty list both log the literal text null.
            val data = if (info == null || (info is List<*> && info.isEmpty()))
                "null"
            else
                info.toString()
            i(data)
        }
    }

    @JvmStatic
    fun i(info: String) {
        if (debug) {
            info(LIB_TAG, info)
        }
    }

    @JvmStatic
    fun info(info: String) {
        if (debug) {
            // Prints the whole call stack before the message itself is logged under LIB_TAG.
            getFunctionName2()
            i(info)
        }
    }

    @JvmStatic
    fun b(info: String) {
        if (debug) {
            info(BLE_TAG, info)
        }
    }

    @JvmStatic
    fun e(e: Throwable?) {
        if (debug && e != null) {
            e.printStackTrace()
            // The trace goes through the String overload, so it reaches only Log.e, never the
            // listener or the file.
            e(getStackTraceInfo(e))
        }
    }

    @JvmStatic
    fun e(info: String?) {
        if (debug)
            Log.e(LIB_TAG, info ?: "null")
    }

    @JvmStatic
    private fun info(tag: String, info: String) {
        if (!debug) return
        // Computed once and used both as the file-line prefix and in every logcat line.
        val functionName = getFunctionName()
        if (saveLogFile) {
            try {
                writeSdLog(tag, "$functionName$info")
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        // With a listener set, the message goes to it instead of logcat as long as its log call
        // yields a non-null value; the tag and caller prefix are not passed on.
        logListener?.let {
            it.log(info)
        } ?: try {
            if (functionName.isEmpty()) {
                Log.i(tag, info)
            } else if (info.length <= logLineMaxLength) {
                Log.i(tag, "$functionName - $info")
            } else {
                // Long messages are split into chunks of logLineMaxLength characters
                val result = ceil((info.length / logLineMaxLength).toDouble()).toInt() + 1
                // Example with a maximum of 2000 and 4500 characters: integer division gives 2,
                // plus one makes 3 chunks, cut at 0–2000, 2000–4000 and 4000–4500, framed by start
                // and end markers.
                val length = info.length
                Log.i(tag, "${functionName}length=$length")
                Log.i(tag, "${functionName}lineNum=$result")
                for (i in 0 until result) {
                    when {
                        i == 0 -> {
                            Log.i(tag, "$functionName -start- ")
                            Log.i(tag, functionName + info.substring(0, logLineMaxLength))
                        }
                        i > 0 && i < result - 1 -> {
                            Log.i(tag, functionName + info.substring(logLineMaxLength * i, logLineMaxLength * (i + 1)))
                        }
                        i == result - 1 -> {
                            Log.i(tag, functionName + info.substring(logLineMaxLength * i, length))
                            Log.i(tag, "$functionName -end- ")
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Errors while logging go to e, which writes them to Log.e.
            e(e)
        }
    }

    @JvmStatic
    fun setLogLineMaxLength(maxLength: Int) {
        logLineMaxLength = maxLength
    }

    /**
     * Walks the current stack and formats the first frame not belonging to Thread,
     * java.util.logging.Logger, this object or a class whose name contains logext or iawaitext;
     * returns an empty string if every frame is skipped.
     */
    private fun getFunctionName(): String {
        val initial = Thread.currentThread().stackTrace
        for (st in initial) {
            if (st.isNativeMethod) continue
            if (st.className == Thread::class.java.name) continue
            if (st.className == Logger::class.java.name) continue
            if (st.className == this::class.java.name) continue
            if (st.className.lowercase(Locale.getDefault()).contains("logext")) continue
            if (st.className.lowercase(Locale.getDefault()).contains("iawaitext")) continue
            var threadName = Thread.currentThread().name
            // Names over 12 characters keep their first and last five: DefaultDispatcher-worker-1
            // becomes Defau...ker-1.
            if (threadName.length > 12) {
                threadName = threadName.substring(0, 5) + "..." + threadName.substring(threadName.length - 5)
            }
            return "[ $threadName: (${st.fileName}:${st.lineNumber}) ${st.methodName} ]"
        }
        return ""
    }

    /**
     * Unlike getFunctionName, logs every remaining frame between dashed lines, both to logcat and
     * to the listener.
     */
    private fun getFunctionName2() {
        val initial = Thread.currentThread().stackTrace
        outInfo("------------------------")
        for (st in initial) {
            // Prints every frame of the current call stack
            if (st.isNativeMethod) continue
            if (st.className == Thread::class.java.name) continue
            if (st.className == this::class.java.name) continue
            outInfo("[ ${Thread.currentThread().name}: (${st.fileName}:${st.lineNumber}) ${st.methodName} ]")
        }
        outInfo("------------------------")
    }

    private fun outInfo(msg: String) {
        Log.i(LIB_TAG, msg)
        logListener?.log(msg)
    }


    private fun getStackTraceInfo(throwable: Throwable): String {
        val sw = StringWriter()
        var pw: PrintWriter? = null
        try {
            pw = PrintWriter(sw)
            throwable.printStackTrace(pw)
            pw.close()
            return sw.toString()
        } catch (ex: Throwable) {

        } finally {
            pw?.close()
        }
        // Returned only if printing the trace threw.
        return "get throwable info error!"
    }

    private fun writeSdLog(tag: String, logstr: String) {
        if (!debug) return
        // Empty tags or messages are dropped; each queued line is prefixed with a TimeUtil
        // timestamp and the tag.
        if (tag.isEmpty() || logstr.isEmpty()) return
        try {
            channel.trySendBlocking(
                "${TimeUtil.getTime1(System.currentTimeMillis())}/$tag: $logstr"
            )
        } catch (e: Throwable) {
        }
    }

    private fun realWriteFile(data: String) {
        try {
            // The file name comes from the moment the writer handles the line, not the moment it
            // was logged.
            val currentTime = TimeUtil.getTime3(System.currentTimeMillis())
            val file = File(BleConfig.logcatPath + File.separator + "$currentTime.txt")
            if (file.parentFile == null || !file.parentFile!!.exists()) {
                file.parentFile?.mkdirs()
            }

            // Appends in GBK encoding; exceptions are dropped so one failed write does not end the
            // drain loop.
            file.appendText(data.plus("\n"), Charset.forName("GBK"))
        } catch (e: Throwable) {
        }
    }

}
