/*
 * Throwable that carries an integer error code besides its message.
 */
package com.obdevex.aizo.ota

class OtaFailException(val errorInt: Int, msg: String) : Throwable(msg)
