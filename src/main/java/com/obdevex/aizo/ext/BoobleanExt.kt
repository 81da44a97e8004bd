/*
 * Boolean helpers that treat null as false, giving if/else-style chains where yes or no wraps the
 * result in Success and otherwise unwraps it.
 */
package com.obdevex.aizo.ext

internal fun <T> Boolean?.returnT(yes: T, otherwise: T) = if (this == true) yes else otherwise

internal inline fun <T>Boolean?.yes(block: ()->T): BooleanExt<T> = if (this == true) Success(block()) else OtherWise

internal inline infix fun <T>Boolean?.no(block: ()->T): BooleanExt<T> = if (this == true) OtherWise else Success(block())

// Success 时返回其数据，否则执行 block
internal inline infix fun <T>BooleanExt<T>.otherwise(block: () -> T): T = when (this) {
    is Success -> this.data
    // If the chain's branch did not run, the otherwise block supplies the value instead.
    OtherWise -> block()
}
