/*
 * Shows a sport record screen for one of three activity types. A query through DaoManage.sportRep
 * loads records filtered by todayCalendar's time and splits them by sportType into running,
 * walking and riding lists. Each list's total distance goes into the summary row, and the
 * best-record card is filled for the current type. The type arrives in the launching Bundle and
 * stays mutable: tapping a card rewrites it, restyles the card, then rebuilds the day, week or
 * month fragment for the checked radio button so that fragment receives the new type.
 */
package com.fennovel.jmchart.activity.movement.record

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.databinding.ActivityMotionRecordBinding
import com.fennovel.jmchart.utils.DateUtils
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.jmchart.utils.UnitUtils
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMFragmentUtils
import com.fennovel.smartframe.utils.JMThreadUtils
import com.fennovel.smartframe.widget.JMTitleBar
import java.util.Calendar

class MotionRecordActivity : JMBaseActivity<JMViewModel, ActivityMotionRecordBinding>() {

    companion object {
        private const val BUNDLE_TYPE = "type"
        /**
         * Packs the type into a Bundle under BUNDLE_TYPE and launches this activity through
         * JMActivityUtils; callers pass 10, 9 or 11 for the card that should start highlighted.
         */
        fun startActivity(type: Int){
            val bundle = Bundle()
            bundle.putInt(BUNDLE_TYPE, type)
            JMActivityUtils.startActivity(bundle, MotionRecordActivity::class.java)
        }
    }

    // Sport type: 10 running, 9 walking, 11 riding
    var type:Int? = null
    /**
     * Fragments keyed by radio button id (rbSunday, rbWeek, rbMonth); the entry for the current id
     * is replaced on each handlerFragment call.
     */
    private val mRootFragments = mutableMapOf<Int, Fragment>()
    /**
     * Radio id of the fragment currently shown; 0 means none yet, which lets the first
     * handlerFragment call skip hiding.
     */
    private var lastFragmentId = 0
    /**
     * Checked period button, reused when a card tap rebuilds the fragment so the chosen period
     * stays the same.
     */
    private var radioId = R.id.rbSunday
    /**
     * Per-type record lists, null until processLogic's UI callback assigns them; the card click
     * handlers pass them on as they are.
     */
    private var runningList: List<SportBean>? = null
    private var walkList: List<SportBean>? = null
    private var ridingList: List<SportBean>? = null
    private var todayCalendar: Calendar? = null

    override fun getRootLayoutResID(): Int = R.layout.activity_motion_record

    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.setTitleText(getString(R.string.motion_record))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With no extras at all, type falls back to 1, which matches no branch of processLogic's
        // when, so no card is highlighted; with extras but no key, Bundle.getInt yields 0 with the
        // same effect. This must run before handlerFragment, whose type!! would otherwise throw.
        type = intent.extras?.getInt(BUNDLE_TYPE) ?: 1
        handlerFragment(R.id.rbSunday)
        // Built once here and passed through zeroFromHour; its millis become the filter argument
        // for the query in processLogic.
        todayCalendar = JMCalendarUtil.getCalendar()
        JMCalendarUtil.zeroFromHour(todayCalendar)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        DaoManage.sportRep.fromCallable {
            // Falls back to the current time if todayCalendar is null.
            val spotList = it.getFilterTime(todayCalendar?.timeInMillis ?: System.currentTimeMillis())
            // The list fields and views are written only inside this UI-thread block.
            JMThreadUtils.runOnUiThread {
                runningList = spotList.filter { it.sportType == 10 }
                walkList = spotList.filter { it.sportType == 9 }
                ridingList = spotList.filter { it.sportType == 11 }

                // Sums as Long. The lists were assigned just above, so the !! below cannot meet
                // null. Each total is divided by 1000 before kilometersToMiles, e.g. distances
                // 2500 and 1500 sum to 4000 and become 4.0.
                val runningDistances = runningList?.sumOf { it.distance.toLong() }
                val walkDistances = walkList?.sumOf { it.distance.toLong() }
                val ridingDistances = ridingList?.sumOf { it.distance.toLong() }

                mDataBinding?.apply {
                    tvRunning.text = UnitUtils.kilometersToMiles((runningDistances!!.toFloat() / 1000)).toString()
                    tvWalking.text = UnitUtils.kilometersToMiles((walkDistances!!.toFloat() / 1000)).toString()
                    tvRiding.text = UnitUtils.kilometersToMiles((ridingDistances!!.toFloat() / 1000)).toString()
                    tvRunningUnit.text = UnitUtils.getLengthUnit(this@MotionRecordActivity)
                    tvWalkingUnit.text = UnitUtils.getLengthUnit(this@MotionRecordActivity)
                    tvRidingUnit.text = UnitUtils.getLengthUnit(this@MotionRecordActivity)
                }
                // Fills the best-record card for the launch type; any other value leaves the card
                // untouched.
                when(type){
                    10 -> {
                        running(runningList)
                    }
                    9 -> {
                        walking(walkList)
                    }
                    11 -> {
                        riding(ridingList)
                    }
                }
            }
        }
    }

    override fun setListener() {
        mDataBinding.apply {
            // Remembers the checked period and swaps to its fragment, keeping the current type.
            this?.radioGroup?.setOnCheckedChangeListener { _, checkedId ->
                radioId = checkedId
                handlerFragment(radioId)
            }
            // running sets type to 10 before handlerFragment runs, so the rebuilt fragment is
            // created for running; the walking and riding cards keep the same order.
            this?.clRunning.setOnClick {
                running(runningList)
                handlerFragment(radioId)
            }
            this?.clWalking.setOnClick {
                walking(walkList)
                handlerFragment(radioId)
            }
            this?.clRiding.setOnClick {
                riding(ridingList)
                handlerFragment(radioId)
            }
        }
    }

    private fun handlerFragment(currentFragmentId: Int) {
        // Each of the three known ids stores a fresh fragment built with the current type and
        // marks it new, so it is added rather than shown; an unknown id leaves the map unchanged
        // and shows whatever it already held for that id.
        var isNew = false
        val lastFragment = mRootFragments[lastFragmentId]
        when (currentFragmentId) {
            R.id.rbSunday -> {
                mRootFragments[currentFragmentId] = DayFragment.newInstance(type!!)
                isNew = true
            }
            R.id.rbWeek -> {
                mRootFragments[currentFragmentId] = WeekFragment.newInstance(type!!)
                isNew = true
            }
            R.id.rbMonth -> {
                mRootFragments[currentFragmentId] = MonthFragment.newInstance(type!!)
                isNew = true
            }
        }

        // Hides the previous fragment before adding or showing the next, so only the current one
        // is visible in frameLayout.
        if (lastFragmentId != 0 && lastFragment != null) {
            JMFragmentUtils.hide(lastFragment)
        }
        mRootFragments[currentFragmentId]?.let {
            if (isNew) {
                JMFragmentUtils.add(
                    supportFragmentManager,
                    it,
                    R.id.frameLayout
                )
            } else {
                JMFragmentUtils.show(it)
            }
        }
        // Recorded after the swap so the next call hides this fragment.
        lastFragmentId = currentFragmentId
    }

    /**
     * Clears the selected state of all three cards so the caller can then select exactly one.
     */
    fun restoreDefault(){
        mDataBinding.apply {
            this?.clRunning?.isSelected = false
            this?.clRiding?.isSelected = false
            this?.clWalking?.isSelected = false
        }
    }

    /**
     * Selects the running card, sets type to 10 and fills the best-record card with the farthest
     * distance (divided by 1000, then kilometersToMiles) and the longest duration via
     * DateUtils.formatSeconds. An empty list shows -- in all three values but still sets the unit.
     * The list must be non-null: a call before processLogic's callback has assigned it throws at
     * the !!.
     */
    fun running(runningList: List<SportBean>?){
        restoreDefault()
        type = 10
        mDataBinding?.apply {
            clRunning.isSelected = true
            clMotionType.setBackgroundResource(R.drawable.shadow_16_m_running)
            icIconMaxDistance.setBackgroundResource(R.mipmap.icon_36_bestrecord_running)
            icIconMaxTime.setBackgroundResource(R.mipmap.icon_36_bestrecord_running)
            icIconMaxPace.setBackgroundResource(R.mipmap.icon_36_bestrecord_running)
            tvMaxPaceText.text = getString(R.string.max_pace)
            if (runningList!!.isNotEmpty()){
                tvMaxDistance.text = UnitUtils.kilometersToMiles((runningList.maxOf { it.distance / 1000f })).toString()
                tvMaxDistanceUnit.text = UnitUtils.getLengthUnit(this@MotionRecordActivity)
                tvMaxTime.text = DateUtils.formatSeconds(runningList.maxOf { it.duration })
                // Best pace: the lowest non-zero session best (seconds per km; lower is faster).
                tvMaxPace.text = runningList.filter { it.maxPace != 0f }.minOfOrNull { it.maxPace }?.toString() ?: "--"
            }else{
                tvMaxDistance.text = "--"
                tvMaxDistanceUnit.text = UnitUtils.getLengthUnit(this@MotionRecordActivity)
                tvMaxTime.text = "--"
                tvMaxPace.text = "--"
            }
        }
    }
    /**
     * Same layout as running with type 9, but the pace slot is relabelled max_step_number and
     * shows the largest steps value; e.g. sessions with 3000 and 5200 steps show 5200.
     */
    fun walking(walkList: List<SportBean>?){
        restoreDefault()
        type = 9
        mDataBinding?.apply {
            clWalking.isSelected = true
            clMotionType.setBackgroundResource(R.drawable.shadow_16_m_walking)
            icIconMaxDistance.setBackgroundResource(R.mipmap.icon_36_bestrecord_walking)
            icIconMaxTime.setBackgroundResource(R.mipmap.icon_36_bestrecord_walking)
            icIconMaxPace.setBackgroundResource(R.mipmap.icon_36_bestrecord_walking)
            tvMaxPaceText.text = getString(R.string.max_step_number)
            if (walkList!!.isNotEmpty()){
                tvMaxDistance.text = UnitUtils.kilometersToMiles((walkList.maxOf { it.distance / 1000f })).toString()
                tvMaxDistanceUnit.text = UnitUtils.getLengthUnit(this@MotionRecordActivity)
                tvMaxTime.text = DateUtils.formatSeconds(walkList.maxOf { it.duration })
                tvMaxPace.text = walkList.maxOf { it.steps }.toString()
            }else{
                tvMaxDistance.text = "--"
                tvMaxDistanceUnit.text = UnitUtils.getLengthUnit(this@MotionRecordActivity)
                tvMaxTime.text = "--"
                tvMaxPace.text = "--"
            }
        }
    }
    /**
     * Same as running with type 11; the pace slot is relabelled max_kcal and shows the largest
     * calorie value, and the parameter named runningList holds whatever list the caller passes,
     * here ridingList.
     */
    fun riding(runningList: List<SportBean>?){
        restoreDefault()
        type = 11
        mDataBinding?.apply {
            clRiding.isSelected = true
            clMotionType.setBackgroundResource(R.drawable.shadow_16_m_riding)
            icIconMaxDistance.setBackgroundResource(R.mipmap.icon_36_bestrecord_riding)
            icIconMaxTime.setBackgroundResource(R.mipmap.icon_36_bestrecord_riding)
            icIconMaxPace.setBackgroundResource(R.mipmap.icon_36_bestrecord_riding)
            tvMaxPaceText.text = getString(R.string.max_kcal)
            if (runningList!!.isNotEmpty()){
                tvMaxDistance.text = UnitUtils.kilometersToMiles((runningList.maxOf { it.distance / 1000f })).toString()
                tvMaxDistanceUnit.text = UnitUtils.getLengthUnit(this@MotionRecordActivity)
                tvMaxTime.text = DateUtils.formatSeconds(runningList.maxOf { it.duration })
                tvMaxPace.text = runningList.maxOf { it.calorie }.toString()
            }else{
                tvMaxDistance.text = "--"
                tvMaxDistanceUnit.text = UnitUtils.getLengthUnit(this@MotionRecordActivity)
                tvMaxTime.text = "--"
                tvMaxPace.text = "--"
            }
        }
    }

    /**
     * Returns NightUtils.isNightMode(), which is true when the configuration is not night, so dark
     * bar font is requested exactly when night mode is off.
     */
    override fun isBarDarkFont(): Boolean {
        return NightUtils.isNightMode()
    }
}
