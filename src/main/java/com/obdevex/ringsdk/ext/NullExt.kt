/*
 * Null and emptiness checks; for Any?, only List counts as empty, so an empty Set or string passes
 * notNull and fails isNull.
 */
package com.obdevex.ringsdk.ext

fun Any?.isNull(): Boolean {
    return if (this == null) {
        true
    } else {
        this is List<*> && this.isEmpty()
    }
}

fun <T> Collection<T>?.notNullAndEmpty(): Boolean {
    return !(this == null || this.isEmpty())
}

fun CharSequence?.notNullAndEmpty(): Boolean {
    return !(this == null || this.isEmpty())
}

fun CharSequence?.notNullAndBlank(): Boolean {
    // Also false for whitespace-only text.
    return !(this == null || this.isBlank())
}

fun <K, V> Map<out K, V>?.notNullAndEmpty(): Boolean {
    return !(this == null || this.isEmpty())
}

/**
 * 不是null且不是空list
 */
fun Any?.notNull(): Boolean {
    return if (this == null) {
        false
    } else {
        // Exact negation of isNull.
        !(this is List<*> && this.isEmpty())
    }
}
