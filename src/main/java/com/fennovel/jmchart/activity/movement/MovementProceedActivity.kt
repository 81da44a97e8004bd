/*
 * Runs one workout screen for a connected ring: a short on-screen countdown, then live workout
 * figures, then a hold-to-end flow that stops the workout and opens its details. processLogic
 * either counts down from movementTime and calls startSport, or, when resuming a workout, goes
 * straight to startRefreshSportData. That method starts two loops on customScope: one adds a
 * second to duration, the other polls the ring every five seconds. Both loops advance only while
 * isPause is true. Holding the stop button for three seconds leads to endMovementDialog and
 * sportStop. sportStop may save the record, then opens the details screen and finishes this
 * activity.
 */
package com.fennovel.jmchart.activity.movement

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.movement.dateils.MovementdetailsActivity
import com.fennovel.jmchart.ble.base.MyBleManage
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.databinding.ActivityMovementProceedBinding
import com.fennovel.jmchart.dialog.EndMovementDialog
import com.fennovel.jmchart.utils.BeanConvertUtils
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMToastUtils
import com.fennovel.smartframe.widget.JMTitleBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MovementProceedActivity : JMBaseActivity<MovementProceedModel, ActivityMovementProceedBinding>() {
    var keepSport = false//记录运动中途关闭了手机，会继续运动

    companion object {
        private const val BUNDLE_TYPE = "type"
        private const val BUNDLE_KEEP = "keep"

        /**
         * keep=true means the screen skips the countdown and the start command and only resumes
         * the refresh loops.
         */
        fun startActivity(type: Int, keep: Boolean = false) {
            val bundle = Bundle()
            bundle.putInt(BUNDLE_TYPE, type)
            bundle.putBoolean(BUNDLE_KEEP, keep)
            JMActivityUtils.startActivity(bundle, MovementProceedActivity::class.java)
        }
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_movement_proceed
    }

    override fun initTitleBar(jmTitleBar: JMTitleBar?) {
        setTitleView(jmTitleBar)
        jmTitleBar?.run {
            delegate = this@MovementProceedActivity
            leftCtv?.visibility = View.GONE
        }
    }

    var sportId: Long = 0
    var type = 10
    var movementTime = 3
    private var duration = 0L
    private val maxProgress = 30//最大进度值
    var isPause = true//是否正在运动（未暂停）
    private var isTimerRunning = false
    private var endCountDownTimer: CountDownTimer? = null
    /**
     * The Main dispatcher lets the loops write views directly. The Job lets a single cancel() stop
     * every loop launched here, which both sportStop and onDestroy rely on.
     */
    val customScope = CoroutineScope(Dispatchers.Main + Job())

    override fun initView(savedInstanceState: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so the fallback 10 applies only when there
        // are no extras at all. Values 9, 10 and 11 pick the title here and the speed metric in
        // getSportDetails.
        type = intent.extras?.getInt(BUNDLE_TYPE) ?: 10
        keepSport = intent.getBooleanExtra(BUNDLE_KEEP, false)
        initTitleBar(mDataBinding?.jmTitleBar)
        myBle = BleUtils.myBle
        mJMViewModel?.registerOnConnectChangeCallback(this)
        when (type) {
            9 -> mDataBinding?.jmTitleBar?.titleText = getString(R.string.walkProgress)
            10 -> mDataBinding?.jmTitleBar?.titleText = getString(R.string.runningProgress)
            11 -> mDataBinding?.jmTitleBar?.titleText = getString(R.string.ridingProgress)

        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        if (!keepSport) {//运动中途没有关闭手机的就继续倒计时，否则直接进入运动进度界面
            customScope.launch {
                // With movementTime at 3, the label shows 3, 2 and 1 for one second each before
                // the panels switch.
                while (movementTime > 0) {
                    mDataBinding?.tvCountdown?.text = movementTime.toString()
                    delay(1000) // 方法来实现1秒的延迟
                    movementTime--
                }
                mDataBinding?.run {
                    gropCountdown.visibility = View.GONE
                    gropProceed.visibility = View.VISIBLE
                    ivProceedBg.setBackgroundResource(R.mipmap.img_motionbg)
                    jmTitleBar.titleText = getString(R.string.movement_details)
                }
                startSport()
            }
        } else {
            // Resuming does not call startSport, so sportId stays 0 and duration restarts from 0.
            mDataBinding?.run {
                gropCountdown.visibility = View.GONE
                gropProceed.visibility = View.VISIBLE
                ivProceedBg.setBackgroundResource(R.mipmap.img_motionbg)
                jmTitleBar.titleText = getString(R.string.movement_details)
            }
            startRefreshSportData()
        }
    }

    private var myBle: MyBleManage? = null
    /**
     * This stays 0 until startRefreshSportData sets it to 1, and the speed row is written only
     * after that.
     */
    private var bleStatus = 0

    /**
     * 定时获取戒指运动数据
     */
    fun getSportDetails() {
        // Polling does nothing while the ring is disconnected, so the fields keep their last
        // values.
        if (myBle!!.isConnect()) {
            myBle?.getSportDetails {
                if (bleStatus != 0) {
                    // Type 10 shows pace, type 9 shows steps and type 11 shows speed. Any other
                    // type leaves the speed row unchanged.
                    if (type == 10) {
                        mDataBinding?.tvProceedSpeedText?.text = getString(R.string.real_time_speed)
                        mDataBinding?.tvProceedSpeed?.text = it.pace.toString()
                    } else if (type == 9) {
                        mDataBinding?.tvProceedSpeedText?.text = getString(R.string.step_number)
                        mDataBinding?.tvProceedSpeed?.text = it.step.toString()
                    } else if (type == 11) {
                        mDataBinding?.tvProceedSpeedText?.text = getString(R.string.hour_speed)
                        mDataBinding?.tvProceedSpeed?.text = it.speed.toString()
                    }
                }
                mDataBinding?.tvProceedHr?.text = it.hr.toString()
                mDataBinding?.tvProceedKcal?.text = it.calorie.toString()
                // The distance value is divided by 1000 before display. endMovementDialog later
                // reads this label back as the kilometre string.
                mDataBinding?.tvProceedKilometre?.text = (it.dist / 1000).toString()
            }
        }
    }

    /**
     * 将总秒数转换成时:分:秒
     * @param seconds 总秒数
     * @return 返回格式化的时间字符串
     */
    fun formatSeconds(seconds: Long): String {
        // For example, 3725 seconds gives 1 hour, (3725 % 3600) / 60 = 2 minutes and 3725 % 60 = 5
        // seconds, formatted as "01:02:05".
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
    }

    /**
     * 开始运动
     */
    fun startSport() {
        if (myBle!!.isConnect()) {
            // The current time in milliseconds becomes the id sent to the ring along with the
            // workout type.
            sportId = System.currentTimeMillis()
            myBle?.sportStart(type, sportId) {
                if (it) {
                    startRefreshSportData()
                } else {
                    JMToastUtils.showLong(getString(R.string.start_sport_failed))
                }
            }
        }
    }

    /**
     * 循环定时刷新运动数据
     */
    private fun startRefreshSportData() {
        // This must be set before the polling loop's first call, so that the speed row is filled
        // from the first poll.
        bleStatus = 1

        customScope.launch {
            while (true) {
                // isPause is true while the workout is running. Paused time is skipped, so
                // duration counts active seconds.
                if (isPause) {
                    duration++
                    mDataBinding?.tvProceedDuration?.text = formatSeconds(duration)
                }
                delay(1000) // 方法来实现1秒的延迟
            }
        }
        // The first poll happens right away, and later polls follow every five seconds.
        customScope.launch {
            while (true) {
                if (isPause) {
                    getSportDetails()
                }
                delay(5000) // 方法来实现5秒的延迟
            }
        }
    }

    override fun setListener() {
        // Pausing hides the pause button and shows both stop and resume. The pause command is sent
        // to the ring only if it is connected.
        setOnClick(mDataBinding?.tvProceePause) {
            isPause = false
            mDataBinding?.tvProceePause?.visibility = View.GONE
            mDataBinding?.tvProceeStop?.visibility = View.VISIBLE
            mDataBinding?.tvProceeStart?.visibility = View.VISIBLE
            if (myBle!!.isConnect()) {
                myBle?.sportPuase {
                    Log.e(">>>", " sportPuase record ：$it")
                }
            }
        }
        setOnClick(mDataBinding?.tvProceeStart) {
            isPause = true
            mDataBinding?.tvProceeStop?.visibility = View.GONE
            mDataBinding?.tvProceeStart?.visibility = View.GONE
            mDataBinding?.tvProceePause?.visibility = View.VISIBLE
            mDataBinding?.tvLongPressEnd?.visibility = View.GONE
            if (myBle!!.isConnect()) {
                myBle?.sportResume { Log.e(">>>", " sportResume record ：$it") }
            }
        }
        // Returning true on ACTION_DOWN consumes the gesture, so the matching UP or CANCEL event
        // reaches this listener and can cancel the hold.
        mDataBinding?.tvProceeStop?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mDataBinding?.tvLongPressEnd?.visibility = View.VISIBLE
                    // The isTimerRunning flag keeps a repeated press from starting a second timer.
                    if (!isTimerRunning) {
                        startCountdown()
                    }
                    true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (isTimerRunning) {
                        stopCountdown()
                    }
                    true
                }

                else -> false  // 返回false表示事件尚未被消费，可继续传递
            }
        }
        mJMViewModel?.onConnectChangeCallback?.observe(this) {
            // A value of -1 shows a prompt to turn Bluetooth on. Other values are ignored here.
            if (it == -1) {
                JMToastUtils.showLong(getString(R.string.peease_open_ble))
            }
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountdown() {
        mDataBinding?.progressBar?.visibility = View.VISIBLE
        // The timer lasts maxProgress * 100 = 3000 ms and ticks every 100 ms. With 2900 ms left,
        // progress is 30 - 29 = 1; with 1500 ms left, it is 15.
        endCountDownTimer = object : CountDownTimer((maxProgress * 100).toLong(), 100) {
            override fun onTick(millisUntilFinished: Long) {
                val progress = maxProgress - millisUntilFinished / 100
                mDataBinding?.progressBar?.setProgress(progress.toInt())
            }

            // The end flow starts once the whole hold has run out. Releasing earlier calls
            // stopCountdown, which cancels the timer before this point.
            override fun onFinish() {
                mDataBinding?.progressBar?.visibility = View.GONE
                isTimerRunning = false
                endMovementDialog()
            }
        }.start()
        isTimerRunning = true
    }

    /**
     * 长按倒计时结束后，结束运动或显示确认对话框
     */
    fun endMovementDialog() {
        val kilometre = mDataBinding?.tvProceedKilometre?.text.toString()
        // 600 seconds of active time is 10 minutes. Shorter workouts with a blank distance label
        // ask for confirmation; everything else stops at once.
        if (duration < 600) {
            if (kilometre.isBlank()) {
                val endMovementDialog = EndMovementDialog(this).apply {
                    onDialogClickListener = object : EndMovementDialog.OnDialogClickListener {
                        override fun onEndClick() {
                            sportStop(kilometre)
                        }

                        override fun onContinueClick() {
                            // This resumes the local state and the buttons, and sends resume to
                            // the ring when connected.
                            isPause = true
                            mDataBinding?.tvProceeStop?.visibility = View.GONE
                            mDataBinding?.tvProceeStart?.visibility = View.GONE
                            mDataBinding?.tvProceePause?.visibility = View.VISIBLE
                            mDataBinding?.tvLongPressEnd?.visibility = View.GONE
                            if (myBle!!.isConnect()) {
                                myBle?.sportResume { Log.e(">>>", " sportResume record ：$it") }
                            }
                        }
                    }
                }

                endMovementDialog.show()
            } else {
                sportStop(kilometre)
            }

        } else {
            sportStop(kilometre)
        }
    }

    /**
     * 停止运动
     */
    fun sportStop(kilometre:String) {
        // The first callback logs and cancels customScope, which stops the timer and polling
        // loops. The second callback receives the ring's record.
        if (myBle != null && myBle!!.isConnect()) {
            myBle?.sportStop({
                Log.e(">>>", " sportStop record ：$it")
                customScope.cancel()//关闭自定义协程
            }) {
                // Under 10 minutes, a record is stored only if the distance label was not blank.
                // Longer workouts are always stored.
                if (duration < 600) {
                    if (!kilometre.isBlank()) {
                        DaoManage.sportRep.insert(BeanConvertUtils.sportRecordToSportBean(it))
                    }
                } else {
                    DaoManage.sportRep.insert(BeanConvertUtils.sportRecordToSportBean(it))
                }

                // The details screen opens whether or not the record was stored, and this activity
                // then closes.
                MovementdetailsActivity.startActivity(BeanConvertUtils.sportRecordToSportBean(it))
                finish()
            }
        } else {
            JMToastUtils.showLong(getString(R.string.please_connect_ring))
        }

    }

    /**
     * 取消长按结束运动的倒计时
     */
    private fun stopCountdown() {
        // Cancelling before onFinish means a release shorter than three seconds never reaches
        // endMovementDialog.
        endCountDownTimer?.cancel()
        mDataBinding?.progressBar?.visibility = View.GONE
        isTimerRunning = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The hold timer and the coroutine loops are stopped so that none of them touch views
        // after destruction. The callback registered in initView is removed here.
        endCountDownTimer?.cancel()
        customScope.cancel()//关闭自定义协程
        mJMViewModel?.unregisterOnConnectChangeCallback(this)
    }

    /**
     * 设置状态栏是否隐藏（即全屏）
     * @return StatusBarMode
     */
    override fun showBarStatus(): StatusBarMode {
        return StatusBarMode.Screen
    }

    /**
     * 设置顶部TopBar布局类型
     * @return TopBarType
     */
    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    /**
     * 设置状态栏字体颜色是否为黑色
     * @return Boolean
     */
    override fun isBarDarkFont(): Boolean {
        return NightUtils.isNightMode()
    }

    /**
     * super is not called, so the back button does nothing here. The screen closes through
     * sportStop.
     */
    override fun onBackPressed() {


    }

}
