package com.obdevex.aizo.ble.base

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import java.io.File

/**
 * Keeps the application context for the BLE classes and sets the BleConfig paths; the system
 * creates it at app start, before Application.onCreate. Every data method is a no-op.
 */
class BleProvider : ContentProvider() {

    companion object {
        private var appContext: Context? = null

        /** Throws before the provider has been created. */
        val context: Context get() = appContext!!
    }

    override fun onCreate(): Boolean {
        appContext = getContext()?.applicationContext
        appContext?.let {
            BleConfig.appFilePath = it.filesDir.absolutePath
            BleConfig.sdFilePath = it.getExternalFilesDir(null)?.absolutePath ?: BleConfig.appFilePath
            BleConfig.logcatPath = BleConfig.sdFilePath + File.separator + "logcat"
        }
        return false
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
