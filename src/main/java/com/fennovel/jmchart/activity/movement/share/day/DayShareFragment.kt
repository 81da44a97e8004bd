/*
 * Shows one day's movement summary for sharing: totals, a list of that day's sport records, and a
 * score card with four sub-scores. processLogic loads every stored record off the UI thread into
 * spotList, then getSportData groups them by formatted date and fills the views for the day held
 * in todayCalendar. Picking a day in the calendar dialog moves todayCalendar through OnDayClick
 * and calls getSportData again. getSportData also queries the score repository for that time, and
 * either fills the card through showSportScore or resets it with default_. initView must run
 * first, because it creates todayCalendar, the adapter and the list setup that the later steps
 * use.
 */
package com.fennovel.jmchart.activity.movement.share.day

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.movement.record.MovementRecordAdapter
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.jmchart.bean.SportScoreBean
import com.fennovel.jmchart.ble.base.MyBleManage
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.databinding.FragmentShareDayBinding
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.DividerItemDecoration
import com.fennovel.jmchart.widget.calendar.CalendarDay
import com.fennovel.jmchart.widget.calendar.CalendarDialog
import com.fennovel.smartframe.base.JMBaseFragment
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMSizeUtils
import com.fennovel.smartframe.utils.JMThreadUtils
import com.fennovel.smartframe.widget.JMTitleBar
import java.util.Calendar
import java.util.Date

class DayShareFragment : JMBaseFragment<DayShareModel, FragmentShareDayBinding>(),
    CalendarDialog.OnDayClickListener {

    private var calendarDialog: CalendarDialog? = null
    /**
     * The day being shown. Its formatted date is the key looked up in sportMap, and its
     * millisecond time is passed to the score query.
     */
    private var todayCalendar: Calendar? = null
    /**
     * year, month and day are written only by OnDayClick from todayCalendar; month is zero-based,
     * as Calendar.MONTH is.
     */
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0

    var movementRecordAdapter: MovementRecordAdapter? = null
    /**
     * Handed to each new calendar dialog as its selected-day list.
     */
    private var selectNumList = ArrayList<CalendarDay>()
    /**
     * Every stored record, replaced as a whole by processLogic and read by getSportData.
     */
    private var spotList = listOf<SportBean>()
    /**
     * Records keyed by formatted day, rebuilt from spotList on each getSportData call.
     */
    private var sportMap = mutableMapOf<String, MutableList<SportBean>>()

    private var myBle: MyBleManage? = null

    override fun getRootLayoutResID() = R.layout.fragment_share_day

    override fun initView(savedInstanceState: Bundle?) {
        myBle = BleUtils.myBle
        todayCalendar = JMCalendarUtil.getCalendar()
        JMCalendarUtil.zeroFromHour(todayCalendar)
        mDataBinding?.tvSportsDate?.text = JMCalendarUtil.formatYearMonthDay(todayCalendar?.time)

        mDataBinding?.recyclerDayShare?.layoutManager = LinearLayoutManager(activity)
        val dividerItemDecoration = DividerItemDecoration(
            context,
            R.drawable.solid_ececeb_height_1,
            JMSizeUtils.dp2px(40.0f)
        )
        mDataBinding?.recyclerDayShare?.addItemDecoration(dividerItemDecoration)
        movementRecordAdapter = MovementRecordAdapter()
        mDataBinding?.recyclerDayShare?.adapter = movementRecordAdapter
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // All records are loaded off the UI thread. getSportData is posted back to the UI thread
        // because it writes to the views, unless the page has left its screen meanwhile.
        DaoManage.sportRep.fromCallable {
            spotList = it.getAll().toMutableList()
            JMThreadUtils.runOnUiThread {
                if (!isAdded) return@runOnUiThread
                getSportData()
            }
        }
    }

    override fun setListener() {
        setOnClick(
            mDataBinding?.clSportsDate
        ) {
            showCalendarDialog()
        }
    }

    private fun showCalendarDialog() {
        // Starts from the current date, not from todayCalendar, so the dialog always ends at today
        // whichever day is shown.
        val calendar = JMCalendarUtil.getCalendar()
        val calendarDay = CalendarDay(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Moving back 11 months gives a 12-month window that matches setShowNum(12). For example,
        // month index 5 of year Y gives a start of month index 6 of year Y-1, and Calendar.add
        // carries the year over.
        calendar.add(Calendar.MONTH, -11)
        val createDialog =
            CalendarDialog(activity, true).setSelectModel(0)
                .setStartYear(calendar.get(Calendar.YEAR))
                .setStartMonth(calendar.get(Calendar.MONTH))
                .setDayList(calendarDay)
                .setSelectNumCalendarDay(selectNumList)
                .setCountBack(false)
                .scrollToLast().setShowNum(12).setIsSelectOldYear(1)
                .setOnDayClickListener(this@DayShareFragment)
        // A new dialog is built on every tap, and this field keeps the latest one.
        calendarDialog = createDialog

        calendarDialog?.show()
    }


    /**
     * Fills the score card from one score record, using the tiers 85 and above, 70 to 84, and
     * below 70 for the overall score.
     */
    private fun showSportScore(sportScore: SportScoreBean) {
        // A score of 0 counts as no data, and so does a null activityScore.
        if ((sportScore.activityScore?.activityScore ?: 0) == 0)
            default_()
        else {
            // The check above ensures activityScore and its inner score are non-null and non-zero
            // here, so the !! cannot throw.
            val score = sportScore.activityScore!!

            val reduceScore = score.activityScore!!
            mDataBinding?.scoreNum?.text = reduceScore.toString()
            mDataBinding?.circleProgressView?.setProgress(reduceScore)
            mDataBinding?.activityRateLayout?.setProgress(score.stayActivityScore)

            mDataBinding?.trainingRateLayout?.setProgress(score.exerciseVolumeScore)
            mDataBinding?.attainmentRateLayout?.setProgress(score.exerciseFrequencyScore)
            mDataBinding?.frequencyRateLayout?.setProgress(score.meatDailyGoalScore)

            // Each sub-score sets its own status text in its layout with the same tiers that
            // handlerGreat applies.
            handlerGreat(score.stayActivityScore, mDataBinding?.activityRateLayout?.getSleepStatus())
            handlerGreat(score.exerciseVolumeScore, mDataBinding?.trainingRateLayout?.getSleepStatus())
            handlerGreat(score.exerciseFrequencyScore, mDataBinding?.attainmentRateLayout?.getSleepStatus())
            handlerGreat(score.meatDailyGoalScore, mDataBinding?.frequencyRateLayout?.getSleepStatus())

            // The overall score picks the hint and the verdict text. For example, 78 gives the
            // good texts, 85 the excellent ones, and 69 or any negative value the lacking ones.
            if (reduceScore >= 85) {
                mDataBinding?.greatHintTv?.text = getString(R.string.step_excellent)
                mDataBinding?.greatTv?.text = getString(R.string.sleep_excellent)
            } else if (reduceScore in 70..84) {
                mDataBinding?.greatHintTv?.text = getString(R.string.step_good)
                mDataBinding?.greatTv?.text = getString(R.string.sleep_good)
            } else {
                mDataBinding?.greatHintTv?.text = getString(R.string.step_range)
                mDataBinding?.greatTv?.text = getString(R.string.health_status_lack)
            }
            // The icon follows the same three tiers as the texts above.
            if (reduceScore >= 85) {
                mDataBinding?.greatImg?.setImageResource(R.mipmap.icon_48_great)
            } else if (reduceScore in 70..84) {
                mDataBinding?.greatImg?.setImageResource(R.mipmap.icon_48_good)
            } else {
                mDataBinding?.greatImg?.setImageResource(R.mipmap.icon_48_commonly)
            }
        }
    }

    /**
     * Puts the card into its no-data state: every progress at zero, a grey ring background, the
     * no-data icon and the empty symbol in every text.
     */
    fun default_() {
        mDataBinding?.circleProgressView?.setProgress(0)
        mDataBinding?.circleProgressView?.setProgressBackgroundColor(Color.parseColor("#99A0A0"))
        mDataBinding?.activityRateLayout?.setProgress(0)
        mDataBinding?.trainingRateLayout?.setProgress(0)
        mDataBinding?.attainmentRateLayout?.setProgress(0)
        mDataBinding?.frequencyRateLayout?.setProgress(0)

        mDataBinding?.greatImg?.setImageResource(R.mipmap.icon_48_nodata)
        mDataBinding?.greatHintTv?.text = getString(R.string.empty_symbol)
        mDataBinding?.scoreNum?.text = getString(R.string.empty_symbol)
        mDataBinding?.greatTv?.text = getString(R.string.empty_symbol)

        mDataBinding?.activityRateLayout?.setSleepStatus(getString(R.string.empty_symbol))
        mDataBinding?.trainingRateLayout?.setSleepStatus(getString(R.string.empty_symbol))
        mDataBinding?.attainmentRateLayout?.setSleepStatus(getString(R.string.empty_symbol))
        mDataBinding?.frequencyRateLayout?.setSleepStatus(getString(R.string.empty_symbol))
    }

    /**
     * Maps a sub-score to a status text. For example, 90 gives excellent, 70 gives good, and 69 or
     * any lower value, including negatives, falls into the last branch.
     */
    private fun handlerGreat(fen: Int, tv: TextView?) {
        when {
            fen >= 85 -> {
                tv?.text = getString(R.string.sleep_excellent)
            }

            fen in 70..84 -> {
                tv?.text = getString(R.string.sleep_good)
            }

            else -> {
                tv?.text = getString(R.string.health_status_lack)
            }
        }
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
    }


    /**
     * The last day in the list is taken as the chosen day. set replaces only the year, month and
     * day, so todayCalendar keeps its existing time of day.
     */
    override fun OnDayClick(list: MutableList<CalendarDay>?) {
        val calendarDay = list?.last()
        todayCalendar?.set(calendarDay?.year!!, calendarDay.month!!, calendarDay.day!!)
        mDataBinding?.tvSportsDate?.text = JMCalendarUtil.formatYearMonthDay(todayCalendar?.time)
        year = todayCalendar!!.get(Calendar.YEAR)
        month = todayCalendar!!.get(Calendar.MONTH)
        day = todayCalendar!!.get(Calendar.DAY_OF_MONTH)
        getSportData()
    }

    /**
     * Rebuilds sportMap, fills the totals and list for todayCalendar's day, then starts the score
     * lookup for the same time.
     */
    fun getSportData() {
        sportMap.clear()
        // This key must come from the same formatter as the grouping below, or no day would ever
        // match.
        val todayDescript: String = JMCalendarUtil.formatYearMonthDay(todayCalendar?.time)
        // One Calendar is reused for every record inside groupBy.
        val cal = Calendar.getInstance()
        // group the records by the day they belong to
        sportMap = spotList.groupBy { sportInfo ->
            cal.time = Date(sportInfo.sportId)
            val timeDescript = JMCalendarUtil.formatYearMonthDay(cal.time)
            timeDescript
        } as MutableMap<String, MutableList<SportBean>>

        // A day with no records shows the empty symbol in each total and clears the list.
        if (sportMap[todayDescript] == null) {
            mDataBinding?.tvTodaySportSteps?.text = getString(
                R.string.today_steps_1d,
                getString(R.string.empty_symbol)
            )
            mDataBinding?.tvTodaySportTimes?.text = getString(
                R.string.movement_frequency, getString(R.string.empty_symbol)
            )
            mDataBinding?.tvTotalSportsMinute?.text = getString(R.string.empty_symbol)
            movementRecordAdapter?.setList(null)
        } else {
            // Summed durations are divided by 60 for the minutes field, and the remainder is
            // dropped. For example, 90 and 150 make 240, which shows 4, and a sum of 250 would
            // also show 4.
            sportMap[todayDescript]?.let { list ->
                val movementCount = (list.sumOf { it.duration } / 60).toInt()
                val steps = list.sumOf { it.steps }.toInt()
                mDataBinding?.tvTotalSportsMinute?.text = movementCount.toString()
                mDataBinding?.tvTodaySportTimes?.text = getString(
                    R.string.movement_frequency, list.size.toString()
                )
                mDataBinding?.tvTodaySportSteps?.text = getString(
                    R.string.today_steps_1d, "+$steps"
                )
                // Records are shown in the reverse of their stored order.
                movementRecordAdapter?.setList(list.reversed())
            }
        }

        // The score is looked up off the UI thread after the list is already filled, so the card
        // may update a moment after the totals. When todayCalendar is null, the current time is
        // used.
        DaoManage.sportScoreRep.fromCallable {
            val filterTime = it.getFilterTime(todayCalendar?.timeInMillis ?: System.currentTimeMillis())
            JMThreadUtils.runOnUiThread {
                if (!isAdded) return@runOnUiThread
                // An empty result resets the card. Otherwise the last matching score is the one
                // shown.
                if (filterTime.isEmpty()) {
                    default_()
                } else {
                    showSportScore(filterTime.last())
                }
            }
        }

    }
}
