/*
 * Shows today's ring health dashboard, built from local repositories, the ring over BLE and the
 * server, and keeps the ring connection alive while it is open. initView binds the user id to the
 * BLE manager and every repository, then starts two Rx timers that tick at once: a 10-second one
 * that calls connect() and, once isBleIdle reaches 3, asks the model to reload stored data, and a
 * 120-second one that re-reads the ring while connected. A ring read runs as a chain:
 * getHealthData, then handlerMeasuringBean, then getSleepData, then getFirmwareInfo, and each
 * failed BLE step retries itself after 3 seconds. Ring, repository and cloud results all land in
 * the cloud and local lists, which are merged by timestamp and drawn by healthDataResult and
 * sleepDetailResult. Shared devices skip the ring and repository reads and show cloud data only.
 */
package com.fennovel.jmchart.activity.health

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinobex.product.ext.launch
import com.brinobex.product.ext.notNull
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.card.EditCardActivity
import com.fennovel.jmchart.activity.heart.HeartRateActivity
import com.fennovel.jmchart.activity.measuring.MeasuringActivity
import com.fennovel.jmchart.activity.menstrual.MenstrualCyclesActivity
import com.fennovel.jmchart.activity.menstrual.MenstrualDateActivity
import com.fennovel.jmchart.activity.oxygen.BloodOxygenActivity
import com.fennovel.jmchart.activity.step.StepActivity
import com.fennovel.jmchart.activity.temperature.TemperatureActivity
import com.fennovel.jmchart.bean.CloudRingDateBean
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.HealthScoreBean
import com.fennovel.jmchart.bean.SleepDataBean
import com.fennovel.jmchart.bean.SwitchFunctionBean
import com.fennovel.jmchart.bean.UploadRingDateBean
import com.fennovel.jmchart.ble.base.MyBleManage
import com.fennovel.jmchart.ble.callback.OnConnectStatusCallback
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.dao.MeasurementRepository
import com.fennovel.jmchart.databinding.ActivityHealthBinding
import com.fennovel.jmchart.dialog.TipsDialog
import com.fennovel.jmchart.interfaces.NetworkRequestCallback
import com.fennovel.jmchart.interfaces.NetworkUtils
import com.fennovel.jmchart.utils.BeanConvertUtils
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.EditCardUtils
import com.fennovel.jmchart.utils.MenstrualUtils
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.jmchart.utils.UnitUtils
import com.fennovel.smartframe.base.JMBaseFragment
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMRxBus
import com.fennovel.smartframe.utils.JMThreadUtils
import com.fennovel.smartframe.utils.JMTimeUtils
import com.fennovel.smartframe.utils.JMToastUtils
import com.fennovel.smartframe.widget.JMTitleBar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.HashSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Gets connection events from the BLE manager as an OnConnectStatusCallback; it registers in
 * initView and unregisters in onDestroyView.
 */
class HealthFragment : JMBaseFragment<HealthModel, ActivityHealthBinding>(),
    OnConnectStatusCallback {

    /**
     * Card type codes; the same numbers 0 to 5 pick the sleep, heart rate, step, blood oxygen,
     * temperature and menstrual cards by editCarId in handlerEditCardList.
     */
    companion object {
        /** 0 睡眠文字 */
        const val TYPE_SLEEP_TEXT = 0

        /** 1 心率 */
        const val TYPE_HEART_RATE = 1

        /** 2 计步 */
        const val TYPE_STEP_COUNTING = 2

        /** 3 血氧 */
        const val TYPE_BLOOD_OXYGEN = 3

        /** 4 体温 */
        const val TYPE_TEMPERATURE = 4

        /** 5 生理周期等-标题 */
        const val TYPE_MENSTRUAL_CYCLES_TITLE = 5
        /**
         * Seconds; the same value startRefreshing uses as its interval.
         */
        const val REFRESH_TIME = 120L
        const val BLE_MAC = "ble_mac"
    }

    /**
     * Host-supplied user data (id, name, avatar, age, units, gender). initView and onVisibleToUser
     * read the age with !!, so this must be set before the fragment's view is created.
     */
    var onHealthListener: OnHealthListener? = null
    /**
     * Taken from BleUtils in initView, handed to the view model, and set to null in onDestroy,
     * after which every ring call here becomes a no-op.
     */
    private var myBle: MyBleManage? = null

    /** An awake stretch up to this many minutes counts as sleep. */
    private val awakeOutTime = 5
    /**
     * Opened in the health report when the recovery card is tapped; the tap does nothing while
     * this is null.
     */
    var healthScoreBean: HealthScoreBean? = null
    /**
     * Set by onSportStatus: true only while the reported sport state is 3.
     */
    private var hasSportDataToSync = AtomicBoolean(false)
    private var age = 40
    private var healthMenstrualAdapter: HealthMenstrualAdapter? = null // 生理周期等适配器
    /**
     * The ring shown on the dashboard. It is reloaded from SpUtils in initView and onVisibleToUser
     * and replaced by the matching server entry in refreshContactData.
     */
    var deviceBean: DeviceListBean? = null

    /**
     * 已完成的蓝牙同步步骤计数
     */
    private var isBleIdle = 0
    /**
     * Tap counter for the connect status label; the eighth tap shares the BLE log and resets it to
     * 0.
     */
    private var isConnectClick = 0
    /**
     * Tap counter for the title; the eighth tap requests the reason from the ring and shares a log
     * file 3 seconds later, then resets.
     */
    private var isHealthTitleClick = 0

    /**
     * Fragment 是否停止运行
     */
    private var isPause = false

    /** 0 未连接，1 正在连接，2 已连接 */
    private var isStartConnect = 0
    /**
     * Set when the edit card screen is opened from this fragment.
     */
    private var isStartEditCard = false
    private var isStartMeasuring = false // 标记是否启动了手动测量
    /**
     * Subscription of the 10-second connect timer; stopConnectRefreshing disposes it before a new
     * one starts, so only one runs.
     */
    private var connectDisposable: Disposable? = null //在线连接刷新
    /**
     * Subscription of the 120-second ring refresh timer.
     */
    private var refreshDisposable: Disposable? = null
    /**
     * Time of the last connect attempt started by connect().
     */
    private var startConnectTime = 0L
    /**
     * Weight and its unit from the server's period data, passed to the menstrual screens; both
     * keep their defaults until getHealthyData gets a value.
     */
    private var weight = 0.0
    private var weightUnit = "kg"

    /**
     * Today's time
     */
    var todayCalendar: Calendar? = null

    /**
     * Cloud data
     */
    internal var cloudHealthyList: MutableList<HealthAllBean> = mutableListOf()

    /**
     * Local data
     */
    var localHealthyList: MutableList<HealthAllBean> = mutableListOf()
    /**
     * Sleep records from the server and from the ring; both are merged, de-duplicated by end time
     * and kept only when sleepType is 0.
     */
    var cloudSleepList: MutableList<SleepDataBean> = mutableListOf()
    var localSleepList: MutableList<SleepDataBean> = mutableListOf()
    private var isStartConnectRefreshing = AtomicBoolean(false) //  是否已开启连接刷新
    private var isSyncCompleted = AtomicBoolean(false) //  记录同步环的数据是否完成

    /**
     * Order matters: the user id goes to the BLE manager and the repositories before the timers
     * start, because both timers tick immediately and their first reads need it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ShareFileUtils.writeFileFromString("HealthFragment: initView-> $savedInstanceState")
        ShareFileUtils.writeFileFromString("HealthFragment: initView->${requireContext().resources?.configuration?.locales}")
        setTitleBarMarginTop(mDataBinding?.refreshLayout)
        mDataBinding?.refreshLayout?.setEnableRefresh(false)
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)
        todayCalendar = JMCalendarUtil.getCalendar()
        todayCalendar?.let { JMCalendarUtil.zeroFromHour(it) }
        deviceBean = SpUtils.instance.deviceListBean
        SpUtils.instance.userId = onHealthListener?.getUserId_2()
        SpUtils.instance.nickname = onHealthListener?.getUserName()
        SpUtils.instance.avatar = onHealthListener?.getUserAvatar()
        // Throws when no listener is set, because the age is read with !!.
        SpUtils.instance.age = onHealthListener?.getAge()!!
        EditCardUtils.getInstance().userId = onHealthListener?.getUserId_2()
        // On the first run the card list is built by the view model and saved, and the flag is
        // cleared; on later runs the view model converts the stored list instead.
        if (SpUtils.instance.isFirstInitEditCard()) {
            EditCardUtils.getInstance().editCardList = (mJMViewModel?.getBean(requireContext()))
            SpUtils.instance.setFirstInitEditCard(false)
        } else {
            mJMViewModel?.handlerOldBean()
        }
        myBle = BleUtils.myBle
        if (myBle != null) myBle?.setUserId(onHealthListener?.getUserId_2())
        mJMViewModel?.myBle = myBle
        myBle?.addOnConnectStatusCallbackListener(this)
        DaoManage.healthAllRep.userId = onHealthListener?.getUserId_2()
        DaoManage.sleepDataReq.userId = onHealthListener?.getUserId_2()
        DaoManage.sleepAllRep.userId = onHealthListener?.getUserId_2()
        DaoManage.sleepDetailRep.userId = onHealthListener?.getUserId_2()
        DaoManage.measurementRep.userId = onHealthListener?.getUserId_2()
        DaoManage.healthScoreRep.userId = onHealthListener?.getUserId_2()
        DaoManage.sportRep.userId = onHealthListener?.getUserId_2()
        DaoManage.sportScoreRep.userId = onHealthListener?.getUserId_2()
        initLayoutTime()
        // Placeholders are shown until the first data arrives, so the cards never show stale
        // numbers.
        handlerEmpty(true)
        handlerSleepEmpty(true)
        // Cleared here and set again only when getSleepData finishes, which marks the end of the
        // ring sync.
        SpUtils.instance.setDataSyncCompleted(false)
        startRefreshing()
        startConnectRefreshing()
    }

    /**
     * Writes today's date on each card header and gives each chart today's midnight, so the charts
     * share the same zero point.
     */
    private fun initLayoutTime() {
        mDataBinding?.includeHeartRate?.heartRateTime?.text =
            JMCalendarUtil.formatYearMonthDay(todayCalendar?.time)
        mDataBinding?.includeHeartRate?.heartRateLineChart?.toDayTime = todayCalendar?.timeInMillis ?: 0
        mDataBinding?.includeTemperature?.temperatureTime?.text =
            JMCalendarUtil.formatYearMonthDay(todayCalendar?.time)
        mDataBinding?.includeTemperature?.temperatureLineChart?.toDayTime = todayCalendar?.timeInMillis ?: 0
        mDataBinding?.includeBloodOxygen?.bloodOxygenTime?.text =
            JMCalendarUtil.formatYearMonthDay(todayCalendar?.time)
        mDataBinding?.includeBloodOxygen?.bloodOxygenChartView?.toDayTime = todayCalendar?.timeInMillis ?: 0
        mDataBinding?.includeStep?.stepTime?.text =
            JMCalendarUtil.formatYearMonthDay(todayCalendar?.time)
        // The step chart labels its axis with the "K" suffix.
        mDataBinding?.includeStep?.stepView?.unitStr = "K"
        mDataBinding?.includeStep?.stepView?.toDayTime = todayCalendar?.timeInMillis ?: 0
        mDataBinding?.includeSleep?.sleepTime?.text =
            JMCalendarUtil.formatYearMonthDay(todayCalendar?.time)
        mDataBinding?.includePhysicalRecovery?.physicalRecoveryTime?.text =
            JMCalendarUtil.formatYearMonthDay(todayCalendar?.time)
        mDataBinding?.includePhysicalRecovery?.arcPV?.setProgress(0, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        myBle?.removeOnConnectStatusCallbackListener(this)
    }

    /**
     * Runs on every tick of the connect timer. If the ring is already linked, it updates the
     * status label (unless charging) and, on the first pass only, loads stored data. A shared ring
     * or an empty MAC shows the unbound state. Otherwise it starts one connect attempt:
     * isStartConnect is 1 while pending, so later ticks return early until the callback sets it to
     * 2.
     */
    private fun connect() {
        if (myBle?.isConnect() == true) {
            // While charging, the status label is left alone; onDevicePowerStatus shows the
            // charging state instead.
            if (myBle?.getRangCharging() == false) onConnected()
            // Only the move from "not connected" to "connected" loads data here, so repeated ticks
            // on a live link don't reload every 10 seconds.
            if (isStartConnect == 0) {
                isStartConnect = 2
                showLocalData()
            }
        } else {
            if (deviceBean?.isShare == true) {
                notBand()
                isStartConnect = 0
            } else if (TextUtils.isEmpty(deviceBean?.mac)) {
                notBand()
                isStartConnect = 0
            } else {
                // An attempt is already pending; waiting keeps the timer from stacking connect
                // calls.
                if (isStartConnect == 1) return //正在连接中
                isStartConnect = 1
                startConnectTime = System.currentTimeMillis()
                // Checked again because the link may have come up between the first check and now.
                if (myBle?.isConnect() == true) {
                    isStartConnect = 2
                    isSyncCompleted.set(false)
                    showLocalData()
                    handlerRefreshing()
                } else {
                    // The callback sets the state to 2 for any result, so a later tick whose link
                    // is down starts a fresh attempt; only result 1 starts a ring sync and resets
                    // the sync flag so the "loaded" toast shows again.
                    myBle?.onConnect(deviceBean?.mac.toString()) {
                        isStartConnect = 2
                        if (it == 1) {
                            isSyncCompleted.set(false)
                            showLocalData()
                            handlerRefreshing()
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides only the connecting spinner; the status text is set elsewhere.
     */
    private fun notBand() {
        mDataBinding?.connectPb?.visibility = View.GONE
    }

    /** Marks the ring link as up (true) or as dropped by hand (false); the next connect tick then goes through connect() again. */
    private fun changeBleConnectStatus(isConnect: Boolean) {
        // A value of 0 lets the next connect tick treat the link as new and show stored data
        // again.
        isStartConnect = if (isConnect) 2 else 0
    }

    /**
     * Moves the ring sync marks back dayOffset days (a negative number; the history sync reads at
     * most the last six days) and reads today's data again.
     */
    private fun loadDayData(dayOffset: Int) {
        // The offset is in days; 86400000L makes the product a Long. For example, -20 gives a time
        // 1,728,000,000 ms before now.
        val time = System.currentTimeMillis() + dayOffset * 86400000L
        SpUtils.instance.setHealthAllTime(time)
        SpUtils.instance.setSleepData(time)
        // Cleared so the next today-sync event shows its toast and hides the loading layout again.
        isSyncCompleted.set(false)
        handlerRefreshing()
    }

    /**
     * Reads the device list (own and shared rings) from the server, keeps the entry of the shown
     * ring and reloads its cloud data; a failed request gives an empty list.
     */
    private suspend fun refreshContactData(): List<DeviceListBean> = suspendCancellableCoroutine { cont ->
        NetworkUtils.deviceList(object : NetworkRequestCallback.SimpleRequestCallback() {
            override fun onReturnSuccessful(data: Any) {
                // A reply that isn't a list, or holds no device beans, counts as an empty list.
                val list = (data as? List<*>)?.filterIsInstance<DeviceListBean>() ?: emptyList()
                // Matched by MAC; when the shown ring is missing from the reply, deviceBean is
                // left unchanged.
                list.find { it.mac == deviceBean?.mac }?.let {
                    deviceBean = it
                    SpUtils.instance.deviceListBean = it
                }
                // The cloud day is reloaded with the possibly updated device before the caller
                // resumes.
                getHealthyData()
                // Skips resuming once the coroutine has been cancelled.
                if (cont.isActive) cont.resume(list)
            }

            override fun onReturnFail(code: Int, msg: String) {
                if (cont.isActive) cont.resume(emptyList())
            }
        })
    }

    override fun setListener() {
        // Pull-to-refresh, which onConnected enables and onConnectFailed and onDisconnect disable
        // again.
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            viewLifecycleOwner.launch {
                setLoadingLayoutShow(true)
                // Sets isStartConnect to 0, so the next connect tick shows stored data for a live
                // link once more.
                changeBleConnectStatus(false) // 修改ble连接为手动断开状态
                deviceBean?.isBind.notNull {
                    // A bound ring also has its sync marks moved back 20 days before today is read
                    // again.
                    if (it) {
                        loadDayData(-20) // 加载最新数据
                    }
                    // all { true } is true for any list, including an empty one, so the loading
                    // layout is hidden and the refresh finished whether the device request
                    // succeeded or failed.
                    refreshContactData().all { true }.apply {
                        setLoadingLayoutShow(false)
                        mDataBinding?.refreshLayout?.finishRefresh()
                    }
                }
            }
        }
        mDataBinding?.healthTitle.setOnClick {
            // Counts to 8 taps before acting; the counter resets when it fires.
            if (++isHealthTitleClick >= 8) {
                isHealthTitleClick = 0
                myBle?.fetchReason() // 获取reason，延迟后分享aizo文件
                // Waits 3 seconds so the ring's reply can be written before the file is shared.
                JMThreadUtils.runOnUiThreadDelayed({ ShareFileUtils.shareAizoFile() }, 3000L)
            }
        }

        mDataBinding?.includePhysicalRecovery?.clPhysicalRecovery.setOnClick {
            healthScoreBean?.let { HealthPeportActivity.startActivity(it) }
        }
        mDataBinding?.connectStatus.setOnClick {
            // 连续点击8次分享蓝牙日志文件
            if (++isConnectClick >= 8) {
                isConnectClick = 0
                ShareFileUtils.shareBleLogFile()
            }
        }
        mDataBinding?.addRangTv.setOnClick {
            onHealthListener?.clickAddRang()
        }
        mDataBinding?.editCartTv.setOnClick {
            // The women's card flag decides which cards the editor offers.
            isStartEditCard = true
            EditCardActivity.startActivity(onHealthListener?.isWomen())
        }
        /**睡眠触发*/
        mDataBinding?.includeSleep?.sleepLayout.setOnClick {
            JMRxBus.send(SwitchFunctionBean(2)) // 通知切换功能页面
        }

        // 开始手动平均心率测量
        mDataBinding?.includeHeartRate?.averageManualMeasuring.setOnClick {
            isStartMeasuring = true
            // The measuring types 1, 2 and 6 are the same codes handlerMeasuringBean reads back
            // from stored records as heart rate, blood oxygen and temperature.
            MeasuringActivity.startActivity(1)
        }

        // 开始手动血氧测量
        mDataBinding?.includeBloodOxygen?.bloodOxygenManualMeasuring.setOnClick {
            isStartMeasuring = true
            MeasuringActivity.startActivity(2)
        }

        // 开始手动皮肤温度测量
        mDataBinding?.includeTemperature?.temperatureManualMeasuring.setOnClick {
            isStartMeasuring = true
            MeasuringActivity.startActivity(6)
        }

        // 平均心率布局点击
        mDataBinding?.includeHeartRate?.rateLayout.setOnClick {
            // A local value that shadows the field; it falls back to 40 when the host gives no
            // age.
            val age = onHealthListener?.getAge() ?: 40
            HeartRateActivity.startActivity(deviceBean?.mac, age)
        }

        // 步数布局点击
        mDataBinding?.includeStep?.stepLayout.setOnClick {
            StepActivity.startActivity(deviceBean?.mac)
        }

        // 血氧布局点击
        mDataBinding?.includeBloodOxygen?.bloodOxygenLayout.setOnClick {
            BloodOxygenActivity.startActivity(deviceBean?.mac)
        }
        // 皮肤温度布局点击
        mDataBinding?.includeTemperature?.temperatureLayout.setOnClick {
            TemperatureActivity.startActivity(deviceBean?.mac)
        }
        // 月经周期点击
        mDataBinding?.includeMenstrualCycles?.menstrualCyclesLayout?.setOnClickListener {
            // A shared ring always opens the date screen; an owned ring with no stored last period
            // first opens the cycle setup screen.
            if (deviceBean != null && deviceBean?.isShare == true) { // 共享的设备
                MenstrualDateActivity.startActivity(weight,weightUnit)
            } else {
                val time = SpUtils.instance.getLastMenstrual()
                // Only null or an empty list counts as "not set" here.
                if (time == null || (time is List<*> && time.isEmpty())) { // 如果本地月经时间为空
                    MenstrualCyclesActivity.startActivity(weight,weightUnit)
                } else {
                    MenstrualDateActivity.startActivity(weight,weightUnit)
                }
            }
        }

        //  监听当天最后一次数据同步成功
        mJMViewModel?.onTodaySyncCompletedCallback?.observe(this) {
            if (!isSyncCompleted.getAndSet(true)) {
                showLocalData()
                setLoadingLayoutShow(false)
                JMToastUtils.showLong(getString(R.string.today_data_load_completed))
                JMRxBus.send(UploadRingDateBean())
            }
        }

        // 数据同步完成
        mJMViewModel?.onDataSyncCompletedCallback?.observe(this) {
            ShareFileUtils.writeFileFromString("获取固件版本：" + "$it}")
            // Counts toward the threshold of 3 that the connect timer checks.
            isBleIdle++
            if ( it != null && it == 0 ){
                // A value of 0 asks the view model to handle the firmware.
                mJMViewModel?.handleFirmware()
            }

            // Runs only for the first event. startConnectRefreshing disposes the timer that
            // initView started and begins again, so a tick happens at once.
            if (!isStartConnectRefreshing.getAndSet(true)) { // 仅首次开启连接刷新
                startConnectRefreshing()
            }
        }

    }

    /** Shows either the sleep view or the "no data" empty state. */
    fun handlerSleepEmpty(isEmpty: Boolean) {
        mDataBinding?.includeSleep?.sleepHourUnit?.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeSleep?.sleepDivideHour?.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeSleep?.sleepDivideUnit?.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeSleep?.sleepStatus?.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeSleep?.emptyTv?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the recovery card's layout steady.
        mDataBinding?.includePhysicalRecovery?.sleepDurationLayout?.visibility =
            if (isEmpty) View.INVISIBLE else View.VISIBLE
        mDataBinding?.includePhysicalRecovery?.sleepEmptyTv?.visibility = if (isEmpty) View.VISIBLE else View.GONE

        if (isEmpty) {
            mDataBinding?.includeSleep?.sleepView?.clearView()
            mDataBinding?.includeSleep?.fallAsleepTv?.text = getString(R.string.empty_symbol) + getString(R.string.fall_asleep)
            mDataBinding?.includeSleep?.wakeTv?.text = getString(R.string.empty_symbol) + getString(R.string.wake)
            mDataBinding?.includeSleep?.sleepHour?.text = getString(R.string.empty_symbol)
            // Resets every sleep figure to the empty symbol so a day without data doesn't keep
            // yesterday's numbers.
            mDataBinding?.includeSleep?.sleepHour?.text = getString(R.string.empty_symbol)
            mDataBinding?.includePhysicalRecovery?.sleepHour?.text = getString(R.string.empty_symbol)
            mDataBinding?.includePhysicalRecovery?.sleepDivideHour?.text = getString(R.string.empty_symbol)
        }
    }

    /**
     * Toggles unit labels and empty placeholders of the health summary cards; when there is
     * no data, also resets the charts and shows placeholder text.
     */
    private fun handlerEmpty(isEmpty: Boolean) {
        mDataBinding?.includeHeartRate?.timesMinuteUnit?.visibility =
            if (!isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeHeartRate?.emptyTv?.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeStep?.todayStepUnit?.visibility =
            if (!isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeBloodOxygen?.bloodOxygenUnit?.visibility =
            if (!isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeBloodOxygen?.emptyTv?.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeTemperature?.temperatureUnit?.visibility =
            if (!isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeTemperature?.emptyTv?.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeStep?.emptyTv?.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
        // These three recovery layouts are hidden for either argument; healthDataResult and
        // sleepDetailResult show them again once data is drawn.
        mDataBinding?.includePhysicalRecovery?.activityDistanceLayout?.visibility =
            View.INVISIBLE
        mDataBinding?.includePhysicalRecovery?.sleepDurationLayout?.visibility = View.INVISIBLE
        mDataBinding?.includePhysicalRecovery?.caloriesLayout?.visibility = View.INVISIBLE
        mDataBinding?.includePhysicalRecovery?.distanceStepEmpty?.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includePhysicalRecovery?.sleepEmptyTv?.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includePhysicalRecovery?.calorieStepEmpty?.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeHeartRate?.heartRateStatus?.visibility =
            if (!isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.visibility =
            if (!isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeTemperature?.temperatureStatus?.visibility =
            if (!isEmpty) View.VISIBLE else View.GONE
        if (isEmpty) {
            mDataBinding?.includeHeartRate?.heartRateLineChart?.clearView()
            mDataBinding?.includeBloodOxygen?.bloodOxygenChartView?.clearView()
            mDataBinding?.includeStep?.stepView?.clearView()
            mDataBinding?.includeTemperature?.temperatureLineChart?.clearView()
            // Image level 0 is the empty body state, matching a score of 0 in handlerHealthScore.
            mDataBinding?.includePhysicalRecovery?.physicalRecoveryBody?.setImageLevel(0)
            mDataBinding?.includePhysicalRecovery?.healthTips?.text =
                getString(R.string.health_tips_empty)
            mDataBinding?.includePhysicalRecovery?.healthFenTv?.text =
                getString(R.string.empty_symbol)
            mDataBinding?.includeHeartRate?.averageNum?.text = getString(R.string.empty_symbol)
            mDataBinding?.includeStep?.todayStepNum?.text =
                getString(R.string.empty_symbol)
            mDataBinding?.includeBloodOxygen?.bloodOxygenNum?.text =
                getString(R.string.empty_symbol)
            mDataBinding?.includeTemperature?.temperatureNum?.text = getString(R.string.empty_symbol)
            // Clearing the tag stops onVisibleToUser from converting an old temperature when the
            // unit changes.
            mDataBinding?.includeTemperature?.temperatureNum?.tag = null
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onVisibleToUser() {
        cloudHealthyList.clear()
        cloudSleepList.clear()
        localHealthyList.clear()
        localSleepList.clear()

        // Picked up again because the device may have been bound, unbound or changed while the tab
        // was hidden.
        deviceBean = SpUtils.instance.deviceListBean

        // Recomputed so a tab shown after midnight moves to the new day.
        JMCalendarUtil.getCalendar().apply {
            todayCalendar = this
            JMCalendarUtil.zeroFromHour(this)
        }

        initLayoutTime()

        handlerEmpty(true)
        handlerSleepEmpty(true)
        getHealthyData()

        onHealthListener?.isRecreate()
        SpUtils.instance.nickname = onHealthListener?.getUserName()
        SpUtils.instance.avatar = onHealthListener?.getUserAvatar()
        SpUtils.instance.age = onHealthListener?.getAge()!!

        Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

        mDataBinding?.healthTitle?.text = deviceBean?.deviceName

        if (deviceBean != null){

            mDataBinding?.notRingLayout?.visibility = View.GONE
            // A shared ring isn't linked over BLE here, so the battery comes from the server's
            // device record and the connect widgets are hidden.
            if (deviceBean != null && deviceBean!!.isShare) {
                mDataBinding?.connectPb?.visibility = View.INVISIBLE
                mDataBinding?.connectStatus?.visibility = View.INVISIBLE
                mDataBinding?.tvDeviceElectricity?.text = deviceBean?.electricity.toString() + "%"
                mDataBinding?.ivElectricity?.setImageLevel(deviceBean?.electricity ?: 0)
                mDataBinding?.tvDeviceElectricity?.visibility = View.VISIBLE
                mDataBinding?.ivElectricity?.visibility = View.VISIBLE
            } else {
                // 连接判断
                if (myBle != null && myBle!!.isConnect()) {
                    // 充电判断
                    if (myBle != null && myBle!!.getRangCharging()) {
                        // Charging uses image level 999, the same level onDevicePowerStatus sets
                        // for a charging ring.
                        mDataBinding?.ivElectricity?.setImageLevel(999)
                    } else {
                        mDataBinding?.ivElectricity?.setImageLevel(myBle?.getElectricity() ?: 0)
                    }
                    mDataBinding?.tvDeviceElectricity?.visibility = View.VISIBLE
                    mDataBinding?.ivElectricity?.visibility = View.VISIBLE
                    // 设置当前电量
                    mDataBinding?.tvDeviceElectricity?.text = myBle?.getElectricity().toString() + "%"
                    // 显示已连接
                    mDataBinding?.connectStatus?.visibility = View.VISIBLE
                    mDataBinding?.connectStatus?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sel_connect_status_oval, 0, 0, 0)
                    mDataBinding?.connectStatus?.isChecked = true
                    mDataBinding?.connectStatus?.text = getString(R.string.connect_yes)
                } else {
                    mDataBinding?.tvDeviceElectricity?.visibility = View.GONE
                    mDataBinding?.ivElectricity?.visibility = View.GONE
                    mDataBinding?.connectStatus?.visibility = View.VISIBLE
                }
            }

        } else {
            mDataBinding?.notRingLayout?.visibility = View.VISIBLE
            mDataBinding?.connectStatus?.text = getString(R.string.ble_not_band)
        }

        // Stored globally, so every later conversion in this fragment uses the host's current
        // units.
        UnitUtils.tempUnit = onHealthListener?.getTempUnit() ?: 0
        UnitUtils.lengthUnit = onHealthListener?.getLengthUnit() ?: 0
        //设置温度单位
        mDataBinding?.includeTemperature?.temperatureUnit?.text = UnitUtils.getTempUnit()
        // The tag holds the raw Celsius reading written by healthDataResult, so a unit change
        // converts from the source value and not from the text already shown.
        mDataBinding?.includeTemperature?.temperatureNum?.tag?.let {
            mDataBinding?.includeTemperature?.temperatureNum?.text = UnitUtils.celsiusToFahrenheit(it.toString().toFloat()).toString()
        }
        //设置距离单位
        mDataBinding?.includePhysicalRecovery?.distanceUnit?.text = UnitUtils.getLengthUnit(requireContext())
        // Same for distance: the tag keeps kilometres and the text is converted again.
        mDataBinding?.includePhysicalRecovery?.distanceStepNum?.tag?.let {
            mDataBinding?.includePhysicalRecovery?.distanceStepNum?.text = UnitUtils.kilometersToMiles(it.toString().toFloat()).toString()
        }
        handlerEditCardList()

        // Manual measuring buttons are hidden when shareStatus is 1 and shown otherwise.
        val isManual = deviceBean != null && deviceBean?.shareStatus == 1
        if (isManual) {
            mDataBinding?.includeHeartRate?.averageManualMeasuring?.visibility = View.GONE
            mDataBinding?.includeBloodOxygen?.bloodOxygenManualMeasuring?.visibility = View.GONE
            mDataBinding?.includeTemperature?.temperatureManualMeasuring?.visibility = View.GONE
        } else {
            mDataBinding?.includeTemperature?.temperatureManualMeasuring?.visibility = View.VISIBLE
            mDataBinding?.includeBloodOxygen?.bloodOxygenManualMeasuring?.visibility = View.VISIBLE
            mDataBinding?.includeHeartRate?.averageManualMeasuring?.visibility = View.VISIBLE
        }

        // Without a MAC there is nothing to read from the ring, so only the cloud request started
        // above fills the cards.
        if (TextUtils.isEmpty(deviceBean?.mac)) {
            notBand()
            return
        }

        // A connected ring that has already synced only needs a redraw from stored data; otherwise
        // a full ring read starts. A disconnected ring shows stored data.
        if (myBle != null && myBle!!.isConnect()) {
            if (isSyncCompleted.get()) {
                showLocalData()
            } else {
                handlerRefreshing()
            }
        } else showLocalData()
    }

    override fun onPause() {
        super.onPause()
        // Both timers check this flag, so a paused fragment stops reloading data; the connect
        // timer still calls connect().
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        isPause = false
    }

    /**
     * Every 10 seconds: reload health data when the bracelet has been idle, then try to connect
     */
    private fun startConnectRefreshing() {
        // Disposes any earlier timer first, so this can be called again without leaving two
        // subscriptions ticking.
        stopConnectRefreshing()
        connectDisposable = Observable.interval(10, TimeUnit.SECONDS)
            .startWithItem(0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!isPause) {
                    // Reloads stored data only after the three counted sync steps have happened at
                    // least once.
                    if (isBleIdle >= 3) {
                        mJMViewModel?.handlerHealthRoom()
                    }
                }
                connect()
            }
    }

    private fun stopConnectRefreshing() {
        connectDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * Auto refresh every 2 minutes
     */
    private fun startRefreshing() {
        stopRefreshing()
        // Fires at once and then every 120 seconds; a ring read runs only when the fragment is
        // active and the ring is linked.
        refreshDisposable = Observable.interval(120, TimeUnit.SECONDS)
            .startWithItem(0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!isPause) {
                    if (myBle?.isConnect() == true) {
                        handlerRefreshing()
                    }
                }
            }
    }

    /**
     * Cancel refresh
     */
    private fun stopRefreshing() {
        refreshDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * Deal with sleep details
     */
    fun sleepDetailResult(list: List<SleepDataBean>, healthList: MutableList<HealthAllBean>) {
        if (list.isNotEmpty()) {
            val allBeans = mutableListOf<SleepDataBean.SleepStageBean>()
            for (bean in list) {
                allBeans.addAll(bean.sleepDetails)
            }
            // Relies on the list order: the night runs from the first record's start to the last
            // record's end.
            val startTime = list[0].startTime
            val endTime = list[list.size - 1].endTime

            //Determine whether there is data within the sleep time range
            val firstOrNull = healthList.filter {
                it.time in startTime..endTime && it.hr != 0 && it.hrv != 0
            }
            if (firstOrNull.isEmpty()) {
                return
            }
            mDataBinding?.includeSleep?.sleepView?.setSleepAllBean(allBeans)
            handlerSleepEmpty(false)
            mDataBinding?.includePhysicalRecovery?.sleepDurationLayout?.visibility = View.VISIBLE
            mDataBinding?.includePhysicalRecovery?.sleepEmptyTv?.visibility = View.GONE
            var totalTime = 0L
            // Each stage lasts until the next stage's time, so the last stage adds nothing. Modes
            // 1, 2 and 5 always count; mode 3 counts only when 5 minutes (300,000 ms) or shorter.
            // For example, stages at 0 (mode 1), 3,600,000 (mode 3), 3,840,000 (mode 2) and
            // 7,440,000 add 3,600,000 + 240,000 + 3,600,000 = 7,440,000 ms.
            for (i in 0 until allBeans.size - 1) {
                if (allBeans[i].mode == 1 || allBeans[i].mode == 2 || allBeans[i].mode == 5) {
                    totalTime += allBeans[i + 1].time - allBeans[i].time
                } else if (allBeans[i].mode == 3) {
                    //If it is awake, but within awakeOutTime minutes, it is counted as sleep time normally
                    val awakeTime = allBeans[i + 1].time - allBeans[i].time
                    if (awakeTime <= awakeOutTime * 60 * 1000) {
                        totalTime += awakeTime
                    }
                }
            }
            // Milliseconds become seconds: 7,440,000 ms is 7,440 s, which gives 2 hours and 4
            // minutes (7,440 % 3,600 = 240 s).
            totalTime /= 1000
            val hour = totalTime / 3600
            val minute = totalTime % 3600 / 60
            mDataBinding?.includeSleep?.sleepHour?.text = hour.toString()
            mDataBinding?.includeSleep?.sleepDivideHour?.text = minute.toString()

            mDataBinding?.includePhysicalRecovery?.sleepHour?.text = hour.toString()
            mDataBinding?.includePhysicalRecovery?.sleepDivideHour?.text = minute.toString()
            val fallAsleep =
                JMCalendarUtil.formatHourMinute(list[0].startTime) + getString(R.string.fall_asleep)
            val wake =
                JMCalendarUtil.formatHourMinute(endTime) + getString(R.string.wake)
            mDataBinding?.includeSleep?.fallAsleepTv?.text = fallAsleep
            mDataBinding?.includeSleep?.wakeTv?.text = wake
            // Whole hours only, so 4 h 59 min still counts as under 5.
            handlerSleepStatus(hour)
        }
    }

    /**
     * Handle Measurement Records
     */
    fun handlerMeasuringBean(list: MutableList<HealthAllBean>) {
        DaoManage.measurementRep.fromCallable { rep: MeasurementRepository ->
            //Local measurement records
            rep.getFilterTime(
                todayCalendar?.timeInMillis ?: System.currentTimeMillis(),
                deviceBean?.mac.toString()
            )?.forEach {
                val healthAllBean = HealthAllBean()
                // Step -1 keeps these rows out of the step card, which counts only steps above 0.
                healthAllBean.step = -1
                // Each record fills only the field its type names; other types leave all values at
                // their defaults and add just a timestamp.
                when (it.type) {
                    1 -> {
                        healthAllBean.hr = it.heartrate
                    }
                    2 -> {
                        healthAllBean.bo = it.bloodoxygen
                    }
                    6 -> {
                        healthAllBean.temp = it.bodytemp
                    }
                }
                healthAllBean.time = it.time
                list.add(healthAllBean)
            }

            // The merge runs on the UI thread, where the server's reply is merged too, so whichever
            // comes last shows both sources.
            JMThreadUtils.runOnUiThread {
                localHealthyList = list

                //Merge cloud and local data and de-duplicate
                (cloudHealthyList + localHealthyList).let {
                    // HashSet.add is false for a timestamp already seen, so the first row per time
                    // stays; cloud rows come first and win a tie. For example, cloud and local
                    // rows both at 08:00 keep only the cloud one.
                    val set = HashSet<Long>()
                    val noRepeat = mutableListOf<HealthAllBean>()
                    it.forEach { innerIt ->
                        if (set.add(innerIt.time)) {
                            noRepeat.add(innerIt)
                        }
                    }
                    // Room's sleep read runs beside this one, so the sleep card is drawn again now
                    // that the readings are in.
                    healthDataResult(noRepeat.toMutableList())
                    sleepDetailResult((cloudSleepList + localSleepList).distinctBy { it.endTime }.filter { it.sleepType == 0 }, noRepeat)
                }
            }
        }
    }

    // Sorts the incoming health records and refreshes the heart rate, temperature,
    // blood oxygen, physical recovery and step views from them.
    private fun healthDataResult(healthAllBeanList: MutableList<HealthAllBean>) {

        if (healthAllBeanList.size <= 0) return
        if (healthAllBeanList.size > 1) {
            // Sorted by time so that last() below is the latest reading of each kind.
            healthAllBeanList.sortBy { it.time }
        }

        // Heart rate 0 means no reading; those rows stay out of the chart and the status.
        val filterHrList = healthAllBeanList.filter { it.hr != 0 }
        if (filterHrList.isNotEmpty()) {
            mDataBinding?.includeHeartRate?.heartRateLineChart?.setHealthAllBeanList(
                1,
                filterHrList.toMutableList()
            )
            mDataBinding?.includeHeartRate?.timesMinuteUnit?.visibility = View.VISIBLE
            mDataBinding?.includeHeartRate?.emptyTv?.visibility = View.GONE
            filterHrList.forEach {
                it.hr
            }
            filterHrList.size
            // The status and number show the latest heart rate, not an average.
            handlerHealthRateStatus(filterHrList.last().hr)
        } else {
            mDataBinding?.includeHeartRate?.heartRateLineChart?.clearView()
            mDataBinding?.includeHeartRate?.timesMinuteUnit?.visibility = View.GONE
            mDataBinding?.includeHeartRate?.emptyTv?.visibility = View.VISIBLE
        }

        val filterTemperatureList =
            healthAllBeanList.filter { it.temp > 0 && it.temp < 42 }
        if (filterTemperatureList.isNotEmpty()) {
            mDataBinding?.includeTemperature?.temperatureUnit?.visibility = View.VISIBLE
            mDataBinding?.includeTemperature?.emptyTv?.visibility = View.GONE
            mDataBinding?.includeTemperature?.temperatureLineChart?.setHealthAllBeanList(
                2,
                filterTemperatureList.toMutableList()
            )
            filterTemperatureList.forEach {
                it.temp
            }
            filterTemperatureList.size
            val temp = filterTemperatureList.last().temp
            SpUtils.instance.temp = temp.toString()
            mDataBinding?.includeTemperature?.temperatureNum?.text = UnitUtils.celsiusToFahrenheit(temp).toString()
            // The tag keeps Celsius, while the text may be Fahrenheit; onVisibleToUser converts
            // from this tag when the unit changes.
            mDataBinding?.includeTemperature?.temperatureNum?.setTag(temp)
            handleTemperature(temp)
        } else {
            mDataBinding?.includeTemperature?.temperatureLineChart?.clearView()
            mDataBinding?.includeTemperature?.temperatureUnit?.visibility = View.GONE
            mDataBinding?.includeTemperature?.emptyTv?.visibility = View.VISIBLE
        }

        val filterOxygenList = healthAllBeanList.filter {
            it.bo > 0
        }
        if (filterOxygenList.isNotEmpty()) {
            // The chart is given the whole sorted list, while the number and status use the latest
            // positive reading.
            mDataBinding?.includeBloodOxygen?.bloodOxygenChartView?.setHealthAllBeanList(healthAllBeanList)
            mDataBinding?.includeBloodOxygen?.bloodOxygenUnit?.visibility = View.VISIBLE
            mDataBinding?.includeBloodOxygen?.emptyTv?.visibility = View.GONE
            val healthAllBean = filterOxygenList.last()
            mDataBinding?.includeBloodOxygen?.bloodOxygenNum?.text = healthAllBean.bo.toString()
            handleOxygen(healthAllBean.bo)

        } else {
            mDataBinding?.includeBloodOxygen?.bloodOxygenChartView?.clearView()
            mDataBinding?.includeBloodOxygen?.emptyTv?.visibility = View.VISIBLE
            mDataBinding?.includeBloodOxygen?.bloodOxygenUnit?.visibility = View.GONE
        }

        // The activity and calorie layouts are shown even without step rows; they then read 0.
        mDataBinding?.includePhysicalRecovery?.distanceStepEmpty?.visibility = View.GONE
        mDataBinding?.includePhysicalRecovery?.activityDistanceLayout?.visibility = View.VISIBLE
        mDataBinding?.includePhysicalRecovery?.calorieStepEmpty?.visibility = View.GONE
        mDataBinding?.includePhysicalRecovery?.caloriesLayout?.visibility = View.VISIBLE
        // Positive steps from the shown ring only, which leaves out measurement rows (step -1) and
        // rows of other devices.
        val filterHealthAllBeanList = healthAllBeanList.filter {
            it.step > 0 && it.device == deviceBean?.mac
        }

        // The latest row carries the day's running total, so its step count is today's steps.
        val lastStep = filterHealthAllBeanList.maxByOrNull { it.time }
        mDataBinding?.includeStep?.todayStepNum?.text = lastStep?.step?.toString() ?: "0"

        if (lastStep == null) {
            mDataBinding?.includeStep?.todayStepNum?.text = "0"
        } else {
            mDataBinding?.includeStep?.todayStepNum?.text = lastStep.step.toString()
        }
        ShareFileUtils.writeFileFromString("HealthFragment 步数 = ${mDataBinding?.includeStep?.todayStepNum?.text}")
        val distance = if (lastStep?.distance != null) {
            // Divided by 1000 to give the kilometres that kilometersToMiles expects and the tag
            // keeps; for example, 2500 gives 2.5.
            lastStep.distance / 1000f
        } else {
            0f
        }
        mDataBinding?.includePhysicalRecovery?.distanceStepNum?.setTag(distance)
        mDataBinding?.includePhysicalRecovery?.distanceStepNum?.text =
            UnitUtils.kilometersToMiles(distance).toString()
        val calorie = if (lastStep?.calorie != null) {
            // For example, a stored 1234 is shown as 123.4.
            lastStep.calorie / 10f
        } else {
            0f
        }
        mDataBinding?.includePhysicalRecovery?.calorieStepNum?.text = calorie.toString()
        mDataBinding?.includeStep?.todayStepUnit?.visibility = View.VISIBLE
        handlerStepList(filterHealthAllBeanList.toMutableList())

    }

    /**
     * Turns running step totals into 24 hourly buckets from midnight. For each hour, the latest
     * row's total minus the sum of the earlier buckets gives that hour's steps. If that result is
     * negative, the running total has dropped: all earlier buckets are zeroed and the hour gets
     * the full value. For example, totals of 1200 at 08:40 and 2000 at 09:50 give 1200 for hour 8
     * and 800 for hour 9. A later 300 at 10:15 is below 2000, so 300 goes in hour 10 and the
     * earlier hours become 0.
     */
    private fun handlerStepList(filterList: List<HealthAllBean>) {
        val todayTimestamp = todayCalendar?.timeInMillis ?: 0L
        val dataList = mutableListOf<HealthAllBean>()
        for (i in 0 until 24) {  // 按小时遍历
            // Hour offsets reach 86,400,000 ms at most, which still fits an Int.
            val hourStart = todayTimestamp + i * 60 * 60 * 1000
            val hourEnd = todayTimestamp + (i + 1) * 60 * 60 * 1000
            val filteredData = filterList.filter { it.time >= hourStart && it.time < hourEnd }.sortedBy { it.time }
            val newDataItem = HealthAllBean()
            newDataItem.time = hourStart
            dataList.add(newDataItem)
            if (filteredData.isNotEmpty()) {
                val maxItem = filteredData.maxByOrNull { it.time }
                // The new bucket has already been added with 0 steps, so the sum covers only the
                // earlier hours.
                var surplusStep = if (dataList.size > 1) {
                    dataList.sumOf { it.step }
                } else 0L
                var step = (maxItem?.step ?: 0L) - surplusStep
                if (step < 0) {
                    dataList.forEach { it.step = 0 }
                    step = maxItem?.step ?: 0L
                }
                dataList.last().step = step
                dataList.last().time = hourStart
            }
        }

        mDataBinding?.includeStep?.emptyTv?.visibility = View.GONE
        mDataBinding?.includeStep?.stepView?.setHealthAllBeanList(dataList)
    }

    /**
     * Bands: below 50 is slow, 50 to 100 is normal, above 100 is too fast; for example, 100 is
     * normal and 101 is fast.
     */
    private fun handlerHealthRateStatus(hr: Int) {
        mDataBinding?.includeHeartRate?.heartRateStatus?.visibility = View.VISIBLE
        mDataBinding?.includeHeartRate?.averageNum?.text = hr.toString()
        mDataBinding?.includeHeartRate?.heartRateStatus?.apply {
            when {
                hr < 50 -> {
                    text = getString(R.string.heartbeat_slow)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.color_status_abnormal))
                    background = ContextCompat.getDrawable(requireContext(), R.drawable.solid_status_r4_abnormal)
                }

                hr <= 100 -> {
                    text = getString(R.string.normal)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.color_status_normal))
                    background = ContextCompat.getDrawable(requireContext(), R.drawable.solid_status_r4_normal)
                }

                else -> {
                    text = getString(R.string.heartbeat_too_fast)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.color_status_abnormal))
                    background = ContextCompat.getDrawable(requireContext(), R.drawable.solid_status_r4_abnormal)
                }
            }
        }
    }

    /**
     * Five or more whole hours of sleep counts as normal.
     */
    private fun handlerSleepStatus(hour: Long) {
        mDataBinding?.includeSleep?.sleepStatus?.visibility = View.VISIBLE
        mDataBinding?.includeSleep?.sleepStatus?.apply {
            if (hour >= 5) {
                text = getString(R.string.normal)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.color_status_normal))
                background = ContextCompat.getDrawable(requireContext(), R.drawable.solid_status_r4_normal)
            } else {
                text = getString(R.string.health_status_insufficient)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.color_status_abnormal))
                background = ContextCompat.getDrawable(requireContext(), R.drawable.solid_status_r4_abnormal)
            }
        }
    }

    /**
     * Bands: 70 or below is risk, 71 to 94 is low, 95 to 97 is normal, and anything above 97 gets
     * the "preferably" label.
     */
    private fun handleOxygen(oxygen: Int) {
        mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.visibility = View.VISIBLE
        when {
            oxygen <= 70 -> {
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.text = getString(R.string.oxy_risk)
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.color_status_abnormal
                    )
                )
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.solid_status_r4_abnormal)
            }

            oxygen in 71..94 -> {
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.text = getString(R.string.oxy_flat)
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.color_status_abnormal
                    )
                )
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.solid_status_r4_abnormal)
            }

            oxygen in 95..97 -> {
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.text = getString(R.string.normal)
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.color_status_normal
                    )
                )
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.solid_status_r4_normal)
            }

            else -> {
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.text = getString(R.string.oxy_preferably)
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.color_status_normal
                    )
                )
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.solid_status_r4_normal)
            }
        }
    }

    /**
     * Below 36.0 is low, 36.0 to 37.3 is normal, and above 37.3 is high; the value compared is
     * always Celsius.
     */
    private fun handleTemperature(temperature: Float) {
        mDataBinding?.includeTemperature?.temperatureStatus?.visibility = View.VISIBLE
        mDataBinding?.includeTemperature?.temperatureStatus?.apply {
            if (temperature < 36.0) {
                text = getString(R.string.hypothermia)
                setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.color_status_abnormal
                    )
                )
                background = ContextCompat.getDrawable(requireContext(), R.drawable.solid_status_r4_abnormal)
            } else if (temperature <= 37.3) {
                text = getString(R.string.normal)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.color_status_normal))
                background = ContextCompat.getDrawable(requireContext(), R.drawable.solid_status_r4_normal)
            } else {
                text = getString(R.string.hyperthermia)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.color_status_abnormal))
                background = ContextCompat.getDrawable(requireContext(), R.drawable.solid_status_r4_abnormal)
            }
        }
    }

    /**
     * The loading layout appears only until the first sync completes; later timer reads run
     * without it.
     */
    private fun handlerRefreshing() {
        if (isSyncCompleted.get().not()) {
            setLoadingLayoutShow(true)
        }
        ShareFileUtils.writeFileFromString("首页开始读取数据")
        getHealthData()
    }

    /**
     * 获取蓝牙健康数据
     */
    private fun getHealthData() {
        //分享设备不掉接口
        if (deviceBean?.isShare == true) {
            return
        }
        // On success the rows are merged with today's measurements and the sleep read starts, so
        // sleep is never read before health in this chain.
        myBle?.getBleHealthData(todayCalendar?.timeInMillis, true, { _, list ->
            ShareFileUtils.writeFileFromString("健康综合数据长度：${list.size}")
            isBleIdle++
            handlerMeasuringBean(list)
            getSleepData()
        }, {
            // On failure the ring's request time is reset and the read runs again after 3 seconds,
            // as long as failures continue.
            JMThreadUtils.runOnUiThreadDelayed({
                myBle?.resetReqBleTime()
                getHealthData()
            }, 3000L)
        })

        //获取恢复值
        myBle?.calcuHealthAssessment(todayCalendar?.timeInMillis) {
            // A null readinessScore leaves the recovery card unchanged.
            it.readinessScore?.run {
                handlerHealthScore(addReadinessScore.toInt())
            }

        }
    }

    /**
     * 获取睡眠数据
     */
    private fun getSleepData() {
        // The second step of the ring sync. On success it marks the data sync complete, counts the
        // step, redraws from stored data and raises the completion events; on failure it retries
        // after 3 seconds like the health read.
        myBle?.getSleepData(todayCalendar?.timeInMillis, { _, sleepList ->
            var sleepDurationLong = 0L
            // Only sleepType 0 adds to the total, which is only logged.
            sleepList.forEach { sleepDataBean ->
                if (sleepDataBean.sleepType == 0) {
                    sleepDurationLong += sleepDataBean.totalDuration
                }
            }
            //更新是否数据同步完成值
            SpUtils.instance.setDataSyncCompleted(true)
            ShareFileUtils.writeFileFromString("睡眠数据总时长：${sleepDurationLong}}")
            isBleIdle++
            showLocalData()
            getFirmwareInfo()
        }, {
            JMThreadUtils.runOnUiThreadDelayed({
                myBle?.resetReqBleTime()
                getSleepData()
            }, 3000L)
        })
    }

    /**
     * 通知今日数据同步完成并检查同步状态
     */
    private fun getFirmwareInfo() {

        // Raises the event observed in setListener, whose first arrival after a reset shows the
        // "today loaded" toast.
        mJMViewModel?.onTodaySyncCompleted()

        //更新是否数据同步完成值
        mJMViewModel?.checkDataSyncCompleted()

    }

    override fun onDestroy() {
        // Both timers are disposed here; the connection listener was already removed in
        // onDestroyView.
        super.onDestroy()
        stopRefreshing()
        stopConnectRefreshing()
        myBle = null
        setLoadingLayoutShow(false)
        ShareFileUtils.writeFileFromString("HealthFragment onDestroy")
    }

    private fun handlerMenstrualCyclesLayout() {
        // The callback gives the cycle day, the period start time and the date beans for the
        // strip; a cycle day of -1 means no period is set.
        MenstrualUtils.getMenstrualBeanList(requireContext(), 7) { cycleDay, startTime, beanList ->
            val dateList = ArrayList<String>()
            beanList.forEach {
                dateList.add(it.calendarDay?.monthDate ?: "")
            }
            if (cycleDay == -1) {
                mDataBinding?.includeMenstrualCycles?.menstrualCyclesTitle?.text =
                    getString(R.string.period)
                mDataBinding?.includeMenstrualCycles?.menstrualCyclesTime?.text =
                    getString(R.string.no_set_menstrual)

            } else {
                //经期结束时间
                val endDay = SpUtils.instance.getMenstrualLength().toInt() -
                        (((JMCalendarUtil.getCalendar().time.time - startTime) /
                                MenstrualUtils.getDayLong(1L)).toInt() + 1)
                if (endDay >= 0) {
                    mDataBinding?.includeMenstrualCycles?.menstrualCyclesTitle?.text =
                        getString(R.string.menstrual_cycles_position) + cycleDay + getString(R.string.day)
                    when (endDay) {
                        0 -> {
                            mDataBinding?.includeMenstrualCycles?.menstrualCyclesTime?.text = getString(
                                R.string.predict_end,
                                getString(R.string.uxkit_today_2)
                            )
                        }

                        1 -> {
                            mDataBinding?.includeMenstrualCycles?.menstrualCyclesTime?.text = getString(
                                R.string.predict_end,
                                getString(R.string.tomorrow)
                            )
                        }

                        else -> {
                            mDataBinding?.includeMenstrualCycles?.menstrualCyclesTime?.text = getString(
                                R.string.predict_end2,
                                endDay
                            )
                        }
                    }
                } else {
                    mDataBinding?.includeMenstrualCycles?.menstrualCyclesTitle?.text =
                        getString(R.string.period)
                    // The date pattern puts the localized month word between month and day digits.
                    val lastTime = getString(
                        R.string.last_time_menstrual,
                        JMTimeUtils.getSafeDateFormat("MM" + getString(R.string.uxkit_month) + "dd")
                            .format(startTime)
                    )
                    mDataBinding?.includeMenstrualCycles?.menstrualCyclesTime?.text =
                        lastTime + getString(R.string.uxkit_sunday)
                }

            }
            //记录日期加载
            healthMenstrualAdapter = HealthMenstrualAdapter(beanList)
            //横向列表，默认滚动到位置5
            val linearLayoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            mDataBinding?.includeMenstrualCycles?.recyclerMenstrual?.layoutManager =
                linearLayoutManager
            // The horizontal strip opens scrolled to position 5.
            linearLayoutManager.scrollToPosition(5)
            mDataBinding?.includeMenstrualCycles?.recyclerMenstrual?.adapter =
                healthMenstrualAdapter
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        handlerEditCardList()
    }

    /**
     * Redraws from stored data on the UI queue. Health and sleep rows are read through callbacks
     * holding this fragment, and the recovery score is recomputed. A shared ring has no local
     * data, so nothing runs.
     */
    private fun showLocalData() {
        //分享设备不掉接口
        if (deviceBean?.isShare == true) {
            return
        }

        //综合信息
        mDataBinding?.allLayout?.post {
            // Posted to the layout's queue, so the reads start after pending layout work.
            DaoManage.healthAllRep.fromCallable(LocalHealthDataCallback(this))

            //睡眠详情
            DaoManage.sleepDataReq.fromCallable(LocalSleepDataCallback(this))

        }

        //身体恢复
        mDataBinding?.includePhysicalRecovery?.physicalRecoveryAddLayout?.post {
            myBle?.calcuHealthAssessment(todayCalendar?.timeInMillis,
                LocalHealthScoreCallback(this)
            )

        }

    }

    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_health
    }

    /**
     * 处理身体恢复
     */
    @SuppressLint("SetTextI18n")
    fun handlerHealthScore(score: Int) {
        // The body image level follows the score directly.
        getMDataBinding()?.includePhysicalRecovery?.physicalRecoveryBody?.setImageLevel(score)
        getMDataBinding()?.includePhysicalRecovery?.healthFenTv?.text = score.toString()
        val tips = getMDataBinding()?.includePhysicalRecovery?.healthTips
        // Bands: 0 is empty, below 50 is poor, below 70 is average, below 85 is good, and 85 or
        // above is perfect.
        when {
            score == 0 -> {
                tips?.text = getString(R.string.health_tips_empty)
            }
            score < 50 -> {
                tips?.text = getString(R.string.health_tips_poor)
            }
            score < 70 -> {
                tips?.text = getString(R.string.health_tips_average)
            }
            score < 85 -> {
                tips?.text = getString(R.string.health_tips_good)
            }
            else -> {
                tips?.text = getString(R.string.health_tips_perfect)
            }
        }
    }

    override fun onConnecting() {
        getMDataBinding()?.connectPb?.visibility = View.VISIBLE
        getMDataBinding()?.connectStatus?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        getMDataBinding()?.connectStatus?.isChecked = false
        getMDataBinding()?.connectStatus?.text = getString(R.string.connect_int)
    }

    override fun onConnected() {
        // Pull-to-refresh is enabled only while the ring is connected.
        getMDataBinding()?.refreshLayout?.setEnableRefresh(true)
        getMDataBinding()?.connectPb?.visibility = View.GONE
        getMDataBinding()?.connectStatus?.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.sel_connect_status_oval,
            0,
            0,
            0
        )
        getMDataBinding()?.connectStatus?.isChecked = true
        getMDataBinding()?.connectStatus?.text = getString(R.string.connect_yes)
    }

    override fun onConnectFailed(state: Int, throwable: Throwable) {
        // Refresh is disabled and the battery hidden; the status text changes only when a MAC is
        // set, so an unbound dashboard keeps its own label.
        getMDataBinding()?.refreshLayout?.setEnableRefresh(false)
        setLoadingLayoutShow(false)
        getMDataBinding()?.tvDeviceElectricity?.visibility = View.GONE
        getMDataBinding()?.ivElectricity?.visibility = View.GONE
        if (!TextUtils.isEmpty(deviceBean?.mac)) {
            getMDataBinding()?.connectPb?.visibility = View.GONE
            getMDataBinding()?.connectStatus?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
            getMDataBinding()?.connectStatus?.isChecked = false
            getMDataBinding()?.connectStatus?.text = getString(R.string.connect_error)
            setElectricity(null)
        }
    }

    /**
     * Rebuilds the card column in the user's saved order. A missing women's card (id 5) is first
     * added and saved for women. Then hidden cards are dropped, and so is card 5 for a non-shared
     * ring of a man. Each remaining card's layout goes in at its list index.
     */
    private fun handlerEditCardList() {
        getMDataBinding()?.allLayout?.removeAllViews()
        var editCardList = EditCardUtils.getInstance().editCardList
        if (onHealthListener?.isWomen() == true) {
            val addWomenCard = editCardList?.find { it.editCarId == 5 }
            // Added only once; the list with the new card is saved back, so later calls find it.
            if (addWomenCard == null) {
                val item = this.getMJMViewModel()?.addWomen(requireContext())
                if (item != null) {
                    editCardList?.add(item)
                    EditCardUtils.getInstance().editCardList = editCardList
                }
            }
        }
        editCardList = editCardList?.filter { it.isShow }?.toMutableList()
        // shareStatus 0 with a male user removes the menstrual card from display only; the saved
        // list is unchanged.
        if (deviceBean?.shareStatus == 0) {
            if (onHealthListener?.isWomen() == false) {
                editCardList = editCardList?.filter { it.editCarId != 5 }?.toMutableList()
            }
        }
        editCardList?.forEachIndexed { index, editCardBean ->
            when (editCardBean.editCarId) {
                0 -> {
                    getMDataBinding()?.allLayout?.addView(getMDataBinding()?.includeSleep?.sleepLayout, index)
                }
                1 -> {
                    getMDataBinding()?.allLayout?.addView(getMDataBinding()?.includeHeartRate?.rateLayout, index)
                }
                2 -> {
                    getMDataBinding()?.allLayout?.addView(getMDataBinding()?.includeStep?.stepLayout, index)
                }

                5 -> {
                    getMDataBinding()?.allLayout?.addView(getMDataBinding()?.includeMenstrualCycles?.menstrualCyclesLayout, index)
                }

                3 -> {
                    getMDataBinding()?.allLayout?.addView(getMDataBinding()?.includeBloodOxygen?.bloodOxygenLayout, index)

                }
                4 -> {
                    getMDataBinding()?.allLayout?.addView(getMDataBinding()?.includeTemperature?.temperatureLayout, index)
                }
            }

        }

    }

    override fun onDisconnect() {
        // Resetting the flag lets the next connect's sync show its toast and hide the loading
        // layout again.
        isSyncCompleted.set(false)
        mDataBinding?.refreshLayout?.setEnableRefresh(false)

        setLoadingLayoutShow(false)

        // With no MAC the header stays in its unbound state.
        if (TextUtils.isEmpty(deviceBean?.mac)) {
            return
        }

        mDataBinding?.connectPb?.visibility = View.GONE
        mDataBinding?.connectStatus?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sel_connect_status_oval, 0, 0, 0)
        mDataBinding?.connectStatus?.isChecked = false
        mDataBinding?.connectStatus?.text = getString(R.string.connect_not)

        mDataBinding?.tvDeviceElectricity?.visibility = View.GONE
        mDataBinding?.ivElectricity?.visibility = View.GONE
        mDataBinding?.tvDeviceElectricity?.visibility = View.GONE
        mDataBinding?.ivElectricity?.visibility = View.GONE
        setElectricity(null)
    }

    override fun onSportStatus(id: Long, type: Int, state: Int) {
        hasSportDataToSync.set(state == 3)
    }

    override fun onDevicePowerStatus(mode: Int, electricity: Int) {
        // While charging, the battery shows at image level 999 and the connect label isn't
        // changed; otherwise the battery is shown and the link is marked connected.
        if (myBle != null && myBle!!.getRangCharging()) {
            mDataBinding?.tvDeviceElectricity?.visibility = View.VISIBLE
            mDataBinding?.ivElectricity?.visibility = View.VISIBLE

            mDataBinding?.tvDeviceElectricity?.text = "${electricity}%"
            mDataBinding?.ivElectricity?.setImageLevel(999)
        } else {
            setElectricity(electricity)
            onConnected()
        }
    }

    private fun setElectricity(electricity: Int?) {
        // Null hides the battery and sets the text to "--"; any number shows both views and uses
        // the number as the image level.
        if (electricity != null) {
            mDataBinding?.tvDeviceElectricity?.visibility = View.VISIBLE
            mDataBinding?.ivElectricity?.visibility = View.VISIBLE

            mDataBinding?.tvDeviceElectricity?.text = "${electricity}%"
            mDataBinding?.ivElectricity?.setImageLevel(electricity)
        } else {
            mDataBinding?.tvDeviceElectricity?.visibility = View.GONE
            mDataBinding?.ivElectricity?.visibility = View.GONE

            mDataBinding?.tvDeviceElectricity?.text = "--"
        }
    }

    private fun setLoadingLayoutShow(isShow: Boolean = true) {
        mDataBinding?.loadingLayout?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Requests the cloud score, then today's cloud health, sleep and period data. Results are
     * merged with the local lists and the health, sleep and menstrual cards are drawn. A 407
     * failure clears the stored device and tells the user that sharing was cancelled.
     */
    private fun getHealthyData() {
        getCloudHealthScore()

        // End of the selected day (start + 23:59:59)
        val etTime = todayCalendar?.time?.time?.plus(86399000) ?: 0L
        val stTime = todayCalendar?.time?.time ?: 0L

        NetworkUtils.getCloudHealthy(stTime, etTime, "CLOUD_HEALTH,CLOUD_SLEEP,USER_PERIOD", null,
            object : NetworkRequestCallback.SimpleRequestCallback() {
                override fun onReturnSuccessful(data: Any) {
                    super.onReturnSuccessful(data)
                    // An empty list reply means no cloud data and leaves the cards as they are.
                    if (data is List<*> && data.isEmpty()) {
                        return
                    }
                    data.let {
                        data as CloudRingDateBean
                        cloudHealthyList = BeanConvertUtils.iosHealthAllBeanToHealthAllBean(data.healthySource)
                        // Local rows still in the list from an earlier merge are included; cloud
                        // rows come first and win timestamp ties.
                        val healthyList = (cloudHealthyList + localHealthyList).distinctBy { it.time }
                        healthDataResult(healthyList.toMutableList())
                        cloudSleepList = BeanConvertUtils.iosSleepDataBeanToSleepData(data.sleepSource)

                        sleepDetailResult(
                            (cloudSleepList + localSleepList).distinctBy { it.endTime }
                                .filter { it.sleepType == 0 }.toMutableList(),
                            healthyList.toMutableList()
                        )
                        // Weight is kept only when the server sends a non-empty value; the unit
                        // falls back to the current one.
                        if (!data.userPerid?.weight.isNullOrEmpty()) {
                            weight = data.userPerid?.weight?.toDouble() ?: 0.toDouble()
                        }
                        weightUnit = data.userPerid?.weightUnit ?: weightUnit
                        // The menstrual card shows only for gender 2; anything else hides it.
                        if (data.userPerid != null && data.userPerid!!.gender == 2) {
                            mDataBinding?.includeMenstrualCycles?.menstrualCyclesLayout?.visibility = View.VISIBLE
                            // With no last end date the stored period data resets to an empty
                            // date, a 28-day cycle and a 5-day period.
                            if (data.userPerid!!.lastEndDate.toString().isEmpty()) {
                                SpUtils.instance.setLastMenstrual("")
                                SpUtils.instance.setCycleLength("28")
                                SpUtils.instance.setMenstrualLength("5")
                            } else {
                                if (data.userPerid!!.lastEndDate.toString().length > 10) {
                                    // Keeps the first 10 characters of a longer value.
                                    SpUtils.instance.setLastMenstrual(data.userPerid!!.lastEndDate.toString().substring(0, 10))
                                }
                                SpUtils.instance.setCycleLength(data.userPerid!!.cycle.toString())
                                SpUtils.instance.setMenstrualLength(data.userPerid!!.duration.toString())
                            }
                            handlerMenstrualCyclesLayout()
                        } else {
                            mDataBinding?.includeMenstrualCycles?.menstrualCyclesLayout?.visibility = View.GONE
                        }
                    }
                }

                override fun onReturnFail(code: Int, msg: String) {
                    super.onReturnFail(code, msg)
                    when (code) {
                        // The shared device is cleared from storage and from the network layer
                        // before the dialog opens.
                        407 -> {
                            SpUtils.instance.deviceListBean = null
                            NetworkUtils.setDeviceListBean(null)

                            TipsDialog(requireActivity(), getString(R.string.string_tip),getString(R.string.device_cancelled_share,deviceBean?.nickName), gravity = 17).apply {
                                onDialogClickListener = object : TipsDialog.OnDialogClickListener {}
                                show()
                            }
                        }
                    }
                }

            }
        )
    }

    /**
     * Fetches the past week of cloud health and sleep and hands it to the BLE manager to compute
     * the recovery score for today.
     */
    private fun getCloudHealthScore() {
        val etTime = todayCalendar?.time?.time?.plus(86399000) ?: 0L
        // Seven days before the selected day
        val stTime = todayCalendar?.time?.time?.minus(604800000) ?: 0L
        NetworkUtils.getCloudHealthy(stTime, etTime, "CLOUD_HEALTH,CLOUD_SLEEP", null,
            object : NetworkRequestCallback.SimpleRequestCallback() {
                override fun onReturnSuccessful(data: Any) {
                    super.onReturnSuccessful(data)
                    if (data is List<*> && data.isEmpty()) {
                        return
                    }
                    data.let {
                        data as CloudRingDateBean
                        // The score is kept for the report and shown on the recovery card.
                        BleUtils.myBle.getCloudHealthScore(todayCalendar?.time?.time
                            ?: 0L, data, CloudHealthScoreCallback(this@HealthFragment))
                    }
                }
            }
        )
    }

    override fun onBound(result: Boolean) {

    }

    override fun initTitleBar(titleBar: JMTitleBar) {

    }
}
