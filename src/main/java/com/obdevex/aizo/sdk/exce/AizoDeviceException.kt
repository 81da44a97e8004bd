/*
 * Throwable carrying only an optional message, empty when none is given.
 */
package com.obdevex.aizo.sdk.exce

class AizoDeviceException(msg: String = "") : Throwable(msg)
