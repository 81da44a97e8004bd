/*
 * Lets the user set the last period start date, the cycle length and the period length, saving
 * each through SpUtils as soon as it is chosen. initView fills the labels from the saved values
 * and enables the enter button only when a last date is already saved; picking a day in the
 * calendar dialog also enables it. The two length pickers turn a saved day count into a zero-based
 * list position and save the confirmed item back. When the screen is destroyed, the saved lengths
 * and the selected date are sent through NetworkUtils.putUserPeriod, whether or not the enter
 * button was pressed.
 */
package com.fennovel.jmchart.activity.menstrual

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.fennovel.jmchart.R
import com.fennovel.jmchart.databinding.ActivityMenstraualCyclesBinding
import com.fennovel.jmchart.dialog.MenstrualDialog
import com.fennovel.jmchart.interfaces.NetworkUtils
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.jmchart.widget.ShadowDrawable
import com.fennovel.jmchart.widget.calendar.CalendarDay
import com.fennovel.jmchart.widget.calendar.CalendarDialog
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMSizeUtils
import com.fennovel.smartframe.widget.JMTitleBar
import java.util.Calendar
import java.util.Date

class MenstrualCyclesActivity : JMBaseActivity<JMViewModel, ActivityMenstraualCyclesBinding>(), CalendarDialog.OnDayClickListener {

    /**
     * Holds the chosen start date as a string: the saved date or empty at first, then replaced by
     * OnDayClick.
     */
    private var selectDate: String = ""

    /**
     * The weight and its unit come from the launch bundle and are only passed on to
     * MenstrualDateActivity.
     */
    var wight :Double?=0.0
    var wightUnit: String? = null

    companion object {
        private const val BUNDLE_USER_WEIGHT = "user_weight"
        private const val BUNDLE_USER_WEIGHT_UNIT = "user_wight_unit"

        /**
         * Packs the weight and unit under the two keys that initView reads back; the defaults are
         * 0.0 and an empty unit.
         */
        fun startActivity(wight: Double = 0.0, wightUnit: String = "") {

            val bundle = Bundle()
            bundle.putDouble(BUNDLE_USER_WEIGHT, wight)
            bundle.putString(BUNDLE_USER_WEIGHT_UNIT, wightUnit)
            JMActivityUtils.startActivity(bundle, MenstrualCyclesActivity::class.java)
        }
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_menstraual_cycles
    }

    override fun showBarStatus(): StatusBarMode {
        return StatusBarMode.Screen
    }

    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    override fun isBarDarkFont(): Boolean {
        return NightUtils.isNightMode()
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.setTitleText(getString(R.string.menstrual_cycles))
        titleBar?.titleCtv?.setTextColor(ContextCompat.getColor(this, R.color.color_272727_FFFFFF))

        setTitleView(titleBar)
        titleBar?.setDelegate(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(mDataBinding?.jmTitleBar)
        // getDouble returns 0.0 when the key is missing, so wight is null only when the intent has
        // no extras bundle.
        wight = intent?.extras?.getDouble(BUNDLE_USER_WEIGHT,0.0)
        wightUnit = intent?.extras?.getString(BUNDLE_USER_WEIGHT_UNIT)
        // The enter button can be used only once a last date is saved; the faded color marks it as
        // disabled.
        if (SpUtils.instance.getLastMenstrual() != null) {
            mDataBinding?.tvEnterCycle?.isClickable = true
            mDataBinding?.tvEnterCycle?.isEnabled = true
            mDataBinding?.tvEnterCycle?.setTextColor(ContextCompat.getColor(this, R.color.color_B37580))
        } else {
            mDataBinding?.tvEnterCycle?.isClickable = false
            mDataBinding?.tvEnterCycle?.isEnabled = false
            mDataBinding?.tvEnterCycle?.setTextColor(ContextCompat.getColor(this, R.color.color_80BB7481))
        }

        selectDate = SpUtils.instance.getLastMenstrual()?.date ?: ""

        val cycleLength = SpUtils.instance.getCycleLength()
        mDataBinding?.cycleLengthTv?.text = "$cycleLength" + getString(R.string.day)
        val menstrualLength = SpUtils.instance.getMenstrualLength()
        mDataBinding?.menstrualLengthTv?.text = "$menstrualLength" + getString(R.string.day)

        mDataBinding?.lastMenstrualTv?.text = SpUtils.instance.getLastMenstrual()?.date

        ShadowDrawable.setShadowDrawable(mDataBinding?.llCycles, ContextCompat.getColor(this, R.color.color_FAF9F5), JMSizeUtils.dp2px(20f), ContextCompat.getColor(this, R.color.color_shadow_33000000), JMSizeUtils.dp2px(4f), 0, JMSizeUtils.dp2px(2f))
    }

    override fun setListener() {
        setOnClick(mDataBinding?.lastMenstrualLayout) {
            showCalendarDialog()
        }

        setOnClick(mDataBinding?.cycleLengthLayout) {
            showCycleLengthDialog()
        }

        setOnClick(mDataBinding?.menstrualLengthLayout) {
            showMenstrualLengthDialog()
        }

        setOnClick(mDataBinding?.tvEnterCycle) {
            // Saves the selected date again, then opens MenstrualDateActivity only if none is
            // already in the activity stack, which avoids stacking a second copy, and then calls
            // onClickLeftCtv.
            SpUtils.instance.setLastMenstrual(selectDate)

            if (!JMActivityUtils.isActivityExistsInStack(MenstrualDateActivity::class.java)) {
                MenstrualDateActivity.startActivity(wight ?: 0.0,wightUnit.toString())
            }
            onClickLeftCtv()
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    /**
     * Offers 1 to 30 days, and a saved length n sits at position n - 1; for example, a saved 5 or
     * a blank value both select index 4, which is 5 days.
     */
    fun showMenstrualLengthDialog() {
        val list = (1..30).toList()
        val menstrualLength = SpUtils.instance.getMenstrualLength()
        val defaultPosition = if (!menstrualLength.isNullOrBlank()) menstrualLength.toInt() else 5
        MenstrualDialog(this, getString(R.string.menstrual_length), list, defaultPosition - 1, getString(R.string.day)).apply {

            onMenstrualClickListener = object : MenstrualDialog.OnMenstrualClickListener {
                // Saves the confirmed item, not its index, and updates the label right away.
                override fun onConfirm(dialog: MenstrualDialog, index: Int, item: Int) {
                    SpUtils.instance.setMenstrualLength(item.toString())
                    mDataBinding?.menstrualLengthTv?.text = "$item" + getString(R.string.day)
                }
            }
            show()
        }
    }

    /**
     * Offers 15 to 180 days, and a saved length n sits at position n - 15; for example, 28 gives
     * index 13, and a blank value gives index 0, which is 15 days.
     */
    fun showCycleLengthDialog() {
        val list = (15..180).toList()
        val cycleLength = SpUtils.instance.getCycleLength()
        val defaultPosition = if (!cycleLength.isNullOrBlank()) cycleLength.toInt() else 15
        MenstrualDialog(this, getString(R.string.cycle_length), list, defaultPosition - 15, getString(R.string.day)).apply {
            onMenstrualClickListener = object : MenstrualDialog.OnMenstrualClickListener {
                override fun onConfirm(dialog: MenstrualDialog, index: Int, item: Int) {
                    SpUtils.instance.setCycleLength(item.toString())
                    mDataBinding?.cycleLengthTv?.text = "$item" + getString(R.string.day)
                }
            }
            show()
        }
    }

    private fun showCalendarDialog() {
        val calendar = JMCalendarUtil.getCalendar(Date().time)
        // Today's day is captured before the month shift below, so the day list keeps the real
        // current date.
        val calendarDay = CalendarDay(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
        // Calendar starts five months before today
        calendar.add(Calendar.MONTH, -5)

        // Calendar.MONTH is zero-based and add rolls the year back when needed; for example, a
        // current month of March (2) gives a start of October (9) of the previous year.
        CalendarDialog(this, false)
                .setSelectModel(0)
                .setStartYear(calendar[Calendar.YEAR])
                .setStartMonth(calendar[Calendar.MONTH])
                .setDayList(calendarDay)
                .setCountBack(false)
                .scrollToLast()
                .setShowNum(6)
                .setIsSelectOldYear(1)
                .setOnDayClickListener(this)
                .show()
    }

    /**
     * Uses only the first day in the list, and a null or empty list changes nothing. The date is
     * saved at once, so it persists even if the enter button is never pressed.
     */
    override fun OnDayClick(list: MutableList<CalendarDay>?) {
        if ((list?.size ?: 0) > 0) {
            selectDate = list?.get(0)?.date.toString()
            mDataBinding?.lastMenstrualTv?.text = selectDate

            mDataBinding?.tvEnterCycle?.isClickable = true
            mDataBinding?.tvEnterCycle?.isEnabled = true
            mDataBinding?.tvEnterCycle?.setTextColor(ContextCompat.getColor(this, R.color.color_B37580))
            SpUtils.instance.setLastMenstrual(selectDate)
        }
    }

    /**
     * Sends the settings on every destroy, using selectDate rather than the saved date and
     * converting both saved length strings with toInt.
     */
    override fun onDestroy() {
        super.onDestroy()
        val lastMenstrualData = selectDate
        val menstrualLength = SpUtils.instance.getMenstrualLength()
        val cycleLength = SpUtils.instance.getCycleLength()
        NetworkUtils.putUserPeriod(cycleLength.toInt(),menstrualLength.toInt(),lastMenstrualData)
    }

}
