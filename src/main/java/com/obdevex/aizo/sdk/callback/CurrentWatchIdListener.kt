/*
 * Receives the current watch dial ID as a string.
 */
package com.obdevex.aizo.sdk.callback

interface CurrentWatchIdListener {
    fun watchId(dialId: String)
}
