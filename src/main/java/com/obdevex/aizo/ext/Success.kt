package com.obdevex.aizo.ext

/**
 * Result of yes/no: Success holds the value of the taken branch, OtherWise stands for the other.
 */
sealed class BooleanExt<out T>

class Success<T>(val data: T) : BooleanExt<T>()
