package com.obdevex.aizo.help

import android.graphics.Bitmap

import com.obdevex.aizo.ext.radius
import com.obdevex.aizo.ext.zoomTo

/**
 * Corner radius example: width 240 gives 40 (240 × 0.17 = 40.8, truncated).
 */
internal suspend fun prepareBackgroundBitmap(bit: Bitmap, width: Int, height: Int, isBg: Boolean): Bitmap {
    // A bitmap already at the exact target size is used as is.
    val temp = if (bit.width == width && bit.height == height) {
        bit
    } else {
        bit.zoomTo(width, height)
    }
    // Non-background images get rounded corners scaled to the target width
    return if (isBg) temp else temp.radius((width * 0.17).toInt())
}
