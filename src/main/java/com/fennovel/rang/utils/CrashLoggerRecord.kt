/*
 * Writes uncaught throwables as a bordered text report into a crash log file kept in a Log folder
 * under the directory returned by JMPathUtils.getCacheFile. recordCrashLog drives the flow:
 * getCrashLog creates the folder and file on demand, createNewFile starts the file over once it
 * reaches 10 MB, formatCrash builds the report from device data, a timestamp and
 * getThrowableDetails' cause chain, and writeToFile appends it under the instance lock. clearLog
 * deletes the entries of that folder. The shared instance is created lazily and reused by every
 * caller.
 */
package com.fennovel.rang.utils

import android.os.Build
import android.text.TextUtils
import com.fennovel.smartframe.utils.JMPathUtils
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * <pre>
 *     desc   : 该类负责处理崩溃日志的记录、读取、清除等操作
 * </pre>
 */
private const val LOCAL_LOG_DIR = "Log/"

// api
private const val LOG_NAME_API = "api_log.log"

// 10 MB
private const val LOG_MAX_SIZE = (1024 * 1024 * 10).toLong()

// crash
private const val LOG_NAME_CRASH = "crash_log.log"

/**
 * The constructor is private, so callers go through getInstance and all share one instance, and
 * with it the lock that writeToFile synchronizes on.
 */
class CrashLoggerRecord private constructor() {

    companion object {

        @Volatile
        private var instance: CrashLoggerRecord? = null

        fun getInstance(): CrashLoggerRecord {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside the lock keeps two racing threads from each creating
            // one.
            return instance ?: synchronized(CrashLoggerRecord::class.java) {
                instance ?: CrashLoggerRecord().also {
                    instance = it
                }
            }
        }

        /**
         * 获取日志目录
         */
        fun getLogDir(): File? {
            // A missing cache directory yields null here, which makes getCrashLog return null and
            // recordCrashLog do nothing.
            val cacheDir = JMPathUtils.getCacheFile() ?: return null
            val logDir = File(cacheDir, LOCAL_LOG_DIR)

            // mkdir creates only the last path level, so a new folder is made only when cacheDir
            // itself exists; otherwise the result is null.
            return when {
                logDir.exists() -> logDir
                logDir.mkdir() -> logDir
                else -> null
            }
        }

        /**
         * 获取崩溃日志文件
         */
        fun getCrashLog(): File? {
            val logDir = getLogDir()
            if (logDir != null && logDir.exists()) {
                var logFile: File? = File(logDir, LOG_NAME_CRASH)
                // A missing file is created now; a false result or an IOException turns the result
                // into null.
                if (!logFile!!.exists()) {
                    logFile = try {
                        if (logFile.createNewFile()) logFile else null
                    } catch (e: IOException) {
                        null
                    }

                }
                return logFile
            }
            return null
        }
         /**
          * 清除日志
         */
        fun clearLog() {
            // Only direct entries are deleted; delete results are ignored, so a file that cannot
            // be removed stays without any signal.
            val logDir = getLogDir() ?: return
            val listFiles = logDir.listFiles()
            if (!listFiles.isNullOrEmpty()) {
                for (file in listFiles) {
                    file.delete()
                }
            }
        }

    }

    /**
     * 记录异常日志
     */
    fun recordCrashLog(t: Thread, e: Throwable) {
        // createNewFile may reset the file to empty when it is too large, so this log holds the
        // crashes written since the last reset.
        val file = createNewFile(getCrashLog()) ?: return
        val crashReport = formatCrash(t, e)
        // Append mode lets successive crashes accumulate in the same file.
        writeToFile(file, crashReport, true)
    }
    /**
     * 写入日志
     * @param file 文件
     * @param message 日志内容
     * @param append 是否追加
     */
    @Synchronized
    fun writeToFile(file: File?, message: String?, append: Boolean) {
        // Errors are printed rather than thrown, so a failed write does not raise a second
        // exception inside the crash handler path.
        var fw: FileWriter? = null
        var bw: BufferedWriter? = null
        try {
            if (!createFile(file)) {
                return
            }
            fw = FileWriter(file, append)
            bw = BufferedWriter(fw)
            bw.write(message)
            bw.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Closing the BufferedWriter also closes the FileWriter it wraps; fw is closed
                // separately for the case where bw was never assigned.
                bw?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            try {
                fw?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Walks the cause chain: for each throwable it appends the class name, ": message" when the
     * message is non-empty, then one tab-indented "at" line per stack frame. Before each further
     * cause it writes the "Caused by: " prefix, so the next class name lands on that line.
     * Example: an exception A wrapping B("disk"), each with two frames, gives A, two frame lines,
     * "Caused by: B: disk", two frame lines, every line led by headEnd.
     */
    private fun getThrowableDetails(thread: Thread?, t: Throwable?): String? {

        val sb = StringBuilder()
        val headEnd = "\u2551 "
        // The thread name shares the first line, and the trailing headEnd starts the line the
        // first class name is written on.
        sb.append(headEnd)
            .append("FATAL EXCEPTION: ")
            .append(thread?.name ?: "unknown")
            .append(System.lineSeparator())
            .append(headEnd)

        var tmpThrowable = t
        while (tmpThrowable != null) {
            sb.append(tmpThrowable.javaClass.name)
            if (!TextUtils.isEmpty(tmpThrowable.message)) {
                sb.append(": ")
                    .append(tmpThrowable.message)
                    .append(System.lineSeparator())
            } else {
                sb.append(System.lineSeparator())
            }
            val stackTraceElements = tmpThrowable.stackTrace
            for (element in stackTraceElements) {
                sb.append(headEnd)
                    .append("\tat ")
                    .append(element.toString())
                    .append(System.lineSeparator())
            }
            tmpThrowable = tmpThrowable.cause
            if (null != tmpThrowable) {
                sb.append(headEnd)
                    .append("Caused by: ")
            }
        }

        return sb.toString()
    }

    private fun formatCrash(t: Thread?, e: Throwable?): String {
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // threads; the time is local device time.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val time = format.format(Date())
        val stackTraceDetails = getThrowableDetails(t, e)
        //头部信息
        val headEnd = "\u2551 "
        val headTop = "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550Record By LogRecord\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"
        val headBottom = "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"
        val newLine = System.lineSeparator()//换行

        // Report order is top border, OS release, brand and model, crash time, then the stack
        // text, closed by the bottom border and a line separator.
        val title_line = headTop + newLine +                           //头部标题
                //手机信息
                headEnd + "DEVICE OS VERSION: " + Build.VERSION.RELEASE + newLine +
                headEnd + "DEVICE MODEL: " + Build.BRAND + " " + Build.MODEL + newLine

        val cTime = if (!TextUtils.isEmpty(time)) headEnd + "CRASH TIME: " + time + newLine else ""
        val cName = if (!TextUtils.isEmpty(stackTraceDetails)) headEnd + "CRASH STACK: " + newLine + stackTraceDetails else ""
        return title_line + cTime + cName + headBottom + newLine

    }

    /**
     * 创建文件
     * @param file 文件file
     */
    private fun createNewFile(file: File?): File? {
        if (file == null) return null
        if (file.exists()) {
            if (file.length() < LOG_MAX_SIZE) {
                return file
            }
            if (!file.delete()) {
                return file
            }
        }
        return try {
            if (!file.createNewFile()) null else file
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Returns true when the file exists or was just created; an IOException from createNewFile
     * reaches the catch in writeToFile.
     */
    private fun createFile(file: File?): Boolean {
        if (file == null) {
            return false
        }
        return if (!file.exists()) {
            file.createNewFile()
        } else
            true
    }

}
