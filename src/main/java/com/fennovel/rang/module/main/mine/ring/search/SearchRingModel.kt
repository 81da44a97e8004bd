/*
 * Connects the shared BluetoothController scanner to this screen's LiveData. initView registers
 * the callback on the singleton and onDestroy clears it, so scan results reach this model only
 * between those two calls. startScan runs a 30-second scan limited to one service UUID. Named
 * devices go to onScanCallbackChange, and stop or finish events go to onScanStatusChange as
 * SCAN_STATUS_STOP or SCAN_STATUS_FINISH.
 */
package com.fennovel.rang.module.main.mine.ring.search

import android.annotation.SuppressLint
import android.bluetooth.le.ScanFilter
import android.os.ParcelUuid
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.fennovel.rang.entity.RingBean
import com.fennovel.rang.expand.parseScanRecordWithReflection
import com.fennovel.rang.module.main.mine.ring.bluetooth.BluetoothController
import com.fennovel.smartframe.base.JMViewModel

class SearchRingModel : JMViewModel() {
    private val TAG = "SearchRingModel"
    val onScanCallbackChange = MutableLiveData<RingBean>()

    val onScanStatusChange = MutableLiveData<Int>()

    private val onScanCallback = object : BluetoothController.OnScanCallback {
        @SuppressLint("MissingPermission")
        override fun onScan(device: RingBean) {
                // Devices with a null or empty name are dropped before logging, so observers never
                // receive unnamed rings.
                if (device.name.isNullOrEmpty()) {
                    return
                }
                Log.e(TAG, "onScan: "+device.name + " "+device.scanRecord?.parseScanRecordWithReflection()?.serviceUuids.toString())
                // Results arrive on the main thread; each one is delivered, none collapse.
                onScanCallbackChange.value = device
        }

        override fun onScanStop() {
            // postValue can be called from any thread, but posts that land before the main thread
            // runs collapse into the last one.
            onScanStatusChange.postValue(SCAN_STATUS_STOP)
        }

        override fun onScanFinish() {
            onScanStatusChange.postValue(SCAN_STATUS_FINISH)
        }
    }

    override fun initView(context: FragmentActivity) {
        super.initView(context)
        BluetoothController.getInstance().setScanCallback(onScanCallback)
    }

    fun startScan() {
        // Only devices advertising this service UUID pass the filter.
        var scanFilter: ScanFilter = ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000df31-0000-1000-8000-00805f9b34fb")).build()
        // Scan for 30 seconds
        BluetoothController.getInstance().startScan(30000L, arrayListOf(scanFilter))
    }

    fun stopScan() {
        BluetoothController.getInstance().stopScan()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the singleton's callback stops it from holding this destroyed model.
        BluetoothController.getInstance().setScanCallback(null)
    }

    companion object {
        /**
         * 停止扫描
         */
        const val SCAN_STATUS_STOP = 0

        /**
         * 扫描结束
         */
        const val SCAN_STATUS_FINISH = 1
    }

}
