/*
 * Shows workout records of one sport type week by week: summary figures and a short record list
 * for the selected week, plus a distance histogram of the five weeks around it. processLogic loads
 * every record of the type and, on the UI thread, groups them by week key into sportMap and
 * collects the days that have records for the calendar's dots. The field calendar holds the
 * selected date, which lastDate, nextDate and OnDayClick move before each calls getSportData.
 * getSportData rebuilds figures, list and histogram only from sportMap, so it shows nothing until
 * processLogic has filled that map.
 */
package com.fennovel.jmchart.activity.movement.record

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.databinding.ActivityMotionRecordWeekBinding
import com.fennovel.jmchart.dialog.MotionRecordDialog
import com.fennovel.jmchart.utils.DateUtils
import com.fennovel.jmchart.utils.UnitUtils
import com.fennovel.jmchart.widget.SportsHistogramBean
import com.fennovel.jmchart.widget.SportsHistogramView
import com.fennovel.jmchart.widget.calendar.CalendarDay
import com.fennovel.jmchart.widget.calendar.CalendarDialog
import com.fennovel.smartframe.base.JMBaseFragment
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMScreenUtils
import com.fennovel.smartframe.utils.JMSizeUtils
import com.fennovel.smartframe.utils.JMThreadUtils
import com.fennovel.smartframe.widget.JMTitleBar
import java.util.Calendar
import java.util.Date

/**
 * Acts as its own listener for calendar day picks, registered in showCalendarDialog, and for
 * histogram bar clicks, registered in setListener.
 */
class WeekFragment : JMBaseFragment<JMViewModel, ActivityMotionRecordWeekBinding>(),
    CalendarDialog.OnDayClickListener,SportsHistogramView.OnHistogramClickListener{

    /**
     * Read from the arguments in initView and used to filter the database query; falls back to 0
     * when no argument was set.
     */
    private var sportType: Int = 0

    /**
     * 当前日期的年、月、日
     */
    var year = 0
    var month = 0
    var day = 0

    /**
     * Date format for the week title, built in initView; it must be set before any week change,
     * since pattern.toString() on null yields the text "null".
     */
    var pattern : String ?= null
    //记录运动数据列表
    private var movementRecordAdapter : MovementRecordAdapter ?= null

    //当前时间
    private var calendar: Calendar = Calendar.getInstance()
    /**
     * Week key to distance divided by 1000, only for weeks inside the histogram window;
     * mutableMapOf keeps insertion order, so bars come out in chronological order.
     */
    private var monthsMap = mutableMapOf<String, Float>()
    /**
     * Week key to every loaded record whose sportId time falls in that week, rebuilt on each load.
     */
    private var sportMap = mutableMapOf<String, MutableList<SportBean>>()
    /**
     * Days that have at least one record, shown as dots in the calendar dialog.
     */
    private var selectNumList= ArrayList<CalendarDay>()
    private var recordList = mutableListOf<SportsHistogramBean>() // 柱状图数据列表
    private var moreSportList = mutableListOf<SportBean>()// 更多运动记录数据列表

    companion object {
        private const val BUNDLE_SPORT_TYPE = "sport_type"

        // The sport type travels in the arguments bundle, so the fragment can be recreated by the
        // system without losing it.
        fun newInstance(sportType: Int): WeekFragment {
            val fragment = WeekFragment()
            val bundle = Bundle()
            bundle.putInt(BUNDLE_SPORT_TYPE, sportType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_motion_record_week
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        pattern  = "MM${getString(R.string.uxkit_month)}dd${getString(R.string.uxkit_sunday)}"
        sportType = arguments?.getInt(BUNDLE_SPORT_TYPE) ?: 0

        year = calendar[Calendar.YEAR]
        month = calendar[Calendar.MONTH]
        day = calendar[Calendar.DAY_OF_MONTH]
        // At start the title covers the week containing today.
        mDataBinding?.tvMotionWeek?.text =  DateUtils.startToEndWeek(calendar, pattern.toString(), getString(R.string.to)).toString()

        mDataBinding?.tvMileageUnit?.text = UnitUtils.getDisLengthUnit(context)
        mDataBinding?.tvSportsWeekKilometerUnit?.text = UnitUtils.getLengthUnit(activity)

        mDataBinding?.recyclerMovementRecordWeek?.layoutManager = LinearLayoutManager(requireContext())
        movementRecordAdapter = MovementRecordAdapter()
        mDataBinding?.recyclerMovementRecordWeek?.adapter = movementRecordAdapter
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // A separate calendar for grouping, so the loop below never moves the selected date in the
        // field calendar.
        val calendar = Calendar.getInstance()
        // The query result is handled inside runOnUiThread because sportMap, selectNumList and the
        // views are read and changed on the UI thread.
        DaoManage.sportRep.fromCallable {
            val sportList = it.getAll(sportType).toMutableList()
            JMThreadUtils.runOnUiThread{
                // A fresh map on each load keeps groups from an earlier load from lingering.
                sportMap = mutableMapOf()
                for(item in sportList){
                    calendar.time = Date(item.sportId)
                    // Every record of one week gets the same key, the same one getSportData
                    // computes for the selected week.
                    val sportTime = DateUtils.startToEndWeekFormat(calendar)
                    val sport = sportMap.getOrPut(sportTime){ mutableListOf() }
                    sport.add(item)
                }
                //用于日历打点的日期
                val monthSet = mutableMapOf<String, MutableList<SportBean>>()
                for (item in sportList) {
                    calendar.time = Date(item.sportId)
                    // Keying by year/month/day collapses several records on one day into a single
                    // entry; the month is stored 1-based here.
                    monthSet.getOrPut("${calendar[Calendar.YEAR]}/${calendar[Calendar.MONTH] + 1}/${calendar[Calendar.DAY_OF_MONTH]}") { mutableListOf() }.add(item)
                }
                // 格式化打点日期
                for ((dateKey, _) in monthSet) {
                    val (year, month, day) = dateKey.split("/")
                    // Turns the month back into Calendar's 0-based form, which CalendarDay is
                    // built with.
                    selectNumList.add(CalendarDay(year.toInt(), month.toInt() - 1, day.toInt()))
                }
                getSportData()
            }
        }
    }

    override fun setListener() {
        mDataBinding?.weekKilometerView?.onClickListener = this
        // The dialog receives moreSportList as it stands at click time, meaning the records of the
        // selected week that getSportData last set.
        mDataBinding?.tvMoreRecordsWeek.setOnClick {
            val moreRecordDialog = activity?.let { MotionRecordDialog(it,sportType,moreSportList) }
            moreRecordDialog?.show()
        }
        mDataBinding?.lastWeekDate.setOnClick { lastDate() }
        mDataBinding?.nextWeekDate.setOnClick { nextDate() }
        mDataBinding?.tvMotionWeek.setOnClick {
            showCalendarDialog()
        }
    }
    /**
     * 上一周
     */
    fun lastDate() {
        // Shifts the selected date by exactly one week, so the week key changes by one step.
        calendar.add(Calendar.DATE, -7)
        mDataBinding?.tvMotionWeek?.text = DateUtils.startToEndWeek(
            calendar,
            pattern.toString(), getString(R.string.to)
        ).toString()
        getSportData()
    }
    /**
     * 下一周
     */
    fun nextDate() {
        calendar.add(Calendar.DATE, 7)
        mDataBinding?.tvMotionWeek?.text = DateUtils.startToEndWeek(
            calendar,
            pattern.toString(), getString(R.string.to)
        ).toString()
        getSportData()
    }
    /**
     * 日历选择
     */
    private fun showCalendarDialog() {
        val calendar = JMCalendarUtil.getCalendar()
        val item = CalendarDay(
            this.calendar[Calendar.YEAR],
            this.calendar[Calendar.MONTH],
            this.calendar[Calendar.DAY_OF_MONTH]
        )
        // The dialog starts 11 months back and shows 12 months, ending at the current month.
        calendar.add(Calendar.MONTH, -11)
        // 日历对话框
        val dialog = CalendarDialog(activity, true)
            .setSelectModel(3)
            .setStartYear(calendar[Calendar.YEAR]) // 设置起始日历（年）
            .setStartMonth(calendar[Calendar.MONTH]) // 设置起始日历（月）
            .setDayList(item.getTimeInTheWeek() as ArrayList<CalendarDay?>)
            .setSelectNumCalendarDay(selectNumList).setCountBack(false).scrollToLast()
            .setShowNum(12)
            .setIsSelectOldYear(1)
            .setOnDayClickListener(this)
        dialog.show()
    }
    /**
     * 日历选择回调
     */
    override fun OnDayClick(date: List<CalendarDay>?) {
        val calendarDay = date?.last()
        // The two-key set is Calendar.set(year, month, day), so the time of day stays unchanged;
        // the last picked day decides the week, and the list must be non-empty.
        calendar[calendarDay!!.year, calendarDay.month] = calendarDay.day
        mDataBinding?.tvMotionWeek?.text = DateUtils.startToEndWeek(
            calendar, pattern.toString(), getString(R.string.to)
        ).toString()
        getSportData()
    }
    /**
     * 更新界面显示
     */
    fun getSportData() {
        moreSportList.clear()
        // Despite its name, this is the week key of the selected week, not a single day.
        val day = DateUtils.startToEndWeekFormat(this.calendar)
        // 在副本上计算前后两周的范围，不改动当前选中的日期
        val rangeCalendar = calendar.clone() as Calendar
        rangeCalendar.add(Calendar.DATE,-14)
        val startDate: Date = DateUtils.startWeekCalendar(rangeCalendar).time
        rangeCalendar.add(Calendar.DATE,28)
        val endDate: Date = DateUtils.endWeekCalendar(rangeCalendar).time
        // Starts every week in the window at 0, so weeks with no records still get a bar.
        monthsMap = getMonthsBetween(startDate, endDate)
        recordList.clear()
        for ((key, value) in sportMap) {
            var sumDistance = 0L
            for(sport in value){
                sumDistance += sport.distance.toLong()
            }
            // Weeks that have records but lie outside the window are left out of the histogram.
            if(monthsMap[key] != null){
                monthsMap[key] = (sumDistance).toFloat() / 1000f
            }
            // 数据统计
            if (sportMap[day] == null) {
                mDataBinding?.tvMileageWeek?.text = getString(R.string.empty_symbol)
                mDataBinding?.tvExpendKcalWeek?.text = getString(R.string.empty_symbol)
                mDataBinding?.tvAveragePaceWeek?.text = getString(R.string.empty_symbol)
                mDataBinding?.tvDurationWeek?.text = getString(R.string.empty_symbol)
                mDataBinding?.tvCompleteNumberWeek?.text = getString(R.string.empty_symbol)
                mDataBinding?.tvMoreRecordsWeek?.visibility = View.GONE
                movementRecordAdapter?.setList(null)
            } else if (key == day) {
                var distance = 0L
                for (item in value) {
                    distance += item.distance.toLong()
                }
                var calorie = 0L
                for (item in value) {
                    calorie += item.calorie.toLong()
                }
                var avgPace = 0L
                for (item in value) {
                    avgPace += item.avgPace.toLong()
                }
                // Integer division of summed paces by the record count, for example paces 300 and
                // 331 give 631 / 2 = 315.
                avgPace /= value.size

                var duration = 0L
                for (item in value) {
                    duration += item.duration
                }

                // Distance divided by 1000 goes through kilometersToMiles before display.
                mDataBinding?.tvMileageWeek?.text =  UnitUtils.kilometersToMiles(distance.toFloat() / 1000).toString()
                mDataBinding?.tvExpendKcalWeek?.text = calorie.toString()
                mDataBinding?.tvAveragePaceWeek?.text = avgPace.toString()
                mDataBinding?.tvDurationWeek?.text = DateUtils.formatSeconds(duration)
                mDataBinding?.tvCompleteNumberWeek?.text = value.size.toString()

                //更多运动记录
                moreSportList = value.toMutableList()

                // With more than two records the list shows the last two in reverse order and the
                // button opens the full list; otherwise it shows all of them in reverse.
                if(value.size > 2){
                    //显示更多显示记录按钮
                    mDataBinding?.tvMoreRecordsWeek?.visibility = View.VISIBLE
                    //只取最新的两条
                    movementRecordAdapter?.setList(value.reversed().take(2))
                }else{
                    //隐藏更多显示记录按钮
                    mDataBinding?.tvMoreRecordsWeek?.visibility = View.GONE
                    //显示所有的运动记录
                    movementRecordAdapter?.setList(value.reversed())
                }
            }
        }
        // The split expects keys shaped Y/M/D-Y/M/D; the bar label keeps month and day of both
        // ends and drops the years.
        for ((key, value) in monthsMap) {
            val s = key.split("-")
            val ye = s[0].split("/")
            val ye1 = s[1].split("/")
            recordList.add(
                SportsHistogramBean(
                    value?.toFloat() ?: 0f,
                    "${ye[1]}/${ye[2]}-${ye1[1]}/${ye1[2]}"
                )
            )
        }
        mDataBinding?.weekKilometerView?.setData(recordList)
    }

    /**
     * 获取两个日期之间的所有周
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @return 以周为键、距离初始为0的表
     */
    fun getMonthsBetween(startDate: Date, endDate: Date): MutableMap<String, Float> {
        val monthsMap = mutableMapOf<String, Float>()
        var startCal = Calendar.getInstance()
        startCal.time = startDate
        var endCal = Calendar.getInstance()
        endCal.time = endDate
        // Steps one week at a time from the first week's start while it is not after the end date;
        // for the window from getSportData this gives five keys.
        while (startCal.before(endCal) || startCal == endCal) {
            monthsMap[DateUtils.startToEndWeekFormat(startCal)] = 0f
            startCal.add(Calendar.DATE, 7)
        }
        return monthsMap
    }

    /**
     * 单击直方图事件处理
     */
    override fun onHistogramClick(x: Int, item: SportsHistogramBean?) {
        if (mDataBinding?.moveSportsLayout == null) {
            return
        }
        // Centres the popup on the tapped x, using half of its measured width.
        var layoutWidth = JMSizeUtils.getMeasuredWidth(mDataBinding?.moveSportsLayout) / 2f
        val params = mDataBinding?.moveSportsLayout?.layoutParams as ConstraintLayout.LayoutParams
        var leftMargin = x.toFloat() - layoutWidth
        // Clamps at the left edge, for example width 200 and x 50 would give -50 and become 0.
        if (leftMargin < 0) {
            leftMargin = 0f
        }
        // Clamps at the right edge, for example width 200, x 1040 and screen 1080 give 1080 - 200
        // = 880.
        if (x.toFloat() + layoutWidth >= JMScreenUtils.getScreenWidth()) {
            leftMargin = (JMScreenUtils.getScreenWidth() - 2 * layoutWidth)
        }
        params.leftMargin = leftMargin.toInt()
        mDataBinding?.moveSportsLayout?.layoutParams = params
        mDataBinding?.tvSportsWeekKilometer?.text = item?.getFormatValue() ?: "--"
    }
}
