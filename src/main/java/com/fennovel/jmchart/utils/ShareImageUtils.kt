/*
 * Composes share images by stacking bitmaps on a new ARGB_8888 canvas, and saves a bitmap to the
 * media store as JPEG. combineBitmaps fills its canvas with R.color.color_FFFFFF, sizes it to the
 * widest input and scales the first bitmap through scaleBitmap. The month and week variants size
 * the canvas from bitmap2 plus a 12dp left inset and leave undrawn areas transparent.
 * saveBitmapToGallery names its entry with bitMapFileName.
 */
package com.fennovel.jmchart.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.fennovel.jmchart.R
import com.fennovel.smartframe.utils.JMSizeUtils
import com.fennovel.smartframe.utils.JMToastUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ShareImageUtils {
    /**
     * 拼合bitmaps
     */
    fun combineBitmaps(context: FragmentActivity, resId: Int, bitmap1: Bitmap, bitmap2: Bitmap, bitmap3: Bitmap): Bitmap {
        // The canvas height counts only the three bitmaps, not the header; a narrower scaled
        // bitmap1 leaves the fill colour visible to its right.
        val maxWidth = Math.max(bitmap1.width, Math.max(bitmap2.width, bitmap3.width))
        val scaledBitmap1 = scaleBitmap(bitmap1, maxWidth)
        val result = Bitmap.createBitmap(maxWidth,
            scaledBitmap1.height + bitmap2.height + bitmap3.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
        // A resId of 0 skips the header. The header is stretched to maxWidth at its own height and
        // drawn first, so scaledBitmap1 at the same origin paints over it.
        if (resId != 0) {
            val headerBitmap = BitmapFactory.decodeResource(context.resources, resId)
            canvas.drawBitmap(
                Bitmap.createScaledBitmap(
                    headerBitmap,
                    maxWidth, headerBitmap.height,
                    false
                ), 0F, 0F,
                null
            )
        }
        canvas.drawBitmap(scaledBitmap1, 0F, 0F, null)
        var height = 0
        height += scaledBitmap1.height
        canvas.drawBitmap(bitmap2, 0F, height.toFloat(), null)
        height += bitmap2.height
        // Right-aligned with a 12dp margin: if maxWidth is 1080, bitmap3 is 300 wide and
        // dp2px(12f) is 36, then x = 744.
        canvas.drawBitmap(bitmap3, (maxWidth - bitmap3.width - JMSizeUtils.dp2px(12F)).toFloat(), height.toFloat(), null)
        return result
    }

    /**
     * 分享组合月bitmaps
     */
    fun combineShareMonthBitmaps(
        bitmap1: Bitmap,
        bitmap2: Bitmap,
        bitmap3: Bitmap,
        bitmap4: Bitmap
    ): Bitmap {
        // The height adds four 12dp gaps: one after each of bitmap1, bitmap2 and bitmap3, plus one
        // below bitmap4. The width has no right margin, and anything wider than bitmap2 plus the
        // inset is clipped.
        val result = Bitmap.createBitmap(bitmap2.width + JMSizeUtils.dp2px(12f),
            bitmap1.height + bitmap2.height + bitmap3.height + bitmap4.height + JMSizeUtils.dp2px(
                12f
            ) + JMSizeUtils.dp2px(12f) + JMSizeUtils.dp2px(12f) + JMSizeUtils.dp2px(12f), Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(result)

        var height = 0

        // Only bitmap1 sits at x = 0; the others are inset 12dp.
        canvas.drawBitmap(bitmap1, 0F, 0F, null)
        height += bitmap1.height
        height += JMSizeUtils.dp2px(12f)

        canvas.drawBitmap(
            bitmap2,
            1F * JMSizeUtils.dp2px(12f),
            height.toFloat(),
            null
        )

        height += bitmap2.height
        height += JMSizeUtils.dp2px(12f)

        canvas.drawBitmap(
            bitmap3,
            1F * JMSizeUtils.dp2px(12f),
            height.toFloat(),
            null
        )
        height += bitmap3.height
        height += JMSizeUtils.dp2px(12f)

        canvas.drawBitmap(
            bitmap4,
            1F * JMSizeUtils.dp2px(12f),
            height.toFloat(),
            null
        )

        return result
    }

    fun combineShareWeekBitmaps(
        bitmap1: Bitmap,
        bitmap2: Bitmap
    ): Bitmap {
        // Same layout as the month variant but for two bitmaps, with no vertical gaps or bottom
        // padding.
        val result = Bitmap.createBitmap(bitmap2.width + JMSizeUtils.dp2px(12f),
            bitmap1.height + bitmap2.height, Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(result)

        var height = 0

        canvas.drawBitmap(bitmap1, 0F, 0F, null)
        height += bitmap1.height

        canvas.drawBitmap(
            bitmap2,
            1F * JMSizeUtils.dp2px(12f),
            height.toFloat(),
            null
        )

        return result
    }

    /**
     * Scale bitmap
     *
     * @param bitmap
     * @param newWidth 指定的新宽度
     * @return Bitmap
     */
    private fun scaleBitmap(bitmap: Bitmap, newWidth: Int): Bitmap {
        // Only a landscape bitmap is set to newWidth; square or portrait ones take newWidth times
        // their ratio. Example with newWidth 1080: 800x400 becomes 1080x540, 500x1000 becomes
        // 540x1080, and 1000x1000 becomes 1080x1080.
        val ratio = bitmap.width.toFloat() / bitmap.height
        val targetWidth = if (ratio > 1) {
            // 宽>高
            newWidth
        } else {
            (newWidth * ratio).toInt()
        }
        val targetHeight = (targetWidth / ratio).toInt()
        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false)
    }

    /**
     * 存储bitmap到系统的图库
     *
     * @param context   上下文
     * @param imageBipmap   直接的bitmap
     * @param imageName 图片的标题
     */
    fun saveBitmapToGallery(context: Context, imageBipmap: Bitmap,imageName:String) {
       // Inserts into MediaStore.Images.Media.EXTERNAL_CONTENT_URI with a JPEG MIME type and
       // writes at quality 100. A null insert result shows the failure toast and writes nothing.
       val contentResolver = context.contentResolver
       val values = ContentValues().apply {
           put(
               MediaStore.Images.Media.DISPLAY_NAME,
               bitMapFileName(imageName)
           )
           put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
       }
       val uri =
           contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
       if (uri ==null){
           JMToastUtils.showShort(R.string.save_lose)
           return
       }
       // The success toast only shows when the image was written. Otherwise, or on an exception,
       // the row is removed and a failure message is shown.
       try {
           val saved = contentResolver.openOutputStream(uri)?.use {
               imageBipmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
           } ?: false
           if (saved) {
               JMToastUtils.showShort(R.string.save_succeed)
           } else {
               contentResolver.delete(uri, null, null)
               JMToastUtils.showShort(R.string.save_lose)
           }
       }catch (e:java.lang.Exception){
           contentResolver.delete(uri, null, null)
           JMToastUtils.showShort(R.string.save_lose)
       }
    }

    fun bitMapFileName(name: String):String{
        // Gives names such as IMG_<yyyy-MM-dd HH:mm:ss>_name.jpg, formatted with Locale.CHINA in
        // the default time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
        return "IMG_${dateFormat}_$name.jpg"
    }
}
