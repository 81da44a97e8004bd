/*
 * Connects to a ring through the ServiceSdkCommandV2 SDK, reads health, sleep and sport data from
 * it, converts the SDK beans into the app's beans, and stores today's results through the
 * DaoManage repositories. The data reads share one in-flight flag (isReqBle) and its start time.
 * Each read takes the flag before calling the SDK and frees it on finish, on invalid input or when
 * not connected. A second read made while the flag is held only gets reqBack, and resetReqBleTime
 * frees a flag held for a minute or more. The assessment methods read stored records on a
 * single-thread pool and pass them back into the SDK's calcuHealthAssessment. Connection,
 * measurement and power events reach callers through listener objects built with this instance,
 * which update the internal callback fields and the cached charge values.
 */
package com.fennovel.jmchart.ble.eiot

import android.app.Application
import android.text.format.DateUtils
import android.util.Log
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.battery.PowerState
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.be.currentName
import com.obdevex.ringsdk.bean.ActivityScore
import com.obdevex.ringsdk.bean.HealthDataBean
import com.obdevex.ringsdk.bean.HealthRecord
import com.obdevex.ringsdk.bean.HealthScore
import com.obdevex.ringsdk.bean.ReadinessScore
import com.obdevex.ringsdk.bean.SleepDetail
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SleepScore
import com.obdevex.ringsdk.bean.SleepStage
import com.obdevex.ringsdk.bean.SleepTotal
import com.obdevex.ringsdk.bean.SportDetail
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.bean.SportStatus
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.callback.HealthDataCallback
import com.obdevex.ringsdk.callback.HealthScoreCallback
import com.obdevex.ringsdk.callback.PowerStateCallback
import com.obdevex.ringsdk.callback.SleepDataCallback
import com.obdevex.ringsdk.callback.SleepDetailCallback
import com.obdevex.ringsdk.callback.SleepTotalCallback
import com.obdevex.ringsdk.callback.SportRecordCallback
import com.obdevex.ringsdk.heartrate.MeasureTimeCallback
import com.obdevex.ringsdk.heartrate.MeasureTimeData
import com.obdevex.ringsdk.measure.MeasureResult
import com.google.gson.Gson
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
import com.fennovel.jmchart.ble.base.MyBleManage
import com.fennovel.jmchart.ble.callback.OnConnectStatusCallback
import com.fennovel.jmchart.ble.callback.OnFirmwareUpdateCallback
import com.fennovel.jmchart.ble.callback.OnHrIntervalTimeCallback
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.utils.BeanConvertUtils
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.smartframe.utils.JMGsonUtils
import com.fennovel.smartframe.utils.JMLogUtils
import com.fennovel.smartframe.utils.JMThreadUtils
import com.fennovel.smartframe.utils.JMTimeUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

/**
 * All mutable state lives in plain fields of this instance, apart from the request flag. The SDK
 * listeners created here receive this instance and reach the internal fields through it.
 */
class EiotBleManage : MyBleManage {
    private val TAG = "EiotBleManage"
    /**
     * Holds the lambda from the latest onConnect call. disconnect invokes it with 2 and then, if
     * the SDK reports success, with 0.
     */
    internal var connectCallback: ((Int) -> Unit)? = null
    private var onPowerStateCallback: PowerStateCallback? = null
    /**
     * Listeners notified with onConnecting in onConnect and with onDevicePowerStatus from the
     * power callback. It is a plain list: duplicates are kept and are notified once per entry.
     */
    internal val onConnectStatusCallbackList = arrayListOf<OnConnectStatusCallback>()
    /**
     * Replaced by every instantMeasurement call, so only the most recent caller's lambda is held.
     */
    internal var measurementBack: ((MeasurementBean) -> Unit)? = null
    /**
     * The shared in-flight flag for getBleHealthData, getSleepDetail, getSleepTotal, getSleepData,
     * getSportRecord and sportStopAndGetRecord. While it is true, each of them calls reqBack and
     * returns without touching the SDK.
     */
    private val isReqBle = AtomicBoolean(false)
    /**
     * Wall-clock millis recorded when a read takes the flag. resetReqBleTime measures the flag's
     * age from this value.
     */
    private var isReqBleTime = 0L
    /**
     * Copied into the userId of every bean converted after it is set. Beans converted earlier keep
     * the value they already had.
     */
    private var mUserId: String? = ""

    /**
     * Read at delivery time by the anonymous callback in getHrIntervalTime, so results go to
     * whichever callback was set last.
     */
    private var onHrIntervalTimeback: OnHrIntervalTimeCallback? = null

    /**
     * Property view over the AtomicBoolean, so every read and write below goes through get and set
     * on the atomic.
     */
    private var isReqBleValue: Boolean
        get() = isReqBle.get()
        set(value) {
            isReqBle.set(value)
        }


    //启动即测回调
    private val aizoMeasurementCallback by lazy {
        // Built on first use by instantMeasurement and then reused for every later measurement.
        AizoMeasurementListener(this)
    }



    //连接状态回调
    private val aizoConnectCallback by lazy {
        // Lazy, so the object added in onConnect is the very same object that disconnect passes to
        // removeCallback.
        AizoDeviceConnectListener(this)
    }

    override fun init(app: Application) {
        // Hands the Application to the SDK together with fixed arguments, before any of the
        // commands below are used.
        ServiceSdkCommandV2.init(app, 2, "1.0", "eiot", true)
    }


    //请求超过一分钟未结束时，重置请求标记
    override fun resetReqBleTime() {
        // Example: a read taken at T is left alone by a call at T+59,999 ms and freed by a call at
        // T+60,000 ms or later. If no read has run yet, isReqBleTime is 0, so any call clears the
        // flag.
        if (System.currentTimeMillis() - isReqBleTime >= 1 * 60 * 1000) {
            isReqBleValue = false
        }
    }

    override fun onDestroy() {
        // Writes a line to the shared log file before the SDK is torn down.
        ShareFileUtils.writeFileFromString("EioBleManager destroy")
        // The SDK teardown runs first, and the local registrations are cleared after it.
        ServiceSdkCommandV2.onDestory()
        // Drops the power listener and nulls the field, so a later registerGetPowerStatusCallback
        // builds a fresh one.
        clearGetGetPowerStatusCallback()
        clearConnectStatusCallbackListener()
        clearOnDeviceConfigCallback()
    }

    /****蓝牙手动断连********************************************************************************/

    override fun disconnect(){
        // The SDK reports the outcome asynchronously. Nothing here checks isConnect before asking
        // the SDK to disconnect.
        ServiceSdkCommandV2.disconnect(object : BCallback {
            override fun result(r: Boolean) {
                // Status 2 is sent for every result, before the success check. On failure the
                // caller receives only 2; on success it receives 2 and then 0.
                connectCallback?.invoke(2)
                // The connect listener is removed whatever the result, so no further connection
                // events from it reach connectCallback.
                ServiceSdkCommandV2.removeCallback(aizoConnectCallback)
                if (r) {
                    connectCallback?.invoke(0)
                }
            }
        })
    }

    /****蓝牙连接********************************************************************************/
    /**
     * 连接手表
     * @param mac 设备 MAC 地址
     */
    override fun onConnect(mac: String, back: (Int) -> Unit) {
        // The lambda is replaced even when already connected, so a caller that returns early at
        // the next line still becomes the target of later status calls.
        connectCallback = back
        if (isConnect()) {
            // Already connected: the listener is not re-added and onConnecting is not sent.
            return
        }
        // The listener is registered before connect is issued, so it is in place for the first
        // events of the attempt.
        ServiceSdkCommandV2.addCallback(aizoConnectCallback)
        ServiceSdkCommandV2.connect(mac)
        // Every registered listener is told a connection attempt has started, right after connect
        // is requested.
        onConnectStatusCallbackList.forEach {
            it.onConnecting()
        }
    }

    /****蓝牙连接状态********************************************************************************/
    /**
     * 判断手表是否连接
     */
    override fun  isConnect() = DeviceManager.isConnect()

    override fun setUserId(userId: String?) {
        // Only conversions done after this call use the new id.
        mUserId = userId
    }

    /** Frees (false) or takes (true) the one in-flight data request. */
    fun setIsReqBle(isReq: Boolean) {
        isReqBleValue = isReq
    }



    fun handlerHealthAllRoom(list: MutableList<HealthAllBean>, time: Long, back: (Long, MutableList<HealthAllBean>) -> Unit) {
        // Hands the list to the health repository as a HandlerHealthAllRoom task. back is carried
        // inside that task and is not invoked here.
        DaoManage.healthAllRep.fromCallable(HandlerHealthAllRoom(time, list, back))
    }

    fun handlerSleepDataRoom(list: MutableList<SleepDataBean>, time: Long, callback: (Long, MutableList<SleepDataBean>) -> Unit) {
        // Serialises the list twice, once for logcat and once for the log file, before storing it.
        JMLogUtils.e("存储的睡眠数据：" + Gson().toJson(list))
        ShareFileUtils.writeFileFromString("存储的睡眠数据：" + Gson().toJson(list))
        // back is carried into the SleepDataRoomUpdate task rather than being called here.
        DaoManage.sleepDataReq.fromCallable(SleepDataRoomUpdate(time, list, callback))
    }
    fun handlerSleepAllRoom(bean: SleepAllBean, time: Long, back: (SleepAllBean) -> Unit) {
        // The HandlerSleepAllRoom task receives back together with the bean and the requested
        // time.
        DaoManage.sleepAllRep.fromCallable(HandlerSleepAllRoom(bean, time, back))
    }
    fun handlerSleepDetailRoom(bean: SleepDetailBean,time: Long){
        // Storage only: no callback is passed, so the caller is not told when the write ends.
        DaoManage.sleepDetailRep.fromCallable(SleepDetailRoomUpdate(bean,time))
    }
    /****指定范围获取健康数据和体检数据**************************************************************************/
    /**
     * 获取健康数据
     * 当前设备必须处于连接状态
     * @param time 时间
     * @param isSingleDay 是否只返回当天的数据
     */
    override fun getBleHealthData(time: Long?, isSingleDay: Boolean, back:  (Long?, MutableList<HealthAllBean>) -> Unit, reqBack: () -> Unit) {
        // The flag is set before the connection check. When not connected, no SDK call is made,
        // back is never called, and the flag is cleared again.
        ShareFileUtils.writeFileFromString("调用 getBleHealthData：isSingleDay = $isSingleDay isReqBle = $isReqBleValue time = $time")
        // Another read holds the flag: the caller is told through reqBack and nothing else
        // happens.
        if (isReqBleValue) {
            reqBack()
            return
        }
        // The timestamp is taken before the flag is set, so resetReqBleTime always has a current
        // start time to measure from.
        isReqBleTime = System.currentTimeMillis()

        isReqBleValue = true
        val healthList = mutableListOf<HealthAllBean>()
        // Guards the result handling so that it runs at most once, even if the SDK calls onFinish
        // more than once.
        var isReqBleData = true
        if (isConnect()) {
            // takeIf passes only positive times. Because apply returns its non-null receiver, the
            // let branch below runs only for a null time or one that is zero or less.
            time?.takeIf { it > 0 }?.apply {
                ServiceSdkCommandV2.getHealthData(this, object : HealthDataCallback {

                    override fun onReceive(data: MutableList<HealthDataBean>) {
                        // Batches arrive through repeated onReceive calls. convertHealthData
                        // appends each batch to healthList and skips any time already present.
                        convertHealthData(data, healthList)
                    }

                    override fun onFinish(timeInMills: Long) {
                        // The flag is freed on every onFinish call, before the once-only guard.
                        isReqBleValue = false
                        JMLogUtils.e("BleHealthData onFinish")
                        if (isReqBleData) {
                            isReqBleData = false

                            //移除重复数据
                            val uniqueList = healthList.distinctBy { it.time }

                            // Ascending by time, so the stored list and the returned list are both
                            // ordered oldest first.
                            val sortedList = uniqueList.sortedBy { it.time }
                            JMLogUtils.e("没有过滤的：${sortedList.size}")
                            if (isSingleDay) {
                                // Filters by the SDK's timeInMills, not by the requested time.
                                // Example: timeInMills = 1,000 keeps times from 1,000 up to
                                // 86,400,999.
                                val dayList = sortedList.filter {
                                    timeInMills <= it.time && it.time < timeInMills + DateUtils.DAY_IN_MILLIS
                                }
                                JMLogUtils.e("当前数据的：${dayList.size}")
                                // Today's data goes to storage, and back is reached through the
                                // storage task. Data for any other day is returned directly and
                                // never stored.
                                if (JMTimeUtils.isToday(timeInMills)) {
                                    handlerHealthAllRoom(dayList.toMutableList(), timeInMills, back)
                                } else {
                                    back(timeInMills, dayList.toMutableList())
                                }
                            } else if (JMTimeUtils.isToday(timeInMills)) {
                                // Same split as the single-day branch, but the full sorted list is
                                // kept instead of one day.
                                handlerHealthAllRoom(sortedList.toMutableList(), timeInMills, back)
                            } else {
                                back(timeInMills, sortedList.toMutableList())
                            }
                        }
                    }

                })
            } ?: let {
                isReqBleValue = false
                // Reached with a null or non-positive time. back receives that time as given,
                // together with an empty list.
                back(time, healthList)
            }
        } else {
            // Not connected: the flag is freed and back is never called, so the caller gets no
            // reply at all.
            isReqBleValue = false
        }
    }

    /**
     * 获取睡眠数据详情
     */
    override fun getSleepDetail(time: Long?, back: (SleepDetailBean?) -> Unit, reqBack: () -> Unit) {

        // A concurrent read is running. The caller gets reqBack and this call does nothing more.
        if (isReqBleValue) {
            reqBack()
            return
        }
        isReqBleTime = System.currentTimeMillis()
        isReqBleValue = true
        // Once-only guard for onFinish, the same as in getBleHealthData.
        var isReqBleData = true
        val list = mutableListOf<SleepDetailBean>()
        if (isConnect()) {
            if (time == null) {
                // The flag is freed before back(null), so the caller may start another read from
                // inside the callback.
                isReqBleValue = false
                back(null)
                return
            }
            // A null time returns above, so time is non-null here. Unlike the other
            // reads, zero and negative values are passed through.
            ServiceSdkCommandV2.getSleepDetail(time!!, object : SleepDetailCallback {
                override fun onReceive(data: SleepDetail) {
                    JMLogUtils.e("值：" + data.detail.size)
                    // One SleepDetail arrives per onReceive call, and several of them may share a
                    // sleepId.
                    list.add(convertSleepDetail(data))
                }

                override fun onFinish(timeInMills: Long) {
                    isReqBleValue = false
                    if (isReqBleData) {
                        isReqBleData = false

                        //分组
                        val groupedMap = mutableMapOf<Long, SleepDetailBean>()

                        for (bean in list) {
                            val sleepId = bean.sleepId
                            val details = bean.detail
                            // convertSleepDetail always sets detail to a list, so beans built by
                            // it are never skipped here.
                            if (details != null) {
                                if (groupedMap.containsKey(sleepId)) {
                                    groupedMap[sleepId]?.detail?.addAll(details)
                                } else {
                                    groupedMap[sleepId] = bean
                                }
                            }
                        }

                        // Chooses the group whose sleepId is nearest the current millis. On equal
                        // distances the first group in the map's insertion order wins, and an
                        // empty map gives null.
                        val nearestBean = groupedMap.values.toMutableList().minByOrNull {
                            abs(it.sleepId - System.currentTimeMillis())
                        }

                        JMLogUtils.e(Gson().toJson(nearestBean))
                        nearestBean?.run {
                            // A group with no entries is reported as null rather than as an empty
                            // bean.
                            if ((this.detail?.size ?: 0) > 0) {
                                // Removes the entries whose mode is 4 or 7. The list is then
                                // refilled in place, so the bean keeps the same list object.
                                val withoutModes = this.detail?.filterNot { it.mode == 4 || it.mode == 7 }
                                if (withoutModes != null) {
                                    this.detail?.clear()
                                    this.detail?.addAll(withoutModes)
                                }
                                // Stamps the requested time, not the SDK's timeInMills, which is
                                // also the key the storage task receives.
                                this.time = time
                                this.detail?.sortBy { it.time }
                                // The caller is answered before the storage write is queued, and
                                // storage happens only when the requested time is today.
                                back(this)
                                //是当天的数据需要存储
                                if (JMTimeUtils.isToday(time)){
                                    handlerSleepDetailRoom(this, time)
                                }
                            } else {
                                back(null)
                            }

                        } ?: let {
                            back(null)
                        }
                    }

                }

            })
        } else {
            // Not connected: no SDK call is made and back is never invoked.
            isReqBleValue = false
        }
    }

    /**
     * 获取睡眠数据总览
     */
    override fun getSleepTotal(time: Long?, back: (SleepAllBean?) -> Unit, reqBack: () -> Unit) {
        if (isReqBleValue) {
            reqBack()
            return
        }
        isReqBleTime = System.currentTimeMillis()
        isReqBleValue = true
        // Empty bean returned only on the invalid-time path below.
        val bean = SleepAllBean()
        var isReqBleData = true
        val list = mutableListOf<SleepAllBean>()
        if (isConnect()) {
            time?.takeIf { it > 0 }?.apply {
                ServiceSdkCommandV2.getSleepTotal(this, object : SleepTotalCallback {
                    override fun onReceive(data: SleepTotal) {
                        // Each SleepTotal becomes one SleepAllBean. They are all kept until
                        // onFinish.
                        list.add(convertSleepTotal(data))
                    }

                    override fun onFinish(timeInMills: Long) {
                        // The flag is freed on every onFinish call, and the guard below keeps the
                        // handling to one run.
                        isReqBleValue = false
                        if (isReqBleData) {
                            isReqBleData = false

                            // Chooses the session whose sleepEndTime is closest to now. With no
                            // sessions the result is null and back(null) runs.
                            val nearestBean = list.minByOrNull {
                                abs(it.sleepEndTime - System.currentTimeMillis())
                            }
                            nearestBean?.run {
                                // this@apply is the requested time, which is always positive on
                                // this path.
                                this.time = this@apply
                                if (JMTimeUtils.isToday(this@apply)) {
                                    // Today's bean is stored and reaches back through
                                    // HandlerSleepAllRoom. Other days are answered directly and
                                    // never stored.
                                    handlerSleepAllRoom(this, this@apply, back)
                                } else {
                                    back(this)
                                }
                            } ?: let {
                                back(null)
                            }
                        }
                    }
                })
            } ?: let {
                // An invalid time returns an empty SleepAllBean rather than null. The flag is
                // cleared here.
                isReqBleValue = false
                back(bean)
            }
        } else {
            // Not connected: the flag is freed and back is not called.
            isReqBleValue = false
        }
    }

    /**
     * 获取睡眠数据
     * 当前设备必须处于连接状态
     * @param time 时间
     */
    override fun getSleepData(time: Long?, back: (Long?, MutableList<SleepDataBean>) -> Unit, reqBack: () -> Unit) {

        // Logs the AtomicBoolean itself, which prints its current value.
        ShareFileUtils.writeFileFromString("调用 getSleepData： isReqBle = $isReqBle time = $time")

        if (isReqBleValue) {
            reqBack()
            return
        }
        isReqBleTime = System.currentTimeMillis()
        isReqBleValue = true
        var isReqBleData = true
        if (isConnect()) {
            time?.takeIf { it > 0 }?.apply {
                ServiceSdkCommandV2.getSleepData(this, object : SleepDataCallback {
                    // This SDK callback hands over the whole result in a single call, with no
                    // separate onFinish.
                    override fun sleepData(bean: MutableList<SleepRecord>) {
                        JMLogUtils.e("原始睡眠数据：" + Gson().toJson(bean))
                        // The flag is freed here, before the guard, on every delivery.
                        isReqBleValue = false
                        if (isReqBleData) {
                            isReqBleData = false
                            // A null or empty SDK list converts to an empty list.
                            val changeSleepRecord = convertSleepRecord(bean)
                            val json = Gson().toJson(changeSleepRecord)
                            ShareFileUtils.writeFileFromString("睡眠数据:$json")
                            JMLogUtils.e("睡眠数据：$json")
                            // The return leaves only sleepData. An empty result is handed back
                            // with the requested time and nothing is stored.
                            if (changeSleepRecord.isEmpty()) {
                                back(this@apply, changeSleepRecord)
                                return
                            }
                            // Sorted by date, then kept only where date lies in [time, time + one
                            // day). Example: time = 0 keeps dates 0 to 86,399,999.
                            val list = changeSleepRecord.sortedBy { it.date }.filter {
                                it.date in this@apply until this@apply + DateUtils.DAY_IN_MILLIS
                            }.toMutableList()
                            if (JMTimeUtils.isToday(this@apply)) {
                                // Today's sessions go to storage, and back is reached through
                                // SleepDataRoomUpdate.
                                handlerSleepDataRoom(list, this@apply, back)
                            } else {
                                back(this@apply, list)
                            }
                        }
                    }
                })
            } ?: let {
                // This invalid-time path clears the flag, as the other read methods do on that
                // path.
                back(time, mutableListOf())
                // Here back runs before the flag is freed, so a read started from inside back is
                // refused with reqBack.
                isReqBleValue = false
            }
        } else {
            // Not connected: the flag is freed without calling back.
            isReqBleValue = false
        }
    }

    /**
     * 即测
     */
    override fun instantMeasurement(type: Int, operation: Int, back: (MeasurementBean) -> Unit) {
        // back is stored even when not connected. In that case no measurement is started and back
        // gets nothing from this call.
        measurementBack = back
        if (isConnect()) {
            // Results arrive at the shared listener, which holds this instance. measurementBack is
            // where that listener's output goes.
            ServiceSdkCommandV2.instantMeasurement(type, operation, aizoMeasurementCallback)
        }
    }


    /**
     * 评估计算
     * @param time 当前时间
     * @param inHealthList 额外合并的健康数据
     * @param inSleepList 额外合并的睡眠数据
     */
    override fun calcuHealthAssessment(time: Long?, inHealthList: List<HealthAllBean>?, inSleepList: List<SleepDataBean>?, back: (HealthScoreBean) -> Unit) {
        // The stored records are converted into SDK records to be merged with the caller's extra
        // data.
        val healthDataList = mutableListOf<HealthRecord>()
        val sleepDataList = mutableListOf<SleepRecord>()
        // Never filled. It is only logged and serialised to the log file.
        val searchHealthScoreList = mutableListOf<HealthScore>()
        // Window end: one day after time, or after now when time is null.
        val getTime = (time ?: System.currentTimeMillis()) + DateUtils.DAY_IN_MILLIS
        // Window start: seven days before. Example: time = T covers [T − 604,800,000, T +
        // 86,400,000), eight days in total.
        val getStartTime = (time ?: System.currentTimeMillis()) - 7 * DateUtils.DAY_IN_MILLIS
        // The database reads run on the single-thread pool, not on the caller's thread. The result
        // arrives later through the SDK callback.
        JMThreadUtils.getSinglePool().execute {
            // Filters by the saved device's MAC. When no device is saved, the Kotlin toString of
            // null gives the string "null", and that string is used for the query.
            DaoManage.healthAllRep.getMacAll(SpUtils.instance.deviceListBean?.mac.toString()).apply {
                JMLogUtils.e("健康数据库：${this.size}")
                // Health rows are filtered by their time field. Sleep rows are filtered by date.
                this.filter { it.time in getStartTime until getTime }.forEach {
                    //把  健康数据库中最近 7天的详细数据返回
                    healthDataList.add(changeHealthRecord(it))
                }
            }
            //合并传入的健康数据
            inHealthList?.forEach {
               // Caller rows are appended after the stored rows with no overlap check, so a row
               // present in both is sent twice.
               healthDataList.add(changeHealthRecord(it))
            }
            //把 睡眠数据最近 7天数据传递进去
            DaoManage.sleepDataReq.getMacAll(SpUtils.instance.deviceListBean?.mac.toString()).apply {
                JMLogUtils.e("睡眠数据库：${this.size}")
                // Only sleep rows whose date falls inside the same eight-day window are kept.
                this.filter { it.date in getStartTime until getTime }.forEach {
                    sleepDataList.add(changeSleepRecord(it))
                }
            }
            //合并传入的睡眠数据
            inSleepList?.forEach {
                // The caller's sleep rows are appended in the same way, without checking them
                // against the stored rows.
                sleepDataList.add(changeSleepRecord(it))
            }
            JMLogUtils.e(
                "sleepDataList: ${sleepDataList.size}, " +
                        "healthDataList : ${healthDataList.size} " +
                        ",searchHealthScoreList: ${searchHealthScoreList.size}"
            )
            // Writes all three lists as JSON to the log file. This can be large for a full
            // eight-day window.
            ShareFileUtils.writeFileFromString(
                "计算综合数据 值：sleepDataList: ${JMGsonUtils.toJson(sleepDataList)}, " +
                        "healthDataList : ${JMGsonUtils.toJson(healthDataList)} " +
                        ",searchHealthScoreList: ${JMGsonUtils.toJson(searchHealthScoreList)}  mutableListOf():${time}"
            )

            // The sport list and the score list are passed empty. The result goes through
            // CalcuHealthAssessmentCallback, which receives this instance and back.
            ServiceSdkCommandV2.calcuHealthAssessment(
                time ?: System.currentTimeMillis(),
                sleepDataList,
                healthDataList,
                mutableListOf(),
                mutableListOf(),
                CalcuHealthAssessmentCallback(this, back)
            )
        }
    }

    override fun calcuHealthAssessment(time: Long?, back: (HealthScoreBean) -> Unit) {
        // Runs the full assessment with no extra health or sleep data.
        calcuHealthAssessment(time, null, null, back)
    }

    /**
     * Field-by-field copy into the SDK record. A null device becomes an empty string, and calorie
     * and distance are converted with toFloat.
     */
    private fun changeHealthRecord(healthBean: HealthAllBean): HealthRecord {
        val record = HealthRecord()
        record.device = healthBean.device ?: ""
        record.date = healthBean.date
        record.time = healthBean.time
        record.hr = healthBean.hr
        record.hrv = healthBean.hrv
        record.bo = healthBean.bo
        record.temp = healthBean.temp
        record.envtp = healthBean.envtp
        record.step = healthBean.step
        record.calorie = healthBean.calorie.toFloat()
        record.distance = healthBean.distance.toFloat()
        return record
    }

    private fun changeSleepRecord(bean: SleepDataBean): SleepRecord {
        val record = SleepRecord()
        record.device = bean.device
        record.date = bean.date
        record.sleepType = bean.sleepType
        record.measureType = bean.measureType
        record.sleepId = bean.sleepId
        record.startTime = bean.startTime
        record.endTime = bean.endTime
        record.deepDuration = bean.deepDuration
        record.lightDuration = bean.lightDuration
        record.remDuration = bean.remDuration
        record.awakeDuration = bean.awakeDuration
        record.totalDuration = bean.totalDuration
        record.awakeTimes = bean.awakeTimes
        // Starts with a fresh list and fills it with a new SleepStage for each stored stage.
        record.sleepDetails = mutableListOf()
        for (stageBean in bean.sleepDetails) {
            val stage = SleepStage()
            stage.time = stageBean.time
            stage.mode = stageBean.mode
            record.sleepDetails += stage
        }
        return record
    }

    /**
     * Copies every stored sport field and builds a new SportDetail for each stored detail, for the
     * SDK's assessment.
     */
    private fun changeSportRecord(bean: SportBean): SportRecord {
        val record = SportRecord()
        record.avgCadence = bean.avgCadence
        record.avgHr = bean.avgHr
        record.avgPace = bean.avgPace
        record.avgSpeed = bean.avgSpeed
        record.calorie = bean.calorie
        record.date = bean.date
        record.device = bean.device
        record.distance = bean.distance
        record.duration = bean.duration
        record.endTime = bean.endTime
        record.interval = bean.interval
        record.maxCadence = bean.maxCadence
        record.maxHr = bean.maxHr
        record.maxPace = bean.maxPace
        record.maxSpeed = bean.maxSpeed
        record.minCadence = bean.minCadence
        record.minHr = bean.minHr
        record.minPace = bean.minPace
        record.minSpeed = bean.minSpeed
        record.sportDetails = mutableListOf()
        record.sportId = bean.sportId
        record.sportType = bean.sportType
        record.startTime = bean.startTime
        record.steps = bean.steps
        for (detailsBean in bean.sportDetails) {
            val detail = SportDetail()
            detail.cadence = detailsBean.cadence
            detail.calorie = detailsBean.calorie
            detail.dist = detailsBean.dist
            detail.hr = detailsBean.hr
            detail.pace = detailsBean.pace
            detail.speed = detailsBean.speed
            detail.sportId = detailsBean.sportId
            detail.step = detailsBean.step
            detail.time = detailsBean.time
            record.sportDetails += detail
        }
        return record
    }


    /**
     * 同天健康记录计算
     */

    override fun getSameDayHealthScore(time: Long?, back: (SportScoreBean) -> Unit) {
        val healthDataList = mutableListOf<HealthRecord>()
        val sleepDataList = mutableListOf<SleepRecord>()
        val sportDataList = mutableListOf<SportRecord>()
        val searchHealthScoreList = mutableListOf<HealthScore>()
        // The window covers one day only, [T, T + 86,400,000), where T is time or now.
        val getTime = (time ?: System.currentTimeMillis()) + DateUtils.DAY_IN_MILLIS
        val getStartTime = (time ?: System.currentTimeMillis())
        // Runs on the single-thread pool, as calcuHealthAssessment does.
        JMThreadUtils.getSinglePool().execute {
            DaoManage.healthAllRep.getMacAll(SpUtils.instance.deviceListBean?.mac.toString()).apply {
                JMLogUtils.e("健康数据库：${this.size}")
                this.filter { it.time in getStartTime until getTime }.forEach {
                    healthDataList.add(changeHealthRecord(it))
                }
            }
            DaoManage.sleepDataReq.getMacAll(SpUtils.instance.deviceListBean?.mac.toString()).apply {
                JMLogUtils.e("睡眠数据库：${this.size}")
                this.filter { it.date in getStartTime until getTime }.forEach {
                    sleepDataList.add(changeSleepRecord(it))
                }
            }
            // Unlike the health and sleep reads, sport rows are read with getAll and are not
            // filtered by MAC.
            DaoManage.sportRep.getAll().apply {
                JMLogUtils.e("运动数据库：${this.size}")
                this.filter { it.date in getStartTime until getTime }.forEach {
                    sportDataList.add(changeSportRecord(it))
                }
            }
            // Stored scores are also read with getAll and kept only when their date falls in the
            // one-day window.
            DaoManage.sportScoreRep.getAll().apply {
                JMLogUtils.e("健康评分：${this.size}")
                this.filter { it.date in getStartTime until getTime }.forEach { healthScoreBean ->
                    val bean = HealthScore()
                    bean.date = healthScoreBean.date
                    healthScoreBean.activityScore?.run {
                        val activityScore = ActivityScore()
                        activityScore.activityScore = this.activityScore
                        activityScore.stayActivityScore = this.stayActivityScore
                        activityScore.meatDailyGoalScore = this.meatDailyGoalScore
                        activityScore.exerciseFrequencyScore = this.exerciseFrequencyScore
                        activityScore.exerciseVolumeScore = this.exerciseVolumeScore
                        bean.activityScore = activityScore
                    }
                    healthScoreBean.sleepScore?.run {
                        val sleepScore = SleepScore()
                        sleepScore.sleepScore = this.sleepScore
                        sleepScore.sleepDurationScore = this.sleepDurationScore
                        sleepScore.sleepEfficiencyScore = this.sleepEfficiencyScore
                        sleepScore.deepSleepScore = this.deepSleepScore
                        sleepScore.remSleepScore = this.remSleepScore
                        sleepScore.restfulnessScore = this.restfulnessScore
                        sleepScore.sleepBreathScore = this.sleepBreathScore
                        bean.sleepScore = sleepScore
                    }
                    healthScoreBean.readinessScore?.run {
                        val readinessScore = ReadinessScore()
                        readinessScore.readinessScore = this.readinessScore
                        readinessScore.previousActivityScore = this.previousActivityScore
                        readinessScore.previousSleepScore = this.previousSleepScore
                        readinessScore.recoveryIndexScore = this.recoveryIndexScore
                        readinessScore.temperatureScore = this.temperatureScore
                        readinessScore.rhrScore = this.rhrScore
                        bean.readinessScore = readinessScore
                    }
                    searchHealthScoreList.add(bean)
                }
            }
            // All four lists are passed. SameDayHealthScoreCallback receives this instance and
            // back.
            ServiceSdkCommandV2.calcuHealthAssessment(
                time ?: System.currentTimeMillis(),
                sleepDataList,
                healthDataList,
                sportDataList,
                searchHealthScoreList,
                SameDayHealthScoreCallback(this, back)
            )
        }
    }

    /****蓝牙注册事件********************************************************************************/
    override fun addOnConnectStatusCallbackListener(onConnectStatusCallback: OnConnectStatusCallback) {
        // No duplicate check: adding the same listener twice makes it receive every event twice.
        onConnectStatusCallbackList.add(onConnectStatusCallback)
    }

    /**
     * 移除蓝牙连接状态回调
     */
    override fun removeOnConnectStatusCallbackListener(onConnectStatusCallback: OnConnectStatusCallback) {
        // ArrayList.remove drops only the first matching entry, so a listener added twice must be
        // removed twice.
        onConnectStatusCallbackList.remove(onConnectStatusCallback)
    }

    /**
     * 清除蓝牙连接状态回调
     */
    override fun clearConnectStatusCallbackListener() {
        // Also called from onDestroy, after the SDK teardown.
        onConnectStatusCallbackList.clear()
    }

    /**
     * Converts an SDK score into the app bean and stamps it with mUserId. A missing sub-score
     * leaves that field at the bean's default.
     */
    fun convertHealthScoreBean(hs: HealthScore) = HealthScoreBean().apply {
        date = hs.date
        userId = mUserId
        hs.activityScore?.run {
            val activityScore = HealthScoreBean.ActivityScore()
            activityScore.activityScore = this.activityScore
            activityScore.stayActivityScore = this.stayActivityScore
            activityScore.meatDailyGoalScore = this.meatDailyGoalScore
            activityScore.exerciseFrequencyScore = this.exerciseFrequencyScore
            activityScore.exerciseVolumeScore = this.exerciseVolumeScore
            this@apply.activityScore = activityScore
        }
        hs.sleepScore?.run {
            val sleepScore = HealthScoreBean.SleepScore()
            sleepScore.sleepScore = this.sleepScore
            sleepScore.sleepDurationScore = this.sleepDurationScore
            sleepScore.sleepEfficiencyScore = this.sleepEfficiencyScore
            sleepScore.deepSleepScore = this.deepSleepScore
            sleepScore.remSleepScore = this.remSleepScore
            sleepScore.restfulnessScore = this.restfulnessScore
            sleepScore.sleepBreathScore = this.sleepBreathScore
            this@apply.sleepScore = sleepScore
        }
        hs.readinessScore?.run {
            val readinessScore = HealthScoreBean.ReadinessScore()
            readinessScore.readinessScore = this.readinessScore
            readinessScore.previousActivityScore = this.previousActivityScore
            readinessScore.previousSleepScore = this.previousSleepScore
            readinessScore.recoveryIndexScore = this.recoveryIndexScore
            readinessScore.temperatureScore = this.temperatureScore
            readinessScore.rhrScore = this.rhrScore
            this@apply.readinessScore = readinessScore
        }
    }

    /**
     * Same mapping as convertHealthScoreBean, but into the SportScoreBean nested types.
     */
    fun convertSportScoreBean(hs: HealthScore) = SportScoreBean().apply {
        date = hs.date
        userId = mUserId
        hs.activityScore?.run {
            val activityScore = SportScoreBean.SportActivityScore()
            activityScore.activityScore = this.activityScore
            activityScore.stayActivityScore = this.stayActivityScore
            activityScore.meatDailyGoalScore = this.meatDailyGoalScore
            activityScore.exerciseFrequencyScore = this.exerciseFrequencyScore
            activityScore.exerciseVolumeScore = this.exerciseVolumeScore
            this@apply.activityScore = activityScore
        }
        hs.sleepScore?.run {
            val sleepScore = SportScoreBean.SpotrSleepScore()
            sleepScore.sleepScore = this.sleepScore
            sleepScore.sleepDurationScore = this.sleepDurationScore
            sleepScore.sleepEfficiencyScore = this.sleepEfficiencyScore
            sleepScore.deepSleepScore = this.deepSleepScore
            sleepScore.remSleepScore = this.remSleepScore
            sleepScore.restfulnessScore = this.restfulnessScore
            sleepScore.sleepBreathScore = this.sleepBreathScore
            this@apply.sleepScore = sleepScore
        }
        hs.readinessScore?.run {
            val readinessScore = SportScoreBean.SportReadinessScore()
            readinessScore.readinessScore = this.readinessScore
            readinessScore.previousActivityScore = this.previousActivityScore
            readinessScore.previousSleepScore = this.previousSleepScore
            readinessScore.recoveryIndexScore = this.recoveryIndexScore
            readinessScore.temperatureScore = this.temperatureScore
            readinessScore.rhrScore = this.rhrScore
            this@apply.readinessScore = readinessScore
        }
    }

    /**
     * device is the saved device's MAC, or the string "null" when no device is saved.
     */
    fun convertMeasurementBean(data: MeasureResult) = MeasurementBean().apply {
        bloodoxygen = data.bloodoxygen
        bodytemp = data.bodytemp
        envtemp = data.envtemp
        heartrate = data.heartrate
        result = data.result
        time = data.time
        type = data.type
        userId = mUserId
        device = SpUtils.instance.deviceListBean?.mac.toString()
    }

    /****蓝牙数据转换********************************************************************************/

    private fun convertSleepRecord(list: MutableList<SleepRecord>?): MutableList<SleepDataBean> {
        val cloudBeans = mutableListOf<SleepDataBean>()
        list?.forEach { sleepRecord ->
            val sleepDetails = mutableListOf<SleepDataBean.SleepStageBean>()
            sleepRecord.sleepDetails.forEach {
                sleepDetails.add(
                    SleepDataBean.SleepStageBean(
                        mode = it.mode, time = it.time
                    )
                )
            }
            val cloudBean = SleepDataBean(
                awakeDuration = sleepRecord.awakeDuration,
                awakeTimes = sleepRecord.awakeTimes,
                date = sleepRecord.date,
                deepDuration = sleepRecord.deepDuration,
                device = sleepRecord.device,
                endTime = sleepRecord.endTime,
                lightDuration = sleepRecord.lightDuration,
                measureType = sleepRecord.measureType,
                remDuration = sleepRecord.remDuration,
                sleepDetails = sleepDetails,
                sleepId = sleepRecord.sleepId,
                sleepType = sleepRecord.sleepType,
                startTime = sleepRecord.startTime,
                totalDuration = sleepRecord.totalDuration,
                userId = mUserId
            )
            cloudBeans.add(cloudBean)
        }

        return cloudBeans
    }


    /**
     * detail is always set to a new list, so callers can add to it without a null check.
     */
    private fun convertSleepDetail(data: SleepDetail) = SleepDetailBean().apply {
        sleepId = data.sleepId
        userId = mUserId
        detail = mutableListOf()
        data.detail.forEach {
            val detail = SleepDetailBean.Detail().apply {
                mode = it.mode
                time = it.time
            }
            this.detail?.add(detail)
        }
    }

    /**
     * Copies the totals and rebuilds the nap list as app beans. The nap list is always non-null
     * afterwards.
     */
    private fun convertSleepTotal(data: SleepTotal) = SleepAllBean().apply {
        meaType = data.meaType
        deepSleepDuration = data.deepSleepDuration
        lightSleepDuration = data.lightSleepDuration
        awakeSleepDuration = data.awakeSleepDuration
        awakeTimes = data.awakeTimes
        remSleepDuration = data.remSleepDuration
        sleepTotalTimes = data.sleepTotalTimes
        sleepStartTime = data.sleepStartTime
        sleepEndTime = data.sleepEndTime
        sleepNap = data.sleepNap
        userId = mUserId
        sleepNapList = mutableListOf()


        data.sleepNapList.forEach {
            val bean = SleepAllBean.SleepNapBean().apply {
                sleepNapEndTime = it.sleepNapEndTime
                sleepNapStartTime = it.sleepNapStartTime
                sleepNapTotal = it.sleepNapTotal
            }
            sleepNapList?.add(bean)
        }
    }


    /**
     * Works only from cloud data: it does not read the database, use the thread pool or take the
     * request flag.
     */
    override fun getCloudHealthScore(time: Long, cloudRingDateBean: CloudRingDateBean, back: (HealthScoreBean) -> Unit) {

        // The iOS-format sleep and health sources go through two conversions each, ending as SDK
        // record lists.
        val sleepDataList = BeanConvertUtils.changeSleepRecord(
            BeanConvertUtils.iosSleepDataBeanToSleepData(cloudRingDateBean.sleepSource)
        )
        val healthDataList = BeanConvertUtils.healthAllBeanToSdkHealthAllBean(
            BeanConvertUtils.iosHealthAllBeanToHealthAllBean(cloudRingDateBean.healthySource)
        )
        ServiceSdkCommandV2.calcuHealthAssessment(
            time,
            sleepDataList,
            healthDataList,
            mutableListOf(),
            mutableListOf(),
            object : HealthScoreCallback {
                override fun healthScore(bean: HealthScore) {
                    // The SDK's score is converted with mUserId before being passed to back.
                    convertHealthScoreBean(bean).let { back(it) }
                }
            }
        )
    }

    /**
     * Appends converted beans, skipping any whose time is already in list. Example: incoming times
     * 10, 20, 10 leave 10 and 20, with the first bean for 10 kept.
     */
    private fun convertHealthData(data: List<HealthDataBean>, list: MutableList<HealthAllBean>) {
        data.forEach {
            val bean = HealthAllBean()
            bean.bo = it.bo
            bean.userId = mUserId
            bean.device = it.device
            bean.date = it.date
            bean.time = it.time
            bean.hr = it.hr
            bean.hrv = it.hrv
            bean.temp = it.temp
            bean.envtp = it.envtp
            bean.step = it.step
            bean.calorie = it.calorie
            bean.distance = it.distance
            bean.sos = it.sos
            // A linear scan per bean, which also catches duplicates from earlier onReceive batches
            // already in list.
            if (!list.any { data -> data.time == it.time }) {
                list.add(bean)
            }
        }
    }


    override fun fetchReason() {
        // Forwards straight to the SDK, with no callback and nothing stored locally.
        ServiceSdkCommandV2.fetchReason()
    }

    override fun getMac() = currentMac
    override fun getName() = currentName

    /**
     * Stays null until the first power-state event arrives.
     */
    private var electricity: Int? = null
    private var isRangCharging = false

    /**
     * Cached charging state from the last power-state event. It is false before any event arrives.
     */
    override fun getRangCharging() = isRangCharging

    override fun getElectricity(): Int? {
        Log.e(javaClass.simpleName, "getElectricity: $electricity")
        return electricity
    }

    override fun registerGetPowerStatusCallback() {
        // Registers only once. Further calls do nothing until clearGetGetPowerStatusCallback nulls
        // the field.
        if (onPowerStateCallback == null) {
            onPowerStateCallback = object : PowerStateCallback {
                override fun PowerState(bean: PowerState) {
                    JMLogUtils.e("充电状态：${bean.workingMode}")
                    ShareFileUtils.writeFileFromString("电池电量和状态变动-> 充电状态：${bean.workingMode}, 电量：${bean.electricity}")
                    // Any workingMode other than 0 counts as charging.
                    isRangCharging = bean.workingMode != 0
                    electricity = bean.electricity
                    // The raw workingMode and charge level are forwarded to every registered
                    // listener.
                    onConnectStatusCallbackList.forEach {
                        it.onDevicePowerStatus(
                            bean.workingMode, bean.electricity
                        )
                    }
                }
            }
            Log.e(TAG, "registerGetPowerStatusCallback: ")
            ShareFileUtils.writeFileFromString("注册获取电池状态和电量回调")
            onPowerStateCallback?.run {
                // Passes the listener to the SDK's getDevicePowerState. Events then flow into the
                // cached fields and on to the listeners.
                ServiceSdkCommandV2.getDevicePowerState(this)
            }
        }
    }

    override fun clearGetGetPowerStatusCallback() {
        Log.e(TAG, "clearGetGetPowerStatusCallback: ")
        ShareFileUtils.writeFileFromString("清除获取电池状态和电量回调")
        // Removes the listener from the SDK's powerStateCallback collection only when that
        // collection is non-empty.
        if (Constant.powerStateCallback.isNotEmpty()) {
            Constant.powerStateCallback.remove(onPowerStateCallback)
        }
        // Nulling the field lets the next registerGetPowerStatusCallback create and register a new
        // listener.
        onPowerStateCallback = null
    }

    /**
     * 操作设备
     * @param type 类型
     */
    override fun handleDevice(type: Int, callback: (Boolean) -> Unit) {
        ShareFileUtils.writeFileFromString("操作设备-> type: $type")
        // The result reaches callback through HandleDeviceCallback, which also receives the type.
        ServiceSdkCommandV2.handleDevice(type, HandleDeviceCallback(type, callback))
    }

    override fun getFirmwareParameters(): FirmwareParametersBean {
        ShareFileUtils.writeFileFromString("获取固件版本信息")
        // Reads the parameters synchronously and returns without any connection check.
        val firmwareParams = ServiceSdkCommandV2.getFirmwareParams()
        // FirmwareParametersBean takes its eight values by position, so this order must match its
        // constructor.
        val fpb = FirmwareParametersBean(
            firmwareParams.batteryCode, //电池号
            firmwareParams.brandName, //品牌
            firmwareParams.fwmVersion, //固件版本
            firmwareParams.modelName, //型号名称
            firmwareParams.platform, //平台
            firmwareParams.productSn, //产品序列号
            firmwareParams.resVersion, //资源版本
            firmwareParams.reserved //保留字段
        )
        ShareFileUtils.writeFileFromString("固件版本信息-> $fpb")
        return fpb
    }

    override fun startDeviceOtaUpdate(path: String, onFirmwareUpdateCallback: OnFirmwareUpdateCallback?) {
        ShareFileUtils.writeFileFromString("开始回调OTA升级")
        // Progress and results go to the optional callback through DeviceOtaUpdateCallback.
        ServiceSdkCommandV2.startDeviceOtaUpdate(
            path, DeviceOtaUpdateCallback(onFirmwareUpdateCallback)
        )
    }

    override fun getHrIntervalTime(callback: OnHrIntervalTimeCallback) {
        // The SDK callback reads this field when it fires, so a newer call sends earlier pending
        // results to the newer callback too.
        onHrIntervalTimeback = callback
        ServiceSdkCommandV2.getDeviceMeasureTime(object : MeasureTimeCallback {
            override fun measureTime(bean: MeasureTimeData) {
                onHrIntervalTimeback?.onHrIntervalTime(bean)
            }
        })
    }

    override fun setHrIntervalTime(interval: Int) {
        // HrIntervalTimeCallback is given no reference to the caller, so the caller is not
        // notified of the outcome.
        ServiceSdkCommandV2.setDeviceMeasureTime(interval,HrIntervalTimeCallback())
    }

    override fun setOnConfigChangeCallback(callback: (DeviceConfigBean) -> Unit) {
        // All SDK config callbacks are cleared before adding, so at most the newest one added
        // through here stays active.
        ServiceSdkCommandV2.clearDeviceConfigCallback()
        ServiceSdkCommandV2.addDeviceConfigCallback(DeviceConfigChangeCallback(callback))
    }

    override fun clearOnDeviceConfigCallback() {
        ServiceSdkCommandV2.clearDeviceConfigCallback()
    }

    override fun getSportStatus(callback:(SportStatus)->Unit) {
        // Sport status updates reach callback through SportStatusListener.
        ServiceSdkCommandV2.getSportStatus(SportStatusListener(callback))
    }

    override fun getSportRecord(callback: (SportBean) -> Unit, reqBack: () -> Unit) {
        // Logs the AtomicBoolean's current value under the getSportRecord tag.
        Log.e(TAG, "getSportRecord: $isReqBle")
        // Same in-flight gate as the other reads: refused calls get reqBack only.
        if (isReqBleValue) {
            reqBack()
            return
        }
        isReqBleTime = System.currentTimeMillis()
        isReqBleValue = true
        if (isConnect()) {
            ServiceSdkCommandV2.getSportRecord(object : SportRecordCallback {
                override fun onSportRecord(record: SportRecord) {
                    JMLogUtils.e("获取运动数据：" + Gson().toJson(record))
                    // While connected, the flag is cleared only when a record arrives. If the SDK
                    // never reports one, only resetReqBleTime releases it.
                    isReqBleValue = false
                    // Each record is converted and stored, and callback is reached through the
                    // storage task.
                    val bean = BeanConvertUtils.sportRecordToSportBean(record)
                    handlerSportDataRoom(bean, callback)
                }
            })
        } else {
            // Not connected: the flag is freed and callback is not called.
            isReqBleValue = false
        }
    }

    fun handlerSportDataRoom(bean:SportBean,callback: (SportBean) -> Unit){
        JMLogUtils.e("存储运动的数据：" + Gson().toJson(bean))
        ShareFileUtils.writeFileFromString("存储运动的数据：" + Gson().toJson(bean))
        // The task receives this instance along with the bean and callback.
        DaoManage.sportRep.fromCallable(SportDataRoomUpdate(bean, this, callback))
    }

    /**
     * 去重逻辑：根据日期、运动ID和运动类型过滤，保留第一个出现的元素，移除重复项
     */
    fun filterUniqueSport(records: List<SportBean>): List<SportBean> {
        // The key is the date, sportId and sportType of a record.
        val existing = mutableSetOf<Triple<Long, Long, Int>>()
        val filteredList = mutableListOf<SportBean>()

        for (record in records) {
            val key = Triple(record.date, record.sportId, record.sportType)
            // Set.add returns false for a key already present, so the first record for each key
            // wins and the input order is kept. Example: (d,7,2), (d,7,2), (d,7,3) keeps the first
            // and third.
            if (key !in existing && existing.add(key)) {
                filteredList.add(record)
            }
        }

        return filteredList
    }
    /**
     * 运动开始
     * @param sportType     运动类型
     * @param sportId       运动ID
     * @param callback      运动开始状态回调
     */
    override fun sportStart(sportType: Int, sportId: Long, callback: (Boolean) -> Unit) {
        // Success or failure reaches callback through SportStartCallback.
        ServiceSdkCommandV2.sportStart(sportType, sportId, SportStartCallback(callback))
    }

    override fun sportPuase(callback: (Boolean) -> Unit) {
        // Success or failure reaches callback through SportPauseCallback.
        ServiceSdkCommandV2.sportPause(SportPauseCallback(callback))

    }

    override fun sportResume(callback: (Boolean) -> Unit) {
        // Success or failure reaches callback through SportResumeCallback.
        ServiceSdkCommandV2.sportResume(SportResumeCallback(callback))
    }

    override fun sportStop(callback: (Boolean) -> Unit, sportRecordCallback: (SportRecord) -> Unit) {
        // Two separate channels: the stop result through SportStopCallback and the final record
        // through SportStopRecordCallback, with nothing stored here.
        ServiceSdkCommandV2.sportStop(
            SportStopCallback(callback),
            SportStopRecordCallback(sportRecordCallback)
        )
    }

    override fun getSportDetails(sportDetailsCallback:(SportDetail)->Unit) {
        // Each SportDetail from the SDK reaches sportDetailsCallback through SportDetailListener.
        ServiceSdkCommandV2.getSportDetail(SportDetailListener(sportDetailsCallback))
    }

    override fun sportStopAndGetRecord(
        sportType: Int,
        sportId: Long,
        callback: (Boolean) -> Unit,
        sportRecordCallback: (SportBean) -> Unit,
        reqBack: () -> Unit,

    ) {
        // Logs under the getSportRecord label, with the flag's current value.
        Log.e(TAG, "getSportRecord: $isReqBle")
        if (isReqBleValue) {
            reqBack()
            return
        }
        isReqBleTime = System.currentTimeMillis()
        isReqBleValue = true
        if (isConnect()) {
            // The SDK takes sportId before sportType, the reverse of this method's parameter
            // order.
            ServiceSdkCommandV2.sportStopAndGetRecord(
                sportId,
                sportType,
                object : BCallback {
                    override fun result(r: Boolean) {
                        // The flag is freed by the stop result, not by the record. callback then
                        // runs before the result is logged.
                        isReqBleValue = false
                        callback(r)
                        ShareFileUtils.writeFileFromString("运动复位: $r")
                    }
                },
                object : SportRecordCallback {
                    override fun onSportRecord(record: SportRecord) {
                        ShareFileUtils.writeFileFromString("运动复位存储的运动数据: ${Gson().toJson(record)}")
                        // The record is converted and stored, and sportRecordCallback is reached
                        // through the storage task.
                        val bean = BeanConvertUtils.sportRecordToSportBean(record)
                        handlerSportDataRoom(bean) { sportRecordCallback(it) }
                    }
                },
            )
        } else {
            // Not connected: the flag is freed and neither callback is invoked.
            isReqBleValue = false
        }
    }

}
