/*
 * Reads a whole asset file, found through AizoProvider.context, into a byte array, and returns
 * null when the file cannot be opened.
 */
package com.obdevex.aizo.sdk

import android.content.res.AssetManager
import com.obdevex.aizo.base.AizoProvider
import com.obdevex.aizo.ble.ext.alog
import java.io.IOException
import java.io.InputStream

object AssetsUtil {

    @Throws(IOException::class)
    fun readFileFromAssets(groupPath: String?, filename: String): ByteArray? {
        val assets: AssetManager = AizoProvider.context.assets
        var inputStream: InputStream? = null
        kotlin.runCatching {
            // A non-null groupPath is joined with a slash, so "dial" and "a.bin" open
            // "dial/a.bin"; null opens filename as given.
            inputStream = groupPath?.run {
                assets.open("$groupPath/$filename")
            } ?: assets.open(filename)
        }.onFailure {
            alog(it)
            inputStream?.close()
            // runCatching and onFailure are inline, so this return exits readFileFromAssets
            // itself.
            return null
        }
        var buffer: ByteArray? = null
        kotlin.runCatching {
            buffer = ByteArray(inputStream!!.available())
            inputStream!!.read(buffer)
        }.onFailure {
            alog(it)
            inputStream?.close()
            return buffer
        }
        // closing after a successful read is not guarded, errors propagate to the caller
        inputStream?.close()
        return buffer
    }


}
