/*
 * Shows one day of sleep for a ring or band reached over BLE: stages, naps, heart rate, HRV, blood
 * oxygen and a sleep score. Each day change runs through handlerLastNext, which clears the screen,
 * loads the day's rows from the local database and then asks the device for sleep data and health
 * readings. Every result goes into healthDataResult, which filters the readings down to the sleep
 * window, fills the charts and averages and asks MyBleManage for a score. Async callbacks check
 * that their day still matches todayCalendar, so a late answer for an older day is dropped.
 */
package com.fennovel.jmchart.activity.sleep

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.HealthScoreBean
import com.fennovel.jmchart.bean.SleepDataBean
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.jmchart.ble.base.MyBleManage
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.databinding.ActivitySleepBinding
import com.fennovel.jmchart.dialog.ImageShareDialog
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.jmchart.utils.getScrollViewBitmap
import com.fennovel.jmchart.utils.isSleepDataLoad
import com.fennovel.jmchart.widget.MarginDecoration
import com.fennovel.jmchart.widget.SleepQualityView
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMLogUtils
import com.fennovel.smartframe.utils.JMScreenUtils
import com.fennovel.smartframe.utils.JMSizeUtils
import com.fennovel.smartframe.utils.JMThreadUtils
import com.fennovel.smartframe.utils.JMTimeUtils
import com.fennovel.smartframe.widget.JMTitleBar
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

/**
 * The activity also listens to the sleep stage chart, which reports the touched position and stage
 * through onSleepQuality.
 */
class SleepActivity : JMBaseActivity<JMViewModel, ActivitySleepBinding>(),
    SleepQualityView.OnSleepQualityListener {

    companion object {
        /**
         * Puts the MAC under "ble_mac", the key initInjectView reads back.
         */
        fun startActivity(mac: String?) {
            val bundle = Bundle()
            bundle.putString("ble_mac", mac)
            JMActivityUtils.startActivity(bundle, SleepActivity::class.java)
        }
    }

    private var myBle: MyBleManage? = null
    /**
     * Start of the selected day. The arrows move it one day at a time, and every async result is
     * checked against its timeInMillis.
     */
    var todayCalendar: Calendar? = null
    private var refreshDisposable: Disposable? = null
    private var bleMac: String? = ""
    /**
     * Sleep request state: 0 at first, 1 once getSleepData has failed and a retry is queued, 2
     * once it has answered. Only the value 1 is read, to skip a second request.
     */
    private val isRepSleepDetail = AtomicInteger(0)
    private var sleepSnoozeAdapter: SleepSnoozeAdapter? = null
    /**
     * Local database rows for the selected day. They are filled in handlerLastNext and emptied by
     * resetSelectData on each day change.
     */
    private val dbSleepDataList = mutableListOf<SleepDataBean>()
    /**
     * dbHealthRateList is later merged with the device readings in checkAndMergeData.
     */
    val dbHealthRateList = mutableListOf<HealthAllBean>()

    /**
     * The sleep window is shared by healthDataResult and sleepDetailResult. Both take the first
     * and last sleep detail times.
     */
    private var endTime: Long = 0
    private var startTime: Long = 0

    private fun getRepSleepDetail(): Int {
        return isRepSleepDetail.get()
    }

    private fun setRepSleepDetail(isReq: Int) {
        isRepSleepDetail.set(isReq)
    }

    override fun initInjectView() {
        bleMac = intent.getStringExtra("ble_mac")
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.setTitleText(getString(R.string.sleep_text))
        setTitleView(titleBar)
        titleBar?.delegate = this
    }

    override fun onClickRightCtv() {
        super.onClickRightCtv()
        // The share dialog gets a bitmap of the whole scroll view, so the image holds content
        // below the visible screen as well.
        ImageShareDialog(
            this,
            5,
            mDataBinding?.scrollSleep!!.getScrollViewBitmap()
        ).show()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(mDataBinding?.jmTitleBar)
        mDataBinding?.sleepToday?.text = JMCalendarUtil.formatYearMonthDay(Date())
        sleepSnoozeAdapter = SleepSnoozeAdapter()
        mDataBinding?.allTimeRecyclerView?.adapter = sleepSnoozeAdapter
        mDataBinding?.allTimeRecyclerView?.addItemDecoration(
            MarginDecoration(
                JMSizeUtils.dp2px(15f),
                JMSizeUtils.dp2px(0F)
            )
        )

        // The day is cut back with zeroFromHour. Later day checks compare exact millisecond values
        // against this calendar.
        todayCalendar = JMCalendarUtil.getCalendar()
        JMCalendarUtil.zeroFromHour(todayCalendar)

        myBle = BleUtils.myBle

        // Starts with every score field in its empty state until data arrives.
        sleepRateEmpty()
    }

    private fun sleepRateEmpty() {
        mDataBinding?.scoreNum?.text = getString(R.string.empty_symbol)
        mDataBinding?.greatHintTv?.text = getString(R.string.more_exceed_hint)
        mDataBinding?.greatImg?.setImageResource(R.mipmap.icon_48_nodata)
        mDataBinding?.greatTv?.text = getString(R.string.empty_text)

        // All progress bars are set to zero with a 0L second argument, the same value
        // showHealthScore passes.
        mDataBinding?.durationRateLayout?.setProgress(0, 0L)
        mDataBinding?.deepSleepRateLayout?.setProgress(0, 0L)
        mDataBinding?.remSleepRateLayout?.setProgress(0, 0L)
        mDataBinding?.nightSleepRateLayout?.setProgress(0, 0L)
        mDataBinding?.breatheRateLayout?.setProgress(0, 0L)

        mDataBinding?.durationRateLayout?.setSleepStatus(getString(R.string.empty_symbol))
        mDataBinding?.deepSleepRateLayout?.setSleepStatus(getString(R.string.empty_symbol))
        mDataBinding?.remSleepRateLayout?.setSleepStatus(getString(R.string.empty_symbol))
        mDataBinding?.nightSleepRateLayout?.setSleepStatus(getString(R.string.empty_symbol))
        mDataBinding?.breatheRateLayout?.setSleepStatus(getString(R.string.empty_symbol))

        mDataBinding?.circleProgressView?.setProgress(0, 0L)
    }

    /**
     * Clears every chart, label and score for the newly selected day before any data is loaded, so
     * values from the last day never stay on screen.
     */
    private fun clickLastNext() {
        mDataBinding?.sleepToday?.text =
            JMCalendarUtil.formatYearMonthDay(todayCalendar?.timeInMillis ?: Date().time)
        JMLogUtils.e("睡眠时间：${JMCalendarUtil.formatYearMonthDayHourMinuteSecond(todayCalendar?.timeInMillis ?: 0)}")
        mDataBinding?.sleepView?.toDayTime = todayCalendar?.timeInMillis ?: 0
        // The chart cursor goes back to copyVerticalLineX, and the popup is placed there through
        // onSleepQuality with mode -1.
        mDataBinding?.sleepView?.verticalLineX = mDataBinding?.sleepView?.copyVerticalLineX ?: -1

        mDataBinding?.sleepLineChartView?.clearView()
        mDataBinding?.sleepHrvLineChartView?.clearView()

        mDataBinding?.sleepQualityNum?.text = getString(R.string.empty_symbol)
        mDataBinding?.sleepBoStatus?.visibility = View.GONE
        mDataBinding?.sleepBreathView?.clearView()

        mDataBinding?.sleepQualityHint?.text = getString(R.string.empty_symbol)
        mDataBinding?.startSleepQuality?.text = getString(R.string.empty_symbol)
        mDataBinding?.endSleepQuality?.text = getString(R.string.empty_symbol)
        handlerEmptyLayout(false)
        handlerOtherEmptyLayout(false)
        handlerRateLayout(false)
        sleepRateEmpty()

        // Mode -1 only moves the popup and leaves its text as it is.
        onSleepQuality(mDataBinding?.sleepView?.verticalLineX ?: -1, -1, "", 0L)
    }

    /**
     * Runs after each day change: the screen is reset, the local data is drawn first, and then the
     * device is asked. isFirst is not read here.
     */
    private fun handlerLastNext(isFirst: Boolean) {
        ShareFileUtils.writeFileFromString("当前点击的时间 ${todayCalendar?.timeInMillis}")
        clickLastNext()
        //先加载本地数据
        val dayTime = todayCalendar?.timeInMillis
        // The three database queries run in the fromCallable block. The UI is only touched inside
        // runOnUiThread.
        DaoManage.sleepDataReq.fromCallable {
            val sleepTimeList = it.getFilterTime(dayTime ?: System.currentTimeMillis())

            val healthRateList = DaoManage.healthAllRep.getFilterTime(dayTime ?: System.currentTimeMillis())

            val sportRateList = DaoManage.sportRep.getFilterTime(dayTime ?: System.currentTimeMillis())

            JMThreadUtils.runOnUiThread {
                // Drops this result if the selected day changed while the query ran.
                if (dayTime != todayCalendar?.timeInMillis) return@runOnUiThread
                dbSleepDataList.addAll(sleepTimeList)
                dbHealthRateList.addAll(healthRateList)
                // The loading group shows only when the day is missing sleep or health rows and
                // isSleepDataLoad says that day has not been loaded yet. If both lists have rows,
                // it stays hidden.
                mDataBinding?.groupLoading?.visibility = if (dbSleepDataList.isEmpty()
                    || dbHealthRateList.isEmpty()
                ) {
                    if (isSleepDataLoad(todayCalendar?.timeInMillis)) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                } else {
                    View.GONE
                }
                // Local sleep rows are drawn at once. The device result may draw the same day
                // again later through getBleHealthData.
                if (sleepTimeList.isNotEmpty()) {
                    ShareFileUtils.writeFileFromString("handlerLastNext ${todayCalendar?.timeInMillis}")
                    healthDataResult(
                        healthRateList.toMutableList(),
                        sleepTimeList.toMutableList(),
                        sportRateList.toMutableList()
                    )
                }
            }
        }

        // If a failed request is already waiting to retry (state 1), no second request loop is
        // started.
        if (getRepSleepDetail() != 1) {
            handlerRefreshing()
        }
    }

    /**
     * A sleep score of 0, or no score at all, leaves the empty state from sleepRateEmpty in place.
     */
    private fun showHealthScore(it: HealthScoreBean) {
        val scrollValue = it.sleepScore?.sleepScore ?: 0
        if (scrollValue == 0) {
            return
        }
        mDataBinding?.scoreNum?.text = scrollValue.toString()
        mDataBinding?.circleProgressView?.setProgress(scrollValue, 0L)
        // The five sub-scores go to the bars as they are, and each bar's status text is then
        // graded by handlerGreat.
        mDataBinding?.durationRateLayout?.setProgress(it.sleepScore?.sleepDurationScore ?: 0, 0L)
        mDataBinding?.deepSleepRateLayout?.setProgress(it.sleepScore?.sleepEfficiencyScore ?: 0, 0L)
        mDataBinding?.remSleepRateLayout?.setProgress(it.sleepScore?.remSleepScore ?: 0, 0L)
        mDataBinding?.nightSleepRateLayout?.setProgress(it.sleepScore?.restfulnessScore ?: 0, 0L)
        mDataBinding?.breatheRateLayout?.setProgress(it.sleepScore?.sleepBreathScore ?: 0, 0L)

        handlerGreat(it.sleepScore?.sleepDurationScore ?: 0, mDataBinding?.durationRateLayout?.getSleepStatus())
        handlerGreat(it.sleepScore?.sleepEfficiencyScore ?: 0, mDataBinding?.deepSleepRateLayout?.getSleepStatus())
        handlerGreat(it.sleepScore?.remSleepScore ?: 0, mDataBinding?.remSleepRateLayout?.getSleepStatus())
        handlerGreat(it.sleepScore?.restfulnessScore ?: 0, mDataBinding?.nightSleepRateLayout?.getSleepStatus())
        handlerGreat(it.sleepScore?.sleepBreathScore ?: 0, mDataBinding?.breatheRateLayout?.getSleepStatus())
        handlerGreat(it.sleepScore?.sleepScore ?: 0, mDataBinding?.greatTv)

        // Icon bands: 85 and up is great, 70 to 84 good, anything lower average. For example, 78
        // gives the good icon.
        if (scrollValue >= 85) {
            mDataBinding?.greatImg?.setImageResource(R.mipmap.icon_48_great)
        } else if (scrollValue in 70..84) {
            mDataBinding?.greatImg?.setImageResource(R.mipmap.icon_48_good)
        } else {
            mDataBinding?.greatImg?.setImageResource(R.mipmap.icon_48_commonly)
        }

        // The hint uses finer bands than the icon. For example, 78 falls in 70 to 79 and gets hint
        // 03, while 82 gets hint 02.
        if (scrollValue >= 85) {
            mDataBinding?.greatHintTv?.text = getString(R.string.sleep_period_hint_01)
        } else if (scrollValue in 80..84) {
            mDataBinding?.greatHintTv?.text = getString(R.string.sleep_period_hint_02)
        } else if (scrollValue in 70..79) {
            mDataBinding?.greatHintTv?.text = getString(R.string.sleep_period_hint_03)
        } else if (scrollValue in 60..69) {
            mDataBinding?.greatHintTv?.text = getString(R.string.sleep_period_hint_04)
        } else {
            mDataBinding?.greatHintTv?.text = getString(R.string.sleep_period_hint_05)
        }
    }

    /**
     * The full health and sleep lists are passed, not just the readings in the sleep window.
     * sportList is taken but not passed on.
     */
    private fun handlerCalcuHealthAssessment(
        healthList: MutableList<HealthAllBean>,
        sleepList: MutableList<SleepDataBean>,
        sportList: MutableList<SportBean>
    ) {
        myBle?.calcuHealthAssessment(
            todayCalendar?.timeInMillis,
            healthList,
            sleepList
        ) {
            showHealthScore(it)
        }
    }

    /**
     * Same bands as the score icon: 85 and up is great, 70 to 84 good, and anything lower,
     * including 0, gets the notices text.
     */
    private fun handlerGreat(fen: Int, tv: TextView?) {
        if (fen >= 85) {
            tv?.text = getString(R.string.great)
        } else if (fen in 70..84) {
            tv?.text = getString(R.string.good)
        } else {
            tv?.text = getString(R.string.notices)
        }
    }

    /**
     * Called with local data from handlerLastNext and with merged device data from
     * getBleHealthData. Nap rows (sleepType 1) are always drawn. The rest stops at the first check
     * that fails: no night sleep, no sleep details, or no heart rate readings in the window.
     */
    fun healthDataResult(
        healthList: MutableList<HealthAllBean>,
        sleepList: MutableList<SleepDataBean>,
        sportList: MutableList<SportBean>
    ) {
        //午睡
        sleepDataSnooze(sleepList.filter { it.sleepType == 1 }.toMutableList())
        //睡眠数据
        val sleepTypeList = sleepList.filter { it.sleepType == 0 }.toMutableList()
        if (sleepTypeList.isEmpty()) {
            return
        }
        val sleepAllBeanList = sleepTypeList.flatMap { it.sleepDetails }
        if (sleepAllBeanList.isEmpty()) {
            return
        }

        // The window is taken from the first and last detail in list order, so the details must be
        // in time order.
        startTime = sleepAllBeanList[0].time
        endTime = sleepAllBeanList[sleepAllBeanList.size - 1].time
        val newHealthList = healthList.filter {
            // Readings count only inside the window and only with a nonzero heart rate and HRV.
            it.time in startTime..endTime && it.hr != 0 && it.hrv != 0
        }.toMutableList()
        if (newHealthList.isEmpty()) {
            return
        }

        // The score request goes out before the density check below, so a score can show even when
        // the charts stay empty.
        handlerCalcuHealthAssessment(healthList, sleepList, sportList)

        //检测数据 当天睡眠数据所需时间、时间收集
        val hourNum = (endTime - startTime) / 1000 / 3600 * 12f
        if (hourNum / newHealthList.size > 5F) {
            return
        }

        //睡眠总览
        sleepTotalResult(sleepTypeList)

        //睡眠详情布局
        sleepDetailResult(sleepTypeList)

        //睡眠统计心率和hrv
        mDataBinding?.sleepLineChartView?.setHealthAllBeanList(
            1,
            newHealthList.toMutableList(),
            startTime, endTime
        )
        mDataBinding?.sleepHrvLineChartView?.setHealthAllBeanList(
            2,
            newHealthList.toMutableList(),
            startTime, endTime
        )
        val heartRateNum = newHealthList.sumOf { it.hr }
        // The averages are cut to whole numbers. For example, heart rates 58, 61 and 63 sum to
        // 182, and 182 / 3.0 = 60.67, which shows as 60.
        val heartAverage = (heartRateNum / newHealthList.size.toDouble()).toInt()
        mDataBinding?.sleepHeartRateAverage?.text = heartAverage.toString()
        val hrvNum = newHealthList.sumOf { it.hrv }
        val hrvAverage = (hrvNum / newHealthList.size.toDouble()).toInt()
        mDataBinding?.sleepHrvAverage?.text = hrvAverage.toString()
        val minHeartRate = newHealthList.minByOrNull { it.hr }
        val maxHrvRate = newHealthList.maxByOrNull { it.hrv }
        mDataBinding?.sleepHeartRateMin?.text = minHeartRate?.hr?.toString() ?: "null"
        mDataBinding?.sleepHrvMax?.text = maxHrvRate?.hrv?.toString() ?: "null"

        handlerRateLayout(true)

        //血氧
        val boAllList = newHealthList.associateBy { it.time }
            .values
            .sortedBy { it.time }
            .filter { it.bo != 0 }.toMutableList()


        mDataBinding?.startSleepQuality?.text =
            JMCalendarUtil.formatHourMinute(startTime)
        mDataBinding?.endSleepQuality?.text =
            JMCalendarUtil.formatHourMinute(endTime)

        mDataBinding?.sleepBreathView?.startTime = startTime
        mDataBinding?.sleepBreathView?.endTime = endTime
        mDataBinding?.sleepBreathView?.setHealthAllBeanList(boAllList.toMutableList())
        // Integer average of blood oxygen. For example, 96, 94 and 95 give 285 / 3 = 95, which is
        // rated great. With no readings the value is 0, which falls in the lowest band.
        val boSize = if (boAllList.isNotEmpty()) {
            boAllList.sumOf { it.bo } / boAllList.size
        } else {
            0
        }
        mDataBinding?.sleepBoStatus?.visibility = View.VISIBLE
        mDataBinding?.sleepQualityNum?.text = boSize.toString()
        if (boSize >= 85) {
            mDataBinding?.sleepBoStatus?.text = getString(R.string.great)
            mDataBinding?.sleepQualityHint?.text = getString(R.string.sleep_quality_hint_01)
        } else if (boSize in 70..84) {
            mDataBinding?.sleepBoStatus?.text = getString(R.string.normal)
            mDataBinding?.sleepQualityHint?.text = getString(R.string.sleep_quality_hint_02)
        } else {
            mDataBinding?.sleepBoStatus?.text = getString(R.string.normal_not)
            mDataBinding?.sleepQualityHint?.text = getString(R.string.sleep_quality_hint_03)
        }
    }

    /**
     * Asks the device for the day's health readings, merges them with the local rows and redraws.
     * On failure it resets the request time and tries again after 3 seconds, until an answer comes
     * or the activity is destroyed.
     */
    private fun getBleHealthData(sleepTypeList: MutableList<SleepDataBean>) {
        if (isDestroyed) {
            return
        }
        myBle?.getBleHealthData(
            todayCalendar?.timeInMillis, true,
            { resultTime, healthList ->
                // Merge the device readings with the local ones for the selected day
                JMThreadUtils.runOnUiThread {
                    // Readings for a day that is no longer selected are ignored.
                    if (resultTime == todayCalendar?.timeInMillis) {
                        mDataBinding?.groupLoading?.visibility = View.GONE
                        healthDataResult(
                            checkAndMergeData(dbHealthRateList, healthList.toMutableList()).toMutableList(),
                            sleepTypeList,
                            mutableListOf()
                        )
                    }
                }
            }
        ) {
            JMThreadUtils.runOnUiThreadDelayed(
                {
                    myBle?.resetReqBleTime()
                    getBleHealthData(sleepTypeList)
                }, 3000L
            )
        }
    }

    /**
     * Merges local and device readings. If either list is empty, the other one is returned. If the
     * newest local reading is older than the newest device reading, the two lists are joined as
     * they are. Otherwise only the device list is used. For example, a newest local time of 1000
     * and a newest device time of 2000 give the joined list.
     */
    fun checkAndMergeData(dbData: MutableList<HealthAllBean>, deviceData: MutableList<HealthAllBean>): List<HealthAllBean> {
        // 如果数据库中没有数据，返回设备数据
        if (dbData.isEmpty()) {
            return deviceData
        }

        // 如果设备没有数据，返回数据库数据
        if (deviceData.isEmpty()) {
            return dbData
        }

        // 获取数据库数据和设备数据的最大时间戳
        val dbMaxTimeStamp = dbData.maxOf { it.time }
        val deviceMaxTimeStamp = deviceData.maxOf { it.time }

        // 判断数据库数据的最后一条的时间戳是否小于设备数据的最后一条的时间戳
        return if (dbMaxTimeStamp < deviceMaxTimeStamp) {
            // 如果是，返回合并后的数据
            dbData + deviceData
        } else {
            // 否则，返回设备数据
            deviceData
        }
    }

    /**
     * Adds up the deep, light, REM and awake durations over all night sleep rows. Each sum is
     * multiplied by 60 before it goes to setTime.
     */
    private fun sleepTotalResult(sleepDataList: MutableList<SleepDataBean>) {
        var lightSleepNum: Long = 0
        var deepSleepNum: Long = 0
        var remSleepNum: Long = 0
        var nightSleepNum: Long = 0
        sleepDataList.forEach { sleepTime ->
            deepSleepNum += sleepTime.deepDuration.toLong()
            lightSleepNum += sleepTime.lightDuration.toLong()
            remSleepNum += sleepTime.remDuration.toLong()
            nightSleepNum += sleepTime.awakeDuration.toLong()
        }
        handlerOtherEmptyLayout(true)
        mDataBinding?.deepSleepNumLayout?.setTime(deepSleepNum * 60)
        mDataBinding?.lightSleepNumLayout?.setTime(lightSleepNum * 60)
        mDataBinding?.remSleepNumLayout?.setTime(remSleepNum * 60)
        mDataBinding?.nightSleepNumLayout?.setTime(nightSleepNum * 60)
    }

    /**
     * The nap rows are written to the share log file as JSON before they are filtered.
     */
    private fun sleepDataSnooze(it: MutableList<SleepDataBean>) {
        ShareFileUtils.writeFileFromString("零星小睡： ${Gson().toJson(it)}")
        // Only naps whose date equals the selected day's exact start time are kept.
        val snoozeAll = it.filter { bean -> bean.date == todayCalendar?.timeInMillis }
        val snoozeEmpty = snoozeAll.isNotEmpty()
        var snoozeTime = 0
        if (snoozeEmpty) {
            snoozeAll.forEach { snooze ->
                snoozeTime += snooze.totalDuration
            }
            mDataBinding?.allTimeTv?.text = snoozeTime.toString()
            // The cast works only because filter returns an ArrayList at runtime. The adapter
            // takes nullable elements.
            sleepSnoozeAdapter?.setList(snoozeAll as MutableList<SleepDataBean?>)
        } else {
            mDataBinding?.allTimeTv?.text = getString(R.string.empty_symbol)
            sleepSnoozeAdapter?.setList(null)
        }
    }

    /**
     * Draws the stage chart and the sleep length. startTime and endTime are set again from the
     * same detail list healthDataResult used.
     */
    private fun sleepDetailResult(sleepAllBeanList: MutableList<SleepDataBean>) {
        val sleepAllBeans = sleepAllBeanList.flatMap { it.sleepDetails }.toMutableList()
        mDataBinding?.sleepView?.setSleepAllBean(sleepAllBeans)
        if (sleepAllBeans.isNotEmpty()) {
            handlerEmptyLayout(true)
            startTime = sleepAllBeans[0].time
            endTime = sleepAllBeans[sleepAllBeans.size - 1].time
            // For example, falling asleep at 23:10 and waking at 06:55 gives 27900 s, which shows
            // as 7 h 45 min.
            val allTime = (endTime - startTime) / 1000
            val hour = allTime / 3600
            val minute = allTime % 3600 / 60
            mDataBinding?.allSleepHour?.text = hour.toString()
            mDataBinding?.allSleepDivideHour?.text = minute.toString()

            val fallAsleepTime =
                JMCalendarUtil.formatHourMinute(sleepAllBeans[0].time) + getString(R.string.fall_asleep)
            val wakeTime =
                JMCalendarUtil.formatHourMinute(endTime) + getString(R.string.wake)
            mDataBinding?.fallAsleepTv?.text = fallAsleepTime
            mDataBinding?.wakeTv?.text = wakeTime
            // Sets up the chart listener once the data is set, so touches call back into
            // onSleepQuality.
            mDataBinding?.sleepView?.handlerListener()
        }
    }

    /**
     * Requests the day's sleep data from the device. On success the state becomes 2, and a
     * non-empty list for the current day goes on to getBleHealthData. On failure the state becomes
     * 1, and the request is repeated after 3 seconds.
     */
    private fun handlerRefreshing() {
        if (isDestroyed) {
            return
        }
        myBle?.getSleepData(todayCalendar?.timeInMillis,
            { resultTime, sleepList ->
                setRepSleepDetail(2)
                if (sleepList.isNotEmpty() && resultTime == todayCalendar?.timeInMillis) {
                    getBleHealthData(sleepList.toMutableList())
                } else {
                    //没有数据 隐藏loading
                    if (resultTime == todayCalendar?.timeInMillis) {
                        mDataBinding?.groupLoading?.visibility = View.GONE
                    }
                }
            }) {
            setRepSleepDetail(1)
            JMThreadUtils.runOnUiThreadDelayed(
                {
                    myBle?.resetReqBleTime()
                    handlerRefreshing()
                }, 3000L
            )
        }
    }

    /**
     * Only the empty case is handled. The filled values are written by healthDataResult just
     * before it calls this with true.
     */
    private fun handlerRateLayout(isDataYes: Boolean) {
        if (!isDataYes) {
            mDataBinding?.sleepHeartRateMin?.text = getString(R.string.empty_symbol)
            mDataBinding?.sleepHeartRateAverage?.text = getString(R.string.empty_symbol)
            mDataBinding?.sleepHrvMax?.text = getString(R.string.empty_symbol)
            mDataBinding?.sleepHrvAverage?.text = getString(R.string.empty_symbol)
        }
    }

    private fun handlerOtherEmptyLayout(isDataYes: Boolean) {
        mDataBinding?.deepSleepNumLayout?.setEmptyLayout(isDataYes)
        mDataBinding?.lightSleepNumLayout?.setEmptyLayout(isDataYes)
        mDataBinding?.remSleepNumLayout?.setEmptyLayout(isDataYes)
        mDataBinding?.nightSleepNumLayout?.setEmptyLayout(isDataYes)

        // The nap list is also cleared here, so it shows nothing until sleepDataSnooze runs again.
        mDataBinding?.allTimeHint?.visibility = if (isDataYes) View.VISIBLE else View.GONE
        if (!isDataYes) {
            mDataBinding?.allTimeTv?.text = getString(R.string.empty_symbol)
            sleepSnoozeAdapter?.setList(null)
        }
    }

    /**
     * Switches the stage card between its data and empty states.
     */
    private fun handlerEmptyLayout(isDataYes: Boolean) {
        mDataBinding?.emptyCardLayout?.visibility = if (!isDataYes) View.VISIBLE else View.GONE

        mDataBinding?.sleepTime?.visibility = if (isDataYes) View.VISIBLE else View.GONE
        mDataBinding?.sleetTypeTv?.visibility = if (isDataYes) View.VISIBLE else View.GONE
        mDataBinding?.sleetTypeUnit?.visibility = if (isDataYes) View.VISIBLE else View.GONE
        mDataBinding?.sleetTypeNumTv?.visibility = if (isDataYes) View.VISIBLE else View.GONE
        mDataBinding?.sleepTimeLayout?.visibility = if (isDataYes) View.VISIBLE else View.GONE
        mDataBinding?.sleepTimeEmptyTv?.visibility = if (isDataYes) View.GONE else View.VISIBLE
        mDataBinding?.deepSleepNumLayout?.setEmptyLayout(isDataYes)
        // In the empty state the stage labels are set to INVISIBLE rather than GONE, so they keep
        // their space.
        if (!isDataYes) {
            mDataBinding?.sleepView?.clearView()
            mDataBinding?.sleepTime?.visibility = View.INVISIBLE
            mDataBinding?.sleetTypeTv?.visibility = View.INVISIBLE
            mDataBinding?.sleetTypeUnit?.visibility = View.INVISIBLE
            mDataBinding?.sleetTypeNumTv?.visibility = View.INVISIBLE
            mDataBinding?.sleepTimeLayout?.visibility = View.INVISIBLE

            mDataBinding?.fallAsleepTv?.text = getString(R.string.fall_asleep)
            mDataBinding?.wakeTv?.text = getString(R.string.wake)
        }
    }

    private fun stopRefreshing() {
        if (refreshDisposable?.isDisposed == false) {
            refreshDisposable?.dispose()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopRefreshing()
    }

    override fun setListener() {
        mDataBinding?.sleepView?.setListener(this)
        // Going back a day always allows a later forward step, so the right arrow gets its active
        // icon.
        setOnClick(mDataBinding?.lastImg) {
            todayCalendar?.add(Calendar.DAY_OF_MONTH, -1)
            mDataBinding?.nextImg?.setImageResource(R.mipmap.icon_24_cheron_1px_right2)
            resetSelectData()
            handlerLastNext(true)
        }
        setOnClick(mDataBinding?.nextImg) {
            todayCalendar?.add(Calendar.DAY_OF_MONTH, 1)
            // A day that starts after the current time is undone, and the right arrow gets its
            // disabled icon.
            if ((todayCalendar?.timeInMillis ?: 0L) > System.currentTimeMillis()) {
                todayCalendar?.add(Calendar.DAY_OF_MONTH, -1)
                mDataBinding?.nextImg?.setImageResource(R.mipmap.icon_24_cheron_1px_right)
                return@setOnClick
            }
            // Reaching today also disables the right arrow, even though the move itself goes
            // ahead.
            if (JMTimeUtils.isToday(todayCalendar?.timeInMillis ?: 0)) {
                mDataBinding?.nextImg?.setImageResource(R.mipmap.icon_24_cheron_1px_right)
            }
            resetSelectData()
            handlerLastNext(true)
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Posted to the sleep chart so it runs after layout. By then the chart cursor and the
        // popup width that onSleepQuality reads are set.
        mDataBinding?.sleepView?.post {
            onSleepQuality(mDataBinding?.sleepView?.verticalLineX ?: -1, -1, "", 0L)
            resetSelectData()
            handlerLastNext(true)
        }
    }

    override fun showBarStatus(): StatusBarMode {
        return StatusBarMode.Screen
    }

    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    /**
     * Must run before handlerLastNext. Otherwise the new day's database rows would be added to the
     * old day's lists.
     */
    private fun resetSelectData() {
        dbSleepDataList.clear()
        dbHealthRateList.clear()
        mDataBinding?.groupLoading?.visibility = View.GONE
    }

    override fun isBarDarkFont(): Boolean {
        return NightUtils.isNightMode()
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_sleep
    }

    /**
     * Places the stage popup over the chart cursor and fills in the stage, time range and length.
     */
    @SuppressLint("SetTextI18n")
    override fun onSleepQuality(
        verticalLineX: Int,
        mode: Int,
        intervalTimeStr: String,
        hour: Long
    ) {
        if (mDataBinding?.moveSleepLayout == null) {
            return
        }
        // For example, on a 1080 px screen, with a 200 px popup and 30 dp = 90 px, a cursor at 500
        // gives a margin of 90 + 500 - 100 = 490. A cursor at 950 passes the right edge, since 950
        // + 200 >= 1080, so the margin becomes 1080 - 200 - 45 = 835.
        val halfWidth = JMSizeUtils.getMeasuredWidth(mDataBinding?.moveSleepLayout).toFloat() / 2
        val layoutParams = mDataBinding?.moveSleepLayout?.layoutParams as ConstraintLayout.LayoutParams
        val moveHalfMargin = JMSizeUtils.dp2px(30F) + verticalLineX - halfWidth
        layoutParams.leftMargin =
            (if (verticalLineX + halfWidth * 2 >= JMScreenUtils.getScreenWidth()) {
                JMScreenUtils.getScreenWidth() - halfWidth * 2 - JMSizeUtils.dp2px(15f)
            } else {
                if (moveHalfMargin < 0) 0f else moveHalfMargin
            }).toInt()
        mDataBinding?.moveSleepLayout?.layoutParams = layoutParams
        if (mode == -1) {
            return
        }
        // Stages 1, 2, 3 and 5 have labels. Any other mode keeps the label that is already there.
        when (mode) {
            1 -> {
                mDataBinding?.sleetTypeTv?.text = getString(R.string.light_sleep)
            }

            2 -> {
                mDataBinding?.sleetTypeTv?.text = getString(R.string.deep_sleep)
            }

            3 -> {
                mDataBinding?.sleetTypeTv?.text = getString(R.string.night_sleep)
            }

            5 -> {
                mDataBinding?.sleetTypeTv?.text = getString(R.string.rem_sleep)
            }
        }
        // The hour argument is divided by 60000, so it is taken as milliseconds. For example,
        // 5400000 shows as 90.
        val minute = hour / (1000 * 60)
        mDataBinding?.sleepTime?.text = intervalTimeStr
        mDataBinding?.sleetTypeNumTv?.text = minute.toString()
    }
}
