/*
 * Groups device-side helpers: aspect-ratio scaling that fits an image into a maximum box, asset
 * folder listing through AizoProvider's context, and mappings of the phone maker, the language and
 * the time zone to small integer codes. The scaling helpers get their ratios from the divApp
 * extension.
 */
package com.obdevex.aizo.util

import android.os.Build
import com.obdevex.aizo.base.AizoProvider
import com.obdevex.aizo.ext.divApp
import java.util.Locale
import java.util.TimeZone

object AizoUtil {


    /**
     * 获取图片的缩放比例，宽度的
     */
    fun getWidthScale(width: Int, height: Int) = width divApp height * 1.0

    fun getHeight(width: Int, widthScale: Double): Int {
        return (width divApp widthScale).toInt()
    }

    /**
     * 等比例缩放到最大尺寸的宽高
     * @param maxWidthSize 要显示的最大宽度
     * @param maxHeight 要显示的最大高度
     * @param widthScale 图片的宽度
     * @param heightScale 图片的高度
     */
    fun getScaleMaxPiex(maxWidthSize: Int, maxHeight: Int, widthScale: Int, heightScale: Int): IntArray {
        val scaleOriginal = getWidthScale(widthScale, heightScale)
        val scaleNow = getWidthScale(maxWidthSize, maxHeight)
        var widthSize = maxWidthSize
        var heightSize = maxHeight
        // When the two ratios match, the box comes back unchanged. Otherwise an image wider than
        // it is tall keeps maxWidthSize and derives its height from its own sides, while a square
        // or taller image keeps maxHeight and derives its width.
        if (scaleOriginal == scaleNow) return intArrayOf(maxWidthSize, maxHeight)
        if (widthScale > heightScale) {
            heightSize = ((heightScale divApp widthScale.toDouble()) * maxWidthSize).toInt()
        } else {
            widthSize = ((widthScale divApp heightScale.toDouble()) * maxHeight).toInt()
        }
        return intArrayOf(widthSize, heightSize)
    }

    /**
     * 获取assets下该目录中的文件名列表
     */
    fun getAssetsFolder(path: String): MutableList<String> {
        // AssetManager.list may return null; both asset helpers treat that as empty, so a missing
        // folder gives an empty list or false.
        return AizoProvider.context.assets.list(path)?.toMutableList() ?: ArrayList()
    }

    /**
     * 获取当前文件夹下面有没有值
     */
    fun hasAssetsFolder(path: String): Boolean {
        return AizoProvider.context.assets.list(path)?.isNotEmpty() ?: false
    }

    /**
     * 获取系统类型
     * 0为其他
     * 1为华为
     * 2为小米
     * 3为oppo
     * 4为vivo
     * @return Int
     */
    fun getRom(): Int {
        // Any manufacturer not listed maps to 0.
        return when (Build.MANUFACTURER.lowercase(Locale.getDefault())) {
            "huawei" -> 1
            "xiaomi" -> 2
            "oppo" -> 3
            "vivo" -> 4
            else -> 0
        }
    }

    /**
     * 0为中文
     * 1为英文
     * 2为俄语
     */
    fun getLanguage(): Int {
        val language = Locale.getDefault().language.uppercase(Locale.getDefault())
        // Compares the upper-cased language code, so Chinese maps to 0, Russian maps to 2 and
        // every other language maps to 1.
        return when (language) {
            "ZH", "HK", "TW" -> 0
            "RU" -> 2
            else -> 1
        }
    }

    /**
     * 获取时区
     */
    fun getTimeZone(): Int {
        val zone = TimeZone.getDefault()
        // getOffset at the current instant includes any daylight-saving shift; the integer
        // division truncates, so +5:30 (19800000 ms) gives 5 and -3:30 gives -3.
        val millis = zone.getOffset(System.currentTimeMillis())
        return (millis / 3600000)
    }
}
