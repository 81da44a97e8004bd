/*
 * Bitmap helpers for resizing, compositing, rounding, saving to files and packing pixels into
 * RGB565 bytes. addBgColor, coverBitmap, cropRound and radius each draw onto a newly created
 * bitmap and leave the receiver as it was, so the caller holds both and may free the old one with
 * checkRecycle.
 */
package com.obdevex.aizo.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Scale factors are target size over source size, e.g. 200x100 to 100x100 gives 0.5 by 1.0, and
 * filtering is on.
 */
fun Bitmap.zoomTo(toWidth: Int, toHeight: Int): Bitmap {
    val scaleWidth = toWidth * 1f / width
    val scaleHeight = toHeight * 1f / height
    val m = Matrix()
    m.postScale(scaleWidth, scaleHeight)
    return Bitmap.createBitmap(this, 0, 0, width, height, m, true)
}


/**
 * 创建一个大小跟当前图片一样的Bitmap，然后在Bitmap上绘制背景色，在合并图片即可
 *
 * @param color 颜色
 * @return Bitmap
 */
fun Bitmap.addBgColor(color: Int): Bitmap {
    val paint = Paint()
    paint.color = color
    // The new bitmap matches this bitmap's size and config, and the color fills it first so it
    // shows through wherever the image drawn after it is transparent.
    val bitmap = Bitmap.createBitmap(width, height, config)
    val canvas = Canvas(bitmap)
    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    canvas.drawBitmap(this, Rect(0, 0, width, height), Rect(0, 0, bitmap.width, bitmap.height), null)
    return bitmap
}


fun Bitmap.checkRecycle() {
    if (!isRecycled) recycle()
}

/**
 * Draws this bitmap, then newBitmap stretched to the same size on top, so newBitmap hides it
 * wherever newBitmap is opaque.
 */
fun Bitmap.coverBitmap(newBitmap: Bitmap): Bitmap {
    val paint = Paint()
    val bitmap = Bitmap.createBitmap(width, height, config)
    val canvas = Canvas(bitmap)
    canvas.drawBitmap(this, Rect(0, 0, width, height), Rect(0, 0, bitmap.width, bitmap.height), paint)
    canvas.drawBitmap(newBitmap, Rect(0, 0, newBitmap.width, newBitmap.height), Rect(0, 0, bitmap.width, bitmap.height), paint)
    return bitmap
}

fun Bitmap.savePngFile(file: File): Boolean {
    // Returns false instead of throwing when the file cannot be opened or the write fails.
    return try {
        FileOutputStream(file).use { out ->
            val bos = BufferedOutputStream(out)
            compress(Bitmap.CompressFormat.PNG, 100, bos)
            bos.flush()
            bos.close()
        }
        true
    } catch (e: Throwable) {
        false
    }
}

/**
 * Same flow as savePngFile but encodes JPEG at quality 100, which keeps no alpha channel.
 */
fun Bitmap.saveJpegFile(file: File): Boolean {
    return try {
        FileOutputStream(file).use { out ->
            val bos = BufferedOutputStream(out)
            compress(Bitmap.CompressFormat.JPEG, 100, bos)
            bos.flush()
            bos.close()
        }
        true
    } catch (e: Throwable) {
        false
    }
}

fun Bitmap.rgb565(): ByteArray {
    val w = this.width
    val h = this.height
    val size = w * h
    val result = ByteArray(2 * size)
    val origin = IntArray(size)
    this.getPixels(origin, 0, w, 0, 0, w, h)
    for (i in 0 until size) {
        val color = origin[i]
        // Pack ARGB8888 into RGB565, two bytes big endian per pixel
        val value = color and 0xF8 shr 3 or (color and 0xFC00 shr 5) or (color and 0xF80000 shr 8)
        // Worked case: opaque red 0xFFFF0000 gives 0xF800 and pure blue 0xFF0000FF gives 0x001F,
        // since the masks drop the alpha bits.
        val hexStr = value.toByteBig(2)
        // Pixel i fills result bytes 2i and 2i+1, row by row in the order getPixels filled origin.
        val cpy = i * 2
        result[cpy] = hexStr[0]
        result[cpy + 1] = hexStr[1]
    }
    return result
}

fun Bitmap.cropRound(bgColor: Int = Color.TRANSPARENT): Bitmap {
    // Output is a width-by-width square; the opaque white round rect with a radius equal to the
    // width acts as a round mask, and SRC_IN then draws source pixels scaled by the alpha already
    // painted on the canvas.
    val output = Bitmap.createBitmap(width, width, config)
    val canvas = Canvas(output)

    val paint = Paint()
    val rect = Rect(0, 0, width, width)
    val rectF = RectF(0f, 0f, width.toFloat(), width.toFloat())
    val roundPx = width.toFloat()

    paint.isAntiAlias = true
    paint.isDither = true
    canvas.drawColor(bgColor)
    paint.color = -0x1
    canvas.drawRoundRect(rectF, roundPx, roundPx, paint)

    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, rect, rect, paint)

    return output
}

/**
 * Same masking as cropRound but keeps the full width and height and uses the given corner radius,
 * e.g. radius 0 leaves a plain rectangle.
 */
fun Bitmap.radius(radius: Int): Bitmap {
    val output = Bitmap.createBitmap(width, height, config)
    val canvas = Canvas(output)

    val paint = Paint()
    paint.isDither = true
    val rect = Rect(0, 0, width, height)
    val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
    val roundPx = radius.toFloat()

    paint.isAntiAlias = true
    canvas.drawColor(Color.TRANSPARENT)
    paint.color = -0x1
    canvas.drawRoundRect(rectF, roundPx, roundPx, paint)

    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, rect, rect, paint)

    return output
}
