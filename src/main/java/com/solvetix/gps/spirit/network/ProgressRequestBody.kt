/*
 * Streams a file as an OkHttp request body in 2048-byte chunks, reporting the cumulative
 * percentage written to the listener after each chunk.
 */
package com.solvetix.gps.spirit.network

import java.io.File

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink
import okio.source

class ProgressRequestBody constructor(
        private val file: File,
        private val contentType: String,
        private val progressListener: ProgressListener): RequestBody() {

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048L
    }

    override fun contentType(): MediaType? {
        return contentType.toMediaTypeOrNull()
    }

    override fun contentLength(): Long {
        return file.length()
    }

    override fun writeTo(sink: BufferedSink) {
        val source = file.source()
        source.use {
            var read: Long
            var sendLength = 0L
            while (true) {
                // Reads up to 2048 bytes straight into the sink's buffer; -1 marks end of file.
                read = source.read(sink.buffer(), DEFAULT_BUFFER_SIZE)
                if (-1L == read) {
                    return
                }
                sendLength += read
                // Flushing each chunk pushes it on from the buffer before its progress is
                // reported.
                sink.flush()
                // Percentage of the file written so far
                val progress = (sendLength * 1.0f / file.length() * 100).toInt()
                progressListener.onProgress(progress)
            }
        }
    }

    interface ProgressListener {
        fun onProgress(percent: Int)
    }

}
