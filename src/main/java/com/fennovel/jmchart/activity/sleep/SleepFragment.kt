/*
 * Shows one day's sleep for the saved ring device. It resets the page, then gathers sleep records
 * and health samples (heart rate, HRV, oxygen) from the local database, the cloud and the ring
 * over BLE, and draws the timeline, stage totals, nap list, charts and score from them.
 * todayCalendar holds midnight of the shown day; the day arrows and onVisibleToUser move it and
 * call handlerLastNext, which clears the lists, bumps bleHealthReqId and starts all three loads.
 * Each reply is checked against the current day or request id before healthDataResult draws it, so
 * late replies for a day the user has left are dropped. BLE failures retry every 3 seconds until
 * onDestroy sets fragmentDestroyed.
 */
package com.fennovel.jmchart.activity.sleep

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.CloudRingDateBean
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.HealthScoreBean
import com.fennovel.jmchart.bean.SleepDataBean
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.jmchart.ble.base.MyBleManage
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.dao.SleepDataRepository
import com.fennovel.jmchart.databinding.ActivitySleepBinding
import com.fennovel.jmchart.dialog.ImageShareDialog
import com.fennovel.jmchart.dialog.TipsDialog
import com.fennovel.jmchart.interfaces.NetworkRequestCallback
import com.fennovel.jmchart.interfaces.NetworkUtils
import com.fennovel.jmchart.utils.BeanConvertUtils
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.jmchart.utils.getScrollViewBitmap
import com.fennovel.jmchart.widget.MarginDecoration
import com.fennovel.jmchart.widget.SleepQualityView
import com.fennovel.smartframe.base.JMBaseFragment
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMGsonUtils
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
 * Also the listener of sleepView: when the user moves the timeline cursor, onSleepQuality moves
 * the floating layer and shows the stage and length of the touched segment.
 */
class SleepFragment : JMBaseFragment<JMViewModel, ActivitySleepBinding>() ,
    SleepQualityView.OnSleepQualityListener {

    /**
     * Saved device, read from SpUtils in initView and again on every onVisibleToUser. Its mac
     * filters the local database queries, and isShare hides the share button.
     */
    private var deviceBean: DeviceListBean? = null
    /**
     * Midnight of the day on screen, moved one day at a time by the arrows. Loads capture its
     * millis and compare them when a reply lands, so this value is what marks a reply as stale.
     */
    private var todayCalendar: Calendar? = null
    private var sleepSnoozeAdapter: SleepSnoozeAdapter? = null
    /**
     * First and last detail times of the main sleep, set by healthDataResult and
     * sleepDetailResult. They bound which health rows are charted.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var refreshDisposable: Disposable? = null
    /**
     * Set in onDestroy. handlerRefreshing and getBleHealthData return at entry once it is true,
     * which is what ends their 3-second retry loops.
     */
    private var fragmentDestroyed = false
    /**
     * Incremented by each handlerLastNext. getBleHealthData captures it, and a BLE reply or retry
     * whose captured value no longer matches is dropped.
     */
    private var bleHealthReqId = 0

    /**
     * The cloud lists are replaced by the getSleepData reply and the local lists by the database
     * load. All four are cleared on each day change and merged cloud first, so distinctBy keeps
     * the cloud copy of a duplicate.
     */
    private var cloudHealthyList: MutableList<HealthAllBean> = mutableListOf()
    private var localHealthyList: MutableList<HealthAllBean> = mutableListOf()
    private var cloudSleepList: MutableList<SleepDataBean> = mutableListOf()
    private var localSleepList: MutableList<SleepDataBean> = mutableListOf()
    private var myBle: MyBleManage? = null
    /**
     * Awake limit in minutes, compared in milliseconds as 30 * 60 * 1000 = 1,800,000. Longer awake
     * spans are left out of the sleep time and shown without a count.
     */
    private val awakeOutTime: Int = 30

    private var bleMac: String = ""
    /**
     * BLE sleep request state: 0 before any reply, 2 after a success, 1 while a failure retry is
     * pending. handlerLastNext starts a new BLE request only when it is not 1, so a running retry
     * loop is not doubled.
     */
    private val isRepSleepDetail = AtomicInteger(0)
    private fun getRepSleepDetail(): Int = this.isRepSleepDetail.get()
    private fun setRepSleepDetail(isReq: Int) {
        this.isRepSleepDetail.set(isReq)
    }

    /**
     * Sets up the views once: the nap list adapter with its 15 dp margin decoration, today's date
     * label, todayCalendar at today's midnight and the BLE manager from BleUtils. The score card
     * starts empty, and loading waits for onVisibleToUser.
     */
    override fun initView(savedInstanceState: Bundle?) {
        this.deviceBean = SpUtils.instance.deviceListBean
        initTitleBar(mDataBinding?.jmTitleBar)
        bleMac = arguments?.getString(BLE_MAC) ?: ""
        mDataBinding?.sleepToday?.text = JMCalendarUtil.formatYearMonthDay(Date())
        sleepSnoozeAdapter = SleepSnoozeAdapter()
        mDataBinding?.allTimeRecyclerView?.adapter = sleepSnoozeAdapter
        mDataBinding?.allTimeRecyclerView?.addItemDecoration(
            MarginDecoration(
                JMSizeUtils.dp2px(15f),
                JMSizeUtils.dp2px(0f)
            )
        )
        todayCalendar = JMCalendarUtil.getCalendar()
        JMCalendarUtil.zeroFromHour(todayCalendar)
        myBle = BleUtils.myBle
        sleepRateEmpty()
    }

    override fun setListener() {
        mDataBinding?.sleepView?.setListener(this)
        setOnClick(mDataBinding?.lastImg) {
            // Each arrow moves todayCalendar by one day and reloads with handlerLastNext.
            todayCalendar?.add(Calendar.DATE, -1)  // 减1天
            mDataBinding?.nextImg?.setImageResource(R.mipmap.icon_24_cheron_1px_right2)
            handlerLastNext(true)
        }
        setOnClick(mDataBinding?.nextImg) {
            todayCalendar?.add(Calendar.DATE, 1) //时间加上1天
            // A step forward past the current time is undone and nothing reloads, so the page
            // never shows a future day.
            if ((todayCalendar?.timeInMillis ?: 0L) > System.currentTimeMillis()) {
                todayCalendar?.add(Calendar.DATE, -1)
                mDataBinding?.nextImg?.setImageResource(R.mipmap.icon_24_cheron_1px_right)
                return@setOnClick
            }
            // The right arrow takes icon_24_cheron_1px_right once today is reached and
            // icon_24_cheron_1px_right2 after any step back.
            if (JMTimeUtils.isToday(todayCalendar?.timeInMillis ?: 0)) {
                mDataBinding?.nextImg?.setImageResource(R.mipmap.icon_24_cheron_1px_right)
            }
            handlerLastNext(true)
        }
    }

    override fun onClickRightCtv() {
        super.onClickRightCtv()
        // Captures the whole scroll view as one bitmap and hands it to ImageShareDialog.
        ImageShareDialog(requireActivity(), 5, mDataBinding?.scrollSleep!!.getScrollViewBitmap()).show()
    }

    /**
     * The title shows the sleep text with no left button. For a shared device the right button,
     * which opens sharing, is hidden.
     */
    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.setTitleText(getTextString(R.string.sleep_text))
        this.setTitleView(titleBar)
        titleBar?.getLeftCtv()?.visibility = View.GONE
        titleBar?.setDelegate(this)
        if(this.deviceBean != null && this.deviceBean!!.isShare){
            titleBar?.showRightCtv(false)
        }
    }


    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_sleep
    }

    /**
     * Puts the score card and its five rate rows back to the empty state: placeholder text, the
     * no-data image and zero progress. showHealthScore overwrites it only for a non-zero score.
     */
    private fun sleepRateEmpty(){
        mDataBinding?.scoreNum?.text = getTextString(R.string.empty_symbol)
        mDataBinding?.greatHintTv?.text = getTextString(R.string.more_exceed_hint)
        mDataBinding?.greatImg?.setImageResource(R.mipmap.icon_48_nodata)
        mDataBinding?.greatTv?.text = getTextString(R.string.empty_text)
        mDataBinding?.durationRateLayout?.setProgress(0, 0)
        mDataBinding?.deepSleepRateLayout?.setProgress(0, 0)
        mDataBinding?.remSleepRateLayout?.setProgress(0, 0)
        mDataBinding?.nightSleepRateLayout?.setProgress(0, 0)
        mDataBinding?.breatheRateLayout?.setProgress(0, 0)
        mDataBinding?.durationRateLayout?.setSleepStatus(getTextString(R.string.empty_symbol))
        mDataBinding?.deepSleepRateLayout?.setSleepStatus(getTextString(R.string.empty_symbol))
        mDataBinding?.remSleepRateLayout?.setSleepStatus(getTextString(R.string.empty_symbol))
        mDataBinding?.nightSleepRateLayout?.setSleepStatus(getTextString(R.string.empty_symbol))
        mDataBinding?.breatheRateLayout?.setSleepStatus(getTextString(R.string.empty_symbol))
        mDataBinding?.circleProgressView?.setProgress(0, 0)
    }

    /**
     * Resets every section for the day in todayCalendar before any data arrives: the date label,
     * the timeline day and cursor, the charts, the breath view, the quality text, the rate and
     * stage rows and the score card.
     */
    private fun clickLastNext(){
        mDataBinding?.sleepToday?.text = JMCalendarUtil.formatYearMonthDay(todayCalendar?.timeInMillis ?: Date().time)
        JMLogUtils.e("睡眠时间："+JMCalendarUtil.formatYearMonthDayHourMinuteSecond(todayCalendar?.timeInMillis ?: 0))
        mDataBinding?.sleepView?.toDayTime = todayCalendar?.timeInMillis ?: 0
        // The cursor goes back to the position kept in copyVerticalLineX.
        mDataBinding?.sleepView?.verticalLineX = mDataBinding?.sleepView?.copyVerticalLineX ?: -1
        mDataBinding?.sleepLineChartView?.clearView()
        mDataBinding?.sleepHrvLineChartView?.clearView()
        mDataBinding?.sleepQualityNum?.text = getTextString(R.string.empty_symbol)
        mDataBinding?.sleepBoStatus?.visibility = View.GONE
        mDataBinding?.sleepBreathView?.clearView()
        mDataBinding?.sleepQualityHint?.text = getTextString(R.string.empty_symbol)
        mDataBinding?.startSleepQuality?.text = getTextString(R.string.empty_symbol)
        mDataBinding?.endSleepQuality?.text = getTextString(R.string.empty_symbol)

        handlerEmptyLayout(false)
        handlerOtherEmptyLayout(false)
        handlerRateLayout(false)
        sleepRateEmpty()
        // Mode -1 only repositions the floating layer at the reset cursor; the stage readout stays
        // cleared.
        onSleepQuality(mDataBinding?.sleepView?.verticalLineX?: -1, -1, "", 0)
    }

    /**
     * Starts all loads for the day in todayCalendar: the local database, the cloud through
     * getSleepData and, unless a retry is pending, BLE through handlerRefreshing. The lists are
     * cleared and the page reset first, so nothing from the previous day is merged in.
     */
    private fun handlerLastNext(isFirst: Boolean) {
        cloudSleepList.clear()
        cloudHealthyList.clear()
        localHealthyList.clear()
        localSleepList.clear()
        clickLastNext()
        // Bumping the id makes any BLE health reply or retry for the previous day ignored.
        bleHealthReqId++
        val minData = todayCalendar?.timeInMillis ?: System.currentTimeMillis()
        // The day start is fixed in minData, so the block can tell whether the page moved on while
        // it ran. Its rows come back to the UI thread through runOnUiThread.
        DaoManage.sleepDataReq.fromCallable { repository: SleepDataRepository ->
            val localSleep = repository.getToDayMacFilterTime(
                minData, deviceBean?.mac.toString()
            ).toMutableList()
            val localHealthy = DaoManage.healthAllRep.getFilterTime(minData, deviceBean?.mac.toString()
            ).toMutableList()
            val sportList = DaoManage.sportRep.getFilterTime(minData)
            JMThreadUtils.runOnUiThread {
                // Only a load for the day still on screen replaces the local lists.
                if (minData == todayCalendar?.timeInMillis) {
                    localSleepList = localSleep
                    localHealthyList = localHealthy
                }
                // Merged on the UI thread, where the cloud reply sets the cloud lists, so whichever
                // of the two lands last shows both. Cloud still wins duplicates.
                val allHealthyList = (cloudHealthyList+localHealthyList).distinctBy { it.time }
                val allSleepList = (cloudSleepList+localSleepList).distinctBy { it.endTime }
                // Nothing is drawn when there are no health rows for the day or the page has moved on.
                if (minData == todayCalendar?.timeInMillis && allHealthyList.isNotEmpty()) {
                    healthDataResult(
                        allHealthyList.toMutableList(),
                        allSleepList.toMutableList(),
                        sportList.toMutableList()
                    )
                }
            }
        }
        // The cloud and BLE loads run alongside the database load. Their replies can land in any
        // order, and each one draws through healthDataResult.
        getSleepData()
        if (getRepSleepDetail() != 1){
            handlerRefreshing()
        }
    }

    /**
     * Fills the score card from the computed assessment. A total score of 0 leaves the empty card
     * as it is. Each sub-score gets a label from handlerGreat, and the breath score alone drives
     * sleepQualityNum and its status and hint.
     */
    private fun showHealthScore(it: HealthScoreBean){
        //评分
        val healthScore = it.sleepScore?.sleepScore ?: 0
        if (healthScore == 0) return
        mDataBinding?.scoreNum?.text = healthScore.toString()
        //圆
        mDataBinding?.circleProgressView?.setProgress(healthScore,0)
        mDataBinding?.circleProgressView?.setProgressBackgroundColor(Color.parseColor("#3F4459A4"))
        //睡眠时长
        mDataBinding?.durationRateLayout?.setProgress(it.sleepScore?.sleepDurationScore ?: 0, 0)
        //睡眠效率
        mDataBinding?.deepSleepRateLayout?.setProgress(it.sleepScore?.sleepEfficiencyScore ?: 0, 0)
        //rem睡眠
        mDataBinding?.remSleepRateLayout?.setProgress(it.sleepScore?.remSleepScore ?: 0, 0)
        //快眠时间
        mDataBinding?.nightSleepRateLayout?.setProgress(it.sleepScore?.restfulnessScore ?: 0, 0)
        //睡眠呼吸次数
        mDataBinding?.breatheRateLayout?.setProgress(it.sleepScore?.sleepBreathScore ?: 0, 0)
        //睡眠时长 - 状态
        handlerGreat(it.sleepScore?.sleepDurationScore ?: 0 ,mDataBinding?.durationRateLayout?.getSleepStatus())
        //睡眠效率 - 状态
        handlerGreat( it.sleepScore?.sleepEfficiencyScore ?: 0,mDataBinding?.deepSleepRateLayout?.getSleepStatus())
        //rem睡眠 - 状态
        handlerGreat(it.sleepScore?.remSleepScore ?: 0 ,mDataBinding?.remSleepRateLayout?.getSleepStatus())
        //快眠时间 - 状态
        handlerGreat(it.sleepScore?.restfulnessScore ?: 0 ,mDataBinding?.nightSleepRateLayout?.getSleepStatus())
        //呼吸暂停次数 - 状态
        handlerGreat(it.sleepScore?.sleepBreathScore ?: 0 ,mDataBinding?.breatheRateLayout?.getSleepStatus())
        //卡片的身体状态 - 圆下面的状态
        handlerGreat(it.sleepScore?.sleepScore ?: 0,mDataBinding?.greatTv)
        //评价(优良)fen
        val fens = it.sleepScore?.sleepBreathScore ?: 0
        // The quality row uses the breath score: 78, for example, falls in 70..84 and shows normal
        // with hint 02.
        mDataBinding?.sleepBoStatus?.visibility =View.VISIBLE
        mDataBinding?.sleepQualityNum?.text = fens.toString()
        if (fens >= 85){
            mDataBinding?.sleepBoStatus?.text = getTextString(R.string.great)
            mDataBinding?.sleepQualityHint?.text = getTextString(R.string.sleep_quality_hint_01)
        }else if (fens in 70..84){
            mDataBinding?.sleepBoStatus?.text = getTextString(R.string.normal)
            mDataBinding?.sleepQualityHint?.text = getTextString(R.string.sleep_quality_hint_02)
        }else{
            mDataBinding?.sleepBoStatus?.text = getTextString(R.string.normal_not)
            mDataBinding?.sleepQualityHint?.text = getTextString(R.string.sleep_quality_hint_03)
        }
        // 卡片上方图片显示
        if (healthScore >= 85){
            mDataBinding?.greatImg?.setImageResource(R.mipmap.icon_48_great)
        }else if(healthScore in 70..84){
            mDataBinding?.greatImg?.setImageResource(R.mipmap.icon_48_good)
        }else{
            mDataBinding?.greatImg?.setImageResource(R.mipmap.icon_48_commonly)
        }
        // 卡片下方提示文字
        if(healthScore >= 85){
            mDataBinding?.greatHintTv?.text = getTextString(R.string.sleep_period_hint_01)
        }else if(healthScore in 80..85){
            mDataBinding?.greatHintTv?.text = getTextString(R.string.sleep_period_hint_02)
        }else if(healthScore in 70..80){
            mDataBinding?.greatHintTv?.text = getTextString(R.string.sleep_period_hint_03)
        }else if(healthScore in 60..70){
            mDataBinding?.greatHintTv?.text = getTextString(R.string.sleep_period_hint_04)
        }else{
            mDataBinding?.greatHintTv?.text = getTextString(R.string.sleep_period_hint_05)
        }
    }

    private fun handlerCalcuHealthAssessment(
        healthList:MutableList<HealthAllBean>,
        sleepList:MutableList<SleepDataBean>,
        sportList:MutableList<SportBean>
    ){
        // Asks the BLE manager to compute the score for the shown day from the merged health and
        // sleep rows, and shows the result through showHealthScore.
        myBle?.calcuHealthAssessment(todayCalendar?.timeInMillis,healthList,sleepList
        ) {
            showHealthScore(it)
        }
    }


    /**
     * 85 and up is great, 70 to 84 is good, and anything lower, negatives included, is notices.
     */
    private fun handlerGreat(fen: Int, tv: TextView?){
        if(fen >= 85){
            tv?.text = getTextString(R.string.great)
        }else if(fen in 70..84){
            tv?.text = getTextString(R.string.good)
        }else{
            tv?.text = getTextString(R.string.notices)
        }
    }

    /**
     * n 时间轴，2次间隔-正常情况需要5分钟，1个小时12个[数据]
     */
    fun healthDataResult(
        healthList:MutableList<HealthAllBean>,
        sleepList:MutableList<SleepDataBean>,
        sportList:MutableList<SportBean>
    ) {
        // Only sleepType 0 records build the timeline, the totals and the charts. sleepType 1
        // records feed just the nap list.
        val sleepDataBeanList = sleepList.filter { it.sleepType == 0 } // 睡眠数据
        val healthSleepDataBeanList = sleepDataBeanList.flatMap { it.sleepDetails }
        val sleepNapList = sleepList.filter { it.sleepType == 1 } // 小睡只用于数据列表
        // Without a main sleep record (sleepType 0) with details, naps are not shown either.
        if (sleepDataBeanList.isEmpty() || healthSleepDataBeanList.isEmpty()){
            return
        }
        // The details are taken in stored order: the first and last times become the sleep window.
        // Health rows outside it, or with a zero heart rate or HRV, are left out.
        startTime = healthSleepDataBeanList[0].time
        endTime = healthSleepDataBeanList[healthSleepDataBeanList.size-1].time
        val lastHealthyList = healthList.filter { it.time in startTime .. endTime && it.hr != 0 && it.hrv != 0 }
        if(lastHealthyList.isEmpty()){
            return
        }

        // The score is requested before the density check below, so it can appear even when the
        // rest of the page is skipped.
        handlerCalcuHealthAssessment(healthList, sleepList, sportList)

        // Expected samples at one per 5 minutes over the window's whole hours; the Long division
        // drops the remainder first. From 23:10 to 07:40 is 8 whole hours, so 96 samples are
        // expected: 20 rows give alignment 4.8 and draw, while 15 rows give 6.4 and return. A
        // window under one hour expects 0 and passes.
        val assumed60oneHourNum: Float = ((endTime - startTime) / 1000 / 3600) * 12F
        val alignment: Float = assumed60oneHourNum / lastHealthyList.size.toFloat()
        if(alignment > 5){
            return
        }

        // handlerOtherEmptyLayout(true) inside sleepTotalResult empties the nap adapter, so
        // sleepDataSnooze must run after it or the nap list is lost.
        sleepTotalResult(sleepDataBeanList) //  睡眠各阶段时间
        sleepDataSnooze(sleepNapList)    //  小睡的数据-列表数据
        sleepDetailResult(sleepDataBeanList) // 睡眠数据详情-时间轴
        mDataBinding?.sleepLineChartView?.setHealthAllBeanList(1,lastHealthyList.toMutableList(),startTime, endTime)// 睡眠心率
        mDataBinding?.sleepHrvLineChartView?.setHealthAllBeanList(2, lastHealthyList.toMutableList(),startTime, endTime) // 睡眠HRV

        // Math.rint rounds half to even: a heart-rate sum of 1250 over 20 rows is 62.5 and shows
        // 62.
        val averageHR = Math.rint(lastHealthyList.sumOf { it.hr }.toDouble() / lastHealthyList.size).toInt()
        mDataBinding?.sleepHeartRateAverage?.text = averageHR.toString()
        val averageSDNN = Math.rint(lastHealthyList.sumOf { it.hrv }.toDouble() / lastHealthyList.size).toInt()
        mDataBinding?.sleepHrvAverage?.text = averageSDNN.toString()
        // The list is non-empty here, so both the minimum and the maximum are found.
        val minHR = lastHealthyList.minByOrNull { it.hr }
        val maxSDNN = lastHealthyList.maxByOrNull { it.hrv }
        mDataBinding?.sleepHeartRateMin?.text = minHR?.hr.toString()
        mDataBinding?.sleepHrvMax?.text = maxSDNN?.hrv.toString()
        // With data this does nothing; the four values were set just above.
        handlerRateLayout(true)
        // associateBy keeps the last row for each time, which gives one oxygen point per timestamp
        // in time order. Rows with bo 0 are left out of the breath view.
        val sortedData = lastHealthyList.associateBy { it.time }
            .values.sortedBy { it.time }
        val sleepBoList = sortedData.filter { it.bo != 0 }
        mDataBinding?.startSleepQuality?.text = JMCalendarUtil.formatHourMinute(startTime)
        mDataBinding?.endSleepQuality?.text = JMCalendarUtil.formatHourMinute(endTime)
        mDataBinding?.sleepBreathView?.startTime = startTime // 呼吸
        mDataBinding?.sleepBreathView?.endTime = endTime // 呼吸
        mDataBinding?.sleepBreathView?.setHealthAllBeanList(sleepBoList.toMutableList())
    }

    /**
     * Loads the day's health samples over BLE and draws them with the given sleep list through
     * healthDataResult. This draw uses only the BLE rows, not the merged local and cloud lists,
     * and passes no sport rows.
     */
    private fun getBleHealthData(sleepList:MutableList<SleepDataBean>) {
        if(this.activity?.isDestroyed == true || fragmentDestroyed) return
        val reqId = bleHealthReqId
        // Health data is fetched for the sleep list it belongs to. A failure retries with the same
        // list every 3 s until the page changes or the screen is destroyed.
        myBle?.getBleHealthData(todayCalendar?.timeInMillis, true, { _, healthList ->
            // A reply for a page the user has already left is not drawn.
            if (reqId == bleHealthReqId) {
                healthDataResult(healthList.toMutableList(), sleepList, mutableListOf())
            }
        }, {
            // 请求失败时延迟3秒重试
            JMThreadUtils.runOnUiThreadDelayed({
                if (reqId == bleHealthReqId) {
                    myBle?.resetReqBleTime()
                    getBleHealthData(sleepList)
                }
            }, 3000L)
        })
    }


    /**
     * Adds up the stage durations of all main sleep records. A record's awake time counts only
     * when it is under awakeOutTime: 20 is added, while 45 is dropped whole. Each sum is
     * multiplied by 60 before setTime, so 90 deep becomes 5400.
     */
    private fun sleepTotalResult(list: List<SleepDataBean>) {
        var deepTime: Long = 0
        var shallowTime: Long = 0
        var remTime: Long = 0
        var awakeTime: Long = 0
        //判断非清醒的数据
        list.forEach{
            deepTime += it.deepDuration
            shallowTime += it.lightDuration
            remTime += it.remDuration
            if (it.awakeDuration < awakeOutTime) awakeTime += it.awakeDuration
        }
        // Shows the stage rows and also empties the nap adapter, which sleepDataSnooze refills
        // afterwards.
        handlerOtherEmptyLayout(true)
        mDataBinding?.deepSleepNumLayout?.setTime(deepTime*60)
        mDataBinding?.lightSleepNumLayout?.setTime(shallowTime*60)
        mDataBinding?.remSleepNumLayout?.setTime(remTime*60)
        mDataBinding?.nightSleepNumLayout?.setTime(awakeTime*60)
    }

    /**
     * list：为小睡数据列表->列表数据
     */
    private fun sleepDataSnooze(list: List<SleepDataBean>){
        // An empty list clears the adapter and shows the placeholder. Otherwise the total is the
        // plain sum of totalDuration, so 20 and 35 show 55.
        sleepSnoozeAdapter?.setList(list)
        if (list.isNotEmpty()){
            val allTime = list.sumOf { it.totalDuration }
            mDataBinding?.allTimeTv?.text = allTime.toString()
        }else{
            mDataBinding?.allTimeTv?.text = getTextString(R.string.empty_symbol)
        }
    }



    /**
     * mutableList：为睡眠数据详情数据-时间轴
     */
    private fun sleepDetailResult(
        mutableList: List<SleepDataBean>)  {
        // The details of all main records, flattened in order, drive the timeline. Each detail's
        // mode lasts until the next detail's time, so the last detail only marks the end.
        val list = mutableList.flatMap { it.sleepDetails }.toMutableList()
        mDataBinding?.sleepView?.setSleepAllBean(list)
        // healthDataResult calls this only with a list that holds details, so list[0] and the last
        // index exist.
        if (mutableList.isNotEmpty()) {
            handlerEmptyLayout(true)
            startTime = list[0].time
            endTime = list[list.size - 1].time
            var sleepTime: Long = 0
            // Modes 1, 2 and 5 count in full; mode 3 counts only for spans of at most 30 minutes;
            // mode 4 and any other mode never count. For example, mode 1 at 23:00, mode 3 at
            // 01:00, mode 2 at 01:40 and a last detail at 03:00 give 120 + 0 (40 minutes is over
            // the limit) + 80 = 200 minutes.
            for (i in 0 until list.size - 1) {
                if (list[i].mode == 1 || list[i].mode == 2 || list[i].mode == 5) {
                    sleepTime += list[i + 1].time - list[i].time
                } else if (list[i].mode == 3) {
                    val time = list[i + 1].time - list[i].time
                    if (time <= awakeOutTime * 60 * 1000) sleepTime += time
                }
            }
            //睡眠时间转换
            val sleepSecond: Long = sleepTime / 1000
            val allSleepHours: Long = sleepSecond / 3600
            val allSleepDivideHours: Long = sleepSecond %
                    3600 / 60
            mDataBinding?.allSleepHour?.text = allSleepHours.toString()
            mDataBinding?.allSleepDivideHour?.text = allSleepDivideHours.toString()
            val start: String = JMCalendarUtil.formatHourMinute(list[0].time) + getTextString(R.string.fall_asleep)
            val end: String = JMCalendarUtil.formatHourMinute(endTime) + getTextString(R.string.wake)
            mDataBinding?.fallAsleepTv?.text = start
            mDataBinding?.wakeTv?.text = end
            mDataBinding?.sleepView?.handlerListener()
        }
    }


    /**
     * Returns empty text once the hosting activity is destroyed, so late callbacks can still set
     * labels; otherwise it returns the resource string.
     */
    fun getTextString(resId: Int): String {
        if(this.activity?.isDestroyed == true){
            return ""
        }
        return getString(resId)
    }

    /**
     * Requests the shown day's sleep records from the ring. A reply is used only when its first
     * record's date is after the day's midnight and at most 86,400,000 ms (24 h) later: a record
     * dated exactly at midnight, or on the next evening, is ignored. An accepted list goes on to
     * getBleHealthData.
     */
    private fun handlerRefreshing() {
        if(this.activity?.isDestroyed == true || fragmentDestroyed){
            return
        }
        myBle?.getSleepData(todayCalendar?.timeInMillis, { _, sleepList ->
            setRepSleepDetail(2)
            if (sleepList.isNotEmpty()) {
                // 只处理当天范围内的睡眠数据
                if (todayCalendar?.timeInMillis!! < sleepList.first().date) {
                    val date = sleepList.first().date
                    if (date <= todayCalendar?.timeInMillis!! + 86400000) {
                        getBleHealthData(sleepList.toMutableList())
                    }
                }
            }
        }, {
            // The retry repeats every 3 s with no limit. The destroyed checks at entry are what
            // end it.
            setRepSleepDetail(1)
            // 请求失败时延迟3秒重试
            JMThreadUtils.runOnUiThreadDelayed({
                // The retry reads todayCalendar when it fires, so after a day change it loads the
                // new day.
                myBle?.resetReqBleTime()
                handlerRefreshing()
            }, 3000L)
        })
    }

    /**
     * Only the empty case touches the views; with data, healthDataResult has already filled these
     * four values.
     */
    private fun handlerRateLayout(isDataYes: Boolean) {
        if(!isDataYes) {
            //默认
            mDataBinding?.sleepHeartRateMin?.text =   getTextString(R.string.empty_symbol)
            mDataBinding?.sleepHeartRateAverage?.text = getTextString(R.string.empty_symbol)
            mDataBinding?.sleepHrvMax?.text = getTextString(R.string.empty_symbol)
            mDataBinding?.sleepHrvAverage?.text = getTextString(R.string.empty_symbol)
        }
    }

    /**
     * Toggles the four stage rows and the nap hint together, and empties the nap adapter whatever
     * the flag.
     */
    private fun handlerOtherEmptyLayout(isDataYes: Boolean) {
        mDataBinding?.deepSleepNumLayout?.setEmptyLayout(isDataYes)
        mDataBinding?.lightSleepNumLayout?.setEmptyLayout(isDataYes)
        mDataBinding?.remSleepNumLayout?.setEmptyLayout(isDataYes)
        mDataBinding?.nightSleepNumLayout?.setEmptyLayout(isDataYes)
        mDataBinding?.allTimeHint?.visibility = if (isDataYes) View.VISIBLE else View.GONE
        sleepSnoozeAdapter?.setList(null)
        if (!isDataYes) {
            mDataBinding?.allTimeTv?.text = getTextString(R.string.empty_symbol)
        }
    }

    /**
     * Shows either the timeline with its stage readout or the empty card. In the empty case the
     * readout views, first set to GONE above, are then made INVISIBLE so they keep their space,
     * and the fall-asleep and wake labels lose their times.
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
        if (!isDataYes) {
            mDataBinding?.sleepView?.clearView()
            mDataBinding?.sleepTime?.visibility = View.INVISIBLE
            mDataBinding?.sleetTypeTv?.visibility = View.INVISIBLE
            mDataBinding?.sleetTypeUnit?.visibility = View.INVISIBLE
            mDataBinding?.sleetTypeNumTv?.visibility = View.INVISIBLE
            mDataBinding?.sleepTimeLayout?.visibility = View.INVISIBLE
            mDataBinding?.fallAsleepTv?.text = getTextString(R.string.fall_asleep)
            mDataBinding?.wakeTv?.text = getTextString(R.string.wake)
        }
    }


    /**
     * Disposes refreshDisposable only when it exists and is not yet disposed.
     */
    private fun stopRefreshing() {
        refreshDisposable?.run {
            if (isDisposed) {
                null
            } else this
        }?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting the flag lets the BLE retry loops stop at their next entry check.
        fragmentDestroyed = true
        stopRefreshing()
    }

    /**
     * 睡眠时间轴选中回调
     * @param verticalLineX 睡眠线的x坐标
     * @param mode          睡眠状态，-1 时只移动浮层
     * @param intervalTimeStr 选中区间的时间文本
     * @param hour          选中区间时长（毫秒）
     */
    override fun onSleepQuality(verticalLineX: Int, mode: Int, intervalTimeStr: String, hour: Long) {
        // Nothing happens while the floating layer view is absent.
        if(mDataBinding?.moveSleepLayout == null)return
        val widthCenter = JMSizeUtils.getMeasuredWidth(mDataBinding?.moveSleepLayout) / 2f
        val params = (mDataBinding?.moveSleepLayout?.layoutParams as ConstraintLayout.LayoutParams)
        // The layer is centred on the cursor plus a 30 dp offset and clamped at the left edge.
        // When the cursor plus the layer's width reaches the screen width, the layer is pinned 15
        // dp from the right: at density 3, on a 1080 px screen with a 200 px layer, a cursor at
        // 950 gives 1080 − 200 − 45 = 835.
        val x = JMSizeUtils.dp2px(30f) + verticalLineX - widthCenter
        params.leftMargin  = (if (x < 0) 0F else x).toInt()
        if(verticalLineX + (2 * widthCenter) >= JMScreenUtils.getScreenWidth()){
            val marginRight = 15f
            params.leftMargin  = (JMScreenUtils.getScreenWidth() - (widthCenter * 2) - JMSizeUtils.dp2px(marginRight)).toInt()
        }
        mDataBinding?.moveSleepLayout?.layoutParams = params
        // Mode -1 moves the layer only; clickLastNext and onVisibleToUser call it that way.
        if (mode == -1) return


        // The number is the span's length in whole minutes, so 5,400,000 ms shows 90. Mode 3 spans
        // over 30 minutes and all mode 4 spans show no count. An unknown mode shows the count
        // under whatever label was there before.
        when (mode) {
            3 -> {
                if (hour > awakeOutTime*60*1000) {
                    mDataBinding?.sleetTypeTv?.visibility = View.GONE
                    mDataBinding?.sleetTypeUnit?.visibility = View.GONE
                    mDataBinding?.sleetTypeNumTv?.text = getTextString(R.string.empty_symbol)
                } else {
                    mDataBinding?.sleetTypeUnit?.visibility = View.VISIBLE
                    mDataBinding?.sleetTypeTv?.visibility = View.VISIBLE
                    mDataBinding?.sleetTypeTv?.text = getTextString(R.string.night_sleep)
                    mDataBinding?.sleetTypeNumTv?.text = ((hour / (60 * 1000))).toString()
                }
            }

            2 -> {
                mDataBinding?.sleetTypeUnit?.visibility = View.VISIBLE
                mDataBinding?.sleetTypeTv?.visibility = View.VISIBLE
                mDataBinding?.sleetTypeTv?.text = getTextString(R.string.deep_sleep)
                mDataBinding?.sleetTypeNumTv?.text = ((hour / (60 * 1000))).toString()
            }

            5 -> {
                mDataBinding?.sleetTypeUnit?.visibility = View.VISIBLE
                mDataBinding?.sleetTypeTv?.visibility = View.VISIBLE
                mDataBinding?.sleetTypeTv?.text = getTextString(R.string.rem_sleep)
                mDataBinding?.sleetTypeNumTv?.text = ((hour / (60 * 1000))).toString()
            }

            1 -> {
                mDataBinding?.sleetTypeUnit?.visibility = View.VISIBLE
                mDataBinding?.sleetTypeTv?.visibility = View.VISIBLE
                mDataBinding?.sleetTypeTv?.text = getTextString(R.string.light_sleep)
                mDataBinding?.sleetTypeNumTv?.text = ((hour / (60 * 1000))).toString()
            }
            4 -> {
                mDataBinding?.sleetTypeTv?.visibility = View.GONE
                mDataBinding?.sleetTypeUnit?.visibility = View.GONE
                mDataBinding?.sleetTypeNumTv?.text = getTextString(R.string.empty_symbol)
            }
            else -> {
                mDataBinding?.sleetTypeUnit?.visibility = View.VISIBLE
                mDataBinding?.sleetTypeTv?.visibility = View.VISIBLE
                mDataBinding?.sleetTypeNumTv?.text = ((hour / (60 * 1000))).toString()
            }
        }
        // The interval text is set for every mode except -1.
        mDataBinding?.sleepTime?.text = intervalTimeStr
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        // Each time the page becomes visible it reloads the device and jumps back to today,
        // whichever day was shown before.
        this.deviceBean = SpUtils.instance.deviceListBean

        todayCalendar = JMCalendarUtil.getCalendar()
        JMCalendarUtil.zeroFromHour(todayCalendar)

        if(this.deviceBean != null){
            mDataBinding?.jmTitleBar?.showRightCtv(!this.deviceBean!!.isShare)
        }

        mDataBinding?.sleepToday?.text = JMCalendarUtil.formatYearMonthDay(Date())
        // Posted to sleepView, so the cursor position and the layer's measured width are read
        // after the current UI work; then the day is loaded.
        mDataBinding?.sleepView?.post {
            onSleepQuality(mDataBinding?.sleepView?.verticalLineX?: -1, -1, "", 0)
            handlerLastNext(isFirst = true)
        }
    }

    /**
     * 获取当天云端的健康和睡眠数据
     */
    fun getSleepData() {
        // The window runs from the shown day's midnight to one second before the next midnight
        // (+86,399,000 ms). These locals shadow the startTime and endTime fields.
        val endTime = this.todayCalendar?.time?.time?.plus((24*60*60*1000)-1000)
        val startTime = this.todayCalendar?.time?.time
        NetworkUtils.getCloudHealthy(startTime?:0, endTime?:0, "CLOUD_HEALTH,CLOUD_SLEEP", null, object : NetworkRequestCallback.SimpleRequestCallback() {
            override fun onReturnSuccessful(data: Any) {
                super.onReturnSuccessful(data)
                // An empty list reply means no data and is ignored, as is a reply whose day start
                // no longer matches the page. Any other reply is cast to CloudRingDateBean.
                if(data is MutableList<*> && data.isEmpty())return
                if (startTime != todayCalendar?.time?.time) return
                data as CloudRingDateBean
                // The cloud rows replace the cloud lists and are drawn merged with the local rows
                // loaded so far.
                cloudSleepList = BeanConvertUtils.iosSleepDataBeanToSleepData(data.sleepSource)
                JMGsonUtils.toJson(cloudSleepList)
                cloudHealthyList = BeanConvertUtils.iosHealthAllBeanToHealthAllBean(data.healthySource)
                val allHealthList = cloudHealthyList+localHealthyList
                val allHealthyList = allHealthList.distinctBy { it.time }// 去重
                val allSleepList = (cloudSleepList+localSleepList).distinctBy { it.endTime }
                healthDataResult(allHealthyList.toMutableList(), allSleepList.toMutableList(), mutableListOf())
            }

            override fun onReturnFail(code: Int, msg: String) {
                super.onReturnFail(code, msg)
                // 407 clears the saved device in SpUtils and NetworkUtils and shows the
                // cancelled-share tip. deviceBean still holds the old device, so its nickname
                // fills the message. isAdded is checked first because requireActivity needs a
                // host.
                if(code == 407 ){
                    SpUtils.instance.deviceListBean = null
                    NetworkUtils.setDeviceListBean(null)
                    if (!isAdded) return
                    TipsDialog(requireActivity(),
                        getString(R.string.string_tip), getString(R.string.device_cancelled_share, deviceBean?.nickName),
                        "", 17
                    ).apply {
                        onDialogClickListener = object : TipsDialog.OnDialogClickListener {}
                    }.show()
                }
            }
        })
    }

    override fun processLogic(savedInstanceState: Bundle?) {}


    companion object {
        private const val BLE_MAC: String = "ble_mac"

        /**
         * Stores the mac under BLE_MAC; initView reads it back into bleMac and uses empty text
         * when it is absent.
         */
        fun newInstance(mac: String?): SleepFragment {
            val args = Bundle()
            args.putString(BLE_MAC, mac)
            val fragment = SleepFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
