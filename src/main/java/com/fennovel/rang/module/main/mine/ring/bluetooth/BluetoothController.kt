/*
 * Wraps Android BLE scanning in one shared controller. init must run first to pick up the adapter,
 * a main-looper handler and the BLE feature flag; before that, every later call does nothing
 * through its null-safe chains. startScan clears the result list, starts the scanner and schedules
 * a timed stop. Each result that the list does not already contain is packed into a Bundle and
 * posted to the handler, which rebuilds a RingBean and hands it to the registered OnScanCallback.
 * A timed stop reports onScanFinish, while a call to stopScan cancels the timer and reports
 * onScanStop.
 */
package com.fennovel.rang.module.main.mine.ring.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.fennovel.rang.entity.RingBean
import java.lang.ref.WeakReference

class BluetoothController {

    companion object {
        // 扫描信息存储 bundle key
        private const val BUNDLE_NAME = "name"
        private const val BUNDLE_ADDRESS = "address"
        private const val BUNDLE_SCAN_RECORD = "scanRecord"

        // 使用 handler 通知扫描状态
        private const val HANDLER_START_SCAN = 1
        private const val HANDLER_STOP_SCAN = 2

        /** 单例初始化对象 */
        @get:JvmName("instance")
        val instance: BluetoothController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BluetoothController() }
        fun getInstance() = instance
    }

    /** 蓝牙对象 */
    private var mBluetoothAdapter: BluetoothAdapter? = null

    /** 是否支持蓝牙 */
    private var isSupportBluetooth: Boolean? = null

    /** 回调对象 */
    private var onScanCallbackListener: OnScanCallback? = null

    /** 用于更新UI */
    private var mMainHandler: MainHandler? = null

    /** 扫描结果列表 */
    private var scanList: ArrayList<RingBean> = ArrayList()

    /** 封装蓝牙对象 */
    fun init(context: Context) {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        mBluetoothAdapter = bluetoothManager?.adapter
        // The handler runs on the application's main looper, so the listener receives results on
        // the main thread whatever thread the scanner reports on. It holds the controller only
        // weakly.
        mMainHandler = MainHandler(context.applicationContext.mainLooper, this)
        isSupportBluetooth = context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
    }

    fun getAdapter(): BluetoothAdapter? {
        return mBluetoothAdapter
    }

    /**
     * 是否支持蓝牙
     * */
    fun isSupport(): Boolean {
        // Once init has run, this is the BLE feature flag. Before init, the flag is null and the
        // adapter check decides, which gives false because the adapter is also unset.
        return isSupportBluetooth ?: (mBluetoothAdapter != null)
    }

    fun isBluetoothEnable(): Boolean {
        return mBluetoothAdapter?.isEnabled ?: false
    }

    fun setScanCallback(onScanCallback: OnScanCallback?) {
        onScanCallbackListener = onScanCallback
    }

    /**
     * 扫描蓝牙
     * @param delayTime 延时关闭，单位 ms
     * */
    fun startScan(
        delayTime: Long,
        filters: List<ScanFilter>?,
        scanSettings: ScanSettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
    ) {
        // Clearing the list first means a device seen in an earlier scan is reported again in this
        // one.
        scanList.clear()
        mBluetoothAdapter?.bluetoothLeScanner?.startScan(filters, scanSettings, scanCallback)
        // Removing any pending stop keeps an earlier timer from cutting this scan short, so only
        // the newest delay counts. For example, a call with 10000 ms at t=0 and another at t=5000
        // ms stops the scan at t=15000 ms.
        mMainHandler?.removeMessages(HANDLER_STOP_SCAN)
        mMainHandler?.sendEmptyMessageDelayed(HANDLER_STOP_SCAN, delayTime)
    }

    fun stopScan() {
        // Cancelling the timer first keeps a later timeout from also reporting onScanFinish after
        // this stop.
        mMainHandler?.removeMessages(HANDLER_STOP_SCAN)
        mBluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        onScanCallbackListener?.onScanStop()
    }

    /**
     * 停止扫描蓝牙
     * */
    private fun stopScanWithTimeout() {
        mBluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        // Reached only from the delayed handler message, so it reports finish rather than stop.
        onScanCallbackListener?.onScanFinish()
    }

    private val scanCallback: ScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val device: BluetoothDevice = result.device
            // A missing scan record becomes an empty array, so the RingBean built here never gets
            // null bytes.
            val scanRecord = result.scanRecord?.bytes ?: byteArrayOf()
            val ringBean = RingBean(device.name, device.address, scanRecord)
            // Duplicates are judged by RingBean's own equality. Later advertisements that match an
            // entry already in the list are dropped.
            val isContains = scanList.contains(ringBean)
            if (!isContains) {
                scanList.add(ringBean)
                handleScannedDevices(device.name, device.address, scanRecord)
            }
        }
    }

    private fun handleScannedDevices(name: String?, address: String?, record: ByteArray?) {
        // If init never ran, the handler is null and the result is dropped even though it was
        // already added to scanList.
        mMainHandler?.run {
            val bundle = Bundle().apply {
                putString(BUNDLE_NAME, name)
                putString(BUNDLE_ADDRESS, address)
                putByteArray(BUNDLE_SCAN_RECORD, record)
            }
            val message = obtainMessage().apply {
                what = HANDLER_START_SCAN
                obj = bundle
            }
            sendMessage(message)
        }
    }

    private class MainHandler constructor(looper: Looper, bluetoothManger: BluetoothController) : Handler(looper) {

        private val mWeakReference: WeakReference<BluetoothController> = WeakReference(bluetoothManger)

        override fun handleMessage(msg: Message) {
            // Null once the controller has been collected; in that case scan messages are ignored
            // and a timed stop does nothing.
            val devices = mWeakReference.get()
            when (msg.what) {
                HANDLER_START_SCAN -> {
                    val bundles = msg.obj as Bundle
                    val name = bundles.getString(BUNDLE_NAME)
                    val address = bundles.getString(BUNDLE_ADDRESS)
                    val scanRecord = bundles.getByteArray(BUNDLE_SCAN_RECORD)
                    val ringBean = RingBean(name, address, scanRecord)
                    if (devices != null) {
                        val onScanCallback = devices.onScanCallbackListener
                        onScanCallback?.onScan(ringBean)
                    }
                }

                HANDLER_STOP_SCAN -> devices?.stopScanWithTimeout()
            }
        }
    }

    interface OnScanCallback {
        fun onScan(device: RingBean)
        fun onScanFinish()
        fun onScanStop()
    }
}
