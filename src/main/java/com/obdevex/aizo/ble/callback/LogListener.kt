/*
 * Accepts one log message at a time as a plain string.
 */
package com.obdevex.aizo.ble.callback

interface LogListener {
    fun log(log: String)
}
