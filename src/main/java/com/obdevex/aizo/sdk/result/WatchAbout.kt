/*
 * Mutable record of a watch's capabilities and identity strings, with dial thumbnail width and
 * height parsed lazily from the dialThumb text.
 */
package com.obdevex.aizo.sdk.result

class WatchAbout {
    var tCard = 0
    var audio = 0
    var sensor = 0
    var location = 0
    var watchType = 0
    var weather = 0
    var wifiEnable = 0
    var timerSwitch = 0
    var screeen = 0
    var dialShape = 0
    var presss = 0
    var humidity = 0
    var alarm = 0
    var positioningMode = 0
    var targetedMarket = "" //target market
    var terminalPlatform = "" //target OS
    var displayScreen = "" // display size
    var sfVersion = "" // software ver
    var hwVersion = "" // hardware ver
    var hwModel = "H02" // hardware model number
    var bleVersion = 0
    var resVersion = ""
    var reserved = ""
    var uiSystemVer = "" // UI system ver
    var customerCode = "" // customer code
    var batteryModel = ""
    var serialNumber = ""
    var bleType = 1
    var chipType = 1
    var beMac: String = ""
    var dialThumb = "" //"454x454"
    /**
     * Cache of parsed width and height; a zero in either slot means not yet parsed.
     */
    private var dialThumbPiex: IntArray = intArrayOf(0, 0)
    private fun getDialThumbPiex(): IntArray {
        if (dialThumbPiex[0] == 0 || dialThumbPiex[1] == 0) {
            try {
                // Lowercasing makes the split case-insensitive, so "454X454" gives [454, 454];
                // parts beyond the second are ignored.
                val shape = dialThumb.lowercase().split("x")
                if (shape.size >= 2)
                    // A non-numeric part throws, and the catch below swallows it, leaving zeros so
                    // the next read tries again.
                    dialThumbPiex = intArrayOf(shape[0].toInt(), shape[1].toInt())
            } catch (t: Throwable) {
            }
        }
        return dialThumbPiex
    }

    /**
     * Each read parses again while either cached value is zero.
     */
    val dialThumbWidth get() = getDialThumbPiex()[0]
    val dialThumbHeight get() = getDialThumbPiex()[1]
}
