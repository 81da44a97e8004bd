/*
 * Runs one on-demand ring measurement of temperature, heart rate or blood oxygen and shows its
 * progress and result. The text on the measuringTv button acts as the screen's state: start or
 * reset text begins a measurement, cancel text stops it, and done text calls onClickLeftCtv.
 * onMeasuring sends instantMeasurement with mode 1, starts the spin animation, the dot animation
 * and a timeout on the main handler, and the BLE callback delivers the bean to onMeasureFinish. A
 * successful bean is stored and followed by an UploadRingDateBean event on JMRxBus, while a failed
 * one or a timeout leads to handlerError.
 */
package com.fennovel.jmchart.activity.measuring

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.core.content.ContextCompat

import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.MeasurementBean
import com.fennovel.jmchart.bean.UploadRingDateBean
import com.fennovel.jmchart.ble.base.MyBleManage
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.databinding.ActivityMeasuringBinding
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.jmchart.utils.UnitUtils
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMRxBus
import com.fennovel.smartframe.utils.JMThreadUtils
import com.fennovel.smartframe.utils.JMToastUtils
import com.fennovel.smartframe.widget.JMTitleBar

import java.util.Locale

/**
 * Every view access goes through the nullable mDataBinding with safe calls, so each update is
 * skipped silently when the binding is null.
 */
class MeasuringActivity : JMBaseActivity<MeasuringModel, ActivityMeasuringBinding>() {

    companion object {

        /**
         * Bundle key for the measurement type; startActivity writes it and initInjectView reads it
         * back with 1 as the fallback.
         */
        const val TYPE = "type"

        /**
         * Callers pass only the type, which travels in a Bundle under TYPE to
         * JMActivityUtils.startActivity together with the target class.
         */
        fun startActivity(type: Int) {
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            JMActivityUtils.startActivity(bundle, MeasuringActivity::class.java)
        }
    }

    // 6 = temperature, 1 = heart rate, anything else = blood oxygen
    private var type: Int? = 1

    /**
     * Taken from BleUtils.myBle in initView; every instantMeasurement call goes through it, so
     * while it is null, start and stop requests do nothing.
     */
    private var myBle: MyBleManage? = null
    /**
     * Main handler fetched in initTitleBar; it schedules both runnables below, and initView sets
     * it before any measurement can be started.
     */
    private var handler: Handler? = null

    /**
     * Set by the timeout runnable and cleared at each start; while it is true, onMeasureFinish
     * drops late results so they cannot replace the error view.
     */
    private var isTimeout = false
    /**
     * Set when a measurement starts and cleared when a result arrives; onDestroy reads it to
     * decide whether the ring still needs the mode 2 stop command.
     */
    private var isInstantMeasurement = false //是否正在测量

    /**
     * Timeout action posted by onMeasuring; cancel, finish and destroy remove it so it cannot fire
     * for a measurement that has already ended.
     */
    private var runnable = Runnable {
        isTimeout = true
        handlerError()
    }

    // Animates the "..." loading indicator while a measurement is running
    private val measuringRunnable = object : Runnable {
        // Cycles 1, 2, 3, 1 through (n % 3) + 1, for example 3 % 3 + 1 = 1, so the label shows
        // one, two, then three dots in turn; it is not reset between runs, so a new run continues
        // from where the last one stopped.
        var ellipsisCount = 1
        override fun run() {
            var s = ""
            repeat(ellipsisCount) {
                s += "."
            }
            mDataBinding?.manualMeasuringLoading?.text = s

            ellipsisCount = (ellipsisCount % 3) + 1
            // Reposts itself every 500 ms, so it keeps running until some path calls
            // removeCallbacks with this same object.
            handler?.postDelayed(this, 500)

        }

    }

    override fun showBarStatus(): StatusBarMode {
        return StatusBarMode.Screen
    }

    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_measuring
    }

    /**
     * A missing extra yields 1, which onPrompt and onMeasuring both treat as heart rate.
     */
    override fun initInjectView() {
        type = intent.getIntExtra(TYPE, 1)
    }

    override fun isBarDarkFont(): Boolean {
        return NightUtils.isNightMode()
    }

    /**
     * Besides setting up the title bar, this fetches the handler, so initView, which calls it, has
     * to run before onMeasuring posts anything.
     */
    override fun initTitleBar(titleBar: JMTitleBar?) {
        setTitleView(titleBar)
        titleBar?.setDelegate(this)
        handler = JMThreadUtils.getMainHandler()
    }

    /**
     * Puts the screen into its idle state; onMeasureCancel calls it again as its reset, so
     * anything a measurement shows that is not restored here stays visible after a cancel.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(mDataBinding?.jmTitleBar)
        myBle = BleUtils.myBle
        mDataBinding?.errorLayout?.visibility = View.GONE
        mDataBinding?.imgMeasure1?.visibility = View.VISIBLE
        mDataBinding?.imgMeasure2?.visibility = View.VISIBLE
        mDataBinding?.manualMeasuring?.visibility = View.GONE
        mDataBinding?.manualMeasuringLoading?.visibility = View.GONE
        mDataBinding?.num?.text = "0"
        mDataBinding?.noteTitle?.visibility = View.VISIBLE
        mDataBinding?.noteHint?.visibility = View.VISIBLE
        mDataBinding?.measuringHint?.visibility = View.GONE
        // The start text marks the idle state that both setListener and handlerError test for.
        mDataBinding?.measuringTv?.text = getString(R.string.manual_measuring_start)
        onPrompt()
        // Runs after onPrompt, so the average label ends up with the type title that onPrompt has
        // just put in the title bar.
        mDataBinding?.average?.text = mDataBinding?.jmTitleBar?.titleCtv?.text
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a measurement still marked as running gets the mode 2 command; the empty lambda
        // ignores the reply.
        if (isInstantMeasurement) {
            myBle?.instantMeasurement(type ?: 1, 2) {}
        }
        // Removing both runnables keeps the timeout and the dot animation from touching views
        // after destruction.
        handler?.removeCallbacks(runnable)
        handler?.removeCallbacks(measuringRunnable)
    }

    override fun setListener() {

        // The button's own text selects the action, so the strings set in initView, onMeasuring,
        // onMeasureFinish and handlerError form the state machine; a disconnected ring blocks
        // every action with a toast.
        setOnClick(mDataBinding?.measuringTv) {
            if (myBle?.isConnect() == false) {
                JMToastUtils.showLong(R.string.connect_not)
            } else {
                if (mDataBinding?.measuringTv?.text == getString(R.string.measuring_cancel)) {
                    //点击结束测量跳转
                    onMeasureCancel()
                } else if (mDataBinding?.measuringTv?.text == getString(R.string.measuring_done)) {
                    // Stops both timers before calling onClickLeftCtv once a result has been
                    // shown.
                    handler?.removeCallbacks(runnable)
                    handler?.removeCallbacks(measuringRunnable)
                    onClickLeftCtv()
                } else {
                    onMeasuring()//点击开始测量
                }
            }
        }
    }

    /**
     * Switches to the error layout with the reset label, which the click handler treats like
     * start; for example, a timeout hides the spinner and shows reset, and the next tap runs
     * onMeasuring again.
     */
    private fun handlerError() {
        // Returns early when the screen is already idle, so a late timeout or failure after a
        // cancel leaves the idle layout untouched.
        if (mDataBinding?.measuringTv?.text == getString(R.string.manual_measuring_start)) return
        handler?.removeCallbacks(measuringRunnable)
        mDataBinding?.imgMeasure1?.clearAnimation()
        mDataBinding?.imgMeasure2?.clearAnimation()
        mDataBinding?.errorLayout?.visibility = View.VISIBLE
        mDataBinding?.imgMeasure1?.visibility = View.INVISIBLE
        mDataBinding?.imgMeasure2?.visibility = View.INVISIBLE
        mDataBinding?.manualMeasuring?.visibility = View.GONE
        mDataBinding?.manualMeasuringLoading?.visibility = View.GONE
        mDataBinding?.numLayout?.visibility = View.GONE
        mDataBinding?.average?.visibility = View.GONE
        mDataBinding?.noteTitle?.visibility = View.GONE
        mDataBinding?.noteHint?.visibility = View.GONE
        mDataBinding?.measuringHint?.visibility = View.GONE
        mDataBinding?.measuringTv?.text = getString(R.string.manual_measuring_reset)
    }

    /**
     * Spins the view about its own centre (0.5 relative on both axes) at constant speed, one full
     * turn per duration in ms; repeatCount -1 is Animation.INFINITE, so it turns until
     * clearAnimation is called.
     */
    private fun startAnim(view: View?, duration: Long) {
        val animation = RotateAnimation(
            0F,
            360F,
            Animation.RELATIVE_TO_SELF,
            0.5F,
            Animation.RELATIVE_TO_SELF,
            0.5F
        )
        val lin = LinearInterpolator()
        animation.interpolator = lin
        animation.duration = duration
        animation.repeatCount = -1
        view?.startAnimation(animation)
    }

    /**
     * Sets the title, unit, artwork and colours for each type; only 6 and 1 are matched, so any
     * other value, including null, takes the blood oxygen branch.
     */
    private fun onPrompt() {
        mDataBinding?.apply {
            imgMeasureBg.visibility = View.VISIBLE
            groupNoteText.visibility = View.VISIBLE
            groupMeasureFinish.visibility = View.GONE
            when (type) {
                6 -> {
                    noteHint.text = getString(R.string.note_02)
                    jmTitleBar.setTitleText(getString(R.string.temperature))
                    average.text = getString(R.string.temperature_c)
                    numUnit.text = UnitUtils.getTempUnit()
                    imgMeasureBg.setImageResource(R.mipmap.img_temperaturebg1)
                    imgMeasure1.setImageResource(R.drawable.layer_measuring_temperature)
                    imgMeasure2.setImageResource(R.drawable.oval_tempearture_bg)
                    measuringTv.setBackgroundResource(R.drawable.shape_tempearture_100_bg)
                    manualMeasuring.setTextColor(ContextCompat.getColor(this@MeasuringActivity, R.color.color_E49453))
                    manualMeasuringLoading.setTextColor(ContextCompat.getColor(this@MeasuringActivity, R.color.color_E49453))
                }

                1 -> {
                    jmTitleBar.setTitleText(getString(R.string.heart_rate))
                    average.text = getString(R.string.heart_rate_c)
                    numUnit.text = getString(R.string.times_minute)
                    imgMeasureBg.setImageResource(R.mipmap.img_heartratebg1)
                    imgMeasure1.setImageResource(R.drawable.layer_measuring_heart_rate)
                    imgMeasure2.setImageResource(R.drawable.oval_heart_rate_bg)
                    measuringTv.setBackgroundResource(R.drawable.shape_heart_rate_100_bg)
                    manualMeasuring.setTextColor(ContextCompat.getColor(this@MeasuringActivity, R.color.color_CE5A92))
                    manualMeasuringLoading.setTextColor(ContextCompat.getColor(this@MeasuringActivity, R.color.color_CE5A92))
                }

                else -> {
                    jmTitleBar.setTitleText(getString(R.string.blood_oxygen))
                    average.text = getString(R.string.blood_oxygen_c)
                    numUnit.text = "%"
                    imgMeasureBg.setImageResource(R.mipmap.img_bloodoxygenbg1)
                    imgMeasure1.setImageResource(R.drawable.layer_measuring_blood_oxygen)
                    imgMeasure2.setImageResource(R.drawable.oval_blood_oxygen_bg)
                    measuringTv.setBackgroundResource(R.drawable.shape_blood_oxygen_100_bg)
                    manualMeasuring.setTextColor(ContextCompat.getColor(this@MeasuringActivity, R.color.color_638CCB))
                    manualMeasuringLoading.setTextColor(ContextCompat.getColor(this@MeasuringActivity, R.color.color_638CCB))
                }
            }
        }
    }

    /**
     * Starts one measurement by updating the UI first, then posting the timeout, then sending the
     * BLE request.
     */
    private fun onMeasuring() {
        startAnim(mDataBinding?.imgMeasure1, 1200)
        mDataBinding?.imgMeasureBg?.visibility = View.GONE
        mDataBinding?.errorLayout?.visibility = View.GONE
        mDataBinding?.imgMeasure1?.visibility = View.VISIBLE
        mDataBinding?.manualMeasuring?.visibility = View.VISIBLE
        mDataBinding?.manualMeasuringLoading?.visibility = View.VISIBLE

        // post runs the first dot frame on a later pass of the main loop, and the runnable then
        // reschedules itself.
        handler?.post(measuringRunnable)
        mDataBinding?.groupNoteText?.visibility = View.VISIBLE
        mDataBinding?.groupMeasureFinish?.visibility = View.GONE
        mDataBinding?.numLayout?.visibility = View.GONE
        mDataBinding?.average?.visibility = View.GONE
        mDataBinding?.measuringTv?.text = getString(R.string.measuring_cancel)
        isInstantMeasurement = true
        when (type) {
            6 -> mDataBinding?.average?.text = getString(R.string.temperature_c)
            1 -> mDataBinding?.average?.text = getString(R.string.heart_rate_c)
            else -> mDataBinding?.average?.text = getString(R.string.blood_oxygen_c)
        }
        // Cleared before the 180000 ms timeout is posted, so a timeout from an earlier attempt
        // does not make onMeasureFinish drop this run's result.
        isTimeout = false
        // give up after 3 minutes without a result
        handler?.postDelayed(runnable, 3 * 60 * 1000L)

        // type ?: 1 falls back to heart rate if type is null; 1 is the mode this screen sends to
        // begin, and 2 is the mode it sends on cancel and destroy.
        myBle?.instantMeasurement(type ?: 1, 1) {
            onMeasureFinish(it)
        }
    }

    /**
     * Clears the timers first, then initView(null) restores the idle layout and start label, and
     * only after that is mode 2 sent to the ring.
     */
    private fun onMeasureCancel() {
        handler?.removeCallbacks(runnable)
        handler?.removeCallbacks(measuringRunnable)
        mDataBinding?.imgMeasure1?.clearAnimation()
        mDataBinding?.numLayout?.visibility = View.VISIBLE
        mDataBinding?.average?.visibility = View.GONE
        initView(null)
        myBle?.instantMeasurement(type ?: 1, 2){}
    }

    private fun onMeasureFinish(bean: MeasurementBean) {
        // After a timeout the error view is already showing, so a late reply is discarded instead
        // of replacing it.
        if (isTimeout) {
            return
        }

        handler?.removeCallbacks(runnable)
        handler?.removeCallbacks(measuringRunnable)
        mDataBinding?.imgMeasure1?.clearAnimation()
        isInstantMeasurement = false
        // A false result goes to handlerError, which shows the reset button so the user can try
        // again.
        if (bean.result) {
            mDataBinding?.groupNoteText?.visibility = View.GONE
            mDataBinding?.groupMeasureFinish?.visibility = View.VISIBLE
            mDataBinding?.numLayout?.visibility = View.VISIBLE
            mDataBinding?.imgMeasure1?.visibility = View.INVISIBLE
            mDataBinding?.average?.visibility = View.VISIBLE
            mDataBinding?.manualMeasuring?.visibility = View.GONE
            mDataBinding?.manualMeasuringLoading?.visibility = View.GONE
            mDataBinding?.measuringHint?.visibility = View.VISIBLE
            mDataBinding?.measuringTv?.text = getString(R.string.measuring_done)
            mDataBinding?.measureStatus?.text = getString(R.string.manual_measuring_yes)
            // bean.time is formatted by JMCalendarUtil and appended to the time label.
            mDataBinding?.measureTime?.text = getString(R.string.manual_measuring_time) + JMCalendarUtil.formatYearMonthDayHourMinute(bean.time)
            when (type) {
                6 -> {
                    // Rounds to one decimal before display and storage, so 36.66 becomes "36.7"
                    // and then 36.7f; Locale.US keeps the decimal separator a dot so toFloat can
                    // parse it, and the rounded value stays in the bean inserted below.
                    bean.bodytemp = String.format(Locale.US, "%.1f", bean.bodytemp).toFloat()
                    // The displayed number is the rounded value passed through
                    // UnitUtils.celsiusToFahrenheit, while the bean keeps the unconverted value.
                    mDataBinding?.num?.text = UnitUtils.celsiusToFahrenheit(bean.bodytemp).toString()
                }

                1 -> mDataBinding?.num?.text = bean.heartrate.toString()
                else -> mDataBinding?.num?.text = bean.bloodoxygen.toString()
            }
            // The bean is written through measurementRep, and UploadRingDateBean is sent on
            // JMRxBus through runOnUiThread only after insert returns, so the event always follows
            // the write.
            DaoManage.measurementRep.fromCallable {
                it.insert(bean)
                JMThreadUtils.runOnUiThread {
                    JMRxBus.send(UploadRingDateBean())
                }
            }
        } else {
            handlerError()
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

}
