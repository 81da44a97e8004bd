/*
 * Builds a one-month activity summary page: a seven-column calendar grid marking the days that
 * have records, totals for count, steps, time and per-type distance, and a five-axis radar chart
 * comparing the month with daily targets scaled to its length. getSportData is the single refresh
 * path. It resets the shared calendar to the chosen month, rebuilds the grid cells and the date
 * range label, then queries records in that range and fills the views on the UI thread. radarDate
 * only appends to radarItemList, so it relies on getSportData clearing that list first. The month
 * picker moves the shared calendar and calls getSportData again.
 */
package com.fennovel.jmchart.activity.movement.share.month

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.movement.share.SportShareModel
import com.fennovel.jmchart.activity.movement.share.week.CalendarDayAdapter
import com.fennovel.jmchart.bean.MonthShareBean
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.databinding.FragmentShareMonthBinding
import com.fennovel.jmchart.dialog.YearsCalendarDialog
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.jmchart.utils.UnitUtils
import com.fennovel.jmchart.widget.RadarItem
import com.fennovel.smartframe.base.JMBaseFragment
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMThreadUtils
import com.fennovel.smartframe.widget.JMTitleBar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MonthShareFragment : JMBaseFragment<SportShareModel, FragmentShareMonthBinding>() {

    //当前时间 秒数清零
    private var todayCalendar: Calendar? = null

    /**
     * Grid adapter fed with monthShareList after each query.
     */
    private var calendarDayAdapter: CalendarDayAdapter? = null
    /**
     * Five radar points per refresh, cleared at the start of getSportData and appended by
     * radarDate.
     */
    var radarItemList = mutableListOf<RadarItem>()

    /**
     * Records of the shown month keyed by day of month; its size is the number of days with
     * activity, so it stays zero when the query returns nothing.
     */
    private var sportMap = mutableMapOf<Int, MutableList<SportBean>>()
    /**
     * One cell per grid position: leading blank cells, then one per day of the month.
     */
    private val monthShareList = mutableListOf<MonthShareBean>()

    override fun getRootLayoutResID(): Int {
        return R.layout.fragment_share_month
    }

    override fun initView(savedInstanceState: Bundle?) {
        todayCalendar = JMCalendarUtil.getCalendar()
        JMCalendarUtil.zeroFromHour(todayCalendar)

        calendarDayAdapter = CalendarDayAdapter()
        // Seven columns, so each grid row is one week.
        mDataBinding?.rcvCalendarList?.layoutManager = GridLayoutManager(activity, 7)
        mDataBinding?.rcvCalendarList?.adapter = calendarDayAdapter

        mDataBinding?.tvTotalRunningUnit?.text = UnitUtils.getLengthUnit(activity)
        mDataBinding?.tvTotalWalkingUnit?.text = UnitUtils.getLengthUnit(activity)
        mDataBinding?.tvTotalRidingUnit?.text = UnitUtils.getLengthUnit(activity)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        getSportData()
    }

    override fun setListener() {
        // The dialog reports a 1-based month, while Calendar months are 0-based, hence months - 1.
        // Day 1 is set before reloading.
        setOnClick(mDataBinding?.layoutSports) {
            val yearsCalendarDialog = YearsCalendarDialog(requireActivity())
            yearsCalendarDialog.onYearsCalendarClickListener = object :
                YearsCalendarDialog.OnYearsCalendarClickListener {
                override fun onConfirm(years: Int, months: Int) {
                    todayCalendar?.set(years, months - 1, 1)
                    getSportData()
                }
            }
            yearsCalendarDialog.show()
        }
    }

    /**
     * daysBetween is the number of days in the month, and sportDayNum is how many distinct days
     * have records. Each ratio divides the month's actual value by the target, so 1f means the
     * target was reached.
     */
    fun radarDate(daysBetween: Int, sportList: MutableList<SportBean>, sportDayNum: Int) {
        // With no records, every axis shows the empty symbol at zero.
        if (sportList.isEmpty()) {
            radarItemList.add(
                RadarItem(
                    getString(R.string.sport_consume),
                    getString(R.string.empty_symbol),
                    0f
                )
            )
            radarItemList.add(
                RadarItem(
                    getString(R.string.sport_kilometer),
                    getString(R.string.empty_symbol),
                    0f
                )
            )
            radarItemList.add(
                RadarItem(
                    getString(R.string.sport_frequency),
                    getString(R.string.empty_symbol),
                    0f
                )
            )
            radarItemList.add(
                RadarItem(
                    getString(R.string.step_count),
                    getString(R.string.empty_symbol),
                    0f
                )
            )
            radarItemList.add(
                RadarItem(
                    getString(R.string.sport_day_num),
                    getString(R.string.empty_symbol),
                    0f
                )
            )
        } else {
            // Targets are the stored daily goals times the month length. For example, 8000 steps a
            // day over 30 days gives 240000, and 60000 real steps plots at 0.25.
            val step = SpUtils.instance.getEverydayStepNumber().toInt() * daysBetween
            val calorie = SpUtils.instance.getEverydayKcal().toInt() * daysBetween
            val distance = SpUtils.instance.getEverydayDistance().toFloat() * daysBetween
            val nowStep: Float = sportList.sumOf { it.steps.toLong() }.toFloat()
            val nowSportFrequency = sportDayNum.toFloat()
            val nowCalories: Float = sportList.sumOf { it.calorie.toLong() }.toFloat()
            // Summed distances are divided by 1000 before comparison. This keeps the same scale as
            // the distance totals shown elsewhere on this page.
            val nowDistance: Float = (sportList.sumOf { it.distance.toLong() }.toFloat() / 1000)
            val nowMonth = daysBetween
            // The share of the month's days with activity, e.g. 12 active days in a 30-day month
            // gives 0.4. Both the frequency and day-count axes use this ratio.
            val nowSportRatio = nowSportFrequency / nowMonth
            radarItemList.add(
                RadarItem(
                    getString(R.string.sport_consume),
                    nowCalories.toString(),
                    nowCalories / calorie
                )
            )
            radarItemList.add(
                RadarItem(
                    getString(R.string.sport_kilometer),
                    nowDistance.toString(),
                    nowDistance / distance
                )
            )
            radarItemList.add(
                RadarItem(
                    getString(R.string.sport_frequency),
                    nowSportFrequency.toString(),
                    nowSportRatio
                )
            )
            radarItemList.add(
                RadarItem(
                    getString(R.string.step_count),
                    nowStep.toString(),
                    nowStep / step
                )
            )
            radarItemList.add(
                RadarItem(
                    getString(R.string.sport_day_num),
                    nowSportFrequency.toString(),
                    nowSportRatio
                )
            )
        }
        mDataBinding?.radarview?.setRadarItemList(radarItemList)
    }

    fun getSportData() {
        // All three collections are rebuilt from scratch, so repeated refreshes from the month
        // picker don't accumulate old cells or points.
        radarItemList.clear()
        monthShareList.clear()
        sportMap.clear()
        todayCalendar?.set(Calendar.YEAR, todayCalendar?.get(Calendar.YEAR)!!)
        todayCalendar?.set(Calendar.MONTH, todayCalendar?.get(Calendar.MONTH)!!)
        // Moves to the first of the month at midnight. This also undoes the end-of-month time left
        // on the shared calendar by the previous refresh.
        todayCalendar?.set(Calendar.DAY_OF_MONTH, 1)
        todayCalendar?.set(Calendar.HOUR_OF_DAY, 0)
        todayCalendar?.set(Calendar.MINUTE, 0)
        todayCalendar?.set(Calendar.SECOND, 0)
        // The start is captured as a separate Date now, because the same calendar object is moved
        // to the month's end below.
        val startTime = todayCalendar?.time
        //月份的第一天是星期几
        val todayCalendarNumber = todayCalendar!!.get(Calendar.DAY_OF_WEEK)
        // endDayCalendar is the same object as todayCalendar, not a copy. After this block the
        // shared calendar points at the last day, 23:59:59.
        val endDayCalendar = todayCalendar
        endDayCalendar?.set(Calendar.YEAR, todayCalendar?.get(Calendar.YEAR)!!)
        endDayCalendar?.set(Calendar.MONTH, todayCalendar?.get(Calendar.MONTH)!!)
        endDayCalendar?.set(
            Calendar.DAY_OF_MONTH, todayCalendar?.getActualMaximum(
                Calendar.DAY_OF_MONTH
            )!!
        )
        endDayCalendar?.set(Calendar.HOUR_OF_DAY, 23)
        endDayCalendar?.set(Calendar.MINUTE, 59)
        endDayCalendar?.set(Calendar.SECOND, 59)
        val endTime = endDayCalendar?.time
        //日期补白
        for (i in 0 until todayCalendarNumber - 1) {
            monthShareList.add(MonthShareBean())
        }
        //获取月份的天数
        val daysBetween = endDayCalendar!!.get(Calendar.DAY_OF_MONTH)
        for (i in 1..daysBetween) {
            monthShareList.add(MonthShareBean(i))
        }
        val format = SimpleDateFormat("yyyy.MM.dd")
        val sportTime = "${format.format(startTime)}-${format.format(endTime)}"
        mDataBinding?.tvSportsDate?.text = sportTime

        DaoManage.sportRep.fromCallable {
            // The range is passed as epoch milliseconds, inclusive of the last day's final second.
            val sportList = it.getFilterTime(startTime!!.time, endTime!!.time).toMutableList()
            // The query result is applied on the UI thread because the binding views are only
            // touched there, and dropped if the page has left its screen meanwhile.
            JMThreadUtils.runOnUiThread {
                if (!isAdded) return@runOnUiThread
                // Empty month: the summary group is hidden, and every counter shows the empty
                // symbol. The grid still shows plain day cells, and the radar shows zeros.
                if (sportList.size == 0) {
                    mDataBinding?.groupMonth?.visibility = View.GONE
                    mDataBinding?.tvSportTimes?.text =
                        getString(R.string.sports_times_of_month_1d, getString(R.string.empty_symbol))
                    mDataBinding?.tvSportsHour?.text = getString(R.string.empty_symbol)
                    mDataBinding?.tvSportsMinute?.text = getString(R.string.empty_symbol)
                    mDataBinding?.tvSportSteps?.text = getString(
                        R.string.month_steps_1d,
                        getString(R.string.empty_symbol)
                    )
                    radarDate(daysBetween, sportList, sportMap.size)
                    calendarDayAdapter?.setList(monthShareList)
                } else {
                    mDataBinding?.groupMonth?.visibility = View.VISIBLE
                    //步数
                    val step = sportList.sumOf { it.steps.toLong() }
                    mDataBinding?.tvSportTimes?.text =
                        getString(R.string.sports_times_of_month_1d, sportList.size.toString())

                    mDataBinding?.tvSportSteps?.text =
                        getString(R.string.month_steps_1d, "+$step")

                    val duration = sportList.sumOf { it.duration.toLong() } //秒
                    // Durations are summed in seconds and split into whole hours and leftover
                    // minutes. For example, 5430 s gives 1 h 30 min.
                    val hour = duration / 3600
                    val minutes = ((duration % 3600) / 60)
                    mDataBinding?.tvSportsHour?.text = hour.toString()
                    mDataBinding?.tvSportsMinute?.text = minutes.toString()
                    // Records are split by numeric sportType codes 10, 9 and 11. Each group's
                    // distance is summed, divided by 1000 and passed through
                    // UnitUtils.kilometersToMiles.
                    val runningList = sportList.filter { it.sportType == 10 }
                    val ridingList = sportList.filter { it.sportType == 9 }
                    val walkingList = sportList.filter { it.sportType == 11 }

                    val runningDistance = runningList.sumOf { it.distance.toLong() }
                    val ridingDistance = ridingList.sumOf { it.distance.toLong() }
                    val walkingDistance = walkingList.sumOf { it.distance.toLong() }
                    mDataBinding?.tvTotalRunningDistance?.text = UnitUtils.kilometersToMiles(
                        runningDistance.toFloat() / 1000
                    ).toString()
                    mDataBinding?.tvTotalWalkingDistance?.text = UnitUtils.kilometersToMiles(
                        ridingDistance.toFloat() / 1000
                    ).toString()
                    mDataBinding?.tvTotalRidingDistance?.text = UnitUtils.kilometersToMiles(
                        walkingDistance.toFloat() / 1000
                    ).toString()
                    // One Calendar instance is reused for every record to read its day of month.
                    val nowCalendar = Calendar.getInstance()
                    // Groups records by the day of month of sportId, read as an epoch millisecond
                    // timestamp.
                    sportMap = sportList.groupBy { sportBean ->
                        val date = Date(sportBean.sportId)
                        nowCalendar.time = date
                        val day = nowCalendar.get(Calendar.DAY_OF_MONTH)
                        day
                    } as MutableMap<Int, MutableList<SportBean>>
                    // For each active day, the cell with the matching dayNum is replaced by a
                    // marked cell carrying that day's total duration. return@forEachIndexed only
                    // skips to the next cell; it does not stop the scan.
                    sportMap.entries.forEach { entry ->
                        val key = entry.key
                        val value = entry.value
                        val duration2 = value.sumOf { it.duration.toLong() }
                        monthShareList.forEachIndexed { index, it ->
                            if (key == it.dayNum) {
                                monthShareList[index] = MonthShareBean(
                                    key, true, duration2
                                )
                                return@forEachIndexed
                            }
                        }
                    }
                    // sportMap.size gives the count of distinct active days for the radar's
                    // frequency axes.
                    radarDate(daysBetween, sportList, sportMap.size)
                    calendarDayAdapter?.setList(monthShareList)
                }
            }
        }
    }

    override fun initTitleBar(titleBar: JMTitleBar) {
    }
}
