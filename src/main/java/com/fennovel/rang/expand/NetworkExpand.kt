/*
 * Turns a BaseBody into a string map by reflection and reads an OkHttp RequestBody back as UTF-8
 * text.
 */
package com.fennovel.rang.expand

import com.fennovel.rang.network.request.BaseBody
import okhttp3.RequestBody
import okio.Buffer
import java.io.IOException
import kotlin.reflect.full.memberProperties

fun BaseBody.toMap(): Map<String, String> {
    // Reads every Kotlin member property through its getter. Null values are dropped and the rest
    // become strings via toString.
    val map = this.javaClass.kotlin.memberProperties.associate { it.name to it.getter.call(this) }
    val valueMap = mutableMapOf<String, String>()
    map.forEach {
        if (it.value !== null) {
            valueMap[it.key] = it.value.toString()
        }
    }
    return valueMap
}

fun RequestBody?.toJsonString(): String {
    return try {
        val buffer = Buffer()
        // A null body writes nothing, so the result is an empty string, and an IOException also
        // gives an empty string.
        this?.writeTo(buffer)
        buffer.readUtf8()
    } catch (e: IOException) {
        ""
    }
}
