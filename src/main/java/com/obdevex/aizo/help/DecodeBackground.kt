/*
 * Decodes the file at localBgPath into a Bitmap, yielding null if undecodable.
 */
package com.obdevex.aizo.help

import android.graphics.Bitmap
import android.graphics.BitmapFactory

internal suspend fun decodeBackground(localBgPath: String): Bitmap? = BitmapFactory.decodeFile(localBgPath)
