/*
 * Bridges the shared BLE connection object to LiveData for a screen. initView registers this model
 * with BleUtils.myBle and onDestroy removes it, so callbacks arrive only between those two calls.
 * Each callback writes a line to the shared log file, and most also log it. It then publishes the
 * event as an integer CONNECT_STATUS code, or as a Triple or Pair of the raw values. Because the
 * LiveData value setter must run on the main thread, these callbacks are expected to arrive there.
 */
package com.fennovel.rang.module.main.mine.ring.bluetooth

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.fennovel.jmchart.ble.callback.OnConnectStatusCallback
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.smartframe.base.JMViewModel

open class BluetoothModel : JMViewModel(), OnConnectStatusCallback {

    /**
     * This default label is used until initView replaces it with the activity's simple class name,
     * which then prefixes every log line.
     */
    private var tag = "BluetoothModel"

    // 设备连接状态变化的回调
    val onConnectStatusChange = MutableLiveData<Int>()

    // 戒指运动变化的回调
    val onSportStatusChange = MutableLiveData<Triple<Long, Int, Int>>()

    // 设备电量变化的回调
    val onDevicePowerChange = MutableLiveData<Pair<Int, Int>>()

    override fun initView(context: FragmentActivity) {
        super.initView(context)
        tag = context.javaClass.simpleName
        registerConnectCallback()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterConnectCallback()
    }

    /**
     * Subclasses may override this to change the prefix on log and file entries, except the one
     * written by connect.
     */
    open fun getTag(): String {
        return tag
    }

    /**
     * 蓝牙连接中的回调
     * */
    override fun onConnecting() {
        ShareFileUtils.writeFileFromString("${getTag()} -> 蓝牙连接中")
        onConnectStatusChange.value = CONNECT_STATUS_CONNECTING
    }

    /**
     * 蓝牙已连接的回调
     * */
    override fun onConnected() {
        Log.e(getTag(), "onConnected")
        ShareFileUtils.writeFileFromString("${getTag()} -> 蓝牙已连接")
        onConnectStatusChange.value = CONNECT_STATUS_CONNECTED
    }

    /**
     * 绑定设备的返回
     * */
    override fun onBound(result: Boolean) {
        if (result) {
            Log.e(getTag(), "onBound: success")
            ShareFileUtils.writeFileFromString("${getTag()} -> 绑定设备成功")
            // Bind results share one stream with connection states, as codes 3 and 4, so observers
            // tell them apart only by value.
            onConnectStatusChange.value = CONNECT_STATUS_BOUND_SUCCESS
        } else {
            Log.e(getTag(), "onBound: failed")
            ShareFileUtils.writeFileFromString("${getTag()} -> 绑定设备失败")
            onConnectStatusChange.value = CONNECT_STATUS_BOUND_FAILURE
        }
    }

    /**
     * 蓝牙连接异常的回调
     * */
    override fun onConnectFailed(state: Int, throwable: Throwable) {
        Log.e(getTag(), "onConnectFailed: $state", throwable)
        ShareFileUtils.writeFileFromString("${getTag()} -> 蓝牙连接失败: state = $state, stackTraceToString = ${throwable.stackTraceToString()}")
        // The state and full stack trace go only to the log and file; observers see just -1.
        onConnectStatusChange.value = CONNECT_STATUS_CONNECT_ERROR
    }

    /**
     * 蓝牙断开连接的回调
     * */
    override fun onDisconnect() {
        Log.e(getTag(), "onDisconnect")
        ShareFileUtils.writeFileFromString("${getTag()} -> 蓝牙断开连接")
        onConnectStatusChange.value = CONNECT_STATUS_DISCONNECT
    }

    /**
     * 戒指运动状态回调
     * */
    override fun onSportStatus(id: Long, type: Int, state: Int) {
        Log.e(getTag(), "onSportStatus: id: $id, type: $type state: $state")
        ShareFileUtils.writeFileFromString("${getTag()} -> 戒指运动状态 id: $id, type: $type state: $state")
        // The Triple keeps the order id, type, state, exactly as passed in.
        onSportStatusChange.value = Triple(id, type, state)
    }

    /**
     * 设备电量回调
     * @param electricity 电量
     * */
    override fun onDevicePowerStatus(mode: Int, electricity: Int) {
        ShareFileUtils.writeFileFromString("${getTag()} -> 电量变化：mode = $mode, electricity = $electricity")
        // The Pair holds mode first and electricity second.
        onDevicePowerChange.value = Pair(mode, electricity)
    }

    /**
     * 注册连接回调
     * */
    fun registerConnectCallback() {
        // Public, so a caller can register again after unregisterConnectCallback without calling
        // initView.
        BleUtils.myBle.addOnConnectStatusCallbackListener(this)
    }

    /**
     * 取消注册回调
     * */
    fun unregisterConnectCallback() {
        BleUtils.myBle.removeOnConnectStatusCallbackListener(this)
    }

    /**
     * 连接设备
     * */
    fun connect(mac: String?) {
        // A null or empty MAC returns without logging to the file or attempting a connection.
        if (mac.isNullOrEmpty()) return
        // Reads the tag field directly, so a subclass's getTag override does not apply to this
        // entry.
        ShareFileUtils.writeFileFromString("$tag -> 连接设备：mac = $mac")
        // The lambda's argument is only logged. Connection progress reaches observers through the
        // callbacks above.
        BleUtils.myBle.onConnect(mac) {
            Log.e(getTag(), "connect: $it")
        }
    }
}
