/*
 * Shows one sport type's records for a selected month: a seven-month distance histogram centred on
 * that month, the month's totals, and up to two of its records in a list. `initView` seeds year
 * and month from today, and `processLogic` attaches the adapter and calls `getSportData`. The
 * previous, next and dialog month changes each call `getSportData` again. That method moves the
 * shared calendar to compute the window, prefills `monthsMap` with zeros, queries the records,
 * then groups them and fills the views on the UI thread. A histogram bar click moves a floating
 * label over the bar and shows its value.
 */
package com.fennovel.jmchart.activity.movement.record

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.databinding.ActivityMotionRecordMonthBinding
import com.fennovel.jmchart.dialog.MotionRecordDialog
import com.fennovel.jmchart.dialog.YearsCalendarDialog
import com.fennovel.jmchart.utils.DateUtils
import com.fennovel.jmchart.utils.UnitUtils
import com.fennovel.jmchart.widget.SportsHistogramBean
import com.fennovel.jmchart.widget.SportsHistogramView
import com.fennovel.smartframe.base.JMBaseFragment
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.utils.JMScreenUtils
import com.fennovel.smartframe.utils.JMSizeUtils
import com.fennovel.smartframe.utils.JMThreadUtils
import com.fennovel.smartframe.widget.JMTitleBar
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Receives bar clicks from `kilometerView` because `setListener` registers this fragment as its
 * click listener.
 */
class MonthFragment : JMBaseFragment<JMViewModel, ActivityMotionRecordMonthBinding>(), SportsHistogramView.OnHistogramClickListener {
    private var sportType = 0
    internal var year = 0

    /**
     * Holds the month as 1–12, while `Calendar.MONTH` counts from 0. For that reason every write
     * to the calendar passes `month - 1`.
     */
    internal var month: Int = 0
    private var day: Int = 0
    /**
     * Serves as a mutable cursor shared by `lastDate`, `nextDate` and `getSportData`; each of them
     * overwrites its fields before reading it.
     */
    internal var calendar: Calendar? = null

    private var movementRecordAdapter: MovementRecordAdapter? = null

    private var recordList: MutableList<SportsHistogramBean> = mutableListOf()

    //每月里程（km）
    private var monthsMap: MutableMap<Int, Float> = mutableMapOf()

    /**
     * Holds the records the "more records" dialog receives when it is opened. `getSportData`
     * clears it, then replaces it when the selected month has data.
     */
    private var moreSportList: MutableList<SportBean> = mutableListOf()

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_motion_record_month
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Reads the value stored by `newInstance`; it falls back to 0 when no arguments were set.
        sportType = arguments?.getInt(BUNDLE_SPORT_TYPE) ?: 0
        calendar = Calendar.getInstance(Locale.getDefault())
        year = calendar!!.get(Calendar.YEAR)
        month = calendar!!.get(Calendar.MONTH) + 1
        day = calendar!!.get(Calendar.DAY_OF_MONTH)

        mDataBinding?.tvMotionMonth?.text = "${year}" + "${getString(R.string.uxkit_year)}" + "${month}" + "${getString(R.string.uxkit_month)}"

        mDataBinding?.tvSportsMonthKilometerUnit?.text = UnitUtils.getLengthUnit(activity)

    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        mDataBinding?.recyclerMovementRecordMonth?.setLayoutManager(LinearLayoutManager(requireContext()))
        movementRecordAdapter = MovementRecordAdapter()
        mDataBinding?.recyclerMovementRecordMonth?.setAdapter(movementRecordAdapter)
        // Loads the current month right after the adapter is attached, so the list can take
        // results.
        getSportData()
    }

    override fun setListener() {
        mDataBinding?.kilometerView?.onClickListener = this

        mDataBinding?.tvMoreRecordsMonth?.setOnClick {
            //多运动记录选择
            activity?.let {
                MotionRecordDialog(it, sportType, moreSportList).show()
            }
        }

        //上个月切换
        mDataBinding?.lastMonthDate?.setOnClick {
            lastDate()
        }

        //下个月切换
        mDataBinding?.nextMonthDate?.setOnClick {
            nextDate()
        }

        //点击日期选择时间
        mDataBinding?.tvMotionMonth?.setOnClick {
            val yearsCalendarDialog = YearsCalendarDialog(requireActivity())
            yearsCalendarDialog.onYearsCalendarClickListener = object : YearsCalendarDialog.OnYearsCalendarClickListener {
                override fun onConfirm(years: Int, months: Int) {
                    year = years
                    month = months

                    calendar?.set(Calendar.YEAR, year)
                    // The dialog's month is treated as 1-based like the field. The day is left as
                    // is, because `getSportData` resets it to 1.
                    calendar?.set(Calendar.MONTH, month - 1) // 从0开始

                    mDataBinding?.tvMotionMonth?.text = "${year}" + "${getString(R.string.uxkit_year)}" + "${month}" + "${getString(R.string.uxkit_month)}"
                    getSportData()
                }
            }
            yearsCalendarDialog.show()
        }

    }

    //上个月
    fun lastDate() {
        // getSportData leaves the calendar on the last day of the month three months ahead, so
        // the selected year and month, and day 1, are set again before stepping back.
        calendar?.set(Calendar.YEAR, year)
        calendar?.set(Calendar.MONTH, month - 1) // 从0开始
        // Setting day 1 before the add keeps a leftover day from spilling over. For example, day
        // 31 with April selected would resolve to 1 May, and stepping back one month would then
        // land on April instead of March.
        calendar?.set(Calendar.DAY_OF_MONTH, 1)
        calendar?.add(Calendar.MONTH, -1)
        year = calendar!!.get(Calendar.YEAR)
        month = calendar!!.get(Calendar.MONTH) + 1
        mDataBinding?.tvMotionMonth?.text = "${year}" + "${getString(R.string.uxkit_year)}" + "${month}" + "${getString(R.string.uxkit_month)}"
        getSportData()
    }

    //下个月
    fun nextDate() {
        calendar?.set(Calendar.YEAR, year)
        calendar?.set(Calendar.MONTH, month - 1) // 从0开始
        calendar?.set(Calendar.DAY_OF_MONTH, 1)
        // The year rolls over through the calendar: December 2023 plus one month gives January
        // 2024.
        calendar?.add(Calendar.MONTH, +1)
        year = calendar!!.get(Calendar.YEAR)
        month = calendar!!.get(Calendar.MONTH) + 1
        mDataBinding?.tvMotionMonth?.text = "${year}" + "${getString(R.string.uxkit_year)}" + "${month}" + "${getString(R.string.uxkit_month)}"
        getSportData()
    }

    fun getSportData() {
        moreSportList.clear()
        mDataBinding?.tvMileageUnit?.text = UnitUtils.getDisLengthUnit(context)

        calendar?.set(Calendar.YEAR, year)
        calendar?.set(Calendar.MONTH, month - 1) // 设置为输入的月，从0开始
        // Day 1 also keeps the later `add(MONTH, 3)` from overflowing, because this day stays set
        // for the second half.
        calendar?.set(Calendar.DAY_OF_MONTH, 1) // 设置为月初
        calendar?.set(Calendar.HOUR_OF_DAY, 0) // 设置小时为0
        calendar?.set(Calendar.MINUTE, 0) // 设置分钟为0
        calendar?.set(Calendar.SECOND, 0) // 设置秒为0
        calendar?.add(Calendar.MONTH, -3) // 减去三个月
        val startDate: Date? = calendar?.time // 获取减去三个月的日期

        // Steps 147–156 give the last day, 23:59:59, of the month three months after; for month 5
        // that is 31 August. The months are added before the day is set, so the last day of the
        // target month itself is used.
        calendar?.set(Calendar.YEAR, year)
        calendar?.set(Calendar.MONTH, month - 1) // 设置为输入的月，从0开始
        calendar?.add(Calendar.MONTH, 3) // 加上三个月
        calendar?.apply {
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) // 设置为该月的最后一天
            set(Calendar.HOUR_OF_DAY, 23) // 设置小时为23
            set(Calendar.MINUTE, 59) // 设置分钟为59
            set(Calendar.SECOND, 59) // 设置秒为59
        }
        val endDate: Date? = calendar?.time // 获取加上三个月的日期
        // Uses a separate calendar to read each record's month, so the shared cursor is not
        // disturbed inside the callback.
        val cal = Calendar.getInstance()

        // Rebuilt before the query so that each month of the window has a bar even if it has no
        // records. The callback then overwrites the entries for months that have data.
        monthsMap = getMonthsBetween(startDate!!, endDate!!)

        DaoManage.sportRep.fromCallable {
            val spotList = it.getAll(sportType)
            // Results are posted to the UI thread before any view or list is touched.
            JMThreadUtils.runOnUiThread {
                //按月份分类月运动数据
                val monthMap = mutableMapOf<Int, MutableList<SportBean>>()
                // Treats `sportId` as an epoch-millisecond time. Records outside the inclusive
                // window bounds are dropped.
                for (sprot in spotList.filter { it.sportId in startDate.time..endDate.time }) {
                    val date = Date(sprot.sportId)
                    cal.setTime(date)
                    // Records are grouped by month number alone (1–12); only the seven-month
                    // window is read, so no month number stands for two years.
                    val month = cal.get(Calendar.MONTH) + 1
                    //没有就新建
                    if (monthMap[month] == null) {
                        monthMap[month] = mutableListOf()
                    }
                    //有则添加
                    monthMap[month]?.add(sprot)
                }

                recordList.clear()

                // Here `month` is the field again, since the loop's local `month` is out of scope.
                // When the selected month has no records, every total shows the empty symbol and
                // the list is cleared.
                if (monthMap[month] == null) {
                    mDataBinding?.tvMileageMonth?.text = "${getString(R.string.empty_symbol)}"
                    mDataBinding?.tvExpendKcalWeek?.text = "${getString(R.string.empty_symbol)}"
                    mDataBinding?.tvAveragePaceWeek?.text = "${getString(R.string.empty_symbol)}"
                    mDataBinding?.tvDurationWeek?.text = "${getString(R.string.empty_symbol)}"
                    mDataBinding?.tvCompleteNumberWeek?.text = "${getString(R.string.empty_symbol)}"

                    mDataBinding?.tvMoreRecordsMonth?.visibility = View.GONE
                    movementRecordAdapter?.setList(null)
                }

                //统计多月份下的多运动数据
                for ((key, value) in monthMap) {
                    //暂时只记月里程以km计算
                    monthsMap[key] = value.sumOf { it.distance.toLong() } / 1000f
                    if (monthMap[month] == null) {
                        mDataBinding?.tvMileageMonth?.text = "${getString(R.string.empty_symbol)}"
                        mDataBinding?.tvExpendKcalWeek?.text = "${getString(R.string.empty_symbol)}"
                        mDataBinding?.tvAveragePaceWeek?.text = "${getString(R.string.empty_symbol)}"
                        mDataBinding?.tvDurationWeek?.text = "${getString(R.string.empty_symbol)}"
                        mDataBinding?.tvCompleteNumberWeek?.text = "${getString(R.string.empty_symbol)}"

                        mDataBinding?.tvMoreRecordsMonth?.visibility = View.GONE
                        movementRecordAdapter?.setList(null)
                        continue
                    }
                    // Only the selected month fills the totals and the list; the other months only
                    // update their bar value.
                    if (key != month) continue
                    val mileageMonth = value.sumOf { it.distance.toLong() }
                    val expendKcalMonth = value.sumOf { it.calorie.toLong() }
                    // Uses integer division, so the average is truncated: 300, 310 and 321 give
                    // 931 / 3 = 310. `value` is never empty, because a list is only created when a
                    // record is added.
                    val avgPaceMonth = value.sumOf { it.avgPace.toLong() } / value.size
                    val durationMonth = value.sumOf { it.duration }
                    val completeNumberMonth = value.size

                    mDataBinding?.tvMileageMonth?.text = "${UnitUtils.kilometersToMiles(mileageMonth / 1000f)}"
                    mDataBinding?.tvExpendKcalWeek?.text = "${expendKcalMonth}"
                    mDataBinding?.tvAveragePaceWeek?.text = "${avgPaceMonth}"
                    mDataBinding?.tvDurationWeek?.text = "${DateUtils.formatSeconds(durationMonth)}"
                    mDataBinding?.tvCompleteNumberWeek?.text = "${completeNumberMonth}"

                    // The selected month's records; the records dialog shows this list.
                    moreSportList = value.toMutableList()

                    // With more than two records, the last two in query order are shown,
                    // newest-last reversed, and the "more" button appears. For example, [a, b, c,
                    // d] shows d and c.
                    if (value.size > 2) {
                        mDataBinding?.tvMoreRecordsMonth?.visibility = View.VISIBLE
                        movementRecordAdapter?.setList(value.reversed().take(2))
                    } else {
                        movementRecordAdapter?.setList(value.reversed())
                        mDataBinding?.tvMoreRecordsMonth?.visibility = View.GONE
                    }


                }

                //填入数据
                for ((key, value) in monthsMap) {
                    // `mutableMapOf` keeps insertion order, so the bars follow the calendar order
                    // from `getMonthsBetween` even across a year boundary. Each label is the month
                    // number followed by the `share_month` text.
                    recordList.add(SportsHistogramBean(value, "${key.toString()}${getString(R.string.share_month)}"))
                }
                mDataBinding?.kilometerView?.setData(recordList)
            }
        }

    }

    /**
     * Walks month by month from `startDate` while it is not after `endDate`, setting each month
     * number to 0f. For month 5 the window runs from 1 Feb to 31 Aug and gives the keys 2 through
     * 8. For month 1 it gives 10, 11, 12, 1, 2, 3, 4, in that order.
     */
    fun getMonthsBetween(startDate: Date, endDate: Date): MutableMap<Int, Float> {
        val monthsMap: MutableMap<Int, Float> = mutableMapOf()

        val startCalendar: Calendar = Calendar.getInstance()
        startCalendar.time = startDate

        val endCalendar: Calendar = Calendar.getInstance()
        endCalendar.time = endDate

        // Each step lands on day 1 of the next month at 00:00, which stays before the 23:59:59
        // end. The last month is therefore included, and the following one stops the loop.
        while (startCalendar.before(endCalendar) || startCalendar == endCalendar) {
            val month = startCalendar.get(Calendar.MONTH) + 1
            monthsMap[month] = 0f
            startCalendar.add(Calendar.MONTH, 1)
        }

        return monthsMap
    }

    override fun onHistogramClick(x: Int, item: SportsHistogramBean?) {
        if (mDataBinding?.moveSportsLayout == null) return
        // Half of the label's measured width, used to centre the label on the tapped bar.
        var sportsLayoutX = JMSizeUtils.getMeasuredWidth(mDataBinding?.moveSportsLayout) / 2f
        val layoutParams = mDataBinding?.moveSportsLayout?.layoutParams as ConstraintLayout.LayoutParams
        val dx = x - sportsLayoutX
        // Clamps the left margin to the range from 0 to the screen width minus the label width.
        // With a width of 200 and a screen of 1080, x=50 gives 0, x=500 gives 400, and x=1000
        // gives 880.
        layoutParams.leftMargin = (if (x + sportsLayoutX >= JMScreenUtils.getScreenWidth()) JMScreenUtils.getScreenWidth() - (sportsLayoutX * 2) else if (dx < 0) 0f else dx).toInt()
        mDataBinding?.moveSportsLayout?.layoutParams = layoutParams
        // Shows "--" when the click carries no item.
        mDataBinding?.tvSportsMonthKilometer?.text = item?.getFormatValue() ?: "--"
    }


    companion object {
        private const val BUNDLE_SPORT_TYPE = "sport_type"

        /**
         * Stores the sport type in the arguments bundle, where `initView` reads it back.
         */
        fun newInstance(sportType: Int): MonthFragment {
            val fragment = MonthFragment()
            val args = Bundle()
            args.putInt(BUNDLE_SPORT_TYPE, sportType)
            fragment.arguments = args
            return fragment
        }
    }


}
