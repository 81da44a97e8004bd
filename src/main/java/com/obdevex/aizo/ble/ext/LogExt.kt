/*
 * Routes any value or throwable to AizoLog at error, b or info level, writing "tag:value" when a
 * non-blank tag is given and the value alone otherwise; the top-level forms without a receiver
 * delegate to the extensions.
 */
package com.obdevex.aizo.ble.ext

import com.obdevex.aizo.ble.util.AizoLog

fun Any?.alogE(tag: String? = null) {
    AizoLog.e(if (tag.isNullOrBlank()) this.toString() else "$tag:${this}")
}

fun Any?.alogB(tag: String? = null) {
    AizoLog.b(if (tag.isNullOrBlank()) this.toString() else "$tag:${this}")
}

fun Any?.alogI(tag: String? = null) {
    AizoLog.i(if (tag.isNullOrBlank()) this.toString() else "$tag:${this}")
}

fun Throwable.alog() {
    AizoLog.e(this)
}

// Call forms without a receiver, under their own JVM names.
@JvmName("alogOf")
fun alog(tr: Throwable) = tr.alog()

@JvmName("alogBOf")
fun alogB(msg: Any?, tag: String?) = msg.alogB(tag)

@JvmName("alogIOf")
fun alogI(msg: Any?, tag: String?) = msg.alogI(tag)
