/*
 * Keeps the Application from the first init call and reports whether the Bluetooth adapter is
 * enabled. The adapter is fetched lazily, on the first isBluetoothOpen, so init must run first.
 */
package com.obdevex.ringsdk.be

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context

object BtUtil {
    private var isInit = false
    internal lateinit var application: Application
    private val mBluetoothAdapter by lazy {
        val mBluetoothManager = application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        mBluetoothManager.adapter
    }

    fun isBluetoothOpen(): Boolean {
        return mBluetoothAdapter.isEnabled
    }

    fun init(app: Application) {
        // Later calls are ignored and keep the first Application.
        if (isInit) {
            return
        } else {
            isInit = true
            application = app
        }
    }
}
