/*
 * Wraps one Bluetooth watch in a facade whose settings are fixed once Build.build checks the
 * builder fields and copies them onto a new instance. Every method outside the builder forwards
 * straight to a single AizoBtCommend. That object is created lazily from the copied settings the
 * first time any of these methods touches it. Connection control, the add, remove and clean
 * callback methods for each topic, the refresh triggers and the suspend get and set requests all
 * share that one command object. The suspend methods must be called from a coroutine and return
 * whatever the command object yields.
 */
package com.obdevex.aizo.sdk

import android.bluetooth.BluetoothDevice
import android.content.Context

import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.sdk.bean.AirQuality
import com.obdevex.aizo.sdk.bean.AlarmClock
import com.obdevex.aizo.sdk.bean.ContactInfo
import com.obdevex.aizo.sdk.bean.DrinkRemind
import com.obdevex.aizo.sdk.bean.HttpRequestParameter
import com.obdevex.aizo.sdk.bean.MedicationRemind
import com.obdevex.aizo.sdk.bean.OtaFileBean
import com.obdevex.aizo.sdk.bean.SitRemind
import com.obdevex.aizo.sdk.bean.StepInfo
import com.obdevex.aizo.sdk.bean.WeatherDaily
import com.obdevex.aizo.sdk.bean.WeatherHourly
import com.obdevex.aizo.sdk.bean.WeatherLive
import com.obdevex.aizo.sdk.callback.AizoBatteryCallback
import com.obdevex.aizo.sdk.callback.AizoBloodOxygenCallback
import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback
import com.obdevex.aizo.sdk.callback.AizoEmergencyCallback
import com.obdevex.aizo.sdk.callback.AizoFindPhoneCallback
import com.obdevex.aizo.sdk.callback.AizoHeartRateCallback
import com.obdevex.aizo.sdk.callback.AizoPressureCallback
import com.obdevex.aizo.sdk.callback.AizoResetCallback
import com.obdevex.aizo.sdk.callback.AizoSleepCallback
import com.obdevex.aizo.sdk.callback.AizoSportDataCallback
import com.obdevex.aizo.sdk.callback.AizoStepCallback
import com.obdevex.aizo.sdk.callback.AizoWeatherCallback
import com.obdevex.aizo.sdk.callback.SendDialListener
import com.obdevex.aizo.sdk.exce.AizoCommendException
import com.obdevex.aizo.sdk.exce.AizoDeviceException
import com.obdevex.aizo.sdk.listener.AizoSportListener
import com.obdevex.aizo.sdk.listener.OtaListener
import com.obdevex.aizo.sdk.result.SwitchConfig
import com.obdevex.aizo.sdk.result.WatchAbout
import com.obdevex.aizo.sdk.result.WatchConfig
import java.io.IOException
import java.io.UnsupportedEncodingException

/**
 * 爱走相关的蓝牙设备，通过Build进行构建初始化
 */
class AizoDevice private constructor() {

    /**地址*/
    var mac: String = ""
        /**
         * Setters are private, so only the nested Build.build writes these values, and it does so
         * before the instance is returned.
         */
        private set

    /**获取到的蓝牙设备*/
    var beDevice: BluetoothDevice? = null
        /**
         * May stay null when only mac was given, because build accepts either one.
         */
        private set

    /**是否需要自动重连 默认为false*/
    var reconnect: Boolean = false
        private set

    /**母体id*/
    var compId: String = ""
        /**
         * Must be non-empty, or build throws.
         */
        private set

    /**重连间隔 默认：15*/
    var reconnectDelay: Int = 15
        /**
         * Passed unchanged to the command object; build does no range check here, so 0 or a
         * negative value is accepted.
         */
        private set

    /**蓝牙功能协议*/
    var workmode: Int = 0
        /**
         * Must be greater than 0 for build to succeed, so the default 0 is always rejected.
         */
        private set

    /**延迟创建的蓝牙指令对象*/
    private val aizoCom: AizoBtCommend by lazy {
        // Runs once on first access, under the synchronized default of lazy, and reads the
        // properties at that moment; because build fills them before returning, the command object
        // sees the built values, and the two trailing true flags are always passed as constants.
        AizoBtCommend(mac, beDevice, workmode, reconnect, reconnectDelay, compId, true, true)
    }

    /**
     * Mutable holder for the settings: callers assign fields, then call build, which checks them
     * and copies them into a new AizoDevice; untouched fields keep the defaults shown.
     */
    class Build {

        /**地址，未设置beDevice时必填*/
        var mac: String = ""

        /**获取到的蓝牙设备*/
        var beDevice: BluetoothDevice? = null

        /**是否需要自动重连 默认为false*/
        var reconnect = false

        /**母体id*/
        var compId: String = ""

        /**重连间隔 默认：15*/
        var reconnectDelay: Int = 15

        /**蓝牙功能协议*/
        var workmode: Int = 0

        @Throws(AizoDeviceException::class)
        fun build(): AizoDevice {
            // Either a MAC string or a BluetoothDevice is enough on its own; this throws only when
            // both are missing, for example mac "" with beDevice null.
            if (mac.isEmpty() && beDevice == null) {
                throw AizoDeviceException("mac、compId、workmode是必填项")
            }
            // compId must be non-empty and workmode strictly positive, so workmode left at 0 is
            // rejected even when a device was supplied.
            if (compId.isEmpty() || workmode <= 0) {
                // Same message as the first check, so it lists every required field whichever
                // condition failed.
                throw AizoDeviceException("mac、compId、workmode是必填项")
            }
            // The constructor is private, so this is the only way to get an instance; mac and
            // beDevice are both copied even when only one was set.
            val device = AizoDevice()
            device.mac = mac
            device.beDevice = beDevice
            device.workmode = workmode
            device.reconnect = reconnect
            device.reconnectDelay = reconnectDelay
            device.compId = compId
            return device
        }
    }

    /**获取当前连接状态*/
    fun isConnect() = aizoCom.isConnect()

    /**连接*/
    fun connect() {
        // Touching aizoCom here builds the command object if no earlier call has done so.
        aizoCom.connect()
    }

    /**软件断开*/
    fun disconnect() {
        // Like connect, this creates the command object if it does not exist yet, so calling it on
        // an instance that was never used still builds one.
        aizoCom.disconnect()
    }

    /**添加连接回调*/
    fun addCallback(callback: AizoDeviceConnectCallback) = aizoCom.addCallback(callback)

    /**移除连接回调*/
    fun removeCallback(callback: AizoDeviceConnectCallback) = aizoCom.removeCallback(callback)

    /**移除所有连接回调*/
    fun cleanCallback() = aizoCom.cleanCallback()

    /**
     * 创建自定义表盘
     */
    @Throws(AizoCommendException::class, IOException::class)
    fun createDiyDial(path: String, style: Int): String = aizoCom.createDiyDial(path, style)

    /**
     * 发送已配置的表盘
     */
    @Throws(AizoCommendException::class)
    fun sendDialId(dialId: String, listener: SendDialListener) = aizoCom.sendDialId(dialId, listener)

    /**
     * 发送本地表盘
     * dialPath：本地路径
     */
    @Throws(AizoCommendException::class)
    fun sendDialPath(dialId: String, dialPath: String, listener: SendDialListener) = aizoCom.sendDialPath(dialId, dialPath, listener)

    /**心率监测*/
    fun addHeartRateCallback(callback: AizoHeartRateCallback) = aizoCom.addHeartRateCallback(callback)

    /**移除心率监测*/
    fun removeHeartRateCallback(callback: AizoHeartRateCallback) = aizoCom.removeHeartRateCallback(callback)

    /**移除所有心率监测*/
    fun cleanHeartRateCallback() = aizoCom.cleanHeartRateCallback()

    /**天气监测*/
    fun addWeatherback(callback: AizoWeatherCallback) = aizoCom.addWeatherback(callback)

    /**移除天气监测*/
    fun removeWeatherCallback(callback: AizoWeatherCallback) = aizoCom.removeWeatherCallback(callback)

    /**移除所有天气监测*/
    fun cleanWeatherCallback() = aizoCom.cleanWeatherCallback()

    /**压力监测*/
    fun addPressureCallback(callback: AizoPressureCallback) = aizoCom.addPressureCallback(callback)

    /**
     * Counterpart of addPressureCallback, forwarded to the method with the same name on the shared
     * command object.
     */
    fun removePressureCallback(callback: AizoPressureCallback) = aizoCom.removePressureCallback(callback)

    fun cleanPressureCallback() = aizoCom.cleanPressureCallback()

    /**血氧监测*/
    fun  addBloodOxygenCallback(callback: AizoBloodOxygenCallback) = aizoCom.addBloodOxygenCallback(callback)

    fun removeBloodOxygenCallback(callback: AizoBloodOxygenCallback) = aizoCom.removeBloodOxygenCallback(callback)

    fun cleanBloodOxygenCallback() = aizoCom.cleanBloodOxygenCallback()

    /** 睡眠监测*/
    fun addSleepCallback(callback: AizoSleepCallback) = aizoCom.addSleepCallback(callback)

    fun removeSleepCallback(callback: AizoSleepCallback) = aizoCom.removeSleepCallback(callback)

    fun cleanSleepCallback() = aizoCom.cleanSleepCallback()

    /**步数相关监测*/
    fun addStepCallback(callback: AizoStepCallback) = aizoCom.addStepCallback(callback)

    /**移除步数回调*/
    fun removeStepCallback(callback: AizoStepCallback) = aizoCom.removeStepCallback(callback)

    /**移除所有步数回调*/
    fun cleanStepCallback() = aizoCom.cleanStepCallback()

    /**主动获取步数信息*/
    suspend fun getStepInfo(): StepInfo = aizoCom.getStepInfo()

    /**电池信息监测*/
    fun addBatteryCallback(callback: AizoBatteryCallback) = aizoCom.addBatteryCallback(callback)

    /**移除电池监测回调*/
    fun removeBatteryCallback(callback: AizoBatteryCallback) = aizoCom.removeBatteryCallback(callback)

    /**移除所有电池监测回调*/
    fun cleanBatteryCallback() = aizoCom.cleanBatteryCallback()

    /**获取久坐提醒*/
    suspend fun getSitRemind(): SitRemind = aizoCom.getSitRemind()

    /**设置久坐提醒*/
    suspend fun setSitRemind(sitRemind: SitRemind): Boolean = aizoCom.setSitRemind(sitRemind)

    /**获取服药提醒*/
    suspend fun getMedicationRemind(): List<MedicationRemind> = aizoCom.getMedicationRemind()

    /**添加服药提醒*/
    suspend fun add(medicationRemind: MedicationRemind): Boolean = aizoCom.add(medicationRemind)

    /**更新服药提醒*/
    suspend fun update(medicationRemind: MedicationRemind): Boolean = aizoCom.update(medicationRemind)

    /**删除服药提醒*/
    suspend fun delete(medicationRemind: MedicationRemind): Boolean = aizoCom.delete(medicationRemind)

    /**获取饮水提醒*/
    suspend fun getDrinkRemind(): DrinkRemind = aizoCom.getDrinkRemind()

    /**设置饮水提醒*/
    suspend fun setDrinkRemind(drinkRemind: DrinkRemind): Boolean = aizoCom.setDrinkRemind(drinkRemind)

    /**获取手表闹钟*/
    suspend fun getAlarmClock(): List<AlarmClock> = aizoCom.getAlarmClock()

    /**添加闹钟*/
    suspend fun add(alarmClock: AlarmClock): Boolean = aizoCom.add(alarmClock)

    /**更新闹钟*/
    suspend fun update(alarmClock: AlarmClock): Boolean = aizoCom.update(alarmClock)

    /**删除闹钟*/
    suspend fun delete(alarmClock: AlarmClock): Boolean = aizoCom.delete(alarmClock)

    /**来电响铃*/
    suspend fun callRinging(name: String, phonenumber: String) = aizoCom.callRinging(name, phonenumber)

    /** 来电接听*/
    suspend fun callOffhook(name: String, phonenumber: String) = aizoCom.callOffhook(name, phonenumber)

    /**来电挂断*/
    suspend fun callHangUp(name: String, phonenumber: String) = aizoCom.callHangUp(name, phonenumber)

    /**开始寻找手表*/
    suspend fun startFindWatch() = aizoCom.startFindWatch()

    /**停止寻找手表*/
    suspend fun stopFindWatch() = aizoCom.stopFindWatch()

    /**寻找手机监听*/
    fun addFindPhoneback(callback: AizoFindPhoneCallback) = aizoCom.addFindPhoneback(callback)

    /**移除寻找手机*/
    fun removeFindPhoneCallback(callback: AizoFindPhoneCallback) = aizoCom.removeFindPhoneCallback(callback)

    /**移除所有寻找手机*/
    fun cleanFindPhoneCallback() = aizoCom.cleanFindPhoneCallback()

    /**推送消息*/
    suspend fun sendNotification(pkgName: String, title: String, context: String) = aizoCom.sendNotification(pkgName, title, context)

    /**发送联系人*/
    @Throws(UnsupportedEncodingException::class)
    suspend fun sendContact(context: Context, contactList: List<ContactInfo>): Boolean = aizoCom.sendContact(context, contactList)

    /**获取当前温度单位*/
    suspend fun getTemperatureType(): Int = aizoCom.getTemperatureType()

    /**设置当前温度单位*/
    suspend fun setTemperatureType(type: Int): Boolean = aizoCom.setTemperatureType(type)

    /**获取当前进制*/
    suspend fun getTimeBinary(): Int = aizoCom.getTimeBinary()

    /**设置当前进制*/
    suspend fun setTimeBinary(binary: Int): Boolean = aizoCom.setTimeBinary(binary)

    /**设备解绑*/
    suspend fun unbindDevice(): Boolean = aizoCom.unbindDevice()

    /**设备重置*/
    suspend fun resetDevice(): Boolean = aizoCom.resetDevice()

    /**推送实时天气相关数据*/
    suspend fun sendWeatherLive(weatherLive: WeatherLive) = aizoCom.sendWeatherLive(weatherLive)

    /**推送日天气相关数据*/
    suspend fun sendWeatherDaily(dailyList: List<WeatherDaily>) = aizoCom.sendWeatherDaily(dailyList)

    /**推送小时天气相关数据*/
    suspend fun sendWeatherHourly(hourlyList: List<WeatherHourly>) = aizoCom.sendWeatherHourly(hourlyList)

    /**推送空气质量相关数据*/
    suspend fun sendAirQuality(airQuality: AirQuality) = aizoCom.sendAirQuality(airQuality)

    /**设置运动监听*/
    fun setSportListener(listener: AizoSportListener?) = aizoCom.setSportListener(listener)

    /**发送sos信息给设备*/
    suspend fun sendEmergency(info: String): Boolean = aizoCom.sendEmergency(info)

    /**发送当前绑定呼叫人数*/
    suspend fun sendBoundUserNum(num: Int): Boolean = aizoCom.sendBoundUserNum(num)

    /**发送当前服务是否接入*/
    suspend fun sendServerStatus(status: Boolean): Boolean = aizoCom.sendServerStatus(status)

    /**同步运动数据*/
    fun addSportDataCallback(callback: AizoSportDataCallback) = aizoCom.addSportDataCallback(callback)

    fun removeSportDataCallback(callback: AizoSportDataCallback) = aizoCom.removeSportDataCallback(callback)

    /**
     * Like the other topics, sport data uses an add, remove and clean set of methods, each
     * forwarded to the method with the same name.
     */
    fun cleanSportDataCallback() = aizoCom.cleanSportDataCallback()

    /**
     * 重置相关监听
     */
    fun addResetCallback(callback: AizoResetCallback) = aizoCom.addResetCallback(callback)

    fun removeResetCallback(callback: AizoResetCallback) = aizoCom.removeResetCallback(callback)

    fun cleanResetCallback() = aizoCom.cleanResetCallback()

    /**刷新步数*/
    fun refreshStep() = aizoCom.refreshStep()

    /**刷新电量*/
    fun refreshBattery() = aizoCom.refreshBattery()

    /**刷新压力*/
    fun refreshPressure() = aizoCom.refreshPressure()

    /**刷新血氧*/
    fun refreshBloodOxygen() = aizoCom.refreshBloodOxygen()

    /**刷新运动*/
    fun refreshSport() = aizoCom.refreshSport()

    /**刷新温度*/
    fun refreshTemperature() = aizoCom.refreshTemperature()

    /**刷新血压*/
    fun refreshBloodPressure() = aizoCom.refreshBloodPressure()

    /**刷新心跳*/
    fun refreshHeartRate() = aizoCom.refreshHeartRate()

    /**刷新睡眠*/
    fun refreshSleep() = aizoCom.refreshSleep()

    /**刷新所有数据*/
    fun refreshDeviceData() = aizoCom.refreshDeviceData()

    /**手表关于信息*/
    fun getWatchAbout(): WatchAbout = aizoCom.getWatchAbout()

    /**手表功能开关配置信息*/
    fun getSwitchConfig(): SwitchConfig = aizoCom.getSwitchConfig()

    /**手表相关配置*/
    fun getWatchConfig(): WatchConfig = aizoCom.getWatchConfig()

    /**屏幕相关信息*/
    fun getScreenType(): Int = aizoCom.getScreenType()

    /**
     * Width and height are read from the same command object as getScreenType; unlike the suspend
     * getters above, these return at once without a coroutine.
     */
    fun getScreenWidth(): Int = aizoCom.getScreenWidth()

    fun getScreenHeight(): Int = aizoCom.getScreenHeight()

    /**开始升级*/
    fun startOta(otaFiles: List<OtaFileBean>, otaListener: OtaListener) = aizoCom.startOta(otaFiles, otaListener)

    /**释放升级资源*/
    fun otaRelease() = aizoCom.otaRelease()

    /**手表回调的紧急信息*/
    fun addEmergencyCallback(callback: AizoEmergencyCallback) = aizoCom.addEmergencyCallback(callback)

    /**
     * No clean method exists here for emergency callbacks, so each registered callback has to be
     * removed one by one.
     */
    fun removeEmergencyCallback(callback: AizoEmergencyCallback) = aizoCom.removeEmergencyCallback(callback)

    /**获取手表参数信息*/
    fun getHttpRequestParameter(): HttpRequestParameter = aizoCom.getHttpRequestParameter()

}
