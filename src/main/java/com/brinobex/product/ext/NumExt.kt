package com.brinobex.product.ext

import kotlin.math.roundToInt

fun Float.toRoundingInt(): Int = roundToInt()

fun Double.toRoundingInt(): Int = roundToInt()

/** Clamped to min..max. */
fun Int.compliance(min: Int, max: Int): Int = coerceIn(min, max)

fun Float.compliance(min: Float, max: Float): Float = coerceIn(min, max)

/** Division that gives 0 for a zero divisor. */
fun Float.toDiv(other: Number): Float = if (other.toFloat() == 0f) 0f else this / other.toFloat()

fun Int.toDiv(other: Number): Float = toFloat().toDiv(other)

fun Int.pow(n: Int): Double = Math.pow(toDouble(), n.toDouble())
