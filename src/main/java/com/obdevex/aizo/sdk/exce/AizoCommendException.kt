/*
 * Throwable carrying an optional message and an integer state code, defaulting to empty and zero.
 */
package com.obdevex.aizo.sdk.exce

class AizoCommendException(msg: String = "", val state: Int = 0) : Throwable(msg)
