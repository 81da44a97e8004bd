/*
 * Shows the details of one workout record, which arrives as a Serializable SportBean in the
 * launching Intent's extras after the companion's startActivity puts it there. initView reads the
 * record and sets up the section list and the heart-rate chart. processLogic then fills the chart,
 * the summary fields, five heart-rate zone bars and a best-record badge, or shows an empty state
 * when no record came. The chart reports its vertical line through OnLineChartListener, and
 * onLineChart moves a floating label to follow it. The badge depends on a repository query whose
 * result is applied on the UI thread.
 */
package com.fennovel.jmchart.activity.movement.dateils

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.databinding.ActivityMovementDetailsBinding
import com.fennovel.jmchart.dialog.ImageShareDialog
import com.fennovel.jmchart.utils.BeanConvertUtils
import com.fennovel.jmchart.utils.DateUtils
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.jmchart.utils.UnitUtils
import com.fennovel.jmchart.utils.getScrollViewBitmap
import com.fennovel.jmchart.widget.LineChartView
import com.fennovel.jmchart.widget.SleepRateLayout
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMScreenUtils
import com.fennovel.smartframe.utils.JMSizeUtils
import com.fennovel.smartframe.utils.JMThreadUtils
import com.fennovel.smartframe.widget.JMTitleBar
import java.text.DecimalFormat
import java.util.Calendar

class MovementdetailsActivity : JMBaseActivity<JMViewModel, ActivityMovementDetailsBinding>(),
    LineChartView.OnLineChartListener {

    /**
     * Null when the Intent carried no record under BUNDLE_SPORT_RECORD; processLogic and
     * setHrInterval then take their empty branches.
     */
    var sportBean: SportBean? = null

    var sectionAdapter: SectionAdapter? = null

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_movement_details
    }

    /**
     * Keeps at most two decimals and drops trailing zeros, so 5.50 prints as "5.5" and 30.0 prints
     * as "30".
     */
    private val decimalFormat = DecimalFormat("#.##")

    override fun initTitleBar(titleBar: JMTitleBar?) {
        setTitleView(titleBar)
        titleBar?.setTitleText(getString(R.string.movement_details))
        titleBar?.setDelegate(this)
    }

    override fun onClickRightCtv() {
        super.onClickRightCtv()
        // The share dialog gets a bitmap made from the details scroll view; the !! throws if the
        // binding is null.
        ImageShareDialog(
            this,
            4,
            getScrollViewBitmap(mDataBinding?.scrollViewMovementDetails!!)
        )
            .show()
    }

    override fun initView(savedInstanceState: Bundle?) {
        todayCalendar = JMCalendarUtil.getCalendar()
        // The calendar cut back to the start of today feeds the chart's toDayTime here and again
        // in the empty branch of processLogic.
        JMCalendarUtil.zeroFromHour(todayCalendar)
        initTitleBar(mDataBinding?.jmTitleBar)
        // The key must match the one the companion's startActivity uses with putSerializable.
        sportBean = this.intent?.extras?.getSerializable(BUNDLE_SPORT_RECORD) as SportBean?
        sectionAdapter = SectionAdapter()
        mDataBinding?.recyclerSection?.layoutManager = LinearLayoutManager(this)
        mDataBinding?.recyclerSection?.adapter = sectionAdapter
        mDataBinding?.sportHrDetailsChart?.toDayTime = todayCalendar?.timeInMillis ?: 0L
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        if (sportBean == null || ((sportBean as Any) as? List<*>)?.isEmpty() == true) {
            // post defers the block until after the current setup pass, so the chart is laid out
            // before its vertical line is read.
            mDataBinding?.sportHrDetailsChart?.post {
                mDataBinding?.sportHrDetailsChart?.toDayTime = todayCalendar?.timeInMillis ?: 0L
                mDataBinding?.sportHrDetailsChart?.let {
                    // Restores the vertical line from its saved copy, then positions the label
                    // with a null bean, which leaves the label text unchanged.
                    it.verticalLineX = it.copyVerticalLineX
                }
                handlerEmptyLayout(false)
                onLineChart(mDataBinding?.sportHrDetailsChart?.verticalLineX ?: -1, null)
            }
            // With sportBean null, setHrInterval ignores both proportions and shows the empty
            // symbol with progress 0 on every bar.
            setHrInterval(0, 0, mDataBinding?.activityRateLayout)
            setHrInterval(80, 0, mDataBinding?.trainingRateLayout)
            setHrInterval(0, 0, mDataBinding?.remSleepRateLayout)
            setHrInterval(0, 0, mDataBinding?.frequencyRateLayout)
            setHrInterval(0, 0, mDataBinding?.attainmentRateLayout)
            return
        }
        // Samples with hr 0 are left out of the chart only; the section list, the maximum heart
        // rate and the zone bars use the full sportDetails list.
        var sportDetailsList = sportBean?.sportDetails!!.filter {
            it.hr != 0
        }.toMutableList()
        // When every sample has hr 0, handlerEmptyLayout is not called, so the card keeps its
        // inflated visibility.
        if (sportDetailsList.size > 0) {
            handlerEmptyLayout(true)
            mDataBinding?.sportHrDetailsChart?.post {
                mDataBinding?.sportHrDetailsChart?.setHealthAllBeanList(
                    1,
                    BeanConvertUtils.sportDetailsBeanToHealthAllBean(
                        sportBean?.sportId,
                        sportDetailsList
                    )
                )
                onLineChart(
                    mDataBinding?.sportHrDetailsChart?.verticalLineX ?: -1,
                    mDataBinding?.sportHrDetailsChart?.getSelBean()
                )
            }
        }
        // Only types 10, 9 and 11 set the icon, name and speed field; any other type leaves these
        // views as inflated.
        when (sportBean?.sportType) {
            10 -> {
                mDataBinding?.ivDetailsIcon?.setBackgroundResource(R.mipmap.icon_36_running)
                mDataBinding?.tvMovementType?.text = getString(R.string.running)
                mDataBinding?.tvDetailsSpeedText?.text = getString(R.string.average_pace)
                mDataBinding?.tvDetailsSpeed?.text = decimalFormat.format(sportBean?.avgPace)

            }

            9 -> {
                mDataBinding?.ivDetailsIcon?.setBackgroundResource(R.mipmap.icon_36_walking)
                mDataBinding?.tvMovementType?.text = getString(R.string.walk)
                mDataBinding?.tvDetailsSpeedText?.text = getString(R.string.all_step_num)
                mDataBinding?.tvDetailsSpeed?.text = sportBean?.steps.toString()
            }

            11 -> {
                mDataBinding?.ivDetailsIcon?.setBackgroundResource(R.mipmap.icon_36_riding)
                mDataBinding?.tvMovementType?.text = getString(R.string.riding)
                mDataBinding?.tvDetailsSpeedText?.text = getString(R.string.hour_speed)
                // distance / 1000 is in km; seconds holds duration in hours. Example: 30000 and
                // 3600 give 30 / 1 = 30 km/h.
                val distance: Float = sportBean?.distance!! / 1000;
                val seconds: Float = sportBean?.duration!! / 3600f;
                mDataBinding?.tvDetailsSpeed?.text = decimalFormat.format(distance / seconds)
            }

        }
        mDataBinding?.tvDetailsDuration?.text =
            DateUtils.formatSeconds(sportBean?.duration!!)
        mDataBinding?.tvDetailskcal?.text = sportBean?.calorie.toString()
        mDataBinding?.tvDetailsHr?.text =
            sportBean?.sportDetails?.maxByOrNull { it.hr }?.hr.toString()
        mDataBinding?.tvDetailsKilometre?.text =
            UnitUtils.kilometersToMiles(sportBean?.distance!! / 1000)
                .toString()
        mDataBinding?.tvDetailsKilometreUnit?.text = UnitUtils.getLengthUnit(this)
        // The adapter receives every sample, including those that the chart filtered out.
        sectionAdapter?.setList(sportBean?.sportDetails)
        // Index of the fastest segment: the lowest pace (seconds per km) that is not 0. Because of
        // the strict "<", the first of equal paces wins. An empty list gives null.
        val maxIndexed =
            sportBean?.sportDetails!!.mapIndexed { index, entity -> index to entity }
                .reduceOrNull { acc, pair -> if (pair.second.pace != 0f && (acc.second.pace == 0f || pair.second.pace < acc.second.pace)) pair else acc }
        maxIndexed?.let { sectionAdapter?.maxPace(it.first) }

        // 按最大心率（208 - 0.7 × 年龄）划分心率区间
        setHrInterval(90, 100, mDataBinding?.activityRateLayout)
        // Adjacent zones share their boundary value; for example, (90 × maxHr / 100).toInt() is
        // the top of the 80–90 zone and the bottom of the 90–100 zone, so a sample at exactly that
        // hr counts in both.
        setHrInterval(80, 90, mDataBinding?.trainingRateLayout)
        setHrInterval(70, 80, mDataBinding?.remSleepRateLayout)
        setHrInterval(60, 70, mDataBinding?.frequencyRateLayout)
        setHrInterval(50, 60, mDataBinding?.attainmentRateLayout)

        // The query loads all stored records of this sportType. Views are touched only inside
        // runOnUiThread.
        DaoManage.sportRep.fromCallable { repository ->
            val spotList = repository.getAll(sportBean?.sportType!!)
            JMThreadUtils.runOnUiThread {
                // The badge shows when this distance is at least the largest stored one of the
                // same sportType, so a tie counts; with none of that type stored it shows too.
                if (sportBean?.distance!! >= (spotList.maxOfOrNull {
                        it.distance
                    } ?: 0f)) {
                    mDataBinding?.ivSpoerMaxDuration?.visibility = View.VISIBLE
                    // The badge image follows the same type codes as the header; for any other
                    // type the badge is made visible with its inflated background.
                    when (sportBean?.sportType) {
                        10 -> {
                            mDataBinding?.ivSpoerMaxDuration?.setBackgroundResource(R.mipmap.icon_90_bestrecord_running)
                        }

                        9 -> {
                            mDataBinding?.ivSpoerMaxDuration?.setBackgroundResource(R.mipmap.icon_90_bestrecord_walking)
                        }

                        11 -> {
                            mDataBinding?.ivSpoerMaxDuration?.setBackgroundResource(R.mipmap.icon_90_bestrecord_riding)
                        }
                    }
                } else {
                    mDataBinding?.ivSpoerMaxDuration?.visibility = View.GONE
                }

            }
        }


    }

    /**
     * true hides the empty card and shows the time and heart-rate readouts. false shows the card
     * and clears the chart.
     */
    private fun handlerEmptyLayout(isDataYes: Boolean) {
        mDataBinding?.emptyCardLayout?.visibility = if (isDataYes) View.GONE else View.VISIBLE
        mDataBinding?.sleepTime?.visibility =
            if (isDataYes) View.VISIBLE else View.GONE
        mDataBinding?.sleetTypeUnit?.visibility =
            if (isDataYes) View.VISIBLE else View.GONE
        mDataBinding?.sleetTypeNumTv?.visibility =
            if (isDataYes) View.VISIBLE else View.GONE
        if (!isDataYes) {
            mDataBinding?.sportHrDetailsChart?.clearView()
            // INVISIBLE overrides the GONE set above, so these views keep their space in the
            // layout while hidden.
            mDataBinding?.sleepTime?.visibility = View.INVISIBLE
            mDataBinding?.sleetTypeUnit?.visibility = View.INVISIBLE
            mDataBinding?.sleetTypeNumTv?.visibility = View.INVISIBLE
        }
    }

    /**
     * Fills one zone bar with the total time the samples spent between minProportion% and
     * maxProportion% of the estimated maximum heart rate, and with that time's share of the
     * workout.
     */
    fun setHrInterval(minProportion: Int, maxProportion: Int, hrRateLayout: SleepRateLayout?) {
        if (sportBean == null) {
            hrRateLayout?.setSleepStatus(getString(R.string.empty_symbol))
            hrRateLayout?.setProgress(0)
            return
        }
        // Example: at age 30 this gives 208 − 21 = 187.
        val movementMaxHr =
            208 - SpUtils.instance.age * 0.7
        // Both bounds are truncated and the range is inclusive. With 187 and the 80–90 zone, 149.6
        // becomes 149 and 168.3 becomes 168, so samples with hr from 149 to 168 count.
        val AimMinHr = (minProportion * movementMaxHr / 100).toInt()
        val AimMaxHr = (movementMaxHr * maxProportion / 100).toInt()
        var hrInterval =
            sportBean?.sportDetails!!.filter {
                ((it.hr in AimMinHr..AimMaxHr))
            }.sumOf {
                it.duration
            }
        val sleepSum = hrInterval.toInt()
        var sportBeanDuration = sportBean?.duration!!
        // The zone's share of the workout in percent, truncated. A duration of 0 throws
        // ArithmeticException.
        var toInt = (sleepSum * 100 / sportBeanDuration).toInt()
        // A truncated share of 0 shows the empty symbol instead of the zone's minutes.
        if (toInt == 0) {
            hrRateLayout?.setSleepStatus(getString(R.string.empty_symbol))
        } else {
            // Whole minutes, truncated: 1200 s shows as 20, and 59 s would show as 0.
            hrRateLayout?.setSleepStatus((sleepSum / 60).toString() + getString(R.string.sleep_divide2))
        }
        hrRateLayout?.setProgress(toInt)
    }

    override fun setListener() {
        // The chart calls onLineChart through this listener whenever its vertical line or selected
        // point changes.
        mDataBinding?.sportHrDetailsChart?.listener = this
    }

    override fun showBarStatus(): StatusBarMode {
        return StatusBarMode.Screen
    }

    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    private var todayCalendar: Calendar? = null

    /**
     * Centres the floating label on the chart's vertical line, shifted right by 30dp. The label is
     * held at 0 on the left edge and pinned 15dp short of the screen's right edge.
     */
    override fun onLineChart(verticalLineX: Int, bean: HealthAllBean?) {
        if (mDataBinding?.moveSleepLayout == null) {
            return
        }
        val w = JMSizeUtils.getMeasuredWidth(mDataBinding?.moveSleepLayout) / 2f
        val layoutParams =
            mDataBinding?.moveSleepLayout?.layoutParams as ConstraintLayout.LayoutParams

        // Example with a 200px-wide label (w = 100) and 30dp = 90px: x = 500 gives a margin of 90
        // + 500 − 100 = 490.
        val offset = (JMSizeUtils.dp2px(30f) + verticalLineX - w)
        val ii = if (offset < 0) 0f else offset

        // Example on a 1080px screen with 15dp = 45px: x = 950 gives 950 + 200 ≥ 1080, so the
        // margin becomes 1080 − 200 − 45 = 835.
        layoutParams.leftMargin = if ((verticalLineX + 2 * w) >= JMScreenUtils.getScreenWidth()) {
            (JMScreenUtils.getScreenWidth() - 2 * w - JMSizeUtils.dp2px(15f))
        } else {
            ii
        }.toInt()
        mDataBinding?.moveSleepLayout?.layoutParams = layoutParams
        // A null bean moves the label but keeps its previous time and heart-rate text.
        if (bean != null) {
            mDataBinding?.sleepTime?.text =
                JMCalendarUtil.formatHourMinute(bean.time)
            mDataBinding?.sleetTypeNumTv?.text =
                bean.hr.toString()
        }

    }

    override fun isBarDarkFont(): Boolean {
        return NightUtils.isNightMode()
    }

    companion object {
        private const val BUNDLE_SPORT_RECORD = "Bundle_Sport_Record"
        /**
         * The activity is started from a Bundle that carries only the record; initView reads it
         * back under the same key.
         */
        fun startActivity(record: SportBean) {
            JMActivityUtils.startActivity(
                Bundle().apply {
                    putSerializable(BUNDLE_SPORT_RECORD, record)
                },
                MovementdetailsActivity::class.java
            )
        }
    }

}
