package com.fennovel.rang.module.login

import org.robolectric.shadows.ShadowLooper

/** Idles the main looper until [what] gives a value (answers arrive from io threads); fails after about five seconds. */
internal fun <T : Any> idleUntil(what: () -> T?): T {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        ShadowLooper.idleMainLooper()
        what()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(50)
    }
}

/** [idleUntil] for a condition. */
internal fun idleUntilTrue(done: () -> Boolean) { idleUntil { done().takeIf { it } } }
