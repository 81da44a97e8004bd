/*
 * Shows a scrollable menstrual calendar together with the user's weight, temperature and a legend
 * of period types. The last period, cycle length and period length come from SpUtils, and the
 * weight and its unit come from the launch Bundle. initView captures the stored values and sets
 * the picker's start month. onResume compares the stored values against that snapshot, rebuilds
 * the picker when they differ, and on its first run scrolls to the last period. Scrolling and the
 * arrow buttons share currentPosition, and a confirmed weight is broadcast as a WeightBean through
 * JMRxBus.
 */
package com.fennovel.jmchart.activity.menstrual

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.bean.WeightBean
import com.fennovel.jmchart.databinding.ActivityMenstraualDateBinding
import com.fennovel.jmchart.dialog.HeightWeightDialog
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.jmchart.utils.UnitUtils
import com.fennovel.jmchart.widget.ShadowDrawable
import com.fennovel.jmchart.widget.calendar.CalendarDay
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMRxBus
import com.fennovel.smartframe.utils.JMSizeUtils
import com.fennovel.smartframe.utils.JMTimeUtils
import com.fennovel.smartframe.widget.JMTitleBar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/*
 * 经期记录
 */
class MenstrualDateActivity :
    JMBaseActivity<JMViewModel, ActivityMenstraualDateBinding>() {
    /**
     * Loaded in initView before initTitleBar runs; the title bar and the weight controls read its
     * isShare flag.
     */
    private var deviceBean: DeviceListBean? = null
    /**
     * Snapshot of the last period that onResume compares against; it is replaced whenever the
     * picker is rebuilt.
     */
    private var lastCalendar: CalendarDay? = null
    var menstrualNameAdapter: MenstrualNameAdapter? = null

    private var weightUnit: String? = null
    /**
     * Filled from the launch Bundle; the weight dialog writes weightUnit and weight instead, so
     * these keep their launch values.
     */
    var wightUnit: String? = null
    var wight: Double? = 0.0

    companion object {

        /**
         * Bundle keys shared by startActivity and initView; both sides must use the same strings.
         */
        private const val BUNDLE_USER_WEIGHT = "user_weight"
        private const val BUNDLE_USER_WEIGHT_UNIT = "user_wight_unit"

        /**
         * The defaults of 0.0 and "" make initView show the empty placeholder instead of a weight.
         */
        fun startActivity(wight: Double = 0.0, wightUnit: String = "") {
            val b = Bundle()
            b.putDouble(BUNDLE_USER_WEIGHT, wight)
            b.putString(BUNDLE_USER_WEIGHT_UNIT, wightUnit)
            JMActivityUtils.startActivity(b, MenstrualDateActivity::class.java)
        }
    }

    /**
     * Adapter position of the visible picker page, starting at 100; the scroll listener overwrites
     * it, and the arrow buttons step it by one.
     */
    private var currentPosition: Int = 100

    /**
     * Copy of the stored cycle length, kept so onResume can detect a change made while this screen
     * was hidden.
     */
    private var cycleLength:String = ""

    private var menstrualLength:String = ""

    private var weight: Double? = 0.0

    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.setTitleText(getString(R.string.menstrual_cycles))
        setTitleView(titleBar)
        titleBar?.setDelegate(this)
        // The right-hand action is shown only for devices that are not shared, matching the guard
        // in onClickRightCtv.
        titleBar?.rightCtv?.visibility = if (!deviceBean?.isShare!!) View.VISIBLE else View.GONE

    }

    override fun initView(savedInstanceState: Bundle?) {
        // This must run before initTitleBar on the next line, because the title bar reads
        // deviceBean.
        deviceBean = SpUtils.instance.deviceListBean
        initTitleBar(mDataBinding?.jmTitleBar)
        lastCalendar = SpUtils.instance.getLastMenstrual()
        cycleLength = SpUtils.instance.getCycleLength()
        menstrualLength = SpUtils.instance.getMenstrualLength()
        // A missing extra yields 0.0, which selects the placeholder branch below.
        wight = intent?.extras?.getDouble(BUNDLE_USER_WEIGHT, 0.0)
        wightUnit = intent?.extras?.getString(BUNDLE_USER_WEIGHT_UNIT)
        ShadowDrawable.setShadowDrawable(
            getMDataBinding()?.llMenstaual,
            ContextCompat.getColor(this, R.color.color_FAF9F5),
            JMSizeUtils.dp2px(20f),
            ContextCompat.getColor(this, R.color.color_shadow_33000000),
            JMSizeUtils.dp2px(4f),
            0,
            JMSizeUtils.dp2px(2f)
        )
        //体重为0时显示占位符
        if (wight == 0.0) {
            getMDataBinding()?.tvMenstaualWeight?.text = getString(R.string.empty_symbol)
        } else {
            // For example, a weight of 62.5 with unit "kg" is shown as "62.5kg".
            getMDataBinding()?.tvMenstaualWeight?.text = wight.toString() + wightUnit
        }
        //保存的温度按摄氏度换算后显示
        if (SpUtils.instance.temp.isNullOrBlank()) {
            getMDataBinding()?.tvMenstaualTemperature?.text = getString(R.string.empty_symbol)
        } else {
            // The stored temperature string is parsed to a float, passed through
            // UnitUtils.celsiusToFahrenheit, and suffixed with UnitUtils.getTempUnit().
            getMDataBinding()?.tvMenstaualTemperature?.text = "${
                UnitUtils.celsiusToFahrenheit(
                    SpUtils.instance.temp?.toFloat() ?: 0f
                )
            }${UnitUtils.getTempUnit()}"
        }

        // Shared devices lose the weight edit icon, and the weight click handler also returns
        // early for them.
        if (deviceBean?.isShare == true) {
            getMDataBinding()?.ivMenstaualWeight?.visibility = View.GONE
        }
        val calendar = getCalendar()
        getMDataBinding()?.recyclerMenstrualName?.isNestedScrollingEnabled = false
        getMDataBinding()?.dayPicker?.apply {
            setIsHorizontal(true)
            setModel(0)
            setDayModel(2)
            setIsClick(0)
            setIsSelectOldYear(2)
            // The picker starts at the year and month of the last period, or at the current month
            // when none is stored.
            setStartYear(calendar.get(Calendar.YEAR))
            setStartMonth(calendar.get(Calendar.MONTH))
            setShowNum(200)
            setCountBack(false)
        }
    }


    /**
     * Builds the picker's start calendar from the stored last period's startTime, falling back to
     * the current time when nothing is stored.
     */
    private fun getCalendar(): Calendar {
        //为null时候用当前时间
        val body = SpUtils.instance.getLastMenstrual()
        val calendar = if (body == null) {
            JMCalendarUtil.getCalendar(Date().time)!!
        } else {
            JMCalendarUtil.getCalendar(body.startTime)!!
        }
        return calendar
    }


    override fun onResume() {
        super.onResume()
        val lastMenstrual = SpUtils.instance.getLastMenstrual()
        // Compares the stored values against those captured in initView or at the last redraw. Any
        // change to the last period date or either length redraws the picker from the new start month.
        var needRefreshDatePickerData =
            lastCalendar?.day != lastMenstrual?.day
                    || lastCalendar?.year != lastMenstrual?.year
                    || lastCalendar?.month != lastMenstrual?.month
                    || cycleLength != SpUtils.instance.getCycleLength()
                    || menstrualLength != SpUtils.instance.getMenstrualLength()

        // If both the snapshot and the stored period are null, the date checks compare equal, so
        // only a length change triggers a rebuild.
        if (needRefreshDatePickerData) {
            //影响到了日历的显示需要刷新
            lastCalendar = lastMenstrual
            // The snapshot is refreshed here so that the next onResume compares against the newly
            // drawn state.
            cycleLength = SpUtils.instance.getCycleLength()
            menstrualLength = SpUtils.instance.getMenstrualLength()
            val calendar = getCalendar()
            getMDataBinding()?.dayPicker?.apply {
                setStartYear(calendar.get(Calendar.YEAR))
                setStartMonth(calendar.get(Calendar.MONTH))
                setModel(0)
            }
            val simpleDateFormat: SimpleDateFormat =
                JMTimeUtils.getSafeDateFormat("yyyy-MM")
            // The month label is reset to the new start month in "yyyy-MM" form, because the
            // scroll listener only updates it after a scroll.
            getMDataBinding()?.sleepToday?.text = simpleDateFormat.format(calendar.time)
        }

        // The scroll happens only on the first resume, so returning from another screen keeps the
        // page the user left.
        if (isFirst) {
            isFirst = false
            //滚动到最近一次经期
            handlerScrollToPosition(lastMenstrual)
        }
    }

    /**
     * 处理日历滚动标位置
     */
    private fun handlerScrollToPosition(newLastCalendar: CalendarDay?) {
        // The page is computed by the picker from the CalendarDay; a null result falls back to
        // page 0.
        val currentPosition =
            getMDataBinding()?.dayPicker?.calculatePageForDate(newLastCalendar)
        getMDataBinding()?.dayPicker?.scrollToPosition(currentPosition ?: 0)
        getMDataBinding()?.dayPicker?.postInvalidate()	//重绘视图
    }

    override fun onClickRightCtv() {
        // This guard matches the hidden right button, so shared devices cannot open the cycle
        // settings.
        if (deviceBean?.isShare == true) return
        MenstrualCyclesActivity.startActivity()

    }

    override fun setListener() {
        getMDataBinding()?.dayPicker?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The first attached child is taken as the current page, and the label is set to
                // that page's yearMonthDate. Any exception leaves the label and position as they
                // were.
                if (recyclerView.childCount > 0) {
                    try {
                        val layoutParams =
                            recyclerView.getChildAt(0).layoutParams as RecyclerView.LayoutParams
                        currentPosition = layoutParams.viewAdapterPosition
                        getMDataBinding()?.sleepToday?.text =
                            getMDataBinding()?.dayPicker?.getDatebyPosition(currentPosition)?.yearMonthDate
                    } catch (ignore: Exception) {
                    }
                }
            }
        })
        setOnClick(getMDataBinding()?.clMenstrualName) {
            MenstrualNameExplainActivity.startActivity()
        }
        setOnClick(getMDataBinding()?.flMenstaualWeight) {
            if (deviceBean?.isShare == true) return@setOnClick
            showWeightDialog()
        }
        setOnClick(getMDataBinding()?.lastDate) {
            // Steps back one page from the last known position; the scroll listener then corrects
            // currentPosition from the first visible child.
            currentPosition--
            getMDataBinding()?.lastDate?.setImageResource(R.mipmap.icon_24_cheron_1px_left)
            getMDataBinding()?.dayPicker?.scrollToPosition(currentPosition)
        }
        setOnClick(getMDataBinding()?.nextDate) {
            // Steps forward one page, using the same position field as the back arrow.
            currentPosition++
            getMDataBinding()?.lastDate?.setImageResource(R.mipmap.icon_24_cheron_1px_left2)
            getMDataBinding()?.dayPicker?.scrollToPosition(currentPosition)
        }
    }

    private fun showWeightDialog() {

        // The dialog offers whole values from 0 to 400 and the units "kg" and "lbs".
        val listWeight = (0..400).toList()
        val listWightUnit = arrayListOf<String>("kg", "lbs")

        val heightWeightDialog = HeightWeightDialog(
            this,
            getString(R.string.mine_weight_01),
            listWeight,
            listWightUnit,
            45
        )
        heightWeightDialog.onHeightWeightClickListener = object :
            HeightWeightDialog.OnHeightWeightClickListener {
            override fun onConfirm(
                dialog: HeightWeightDialog,
                item1: Int,
                item2: Int,
                item3: String
            ) {
                // item1 is the whole part and item2 the tenths. For example, item1=62, item2=5 and
                // item3="kg" display "62.5kg" and store 62 + 5/10 = 62.5.
                getMDataBinding()?.tvMenstaualWeight?.text = "${item1}.${item2}${item3}"
                weight = item1 + item2.toDouble() / 10
                weightUnit = item3
                // Other subscribers receive the new weight through JMRxBus, and the value is not
                // written to SpUtils here.
                JMRxBus.send(WeightBean(weight!!, weightUnit!!))

            }
        }
        heightWeightDialog.show()
    }
    /**
     * These icons are matched to strList by index: period, safe period, ovulation period,
     * ovulation. Both lists must stay in the same order and have the same length.
     */
    var menstrualImage = intArrayOf(
        R.drawable.oval_bb7481_bg,
        R.drawable.oval_3bbba5_bg,
        R.drawable.oval_b886d1_bg,
        R.mipmap.icon_10_ovulation

    )

    var strList: MutableList<String> = ArrayList()
    /**
     * Cleared by the first onResume, so the scroll to the last period happens once per activity
     * instance.
     */
    private var isFirst: Boolean = true


    /**
     * The legend is added after the four labels are filled, so the adapter receives both parallel
     * lists complete.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        strList.add(resources.getString(R.string.menstrual_period))
        strList.add(resources.getString(R.string.safety_period))
        strList.add(resources.getString(R.string.ovulation_period))
        strList.add(resources.getString(R.string.ovulation))
        menstrualNameAdapter = MenstrualNameAdapter(menstrualImage, strList)
        // The flexbox layout wraps legend chips onto new rows when they do not fit one line.
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.apply {
            flexDirection = FlexDirection.ROW //子项从左到右
            flexWrap = FlexWrap.WRAP //子项换行
            alignItems = AlignItems.STRETCH //子项拉伸填满行高
            justifyContent = JustifyContent.FLEX_START //从左边开始排列
        }
        getMDataBinding()?.recyclerMenstrualName?.layoutManager = layoutManager
        getMDataBinding()?.recyclerMenstrualName?.adapter = menstrualNameAdapter
        // Tapping any legend entry opens the same explanation screen, whatever its position.
        menstrualNameAdapter?.setOnItemClickListener { adapter, view, position ->
            MenstrualNameExplainActivity.startActivity()
        }

    }

    override fun showBarStatus(): StatusBarMode {
        return StatusBarMode.Screen
    }

    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_menstraual_date
    }

    override fun isBarDarkFont(): Boolean {
        return NightUtils.isNightMode()
    }
}
