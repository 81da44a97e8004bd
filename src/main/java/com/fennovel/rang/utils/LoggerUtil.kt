/*
 * Lazily created singleton that turns HTTP request and response details into framed text blocks
 * and appends them to a log file under the app's external cache directory. Call init first: it
 * finds or creates the directory, opens an appending writer (the file is recreated once it reaches
 * 10 MiB) and starts one consumer coroutine that prints and writes every message taken from a
 * channel. record and the recordApi overloads each launch a coroutine that sends one message. The
 * ResponseBody overload reads the body to a string. The string overload then formats it with the
 * companion helpers and formatApi. stopLogger closes the channel, cancels the scope and closes the
 * writer.
 */
package com.fennovel.rang.utils

import android.app.Application
import android.text.TextUtils
import com.alibaba.fastjson.util.IOUtils
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 程序日志记录工具类
 *
 * 日志用于接口返回内容的记录。
 *
 */
class LoggerUtil private constructor() {
    var mLoggerDir: File? = null
        private set
    var mLoggerFile: File? = null
        private set
    private var mBufferedWriter: BufferedWriter? = null
    private lateinit var mContext: Application
    /**
     * Rendezvous channel: each send suspends until the consumer receives, so messages queue as
     * suspended record coroutines, and their order follows whichever coroutine sends first.
     */
    private val mLoggerChannel = Channel<String>()

    /**
     * SupervisorJob keeps one failing child from cancelling the others, and the IO dispatcher
     * keeps file writes off the caller's thread.
     */
    private val mCoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    companion object {
        private const val LOGGER_LOG_DIR = "Log/"
        private const val LOGGER_FILE_NAME = "APIInterface.log"
        private const val YYYY_MM_DD = "yyyy-MM-dd"

        // Java callers see the getter as instance(), and getInstance() below offers the
        // conventional name as well.
        @get:JvmName("instance")
        val instance: LoggerUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LoggerUtil() }
        fun getInstance() = instance

        /**
         * 格式化JSON
         * @receiver JSON文本
         * @return String
         */
        fun String.jsonFormat(): String {
            // Only text whose first character is { or [ is parsed, and it is re-serialized with
            // 4-space indentation, so {"a":1} becomes three lines. Leading whitespace, other text
            // or malformed JSON comes back unchanged.
            return try {
                when {
                    this.startsWith("{") -> JSONObject(this).toString(4)
                    this.startsWith("[") -> JSONArray(this).toString(4)
                    else -> this
                }
            } catch (e: JSONException) {
                this
            }
        }

        /**
         * 格式化JSON日志输出
         * @receiver JSON文本
         * @return String
         */
        fun String.jsonFormatLog(): String {
            val log = StringBuilder()
            // Dropping trailing empty pieces keeps a final newline from adding an empty "║ " row.
            val lineArray = this.split(System.lineSeparator().toRegex()).dropLastWhile {
                it.isEmpty()
            }
            for (line in lineArray) {
                log.append("║ ").append(line).append(System.lineSeparator())
            }
            return log.toString()
        }

        /**
         * 格式化URL输出字符
         * @receiver 查询字符串
         * @return String
         */
        fun String.urlFormatLog(): String {
            val log = StringBuilder()
            // With "a=1&b=x=y", only the first = of each pair is spaced, giving "a = 1" and "b =
            // x=y", each on its own framed row.
            val queryArray = this.split("&".toRegex()).dropLastWhile {
                it.isEmpty()
            }
            for (line in queryArray) {
                log.append("║     ").append(line.replaceFirst("=".toRegex(), " = "))
                    .append(System.lineSeparator())
            }
            return log.toString()
        }
    }

    /**
     * 初始化相关数据
     */
    fun init(context: Application) {
        mContext = context
        val baseDir = context.externalCacheDir
        if (baseDir != null) {
            val dir = File(baseDir, LOGGER_LOG_DIR)
            // If the directory is missing and mkdir fails, mLoggerDir becomes null and no file,
            // writer or consumer is set up.
            mLoggerDir = if (!dir.exists() && !dir.mkdir()) {
                null
            } else {
                dir
            }
        }
        mLoggerDir?.let {
            mLoggerFile = createFile(File(it, LOGGER_FILE_NAME))
            // FileWriter in append mode keeps earlier entries and uses the platform default
            // charset.
            mBufferedWriter = mLoggerFile?.let { file -> BufferedWriter(FileWriter(file, true)) }
            // The consumer is started only here, once the directory and file are known.
            startLogger()
        }
    }

    /**
     *
     * 写入本地日志
     * @param message 需要写入的信息
     */
    private fun writeLogToFile(message: String) {
        // With no writer, writes do nothing. Flushing after each message keeps the file current,
        // and IOException is printed and swallowed.
        mBufferedWriter?.let {
            try {
                it.append(message)
                it.flush()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun createFile(file: File): File? {
        return try {
            if (file.exists()) {
                // The limit is 10 * 1024 * 1024 = 10,485,760 bytes. Smaller files are reused.
                // Larger ones are deleted and recreated empty, and if delete fails the oversized
                // file is still returned.
                if (file.length() < (10 * 1024 * 1024).toLong()) {
                    file
                } else {
                    if (file.delete()) {
                        if (file.createNewFile()) file else null
                    } else {
                        file
                    }
                }
            } else {
                if (file.createNewFile()) file else null
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun startLogger() {
        mCoroutineScope.launch {
            // The loop ends when stopLogger closes the channel, and each message is also echoed to
            // standard output.
            for (log in mLoggerChannel) {
                println(log)
                writeLogToFile(log)
            }
        }
    }

    /**
     * 记录日志
     * @param message 需要存储的日志
     */
    fun record(message: String) {
        // Launching per call keeps the caller from suspending on the rendezvous send.
        mCoroutineScope.launch {
            mLoggerChannel.send(message)
        }
    }

    /**
     * 记录日志
     * @param api 接口地址Url
     * @param code HTTP状态码
     * @param responseBody 返回结果
     */
    fun recordApi(api: HttpUrl?, code: Int?, responseBody: String?) {
        // A URL without a query passes a null body, which formatApi leaves out.
        val log = formatApi(api, api?.query?.let {
            it.urlFormatLog()
        }, code, responseBody ?: "")
        record(log)
    }

    /**
     * 记录日志
     * @param api 接口地址Url
     * @param requestBody 请求参数body
     * @param code HTTP状态码
     * @param responseBody 返回结果
     */
    @Throws(IOException::class)
    fun recordApi(api: HttpUrl?, requestBody: RequestBody?, code: Int?, responseBody: ResponseBody?) {
        var responseBodyString = ""
        if (responseBody != null) {
            val contentType: MediaType? = responseBody.contentType()
            // Uses the charset from Content-Type when present, otherwise UTF-8.
            val charset: Charset = contentType?.charset(IOUtils.UTF8) ?: IOUtils.UTF8
            val buffer = Buffer()
            // use closes the source after reading it fully, so the caller cannot read this body
            // again.
            responseBody.source().use {
                it.readAll(buffer)
                responseBodyString = buffer.clone().readString(charset)
            }
        }
        recordApi(api, requestBody, code, responseBodyString)
    }

    /**
     * 记录日志
     * @param api 接口地址Url
     * @param requestBody 请求参数body
     * @param code HTTP状态码
     * @param responseStr 返回结果
     */
    @Throws(IOException::class)
    fun recordApi(api: HttpUrl?, requestBody: RequestBody?, code: Int?, responseStr: String?) {
        var requestBodyString = ""
        if (requestBody != null) {
            val buffer = Buffer()
            // The request body is serialized into the buffer and decoded as UTF-8 whatever its
            // content type.
            requestBody.writeTo(buffer)
            requestBodyString = buffer.readString(IOUtils.UTF8)
        }
        // No body means the URL query is logged. A FormBody is split on & like a query. Any other
        // body is pretty-printed as JSON if possible and framed line by line.
        val formatRequestBody = when {
            requestBody == null -> api?.query?.let { it.urlFormatLog() } ?: ""
            requestBody is FormBody -> requestBodyString.let { it.urlFormatLog() }
            else -> requestBodyString.jsonFormat().jsonFormatLog()
        }

        val formatResponse = if (responseStr != null) {
            responseStr.jsonFormat().jsonFormatLog()
        } else ""

        val log = formatApi(api, formatRequestBody!!, code, formatResponse!!)
        record(log)
    }

    /**
     * 停止日志记录，关闭通道
     */
    fun stopLogger() {
        // Closing the channel ends the consumer's loop. cancelAndJoin then cancels the scope's job
        // and waits, so the writer is not closed mid-write, and coroutines launched in this scope
        // later do not run.
        runBlocking {
            mLoggerChannel.close()
            mCoroutineScope.coroutineContext[Job]?.cancelAndJoin()
        }
        try {
            mBufferedWriter?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        mBufferedWriter = null
    }

    /**
     * 格式化日志记录
     * @param url 接口地址Url
     * @param body 请求参数body
     * @param code HTTP状态码
     * @param response 返回结果
     */
    private fun formatApi(url: HttpUrl?, body: String?, code: Int?, response: String): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val time = dateFormat.format(Date())
        val log = StringBuilder()
        log.append("╔══════════════════════════════════Record By Logger")
            .append("══════════════════════════════════")
            .append(System.lineSeparator())

        // Without a URL, time, address and parameters are left out, and only the result block is
        // written.
        if (url != null) {
            val scheme: String? = url.scheme
            val host: String? = url.host
            val port: Int = url.port
            log.append("║ TIME: ").append(time).append(System.lineSeparator())
            log.append("║ URL: ").append(url).append(System.lineSeparator())
            if (!TextUtils.isEmpty(scheme))
                log.append("║ SCHEME: ").append(scheme).append(System.lineSeparator())
            if (!TextUtils.isEmpty(host))
                log.append("║ HOST: ").append(host).append(System.lineSeparator())
            // HttpUrl always reports a port, the scheme's default when none was given.
            log.append("║ PORT: ").append(port).append(System.lineSeparator())

            // body is expected to be pre-framed with "║" prefixes and line endings, as the
            // companion helpers produce.
            if (body != null && !TextUtils.isEmpty(body)) {
                log.append("║ PARAMETER: ").append(System.lineSeparator())
                log.append(body)
            }
        }

        log.append("║ RESULT: ").append(System.lineSeparator())
            .append("║ http code = ").append(code).append(System.lineSeparator())
        log.append(response)
        log.append("╚════════════════════════════════════════════")
            .append("═══════════════════════════════════════════")
            .append(System.lineSeparator())
        return log.toString()
    }

}
