/*
 * Adds Context helpers for checking a runtime permission and loading a bitmap from the app's
 * assets.
 */
package com.obdevex.aizo.ble.ext

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.ActivityCompat

/**
 * True only when the check returns PERMISSION_GRANTED; a denied permission gives false.
 */
fun Context.hasPremission(permission: String) =
    ActivityCompat.checkSelfPermission(
        this,
        permission
    ) == PackageManager.PERMISSION_GRANTED

/**
 * 获取 assets 文件夹下图片文件
 */
fun Context.getAssetsBitmap(assetsPath: String): Bitmap {
    // The path is relative to the assets folder, and a missing file makes open throw IOException.
    val stream = resources.assets.open(assetsPath)
    val bitmap = BitmapFactory.decodeStream(stream)
    stream.close()
    return bitmap
}
