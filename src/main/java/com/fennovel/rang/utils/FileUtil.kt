/*
 * Builds app-specific external storage locations for update packages, firmware and videos, shares
 * files through the app's FileProvider authority, and reads the display name or the full bytes
 * behind a content URI via ContentResolver. The directory getters make their folder with a single
 * mkdir and return it whether or not that succeeded. The file getters only join a name onto those
 * folders and do not create the file.
 */
package com.fennovel.rang.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream

object FileUtil {
    const val DIRECTORY_VIDEO = "Video"

    /**
     * 获取FileProvider的URI
     */
    fun getUriForFile(context: Context, file: File): Uri {
        // FileProvider throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        return FileProvider.getUriForFile(context, "com.fennovel.rang.fileProvider", file)
    }

    /**
     * 获取软件更新存储目录
     */
    fun getUpdateDir(context: Context): File {
        // Resolves to the update subfolder of the app's external Downloads directory.
        val dir = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update" + File.separator)
        if (!dir.exists()) {
            dir.mkdir()
        }
        return dir
    }

    /**
     * 获取软件更新File
     */
    fun getUpdateFile(context: Context, name: String): File {
        return File(getUpdateDir(context), name)
    }


    /**
     * 获取视频存储目录
     */
    fun getVideoDir(context: Context): File {
        // Joining the separator resolves to the Video directory itself, so this returns that
        // folder rather than a subfolder.
        val dir = File(context.getExternalFilesDir(DIRECTORY_VIDEO), File.separator)
        if (!dir.exists()) {
            dir.mkdir()
        }
        return dir
    }
    /**
     * 获取固件存储目录
     */
    fun getFirmwareDir(context: Context): File {
        val dir = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "OTA" + File.separator)
        if (!dir.exists()) {
            dir.mkdir()
        }
        return dir
    }
    /**
     * 获取固件存储File
     */
    fun getFirmwareFile(context: Context, name: String): File {
        return File(getFirmwareDir(context), name)
    }


    /**
     * 从URI获取文件名
     */
    fun queryFileNameByUri(context: Context, uri: Uri?): String {
        val projection = arrayOf(OpenableColumns.DISPLAY_NAME)
        val resolver = context.contentResolver
        // Only DISPLAY_NAME is requested and only the first row is read; a null cursor or an empty
        // result gives an empty string.
        val cursor = resolver.query(uri!!, projection, null, null, null)
        if (cursor != null && cursor.moveToFirst()) {
            val fileName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
            cursor.close()
            return fileName
        }
        cursor?.close()
        return ""
    }

    /**
     * 通过URI获取文件字节数据
     */
    fun uriToByteArray(context: Context, uri: Uri?): ByteArray? {
        var baos: ByteArrayOutputStream? = null
        var s: ByteArray? = null
        var fis: InputStream? = null
        return try {
            baos = ByteArrayOutputStream()
            fis = context.contentResolver.openInputStream(uri!!)
            if (null != fis) {
                val buffer = ByteArray(1024)
                var len: Int
                // read returns -1 at end of stream; also assigns len inside the condition because
                // a Kotlin assignment is not an expression.
                while (-1 != fis.read(buffer).also { len = it }) {
                    baos.write(buffer, 0, len)
                }
                s = baos.toByteArray()
            }
            s
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            try {
                baos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

}
