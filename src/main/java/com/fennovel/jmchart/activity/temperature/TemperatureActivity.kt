/*
 * Shows one day's body-temperature readings for the current device as a line chart, with the
 * latest reading, the highest reading and a movable marker for the selected point. todayCalendar
 * holds the midnight of the shown day. The previous and next buttons shift it by one day and
 * reload. Data comes from the local database (health rows plus measurement rows), a cloud request
 * and a BLE pull from the ring. Each async result first checks that its captured day start still
 * equals todayCalendar before touching the UI. Cloud and local lists are merged, de-duplicated by
 * time and filtered before charting. A two-minute Rx timer repeats the BLE pull only while today
 * is shown, and onDestroy disposes it.
 */
package com.fennovel.jmchart.activity.temperature

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.CloudRingDateBean
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.SwitchFunctionBean
import com.fennovel.jmchart.ble.base.MyBleManage
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.databinding.ActivityTemperatureBinding
import com.fennovel.jmchart.dialog.ImageShareDialog
import com.fennovel.jmchart.dialog.TipsDialog
import com.fennovel.jmchart.interfaces.NetworkRequestCallback
import com.fennovel.jmchart.interfaces.NetworkUtils
import com.fennovel.jmchart.utils.BeanConvertUtils
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.jmchart.utils.UnitUtils
import com.fennovel.jmchart.utils.getScrollViewBitmap
import com.fennovel.jmchart.utils.isHealthDataLoad
import com.fennovel.jmchart.utils.isToday
import com.fennovel.jmchart.widget.LineChartView
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMRxBus
import com.fennovel.smartframe.utils.JMScreenUtils
import com.fennovel.smartframe.utils.JMSizeUtils
import com.fennovel.smartframe.utils.JMThreadUtils
import com.fennovel.smartframe.utils.JMTimeUtils
import com.fennovel.smartframe.widget.JMTitleBar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * 描述：温度页面
 */
class TemperatureActivity : JMBaseActivity<JMViewModel, ActivityTemperatureBinding>(),
    LineChartView.OnLineChartListener {
    /**
     * 设备
     */
    var deviceBean: DeviceListBean? = null

    /**
     * 蓝牙操作类
     */
    private var myBle: MyBleManage? = null
    /**
     * Subscription created by startRefreshing; stopRefreshing disposes it, so at most one timer is
     * alive through this field.
     */
    private var refreshDisposable: Disposable? = null

    // 当日的Calendar
    private var todayCalendar: Calendar? = null

    // 蓝牙MAC
    private var bleMac: String? = ""

    // 设备健康数据请求状态
    private val isRepSleepDetail = AtomicInteger(0)
    /**
     * Device request state: 0 before any BLE request, 2 after a BLE reply, 1 after a BLE failure
     * while a retry is pending. The value 1 stops handlerLastNext and the timer from starting
     * another pull.
     */
    private var repSleepDetail: Int
        get() = isRepSleepDetail.get()
        set(isReq) = isRepSleepDetail.set(isReq)

    // 提取数据库的列表
    private val dbHearRateList = mutableListOf<HealthAllBean>()

    // 云端的数据列表
    private var cloudHealthList = mutableListOf<HealthAllBean>()

    // 设备的数据列表
    private var localHealthList = mutableListOf<HealthAllBean>()

    /**
     * Only stores the MAC passed by startActivity under "ble_mac"; the database queries use
     * deviceBean?.mac instead.
     */
    override fun initInjectView() {
        bleMac = intent.getStringExtra("ble_mac")
    }

    /**
     * deviceBean is assigned in initView before this runs, so a shared device loses the right-hand
     * share action.
     */
    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.setTitleText(getString(R.string.temperature))
        setTitleView(titleBar)
        titleBar?.setDelegate(this)
        if (deviceBean?.isShare == true) {
            titleBar?.showRightCtv(false)
        }
    }

    /**
     * 右侧点击
     */
    override fun onClickRightCtv() {
        super.onClickRightCtv()
        // Renders scrollTemp into a bitmap for the share dialog; the !! throws if the binding or
        // that view is missing.
        ImageShareDialog(
            this, 8,
            getScrollViewBitmap(mDataBinding?.scrollTemp!!)
        ).show()
    }

    override fun initView(savedInstanceState: Bundle?) {
        deviceBean = SpUtils.instance.deviceListBean
        initTitleBar(mDataBinding?.jmTitleBar)
        todayCalendar = JMCalendarUtil.getCalendar()
        // From here on todayCalendar.timeInMillis is treated as the day start by every query and
        // stale-result check.
        JMCalendarUtil.zeroFromHour(todayCalendar)
        myBle = BleUtils.myBle
        mDataBinding?.sleetTypeUnit?.text = UnitUtils.getTempUnit()
        mDataBinding?.lastHeartRateTimeHint?.text = UnitUtils.getTempUnit()
        mDataBinding?.rangeHeartRateNumHint?.text = UnitUtils.getTempUnit()
        mDataBinding?.averageHint?.text = UnitUtils.getTempUnit()
    }

    /**
     * 处理上一天/下一天的操作
     */
    private fun clickLastNext() {
        // Starts the cloud request, updates the date label and chart day, restores the marker line
        // from copyVerticalLineX, and shows the empty layout until data arrives.
        getTempData()
        mDataBinding?.sleepToday?.text =
            JMCalendarUtil.formatYearMonthDay((todayCalendar?.time ?: Date()).time)
        mDataBinding?.temperatureLineChart?.toDayTime = todayCalendar?.timeInMillis ?: 0
        mDataBinding?.temperatureLineChart?.verticalLineX = mDataBinding?.temperatureLineChart?.copyVerticalLineX ?: -1
        handlerEmptyLayout(false)
        onLineChart(mDataBinding?.temperatureLineChart?.verticalLineX ?: -1, null)
    }

    /**
     * 处理昨日/今日/次日的逻辑
     * @param isFirst Boolean
     */
    private fun handlerLastNext(isFirst: Boolean) {
        // Cleared before the new cloud request, so a merge in either callback cannot mix in the
        // previous day's readings.
        cloudHealthList.clear()
        localHealthList.clear()
        clickLastNext()
        // 获取数据库的数据
        val dayStart = todayCalendar?.timeInMillis
        DaoManage.healthAllRep.fromCallable { t ->
            val start = t.getFilterTime(dayStart
                ?: System.currentTimeMillis(), deviceBean?.mac.toString())
                .toMutableList()
            JMThreadUtils.runOnUiThread {
                if (dayStart != todayCalendar?.timeInMillis) return@runOnUiThread
                dbHearRateList.addAll(start)
                // A copy is passed because handlerMeasuringBean appends measurement rows to it on
                // a background thread.
                handlerMeasuringBean(start.toMutableList())
            }
        }
        // While a failed pull waits for its retry (state 1), no new pull is started; the retry
        // loop reloads instead.
        if (repSleepDetail != 1) {
            handlerRefreshing()
        }
    }

    override fun setListener() {
        mDataBinding?.temperatureLineChart?.listener = this
        setOnClick(mDataBinding?.lastImg) {
            // Going back always makes the next arrow usable again, so its icon is switched.
            todayCalendar?.add(Calendar.DAY_OF_MONTH, -1)
            mDataBinding?.nextImg?.setImageResource(R.mipmap.icon_24_cheron_1px_right2)
            resetSelectData()
            handlerLastNext(true)
        }
        setOnClick(mDataBinding?.nextImg) {
            todayCalendar?.add(Calendar.DAY_OF_MONTH, 1)
            // Days are midnights, so stepping forward from today always lands after the current
            // time. Example: shown day is today 00:00, +1 gives tomorrow 00:00 > now, so the step
            // is undone and nothing reloads.
            if ((todayCalendar?.timeInMillis ?: 0L) > System.currentTimeMillis()) {
                todayCalendar?.add(Calendar.DAY_OF_MONTH, -1)
                mDataBinding?.nextImg?.setImageResource(R.mipmap.icon_24_cheron_1px_right)
                return@setOnClick
            }
            if (JMTimeUtils.isToday(todayCalendar?.timeInMillis ?: 0)) {
                mDataBinding?.nextImg?.setImageResource(R.mipmap.icon_24_cheron_1px_right)
            }
            // resetSelectData empties dbHearRateList so the new day's database rows are not
            // appended to the old ones.
            resetSelectData()
            handlerLastNext(true)
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        startRefreshing()
        // Places the marker again after 100 ms, once the chart has had time to measure.
        JMThreadUtils.runOnUiThreadDelayed({
            onLineChart(mDataBinding?.temperatureLineChart?.verticalLineX ?: -1, null)
        }, 100)
        // post runs after layout, so the first load and marker placement see a measured chart.
        mDataBinding?.temperatureLineChart?.post {
            onLineChart(mDataBinding?.temperatureLineChart?.verticalLineX ?: -1, null)
            resetSelectData()
            handlerLastNext(false)
        }
    }

    /**
     * 开启定时刷新
     */
    private fun startRefreshing() {
        // Stopping first keeps repeated calls from leaving two timers running.
        stopRefreshing()
        // 每2分钟刷新一次
        refreshDisposable = Observable.interval(120, TimeUnit.SECONDS)
            .startWithItem(0L) // 立即执行第一次
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Refreshes only when the shown day is today and no retry is pending, and shows
                // the loading group while it works.
                todayCalendar?.let{
                    if(it.isToday()&&
                        repSleepDetail != 1) {
                        mDataBinding?.groupLoading?.visibility = View.VISIBLE
                        handlerRefreshing()
                    }
                }
            }
    }

    /**
     * 合并测量到的数据
     */
    private fun handlerMeasuringBean(
        list: MutableList<HealthAllBean>
    ) {
        // Captured day start for the stale check on the UI thread.
        val dayStart = todayCalendar?.timeInMillis ?: System.currentTimeMillis()
        DaoManage.measurementRep.fromCallable {
            val filterTime = it.getFilterTime(
                dayStart,
                deviceBean?.mac.toString()
            )
            // Only rows with a nonzero bodytemp are added; temp is copied only for type 6, other
            // types keep HealthAllBean's default temp.
            filterTime?.filter { it.bodytemp != 0f }?.forEach {
                val healthAllBean = HealthAllBean()
                if (it.type == 6) {
                    healthAllBean.temp = it.bodytemp
                }
                healthAllBean.time = it.time
                list.add(healthAllBean)
            }
            JMThreadUtils.runOnUiThread {
                if (dayStart != todayCalendar?.timeInMillis) return@runOnUiThread
                // Cloud items come first in plus, so distinctBy keeps the cloud reading when both
                // have the same time. Example: cloud 10:00 36.5 and local 10:00 36.7 leaves 36.5.
                this@TemperatureActivity.localHealthList = list
                val mergeAndRemoveDuplicates=  this.cloudHealthList.plus(this.localHealthList).distinctBy { it.time }
                healthDataResult(mergeAndRemoveDuplicates.toMutableList())
            }
        }
    }

    /**
     * 处理健康数据的结果集
     * @param list MutableList<HealthAllBean>
     */
    private fun healthDataResult(list: MutableList<HealthAllBean>) {
        // With no connection the spinner is hidden. Otherwise it stays only while the list is
        // empty and the day is not marked loaded. A null myBle makes the comparison false and
        // takes the else branch.
        if (myBle?.isConnect() == false)
            mDataBinding?.groupLoading?.visibility = View.GONE
        else {
            mDataBinding?.groupLoading?.visibility =
                if (list.isEmpty() && !todayCalendar?.timeInMillis.isHealthDataLoad()
                ) View.VISIBLE else View.GONE
        }
        // Keeps readings with 0 < temp <= 42. Example: 0 and 43.1 are dropped, 36.8 and 42.0 kept;
        // values are converted only for display.
        val filter = list.filter { it.temp > 0 && it.temp <= 42 }.toMutableList()
        if (filter.count() > 1) {
            filter.sortBy {
                it.time
            }
        }
        if (filter.isNotEmpty()) {
            if (filter.count() > 1) {
                filter.sortBy {
                    it.time
                }
            }
            handlerEmptyLayout(true)
            mDataBinding?.temperatureLineChart?.setHealthAllBeanList(2, filter)
            var sum = 0f
            filter.forEach { sum += it.temp }
            val average = sum / filter.size
            // After sorting by time, last() is the newest reading. Every shown number goes through
            // celsiusToFahrenheit, which decides the displayed unit.
            mDataBinding?.lastHeartRateTimeTv?.text =
                "${UnitUtils.celsiusToFahrenheit(filter.last().temp)}"
            // The highest reading goes to the range field.
            val max = filter.maxByOrNull { it.temp }
            val min = filter.minByOrNull { it.temp }
            mDataBinding?.rangeHeartRateNumTv?.text = "${UnitUtils.celsiusToFahrenheit(max?.temp ?: 0f)}"
            mDataBinding?.averageTv?.text = "${UnitUtils.celsiusToFahrenheit(min?.temp ?: 0f)}"
            val lastBean = filter.get(filter.size - 1)
            // The pattern depends on the localized year string. If it is "-", the year string and
            // the month string sit between the fields, e.g. yyyy-MM-dd when both are "-".
            // Otherwise the year, month and sunday strings follow yyyy, MM and dd as suffixes.
            val dateFormat =
                if ("-" == getString(R.string.uxkit_year)) getString(R.string.uxkit_year)
                    .let {
                        JMTimeUtils.getSafeDateFormat("yyyy" + it + "MM" + getString(R.string.uxkit_month) + "dd")
                    }
                else "${getString(R.string.uxkit_year)}${getString(R.string.uxkit_month)}${getString(
                    R.string.uxkit_sunday
                )}".let {
                    JMTimeUtils.getSafeDateFormat(
                        "yyyy" + getString(R.string.uxkit_year) + "MM" + getString(R.string.uxkit_month) + "dd" + getString(
                            R.string.uxkit_sunday
                        )
                    )
                }
            mDataBinding?.lastHeartRateTime?.text = dateFormat.format(lastBean.time)
            //更新自选定位取值
            onLineChart(
                mDataBinding?.temperatureLineChart?.verticalLineX ?: -1,
                mDataBinding?.temperatureLineChart?.getSelBean()
            )
        }
    }

    /**
     * 健康数据离线请求
     */
    private fun handlerRefreshing() {
        // The retry path calls back in after a delay, so a destroyed activity stops the loop here.
        if (this.isDestroyed) return
        // First lambda is the success path (reply time and readings), second the failure path.
        myBle?.getBleHealthData(todayCalendar?.timeInMillis, true, { time, healthAllList ->
            repSleepDetail = 2
            val todayLong = todayCalendar?.timeInMillis ?: System.currentTimeMillis()
            // Keeps readings in [day start, day start + 86,400,000 ms) with nonzero temp. Example:
            // day start 0 accepts 0 to 86,399,999.
            val filter = healthAllList.filter { it.time >= todayLong && it.time < todayLong + 1000 * 60 * 60 * 24 && it.temp != 0f }
            // The whole unfiltered device list goes to storage, not just the shown day.
            insetToDataBase(time ?: System.currentTimeMillis(), healthAllList)
            // Merged with the database rows for the day; handlerMeasuringBean then adds
            // measurement rows.
            val filterList = checkAndMergeData(dbHearRateList, filter)
            handlerMeasuringBean(filterList.toMutableList())
            // The spinner is hidden here only when the reply is for the shown day's start.
            if (time == todayLong) {
                mDataBinding?.groupLoading?.visibility = View.GONE
            }
        }, {
            // On failure, state 1 blocks other triggers. After 3 s the request time is reset and
            // the pull runs again, repeating until a reply arrives or the activity is destroyed.
            repSleepDetail = 1
            JMThreadUtils.runOnUiThreadDelayed({
                myBle?.resetReqBleTime()
                handlerRefreshing()
            }, 3000)
        })
    }

    /**
     * 将蓝牙保存的数据同步到数据库
     * @param time Long
     * @param healthAllList List<HealthAllBean>
     */
    private fun insetToDataBase(
        time: Long,
        healthAllList: List<HealthAllBean>
    ) {
        val healthAllTime = SpUtils.instance.getHealthAllTime()
        // Writes only when the reply time is not today and is not older than the stored health
        // time, so today's readings are not stored from here.
        if (!time.isToday() && time >= healthAllTime) {
            // Appends a progress line to the log file.
            ShareFileUtils.writeFileFromString(
                "体温页面健康数据写入数据库时间：${
                    JMCalendarUtil.formatMonthDayHourMinute(
                        time
                    )
                }"
            )
            DaoManage.healthAllRep.fromCallable { t ->
                val all = healthAllList.plus(t.getAll())
                // associateBy keeps the last entry per time, and stored rows come after the device
                // rows, so stored rows win a clash. Only id 0L entries are inserted, which skips
                // stored rows whenever their id is nonzero.
                all.associateBy { it.time }
                    .values.sortedBy { it.time }
                    .filter {
                        it.id == 0L
                    }.apply {
                        t.insert(this)
                        ShareFileUtils.writeFileFromString(
                            "体温页面健康数据写入数据库：完成"
                        )
                    }
            }
        }
    }

    /**
     * 检查数据库的数据和设备的数据是否有时间
     * @param dbData List<HealthAllBean>
     * @param deviceData List<HealthAllBean>
     * @return List<HealthAllBean>
     */
    private fun checkAndMergeData(
        dbData: List<HealthAllBean>,
        deviceData: List<HealthAllBean>
    ): List<HealthAllBean> {
        // When both lists hold data they are joined, whichever holds the newer sample. Example:
        // database newest 10:00, device newest 10:05 or 09:00, so both are returned. Any
        // duplicate times from the join are removed later by distinctBy on time.
        if (dbData.isEmpty()) return deviceData
        if (deviceData.isEmpty()) return dbData
        val dbMaxTime = dbData.maxOf { it.time }
        val deviceMaxTime = deviceData.maxOf { it.time }
        return if (dbMaxTime < deviceMaxTime)
            dbData.plus(deviceData)
        else dbData.plus(deviceData)
    }

    /**
     * 处理空布局
     * @param isDataYes Boolean 是否有体温数据
     */
    private fun handlerEmptyLayout(
        isDataYes: Boolean
    ) {
        // Empty card and reading labels are toggled opposite to each other.
        mDataBinding?.emptyCardLayout?.visibility = if (isDataYes) View.GONE else View.VISIBLE
        mDataBinding?.sleepTime?.visibility = if (isDataYes) View.VISIBLE else View.GONE
        mDataBinding?.sleetTypeUnit?.visibility = if (isDataYes) View.VISIBLE else View.GONE
        mDataBinding?.sleetTypeNumTv?.visibility = if (isDataYes) View.VISIBLE else View.GONE
        if (!isDataYes) {
            mDataBinding?.temperatureLineChart?.clearView()
            // The selected-point labels become INVISIBLE, not GONE, so they keep their layout
            // space; the chart and summary values are cleared to the empty symbol.
            mDataBinding?.sleepTime?.visibility = View.INVISIBLE
            mDataBinding?.sleetTypeUnit?.visibility = View.INVISIBLE
            mDataBinding?.sleetTypeNumTv?.visibility = View.INVISIBLE
            mDataBinding?.averageTv?.text = getString(R.string.empty_symbol)
            mDataBinding?.rangeHeartRateNumTv?.text = getString(R.string.empty_symbol)
            mDataBinding?.lastHeartRateTime?.text = getString(R.string.empty_symbol)
            mDataBinding?.lastHeartRateTimeTv?.text = getString(R.string.empty_symbol)
        }
    }

    /**
     * 停止定时刷新
     */
    private fun stopRefreshing() {
        // Safe when no timer was ever started.
        refreshDisposable?.let { disposable ->
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the two-minute timer with the activity.
        stopRefreshing()
    }

    override fun showBarStatus() = StatusBarMode.Screen

    override fun getTopBarType() = TopBarType.None

    override fun getRootLayoutResID() = R.layout.activity_temperature

    companion object {
        /**
         * The MAC travels under "ble_mac" and is read back in initInjectView.
         */
        fun startActivity(
            mac: String?
        ) {
            val bundle = Bundle()
            bundle.putString("ble_mac", mac)
            JMActivityUtils.startActivity(bundle, TemperatureActivity::class.java)
        }
    }

    /**
     * 折线图选定的参数变化
     * @param verticalLineX 垂直线X
     * @param bean 选择的数据
     */
    override fun onLineChart(
        verticalLineX: Int,
        bean: HealthAllBean?
    ) {
        // Nothing to move before the binding exists.
        if (mDataBinding?.moveSleepLayout == null) return
        val moveHalfWidth: Float = JMSizeUtils.getMeasuredWidth(mDataBinding?.moveSleepLayout) / 2F
        (mDataBinding?.moveSleepLayout?.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The marker's centre sits 30 dp right of the line, clamped to 0. Example: width 200
            // px, line at 50, 30 dp = 90 px gives 50 + 90 - 100 = 40.
            var checkWidth = (verticalLineX.toFloat() + JMSizeUtils.dp2px(30f)) - moveHalfWidth
            if (checkWidth < 0) checkWidth = 0F
            val moveCheckWidth: Float = moveHalfWidth * 2
            if (verticalLineX.toFloat() + moveCheckWidth >= JMScreenUtils.getScreenWidth()) {
                checkWidth = JMScreenUtils.getScreenWidth() - moveCheckWidth - JMSizeUtils.dp2px(15F)
            }
            this.leftMargin = checkWidth.toInt()
            mDataBinding?.moveSleepLayout?.layoutParams = this
        }
        // With a null bean the marker only moves and the old text stays.
        bean?.let {
            mDataBinding?.sleepTime?.text = JMCalendarUtil.formatHourMinute(it.time)
            mDataBinding?.sleetTypeNumTv?.text = "${UnitUtils.celsiusToFahrenheit(it.temp)}"
        }
    }

    //重置选择数据
    private fun resetSelectData() {
        // Clears the day's database rows and hides the spinner before a day switch or the first
        // load.
        dbHearRateList.clear()
        mDataBinding?.groupLoading?.visibility = View.GONE
    }

    /**
     * 设置状态栏字体颜色
     */
    override fun isBarDarkFont() = NightUtils.isNightMode()

    /**
     * 获取 体温 数据
     */
    private fun getTempData() {
        val startTime = todayCalendar?.time?.time
        // The request covers day start to day start + 86,399,000 ms, i.e. up to 23:59:59 of the
        // shown day.
        val endTime = startTime?.plus(1000 * 60 * 60 * 24 - 1000)
        NetworkUtils.getCloudHealthy(
            startTime ?: 0L,
            endTime ?: 0L,
            "CLOUD_HEALTH",
            bindToLifecycle(),
            object : NetworkRequestCallback.SimpleRequestCallback() {
                override fun onReturnSuccessful(data: Any) {
                    super.onReturnSuccessful(data)
                    // Drops a reply for a day the user has already left.
                    if (startTime != todayCalendar?.time?.time) return
                    // An empty list means no cloud data; any other non-CloudRingDateBean reply
                    // fails at the cast.
                    if (data is List<*> && data.isEmpty()) return
                    val cloudRingDateBean = data as CloudRingDateBean
                    if (cloudRingDateBean.healthySource == null ||
                        cloudRingDateBean.healthySource?.isEmpty() == true
                    ) return
                    // The converted cloud list replaces the old one and is merged with
                    // localHealthList, cloud first, like in handlerMeasuringBean.
                    cloudHealthList =
                        cloudRingDateBean.healthySource?.let {
                            BeanConvertUtils.iosHealthAllBeanToHealthAllBean(it)
                                .toMutableList()
                        } ?: mutableListOf()
                    val mergeAndRemoveDuplicates=  cloudHealthList.plus(localHealthList).distinctBy { it.time }
                    healthDataResult(mergeAndRemoveDuplicates.toMutableList())
                }

                override fun onReturnFail(code: Int, msg: String) {
                    super.onReturnFail(code, msg)
                    // For this code the stored device is cleared and a tip naming the device is
                    // shown. Confirming sets switchDevice, finishes the page and posts
                    // SwitchFunctionBean(0) on the bus.
                    if (code == 407) {
                        SpUtils.instance.deviceListBean = null
                        NetworkUtils.setDeviceListBean(null)
                        TipsDialog(
                            this@TemperatureActivity,
                            getString(R.string.string_tip),
                            getString(R.string.device_cancelled_share, deviceBean?.nickName),
                            gravity = 17
                        ).apply {
                            onDialogClickListener = object : TipsDialog.OnDialogClickListener {
                                override fun onConfirm(dialog: JMBaseDialogFragment) {
                                    SpUtils.instance.switchDevice = true
                                    this@TemperatureActivity.finish()
                                    JMRxBus.send(SwitchFunctionBean(0))
                                }
                            }
                        }.show()
                    }
                }
            })
    }

}
