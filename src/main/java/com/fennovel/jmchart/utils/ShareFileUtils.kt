/*
 * Shares app files through the system chooser and keeps an appended text log. The files sit in an
 * aizo folder under the external app files path: either the newest file in its log directory or
 * the single blelog file. They are passed out via FileProvider with the authority
 * com.fennovel.rang.fileProvider, which has to match a provider declared for the app. shareImage
 * first writes a bitmap as PNG into the Share directory, and writeFileFromString appends to the
 * file that shareBleLogFile sends.
 */
package com.fennovel.jmchart.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMFileIOUtils
import com.fennovel.smartframe.utils.JMFileUtils
import com.fennovel.smartframe.utils.JMIntentUtils
import com.fennovel.smartframe.utils.JMLogUtils
import com.fennovel.smartframe.utils.JMPathUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ShareFileUtils {

    private fun getAizoPath() : String{
        return JMPathUtils.getExternalAppFilesPath() + File.separator + "aizo" + File.separator + "log"
    }

    /**
     * Returns without sharing when the directory lists no files or none at all.
     */
    fun shareAizoFile() {
        val files = JMFileUtils.listFilesInDir(getAizoPath())
        if (files == null || files.isEmpty()) {
            return
        }
        // share the most recently modified log file
        val resultFile = if (files.iterator().hasNext()) {
            val iterator = files.iterator()
            var fileTime = 0L
            var result = iterator.next()
            // A single file is taken without reading its time. Otherwise only a strictly newer
            // time replaces the pick, so on a tie the earlier file in iteration order wins.
            if(iterator.hasNext()){
                fileTime = JMFileUtils.getFileLastModified(result)
                while (iterator.hasNext()){
                    val fileNext = iterator.next()
                    val itemFileTime = JMFileUtils.getFileLastModified(fileNext)
                    if(fileTime < itemFileTime){
                        result = fileNext
                        fileTime = itemFileTime
                    }
                }
            }
            result
        } else {
            null
        } ?: return
        JMActivityUtils.startActivity(
            Intent.createChooser(
                JMIntentUtils.getShareFileIntent(
                    "aizo",
                    FileProvider.getUriForFile(
                        JMActivityUtils.getTopActivity()!!,
                        "com.fennovel.rang.fileProvider",
                        resultFile
                    )
                ), "aizo"
            )
        )
    }

    const val DIRECTORY_SHARE: String = "Share"
    /**
     * Get share image dir
     */
    fun getRecordShapeImageDir(context: Context): File {
        val externalFilesDir = context.getExternalFilesDir(DIRECTORY_SHARE)
        // Names the same path as externalFilesDir; mkdir creates only this last level.
        val dirFolder = File(externalFilesDir, File.separator)
        if (!dirFolder.exists()) {
            dirFolder.mkdir()
        }
        return dirFolder
    }

    fun shareImage(activity: Context, bitmap: Bitmap) {
        // Names have one-second resolution, so two shares in the same second write the same file,
        // and the later one overwrites it.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
        val fileName = "${dateFormat}.png"
        val file = File(getRecordShapeImageDir(activity), fileName)
        try {
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }
        } catch (e: IOException) {
            // A write failure ends the call without opening the chooser.
            return
        }
        JMActivityUtils.startActivity(
            Intent.createChooser(
                JMIntentUtils.getShareImageIntent(
                    "image",
                    FileProvider.getUriForFile(
                        activity,
                        "com.fennovel.rang.fileProvider",
                        file
                    )
                ), "image"
            )
        )
    }

    fun shareBleLogFile() {
        val file = File(getBleLogPath())
        // Does nothing while the log file does not exist.
        if(!JMFileUtils.isFileExists(file)){
            return
        }
        JMActivityUtils.startActivity(
            Intent.createChooser(
                JMIntentUtils.getShareFileIntent(
                    "aizo",
                    FileProvider.getUriForFile(
                        JMActivityUtils.getTopActivity()!!,
                        "com.fennovel.rang.fileProvider",
                        file
                    )
                ), "aizo"
            )
        )
    }

    private fun getBleLogPath() : String{
        return JMPathUtils.getExternalAppFilesPath() + File.separator + "aizo" + File.separator + "blelog" + File.separator +"eiotBle.txt"
    }

    /**
     * Also echoes text to the error log. Each entry is written as a newline, a timestamp, a
     * newline, then text with no trailing newline, so the next entry's leading newline ends it and
     * the timestamp line separates entries.
     */
    fun writeFileFromString(text: String){
        JMLogUtils.e(text)
        JMFileIOUtils.writeFileFromString(getBleLogPath(), "\n", true)
        JMFileIOUtils.writeFileFromString(getBleLogPath(), JMCalendarUtil.formatYearMonthDayHourMinuteSecond(System.currentTimeMillis()), true)
        JMFileIOUtils.writeFileFromString(getBleLogPath(), "\n", true)
        JMFileIOUtils.writeFileFromString(getBleLogPath(), text, true)
    }

    /**
     * Declared inside the object, so callers need ShareFileUtils in scope or this member imported.
     * Text starting with { or [ is reparsed and re-emitted with 4-space indents. Leading
     * whitespace, any other text or a parse failure returns the string unchanged.
     */
    fun String.jsonFormat(): String {
        val jsonStr = this
        val message: String = try {
            if (jsonStr.startsWith("{")) {
                val jsonObject = JSONObject(jsonStr)
                val jsonObjString = jsonObject.toString(4)
                jsonObjString
            } else if (jsonStr.startsWith("[")) {
                val jsonArray = JSONArray(jsonStr)
                val jsonArrayStr = jsonArray.toString(4)
                jsonArrayStr
            } else {
                jsonStr
            }
        } catch (e: JSONException) {
            jsonStr
        }
        return message
    }

}
