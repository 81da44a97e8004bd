/*
 * Holds a mutable, process-wide Bluetooth version value that starts at 3.
 */
package com.obdevex.aizo.util

object AizoBeConfig {
    var bleVer = 3 // 蓝牙版本
}
