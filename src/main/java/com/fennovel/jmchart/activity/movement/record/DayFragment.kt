/*
 * Shows one sport type's records for a single selected day, plus a seven-day distance histogram
 * centred on that day. processLogic loads every record of the type through the repository, then on
 * the UI thread groups the records by a "year/month/day" key built from each sportId read as epoch
 * milliseconds, and finally calls getSportData. getSportData reads the selected day from the
 * shared calendar, fills the summary labels and the short record list, and feeds the histogram.
 * Day changes from the arrows or from the calendar dialog first rebuild calendar from year, month
 * and day, then call getSportData again.
 */
package com.fennovel.jmchart.activity.movement.record

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.databinding.ActivityMotionRecordDayBinding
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
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap

class DayFragment : JMBaseFragment<JMViewModel, ActivityMotionRecordDayBinding>(), CalendarDialog.OnDayClickListener, SportsHistogramView.OnHistogramClickListener {
    /**
     * The selected day as Calendar fields, with month zero-based. These fields, not calendar, keep
     * the selection between calls, because getSportData leaves calendar moved three days ahead.
     */
    var year = 0
    var month = 0
    var day = 0
    private var calendarDialog: CalendarDialog? = null
    /**
     * Shared by the date label, day navigation and getSportData, which rewrites both its date and
     * its time of day.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Histogram bars, cleared and rebuilt on each getSportData call with one bar per day of the
     * seven-day window.
     */
    private val recordList: MutableList<SportsHistogramBean> = ArrayList()
    /**
     * Days that have at least one record, passed to the calendar dialog as marks. Month is
     * zero-based here to match CalendarDay.
     */
    private val selectNumList = ArrayList<CalendarDay>()
    /**
     * Keys are "year/month/day" with a one-based month, and values are the stored distance divided
     * by 1000. LinkedHashMap keeps insertion order, so the bars run from oldest to newest.
     */
    private var monthsMap: MutableMap<String, Float> = LinkedHashMap()
    private var movementRecordAdapter: MovementRecordAdapter? = null
    /**
     * Full record list of the selected day, handed to MotionRecordDialog when the more-records
     * link is tapped.
     */
    private var moreSportList: MutableList<SportBean> = mutableListOf()
    /**
     * Records grouped by day key "year/month/day" with a one-based month.
     */
    private var sportMap = mapOf<String, MutableList<SportBean>>()
    /**
     * Sport type taken from the fragment arguments; it is 0 when the argument is absent.
     */
    private var sportType: Int = 0

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_motion_record_day
    }

    /**
     * Reads the sport type, starts the selection at today, sets the unit labels and attaches the
     * record adapter to the list.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            sportType = it.getInt(BUNDLE_SPORT_TYPE, 0)
        }
        // 年 月 日
        year = calendar[Calendar.YEAR]
        month = calendar[Calendar.MONTH]
        day = calendar[Calendar.DAY_OF_MONTH]
        mDataBinding?.sleepToday?.text = JMCalendarUtil.formatChineseMonthDay(calendar.time)
        mDataBinding?.tvMileageUnit?.text = UnitUtils.getDisLengthUnit(context); //公里英里
        mDataBinding?.tvSportsDayKilometerUnit?.text = UnitUtils.getLengthUnit(activity); //公里英里

        mDataBinding?.recyclerDayRecord?.layoutManager = LinearLayoutManager(requireContext())
        movementRecordAdapter = MovementRecordAdapter()
        mDataBinding?.recyclerDayRecord?.adapter = movementRecordAdapter
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // This local calendar shadows the field, so grouping the records does not disturb the
        // selected day.
        val calendar = Calendar.getInstance()
        DaoManage.sportRep.fromCallable {
            val moreSportList = it.getAll(sportType).toMutableList()
            // Grouping and everything after it touch fields and views, so this work is posted to
            // the UI thread after the query returns.
            JMThreadUtils.runOnUiThread {
                val map = mutableMapOf<String, MutableList<SportBean>>()
                moreSportList.forEach { sport ->
                    val date = Date(sport.sportId)
                    calendar.time = date
                    val year = calendar.get(Calendar.YEAR)
                    // Calendar.MONTH is zero-based, hence the +1: month index 2 on day 7 gives the
                    // key ".../3/7".
                    val month = calendar.get(Calendar.MONTH) + 1
                    val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                    val dateKey = "$year/$month/$dayOfMonth"
                    map.getOrPut(dateKey) { mutableListOf() }.add(sport)
                }

                sportMap = map
                // Each key is split back into numbers, and the month loses one again for
                // CalendarDay, so ".../3/7" becomes month 2, day 7.
                sportMap.forEach {
                    val list = it.key.split("/")
                    selectNumList.add(
                        CalendarDay(
                            list[0].toInt(),
                            list[1].toInt() - 1,
                            list[2].toInt()
                        )
                    )
                }
                // The selected day can only be summarised once sportMap is filled.
                getSportData()
            }
        }
    }

    override fun setListener() {
        mDataBinding?.dayKilometerView?.onClickListener = this@DayFragment
        setOnClick(mDataBinding?.tvMoreRecordsDay) {
            // moreSportList is read at tap time, so the dialog shows whatever getSportData stored
            // last.
            MotionRecordDialog(activity ?: return@setOnClick, sportType, moreSportList).show()
        }
        setOnClick(mDataBinding?.lastDate) {
            lastDate()
        }
        setOnClick(mDataBinding?.nextDate) {
            nextDate()
        }
        setOnClick(mDataBinding?.sleepToday) {
            showCalendarDialog()
        }

    }

    fun lastDate() {
        // calendar is reset from the fields first because getSportData left it three days ahead;
        // add then handles month and year rollover.
        calendar.set(year, month, day)
        calendar.add(Calendar.DATE, -1)
        year = calendar[Calendar.YEAR]
        month = calendar[Calendar.MONTH]
        day = calendar[Calendar.DAY_OF_MONTH]
        mDataBinding?.sleepToday?.text = JMCalendarUtil.formatChineseMonthDay(calendar.time)
        getSportData()
    }


    fun nextDate() {
        // Same steps as lastDate, but one day forward.
        calendar.set(year, month, day)
        calendar.add(Calendar.DATE, 1)
        year = calendar[Calendar.YEAR]
        month = calendar[Calendar.MONTH]
        day = calendar[Calendar.DAY_OF_MONTH]
        mDataBinding?.sleepToday?.text = JMCalendarUtil.formatChineseMonthDay(calendar.time)
        getSportData()
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {

    }

    private fun showCalendarDialog() {
        val now = JMCalendarUtil.getCalendar()
        val today = CalendarDay(now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH])
        // The dialog starts 11 months back and shows 12 months, so the range ends with the current
        // month.
        now.add(Calendar.MONTH, -11)
        calendarDialog = CalendarDialog(activity, true)
            .setSelectModel(0)
            .setStartYear(now[Calendar.YEAR])
            .setStartMonth(now[Calendar.MONTH])
            .setDayList(today)
            .setSelectNumCalendarDay(selectNumList)
            .setCountBack(false)
            .scrollToLast()
            .setShowNum(12)
            .setIsSelectOldYear(1)
            .setOnDayClickListener(this)
        calendarDialog?.show()
    }

    override fun OnDayClick(calendarDayList: List<CalendarDay>?) {
        // Only the last day in the list is used, and a null list throws through !!.
        val day = calendarDayList!!.last()
        // The indexed set is set(year, month, day); the time of day is left unchanged.
        calendar[day.year, day.month] = day.day
        mDataBinding?.sleepToday?.text = JMCalendarUtil.formatChineseMonthDay(calendar.time)
        year = calendar[Calendar.YEAR]
        month = calendar[Calendar.MONTH]
        this.day = calendar[Calendar.DAY_OF_MONTH]
        getSportData()
    }

    fun getSportData() {
        moreSportList.clear()
        // The key must be taken before the window steps below move calendar off the selected day.
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        val dateKey = "$year/$month/$dayOfMonth"

        // 设置为将Calendar设置为其范围的最低值，即当天的0:00
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        // 获取当前日期前3天的日期
        calendar.add(Calendar.DATE, -3)
        val beforeThreeDays = calendar.time
        // 设置为将Calendar设置为其范围的最高值，即当天的23:59
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        // 获取当前日期后3天的日期
        calendar.add(Calendar.DATE, 6)
        val afterThreeDays = calendar.time
        monthsMap = getMonthsBetween(beforeThreeDays, afterThreeDays)
        recordList.clear()
        // Only days inside the window receive a bar value, because monthsMap already holds their
        // keys; days outside it fail the null check.
        for ((infoMonth, value) in sportMap) {
//             汇总 月份里面 运动数据

            var sumDis: Long = 0
            for (item in value) {
                sumDis += item.distance.toLong()
            }
            if (monthsMap[infoMonth] != null) {
                monthsMap[infoMonth] = sumDis.toFloat() / 1000
            }

            // When the selected day has no records, every label shows the empty symbol and the
            // list is cleared. This branch runs again for each entry of sportMap.
            if (sportMap[dateKey] == null) {
                mDataBinding?.tvMileage?.text = getString(R.string.empty_symbol)
                mDataBinding?.tvExpendKcal?.text = getString(R.string.empty_symbol)
                mDataBinding?.tvAveragePace?.text = getString(R.string.empty_symbol)
                mDataBinding?.tvDuration?.text = getString(R.string.empty_symbol)
                mDataBinding?.tvCompleteNumber?.text = getString(R.string.empty_symbol)
                mDataBinding?.tvMoreRecordsDay?.visibility = View.GONE
                movementRecordAdapter?.setList(null)
            } else if (infoMonth == dateKey) {
                var sumSports: Long = 0
                for (item in value) {
                    sumSports += item.distance.toLong()
                }

                var sumKcal: Long = 0
                for (item in value) {
                    sumKcal += item.calorie.toLong()
                }

                var total: Long = 0
                for (item in value) {
                    total += item.avgPace.toLong()
                }
                // This is integer division, so avgPace values of 300 and 351 give 325.
                val pace = total / value.size

                var sumTime: Long = 0
                for (item in value) {
                    sumTime += item.duration.toLong()
                }

                mDataBinding?.tvMileage?.text = UnitUtils.kilometersToMiles(sumSports.toFloat() / 1000).toString()
                mDataBinding?.tvExpendKcal?.text = sumKcal.toString()
                mDataBinding?.tvAveragePace?.text = pace.toString()
                mDataBinding?.tvDuration?.text = DateUtils.formatSeconds(sumTime)
                mDataBinding?.tvCompleteNumber?.text = value.size.toString()

                // The stored list is replaced with a copy of the whole day, so the dialog sees
                // every record and not just the two shown.
                moreSportList = value.toMutableList()
                // With more than two records, the link appears and the list shows the last two
                // entries in reverse order. For entries a to e, the list shows e and then d.
                if (value.reversed().size > 2) {
                    mDataBinding?.tvMoreRecordsDay?.visibility = View.VISIBLE
                    movementRecordAdapter?.setList(value.reversed().take(2))
                } else {
                    mDataBinding?.tvMoreRecordsDay?.visibility = View.GONE
                    movementRecordAdapter?.setList(value.reversed())
                }
            }

        }
        for ((key, value) in monthsMap) {
            val dayValue = value
            // substring(5) drops a four-digit year and its slash, so ".../3/7" becomes the bar
            // label "3/7".
            val infoMonth = key.substring(5).toString()
            recordList.add(SportsHistogramBean(dayValue, infoMonth))
        }
        mDataBinding?.dayKilometerView?.setData(recordList)
    }

    /**
     * Adds one zero-valued entry per day, stepping a whole day at a time from startDate while the
     * step is not after endDate. Starting at 00:00 and ending at 23:59:59 therefore covers both
     * end days.
     */
    fun getMonthsBetween(startDate: Date, endDate: Date): MutableMap<String, Float> {
        val datesMap: MutableMap<String, Float> = LinkedHashMap()
        val startCalendar = Calendar.getInstance()
        startCalendar.time = startDate
        val endCalendar = Calendar.getInstance()
        endCalendar.time = endDate
        while (startCalendar.before(endCalendar) || startCalendar == endCalendar) {
            val year = startCalendar.get(Calendar.YEAR)
            val month = startCalendar.get(Calendar.MONTH) + 1
            val dayOfMonth = startCalendar.get(Calendar.DAY_OF_MONTH)
            val dateStr = "$year/$month/$dayOfMonth"
            datesMap[dateStr] = 0f
            startCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        return datesMap
    }


    /**
     * Centres moveSportsLayout over the tapped x by subtracting half its width, then clamps it to
     * the screen. For a layout 200 wide, x = 50 gives -50, which clamps to 0. On a 1080 screen, x
     * = 1000 reaches the edge, so the margin becomes 880.
     */
    override fun onHistogramClick(x: Int, item: SportsHistogramBean?) {
        if (mDataBinding?.moveSportsLayout == null) return
        val marginLeft = JMSizeUtils.getMeasuredWidth(mDataBinding?.moveSportsLayout) / 2f
        val params = mDataBinding?.moveSportsLayout?.layoutParams as ConstraintLayout.LayoutParams
        var leftMargin = x - marginLeft
        if (leftMargin < 0) {
            leftMargin = 0f
        }
        if (x + marginLeft >= JMScreenUtils.getScreenWidth()) {
            leftMargin = JMScreenUtils.getScreenWidth() - marginLeft * 2
        }
        params.leftMargin = leftMargin.toInt()
        mDataBinding?.moveSportsLayout?.layoutParams = params
        // The bubble shows the item's formatted value, or "--" when there is no item or no value.
        mDataBinding?.tvSportsDayKilometer?.text = if (item == null) {
            "--"
        } else {
            item.getFormatValue() ?: "--"
        }
    }

    companion object {
        private const val BUNDLE_SPORT_TYPE = "sport_type"

        /**
         * The sport type is stored in the arguments so that it survives fragment recreation and
         * initView can read it.
         */
        fun newInstance(sportType: Int) = DayFragment().apply {
            arguments = Bundle().apply {
                putInt(BUNDLE_SPORT_TYPE, sportType)
            }
        }
    }
}
