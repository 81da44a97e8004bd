/*
 * Builds the daily activity dashboard from three sources. The first is an activity score requested
 * from the BLE manager for the time held in todayCalendar. The second is the day's sport records,
 * summed into totals, goal progress bars and a calorie message. The third is a short list of the
 * last two records for the selected sport code. Two pieces of state are shared: todayCalendar,
 * which is rebuilt in initView and again on every onVisibleToUser, and sportType (10, 9 or 11),
 * which the tabs set and which getSporyList and the start button read. Repository results are
 * handed to JMThreadUtils.runOnUiThread before any view is changed.
 */
package com.fennovel.jmchart.activity.movement

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.movement.record.MotionRecordActivity
import com.fennovel.jmchart.activity.movement.record.MovementModel
import com.fennovel.jmchart.activity.movement.record.MovementRecordAdapter
import com.fennovel.jmchart.activity.movement.share.SportsShareActivity
import com.fennovel.jmchart.ble.base.MyBleManage
import com.fennovel.jmchart.bean.SportScoreBean
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.dao.SportRepository
import com.fennovel.jmchart.databinding.ActivityMovementBinding
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.DividerItemDecoration
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.jmchart.utils.UnitUtils
import com.fennovel.smartframe.base.JMBaseFragment
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMThreadUtils
import com.fennovel.smartframe.utils.JMToastUtils
import com.fennovel.smartframe.widget.JMTitleBar
import java.util.Calendar

class MovementFragment : JMBaseFragment<MovementModel, ActivityMovementBinding>() {

    /**
     * Created in initView and filled only by getSporyList; until initView runs it is null and the
     * safe calls skip it.
     */
    var movementRecordAdapter: MovementRecordAdapter? = null
    private var myBle: MyBleManage? = null
    /**
     * Its timeInMillis is the time passed to both the score request and every getFilterTime query;
     * if it is null, queries fall back to the current time.
     */
    private var todayCalendar: Calendar? = null
    /**
     * Starts at 10, the same code the running tab and the running total use; the other codes used
     * here are 9 for walk and 11 for riding.
     */
    var sportType = 10;
    /**
     * Sets up the record list with its divider and adapter, and fills the three total-distance
     * unit labels from UnitUtils.getLengthUnit.
     */
    override fun initView(savedInstanceState: Bundle?) {
        myBle = BleUtils.myBle
        setTitleBarMarginTop(mDataBinding?.titleBarLayout)
        // Computed here as well as in onVisibleToUser, so a query made before the fragment is
        // first shown still has a day to use.
        todayCalendar = JMCalendarUtil.getCalendar()
        JMCalendarUtil.zeroFromHour(todayCalendar)
        mDataBinding?.recyclerMotionRecord?.layoutManager = LinearLayoutManager(requireContext())
        //添加分割线
        val dividerDrawable = R.drawable.solid_ececeb_height_1 //Drawable
        val dividerItemDecoration = DividerItemDecoration(context, dividerDrawable)
        mDataBinding?.recyclerMotionRecord?.addItemDecoration(dividerItemDecoration)

        movementRecordAdapter = MovementRecordAdapter()
        mDataBinding?.recyclerMotionRecord?.adapter = movementRecordAdapter
        mDataBinding?.tvTotalRunningUnit?.text = UnitUtils.getLengthUnit(context)
        mDataBinding?.tvTotalWalkUnit?.text = UnitUtils.getLengthUnit(context)
        mDataBinding?.tvTotalRidingUnit?.text = UnitUtils.getLengthUnit(context)
    }

    /**
     * When myBle is null nothing is requested and the score views keep their current content.
     */
    private fun handlerCalcuHealthAssessment() {
        // 参数  calendar。timeInMillis 时间选择
        myBle?.getSameDayHealthScore(todayCalendar?.timeInMillis) {
            showSportScore(it)
        }
    }

    /**
     * A null activityScore and a score of 0 both take the no-data branch, so the non-null
     * assertions below only run once both values are known to be present.
     */
    private fun showSportScore(it: SportScoreBean) {
        if ((it.activityScore?.activityScore ?: 0) != 0) {
            val activityScore = it.activityScore!!
            val healthStatusScore = activityScore.activityScore!!
            mDataBinding?.scoreNum?.text = healthStatusScore.toString()
            mDataBinding?.circleProgressView?.setProgress(healthStatusScore)
            mDataBinding?.activityRateLayout?.setProgress(activityScore.stayActivityScore)
            mDataBinding?.trainingRateLayout?.setProgress(activityScore.exerciseVolumeScore)
            mDataBinding?.remSleepRateLayout?.setProgress(activityScore.exerciseFrequencyScore)
            mDataBinding?.frequencyRateLayout?.setProgress(activityScore.meatDailyGoalScore)
            // Each sub-score is labelled with the same bands as the total, written into the status
            // TextView that its layout exposes through getSleepStatus.
            handlerGreat(activityScore.stayActivityScore, mDataBinding?.activityRateLayout?.getSleepStatus())
            handlerGreat(activityScore.exerciseVolumeScore, mDataBinding?.trainingRateLayout?.getSleepStatus())
            handlerGreat(activityScore.exerciseFrequencyScore, mDataBinding?.remSleepRateLayout?.getSleepStatus())
            handlerGreat(activityScore.meatDailyGoalScore, mDataBinding?.frequencyRateLayout?.getSleepStatus())

            // Bands: 85 and up is excellent, 70 to 84 is good, and anything lower is lacking. For
            // example, 78 gets the good texts and the good icon, while 69 gets the lacking texts
            // and the plain icon.
            if (healthStatusScore >= 85) {
                mDataBinding?.greatHintTv?.text = getString(R.string.step_excellent)
                mDataBinding?.greatTv?.text = getString(R.string.sleep_excellent)
            } else if (healthStatusScore in 70..84) {
                mDataBinding?.greatHintTv?.text = getString(R.string.step_good)
                mDataBinding?.greatTv?.text = getString(R.string.sleep_good)
            } else {
                mDataBinding?.greatHintTv?.text = getString(R.string.step_range)
                mDataBinding?.greatTv?.text = getString(R.string.health_status_lack)
            }
            // 设置图标
            if (healthStatusScore >= 85) {
                mDataBinding?.greatImg?.setImageResource(R.mipmap.icon_48_great)
            } else if (healthStatusScore in 70..84) {
                mDataBinding?.greatImg?.setImageResource(R.mipmap.icon_48_good)
            } else {
                mDataBinding?.greatImg?.setImageResource(R.mipmap.icon_48_commonly)
            }
        } else {
            // Every bar is reset to 0, the icon switches to the no-data image, and the texts are
            // replaced with empty_symbol.
            mDataBinding?.scoreNum?.text = "--"
            mDataBinding?.circleProgressView?.setProgress(0)
            mDataBinding?.activityRateLayout?.setProgress(0)
            mDataBinding?.trainingRateLayout?.setProgress(0)
            mDataBinding?.remSleepRateLayout?.setProgress(0)
            mDataBinding?.frequencyRateLayout?.setProgress(0)
            mDataBinding?.greatImg?.setImageResource(R.mipmap.icon_48_nodata)
            mDataBinding?.scoreNum?.text = getString(R.string.empty_symbol)
            mDataBinding?.greatHintTv?.text = getString(R.string.empty_symbol)
            mDataBinding?.activityRateLayout?.setSleepStatus(getString(R.string.empty_symbol))
            mDataBinding?.trainingRateLayout?.setSleepStatus(getString(R.string.empty_symbol))
            mDataBinding?.remSleepRateLayout?.setSleepStatus(getString(R.string.empty_symbol))
            mDataBinding?.frequencyRateLayout?.setSleepStatus(getString(R.string.empty_symbol))
        }

    }

    /**
     * Uses the same bands as the total score: 72 gives sleep_good and 50 gives health_status_lack.
     * When the TextView is null, nothing is written.
     */
    private fun handlerGreat(fen: Int, tv: TextView?) {
        if (fen >= 85) {
            tv?.text = getString(R.string.sleep_excellent)
        } else if (fen in 70..84) {
            tv?.text = getString(R.string.sleep_good)
        } else {
            tv?.text = getString(R.string.health_status_lack)
        }
    }

    override fun getRootLayoutResID(): Int = R.layout.activity_movement

    override fun initTitleBar(titleBar: JMTitleBar) {
    }

    /**
     * The framework top bar is not used; the layout's own titleBarLayout gets its top margin in
     * initView instead.
     */
    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    /**
     * The record entries open MotionRecordActivity with a fixed sport code, and both the running
     * total and the step layout pass 10. The tabs change sportType and reload the short list.
     */
    override fun setListener() {
        setOnClick(mDataBinding?.ivMovementSet) {
            MovementSettingActivity.startActivity()
        }
        setOnClick(mDataBinding?.ivMovementShare) {
            SportsShareActivity.startActivity()
        }
        setOnClick(mDataBinding?.clTotalRunning) {
            MotionRecordActivity.startActivity(10)
        }
        setOnClick(mDataBinding?.stepLayout) {
            MotionRecordActivity.startActivity(10)
        }
        setOnClick(mDataBinding?.clTotalWalk) {
            MotionRecordActivity.startActivity(9)
        }
        setOnClick(mDataBinding?.clTotalRiding) {
            MotionRecordActivity.startActivity(11)
        }
        // Each tab shows only its own indicator view, so exactly one of the three is visible after
        // a tap.
        setOnClick(mDataBinding?.tvGoRunning) {
            sportType = 10
            mDataBinding?.viewGoRiding?.visibility = View.GONE
            mDataBinding?.viewGoWalk?.visibility = View.GONE
            mDataBinding?.viewGoRunning?.visibility = View.VISIBLE
            getSporyList()
        }
        setOnClick(mDataBinding?.tvGoWalk) {
            sportType = 9
            mDataBinding?.viewGoRiding?.visibility = View.GONE
            mDataBinding?.viewGoWalk?.visibility = View.VISIBLE
            mDataBinding?.viewGoRunning?.visibility = View.GONE
            getSporyList()
        }
        setOnClick(mDataBinding?.tvGoRiding) {
            sportType = 11
            mDataBinding?.viewGoRiding?.visibility = View.VISIBLE
            mDataBinding?.viewGoWalk?.visibility = View.GONE
            mDataBinding?.viewGoRunning?.visibility = View.GONE
            getSporyList()
        }

        // Checks the connection on BleUtils.myBle directly rather than the myBle field, and passes
        // the currently selected sportType.
        setOnClick(mDataBinding?.tvStart) {
            if (BleUtils.myBle.isConnect()){
                MovementProceedActivity.startActivity(sportType)
            } else {
                JMToastUtils.showLong(getString(R.string.please_connect_ring))
            }
        }
    }

    /**
     * sportType is read when the callable runs, not when the call is made. reversed().take(2)
     * keeps the last two entries of the returned list, last first; for example, [a, b, c] shows
     * [c, b], and an empty result passes an empty list.
     */
    fun getSporyList() {
        DaoManage.sportRep.fromCallable { rep: SportRepository ->
            val spotList = rep.getFilterTime(todayCalendar?.timeInMillis ?: System.currentTimeMillis(), sportType)
            JMThreadUtils.runOnUiThread {
                movementRecordAdapter?.setList(spotList.reversed().take(2))
            }
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }


    /**
     * Runs in this order: rebuild todayCalendar, request the score, set the goal labels, aggregate
     * all of today's records, then reload the short list. Both queries therefore use the freshly
     * reset calendar.
     */
    override fun onVisibleToUser() {
        super.onVisibleToUser()
        todayCalendar = JMCalendarUtil.getCalendar()
        JMCalendarUtil.zeroFromHour(todayCalendar)
        handlerCalcuHealthAssessment()
        val everydayStep = SpUtils.instance.getEverydayStepNumber()
        mDataBinding?.tvTodayStepGoal?.text = "/$everydayStep"
        val everydayDistance = SpUtils.instance.getEverydayDistance()
        // The distance goal goes through kilometersToMiles with no scaling, while the recorded
        // distance sums below are divided by 1000 first.
        mDataBinding?.tvTodayDistanceGoal?.text = "/" + UnitUtils.kilometersToMiles(everydayDistance.toFloat())
        val everydayKcal = SpUtils.instance.getEverydayKcal()
        mDataBinding?.tvTodayKcalGoal?.text = "/$everydayKcal"
        // No sport code is passed here, so records of every type come back and are split by
        // sportType in memory. Any other code still counts toward the combined totals.
        DaoManage.sportRep.fromCallable { rep: SportRepository ->
            val spotList = rep.getFilterTime(todayCalendar?.timeInMillis ?: System.currentTimeMillis())
            JMThreadUtils.runOnUiThread {
                val runningList = spotList.filter {
                    it.sportType == 10
                }
                val walkList = spotList.filter {
                    it.sportType == 9
                }
                val ridingList = spotList.filter {
                    it.sportType == 11
                }
                mDataBinding?.tvMovementFrequency?.text =
                    getString(R.string.today_sport_num, spotList.size)
                // Each record's duration is divided by 60 before it is added, so the remainders
                // are lost. For example, two records of 90 add up to 2, not 3.
                var duration = 0L
                spotList.forEach {
                    duration += it.duration / 60
                }
                mDataBinding?.tvMovementMinutes?.text =
                    getString(R.string.today_sport_duration, duration.toString())

                // Each record's distance is truncated to a Long before summing. The sum is divided
                // by 1000 only at display time, so a sum of 2500 is shown as
                // kilometersToMiles(2.5).
                var disRunning = 0L
                runningList.forEach {
                    disRunning += it.distance.toLong()

                }

                var disWalking = 0L
                walkList.forEach {
                    disWalking += it.distance.toLong()

                }

                var disRiing = 0L
                ridingList.forEach {
                    disRiing += it.distance.toLong()

                }
                mDataBinding?.tvTotalRunning?.text = UnitUtils.kilometersToMiles(disRunning.toFloat()/1000).toString()
                mDataBinding?.tvTotalWalk?.text = UnitUtils.kilometersToMiles(disWalking.toFloat()/1000).toString()
                mDataBinding?.tvTotalRiding?.text = UnitUtils.kilometersToMiles(disRiing.toFloat()/1000).toString()
                var distance = 0L
                spotList.forEach {
                    distance += it.distance.toLong()
                }
                var steps = 0L
                spotList.forEach {
                    steps += it.steps
                }
                var calorie = 0L
                spotList.forEach {
                    calorie += it.calorie.toLong()
                }
                mDataBinding?.tvTodayDistance?.text = UnitUtils.kilometersToMiles(distance.toFloat()/1000).toString()
                mDataBinding?.tvTodayKcal?.text = calorie.toString()
                mDataBinding?.tvTodayStepNum?.text = steps.toString()
                mDataBinding?.distanceTitle?.text = UnitUtils.getDisLengthUnit(activity)

                // Long sums are converted with toInt for the progress views; the step goal sets
                // the maximum directly.
                mDataBinding?.todayProgress?.setMax(everydayStep.toInt())
                mDataBinding?.todayProgress?.setProgress(steps.toInt())

                // The maximum is goal × 1000 and the progress is the raw distance sum, so both are
                // on the same scale. For example, a goal of 5 and a sum of 2500 fill half the bar.
                mDataBinding?.distanceProgress?.setMax(UnitUtils.kilometersToMiles(everydayDistance.toFloat() * 1000).toInt())
                mDataBinding?.distanceProgress?.setProgress(UnitUtils.kilometersToMiles(distance.toFloat()).toInt())

                mDataBinding?.calorieProgress?.setMax(everydayKcal.toInt())
                mDataBinding?.calorieProgress?.setProgress(calorie.toInt())

                // The ranges follow on from each other; 0 matches none and leaves the previous
                // text in place.
                when (calorie) {
                    in 1..100 -> {
                        // A negative sum also matches no range, so the message keeps its previous
                        // text.
                        mDataBinding?.stepCalorieConsume?.text = getString(R.string.calorie_consume_100)
                    }
                    in 101..200 -> {
                        mDataBinding?.stepCalorieConsume?.text = getString(R.string.calorie_consume_200)
                    }
                    in 201..300 -> {
                        mDataBinding?.stepCalorieConsume?.text = getString(R.string.calorie_consume_300)
                    }
                    in 301..400 -> {
                        mDataBinding?.stepCalorieConsume?.text = getString(R.string.calorie_consume_400)
                    }
                    in 401..600 -> {
                        // This band spans 200 units where the others span 100; for example, both
                        // 450 and 580 land here.
                        mDataBinding?.stepCalorieConsume?.text = getString(R.string.calorie_consume_600)
                    }
                    in 601..700 -> {
                        mDataBinding?.stepCalorieConsume?.text = getString(R.string.calorie_consume_700)
                    }
                    in 701..800 -> {
                        mDataBinding?.stepCalorieConsume?.text = getString(R.string.calorie_consume_800)
                    }
                    in 801..900 -> {
                        mDataBinding?.stepCalorieConsume?.text = getString(R.string.calorie_consume_900)
                    }
                    in 901..Long.MAX_VALUE -> {
                        mDataBinding?.stepCalorieConsume?.text = getString(R.string.calorie_consume_910)
                    }
                }
            }
        }
        // Called last, so the short list refreshes on every visibility change using the current
        // sportType.
        getSporyList()
    }

}
