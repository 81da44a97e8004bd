/*
 * Logging shorthands that turn any value, null included, into a string and send it to an EiotLog
 * level, prefixed by a non-blank tag and a colon.
 */
package com.obdevex.ringsdk.ext

import com.obdevex.ringsdk.util.EiotLog

fun Any?.logEx(tag: String? = null) {
    EiotLog.e(
        if (tag.isNullOrBlank()) {
            this.toString()
        } else {
            tag.plus(":").plus(this.toString())
        }
    )

}

fun Any?.logBx(tag: String? = null) {
    EiotLog.b(
        if (tag.isNullOrBlank()) {
            this.toString()
        } else {
            tag.plus(":").plus(this.toString())
        }
    )
}

fun Any?.logIx(tag: String? = null) {
    EiotLog.i(
        if (tag.isNullOrBlank()) {
            this.toString()
        } else {
            tag.plus(":").plus(this.toString())
        }
    )
}


fun Throwable.alog() {
    EiotLog.e(this)
}

// Call form without a receiver, under its own JVM name.
@JvmName("logIxOf")
fun logIx(msg: Any?, tag: String?) = msg.logIx(tag)
