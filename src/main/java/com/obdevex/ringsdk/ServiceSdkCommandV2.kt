/*
 * Acts as one facade object through which an app sets up the ring SDK and sends every device
 * command. Most calls pass straight through to DeviceManager, SportManager, ScoreManager,
 * UserManager, HeartRateIntervalManager or RtaManager, and several run inside aLifeScope
 * coroutines rather than on the caller's stack. Callbacks are held in lists in Constant: the send*
 * methods read those lists and push device events to every registered listener. The one-shot data
 * requests clear their list before adding, so only the newest caller hears back. init must run
 * before anything that touches context, and onDestory drops the listeners and unbinds the device.
 */
package com.obdevex.ringsdk

import android.app.Application
import android.content.Context
import com.obdevex.aizo.ble.callback.LogListener
import com.obdevex.aizo.ble.util.AizoLog
import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.battery.PowerState
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.BtUtil
import com.obdevex.ringsdk.be.DeviceConfig
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.bean.DeviceSmartTouchMode
import com.obdevex.ringsdk.bean.FirmwareParams
import com.obdevex.ringsdk.bean.HealthRecord
import com.obdevex.ringsdk.bean.HealthScore
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.callback.DeviceConfigCallback
import com.obdevex.ringsdk.callback.DeviceOtaResultCallback
import com.obdevex.ringsdk.callback.DeviceSmartTouchModeCallback
import com.obdevex.ringsdk.callback.DeviceSosCallback
import com.obdevex.ringsdk.callback.HealthDataCallback
import com.obdevex.ringsdk.callback.HealthScoreCallback
import com.obdevex.ringsdk.callback.ICallback
import com.obdevex.ringsdk.callback.PowerStateCallback
import com.obdevex.ringsdk.callback.SleepDataCallback
import com.obdevex.ringsdk.callback.SleepDetailCallback
import com.obdevex.ringsdk.callback.SleepTotalCallback
import com.obdevex.ringsdk.callback.SportDetailCallback
import com.obdevex.ringsdk.callback.SportRecordCallback
import com.obdevex.ringsdk.callback.SportStatusCallback
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.heartrate.HeartRateIntervalManager
import com.obdevex.ringsdk.heartrate.MeasureTimeCallback
import com.obdevex.ringsdk.measure.MeasureResult
import com.obdevex.ringsdk.measure.MeasureResultCallback
import com.obdevex.ringsdk.ota.RtaManager
import com.obdevex.ringsdk.score.ActivityGoals
import com.obdevex.ringsdk.score.ActivityGoalsCallback
import com.obdevex.ringsdk.score.HealthScoreAlgorithm
import com.obdevex.ringsdk.score.ScoreManager
import com.obdevex.ringsdk.sos.DeviceSos
import com.obdevex.ringsdk.sport.SportManager
import com.obdevex.ringsdk.userinfo.UserInfo
import com.obdevex.ringsdk.userinfo.UserInfoCallback
import com.obdevex.ringsdk.userinfo.UserManager
import com.obdevex.ringsdk.util.EiotLog

/**
 * 服务端命令V2
 */
object ServiceSdkCommandV2 : BaseManager() {

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException because the
     * property is lateinit.
     */
    lateinit var context: Context

    /**
     * Shortcut overload that fills in region 2, version "1.0.0" and the demo app name, passing
     * only the debug flag through.
     */
    fun init(c: Context, debugging: Boolean) =
        init(c, 2, "1.0.0", "SDK_DEMO_APP", debugging)

    /**
     * The context passed in must be the Application itself, because it is cast to Application
     * below and any other Context, such as an Activity, makes that cast throw ClassCastException.
     */
    fun init(
        c: Context,
        region: Int,
        version: String,
        name: String,
        debugging: Boolean = false
    ) {
        // Assigned before the SDK helpers start, because BtUtil.init below reads this field rather
        // than the parameter.
        context = c
        LocalSave.appName = name
        LocalSave.appVersion = version
        LocalSave.region = region
        ("ACME Ring Sdk init, App Name: ${LocalSave.appName}, App version: ${LocalSave.appVersion}, region: ${LocalSave.region}").logIx()
        "**********ACME RING SDK初始化时设置ACME SDK的App Name参数**********".logIx()
        BtHelper.initBtSdk(name)
        BtUtil.init(context as Application)
        RtaManager.init(debugging)
        // One debugging flag drives three switches: saving log files here, the lower layer's debug
        // output on the next line, and RtaManager's mode above.
        EiotLog.saveLogFile = debugging
        AizoLog.debug = debugging
        // Sends every log line from the lower BLE layer through logIx, so both layers write to one
        // log stream.
        AizoLog.logListener = object : LogListener {
            override fun log(log: String) {
                log.logIx()
            }
        }
    }

    /**
     * Appends without checking for duplicates, so a listener added twice is called twice by
     * sendDeviceConfig, once for each entry.
     */
    fun addDeviceConfigCallback(callback: DeviceConfigCallback) {
        Constant.deviceConfigCallback.add(callback)
    }

    fun notifyBoundDevice(deviceName: String, deviceMac: String, callback: BCallback) {
        DeviceManager.notifyBoundDevice(deviceName, deviceMac, callback)
    }

    /**
     * ota升级
     */
    fun startDeviceOtaUpdate(path: String, callback: DeviceOtaResultCallback) {
        RtaManager.startDeviceOtaUpdate(path, callback)
    }

    /**
     * Passes the config to every registered listener in order, and does nothing when the list is
     * empty.
     */
    fun sendDeviceConfig(bean: DeviceConfig) =
        this.callBack(Constant.deviceConfigCallback, { it.deviceConfig(bean) })

    fun clearDeviceConfigCallback() {
        if (!Constant.deviceConfigCallback.isNullOrEmpty()) {
            Constant.deviceConfigCallback.clear()
        }
    }

    fun sendPowerState(bean: PowerState) =
        this.callBack(Constant.powerStateCallback, { it.PowerState(bean) })

    fun sendSosState(bean: DeviceSos) =
        this.callBack(Constant.sosStateCallback, { it.deviceSos(bean) })

    /**
     * Despite the getter-style name, this only registers a listener. The value arrives later, when
     * sendPowerState is called, and the same no-duplicate-check rule as the config listeners
     * applies.
     */
    fun getDevicePowerState(callback: PowerStateCallback) {
        Constant.powerStateCallback.add(callback)
    }

    fun getDeviceSos(callback: DeviceSosCallback) {
        Constant.sosStateCallback.add(callback)
    }

    fun connect(mac: String) = DeviceManager.connect(mac)

    /**
     * Reports true to the callback straight after DeviceManager.disconnect() returns, without
     * waiting for any connection-state event.
     */
    fun disconnect(callback: BCallback) {
        DeviceManager.disconnect()
        callback.result(true)
    }

    fun addCallback(callback: AizoDeviceConnectCallback) {
        DeviceManager.addCallback(callback)
    }

    fun removeCallback(callback: AizoDeviceConnectCallback){
        DeviceManager.removeCallback(callback)
    }

    /**
     * 公制SOS
     */
    fun setDeviceSos(open: Boolean) {
        // Runs inside a coroutine, so this returns before the device command has been sent.
        aLifeScope.launch { DeviceManager.setDeviceSos(open) }
    }

    /*公制心率*/
    /*
    * 两个添加测量回调的方法，统一使用addMearsureCallback()
    * */
    private fun addMearsureCallbackV1(callback: MeasureResultCallback) {
        cleanMearsureCallbackV1()
        if (!Constant.measureCallback.contains(callback))
            Constant.measureCallback.add(callback)
    }

    private fun cleanMearsureCallbackV1() {
        if (!Constant.measureCallback.isNullOrEmpty())
            Constant.measureCallback.clear()
    }

    /**
     * Passes true for r, so only the last measure listener in the list is notified. For example,
     * with [A, B] registered, only B receives the result.
     */
    fun sendMeasureDataV1(bean: MeasureResult) =
        this.callBack(Constant.measureCallback, { it.measureResult(bean) }, true)

    fun handleDevice(type: Int, callback: BCallback) {
        aLifeScope.launch { DeviceManager.handleDevice(type, callback) }
    }

    /*运动目标*/
    fun setActivityGoals(data: ActivityGoals, callback: BCallback) =
        ScoreManager.setActivityGoals(data, callback)

    fun getCurrentActivityGoals(callback: ActivityGoalsCallback) =
        ScoreManager.getCurrentActivityGoals(callback)

    /*个人信息*/
    fun setUserInfo(info: UserInfo, callback: BCallback) =
        UserManager.setUserInfo(info, callback)

    fun getUserInfo(callback: UserInfoCallback) =
        UserManager.getUserInfo(callback)

    /**
     * Clearing before adding means a second request made before the first one answers takes over
     * the single slot. The first caller then never gets its data.
     */
    fun getHealthData(timeInMills: Long, callback: HealthDataCallback) {
        Constant.healthDataCallback.clear()
        Constant.healthDataCallback.add(callback)
        /**
         * 公制健康详情
         */
        aLifeScope.launch { DeviceManager.getHealthData(timeInMills) }
    }

    /**
     * Uses the same single-slot pattern as getHealthData, but with the sleep-detail list.
     * getSleepTotal and getSleepData below repeat it, each with its own list.
     */
    fun getSleepDetail(timeInMills: Long, callback: SleepDetailCallback) {
        Constant.sleepDetailCallback.clear()
        Constant.sleepDetailCallback.add(callback)
        aLifeScope.launch { DeviceManager.getSleepDetail(timeInMills) }
    }

    fun getSleepTotal(timeInMills: Long, callback: SleepTotalCallback) {
        Constant.sleepTotalCallback.clear()
        Constant.sleepTotalCallback.add(callback)
        aLifeScope.launch { DeviceManager.getSleepTotal(timeInMills) }
    }

    fun getSleepData(timeInMills: Long, callback: SleepDataCallback) {
        Constant.sleepDataCallback.clear()
        Constant.sleepDataCallback.add(callback)
        aLifeScope.launch { DeviceManager.getSleepData(timeInMills) }
    }

    /**
     * Clears first, so after this call the list holds exactly this one callback. This is why the
     * delivery with r set to true reaches it.
     */
    private fun addMearsureCallback(callback: MeasureResultCallback) {
        cleanMearsureCallback()
        if(!Constant.measureCallback.contains(callback)){
            Constant.measureCallback.add(callback)
        }
    }

    private fun cleanMearsureCallback() {
        if(!Constant.measureCallback.isNullOrEmpty()){
            Constant.measureCallback.clear()
        }
    }

    private fun cleanSportCallback(){
        if(!Constant.sportRecordCallback.isNullOrEmpty()){
            Constant.sportRecordCallback.clear()
        }
    }

    /**
     * When operation is 2, the current listener list is left unchanged and this callback is not
     * registered. The callback is still passed to DeviceManager in every case.
     */
    fun instantMeasurement(type: Int, operation: Int, callback: MeasureResultCallback) {
        if(operation != 2) {
            addMearsureCallback(callback)
        }
        aLifeScope.launch { DeviceManager.instantMeasurement(type, operation, callback) }
    }
    //获取测量间隔时间
    fun getDeviceMeasureTime(callback: MeasureTimeCallback) {
        HeartRateIntervalManager.getDeviceMeasureTime(callback)
    }
    //设置测量间隔时间
    fun setDeviceMeasureTime(measureTime: Int, callback: BCallback) {
        HeartRateIntervalManager.setDeviceMeasureTime(measureTime, callback)
    }
    //获取 手势设置
    fun getDeviceSmartTouchMode(callback: DeviceSmartTouchModeCallback) {
        DeviceManager.getDeviceSmartTouchMode(callback)
    }
    //设置 手势设置
    fun setDeviceSmartTouchMode(info: DeviceSmartTouchMode, callback: BCallback) {
        DeviceManager.setDeviceSmartTouchMode(info, callback)
    }

    fun getSportStatus(callback: SportStatusCallback) {
        SportManager.getSportStatus(callback)
    }

    fun getSportDetail(callback: SportDetailCallback) {
        SportManager.getSportDetail(callback)
    }

    fun sportStart(sportType: Int, sportId: Long, callback: BCallback) {
        SportManager.onStart(sportType, sportId, callback)
    }

    fun sportPause(callback: BCallback) {
        SportManager.onPause(callback)
    }

    fun sportResume(callback: BCallback) {
        SportManager.onResume(callback)
    }

    /**
     * Takes two callbacks: callback gets the stop result and recordCallback gets the sport record.
     * The sportId and sportType variant below forwards those two values as well.
     */
    fun sportStop(callback: BCallback, recordCallback: SportRecordCallback) {
        SportManager.onStop(callback, recordCallback)
    }

    fun sportStopAndGetRecord(sportId:Long, sportType: Int,callback: BCallback, recordCallback: SportRecordCallback) {
        SportManager.sportStopAndGetRecord(sportId, sportType, callback, recordCallback)
    }

    fun getSportRecord(callback: SportRecordCallback) {
        SportManager.getSportRecord(callback)
    }

    //视频录制功能 开关控制接口
    fun sendTouchVideoOpMode(videoOpMode: Int, callback: ICallback) {
        DeviceManager.sendTouchVideoOpMode(videoOpMode, callback)
    }
    //视频录制功能 读取功能开关接口
    fun getTouchVideoOpMode(callback: ICallback) {
        DeviceManager.getTouchVideoOpMode(callback)
    }

    fun clearPowerStateCallback(){
        if(!Constant.powerStateCallback.isNullOrEmpty()){
            Constant.powerStateCallback.clear()
        }
    }

    /**
     * Runs synchronously on the caller's thread, unlike the coroutine-based commands.
     */
    fun getFirmwareParams(): FirmwareParams = DeviceManager.getFirmwareParams()

    /**
     * Clears the measure, power-state, device-config and sport-record lists, and tells
     * DeviceManager to unbind. The health and sleep request lists and the SOS list are left as
     * they are.
     */
    fun onDestory(){
        cleanMearsureCallback()
        clearPowerStateCallback()
        clearDeviceConfigCallback()
        DeviceManager.notifyUnboundDevice()
        cleanSportCallback()
    }

    // Delivers the action on the main thread; with r set only the latest callback is notified
    private fun <T>callBack(list: List<T>, action: (T)-> Unit, r: Boolean= false){
        // An empty list schedules nothing on the main thread. The list is read when the posted
        // block runs, not at the moment of the call.
        if(!list.isNullOrEmpty()) runMain {
            if (r) list.lastOrNull()?.let(action) else list.forEach(action)
        }
    }

    /**
     * The score is computed inside the coroutine, not on the caller's stack, so this method
     * returns before the callback fires.
     */
    fun calcuHealthAssessment(date: Long, sleepData: List<SleepRecord>, healthData: List<HealthRecord>, sportData: List<SportRecord>, healthScore: List<HealthScore>, callback: HealthScoreCallback){
        aLifeScope.launch {
            val score =
                HealthScoreAlgorithm.calculateHealthScore(date, sleepData, healthData, sportData, healthScore)
            // Only delivering the finished score moves to runMain; the calculation itself stays in
            // the coroutine.
            runMain {
                callback.healthScore(score)
            }
        }
    }

    fun requestConnectionPriority() {
        aLifeScope.launch { DeviceManager.requestConnectionPriority() }
    }

    fun fetchReason(){
        aLifeScope.launch { DeviceManager.fetchReason() }
    }
}
