/*
 * Writes the bitmap as a PNG to pngPath, returning whether savePngFile succeeded.
 */
package com.obdevex.aizo.help

import android.graphics.Bitmap

import com.obdevex.aizo.ext.savePngFile

import java.io.File

internal suspend fun saveBitmapPng(temp: Bitmap, pngPath: String): Boolean = temp.savePngFile(File(pngPath))
