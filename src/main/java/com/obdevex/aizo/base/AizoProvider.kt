/*
 * A ContentProvider used for its startup hook. onCreate stores the context in a companion field
 * that other code reads through context. It then fills AizoConfig's directory paths and creates
 * the WatchManager instance. The insert, query, update, delete and getType methods return null or
 * zero.
 */
package com.obdevex.aizo.base

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

import com.obdevex.aizo.sdk.WatchManager

import java.io.File

internal class AizoProvider:ContentProvider() {

    companion object {
        /**
         * Stays null until onCreate runs.
         */
        private var productContext: Context? = null

        // Throws NullPointerException if read before onCreate has stored the context.
        public val context: Context get() = productContext!!
    }

    public override fun onCreate(): Boolean {
        productContext = getContext()
        init()
        return false
    }


    public override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    public override fun query(
         uri: Uri, projection: Array<String?>?, selection: String?, selectionArgs: Array<String?>?, sortOrder: String?
    ): Cursor? {
        return null
    }

    public override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String?>?): Int {
        return 0
    }

    public override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String?>?): Int {
        return 0
    }

    public override fun getType(uri: Uri): String? {
        return null
    }

    private fun init() {
        // If getContext() returns null, nothing is assigned and every path keeps its empty
        // default.
        getContext()?.also { context->
            AizoConfig.appFilePath = context.filesDir.absolutePath
            AizoConfig.sdFilePath = context.getExternalFilesDir(null)?.absolutePath + File.separator + "aizo"
            AizoConfig.sdCacheFilePath = context.externalCacheDir?.absolutePath + File.separator + "aizo"
            // Built from sdFilePath, so that must be assigned first, giving for example <external
            // files dir>/aizo/marketSkin.
            AizoConfig.marketSkinFilePath = AizoConfig.sdFilePath + File.separator + "marketSkin"
            AizoConfig.marketSkinDiyFilePath = AizoConfig.sdFilePath + File.separator + "marketSkinDiy"


            // runCatching swallows any exception from creating the WatchManager instance, so the
            // failure does not stop provider startup.
            runCatching {
                WatchManager.getInstance()
            }
        }


    }
}
