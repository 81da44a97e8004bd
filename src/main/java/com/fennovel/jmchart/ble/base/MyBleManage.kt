/*
 * Declares the contract for working with a ring device over Bluetooth. It covers connecting and
 * connection-status listeners, device info such as battery, name and MAC, sport session control,
 * instant measurements, reading health and sleep data, health-score assessment and firmware
 * updates. Most operations deliver results asynchronously through lambdas or callback interfaces.
 * Only a few getters return values directly.
 */
package com.fennovel.jmchart.ble.base

import android.app.Application
import com.obdevex.ringsdk.bean.SportDetail
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.bean.SportStatus
import com.fennovel.jmchart.bean.CloudRingDateBean
import com.fennovel.jmchart.bean.DeviceConfigBean
import com.fennovel.jmchart.bean.FirmwareParametersBean
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.HealthScoreBean
import com.fennovel.jmchart.bean.MeasurementBean
import com.fennovel.jmchart.bean.SleepAllBean
import com.fennovel.jmchart.bean.SleepDataBean
import com.fennovel.jmchart.bean.SleepDetailBean
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.jmchart.bean.SportScoreBean
import com.fennovel.jmchart.ble.callback.OnConnectStatusCallback
import com.fennovel.jmchart.ble.callback.OnFirmwareUpdateCallback
import com.fennovel.jmchart.ble.callback.OnHrIntervalTimeCallback

interface MyBleManage {
    fun init(app:Application)
    fun setHrIntervalTime(interval:Int)
    fun getHrIntervalTime(callback: OnHrIntervalTimeCallback)
    fun getFirmwareParameters(): FirmwareParametersBean
    fun getSportStatus(callback: (sportStatus: SportStatus) -> Unit)//获取当前运动状态状态。
    fun registerGetPowerStatusCallback()//注册获取实时充电状态
    /**
     * The same pattern of a result lambda plus an argument-less reqBack recurs in the health and
     * sleep data calls.
     */
    fun getSportRecord(callback: (bean: SportBean) -> Unit,reqBack:()->Unit)//获取运动记录
    fun getSportDetails(sportDetailsCallback: (SportDetail) -> Unit)//获取当前运动详情
    fun sportPuase(callback: (success: Boolean) -> Unit)
    /**
     * Differs from sportStop in the record's type. This call delivers the record as the app's
     * SportBean, while sportStop hands back the SDK's SportRecord.
     */
    fun sportStopAndGetRecord(sportType: Int,sportId:Long,callback: (success: Boolean) -> Unit,sportRecordCallback: (bean: SportBean) -> Unit,reqBack:()->Unit)
    fun sportStop(callback: (success: Boolean) -> Unit,sportRecordCallback: (sportRecord: SportRecord) -> Unit)
    fun sportResume(callback: (success: Boolean) -> Unit)
    /**
     * Takes the same sportType and sportId pair that sportStopAndGetRecord accepts.
     */
    fun sportStart(sportType: Int,sportId:Long,callback: (success: Boolean) -> Unit)
    fun addOnConnectStatusCallbackListener(onConnectStatusCallback: OnConnectStatusCallback)
    fun removeOnConnectStatusCallbackListener(onConnectStatusCallback: OnConnectStatusCallback)
    fun clearConnectStatusCallbackListener()

    //添加硬件推送监听器
    fun setOnConfigChangeCallback(callback:(DeviceConfigBean)->Unit)
    /**
     * Paired with setOnConfigChangeCallback, as the next line is with
     * registerGetPowerStatusCallback.
     */
    fun clearOnDeviceConfigCallback()
    fun clearGetGetPowerStatusCallback()
    /**
     * Nullable, so callers must handle a missing battery level.
     */
    fun getElectricity():Int?
    fun getRangCharging():Boolean
    fun getName(): String
    fun getMac(): String
    fun isConnect():Boolean
    /**
     * The outcome comes back as an Int code, not a Boolean like the sport calls.
     */
    fun onConnect(mac: String, back: (code: Int) -> Unit)
    fun disconnect()
    fun onDestroy()
    fun setUserId(userId: String?)
    fun instantMeasurement(type:Int, operation:Int,back: (bean: MeasurementBean) -> Unit)
    /**
     * isSingleDay defaults to true, so callers may omit it. The time passed back alongside the
     * list is nullable, like the time argument.
     */
    fun getBleHealthData(time:Long?,isSingleDay:Boolean=true,back:(time:Long?,list:MutableList<HealthAllBean>)->Unit,reqBack:()->Unit)
    fun getSleepData(time:Long?,back:(time:Long?,list:MutableList<SleepDataBean>)->Unit,reqBack:()->Unit)
    /**
     * Both sleep detail and sleep total calls are deprecated, with getSleepData given as their
     * replacement.
     */
    @Deprecated("\u7814\u5f3aSDK\u5df2\u7ecf\u5e9f\u5f03", ReplaceWith("getSleepData()"))
    fun getSleepDetail(time: Long?, back: (SleepDetailBean?)->Unit, reqBack: () -> Unit)
    @Deprecated("\u7814\u5f3aSDK\u5df2\u7ecf\u5e9f\u5f03", ReplaceWith("getSleepData()"))
    fun getSleepTotal(time: Long?, back: (SleepAllBean?)->Unit, reqBack: () -> Unit)
    fun fetchReason()

    /**
     * 获取云端 心率的健康评估数据
     */
    fun getCloudHealthScore(time:Long,cloudRingDateBean:CloudRingDateBean,back:(bean: HealthScoreBean)->Unit)

    /**
     * 实时比对模式
     */
    fun calcuHealthAssessment(time:Long?, back:(bean:HealthScoreBean)->Unit)
    /**
     * The result is a SportScoreBean, holding the activity, sleep and readiness scores together.
     */
    fun getSameDayHealthScore(time:Long?, back:(bean:SportScoreBean)->Unit)
    /**
     * Overload of the time-only version that also accepts health and sleep lists, either of which
     * may be null.
     */
    fun calcuHealthAssessment(time:Long?, inHealthList:List<HealthAllBean>?,
                              inSleepList:List<SleepDataBean>?, back:(bean:HealthScoreBean)->Unit)
    fun resetReqBleTime()
    /**
     * The update callback is nullable, so an update can be started without progress reporting.
     */
    fun startDeviceOtaUpdate(path:String, onFirmwareUpdateCallback: OnFirmwareUpdateCallback?)
    fun handleDevice(type:Int, callback: (success: Boolean) -> Unit)

}
