/*
 * Helpers that query and change Bluetooth bond and connection state through the system adapter
 * obtained from ServiceSdkCommandV2.context. Lookups by MAC address scan the bonded-device set and
 * compare addresses ignoring case. Connection checks call the hidden isConnected method on each
 * bonded device by reflection, so only bonded devices can be reported as connected. The
 * nullable-receiver extensions pass their address on, so a null device or empty address gives
 * false. The Boolean-returning GATT and bond-removal helpers call non-public platform methods by
 * name and turn a failed lookup or call into false.
 */
package com.obdevex.ringsdk.be

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.content.Context
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.ext.logIx

fun BluetoothDevice?.isBond(): Boolean {
    return isBond(this?.address)
}

/**
 * Null or empty input returns false before the adapter is touched. Otherwise the result is true
 * when any bonded address equals mac ignoring case, so "aa:bb:cc:dd:ee:ff" matches
 * "AA:BB:CC:DD:EE:FF".
 */
fun isBond(mac: String?): Boolean {
    if (mac.isNullOrEmpty()) {
        return false
    } else {
        val mBluetoothManager = ServiceSdkCommandV2.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val mBluetoothAdapter = mBluetoothManager.adapter
        val bondedDevices: Set<BluetoothDevice> = mBluetoothAdapter.getBondedDevices()
        return bondedDevices.any { mac.equals(it.address, true) }
    }
}

fun removeBond2(mac: String?): Boolean {
    if (mac.isNullOrEmpty()) {
        return false
    } else {
        val mBluetoothManager = ServiceSdkCommandV2.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val mBluetoothAdapter = mBluetoothManager.adapter
        val bondedDevices: Set<BluetoothDevice> = mBluetoothAdapter.bondedDevices
        // With no bonded device at this address there is nothing to unbond, so the function
        // returns false early.
        val device: BluetoothDevice = bondedDevices.firstOrNull {
            mac.equals(it.address, true)
        } ?: return false
        var result: Boolean
        try {
            val g = device.javaClass.getMethod("removeBond")
            g.isAccessible = true
            // A null or non-Boolean return counts as false; any reflection exception is printed
            // and falls through to false.
            result = g.invoke(device) as? Boolean == true
            return result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}

/**
 * Returns the first bonded device whose isConnected reports true, in the set's iteration order.
 * Reflection exceptions are not caught here and reach the caller.
 */
fun getConnectBe(): BluetoothDevice? {
    val mBluetoothManager = ServiceSdkCommandV2.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    val mBluetoothAdapter = mBluetoothManager.adapter
    val bondedDevices: Set<BluetoothDevice>? = mBluetoothAdapter.bondedDevices
    if (bondedDevices == null || bondedDevices.isEmpty()) {
        return null
    } else {
        for (b in bondedDevices) {
            val g = b.javaClass.getMethod("isConnected")
            g.isAccessible = true
            val mm = g.invoke(b) as? Boolean
            if (mm == true) {
                return b
            }
        }
        return null
    }
}

/**
 * Collects every bonded device reporting connected, and returns an empty list when nothing is
 * bonded.
 */
fun getConnectBeList(): MutableList<BluetoothDevice> {
    val mBluetoothManager = ServiceSdkCommandV2.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    val ll = mutableListOf<BluetoothDevice>()
    val mBluetoothAdapter = mBluetoothManager.adapter
    val bondedDevices: Set<BluetoothDevice>? = mBluetoothAdapter.bondedDevices
    if (bondedDevices == null || bondedDevices.isEmpty()) {
        return ll
    } else {
        for (b in bondedDevices) {
            val g = b.javaClass.getMethod("isConnected")
            g.isAccessible = true
            val mm = g.invoke(b) as? Boolean
            if (mm == true) {
                ll += b
            }
        }
        return ll
    }
}


//BluetoothDevice是否连接到设备
fun BluetoothDevice?.connected(): Boolean {
    return this?.address.macConnected()
}

//判断mac地址是否是连接状态
fun String?.macConnected(): Boolean {
    if (this.isNullOrEmpty()) {
        return false
    } else {
        return getConnectBeList().any {
            this.equals(it.address, true)
        }
    }
}

//判断name是否是连接状态
fun String?.nameConnected(): Boolean {
    if (this.isNullOrEmpty()) {
        return false
    } else {
        return getConnectBeList().any {
            // Matches on the device name rather than the address; a device whose name is null
            // never matches.
            this.equals(it.name, true)
        }
    }
}

fun BluetoothDevice?.removeBond2(): Boolean {
    return removeBond2(this?.address)
}

/**
 * Makes the same reflective removeBond call as removeBond2 but skips the bonded-set lookup. A null
 * receiver skips the call, and exceptions are swallowed.
 */
fun BluetoothDevice?.removeBond3() {
    try {
        val g = this?.javaClass?.getMethod("removeBond")
        val result = g?.invoke(this)
        if (result is Boolean) {
            result
        }
    } catch (e: Exception) {

    }

}

fun BluetoothDevice?.disableBluetoothGetBondStateCache() {
    try {
        // When the device has no method of this name the exception is swallowed and the log line
        // is skipped.
        val g = this?.javaClass?.getMethod("disableBluetoothGetBondStateCache")
        g?.invoke(this)
        logIx("尝试清除缓存")
    } catch (e: Exception) {

    }

}

fun BluetoothGatt?.updateConnet(
    minConnectionInterval: Int,
    maxConnectionInterval: Int,
    slaveLatency: Int,
    supervisionTimeout: Int,
    minConnectionEventLen: Int,
    maxConnectionEventLen: Int,
): Boolean {
    try {
        if (this != null) {
            // Int::class.javaPrimitiveType resolves to int, so the lookup matches a method taking
            // six primitive int parameters, in the order they are passed below.
            val g = this.javaClass.getMethod(
                "requestLeConnectionUpdate",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
            )
            if (g != null) {
                val result = g.invoke(
                    this,
                    minConnectionInterval,
                    maxConnectionInterval,
                    slaveLatency,
                    supervisionTimeout,
                    minConnectionEventLen,
                    maxConnectionEventLen
                )
                // A non-Boolean result throws ClassCastException, which the catch turns into
                // false.
                return result as Boolean
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}


fun BluetoothGatt?.refreshDeviceCache(): Boolean {
    try {
        if (this != null) {
            // Calls the GATT object's refresh method by reflection and returns its Boolean result;
            // a null receiver or any exception gives false.
            val g = this.javaClass.getMethod("refresh")
            if (g != null) {
                val result = g.invoke(this)
                return result as Boolean
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}
