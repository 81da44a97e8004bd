/*
 * Shows one week's exercise summary for the day held in todayCalendar: totals, a per-day histogram
 * and the record list. processLogic reads every SportBean through the repository, then on the UI
 * thread groups them into sportMap under a week-range string built from each sportId as epoch
 * milliseconds. getSportData looks up the current week's string in sportMap and fills either the
 * data views or the empty-state views. Picking a day in the calendar dialog moves todayCalendar
 * and reruns getSportData, and tapping a bar slides the calorie popup over it. initView must run
 * before the other calls, because later code reads pattern and todayCalendar, the latter through
 * !!.
 */
package com.fennovel.jmchart.activity.movement.share.week

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.movement.record.MovementRecordAdapter
import com.fennovel.jmchart.activity.movement.share.SportShareModel
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.databinding.FragmentShareWeekBinding
import com.fennovel.jmchart.utils.DateUtils
import com.fennovel.jmchart.utils.DividerItemDecoration
import com.fennovel.jmchart.utils.UnitUtils
import com.fennovel.jmchart.widget.SportsHistogramBean
import com.fennovel.jmchart.widget.SportsHistogramView
import com.fennovel.jmchart.widget.calendar.CalendarDay
import com.fennovel.jmchart.widget.calendar.CalendarDialog
import com.fennovel.smartframe.base.JMBaseFragment
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMScreenUtils
import com.fennovel.smartframe.utils.JMSizeUtils
import com.fennovel.smartframe.utils.JMThreadUtils
import com.fennovel.smartframe.widget.JMTitleBar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class WeekShareFragment :
    JMBaseFragment<SportShareModel, FragmentShareWeekBinding>(),
    SportsHistogramView.OnHistogramClickListener, CalendarDialog.OnDayClickListener {

    /**
     * One date format serves week keys, day keys and bar keys in processLogic, getSportData and
     * getMonthsBetween, so all of these keys change together if this value changes.
     */
    var pattern: String? = null

    override fun getRootLayoutResID(): Int = R.layout.fragment_share_week

    override fun initTitleBar(titleBar: JMTitleBar) {

    }

    var movementRecordAdapter: MovementRecordAdapter? = null

    /**
     * Holds the day whose week is shown. It starts as today in initView, and OnDayClick changes
     * only its year, month and day.
     */
    private var todayCalendar: Calendar? = null

    override fun initView(savedInstanceState: Bundle?) {
        pattern = "yyyy.MM.dd"

        todayCalendar = JMCalendarUtil.getCalendar()
        JMCalendarUtil.zeroFromHour(todayCalendar)

        mDataBinding?.tvTotalRunningUnit?.text = UnitUtils.getLengthUnit(activity)
        mDataBinding?.tvTotalWalkingUnit?.text = UnitUtils.getLengthUnit(activity)
        mDataBinding?.tvTotalRidingUnit?.text = UnitUtils.getLengthUnit(activity)

        //运动记录
        mDataBinding?.recyclerWeekShare?.layoutManager = LinearLayoutManager(activity)
        val decoration = DividerItemDecoration(
            context, R.drawable.solid_ececeb_height_1, JMSizeUtils.dp2px(40F)
        )
        mDataBinding?.recyclerWeekShare?.addItemDecoration(decoration)
        movementRecordAdapter = MovementRecordAdapter()
        mDataBinding?.recyclerWeekShare?.adapter = movementRecordAdapter
    }

    /**
     * Maps a week-range string to that week's records. It stays empty until the load callback
     * runs, and it is replaced rather than merged.
     */
    private var sportMap = mutableMapOf<String, MutableList<SportBean>>()

    override fun processLogic(savedInstanceState: Bundle?) {
        val calendar = Calendar.getInstance()
        // The query result is handed back to the UI thread before the map or any view is touched.
        DaoManage.sportRep.fromCallable {
            val sportList = it.getAll().toMutableList()
            JMThreadUtils.runOnUiThread {
                // The fragment can be detached before this posted block runs, and getString in
                // getSportData needs an attached fragment.
                if (!isAdded) return@runOnUiThread
                // 按运动所在的周分组
                sportMap = sportList.groupBy {
                    // A single Calendar is reset to each record's sportId. The week string built
                    // from it must equal the one getSportData builds from todayCalendar, because
                    // the lookup there compares strings.
                    calendar.time = Date(it.sportId)
                    DateUtils.startToEndWeek(calendar, pattern.toString()).toString()
                } as MutableMap<String, MutableList<SportBean>>
                getSportData()
            }
        }
    }

    /**
     * Rebuilds every week view from sportMap. It runs after loading and after each calendar pick,
     * so it first clears the shared chart collections.
     */
    fun getSportData() {
        monthsMap.clear()
        recordList.clear()

        // The displayed week text also serves as the lookup key into sportMap below.
        mDataBinding?.tvSportsDate?.text =
            DateUtils.startToEndWeek(todayCalendar!!, pattern.toString()).toString()

        val startWeek = DateUtils.startWeekCalendar(todayCalendar!!).time
        val endWeek = DateUtils.endWeekCalendar(todayCalendar!!).time

        // Starts with one zero-hour bar for each day of the week, so days without records still
        // appear on the chart.
        monthsMap = getMonthsBetween(startWeek, endWeek)
        if (sportMap[mDataBinding?.tvSportsDate?.text.toString()] != null) {
            val sportList = sportMap.getValue(mDataBinding?.tvSportsDate?.text.toString())
            mDataBinding?.groupWeek?.visibility = View.VISIBLE
            mDataBinding?.tvRecordEmpty?.visibility = View.GONE
            mDataBinding?.tvChatEmpty?.visibility = View.GONE

            //计算周总运动次数
            val sportTimes = sportList.size
            //计算周总运动步数
            val sportSteps = sportList.sumOf { it.steps }
            mDataBinding?.tvWeekSportTimes?.text =
                getString(R.string.sports_times_of_week, sportTimes.toString())
            mDataBinding?.tvWeekSportSteps?.text =
                getString(R.string.week_steps_1d, "+$sportSteps")

            //显示运动记录
            movementRecordAdapter?.setList(sportList.reversed())

            //累计本周的运动时间
            val sportDuration = sportList.sumOf {
                it.duration
            }

            // Duration is split as seconds. For example, 5400 gives hour 1, and 5400 % 3600 =
            // 1800, which divided by 60 gives minute 30.
            mDataBinding?.tvSportsHour?.text = (sportDuration / 3600).toString()
            mDataBinding?.tvSportsMinute?.text = (sportDuration % 3600 / 60).toString()

            // 计算跑步、步行、骑行的总距离
            val runningDistance = sportList.filter { it.sportType == 10 }.sumOf { it.distance.toLong() }
            val walkingDistance = sportList.filter { it.sportType == 9 }.sumOf { it.distance.toLong() }
            val ridingDistance = sportList.filter { it.sportType == 11 }.sumOf { it.distance.toLong() }
            // Each distance sum is divided by 1000 before UnitUtils.kilometersToMiles, so 2500
            // becomes 2.5. Records whose sportType is not 9, 10 or 11 count toward none of the
            // three totals.
            mDataBinding?.tvTotalRunningDistance?.text =
                UnitUtils.kilometersToMiles(runningDistance.toFloat() / 1000).toString()
            mDataBinding?.tvTotalWalkingDistance?.text =
                UnitUtils.kilometersToMiles(walkingDistance.toFloat() / 1000).toString()
            mDataBinding?.tvTotalRidingDistance?.text =
                UnitUtils.kilometersToMiles(ridingDistance.toFloat() / 1000).toString()

            // 计算每天的运动时长和热量并生成表格数据
            val dayFormat = SimpleDateFormat(pattern)
            // The week's records are regrouped by day using the same pattern as the monthsMap
            // keys, so each day key can line up with one of the week's bars.
            for ((key, value) in sportList.groupBy { dayFormat.format(Date(it.sportId)) }) {
                val sportDuration = value.sumOf {
                    it.duration
                }

                val sportCalorie = value.sumOf {
                    it.calorie.toDouble()
                }.toFloat()
                // The first "-" part of a day key is matched against this week's day keys. When
                // it matches, that day's bar is replaced with the group's total, e.g. 5400 s
                // becomes 1.5 hours.
                val date = key.split("-")
                // Day keys that are not in monthsMap are skipped, so the chart keeps exactly the
                // week's days.
                if (monthsMap[date[0]] != null) {
                    val sportHour = sportDuration.toFloat() / 3600
                    monthsMap[date[0]] = SportsHistogramBean(
                        sportHour, date[0], sportCalorie
                    )
                }
            }

            mDataBinding?.moveSportsLayout?.visibility = View.VISIBLE
            // mutableMapOf keeps insertion order, so bars come out in the day order that
            // getMonthsBetween added them. Each key splits on "." into year, month and day, and
            // the bar label becomes month/day, so yyyy.MM.dd turns into MM/dd.
            for ((key, value) in monthsMap) {
                val date = key.split(".")
                recordList.add(
                    SportsHistogramBean(
                        value.value, "${date[1]}/${date[2]}", value.calorie
                    )
                )
            }
            mDataBinding?.sportsView?.setData(recordList, true)
        } else {
            mDataBinding?.tvWeekSportTimes?.text =
                getString(R.string.sports_times_of_week, getString(R.string.empty_symbol))
            mDataBinding?.tvWeekSportSteps?.text =
                getString(R.string.week_steps_1d, getString(R.string.empty_symbol))

            mDataBinding?.tvSportsHour?.text = getString(R.string.empty_symbol)
            mDataBinding?.tvSportsMinute?.text = getString(R.string.empty_symbol)

            mDataBinding?.groupWeek?.visibility = View.GONE
            mDataBinding?.tvRecordEmpty?.visibility = View.VISIBLE
            mDataBinding?.tvChatEmpty?.visibility = View.VISIBLE
            mDataBinding?.moveSportsLayout?.visibility = View.GONE

            // recordList was cleared at the top of this method, so in this branch the chart
            // receives an empty list.
            movementRecordAdapter?.setList(null)
            mDataBinding?.moveSportsLayout?.visibility = View.GONE
            mDataBinding?.sportsView?.setData(recordList, false)
        }
    }

    override fun setListener() {
        mDataBinding?.sportsView?.onClickListener = this

        // Tapping the sports date area opens the calendar dialog for choosing a week.
        mDataBinding?.layoutSports.setOnClick {
            showCalendarDialog()
        }
    }

    /**
     * 柱状图点击回调
     * @param x Int
     * @param item SportsHistogramBean
     */
    override fun onHistogramClick(x: Int, item: SportsHistogramBean?) {
        //没有数据就不显示了
        if (sportMap.isEmpty()) {
            return
        }
        if (mDataBinding?.moveSportsLayout == null) {
            return
        }
        //计算X轴偏移量
        val width = JMSizeUtils.getMeasuredWidth(mDataBinding?.moveSportsLayout) / 2F
        val layoutParams = mDataBinding?.moveSportsLayout?.layoutParams as ConstraintLayout.LayoutParams
        // width is half the popup's measured width, so offset centres the popup on x after a 30dp
        // shift. For example, with x = 300, a 200 px popup and 30dp equal to 90 px, offset is 90 +
        // 300 - 100 = 290. A negative offset is raised to 0.
        val offset = JMSizeUtils.dp2px(30F) + x - width
        val left = if (offset < 0F) 0F else offset
        // When x plus the full popup width reaches the screen width, the popup is instead placed
        // with its right edge 12dp in from the screen edge.
        layoutParams.leftMargin = (if ((x + width * 2) >= JMScreenUtils.getScreenWidth()) {
            JMScreenUtils.getScreenWidth() - width * 2 - JMSizeUtils.dp2px(12F)
        } else {
            left
        }).toInt()
        mDataBinding?.moveSportsLayout?.layoutParams = layoutParams
        // A null item shows "--".
        mDataBinding?.tvSportsDayCalorie?.text = item?.getFormatCalorie() ?: "--"
        mDataBinding?.tvSportsDayCalorieUnit?.text = getString(R.string.kcal)
    }

    /**
     * Holds the histogram entries passed to sportsView. The same list object is cleared and
     * refilled on every getSportData call.
     */
    private val recordList = mutableListOf<SportsHistogramBean>()

    /**
     * Maps each day key to its bar for the shown week, in insertion order. getSportData reassigns
     * it on every call.
     */
    private var monthsMap = mutableMapOf<String, SportsHistogramBean>()

    /**
     * 获取两个日期之间的时间段
     */
    private fun getMonthsBetween(startDate: Date, endDate: Date): MutableMap<String, SportsHistogramBean> {
        // 定义日期格式化方式
        val dateFormat = SimpleDateFormat(pattern)
        // 存储日期的映射
        val monthsMap = mutableMapOf<String, SportsHistogramBean>()
        // 创建一个日历实例
        val calendar = Calendar.getInstance()
        // 将开始日期设置给日历实例
        calendar.time = startDate
        // 获取结束日期的日历实例
        val endCalendar = Calendar.getInstance()
        endCalendar.time = endDate
        // 循环添加日期，直到达到结束日期
        while (calendar.before(endCalendar) || calendar == endCalendar) {
            // yearMonth and yearMonthDay are the same formatted string: one is used as the key and
            // the other as the bar label.
            val yearMonth = dateFormat.format(calendar.time)
            val yearMonthDay = dateFormat.format(calendar.time)
            monthsMap[yearMonth] = SportsHistogramBean(
                0F, yearMonthDay
            )

            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        // 返回日期映射
        return monthsMap
    }

    /**
     * This list is passed to the dialog as its selected days, but this class never adds anything
     * to it.
     */
    private var selectNumList = ArrayList<CalendarDay>()

    /**
     * 展示日历界面，通过选择日期选择想要看的数据
     */
    private fun showCalendarDialog() {
        val calendar = JMCalendarUtil.getCalendar()
        val calendarDay = CalendarDay(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )

        //开始展示的月份
        calendar.add(Calendar.MONTH, -11)
        val dayList = calendarDay.getTimeInTheWeek() as ArrayList<CalendarDay?>
        //绘制日历选择器
        CalendarDialog(activity, true).setSelectModel(3).setStartYear(calendar.get(Calendar.YEAR)).setStartMonth(
            calendar.get(
                Calendar.MONTH
            )
        ).setDayList(dayList).setSelectNumCalendarDay(selectNumList).setCountBack(false).scrollToLast().setShowNum(
            12
        ).setIsSelectOldYear(1).setOnDayClickListener(this).show()
    }

    /**
     * Only the last day in the returned list is used. Its month goes back into Calendar.set in the
     * same Calendar.MONTH form that showCalendarDialog used to build CalendarDay, and getSportData
     * then redraws the week containing that day.
     */
    override fun OnDayClick(list: MutableList<CalendarDay>?) {
        val calendarDay = list?.last()

        todayCalendar?.set(calendarDay!!.year!!, calendarDay.month!!, calendarDay.day!!)
        getSportData()
    }
}
