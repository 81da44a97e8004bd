/*
 * Joins byte arrays and loads asset files into memory through AizoProvider's context, logging any
 * failure with alog.
 */
package com.obdevex.aizo.util

import com.obdevex.aizo.base.AizoProvider
import com.obdevex.aizo.ble.ext.alog
import java.io.InputStream

object ByteUtil {

    /**
     * 将多个byte数组合并
     */
    fun concatAll(first: ByteArray, vararg rest: ByteArray): ByteArray {
        var totalLength = first.size
        for (array in rest) {
            totalLength += array.size
        }
        // copyOf pads first with zeros to the full length, and each rest array is then copied in
        // at the running offset; arrays of sizes 2 and 3 give 5 bytes.
        val bytes = first.copyOf(totalLength) // resize the first array and copy the others in its place
        var currentLength = first.size //Current index in the result array
        for (array in rest) {
            System.arraycopy(array, 0, bytes, currentLength, array.size)
            currentLength += array.size
        }
        return bytes
    }



    fun readFileFromAssets(groupPath: String?, filename: String): ByteArray? {
        var bytes: ByteArray? = null
        var inputStream: InputStream? = null
        val open = AizoProvider.context.assets
        try {
            // A null groupPath opens filename at the asset root; otherwise the two are joined with
            // a slash.
            inputStream = if (groupPath == null) {
                open.open(filename)
            } else {
                open.open("$groupPath/$filename")
            }
            // The buffer is sized from available() and filled by a single read call. If opening
            // fails, null is returned; if reading fails, the allocated array is still returned.
            // The stream is closed in every case.
            bytes = ByteArray(inputStream.available())
            inputStream.read(bytes)
        } catch (e: Throwable) {
            e.alog()
        } finally {
            inputStream?.close()
        }
        return bytes
    }
}
