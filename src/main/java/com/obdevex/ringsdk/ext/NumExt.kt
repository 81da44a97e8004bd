/*
 * Number formatting helpers: percentages become whole numbers passed to compliance with bounds 0
 * and 100, and decimals become strings with a fixed digit count via NumberUtils.format.
 */
package com.obdevex.ringsdk.ext

import com.blankj.utilcode.util.NumberUtils
import com.brinobex.product.ext.compliance
import com.brinobex.product.ext.toRoundingInt

fun Float.toPercentage(): Int {
    return toRoundingInt().compliance(0, 100)
}

fun Double.toPercentage(): Int {
    return toRoundingInt().compliance(0, 100)
}


/**
 * isHalfUp is handed to NumberUtils.format to pick the rounding mode; Double offers only 0 and 2
 * digits.
 */
fun Float.to2Str(isHalfUp: Boolean = true): String {
    return NumberUtils.format(this, 2, isHalfUp)
}

fun Float.to1Str(isHalfUp: Boolean = true): String {
    return NumberUtils.format(this, 1, isHalfUp)
}

fun Float.to0Str(isHalfUp: Boolean = true): String {
    return NumberUtils.format(this, 0, isHalfUp)
}


fun Double.to2Str(isHalfUp: Boolean = true): String {
    return NumberUtils.format(this, 2, isHalfUp)
}

fun Double.to0Str(isHalfUp: Boolean = true): String {
    return NumberUtils.format(this, 0, isHalfUp)
}
