/*
 * Reads WatchAbout fields: parses displayScreen into width and height, maps terminalPlatform to a
 * numeric firm code, tests dialShape, and turns getScreen's result into aspect ratios. Any parse
 * failure yields [0, 0], which the scale functions turn into a ratio of 1.0.
 */
package com.obdevex.aizo.ext

import com.obdevex.aizo.sdk.result.WatchAbout
import java.util.Locale

/**
 * 获取分辨率，取自[displayScreen]
 */
fun WatchAbout?.getScreen(): IntArray {
    try {
        if (this == null || this is List<*> && isEmpty()) {
            return intArrayOf(0, 0)
        }
        // A null displayScreen throws here and is caught; otherwise the text after the first "@"
        // is split on "x" case-insensitively, so "abc@240X280" gives [240, 280], and non-numeric
        // parts end in [0, 0].
        with(this.displayScreen!!) {
            split("@")
                .apply {
                    if (this.size > 1) {
                        this[1].lowercase(Locale.getDefault()).split("x").apply {
                            if (size >= 2) {
                                return intArrayOf(this[0].toInt(), this[1].toInt())
                            }
                        }
                    }
                }
            return intArrayOf(0, 0)
        }
    } catch (e: Throwable) {
        return intArrayOf(0, 0)
    }
}

/**
 * 获取表端平台：1瑞昱，2杰里，-1未知
 */
fun WatchAbout?.getWatchFirm(): Int {
    // Matching ignores case and "RTL" is tested first, so text containing both markers gives 1.
    if (this?.terminalPlatform?.contains("RTL", true) == true) {
        return 1
    } else {
        if (this?.terminalPlatform?.contains("JLA", true) == true) {
            return 2
        }
    }
    return -1
}

/**
 * 是否是瑞昱表端
 */
fun WatchAbout?.isRealtel(): Boolean {
    return getWatchFirm() == 1
}

/**
 * 是否是杰里表端
 */
fun WatchAbout?.isJieli(): Boolean {
    return getWatchFirm() == 2
}

/**
 * 是否是方形表盘
 */
fun WatchAbout.isSquareDial() = this.dialShape == 2

/**
 * 是否是圆形表盘
 */
fun WatchAbout.isRoundDial() = this.dialShape == 1

/**
 * 宽度缩放比例
 */
fun WatchAbout.getWidthScale(): Double {
    var screen: IntArray? = null
    var scaleW = 1.0

    try {
        screen = getScreen()
        // With the [0, 0] fallback the division is skipped, so 1.0 is returned.
        // For 240x280 the result is about 0.857.
        if (screen[1] != 0) {
            scaleW = screen[0] * 1.0 / screen[1]
        }
    } catch (e: Exception) {
    }

    return scaleW
}

/**
 * 高度缩放比例
 */
fun WatchAbout.getHeightScale(): Double {
    var screen: IntArray? = null
    var scaleH = 1.0

    try {
        screen = getScreen()
        // For 240x280 this gives about 1.167; the [0, 0] fallback skips the division and keeps
        // 1.0.
        if (screen[0] != 0) {
            scaleH = screen[1] * 1.0 / screen[0]
        }
    } catch (e: Exception) {
    }

    return scaleH
}
