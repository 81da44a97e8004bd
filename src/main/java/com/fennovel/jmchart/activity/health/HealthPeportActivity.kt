/*
 * Builds a one-day health report for the device saved in SpUtils by merging ring records read from
 * the local database with records fetched from the cloud. The score bean passed through
 * startActivity drives the total score and the sleep and activity cards, while the health and
 * sleep lists drive the step, oxygen, temperature, heart rate and sleep duration cards. Local and
 * cloud results arrive independently, and each arrival re-merges the four @Volatile lists and
 * redraws. Cloud entries are listed first, so distinctBy keeps them when timestamps match.
 * Progress markers need measured widths, so setOxyProgress and setHeartRateProgress store the
 * pending index and text, and the layout listeners from initView replay them once the bar has a
 * width.
 */
package com.fennovel.jmchart.activity.health

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.CloudRingDateBean
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.HealthScoreBean
import com.fennovel.jmchart.bean.SleepDataBean
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.jmchart.ble.base.MyBleManage
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.databinding.ActivityHealthReportBinding
import com.fennovel.jmchart.dialog.ImageShareDialog
import com.fennovel.jmchart.interfaces.NetworkRequestCallback
import com.fennovel.jmchart.interfaces.NetworkUtils
import com.fennovel.jmchart.utils.BeanConvertUtils
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.jmchart.utils.UnitUtils
import com.fennovel.jmchart.widget.calendar.CalendarDay
import com.fennovel.jmchart.widget.calendar.CalendarDialog
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMSizeUtils
import com.fennovel.smartframe.utils.JMThreadUtils
import com.fennovel.smartframe.widget.JMTitleBar
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.round

/**
 * 健康报告
 *
 */
class HealthPeportActivity : JMBaseActivity<HealthModel,ActivityHealthReportBinding>(),
    CalendarDialog.OnDayClickListener {

    /**
     * BLE manager taken from BleUtils in initView; only handlerCalcuHealthAssessment calls into
     * it.
     */
    private var myBle: MyBleManage? = null
    /**
     * Saved device read from SpUtils in initView. Its mac filters the local queries, and its
     * isShare flag decides the title bar's right button.
     */
    var deviceBean: DeviceListBean? = null


    /**
     * Reference day for every query: set in initView and passed through zeroFromHour. Its millis
     * are the start of the cloud window and the filter time for the local reads, which fall back
     * to the current time while it is null.
     */
    private var todayCalendar: Calendar? = null
    /**
     * Measured bar widths, 0 until a layout pass reports a nonzero width; the progress setters
     * draw nothing while they are 0.
     */
    private var viewOxyWidth: Int = 0
    private var viewHeartRateWidth: Int = 0
    /**
     * Longest awake gap, in minutes, that sleepDetailResult still counts as sleep; 30 becomes
     * 1,800,000 ms there.
     */
    private val awakeOutTime = 30
    /**
     * Last requested heart-rate segment and average text, where -1 means nothing is pending. They
     * are kept so the layout listener in initView can redraw once the bar width is known.
     */
    private var hrIndex: Int = -1
    private var hrStr: String = ""
    /**
     * Same pending segment and text for the oxygen bar, replayed by its own layout listener.
     */
    private var oxyIndex: Int = -1
    private var oxyStr: String = ""

       override fun showBarStatus(): StatusBarMode = StatusBarMode.Screen


    override fun getRootLayoutResID(): Int= R.layout.activity_health_report

    companion object {
        /**
         * Opens the report with the score bean packed as a Serializable extra under
         * BUNDLE_HEALTH_SCORE_BEAN; initView reads it back with the same key.
         */
        fun startActivity(healthScoreBean: HealthScoreBean) {
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_HEALTH_SCORE_BEAN, healthScoreBean)
            JMActivityUtils.startActivity(bundle, HealthPeportActivity::class.java)
        }
        /** 健康评分Bean */
        private const val BUNDLE_HEALTH_SCORE_BEAN = "health_score_bean"
    }
    /** 健康评分Bean */
    private var healthScoreBean: HealthScoreBean? = null
    @Volatile
    private var localHealthList: List<HealthAllBean> = ArrayList()
    @Volatile
    private var cloudHealthList: List<HealthAllBean> = ArrayList()
    @Volatile
    private var localSleepList: List<SleepDataBean> = ArrayList()
    @Volatile
    private var cloudSleepList: List<SleepDataBean> = ArrayList()

    /**
     * Sets the title and delegate. For a shared device it calls showRightCtv(false) on the right
     * button, which onClickRightCtv uses to share a screenshot of the report.
     */
    override fun initTitleBar(titleBar: JMTitleBar?) {
        setTitleView(titleBar)
        titleBar?.setTitleText(getString(R.string.health_report))
        titleBar?.setDelegate(this)
       if (deviceBean?.isShare == true){
           titleBar?.showRightCtv(false)
       }
    }


    /**
     * Times of the first and last sleep stage from the latest sleep processing. The three-argument
     * healthDataResult uses them as the window for the resting heart rate, and sleepDetailResult
     * sets them again.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0

    /**
     * The secondary right button opens the month calendar.
     */
    override fun onClickRightSecondaryCtv() {
        super.onClickRightSecondaryCtv()
        showCalendarDialog()
    }

    override fun OnDayClick(clickDays: MutableList<CalendarDay>?) {
        if ((clickDays?.size ?:0)>0){
            val day =clickDays?.get(0)
            day?.date.toString()
        }
    }

    /**
     * Shows a 12-month calendar that ends at the current month, with today preselected. The start
     * is 11 months back: when Calendar.MONTH reads 2, the add moves to month 3 of the previous
     * year, so months 3 to 11 of last year and 0 to 2 of this year make the 12 shown.
     */
    private fun showCalendarDialog(){
        val today = JMCalendarUtil.getCalendar(System.currentTimeMillis())
        // Captured before today.add below, which shifts this same Calendar object back 11 months.
        val todayDay = CalendarDay(
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH)
        )
        // 从11个月前开始显示
        today.add(Calendar.MONTH, -11)

        // Day picks come back through OnDayClick, because this activity is passed as the listener.
        val calendarDialog = CalendarDialog(this, true)
            .setSelectModel(0)
            .setStartYear(today.get(Calendar.YEAR)) //开始位置
            .setStartMonth(today.get(Calendar.MONTH))   //开始位置
            .setDayList(todayDay)    //已选中的日期
            .setCountBack(false)
            .scrollToLast()     //显示在最右侧月份
            .setShowNum(12) //显示月数
            .setIsSelectOldYear(1)
            .setOnDayClickListener(this)
        calendarDialog.show()
    }

    /**
     * deviceBean is loaded first because initTitleBar, called next, reads its isShare flag.
     */
    override fun initView(savedInstanceState: Bundle?){
        deviceBean = SpUtils.instance.deviceListBean
        initTitleBar(mDataBinding?.jmTitleBar)
        val data =intent.extras
        // A missing extra leaves healthScoreBean null, which processLogic shows as a total score
        // of 0.
        healthScoreBean =data?.getSerializable(BUNDLE_HEALTH_SCORE_BEAN) as HealthScoreBean?
        todayCalendar=JMCalendarUtil.getCalendar()
        JMCalendarUtil.zeroFromHour( todayCalendar)
        myBle =BleUtils.myBle

        // The unit labels get their text here, and tempUI sets them VISIBLE once it has valid
        // readings.
        mDataBinding?.includeTemp?.tvMaxTempUnit?.text=UnitUtils.getTempUnit()
        mDataBinding?.includeTemp?.tvMinTempUnit?.text=UnitUtils.getTempUnit()
        mDataBinding?.includeTemp?.tvChangeTempUnit?.text=UnitUtils.getTempUnit()
        mDataBinding?.includeTemp?.tvAverageSleepTempUnit?.text=UnitUtils.getTempUnit()

        // Data can arrive before the bar is measured. Each listener waits for the first pass with
        // a nonzero width, replays any index stored by the setter, then removes itself so later
        // layouts do not run it again.
        mDataBinding?.includeOxygen?.viewOxy?.let {
            it.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewOxyWidth=mDataBinding?.includeOxygen?.viewOxy!!.width
                    if (viewOxyWidth!=0) {
                        if (oxyIndex>=0) {
                            setOxyProgress(oxyIndex, oxyStr)
                        }
                        mDataBinding?.includeOxygen?.viewOxy?.viewTreeObserver!!.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
        mDataBinding?.includeHeartRate?.viewHeartRate?.let {
            it.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewHeartRateWidth=mDataBinding?.includeHeartRate?.viewHeartRate!!.width
                    if (viewHeartRateWidth!=0) {
                        if (hrIndex>=0) {
                            setHeartRateProgress(hrIndex, hrStr)
                        }
                        mDataBinding?.includeHeartRate?.viewHeartRate?.viewTreeObserver!!.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    override fun setListener() {

    }

    /**
     * Shows the total score straight from the passed bean, then starts the cloud request and two
     * database reads. Each source redraws using whatever the others have stored so far.
     */
    override fun processLogic(savedInstanceState: Bundle?){
        val scoreBean: Any? = healthScoreBean
        // A null bean counts as no score and shows 0; otherwise a missing readiness value also
        // falls back to 0.
        if (scoreBean==null || scoreBean is List<*> && scoreBean.isEmpty()){
            totalmMarkUI(0)
        }else{
            totalmMarkUI(healthScoreBean?.readinessScore?.addReadinessScore?:0)
        }
        getCloudData()
        // Reads today's sleep, health and sport records for the device and stores the local lists,
        // then posts the merge to the UI thread.
        DaoManage.sleepDataReq.fromCallable {
            localSleepList=it.getToDayMacFilterTime(todayCalendar?.timeInMillis ?:System.currentTimeMillis(),deviceBean?.mac.toString()).toMutableList()
            localHealthList=DaoManage.healthAllRep.getFilterTime(todayCalendar?.timeInMillis ?:System.currentTimeMillis(),deviceBean?.mac.toString()).toMutableList()
             var sportList=DaoManage.sportRep.getFilterTime(todayCalendar?.timeInMillis ?:System.currentTimeMillis())
            // View updates must run on the main thread. The merge runs there too, after the cloud
            // callback that sets the cloud lists, so the later of the two sees both sources.
            JMThreadUtils.runOnUiThread {
                // Cloud entries come first, so distinctBy keeps the cloud record when both sources
                // have one at the same time: a cloud record and a local record at time T leave
                // only the cloud one. Sleep records are deduplicated by endTime the same way.
                val healthList = cloudHealthList + localHealthList
                val healthListMutable=healthList.distinctBy { it.time }.toMutableList()
                val sleepList = cloudSleepList + localSleepList
                val sleepListMutable=sleepList.distinctBy { it.endTime }.toMutableList()
                healthDataResult(healthListMutable, sleepListMutable, sportList.toMutableList())
            }
        }
        // A second read of local health records only. Its merge redraws steps, oxygen, temperature
        // and heart rate range, and leaves the sleep cards alone.
        DaoManage.healthAllRep.fromCallable {
            localHealthList=it.getFilterTime(todayCalendar?.timeInMillis ?:System.currentTimeMillis(),deviceBean?.mac.toString()).toMutableList()
            JMThreadUtils.runOnUiThread {
                val healthList = cloudHealthList + localHealthList
                val healthListMutable=healthList.distinctBy { it.time }.toMutableList()
                healthDataResult(healthListMutable)
            }
        }

    }
    /**
     * Requests one day of cloud health, sleep and user period data, tied to the activity lifecycle
     * through bindToLifecycle. The window runs from todayCalendar to 86,399,000 ms later, so a
     * start at midnight gives an end at 23:59:59 of that day.
     */
    fun getCloudData(){
        var minTime=todayCalendar?.time?.time?.plus(24 * 60 * 60 * 1000 -1000)
        NetworkUtils.getCloudHealthy(todayCalendar?.time?.time ?: 0L,  minTime ?: 0L, "CLOUD_HEALTH,CLOUD_SLEEP,USER_PERIOD",  bindToLifecycle(),
            object : NetworkRequestCallback.SimpleRequestCallback() {
                override fun onReturnSuccessful(data: Any) {
                    super.onReturnSuccessful(data)
                    // An empty list reply means there is no cloud data. The cloud lists keep their
                    // previous contents and nothing is redrawn.
                    if (data is List<*>&& data.isEmpty()){
                        return
                    }
                    // Any other reply is cast straight to CloudRingDateBean, and the converted
                    // records replace the cloud lists.
                    val bean = data as CloudRingDateBean
                    cloudHealthList=BeanConvertUtils.iosHealthAllBeanToHealthAllBean(bean.healthySource).toMutableList()
                    val healthList = cloudHealthList + localHealthList
                    val healthListMutable=healthList.distinctBy { it.time }.toMutableList()
                    // The cloud path redraws twice: first the health-only cards, then the
                    // sleep-dependent ones. The sport list is passed empty because this path has
                    // no sport data.
                    healthDataResult(healthListMutable)
                    cloudSleepList=BeanConvertUtils.iosSleepDataBeanToSleepData(bean.sleepSource).toMutableList()
                    val sleepList = cloudSleepList + localSleepList
                    val sleepListMutable=sleepList.distinctBy { it.endTime}.toMutableList()
                    healthDataResult(healthListMutable, sleepListMutable, ArrayList())
                }
            })
    }

    override fun getTopBarType(): TopBarType = TopBarType.None

    /**
     * Shares a bitmap of the full scroll content, including the part scrolled out of view.
     */
    override fun onClickRightCtv() {
        super.onClickRightCtv()
        ImageShareDialog(this, 1, getScrollViewBitmap(mDataBinding?.scrollViewHealthReport!!)).show()
    }

    /**
     * The bitmap height is the sum of the children's heights, and the width is the scroll view's
     * own. ARGB_8888 takes 4 bytes per pixel, so 1080 by 5000 pixels is about 21.6 MB.
     * Bitmap.createBitmap throws when the width or height is 0, as happens before layout or with
     * no children.
     */
    fun getScrollViewBitmap(scrollView: ScrollView): Bitmap {
        var h = 0
        val childCount: Int = scrollView.childCount
        for (i in 0 until childCount) {
            h += scrollView.getChildAt(i).height
        }
        // 创建对应大小的bitmap
        val bitmap = Bitmap.createBitmap(scrollView.width, h, Bitmap.Config.ARGB_8888)
        scrollView.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Draws the cards that need only health records. Steps, oxygen and temperature get the full
     * list and filter it themselves. Heart rate uses only nonzero hr values, and with none it
     * shows the "--" placeholder.
     */
    private fun healthDataResult(healthList :List<HealthAllBean>){
        var  list = healthList.filter { it.hr !=0 }.toMutableList()
        if (list.size > 1) {
            list.sortBy { it.hr } // 默认升序排序
        }
        stepUI(healthList)
        oxyUI(healthList)
        tempUI(healthList)
        if (list.size >0){
            heartRateUI(list)
        }else{
            // The placeholder is styled like a real average. The 14 dp size and color spans cover
            // the two characters found by indexOf, so start is where "--" sits in the formatted
            // string and end is start plus 2.
            val oxyTextStr: String = getString(R.string.health_heart_rate_average1, "--")
            val oxyMutableStr = SpannableString(oxyTextStr)
            val start = oxyTextStr.indexOf("--")
            val end = start + "--".length
            oxyMutableStr.setSpan(
                AbsoluteSizeSpan(JMSizeUtils.dp2px(14f)),
                start,
                end,SPAN_INCLUSIVE_EXCLUSIVE
            )
            oxyMutableStr.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_0B4650)),
                start,
                end,SPAN_INCLUSIVE_EXCLUSIVE
            )
            mDataBinding?.includeHeartRate?.tvHeartRateProgress?.setText(oxyMutableStr)
        }
    }

    /**
     * Shows the heart rate group with the lowest and highest hr from the already filtered list.
     * healthDataResult calls it only when that list has entries.
     */
    private fun heartRateUI(filterList: List<HealthAllBean>) {
        mDataBinding?.includeHeartRate?.groupHeartRate?.visibility=View.VISIBLE
        val maxHr = filterList.maxByOrNull { it.hr }
        val minHr = filterList.minByOrNull { it.hr }
        mDataBinding?.includeHeartRate?.tvMinHeartRate?.text = minHr?.hr.toString()
        mDataBinding?.includeHeartRate?.tvMaxHeartRate?.text = maxHr?.hr.toString()
    }



    /**
     * Fills the sleep card from the score bean, and a score of 0 or a missing score leaves the
     * card untouched. Bands are 85 and up perfect, 70 to 84 good, 60 to 69 average, and anything
     * else poor, so 72 gives good. The card group is also made visible by sleepDetailResult.
     */
    private fun sleepUI(it: HealthScoreBean){

        val sleepScore=it?.sleepScore?.sleepScore ?: 0
        if (sleepScore == 0) {
            return
        }
        val sleepEfficiencyScore =it?.sleepScore?.sleepEfficiencyScore ?: 0
        mDataBinding?.includesleep?.tvSleepEfficiency?.text=sleepEfficiencyScore.toString()
        mDataBinding?.includesleep?.tvSleepSynthesis?.text=sleepScore.toString()
        mDataBinding?.includesleep?.sleepProgress?.setProgress(sleepScore)
        mDataBinding?.includesleep?.groupSleep?.visibility=View.VISIBLE
        mDataBinding?.includesleep?.tvSleepSuggest?.let {
            when {
                sleepScore >= 85 -> {
                    it.text = getString(R.string.health_sleep_perfect) // 完美
                }

                sleepScore in 70..84 -> {
                    it.text = getString(R.string.health_sleep_good) // 良好
                }

                sleepScore in 60..69 -> {
                    it.text = getString(R.string.health_sleep_average) // 一般
                }

                else -> {
                    it.text = getString(R.string.health_sleep_poor) // 较差
                }
            }
        }
    }

    /**
     * Marks sleep normal at 5 whole hours or more. The hour value is truncated, so 4 hours 59
     * minutes counts as 4 and shows insufficient.
     */
    private fun handlerSleepStatus(hour: Long){
        if (hour >= 5) {
            mDataBinding?.includesleep?.tvSleepStatus?.text = getString(R.string.normal)
            mDataBinding?.includesleep?.tvSleepStatus?.setTextColor(ContextCompat.getColor(this@HealthPeportActivity, R.color.color_status_normal))
            mDataBinding?.includesleep?.tvSleepStatus?.setBackground(ContextCompat.getDrawable(this@HealthPeportActivity, R.drawable.solid_status_r4_normal))
        }else{
            mDataBinding?.includesleep?.tvSleepStatus?.text = getString(R.string.health_status_insufficient)
            mDataBinding?.includesleep?.tvSleepStatus?.setTextColor(ContextCompat.getColor(this@HealthPeportActivity, R.color.color_status_abnormal))
            mDataBinding?.includesleep?.tvSleepStatus?.setBackground(ContextCompat.getDrawable(this@HealthPeportActivity, R.drawable.solid_status_r4_abnormal))
        }
    }


    /**
     * Uses only the newest record by time. Its step value is shown when its text is not blank. Its
     * calorie is divided by 10 and truncated, so 1234 shows 123, and a value below 10 becomes 0
     * and leaves the calorie line unchanged.
     */
    private fun stepUI(filterList: List<HealthAllBean>) {
        if (filterList.isEmpty()){
            return
        }
        val bean=filterList.maxByOrNull { it.time }
        if (bean?.step?.toString().isNullOrBlank()==false){
            mDataBinding?.includestep?.tvStepmMovement?.text=bean?.step?.toString()
            mDataBinding?.includestep?.tvStepmMovementText?.visibility=View.VISIBLE
        }
        val step=((bean?.calorie?:0)/10f).toInt()
        if (step!=0){
            mDataBinding?.includestep?.tvStepExpend?.text=step.toString()
            mDataBinding?.includestep?.tvStepExpendText?.visibility=View.VISIBLE
        }
    }

    /**
     * Averages the positive blood oxygen readings and picks one of four bands. The band sets the
     * marker segment, the status text and colors, and the suggestion.
     */
    private fun oxyUI(filterList: List<HealthAllBean>) {
        val list = filterList.filter { it.bo > 0 }
        if (list.isEmpty()) {
            // 血氧平均
            val oxyTextStr: String = getString(R.string.health_oxy_average1, "--")
            val oxyMutableStr = SpannableString(oxyTextStr)
            val start = oxyTextStr.indexOf("--")
            val end = start + "--".length
            oxyMutableStr.setSpan(
                AbsoluteSizeSpan(JMSizeUtils.dp2px(14f)),
                start,
                end,SPAN_INCLUSIVE_EXCLUSIVE
            )
            oxyMutableStr.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_0B4650)),
                start,
                end,SPAN_INCLUSIVE_EXCLUSIVE
            )
            mDataBinding?.includeOxygen?.tvOxyProgress?.setText(oxyMutableStr)
            return
        }
        // kotlin.math.round sends ties to the even integer. Readings 96 and 97 average 96.5 and
        // round to 96, while 97 and 98 average 97.5 and round to 98, which lands in the top band.
        var sum = 0
        list.forEach {
            sum += it.bo
        }
        val i: Int = round(sum / list.size.toDouble()).toInt()

        // Bands: below 70 is segment 0, 70 to 94 segment 1, 95 to 97 segment 2, and 98 and up
        // segment 3.
        if (i < 70) {
            setOxyProgress(0, i.toString())
            mDataBinding?.includeOxygen?.tvOxyStatus?.text = getString(R.string.oxy_risk)//风险缺氧
            mDataBinding?.includeOxygen?.tvOxyStatus?.setTextColor(ContextCompat.getColor(this@HealthPeportActivity, R.color.color_status_abnormal))
            mDataBinding?.includeOxygen?.tvOxyStatus?.setBackground(ContextCompat.getDrawable(this@HealthPeportActivity, R.drawable.solid_status_r4_abnormal))
            mDataBinding?.includeOxygen?.tvOxySuggest?.text = getString(R.string.health_oxy_risk)
        }  else if (i in 70..94) {
            setOxyProgress(1, i.toString())
            mDataBinding?.includeOxygen?.tvOxyStatus?.text = getString(R.string.oxy_flat)//平平缺氧
            mDataBinding?.includeOxygen?.tvOxyStatus?.setTextColor(ContextCompat.getColor(this@HealthPeportActivity, R.color.color_status_abnormal))
            mDataBinding?.includeOxygen?.tvOxyStatus?.setBackground(ContextCompat.getDrawable(this@HealthPeportActivity, R.drawable.solid_status_r4_abnormal))
            mDataBinding?.includeOxygen?.tvOxySuggest?.text = getString(R.string.health_oxy_flat)
        } else if (i in 95..97) {
            setOxyProgress(2, i.toString())
            mDataBinding?.includeOxygen?.tvOxyStatus?.text = getString(R.string.normal)//正常
            mDataBinding?.includeOxygen?.tvOxyStatus?.setTextColor(ContextCompat.getColor(this@HealthPeportActivity, R.color.color_status_normal))
            mDataBinding?.includeOxygen?.tvOxyStatus?.setBackground(ContextCompat.getDrawable(this@HealthPeportActivity, R.drawable.solid_status_r4_normal))
            mDataBinding?.includeOxygen?.tvOxySuggest?.text = getString(R.string.health_oxy_normal)
        } else {
            setOxyProgress(3, i.toString())
            mDataBinding?.includeOxygen?.tvOxyStatus?.text = getString(R.string.oxy_preferably)
            mDataBinding?.includeOxygen?.tvOxyStatus?.setTextColor(ContextCompat.getColor(this@HealthPeportActivity, R.color.color_status_normal))
            mDataBinding?.includeOxygen?.tvOxyStatus?.setBackground(ContextCompat.getDrawable(this@HealthPeportActivity, R.drawable.solid_status_r4_normal))
            mDataBinding?.includeOxygen?.tvOxySuggest?.text = getString(R.string.health_oxy_preferably)
        }
        // Min and max come from the same positive-only list, so zero readings never show as the
        // minimum.
        mDataBinding?.includeOxygen?.oxygenProgress?.setProgress(i)
        val maxBo = list.maxByOrNull { it.bo }
        val minBo = list.minByOrNull { it.bo }
        mDataBinding?.includeOxygen?.tvMaxOxygenUnit?.visibility=View.VISIBLE
        mDataBinding?.includeOxygen?.tvMinOxygenUnit?.visibility=View.VISIBLE
        mDataBinding?.includeOxygen?.tvMaxOxygen?.text = maxBo?.bo?.toString()
        mDataBinding?.includeOxygen?.tvMinOxygen?.text = minBo?.bo?.toString()
    }

    /**
     * Stores the segment and text first, so the width listener from initView can call back with
     * the same values if the bar is not yet measured; an index of -1 draws nothing. The bar is
     * split into four equal segments, and the marker is centered on the chosen one.
     */
    fun setOxyProgress(index :Int,oxyAverage:String){
        this.oxyIndex =index
        this.oxyStr =oxyAverage
        if (viewOxyWidth != 0 && index != -1) {
            // 血氧平均
            val oxyTextStr: String = getString(R.string.health_oxy_average, oxyAverage)
            val oxyMutableStr = SpannableString(oxyTextStr)
            val start = oxyTextStr.indexOf(oxyAverage)
            val end = start + oxyAverage.length
            oxyMutableStr.setSpan(
                AbsoluteSizeSpan(JMSizeUtils.dp2px(14f)),
                start,
                end,SPAN_INCLUSIVE_EXCLUSIVE
            )
            oxyMutableStr.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_0B4650)),
                start,
                end,SPAN_INCLUSIVE_EXCLUSIVE
            )
            mDataBinding?.includeOxygen?.tvOxyProgress?.setText(oxyMutableStr)

            // Example: a 400 px bar gives segments of 100 px, so index 2 centers at 250, and a 20
            // px marker gets a left margin of 240. The integer segment width drops remainders, so
            // a 402 px bar still uses 100.
            val width = (viewOxyWidth / 4f).toInt()
            val params: ConstraintLayout.LayoutParams = mDataBinding?.includeOxygen?.ivOxyProgress?.layoutParams as ConstraintLayout.LayoutParams
            val params2: ConstraintLayout.LayoutParams = mDataBinding?.includeOxygen?.tvOxyProgress?.layoutParams as ConstraintLayout.LayoutParams
            val measuredWidth = JMSizeUtils.getMeasuredWidth(
                mDataBinding?.includeOxygen?.ivOxyProgress
            ) / 2f
            //设置梯形长度，将布局分为四等份，然后乘以对应的index
            params.leftMargin = (width * index + width / 2 - measuredWidth).toInt()
            // The label's width changes with the new text, so its centering waits for the next
            // layout pass. The listener removes itself first so it runs only once, and each call
            // to this method adds its own listener with its own index.
            mDataBinding?.includeOxygen?.tvOxyProgress?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mDataBinding?.includeOxygen?.tvOxyProgress?.viewTreeObserver!!.removeOnGlobalLayoutListener(this)
                    params2.leftMargin = width * index + width / 2 - mDataBinding?.includeOxygen?.tvOxyProgress!!.width / 2
                    mDataBinding?.includeOxygen?.tvOxyProgress?.layoutParams = params2
                }
            })
            // Assigning layoutParams requests a layout, which triggers the label listener above.
            mDataBinding?.includeOxygen?.ivOxyProgress?.layoutParams = params
        }
    }
    /**
     * Same scheme as setOxyProgress but with three segments: 0 for below 60, 1 for 60 to 100, and
     * 2 for above 100, as chosen in healthDataResult.
     */
    fun setHeartRateProgress(index :Int,hrAverage:String){
        this.hrIndex =index
        this.hrStr =hrAverage
        if (viewHeartRateWidth != 0 && index != -1) {
            val heartRateTextStr: String = getString(R.string.health_heart_rate_average, hrAverage)
            val heartRateMutableStr = SpannableString(heartRateTextStr)
            val start = heartRateTextStr.indexOf(hrAverage)
            val end = start + hrAverage.length
            heartRateMutableStr.setSpan(
                AbsoluteSizeSpan(JMSizeUtils.dp2px(14f)),
                start,
                end,SPAN_INCLUSIVE_EXCLUSIVE
            )
            heartRateMutableStr.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_0B4650)),
                start,
                end,SPAN_INCLUSIVE_EXCLUSIVE
            )
            mDataBinding?.includeHeartRate?.tvHeartRateProgress?.setText(heartRateMutableStr)

            // A 300 px bar gives segments of 100 px, so index 1 centers the marker at 150.
            val width = (viewHeartRateWidth / 3f).toInt()
            val params: ConstraintLayout.LayoutParams = mDataBinding?.includeHeartRate?.ivHeartRateProgress?.layoutParams as ConstraintLayout.LayoutParams
            val params2: ConstraintLayout.LayoutParams = mDataBinding?.includeHeartRate?.tvHeartRateProgress?.layoutParams as ConstraintLayout.LayoutParams
            val measuredWidth = JMSizeUtils.getMeasuredWidth(
                mDataBinding?.includeHeartRate?.ivHeartRateProgress
            ) / 2f

            //设置梯形长度，将布局分为三等份，然后乘以对应的index
            params.leftMargin = (width * index + width / 2 - measuredWidth).toInt()
            mDataBinding?.includeHeartRate?.tvHeartRateProgress?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mDataBinding?.includeHeartRate?.tvHeartRateProgress?.viewTreeObserver!!.removeOnGlobalLayoutListener(this)
                    params2.leftMargin = width * index + width / 2 - mDataBinding?.includeHeartRate?.tvHeartRateProgress!!.width / 2
                    mDataBinding?.includeHeartRate?.tvHeartRateProgress?.layoutParams = params2
                }
            })
            mDataBinding?.includeHeartRate?.ivHeartRateProgress?.layoutParams = params
        }
    }
    /**
     * Shows the average, max, min and spread of the valid temperatures, each passed through
     * UnitUtils.celsiusToFahrenheit. The status thresholds 36 and 37.3 go through the same
     * function before comparison, so an average of exactly 37.3 meets the high threshold.
     */
    fun tempUI(filterList: List<HealthAllBean>) {
        if (filterList.isEmpty()){
            return
        }
        // Readings of 0 or below, or above 42, are dropped before the average, extremes and count.
        // If none remain, the card keeps its previous contents.
        val  list = filterList.filter { it.temp > 0f && it.temp <= 42 }.toMutableList()
        if (list.isEmpty()){
            return
        }
        if (list.size > 1) {
            list.sortBy { it.temp } // 默认升序排序
        }
        var sum=0.0
        list.forEach {
            sum+=it.temp.toDouble()
        }
        var nightTemp=sum / list.size.toDouble()

        mDataBinding?.includeTemp?.tvAverageSleepTemp?.text = UnitUtils.celsiusToFahrenheit(nightTemp.toFloat()).toString()
        mDataBinding?.includeTemp?.tvAverageSleepTempUnit?.visibility=View.VISIBLE
        val max = list.maxByOrNull { it?.temp?:0F }
        val min = list.minByOrNull { it?.temp?:0F }
        // The spread is max minus min, both taken after conversion.
        val changeTemp = UnitUtils.celsiusToFahrenheit(max?.temp?:0F) -  UnitUtils.celsiusToFahrenheit(min?.temp?:0F)
        mDataBinding?.includeTemp?.tvMaxTempUnit?.visibility=View.VISIBLE
        mDataBinding?.includeTemp?.tvMinTempUnit?.visibility=View.VISIBLE
        mDataBinding?.includeTemp?.tvChangeTempUnit?.visibility=View.VISIBLE
        mDataBinding?.includeTemp?.tvMaxTemp?.text = UnitUtils.celsiusToFahrenheit(max?.temp?:0F).toString()
        mDataBinding?.includeTemp?.tvMinTemp?.text = UnitUtils.celsiusToFahrenheit(min?.temp?:0F).toString()
        mDataBinding?.includeTemp?.tvChangeTemp?.text = String.format("%.1f",changeTemp)
        // The spread is scaled by 10 and truncated for the bar, so a spread of 1.26 sets 12.
        mDataBinding?.includeTemp?.tempProgress?.setProgress((changeTemp * 10).toInt())
        val celsiusToFahrenheit=UnitUtils.celsiusToFahrenheit(nightTemp.toFloat())
        if (celsiusToFahrenheit < UnitUtils.celsiusToFahrenheit(36f)){
            mDataBinding?.includeTemp?.tvTempStatus?.text = getString(R.string.hypothermia)//体温过低
            mDataBinding?.includeTemp?.tvTempStatus?.setTextColor(ContextCompat.getColor(this@HealthPeportActivity, R.color.color_status_abnormal))
            mDataBinding?.includeTemp?.tvTempStatus?.setBackground(ContextCompat.getDrawable(this@HealthPeportActivity, R.drawable.solid_status_r4_abnormal))
            mDataBinding?.includeTemp?.tvTempSuggest?.text = getString(R.string.health_temp_low)
        }else if (celsiusToFahrenheit >= UnitUtils.celsiusToFahrenheit(37.3f)){
            mDataBinding?.includeTemp?.tvTempStatus?.text = getString(R.string.temp_high)//体温过高
            mDataBinding?.includeTemp?.tvTempStatus?.setTextColor(ContextCompat.getColor(this@HealthPeportActivity, R.color.color_status_abnormal))
            mDataBinding?.includeTemp?.tvTempStatus?.setBackground(ContextCompat.getDrawable(this@HealthPeportActivity, R.drawable.solid_status_r4_abnormal))
            mDataBinding?.includeTemp?.tvTempSuggest?.text = getString(R.string.health_temp_high)
        }else{
            mDataBinding?.includeTemp?.tvTempStatus?.text = getString(R.string.normal)//正常
            mDataBinding?.includeTemp?.tvTempStatus?.setTextColor(ContextCompat.getColor(this@HealthPeportActivity, R.color.color_status_normal))
            mDataBinding?.includeTemp?.tvTempStatus?.setBackground(ContextCompat.getDrawable(this@HealthPeportActivity, R.drawable.solid_status_r4_normal))
            mDataBinding?.includeTemp?.tvTempSuggest?.text = getString(R.string.health_temp_normal)
        }
    }



    /**
     * Draws the cards that need sleep: resting heart rate over the night window, the score bean's
     * sleep and activity cards, and the sleep duration. Only records with sleepType 0 are used.
     * Their stage lists are joined in list order, and the first and last stage times bound the
     * window.
     */
    private  fun healthDataResult(healthList: List<HealthAllBean>, sleepList: List<SleepDataBean>, sportList: List<SportBean> ){
        var  list = sleepList.filter { it.sleepType == 0 }.toMutableList()
        var listData=ArrayList<SleepDataBean.SleepStageBean>()
        list.forEach {
            listData.addAll(it.sleepDetails)
        }
        if (listData.isNotEmpty()){
            startTime=listData.get(0).time
            endTime=listData.get(listData.size-1).time

            // A reading counts toward the resting rate only inside the window and with both hr and
            // hrv nonzero. With readings of 58 and 61, the mean 59.5 rounds to the even 60, which
            // lands in the normal band.
            var list = healthList.filter { it.time in startTime..endTime && it.hr !=0 &&  it.hrv !=0}
            if (list.isNotEmpty()){
                var  hr=0
                list.forEach {
                    hr+=it.hr
                }
                var  hrAverage=  round(hr/list.size.toDouble()).toInt()
                mDataBinding?.includeHeartRate?.tvStaticHeartRate?.text=hrAverage.toString()
                // Above 100 is segment 2, 60 to 100 is segment 1, and below 60 is segment 0.
                if (hrAverage>100){
                    setHeartRateProgress(2, hrAverage.toString())
                    mDataBinding?.includeHeartRate?.tvHeartRateStatus?.text = getString(R.string.heartbeat_too_fast)// 心率过快
                    mDataBinding?.includeHeartRate?.tvHeartRateStatus?.setTextColor(ContextCompat.getColor(this@HealthPeportActivity, R.color.color_status_abnormal))
                    mDataBinding?.includeHeartRate?.tvHeartRateStatus?.setBackground(ContextCompat.getDrawable(this@HealthPeportActivity, R.drawable.solid_status_r4_abnormal))
                    mDataBinding?.includeHeartRate?.tvHeartRateSuggest?.text = getString(R.string.health_heart_rate_fast)
                }else if (hrAverage in 60..100){
                    mDataBinding?.includeHeartRate?.tvHeartRateStatus?.text =
                        getString(R.string.normal)//正常
                    mDataBinding?.includeHeartRate?.tvHeartRateStatus?.setTextColor(
                        ContextCompat.getColor(
                            this@HealthPeportActivity,
                            R.color.color_status_normal
                        )
                    )
                    mDataBinding?.includeHeartRate?.tvHeartRateStatus?.setBackground(
                        ContextCompat.getDrawable(
                            this@HealthPeportActivity,
                            R.drawable.solid_status_r4_normal
                        )
                    )
                    setHeartRateProgress(1, hrAverage.toString())
                    mDataBinding?.includeHeartRate?.tvHeartRateSuggest?.text =
                        getString(R.string.health_heart_rate_normal)
                }else{
                    mDataBinding?.includeHeartRate?.tvHeartRateStatus?.text = getString(R.string.heartbeat_slow)// 心率过低
                    mDataBinding?.includeHeartRate?.tvHeartRateStatus?.setTextColor(ContextCompat.getColor(this@HealthPeportActivity, R.color.color_status_abnormal))
                    mDataBinding?.includeHeartRate?.tvHeartRateStatus?.setBackground(ContextCompat.getDrawable(this@HealthPeportActivity, R.drawable.solid_status_r4_abnormal))
                    setHeartRateProgress(0, hrAverage.toString())
                    mDataBinding?.includeHeartRate?.tvHeartRateSuggest?.text = getString(R.string.health_heart_rate_slow)
                }
            }
        }
        // When a bean is present, the sleep and activity cards redraw from it on every call, using
        // the same null check as processLogic.
        val scoreBean: Any? = healthScoreBean
        if (!(scoreBean==null || scoreBean is List<*> && scoreBean.isEmpty())){
            healthScoreBean?.run {
                sleepScore(this)
            }
        }
        // This list is the sleepType 0 records from the top of the method; the heart-rate list
        // declared inside the block above is out of scope here.
        if (list.isNotEmpty()){
            sleepDetailResult(list)
        }
    }


    /**
     * Computes total sleep from consecutive stages. Each gap is charged to the mode of the earlier
     * stage, and the last stage only marks the end.
     */
    private fun sleepDetailResult(list: List<SleepDataBean>){
        var listData=ArrayList<SleepDataBean.SleepStageBean>()
        list.forEach {
            listData.addAll(it.sleepDetails)
        }
        if (listData.isEmpty()) {
            return
        }
        startTime=listData.get(0).time
        endTime=listData.get(listData.size-1).time
        var totalSleepTime: Long = 0 // 睡眠时长（含阈值内的清醒时间）
        // Modes 1, 2 and 5 always count. Mode 3 counts only when its gap is at most 30 minutes,
        // and other modes never count. Example: stages at 0 (mode 1), 3,600,000 (mode 3),
        // 5,400,000 (mode 2) and 9,000,000 ms add 3,600,000 + 1,800,000 + 3,600,000 = 9,000,000
        // ms.
        for (i in 0 until listData.size - 1) {
            when (listData[i].mode) {
                1, 2, 5 -> {
                    totalSleepTime = totalSleepTime + (listData[i + 1].time - listData[i].time)
                }

                3 -> {
                    // 清醒阈值时间内的数据有效，计入时长
                    if (listData[i + 1].time - listData[i].time <= awakeOutTime * 60 * 1000) {
                        totalSleepTime = totalSleepTime + (listData[i + 1].time - listData[i].time)
                    }
                }
            }
        }

        // Truncating division: 9,000,000 ms is 9000 s, and 9000 / 3600 = 2 hours. Then 9000 % 3600
        // = 1800 s, and 1800 / 60 = 30 minutes; leftover seconds are dropped.
        val hour = totalSleepTime / 1000/3600
        val minutes = totalSleepTime / 1000%3600 /60

        mDataBinding?.includesleep?.tvSleepHour?.text=hour.toString()
        mDataBinding?.includesleep?.tvSleepMinutes?.text=minutes.toString()
        mDataBinding?.includesleep?.groupSleep?.visibility=View.VISIBLE
        // The first stage's time is shown as the time sleep began.
        val beginSleepTime = listData[ 0].time
        mDataBinding?.includesleep?.tvSleepTime?.text=JMCalendarUtil.formatHourMinute(beginSleepTime)
        handlerSleepStatus(hour)
    }


    /**
     * Shows the total score with its bar, five-step rating, status and tips. Rating steps are 0 →
     * 0, 1 to 20 → 1, 21 to 40 → 2, 41 to 60 → 3, 61 to 80 → 4, and above 80 → 5. A score of 65
     * gives rating 4, the notice status and the average tips.
     */
    private fun totalmMarkUI(score:Int){
        mDataBinding?.tvtotalmMarkScore?.text=score.toString()
        mDataBinding?.totalmMarkProgress?.setProgress(score)
        when {
            score == 0 -> {
                mDataBinding?.rbTotalmMark?.setProgress(0)
            }
            score in 1..20 -> {
                mDataBinding?.rbTotalmMark?.setProgress(1)
            }

            score <= 40 -> {
                mDataBinding?.rbTotalmMark?.setProgress(2)
            }

            score <= 60 -> {
                mDataBinding?.rbTotalmMark?.setProgress(3)
            }

            score <= 80 -> {
                mDataBinding?.rbTotalmMark?.setProgress(4)
            }
            else -> {
                mDataBinding?.rbTotalmMark?.setProgress(5)
            }
        }

        // A score of 0 matches none of these branches, so the status text keeps whatever it
        // already had.
        if (score >= 85) {
            mDataBinding?.tvTotalmMarkStatus?.text = getString(R.string.sleep_excellent)//完美
        } else if (score in 70..84) {
            mDataBinding?.tvTotalmMarkStatus?.text = getString(R.string.sleep_good)//良好
        } else if (score in 1..69) {
            mDataBinding?.tvTotalmMarkStatus?.text = getString(R.string.sleep_notice)//注意维护
        }
        when {
            score == 0 -> {
                mDataBinding?.tvTotalmMarkSuggest?.text= getString(R.string.health_tips_empty)
                mDataBinding?.tvTotalmMarkTip?.text= getString(R.string.health_totalm_mark_empty)
            }

            score < 50 -> {
                mDataBinding?.tvTotalmMarkSuggest?.text= getString(R.string.health_tips_poor) // 较差
                mDataBinding?.tvTotalmMarkTip?.text= getString(R.string.health_totalm_mark_poor) // 较差
            }

            score < 70 -> {
                mDataBinding?.tvTotalmMarkSuggest?.text =  getString(R.string.health_tips_average) // 一般
                mDataBinding?.tvTotalmMarkTip?.text= getString(R.string.health_totalm_mark_average) // 一般
            }

            score < 85 -> {
                mDataBinding?.tvTotalmMarkSuggest?.text = getString(R.string.health_tips_good) // 良好
                mDataBinding?.tvTotalmMarkTip?.text= getString(R.string.health_totalm_mark_good) // 良好
            }

            else -> {
                mDataBinding?.tvTotalmMarkSuggest?.text = getString(R.string.health_tips_perfect) // 完美
                mDataBinding?.tvTotalmMarkTip?.text= getString(R.string.health_totalm_mark_perfect) // 完美
            }
        }
    }




    /**
     * Asks the BLE manager to compute a health assessment for todayCalendar's day from the given
     * health and sleep lists, and passes the result to sleepScore. The sport list is accepted but
     * not forwarded.
     */
    private fun handlerCalcuHealthAssessment(healthList: List<HealthAllBean>?, sleepList: List<SleepDataBean>?, sportList: List<SportBean>?){
        myBle?.calcuHealthAssessment(
            todayCalendar?.timeInMillis,
            healthList,
            sleepList
        )  {
            sleepScore(it)
        }
    }
    /**
     * Redraws the sleep card, then the activity card when activityScore is not 0. Scores of 85 and
     * up show excellent, 70 to 84 good, and anything else the lack status with abnormal colors, so
     * 50 shows lack.
     */
    private fun sleepScore(it: HealthScoreBean){
        sleepUI(it)
        it?.activityScore?.run {
            if (this?.activityScore != 0) {
                val intValue=this?.activityScore!!
                mDataBinding?.includestep?.tvStepSynthesis?.text=intValue.toString()
                mDataBinding?.includestep?.stepProgress?.setProgress(intValue)
                if (intValue >= 85) {
                    mDataBinding?.includestep?.tvStepSuggest?.text=getString(R.string.step_excellent)
                    mDataBinding?.includestep?.tvStepStatus?.text = getString(R.string.sleep_excellent)//完美
                    mDataBinding?.includestep?.tvStepStatus?.setTextColor(ContextCompat.getColor(this@HealthPeportActivity, R.color.color_status_normal))
                    mDataBinding?.includestep?.tvStepStatus?.setBackground(ContextCompat.getDrawable(this@HealthPeportActivity, R.drawable.solid_status_r4_normal))
                } else if (intValue in 70..84) {
                    mDataBinding?.includestep?.tvStepSuggest?.text=getString(R.string.step_good)
                    mDataBinding?.includestep?.tvStepStatus?.text = getString(R.string.sleep_good)//良好
                    mDataBinding?.includestep?.tvStepStatus?.setTextColor(ContextCompat.getColor(this@HealthPeportActivity, R.color.color_status_normal))
                    mDataBinding?.includestep?.tvStepStatus?.setBackground(ContextCompat.getDrawable(this@HealthPeportActivity, R.drawable.solid_status_r4_normal))
                }else {
                    mDataBinding?.includestep?.tvStepSuggest?.text=getString(R.string.step_range)
                    mDataBinding?.includestep?.tvStepStatus?.text = getString(R.string.health_status_lack)
                    mDataBinding?.includestep?.tvStepStatus?.setTextColor(ContextCompat.getColor(this@HealthPeportActivity, R.color.color_status_abnormal))
                    mDataBinding?.includestep?.tvStepStatus?.setBackground(ContextCompat.getDrawable(this@HealthPeportActivity, R.drawable.solid_status_r4_abnormal))
                }
            }
        }
    }

    /**
     * The dark status bar font follows night mode as reported by NightUtils.
     */
    override fun isBarDarkFont(): Boolean = NightUtils.isNightMode()
}
