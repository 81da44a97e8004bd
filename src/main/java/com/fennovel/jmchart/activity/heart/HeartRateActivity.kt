/*
 * Shows one day of heart-rate readings for a ring: a line chart, the average, the range, the
 * latest reading and five heart-rate zone bars, with day-by-day navigation. For the viewed day,
 * rows from the local health and measurement tables are joined with rows from a cloud request,
 * deduplicated by time, and drawn by healthDataResult. When the viewed day is today, a timer also
 * pulls fresh rows from the ring over Bluetooth and merges them in. todayCalendar is the key
 * shared by all of this: each async step captures its value when it starts and drops its result if
 * the user has since moved to another day. Day changes always run resetSelectData and then
 * handlerLastNext, which clear the per-day lists before refetching.
 */
package com.fennovel.jmchart.activity.heart

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdevex.ringsdk.heartrate.MeasureTimeData
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.CloudRingDateBean
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.jmchart.bean.SwitchFunctionBean
import com.fennovel.jmchart.ble.base.MyBleManage
import com.fennovel.jmchart.ble.callback.OnHrIntervalTimeCallback
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.databinding.ActivityHeartRateBinding
import com.fennovel.jmchart.dialog.ImageShareDialog
import com.fennovel.jmchart.dialog.MenstrualDialog
import com.fennovel.jmchart.dialog.TipsDialog
import com.fennovel.jmchart.interfaces.NetworkRequestCallback
import com.fennovel.jmchart.interfaces.NetworkUtils
import com.fennovel.jmchart.utils.BeanConvertUtils
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.jmchart.utils.isHealthDataLoad
import com.fennovel.jmchart.utils.isToday
import com.fennovel.jmchart.widget.LineChartView
import com.fennovel.jmchart.widget.SleepRateLayout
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
import com.fennovel.smartframe.utils.JMToastUtils
import com.fennovel.smartframe.widget.JMTitleBar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implements the chart listener, so a change of selection on the chart moves the floating label
 * through onLineChart.
 */
class HeartRateActivity : JMBaseActivity<JMViewModel, ActivityHeartRateBinding>(),
    LineChartView.OnLineChartListener {

    /**
     * Read from SpUtils in initView; a shared device hides the title-bar actions, and its mac
     * filters every database query.
     */
    var deviceBean: DeviceListBean? = null
    /**
     * Computed as 208 minus 0.7 times age, truncated: age 40 gives 208 - 28 = 180.
     */
    var maxHr: Int = 0
    private var myBle: MyBleManage? = null
    private var refreshDisposable: Disposable? = null
    /**
     * Start of the viewed day; navigation adds or subtracts one day, and every fetch window and
     * stale-result check compares against its millisecond value.
     */
    private var todayCalendar: Calendar? = null
    private var bleMac: String? = ""
    private var age = 40
    /**
     * Measurement interval choices reported by the ring; position is the index of the ring's
     * current choice.
     */
    private var intervalList: List<Int>? = mutableListOf()
    private var position = 0
    /**
     * Request state of the Bluetooth fetch: set to 1 when a fetch fails and a retry is scheduled,
     * and to 2 on success.
     */
    private val isRepSleepDetail = AtomicInteger(0)
    /**
     * Health-table rows for the viewed day; handlerRefreshing merges ring data against it, so
     * resetSelectData must clear it before a new day loads.
     */
    private var dbHearRateList = mutableListOf<HealthAllBean>()
    /**
     * cloudHrList holds the cloud reply and localHrList the database plus ring rows; whichever of
     * the two arrives second merges with the other.
     */
    private var cloudHrList = mutableListOf<HealthAllBean>()
    private var localHrList = mutableListOf<HealthAllBean>()

    /**
     * 0 未请求  1 请求中   2、请求完成
     */
    private fun getRepSleepDetail(): Int {
        return isRepSleepDetail.get()
    }

    private fun setRepSleepDetail(isReq: Int) {
        isRepSleepDetail.set(isReq)
    }

    override fun initInjectView() {
        // Keys match those written by startActivity; a missing age falls back to 40.
        bleMac = intent.getStringExtra("ble_mac")
        age = intent.getIntExtra(BUNDLE_AGE, 40)
        maxHr = (208 - age * 0.7).toInt()
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.titleText = getString(R.string.heart_rate)

        setTitleView(titleBar)
            titleBar?.setDelegate(this)
        // Shared devices get neither the share action nor the interval action; initView assigns
        // deviceBean before calling this, so the check sees the stored device.
        deviceBean?.let {
            if (it.isShare) {
                titleBar?.showRightSecondaryCtv(false)
                titleBar?.showRightCtv(false)
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        deviceBean = SpUtils.instance.deviceListBean
        initTitleBar(mDataBinding?.jmTitleBar)
        todayCalendar = JMCalendarUtil.getCalendar()
        // From here on todayCalendar is used as the day start, and fetch windows run 24 hours from
        // it.
        JMCalendarUtil.zeroFromHour(todayCalendar)

        myBle = BleUtils.myBle
        myBle?.let {
            // The interval list is only requested while a ring is connected; otherwise
            // intervalList stays empty and position stays 0.
            if (it.isConnect()) {
                it.getHrIntervalTime(object : OnHrIntervalTimeCallback {
                    override fun onHrIntervalTime(bean: MeasureTimeData) {
                        intervalList = bean.intervalList
                        // Picks the index whose value equals the current interval: with [5, 10,
                        // 30] and a current interval of 10, position becomes 1. If several entries
                        // match, the last one wins.
                        intervalList?.forEachIndexed { index, i ->
                            if (i == bean.currentInterval) position = index
                        }
                    }
                })
            }
        }

    }


    override fun onClickRightCtv() {
        super.onClickRightCtv()
        // Shares an image of the whole scroll content, not only the visible part.
        ImageShareDialog(this, 2, getScrollViewBitmap(mDataBinding!!.scrollViewHeatrRate)).show()
    }

    override fun onClickRightSecondaryCtv() {
        super.onClickRightSecondaryCtv()

        // Opening the dialog needs a live connection, because confirming sends the chosen interval
        // straight to the ring.
        if (myBle?.isConnect()!!) {
            val dialog = MenstrualDialog(
                this,
                getString(R.string.hr_time_set),
                intervalList ?: emptyList(),
                position,
                getString(R.string.sleep_divide2)
            )
            dialog.onMenstrualClickListener = object : MenstrualDialog.OnMenstrualClickListener {
                // index is kept so the dialog reopens on the chosen entry; item is the interval
                // value itself.
                override fun onConfirm(dialog: MenstrualDialog, index: Int, item: Int) {
                    position = index
                    myBle?.setHrIntervalTime(item)
                }
            }
            dialog.show()
        } else {
            JMToastUtils.showLong(getString(R.string.please_connect_ring))
        }
    }

    /**
     * Height is the sum of the children's heights, so content below the fold is included. The view
     * must already be laid out, since Bitmap.createBitmap throws on a zero width or height.
     */
    fun getScrollViewBitmap(scrollView: ScrollView): Bitmap {
        // 获取ScrollView内容的高度
        var height = 0
        for (i in 0 until scrollView.childCount) {
            height += scrollView.getChildAt(i).height
        }

        // 创建一个与ScrollView相同宽高的Bitmap
        val bitmap = Bitmap.createBitmap(scrollView.width, height, Bitmap.Config.ARGB_8888)

        // 创建一个Canvas并将Bitmap绑定到Canvas
        val canvas = Canvas(bitmap)

        // 将ScrollView的内容绘制到Canvas上
        scrollView.draw(canvas)

        return bitmap
    }

    private fun clickLastNext() {
        mDataBinding?.sleepToday?.text = JMCalendarUtil.formatYearMonthDay(
            (todayCalendar?.time
                ?: Date()).time
        )
        // The chart gets the new day, and its selection line returns to copyVerticalLineX.
        mDataBinding?.heartRateLineChart?.toDayTime = todayCalendar?.timeInMillis ?: 0L
        mDataBinding?.heartRateLineChart?.verticalLineX =
            mDataBinding?.heartRateLineChart?.copyVerticalLineX ?: -1
        // Shows the empty state first; healthDataResult replaces it only when a non-zero reading
        // arrives, so a day with no data stays empty.
        handlerEmptyLayout(false)
        onLineChart(mDataBinding?.heartRateLineChart?.verticalLineX ?: -1, null)
    }

    override fun setListener() {
        mDataBinding?.heartRateLineChart?.listener = this
        setOnClick(mDataBinding?.explainLayout) {
            HeartRateExplainActivity.startActivity()
        }

        setOnClick(mDataBinding?.flHistoryHr) {
            HistoryHeartRateActivity.startActivity(mDataBinding?.sleepToday?.text.toString())
        }
        setOnClick(mDataBinding?.lastImg) {
            // Going back is always allowed; the forward arrow switches to its other icon because a
            // later day now exists.
            todayCalendar?.add(Calendar.DATE, -1)
            mDataBinding?.nextImg?.setImageResource(R.mipmap.icon_24_cheron_1px_right2)
            resetSelectData()
            handlerLastNext(true)
        }

        setOnClick(mDataBinding?.nextImg) {
            todayCalendar?.add(Calendar.DATE, +1)
            // Moves forward only while the new day start is not in the future: when viewing today,
            // adding a day gives tomorrow's start, which is after now, so the step is undone and
            // nothing reloads.
            if ((todayCalendar?.timeInMillis ?: 0L) > System.currentTimeMillis()) {
                todayCalendar?.add(Calendar.DATE, -1)
                mDataBinding?.nextImg?.setImageResource(R.mipmap.icon_24_cheron_1px_right)
                return@setOnClick
            }
            // Reaching today sets the forward arrow to the same icon used when no later day is
            // available.
            if (JMTimeUtils.isToday(todayCalendar?.timeInMillis ?: 0L)) {
                mDataBinding?.nextImg?.setImageResource(R.mipmap.icon_24_cheron_1px_right)
            }
            resetSelectData()
            handlerLastNext(true)
        }

    }

    private fun handlerLastNext(isFirst: Boolean) {
        // Both lists are cleared before the new requests start, so a reply for the new day never
        // merges with the previous day's rows.
        cloudHrList.clear()
        localHrList.clear()
        getHrData()
        clickLastNext()
        // Captured so the database and UI steps can tell whether the user has moved to another day
        // in the meantime.
        val dayTime = todayCalendar?.timeInMillis
        DaoManage.healthAllRep
            .fromCallable { HealthAllRep ->
                val timeMillis = dayTime ?: System.currentTimeMillis()
                val filterList =
                    HealthAllRep.getFilterTime(timeMillis, deviceBean?.mac.toString())
                        .toMutableList()
                JMThreadUtils.runOnUiThread {
                    // The result belongs to a day no longer shown; dropping it keeps
                    // dbHearRateList limited to the current day.
                    if (todayCalendar?.timeInMillis != dayTime) return@runOnUiThread
                    dbHearRateList.addAll(filterList)
                    // The spinner stays hidden while no ring is connected. When one is connected,
                    // it shows only if the database has no rows for the day and isHealthDataLoad
                    // returns false for that day.
                    if (myBle?.isConnect() == false) {
                        mDataBinding?.groupLoading?.visibility = View.GONE
                    } else {
                        mDataBinding?.groupLoading?.visibility = if (dbHearRateList.isEmpty()) {
                            if (isHealthDataLoad(todayCalendar?.timeInMillis)) View.GONE else View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                    // Measurement rows are appended to this same list before the merge with the
                    // cloud rows.
                    handlerMeasuringBean(filterList)
                }
            }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        startRefreshing()

        // Queued through post, so the first label positioning and the first day load run later on
        // the main thread, after this setup has returned; the day then loads just as it does after
        // navigation.
        mDataBinding?.heartRateLineChart?.post {
            val verticalLineX = mDataBinding?.heartRateLineChart?.verticalLineX ?: -1
            onLineChart(verticalLineX, null)
            resetSelectData()
            handlerLastNext(false)
        }
    }

    private fun startRefreshing() {
        // Disposes any earlier timer, so two refresh loops never run at once.
        stopRefreshing()
        // Emits 0 at once and then every 120 seconds, delivered on the main thread.
        refreshDisposable = Observable.interval(120, TimeUnit.SECONDS)
            .startWithItem(0L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Long> {
                // Only today can gain new ring data, and no new fetch starts while an earlier one
                // is in its retry loop (state 1).
                if (todayCalendar?.let { it1 -> isToday(it1) } == true) {
                    if (getRepSleepDetail() != 1) {
                        mDataBinding?.groupLoading?.visibility = View.VISIBLE
                        handlerRefreshing()
                    }
                }
            })
    }

    private fun handlerMeasuringBean(list: MutableList<HealthAllBean>) {
        val dayTime = todayCalendar?.timeInMillis
        DaoManage.measurementRep
            .fromCallable { mHealthRep ->
                val timeMillis = dayTime ?: System.currentTimeMillis()
                // Rows with zero heartrate are dropped. Only type 1 copies its heartrate into hr;
                // rows of other types get only their time and keep HealthAllBean's default hr.
                val filterTime = mHealthRep.getFilterTime(
                    timeMillis,
                    deviceBean?.mac.toString()
                )?.filter { bean -> bean.heartrate != 0 }
                filterTime?.forEach { bean ->
                    val healthAllBean = HealthAllBean()
                    if (bean.type == 1) {
                        healthAllBean.hr = bean.heartrate
                    }
                    healthAllBean.time = bean.time
                    // Appends into the caller's list inside the database callback, before the
                    // result is handed to the UI thread.
                    list.add(healthAllBean)
                }
                JMThreadUtils.runOnUiThread {
                    if (todayCalendar?.timeInMillis != dayTime) return@runOnUiThread
                    //去除重复数据，ios同步过来的和db
                    localHrList = list
                    // distinctBy keeps the first row per time, so a local row wins over a cloud row
                    // with the same timestamp. Merged on the UI thread, where the cloud reply sets cloudHrList.
                    healthDataResult((localHrList + cloudHrList).distinctBy { it.time }.toMutableList())
                }
            }
    }

    private fun healthDataResult(list: MutableList<HealthAllBean>) {
        // Only non-zero readings count; if none remain, the method changes nothing and the empty
        // layout set by clickLastNext stays.
        val hrList = list.filter { bean -> bean.hr != 0 }.toMutableList()
        if (hrList.size > 0) {
            if (hrList.size > 1) {
                hrList.sortBy {
                    it.time
                }
            }
            handlerEmptyLayout(true)
            mDataBinding?.heartRateLineChart?.setHealthAllBeanList(1, hrList)
            val totalHr = hrList.sumOf { it.hr }
            // The average is truncated toward zero: 70, 75 and 78 sum to 223, and 223 / 3 = 74.33
            // is shown as 74.
            val averageHr = totalHr / hrList.size.toDouble()
            mDataBinding?.averageTv?.text = averageHr.toInt().toString()

            // The local maxHr and minHr shadow the field and hold the day's highest and lowest
            // rows; the range text reads min-max, for example 70-78.
            val maxHr = hrList.maxBy { it.hr }
            val minHr = hrList.minBy { it.hr }
            val rangeHrStr = "${minHr.hr}-${maxHr.hr}"
            mDataBinding?.rangeHeartRateNumTv?.text = rangeHrStr
            // After the time sort, the last row is the most recent reading.
            val healthAllBean = hrList.last()
            // When the year string is "-", the pattern ends at the day; otherwise the uxkit_sunday
            // string is appended after it.
            val sdfAll = if ("-" == getString(R.string.uxkit_year)) {
                JMTimeUtils.getSafeDateFormat(
                    "yyyy" + getString(R.string.uxkit_year) + "MM" + getString(
                        R.string.uxkit_month
                    ) + "dd"
                )
            } else {
                JMTimeUtils.getSafeDateFormat(
                    "yyyy" + getString(R.string.uxkit_year) + "MM" + getString(
                        R.string.uxkit_month
                    ) + "dd" + getString(R.string.uxkit_sunday)
                )
            }
            mDataBinding?.lastHeartRateTime?.text = sdfAll.format(healthAllBean.time)
            mDataBinding?.lastHeartRateTimeTv?.text = healthAllBean.hr.toString()
            val verticalLineX = mDataBinding?.heartRateLineChart?.verticalLineX ?: -1
            // Refreshes the floating label for the current selection against the new data.
            val selBean = mDataBinding?.heartRateLineChart?.getSelBean()
            onLineChart(verticalLineX, selBean)
        }

    }

    private fun handlerRefreshing() {
        // Needed because this method reschedules itself after failures and can run after the
        // screen is gone.
        if (this.isDestroyed) return
        val time = todayCalendar?.timeInMillis ?: System.currentTimeMillis()
        myBle?.getBleHealthData(time, true, { reqTime, allList ->
            setRepSleepDetail(2)
            // Read again rather than taken from time, so the filter uses the day shown now. The
            // window is [day start, day start + 86,400,000 ms): a reading at 23:59:59 is kept, and
            // one at the next midnight is not.
            val time1 = todayCalendar?.timeInMillis ?: System.currentTimeMillis()
            val result = allList.filter { bean ->
                return@filter bean.time >= time1 && bean.time < time1 + 24 * 60 * 60 * 1000 && bean.hr != 0
            }
            // The full, unfiltered ring list goes to the database step; only the filtered result
            // drives the screen.
            insetToDataBase(reqTime ?: System.currentTimeMillis(), allList)
            // dbHearRateList holds the health-table rows for the viewed day, loaded by
            // handlerLastNext.
            val finalsList = checkAndMergeData(dbHearRateList, result)
            handlerMeasuringBean(finalsList.toMutableList())
            // The spinner is hidden only when the reply belongs to the day still shown.
            if (reqTime != null) {
                if (reqTime == time1) mDataBinding?.groupLoading?.visibility = View.GONE
            }

        }, {
            // Failure sets state 1, which blocks the timer, then resets the ring request time and
            // retries every 3 seconds until a success callback arrives.
            setRepSleepDetail(1)
            JMThreadUtils.runOnUiThreadDelayed({
                myBle?.resetReqBleTime()
                handlerRefreshing()
            }, 3 * 1000)
        })
    }

    private fun insetToDataBase(createTime: Long, allList: List<HealthAllBean>) {
        val healthAllTime = SpUtils.instance.getHealthAllTime()
        // Writes only for a past day whose request time is at or after the time returned by
        // getHealthAllTime; today's rows are left out.
        if (!isToday(createTime) && createTime >= healthAllTime) {
            ShareFileUtils.writeFileFromString(
                "心率页面健康数据写入数据库时间：${
                    JMCalendarUtil.formatMonthDayHourMinute(createTime)
                }"
            )
            DaoManage.healthAllRep
                .fromCallable { HealthAllRep ->
                    val list =
                        allList + HealthAllRep.getAll()
                    // 同一时间的数据以后出现的为准（数据库中的覆盖设备数据）
                    val associateBy =
                        list.associateBy { it.time }.values
                    val sortBy =
                        associateBy.sortedBy { it.time }
                    // Ring rows come first and stored rows second, so a shared time keeps the
                    // stored row. Only rows with id 0 are inserted: a ring row at T with id 0 and
                    // a stored row at T with id 5 leave the id-5 row, which is skipped, while a
                    // ring row at a new time with id 0 is inserted.
                    HealthAllRep.insert(sortBy.filter { mDatas -> mDatas.id == 0L })
                    ShareFileUtils.writeFileFromString("心率页面健康数据写入数据库时间：完成")
                }
        }
    }

    private fun checkAndMergeData(
        dbData: List<HealthAllBean>,
        deviceData: List<HealthAllBean>
    ): List<HealthAllBean> {
        // If either side is empty, the other side is returned unchanged.
        return when {
            dbData.isEmpty() -> deviceData
            deviceData.isEmpty() -> dbData
            else -> {
                // 取两个数组最后的数据对比，如果设备数据的最后一条数据时间比数据库数据
                // 的最后一条数据时间要晚，返回数据库数据和设备数据拼接集合，否则返回设备数据
                val lastDbData = dbData.maxOf { it.time }
                val lastDeviceData = deviceData.maxOf { it.time }
                // Example: database latest 10:00 and ring latest 11:00 return both lists joined,
                // and distinctBy in handlerMeasuringBean later removes any overlap; a ring latest
                // of 10:00 or earlier returns only the ring list.
                if (lastDbData < lastDeviceData) {
                    dbData + deviceData
                } else {
                    deviceData
                }
            }
        }
    }

    private fun handlerEmptyLayout(isDataYes: Boolean) {
        // The empty card is the inverse of the data flag.
        mDataBinding?.emptyCardLayout?.visibility = if (!isDataYes) View.VISIBLE else View.GONE

        mDataBinding?.sleepTime?.visibility = if (isDataYes) View.VISIBLE else View.GONE
        mDataBinding?.sleetTypeUnit?.visibility = if (isDataYes) View.VISIBLE else View.GONE
        mDataBinding?.sleetTypeNumTv?.visibility = if (isDataYes) View.VISIBLE else View.GONE
        if (!isDataYes) {
            // With no data, the chart is cleared and every figure shows the placeholder.
            mDataBinding?.heartRateLineChart?.clearView()
            // These override the GONE set just above with INVISIBLE, so the views keep their space
            // in the layout.
            mDataBinding?.sleepTime?.visibility = View.INVISIBLE
            mDataBinding?.sleetTypeUnit?.visibility = View.INVISIBLE
            mDataBinding?.sleetTypeNumTv?.visibility = View.INVISIBLE
            mDataBinding?.averageTv?.text = getString(R.string.empty_symbol)
            mDataBinding?.rangeHeartRateNumTv?.text = getString(R.string.empty_symbol)
            mDataBinding?.lastHeartRateTime?.text = getString(R.string.empty_symbol)
            mDataBinding?.lastHeartRateTimeTv?.text = getString(R.string.empty_symbol)
        }
    }

    private fun stopRefreshing() {
        refreshDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the refresh timer so it stops calling into views after destroy.
        stopRefreshing()
    }

    override fun showBarStatus(): StatusBarMode {
        return StatusBarMode.Screen
    }

    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_heart_rate
    }

    override fun onLineChart(verticalLineX: Int, bean: HealthAllBean?) {
        // The label sits 30 dp right of the chart's selection x, centred on it, and its margin is
        // then clamped to the screen.
        val moveSleepLayout = mDataBinding?.moveSleepLayout ?: return
        val offsetWidth = JMSizeUtils.getMeasuredWidth(moveSleepLayout) / 2f
        val params = moveSleepLayout.layoutParams as ConstraintLayout.LayoutParams
        // Example at 3x density: 30 dp is 90 px; a label 200 px wide gives offsetWidth 100, so x =
        // 50 gives 90 + 50 - 100 = 40.
        var translationX = JMSizeUtils.dp2px(30f) + verticalLineX - offsetWidth

        // Keeps the label from starting left of the screen edge.
        if (translationX < 0) translationX = 0f
        // Right edge: with a 1080 px screen and x = 900, 900 + 200 >= 1080, so the margin becomes
        // 1080 - 200 - 45 = 835 (15 dp at 3x).
        if (verticalLineX + offsetWidth * 2 >= JMScreenUtils.getScreenWidth()) {
            translationX =
                (JMScreenUtils.getScreenWidth() - offsetWidth * 2 - JMSizeUtils.dp2px(15f))
        }
        params.leftMargin = translationX.toInt()
        moveSleepLayout.layoutParams = params
        // A null bean moves the label without changing its text, as happens on first load and on
        // day changes.
        if (bean != null) {
            mDataBinding?.sleepTime?.text = JMCalendarUtil.formatHourMinute(bean.time)
            mDataBinding?.sleetTypeNumTv?.text = bean.hr.toString()
        }

    }

    fun sportBean(sport: MutableList<SportBean>) {
        // 对于不同的区间, 需要计算 sport列表中 保存的时间集合, 然后两者结合,返回占比
        if (sport.isEmpty()) {
            // An empty list resets all five zones to the placeholder with zero progress.
            defaultHrInterval()
        } else {
            // Five bands of maximum heart rate, from 90-100 percent down to 50-60 percent.
            setHrInterval(90, 100, mDataBinding?.activityRateLayout, sport)
            setHrInterval(80, 90, mDataBinding?.trainingRateLayout, sport)
            setHrInterval(70, 80, mDataBinding?.remSleepRateLayout, sport)
            setHrInterval(60, 70, mDataBinding?.frequencyRateLayout, sport)
            setHrInterval(50, 60, mDataBinding?.attainmentRateLayout, sport)
        }
    }

    /**
     * Uses the age from SpUtils, not the intent age. Example, age 30: the maximum is 187; 60
     * percent is 112.2, truncated to 112, and 70 percent is 130.9, truncated to 130.
     */
    fun setHrInterval(
        minProportion: Int,
        maxProportion: Int,
        hrRateLayout: SleepRateLayout?,
        sport: MutableList<SportBean>
    ) {
        // 计算最大心率
        val age = 208 - SpUtils.instance.age * .7

        // 计算区间的最小心率
        val minHr = (age * minProportion / 100).toInt()

        // 计算区间的最大心率
        val maxHr = (age * maxProportion / 100).toInt()
        //遍历所有的活动数据，选出 心率区间 在和计算的min 到max之间的数据
        val durationTemp = sport.map {
            // The range is inclusive at both ends and neighbouring bands share a bound, so with
            // age 30 a detail at exactly 130 counts in both the 60-70 and the 70-80 band.
            it.sportDetails.filter { filter ->
                (filter.hr in minHr..maxHr)
            }.sumOf { sumBean ->
                sumBean.duration
            }
        }.sum()

        // 计算总的运动时间
        val totalDuration = sport.sumOf { it.duration }
        // 计算区间时间占总运动时间的比例
        val resultData =
            (durationTemp * 100.0 / totalDuration).toInt()
        // The share is truncated: 300 of 1200 gives 25. A share under 1 percent truncates to 0 and
        // shows the placeholder instead of a duration.
        if (resultData == 0) {
            hrRateLayout?.setSleepStatus(getString(R.string.empty_symbol))
        } else {
            // Whole-number division by 60, followed by the sleep_divide2 string.
            val duration = (durationTemp / 60).toString() + getString(R.string.sleep_divide2)
            hrRateLayout?.setSleepStatus(duration)
        }
        // The progress bar gets the same truncated share.
        hrRateLayout?.setProgress(resultData)
    }

    fun defaultHrInterval() {
        //活动区间
        mDataBinding?.activityRateLayout?.setSleepStatus(getString(R.string.empty_symbol))
        mDataBinding?.activityRateLayout?.setProgress(0)

        //训练区间
        mDataBinding?.trainingRateLayout?.setSleepStatus(getString(R.string.empty_symbol))
        mDataBinding?.trainingRateLayout?.setProgress(0)

        //有氧区间
        mDataBinding?.remSleepRateLayout?.setSleepStatus(getString(R.string.empty_symbol))
        mDataBinding?.remSleepRateLayout?.setProgress(0)

        //燃脂区间
        mDataBinding?.frequencyRateLayout?.setSleepStatus(getString(R.string.empty_symbol))
        mDataBinding?.frequencyRateLayout?.setProgress(0)

        //热身区间
        mDataBinding?.attainmentRateLayout?.setSleepStatus(getString(R.string.empty_symbol))
        mDataBinding?.attainmentRateLayout?.setProgress(0)
    }


    private fun resetSelectData() {
        // Clearing the list and hiding the spinner here prepare for the next handlerLastNext.
        dbHearRateList.clear()
        mDataBinding?.groupLoading?.visibility = View.GONE
    }


    override fun isBarDarkFont(): Boolean = NightUtils.isNightMode()

    fun getHrData() {
        val startTime = todayCalendar?.time?.time
        // The window runs from the day start to one second before the next day: 00:00:00 to
        // 23:59:59.
        val endTime = todayCalendar?.time?.time?.plus(60_000 * 60 * 24 - 1000)
        NetworkUtils.getCloudHealthy(
            startTime ?: 0,
            endTime ?: 0,
            "CLOUD_HEALTH",
            bindToLifecycle(),
            object : NetworkRequestCallback.SimpleRequestCallback() {
                override fun onReturnSuccessful(data: Any) {
                    super.onReturnSuccessful(data)
                    // Drops the reply if the user changed day while it was in flight.
                    if (startTime != todayCalendar?.time?.time) return
                    // An empty list reply leaves the screen as the local data set it.
                    if (data is List<*> && data.isEmpty()) {
                        return
                    }
                    // Other replies are cast to CloudRingDateBean; entries with zero daily heart
                    // rate are discarded before conversion.
                    val bean = data as CloudRingDateBean
                    cloudHrList = BeanConvertUtils.iosHealthAllBeanToHealthAllBean(
                        bean.healthySource.filter {
                            it.dailyHeartRate > 0
                        }
                    ).toMutableList()
                    // Same merge order as in handlerMeasuringBean, with local rows first, so the
                    // result does not depend on which source replies last.
                    val unionList = (localHrList + cloudHrList).distinctBy { it.time }.toMutableList()
                    healthDataResult(unionList)
                }

                override fun onReturnFail(code: Int, msg: String) {
                    super.onReturnFail(code, msg)
                    // Code 407 clears the stored device and shows the shared-device-cancelled
                    // message; on confirm it sets switchDevice, closes this screen and broadcasts
                    // SwitchFunctionBean(0).
                    if (code == 407) {
                        SpUtils.instance.deviceListBean = null
                        NetworkUtils.setDeviceListBean(null)
                        val dialog = TipsDialog(
                            this@HeartRateActivity,
                            getString(R.string.string_tip),
                            getString(
                                R.string.device_cancelled_share,
                                deviceBean?.nickName
                            ),
                            gravity = Gravity.CENTER
                        )
                        dialog.onDialogClickListener = object : TipsDialog.OnDialogClickListener {
                            override fun onConfirm(dialog: JMBaseDialogFragment) {
                                SpUtils.instance.switchDevice = true
                                finish()
                                JMRxBus.send(SwitchFunctionBean(0))
                            }
                        }
                        dialog.show()
                    }
                }
            })
    }

    companion object {
        private const val BUNDLE_AGE = "age"

        /**
         * mac and age are stored under the keys that initInjectView reads back.
         */
        fun startActivity(
            mac: String?,
            age: Int,
        ) {
            val bundle = Bundle()
            bundle.putString("ble_mac", mac)
            bundle.putInt(BUNDLE_AGE, age)
            JMActivityUtils.startActivity(bundle, HeartRateActivity::class.java)
        }
    }
}
