// Stand-in for Tencent MMKV (not the real library): its native store can't load on the JVM, so the default instance keeps its keys in the app's SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {
    companion object {
        private var default: MMKV? = null

        /** The default store of the running application; null while no application runs. */
        @JvmStatic
        @Synchronized
        fun defaultMMKV(): MMKV? = default ?: runCatching {
            val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
            MMKV(app.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
        }.getOrNull()?.also { default = it }
    }

    fun containsKey(key: String): Boolean = prefs.contains(key)

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()
    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()
    fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()
    fun encode(key: String, value: Float): Boolean = prefs.edit().putFloat(key, value).commit()
    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)
    fun decodeInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)
    fun decodeLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)
    fun decodeFloat(key: String, defaultValue: Float): Float = prefs.getFloat(key, defaultValue)
    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)
}
