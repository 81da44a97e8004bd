/*
 * Small app helpers: a block runner that logs and swallows any Throwable, and a lookup that turns
 * a MAC address string into a BluetoothDevice using the system Bluetooth adapter reached through
 * AizoProvider.context.
 */
package com.obdevex.aizo.ext

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context

import com.obdevex.aizo.base.AizoProvider
import com.obdevex.aizo.ble.ext.alog

/**
 * Exceptions never escape: each Throwable is printed and logged, and the caller simply continues
 * after the block.
 */
inline fun runCatch(action: () -> Unit) {
    try {
        action()
    } catch (e: Throwable) {
        e.printStackTrace()
        alog(e)
    }
}

/**
 * Returns null for a null or empty string, or when any step of the adapter or device lookup
 * throws, after logging it.
 */
fun String?.macToDevice(): BluetoothDevice? {
    try {
        if (this.isNullOrEmpty()) return null
        val bluetoothAdapter = (AizoProvider.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val listBondDevices = bluetoothAdapter.bondedDevices
        // Prefer an already bonded device, otherwise fall back to a remote device for the address
        val pairDevice = listBondDevices.firstOrNull { this.equals(it.address, true) }
        return pairDevice ?: bluetoothAdapter.getRemoteDevice(this)
    } catch (e: Throwable) {
        alog(e)
    }
    return null
}
