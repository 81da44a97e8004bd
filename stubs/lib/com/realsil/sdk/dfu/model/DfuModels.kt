// Stand-in for the Realtek (Realsil) DFU SDK models (not the real library): the configuration and progress values the app sets and reads.
package com.realsil.sdk.dfu.model

class ConnectionParameters(val minInterval: Int, val maxInterval: Int, val latency: Int, val timeout: Int) {
    class Builder {
        private var min = 6
        private var max = 17
        private var latency = 0
        private var timeout = 500
        fun minInterval(value: Int) = apply { min = value }
        fun maxInterval(value: Int) = apply { max = value }
        fun latency(value: Int) = apply { latency = value }
        fun timeout(value: Int) = apply { timeout = value }
        fun build() = ConnectionParameters(min, max, latency, timeout)
    }
}

class DfuConfig {
    var channelType = 0
    var address: String? = null
    var otaWorkMode = 0
    var fileLocation = 0
    var fileSuffix: String? = null
    var filePath: String? = null
    var conParamUpdateLatencyEnabled = true
    var phy = 0
    var otaServiceUuid: String? = null
    var versionCheckEnabled = true
    var batteryCheckEnabled = true
    var automaticActiveEnabled = true
    var latencyTimeout = 0
    var connectionParameters: ConnectionParameters? = null
}

class DfuProgressInfo(val progress: Int)

class OtaDeviceInfo(val address: String)

class OtaModeInfo(val workmode: Int)

class Throughput
