/*
 * A Throwable that carries a numeric error code with its message and cause.
 */
package com.obdevex.aizo.help

class DialThrowable(val errorCode:Int,message: String?,cause:Throwable? = null) : Throwable(message, cause)
