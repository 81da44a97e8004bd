/*
 * Shows one day of blood-oxygen readings for the stored device: a dot chart, a movable tooltip for
 * the chosen dot, the highest and lowest values, and a marker placed on a four-band bar by the
 * daily average. Each selected day starts three loads: a cloud request (getOxyData), a local
 * database query chained to a query of manual measurements (handlerLastNext, then
 * handlerMeasuringBean), and a request to the ring over BLE (handlerRefreshing). All results meet
 * in healthDataResult, and cloud rows win over local rows with the same timestamp. Every async
 * callback compares the day it started for with todayCalendar and drops its result if the user has
 * moved to another day. While today is selected, a 120-second timer repeats the BLE request for as
 * long as the page lives.
 */
package com.fennovel.jmchart.activity.oxygen

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.CloudRingDateBean
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.SwitchFunctionBean
import com.fennovel.jmchart.ble.base.MyBleManage
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.databinding.ActivityBloodOxygenBinding
import com.fennovel.jmchart.dialog.ImageShareDialog
import com.fennovel.jmchart.dialog.TipsDialog
import com.fennovel.jmchart.interfaces.NetworkRequestCallback
import com.fennovel.jmchart.interfaces.NetworkUtils
import com.fennovel.jmchart.utils.BeanConvertUtils
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.jmchart.utils.getScrollViewBitmap
import com.fennovel.jmchart.utils.isHealthDataLoad
import com.fennovel.jmchart.utils.isToday
import com.fennovel.jmchart.widget.DotChartView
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
import java.lang.Math.rint

/**
 * Acts as the chart's OnDotChartListener, so selecting a dot moves the tooltip through onDotChart.
 */
class BloodOxygenActivity : JMBaseActivity<JMViewModel, ActivityBloodOxygenBinding>(),
    DotChartView.OnDotChartListener {

    companion object {
        /**
         * The MAC is stored under "ble_mac", the same key initInjectView reads into bleMac.
         */
        fun startActivity(mac: String?) {
            val bundle = Bundle()
            bundle.putString("ble_mac", mac)
            JMActivityUtils.startActivity(bundle, BloodOxygenActivity::class.java)
        }
    }

    /**
     * Loaded from SpUtils in initView. Its mac, not bleMac, filters both database queries, and its
     * isShare flag hides the share button.
     */
    var deviceBean: DeviceListBean? = null
    private var myBle: MyBleManage? = null
    private var refreshDisposable: Disposable? = null
    /**
     * The selected day. Its timeInMillis is the key every asynchronous result is compared with
     * before it touches the screen, and the day buttons move it by whole days.
     */
    private var todayCalendar: Calendar? = null // 默认取今天

    /**
     * Width of the four-band bar. It stays 0 until viewOxy's first layout pass, so slot widths
     * computed in setOxyProgress before then are 0.
     */
    private var viewOxyWidth: Int = 0
    private var bleMac: String? = ""

    // 缓存上一次的血氧值
    private var lastOxy: String? = "--"

    // 血氧数据请求状态：1 请求失败，2 请求成功
    private val isRepSleepDetail: AtomicInteger = AtomicInteger(0)

    /**
     * 血氧数据请求状态
     */
    private var repSleepDetail: Int
        get() {
            return isRepSleepDetail.get()
        }
        set(value) {
            isRepSleepDetail.set(value)
        }

    override fun initInjectView() {
        bleMac = intent.getStringExtra("ble_mac")
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.setTitleText(getString(R.string.blood_oxygen))
        setTitleView(titleBar)
        titleBar?.setDelegate(this)
        // A shared device hides the right title-bar button, which triggers the screenshot share in
        // onClickRightCtv.
        if (deviceBean?.isShare == true) {
            titleBar?.showRightCtv(false)
        }
    }

    override fun onClickRightCtv() {
        super.onClickRightCtv()
        // Renders scrollOxygen into a bitmap and hands it to ImageShareDialog. The !! throws a
        // NullPointerException if the binding is missing.
        val shareBitmap = getMDataBinding()?.scrollOxygen!!.getScrollViewBitmap()
        ImageShareDialog(this, 7, shareBitmap).show()
    }

    override fun initView(savedInstanceState: Bundle?) {
        deviceBean = SpUtils.instance.deviceListBean
        initTitleBar(getMDataBinding()?.jmTitleBar)
        todayCalendar = JMCalendarUtil.getCalendar()
        // After zeroFromHour, this calendar's time is what the next button compares with
        // System.currentTimeMillis() and what the device data window of 86400000 ms starts from.
        JMCalendarUtil.zeroFromHour(todayCalendar)

        myBle = BleUtils.myBle

        // viewOxy's width is only known after layout. The listener removes itself on the first
        // pass, so the width is read once.
        getMDataBinding()?.viewOxy?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                getMDataBinding()?.viewOxy?.viewTreeObserver!!.removeOnGlobalLayoutListener(this)
                viewOxyWidth = getMDataBinding()?.viewOxy!!.width
            }
        })

    }

    // 点击上一天、下一天时调用的逻辑
    private fun clickLastNext() {
        // 请求接口服务器数据
        getOxyData()
        // 显示当前选中的日期
        getMDataBinding()?.sleepToday?.apply {
            this.text = JMCalendarUtil.formatYearMonthDay(todayCalendar?.time?.time ?: Date().time)
        }
        // 图表切换到当前选中的日期
        getMDataBinding()?.bloodOxygenChartView?.toDayTime = todayCalendar?.timeInMillis ?: 0
        // Restores the chart's vertical line to its saved copyVerticalLineX, or -1 without a
        // chart, then shows the empty state until some source brings data.
        getMDataBinding()?.bloodOxygenChartView?.verticalLineX =
            getMDataBinding()?.bloodOxygenChartView?.copyVerticalLineX ?: -1

        // 默认显示无数据
        handlerEmptyLayout(isDataYes = false)
        // A null bean only moves the tooltip. Its texts keep their old values while
        // handlerEmptyLayout keeps them hidden.
        onDotChart(
            getMDataBinding()?.bloodOxygenChartView?.verticalLineX ?: -1,
            null
        )
    }

    override fun setListener() {
        getMDataBinding()?.bloodOxygenChartView?.listener = this
        // Going back has no lower bound here. The next arrow switches to the right2 icon, and the
        // day's lists are cleared and reloaded.
        setOnClick(getMDataBinding()?.lastImg) {
            todayCalendar?.add(Calendar.DATE, -1)
            getMDataBinding()?.nextImg?.setImageResource(R.mipmap.icon_24_cheron_1px_right2)
            resetSelectData()
            handlerLastNext(true)
        }

        setOnClick(getMDataBinding()?.nextImg) {
            todayCalendar?.add(Calendar.DATE, +1)
            // Refuses a day starting after now. With today selected, adding one day gives a time
            // later than the current one, so the step is undone and nothing reloads.
            if ((todayCalendar?.timeInMillis ?: 0) > System.currentTimeMillis()) {
                todayCalendar?.add(Calendar.DATE, -1)
                /************************************************
                 * 不能切换到今天之后的日期                           *
                 **********************************************/
                getMDataBinding()?.nextImg?.setImageResource(R.mipmap.icon_24_cheron_1px_right)
                return@setOnClick
            } else {
                // Landing on today switches the next arrow to the same icon used when the step is
                // refused.
                if (JMTimeUtils.isToday(todayCalendar?.timeInMillis ?: 0)) {
                    getMDataBinding()?.nextImg?.setImageResource(R.mipmap.icon_24_cheron_1px_right)
                }
            }
            resetSelectData()
            handlerLastNext(true)
        }
    }

    /**
     * 处理上一天、下一天处理数据
     */
    private fun handlerLastNext(isFirst: Boolean) {
        // Both lists are cleared first so that a cloud or measurement answer for the new day is
        // not combined with rows from the old day.
        cloudHealthList.clear()
        localHealthList.clear()
        clickLastNext()
        // dayTime freezes the day this load belongs to. The callback below drops its result if
        // todayCalendar has changed in the meantime.
        val dayTime = todayCalendar?.timeInMillis
        // 异步获取本地数据
        DaoManage.healthAllRep
            .fromCallable { repository ->
                val filterList = repository.getFilterTime(
                    dayTime ?: System.currentTimeMillis(),
                    deviceBean?.mac.toString()
                )
                JMThreadUtils.runOnUiThread {
                    if (todayCalendar?.timeInMillis != dayTime) return@runOnUiThread
                    // Database rows are kept in dbHearRateList so that handlerRefreshing can merge
                    // them with the device answer in checkAndMergeData.
                    dbHearRateList.addAll(filterList)
                    // When a ring manager exists but is disconnected, the loading group stays
                    // hidden. Otherwise it shows only when the database returned nothing and
                    // isHealthDataLoad reports false for the day.
                    val isInvisible = myBle != null && myBle?.isConnect() == false
                    if (isInvisible) {
                        getMDataBinding()?.groupLoading?.visibility = View.GONE
                    } else {
                        getMDataBinding()?.groupLoading?.visibility =
                            if (dbHearRateList.isEmpty() && !(todayCalendar?.timeInMillis.isHealthDataLoad())) View.VISIBLE else View.GONE
                    }
                    // The database rows then go through handlerMeasuringBean, which appends the
                    // manual measurements before anything is displayed.
                    handlerMeasuringBean(filterList.toMutableList())
                }
            }

        // Skipped after a BLE failure, since the retry loop started by handlerRefreshing is
        // already running.
        if (repSleepDetail != 1) {
            handlerRefreshing()
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // 开始轮询刷新任务，初次执行，并设置间隔，单位隔120秒
        startRefreshing()
        // Posted to the chart view so that the first tooltip placement and the first day load run
        // on the UI thread after the current setup finishes.
        getMDataBinding()?.bloodOxygenChartView?.post {
            onDotChart(
                getMDataBinding()?.bloodOxygenChartView?.verticalLineX ?: -1,
                null
            )
            resetSelectData()
            handlerLastNext(false)
        }
    }

    /**
     * 开始刷新，定时120秒刷新一次数据
     */
    private fun startRefreshing() {
        // 再次调用前，保证之前的任务已停止
        stopRefreshing()
        // interval first fires after 120 s, so startWithItem(0) adds an immediate tick. Ticks
        // arrive on the main thread and request BLE data only while the selected day is today and
        // no retry loop is active.
        refreshDisposable =
            Observable.interval(120, TimeUnit.SECONDS) // 周期性触发，每120秒一次
                .startWithItem(0L) // 首次立即执行
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // 检查条件，决定是否继续
                    // 检查时间 && 允许循环请求sdk
                    if (todayCalendar?.isToday() == true) {
                        if (repSleepDetail != 1) {
                            handlerRefreshing()
                        }
                    }
                }
    }

    /**
     * Appends the day's manual measurements with a non-zero bloodoxygen to the given list inside
     * the repository callable, then hands the combined data to the UI thread.
     */
    private fun handlerMeasuringBean(list: MutableList<HealthAllBean>) {
        val dayTime = todayCalendar?.timeInMillis
        // 查询本地测量的血氧数据
        DaoManage.measurementRep
            .fromCallable { repository ->
                repository.getFilterTime(
                    dayTime ?: System.currentTimeMillis(),
                    deviceBean?.mac.toString()
                )?.filter { it.bloodoxygen != 0 }?.forEach { bean ->
                    val healthAllBean = HealthAllBean().apply {
                        // Only type 2 records get their bloodoxygen copied. Other types carry only
                        // their time and keep HealthAllBean's default bo.
                        if (bean.type == 2) {
                            bo = bean.bloodoxygen
                        }
                        time = bean.time
                    }
                    list.add(healthAllBean)
                }
                JMThreadUtils.runOnUiThread {
                    if (todayCalendar?.timeInMillis != dayTime) return@runOnUiThread
                    // localHealthList becomes the database-plus-measurement list, so a later cloud
                    // answer in getOxyData can be combined with it.
                    localHealthList = list
                    // distinctBy keeps the first item for each time, and cloud rows come first.
                    // For example, cloud 10:00 bo 96 and local 10:00 bo 94 leave only 96.
                    val combinedList = (cloudHealthList + localHealthList).distinctBy { it.time }
                    healthDataResult(combinedList.toMutableList())
                }
            }
    }

    private fun healthDataResult(list: MutableList<HealthAllBean>) {
        // Empty input changes nothing, so the empty state set by clickLastNext stays in place.
        if (list.size > 0) {
            // 按时间排序
            if (list.size > 1) {
                list.sortBy { it.time }
            }

            // Rows with bo of 0 or below stay in the list for the chart but are left out of the
            // statistics. If none remain, the method returns before touching the layout.
            val boList = list.filter {
                it.bo > 0
            }

            if (boList.isEmpty())
                return
            // 设置最低、平均、最高
            handlerEmptyLayout(true)
            // 血氧统计
            getMDataBinding()?.bloodOxygenChartView?.setHealthAllBeanList(list)

            // 计算平均值
            val sum = boList.sumOf { it.bo }
            val averge = boList.size
            // rint rounds halves to the even integer. Readings 97 and 98 average 97.5 and give 98,
            // while 96 and 97 average 96.5 and give 96.
            val averageOxy = rint(sum.toDouble() / averge).toInt()
            val maxHeart = boList.maxByOrNull { it.bo }
            val minHeart = boList.minByOrNull { it.bo }
            val lastBean = boList[boList.size - 1]
            // The highest reading goes to rangeHeartRateNumTv and the lowest to averageTv. The
            // average itself is shown only on the bar through setOxyProgress.
            getMDataBinding()?.rangeHeartRateNumTv?.text = maxHeart?.bo?.toString()
            getMDataBinding()?.averageTv?.text = minHeart?.bo?.toString()
            var simpleDateFormat = if (getString(R.string.uxkit_year) ==
                "-"
            ) {
                JMTimeUtils.getSafeDateFormat("yyyy" + getString(R.string.uxkit_year) + "MM" + getString(R.string.uxkit_month) + "dd")
            } else {
                JMTimeUtils.getSafeDateFormat(
                    "yyyy" + getString(R.string.uxkit_year) + "MM" + getString(
                        R.string.uxkit_month
                    ) + "dd" + getString(R.string.uxkit_sunday)
                )
            }
            // Picks the band index for the bar: 0 below 70, 1 for 70–94, 2 for 95–97 and 3 for 98
            // and above. An average of 96 selects band 2.
            when (averageOxy) {
                in 0..69 -> setOxyProgress(0, averageOxy.toString())
                in 70..94 -> setOxyProgress(1, averageOxy.toString())
                in 95..97 -> setOxyProgress(2, averageOxy.toString())
                else -> setOxyProgress(3, averageOxy.toString())
            }

            // Refreshes the tooltip with the bean the chart reports as selected once the new data
            // is set.
            onDotChart(
                getMDataBinding()?.bloodOxygenChartView?.verticalLineX ?: -1,
                getMDataBinding()?.bloodOxygenChartView?.getSelBean()
            )
        }
    }

    /**
     * 刷新操作；
     */
    private fun handlerRefreshing() {
        // Guards the retry path, which calls back here 3 seconds after a failure even if the page
        // has been closed in between.
        if (isDestroyed) return
        // Asks the ring for the selected day. On failure, repSleepDetail becomes 1 and the request
        // repeats 3 seconds later after resetReqBleTime, again on each failure. On success,
        // readings are cut to the 86400000 ms after the day's start with bo not 0. The full answer
        // is offered to insetToDataBase, and the cut list is merged with dbHearRateList before
        // passing through handlerMeasuringBean.
        myBle?.getBleHealthData(
            todayCalendar?.timeInMillis,
            isSingleDay = true,
            reqBack = {
                /**
                 * sdk请求失败，3秒后重新请求*/
                repSleepDetail = 1
                JMThreadUtils.runOnUiThreadDelayed({
                    myBle?.resetReqBleTime()
                    handlerRefreshing()
                }, 3000)
            },
            back = { stamp, list ->
                repSleepDetail = 2
                val time = todayCalendar?.timeInMillis ?: System.currentTimeMillis()
                val isHr = list.filter { it.time in time until (time + 86400000) && it.bo != 0 }

                insetToDataBase(stamp ?: System.currentTimeMillis(), list)
                // 检查本地数据库和设备数据
                val merged = checkAndMergeData(dbHearRateList, isHr)
                // 返回的是当前选中日期的数据时隐藏加载
                if (stamp != null && stamp == time) {
                    // The device may answer for a day other than the one now shown, so only a
                    // matching stamp hides the loader.
                    getMDataBinding()?.groupLoading?.visibility = View.GONE
                }
                handlerMeasuringBean(merged.toMutableList())
            }
        )
    }

    /**
     * 将当前返回的数据集合写入到本地数据库
     * @param timeMillis Long
     * @param list List<HealthAllBean>
     */
    private fun insetToDataBase(
        timeMillis: Long,
        list: List<HealthAllBean>
    ) {
        // Device answers are stored only for past days, and only if their stamp is not earlier
        // than the time saved in SpUtils. For example, yesterday's stamp with a saved time from
        // two days ago is written, while today's stamp is not.
        val lastInsertTime = SpUtils.instance.getHealthAllTime()
        val isToday = timeMillis.isToday()
        // 当天的数据不写入；请求时间早于已记录的时间，也不需要再写入数据库
        val isInsert = !isToday && timeMillis >= lastInsertTime
        if (isInsert) {
            ShareFileUtils.writeFileFromString(
                "血氧页面健康数据写入数据库时间：" + JMCalendarUtil.formatMonthDayHourMinute(
                    timeMillis
                )
            )
            // Device rows come first and stored rows after them. associateBy keeps the last row
            // for each time, so a timestamp already in the database resolves to the stored row.
            // The filter then keeps only rows with id 0, and these are inserted in time order.
            DaoManage.healthAllRep.fromCallable { repository ->
                /**
                 * 1、先按照时间戳将数据插入HashMap<时间戳，新的插入，老的替换>
                 * 2、将HashMap的values按照时间戳排序
                 * 3、过滤出id = 0的并插入进去
                 */
                ((list + repository.getAll())
                    .associateBy { it.time }
                    .values
                    .sortedBy { it.time }
                    .filter { it.id == 0L })
                    .apply {
                        repository.insert(this)
                        // 记录写入数据库完成
                        ShareFileUtils.writeFileFromString(
                            "血氧页面健康数据写入数据库时间：完成"
                        )
                    }
            }
        }
    }

    /**
     * 检查并合并设备和本地数据：设备数据更新时返回两者合并后的数据
     * @param dbData List<HealthAllBean>
     * @param deviceData List<HealthAllBean>
     * @return List<HealthAllBean>
     */
    private fun checkAndMergeData(
        dbData: List<HealthAllBean>,
        deviceData: List<HealthAllBean>
    ): List<HealthAllBean> {
        // 如果任一集合为空，直接返回另一个集合的数据
        if (dbData.isEmpty()) return deviceData
        // From here on, neither list is empty.
        if (deviceData.isEmpty()) return dbData

        // 获取两个集合中最大的时间戳
        val maxDbTime = dbData.maxOf { it.time }
        // When the device's newest reading is later than the database's, both lists are
        // concatenated and duplicate times are removed later by distinctBy. Otherwise only the
        // device list is used. Database up to 09:00 and device up to 09:30 gives both lists; a
        // device list ending at 08:00 gives the device list alone.
        val maxDeviceTime = deviceData.maxOf { it.time }

        // 根据最大时间戳决定返回哪个集合
        return if (maxDbTime < maxDeviceTime) dbData + deviceData else deviceData
    }

    // 本地数据库数据源
    private val dbHearRateList = mutableListOf<HealthAllBean>()

    // 本地手环数据
    private var localHealthList = mutableListOf<HealthAllBean>()

    // 云端数据
    private var cloudHealthList = mutableListOf<HealthAllBean>()

    /**
     * With data, the tooltip texts become visible and the empty card hides. Without data, the
     * texts are set GONE and then INVISIBLE, so they keep their space. The chart is cleared, min
     * and max show the empty symbol, and the bar marker returns to the left edge.
     */
    private fun handlerEmptyLayout(isDataYes: Boolean) {
        getMDataBinding()?.emptyCardLayout?.visibility = if (!isDataYes) View.VISIBLE else View.GONE
        getMDataBinding()?.sleepTime?.visibility = if (isDataYes) View.VISIBLE else View.GONE
        getMDataBinding()?.sleetTypeUnit?.visibility = if (isDataYes) View.VISIBLE else View.GONE
        getMDataBinding()?.sleetTypeNumTv?.visibility = if (isDataYes) View.VISIBLE else View.GONE
        if (!isDataYes) {
            getMDataBinding()?.bloodOxygenChartView?.clearView()
            getMDataBinding()?.sleepTime?.visibility = View.INVISIBLE
            getMDataBinding()?.sleetTypeUnit?.visibility = View.INVISIBLE
            getMDataBinding()?.sleetTypeNumTv?.visibility = View.INVISIBLE
            getMDataBinding()?.averageTv?.text = getString(R.string.empty_symbol)
            getMDataBinding()?.rangeHeartRateNumTv?.text = getString(R.string.empty_symbol)

            setOxyProgress(-1, getString(R.string.empty_symbol))
        }
    }

    /**
     * 停止刷新，在页面销毁时调用
     */
    private fun stopRefreshing() {
        // Disposes only an active subscription, so the call from startRefreshing before any timer
        // exists does nothing.
        refreshDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopRefreshing()
    }

    override fun showBarStatus(): StatusBarMode {
        return StatusBarMode.Screen
    }

    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_blood_oxygen
    }

    /**
     * Called both by the chart when a dot is selected and by this class, to place the tooltip box
     * over the vertical line.
     */
    override fun onDotChart(verticalLineX: Int, bean: HealthAllBean?) {
        if (getMDataBinding()?.moveSleepLayout == null) return
        val layoutWidth =
            JMSizeUtils.getMeasuredWidth(getMDataBinding()?.moveSleepLayout) / 2f // 获取布局宽度的一半

        val layoutParams =
            getMDataBinding()?.moveSleepLayout?.layoutParams as ConstraintLayout.LayoutParams
        var offsetX = verticalLineX.toFloat() // 偏移量

        if (offsetX < 0)  //X坐标不能小于图表的左侧
            offsetX = 0f

        //布局框不能移出屏幕右侧范围
        if ((verticalLineX + layoutWidth * 2) >= JMScreenUtils.getScreenWidth()) {
            offsetX = JMScreenUtils.getScreenWidth() - layoutWidth * 2 - JMSizeUtils.dp2px(15f)
        }

        layoutParams.leftMargin = offsetX.toInt() // 设置左边距

        getMDataBinding()?.moveSleepLayout?.layoutParams = layoutParams // 应用修改后的布局参数
        // A null bean moves the box without changing its texts.
        if (bean != null) {
            /**
             * 刷新文本View内容*/
            val timeHourMinuteStr = JMCalendarUtil.formatHourMinute(bean.time)
            getMDataBinding()?.sleepTime?.text = timeHourMinuteStr
            getMDataBinding()?.sleetTypeNumTv?.text = bean.bo.toString()
        }
    }

    fun setOxyProgress(index: Int, oxyAverage: String) {
        // An equal text returns before any layout change. lastOxy begins as "--".
        if (lastOxy != null && lastOxy == oxyAverage) {
            return
        }
        lastOxy = oxyAverage
        val oxyString = getString(R.string.health_oxy_average, oxyAverage)
        val spannableString = SpannableString(oxyString)

        // 获取oxyAverage在不同语言中的位置
        val startIndex = oxyString.indexOf(oxyAverage)  // 获取oxyAverage在字符串中的起始位置
        val endIndex = startIndex + oxyAverage.length // 计算oxyAverage的结束位置

        // 设置oxyAverage的字体大小
        val absoluteSpan = AbsoluteSizeSpan(JMSizeUtils.dp2px(14f))  // 设置oxyAverage的字体大小为14dp
        // The size and colour spans cover the first occurrence of the value inside the localized
        // template, which decides where the value sits in each language.
        spannableString.setSpan(
            absoluteSpan,
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )  // 应用字体大小样式
        val foregroundColorSpan2 = ForegroundColorSpan(
            ContextCompat.getColor(
                this@BloodOxygenActivity,
                R.color.color_0B4650
            )
        )
        spannableString.setSpan(
            foregroundColorSpan2,
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )  // 应用颜色样式
        getMDataBinding()?.tvOxyProgress?.text = spannableString

        // The bar is split into four equal slots using integer division, so a 402 px bar gives 100
        // px slots.
        val layoutAverage = viewOxyWidth / 4 // 每个部分的宽度
        val offsetX: Float // 偏移量
        val xxParams =
            getMDataBinding()?.ivOxyProgress?.layoutParams as ConstraintLayout.LayoutParams
        val yyParam =
            getMDataBinding()?.tvOxyProgress?.layoutParams as ConstraintLayout.LayoutParams
        // 如果index是-1，设置xxParams的leftMargin为0
        if (index == -1) {
            xxParams.leftMargin = 0  // 设置xxParams的左边距为0
            yyParam.leftMargin = 0  // 设置yyParam的左边距为0
            getMDataBinding()?.tvOxyProgress?.layoutParams = yyParam
        } else {
            val layoutWidth =
                JMSizeUtils.getMeasuredWidth(getMDataBinding()?.ivOxyProgress) / 2f // 获取布局宽度的一半
            // layoutWidth is already half the marker width, so it is subtracted directly.
            // With a 40 px marker, slot 2 on a 400 px bar gives 250 - 20 = 230. layoutAverage / 2
            // is integer division.
            offsetX = index * layoutAverage + layoutAverage / 2 - layoutWidth
            xxParams.leftMargin = offsetX.toInt() // 设置左边距
            // The text's width is only correct after it lays out again with the new string, so
            // centering it waits for the next layout pass. The listener removes itself after one
            // run.
            getMDataBinding()?.tvOxyProgress?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    getMDataBinding()?.tvOxyProgress?.viewTreeObserver!!.removeOnGlobalLayoutListener(
                        this
                    )
                    // This is the slot centre without the marker offset. On a 400 px bar, slot 2
                    // is centred at 250, so a 60 px text gets margin 220.
                    val offsetX2 = index * layoutAverage + layoutAverage / 2
                    yyParam.leftMargin =
                        offsetX2 - (getMDataBinding()?.tvOxyProgress!!.width / 2) // 设置左边距
                    getMDataBinding()?.tvOxyProgress?.layoutParams =
                        yyParam // 应用修改后的布局参数
                }
            })
        }

        // Applied for every index, so the -1 case also puts the marker back to margin 0.
        getMDataBinding()?.ivOxyProgress?.layoutParams =
            xxParams // 应用修改后的布局参数
    }

    /**
     * 重置选中的数据
     */
    private fun resetSelectData() {
        // 清空本地数据库数据
        dbHearRateList.clear()
        // 隐藏加载
        getMDataBinding()?.groupLoading?.visibility = View.GONE
    }

    override fun isBarDarkFont(): Boolean {
        return NightUtils.isNightMode()
    }

    /**
     * Requests the cloud readings for the selected day, from its start to 86399000 ms later, which
     * is one second short of a full day.
     */
    fun getOxyData() {
        val startTime = todayCalendar?.time?.time
        // 当天结束时间（23:59:59）
        val endTime = todayCalendar?.time?.time?.plus(86399000)
        NetworkUtils.getCloudHealthy(
            startTime ?: 0,
            endTime ?: 0,
            "CLOUD_HEALTH",
            bindToLifecycle(),
            object : NetworkRequestCallback.SimpleRequestCallback() {
                override fun onReturnSuccessful(data: Any) {
                    super.onReturnSuccessful(data)
                    // Drops an answer for a day the user has already left.
                    if (startTime != todayCalendar?.time?.time) return
                    // An empty list counts as no cloud data and leaves the screen as it is. Any
                    // other value is cast to CloudRingDateBean.
                    if (data is List<*>) {
                        if (data.isEmpty()) {
                            return
                        }
                    }

                    val ringDateBean = data as CloudRingDateBean
                    cloudHealthList =
                        BeanConvertUtils.iosHealthAllBeanToHealthAllBean(ringDateBean.healthySource)
                    // Combined with the latest local list the same way as in handlerMeasuringBean,
                    // with cloud rows first.
                    val combinedList = (cloudHealthList + localHealthList).distinctBy { it.time }
                    healthDataResult(combinedList.toMutableList())
                }

                override fun onReturnFail(code: Int, msg: String) {
                    super.onReturnFail(code, msg)
                    when (code) {
                        // Code 407 clears the stored device in SpUtils and NetworkUtils, then
                        // shows a tip built from device_cancelled_share with the device's
                        // nickname. Other codes get only the base class handling.
                        407 -> {
                            SpUtils.instance.deviceListBean = null
                            NetworkUtils.setDeviceListBean(null)
                            TipsDialog(
                                this@BloodOxygenActivity,
                                getString(R.string.string_tip),
                                getString(
                                    R.string.device_cancelled_share,
                                    deviceBean?.nickName
                                ),
                                gravity = Gravity.CENTER
                            ).apply {
                                onDialogClickListener = object : TipsDialog.OnDialogClickListener {
                                    override fun onConfirm(dialog: JMBaseDialogFragment) {
                                        // Confirming sets switchDevice, closes this page and posts
                                        // SwitchFunctionBean(0) on JMRxBus.
                                        SpUtils.instance.switchDevice = true
                                        finish()
                                        JMRxBus.send(SwitchFunctionBean(0))
                                    }

                                }
                            }.show()
                        }
                    }
                }
            }
        )
    }
}
