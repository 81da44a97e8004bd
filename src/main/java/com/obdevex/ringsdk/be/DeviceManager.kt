package com.obdevex.ringsdk.be

val currentMac: String
    get() {
        // Never null; empty when BtHelper has no mac.
        return BtHelper.mac() ?: ""
    }

val currentName: String
    get() {
        // Empty without a current device.
        return DeviceManager.currentDevice?.name ?: ""
    }
