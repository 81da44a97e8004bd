/*
 * Merges two sources of Bluetooth events into one LiveData stream of status codes for the workout
 * screen. A system broadcast reports the Bluetooth radio being switched off, and a listener on
 * BleUtils.myBle reports device connects and disconnects. Each event posts one of the companion
 * codes to onConnectChangeCallback. A caller registers with an activity and later unregisters with
 * that same activity.
 */
package com.fennovel.jmchart.activity.movement

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.MutableLiveData

import com.fennovel.jmchart.ble.callback.OnConnectStatusCallback
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.smartframe.base.JMBaseRxActivity
import com.fennovel.smartframe.base.JMViewModel

/**
 * 运动中-model，处理蓝牙连接断开状态
 */
class MovementProceedModel : JMViewModel() {

    companion object {
        //蓝牙未打开
        const val BLE_DISABLE = -1
        //已连接
        const val BLE_CONNECTED = 0
        //已断开
        const val BLE_DISCONNECT = 1
    }

    //回调连接状态
    val onConnectChangeCallback = MutableLiveData<Int>()
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == BluetoothAdapter.ACTION_STATE_CHANGED) {//蓝牙状态发生改变
                // Only STATE_OFF is handled, and a missing extra also counts as STATE_OFF. Turning
                // on, on and turning off are ignored.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
                when(state) {
                    BluetoothAdapter.STATE_OFF -> {
                        //写入log
                        ShareFileUtils.writeFileFromString("运动中，蓝牙开关关闭")
                        // postValue may be called from any thread, and observers receive the value
                        // later on the main thread.
                        onConnectChangeCallback.postValue(BLE_DISABLE)
                    }
                }
            }
        }
    }

    private val onConnectStatusCallback = object : OnConnectStatusCallback.SimpleConnectCallback() {
        override fun onConnected() {
            onConnectChangeCallback.postValue(BLE_CONNECTED)
        }

        override fun onDisconnect() {
            onConnectChangeCallback.postValue(BLE_DISCONNECT)
        }
    }

    /**
     * 注册断开连接回调
     */
    fun registerOnConnectChangeCallback(activity: JMBaseRxActivity) {
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        activity.registerReceiver(broadcastReceiver, filter)
        BleUtils.myBle.addOnConnectStatusCallbackListener(onConnectStatusCallback)
    }

    fun unregisterOnConnectChangeCallback(activity: JMBaseRxActivity) {
        // Removes the same receiver and listener instances that register added. Calling this
        // without an earlier register makes unregisterReceiver throw.
        activity.unregisterReceiver(broadcastReceiver)
        BleUtils.myBle.removeOnConnectStatusCallbackListener(onConnectStatusCallback)
    }
}
