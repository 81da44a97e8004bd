/*
 * Null and emptiness checks with callback variants. Every isNull and notNull overload goes through
 * the Boolean isNull, which also counts an empty List as null, so "null" callbacks run on empty
 * lists too.
 */
package com.obdevex.aizo.ble.ext

fun <T> T?.isNull(notNull: () -> Unit = {}, nullAction: () -> Unit = {}) {
    this.isNull().let {
        if (it.not()) {
            notNull()
        } else {
            nullAction()
        }
    }
}

fun <T> T?.isNull(notNull: () -> Unit) {
    this.isNull().let {
        if (!it) {
            notNull()
        }
    }
}

fun <T> T?.isNull(): Boolean {
    // Only a List receiver gets the emptiness check; a Set or Map counts as null only when it
    // really is null.
    return when (this) {
        is List<*>? -> {
            this == null || (this as List<*>?)!!.isEmpty()
        }
        else -> {
            this == null
        }
    }
}

fun <T> T?.notNull(nullAction: () -> Unit = {}, notNull: () -> Unit = {}) {
    this.isNull().let {
        if (it) {
            nullAction()
        } else {
            notNull()
        }
    }
}


fun String?.nullDefault(defaltStr: String = ""): String {
    // Whitespace-only strings such as "  " also fall back to the default.
    return this.isNullOrBlank().let {
        if (it) {
            defaltStr
        } else {
            this!!
        }
    }
}

fun <T> T?.notNull(nullAction: () -> Unit) {
    this.isNull().let {
        if (it) {
            nullAction()
        }
    }
}

fun <T> T?.notNull(): Boolean {
    return this.isNull().not()
}

//判断集合为空
fun <T> T?.checkEmptyList() {
    if (this != null && this is List<*>) {
        this.isEmpty()
    }
}

//判断集合非空
fun <T> T?.checkNotEmptyList() {
    if (this != null && this is List<*>) {
        this.isEmpty()
    }
}
