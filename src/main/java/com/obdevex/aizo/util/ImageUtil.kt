/*
 * Detects an image format from its leading bytes: the File overload opens a stream, the stream
 * overload reads up to 12 bytes, and the byte overload matches hex signatures, returning an
 * ImageType constant or TYPE_UNKNOW.
 */
package com.obdevex.aizo.util

import com.obdevex.aizo.bean.ImageType
import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ext.toHex
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale

object ImageUtil {

    fun getImageType(file: File): Int {
        var stream: InputStream? = null
        // A missing or unreadable file raises an IOException, which is logged and falls through to
        // TYPE_UNKNOW.
        try {
            stream = FileInputStream(file)
            return getImageType(stream)
        } catch (e: IOException) {
            e.alog()
        } finally {
            // close errors are only logged, the result is kept
            try {
                stream?.close()
            } catch (e: IOException) {
                e.alog()
            }
        }

        return ImageType.TYPE_UNKNOW
    }

    private fun getImageType(`is`: InputStream?): Int {
        if (`is` == null) {
            return ImageType.TYPE_UNKNOW
        }
        try {
            val bs = ByteArray(12)
            // read may fill fewer than 12 bytes, leaving the rest zero; only an empty stream
            // returns -1 and yields TYPE_UNKNOW.
            if (`is`.read(bs) != -1)
                return getImageType(bs)
        } catch (e: IOException) {
            e.alog()
        }

        return ImageType.TYPE_UNKNOW
    }

    private fun getImageType(bs: ByteArray): Int {
        // Signatures must match at the start of these 12 bytes; checks run in order, so the first hit
        // wins.
        val str = bs.toHex(false).uppercase(Locale.getDefault())
        if (str.startsWith("FFD8FF"))
            return ImageType.TYPE_JPG
        else if (str.startsWith("89504E47"))
            return ImageType.TYPE_PNG
        else if (str.startsWith("47494638"))
            return ImageType.TYPE_GIF
        else if (str.startsWith("49492A00") || str.startsWith("4D4D002A"))
            return ImageType.TYPE_TIFF
        else if (str.startsWith("424D"))
            return ImageType.TYPE_BMP
        else if (str.startsWith("52494646") && str.endsWith("57454250"))
            return ImageType.TYPE_WEBP
        else if (str.startsWith("00000100") || str.startsWith("00000200"))
            return ImageType.TYPE_ICO

        return ImageType.TYPE_UNKNOW
    }

}
