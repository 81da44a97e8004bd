package com.fennovel.jmchart.activity.health

import android.view.View
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.SleepDataBean
import com.fennovel.jmchart.ble.base.MyBleManage
import com.fennovel.jmchart.ble.callback.OnConnectStatusCallback
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.dao.MeasurementRepository
import com.fennovel.jmchart.databinding.ActivityHealthBinding
import com.fennovel.smartframe.base.JMBaseFragment
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMThreadUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.HashSet
import java.util.concurrent.TimeUnit

class HealthFragment : JMBaseFragment<HealthModel, ActivityHealthBinding>(),
    OnConnectStatusCallback {

    private val awakeOutTime = 5

    private var isPause = false

    private var myBle: MyBleManage? = null

    private var connectDisposable: Disposable? = null

    private var refreshDisposable: Disposable? = null

    /**
     * Today's time
     */
    var todayCalendar: Calendar? = null

    /**
     * Device bean class
     */
    var deviceBean: DeviceListBean? = null

    /**
     * Cloud data
     */
    private var cloudHealthyList: MutableList<HealthAllBean> = mutableListOf()

    /**
     * Local data
     */
    var localHealthyList: MutableList<HealthAllBean> = mutableListOf()

    /**
     * Every 10 seconds: reload health data when the bracelet has been idle, then try to connect
     */
    private fun startConnectRefreshing() {
        // Disposing first keeps repeated calls from leaving two timers running.
        stopConnectRefreshing()
        // startWithItem makes the first tick fire immediately instead of after 10 s.
        connectDisposable = Observable.interval(10, TimeUnit.SECONDS)
            .startWithItem(0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!isPause) {
                    if (isBleIdle >= 3) {
                        mJMViewModel?.handlerHealthRoom()
                    }
                }
                // connect() runs on every tick, even while paused.
                connect()
            }
    }

    private fun stopConnectRefreshing() {
        connectDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    private var isBleIdle = 0

    /**
     * Auto refresh every 2 minutes
     */
    private fun startRefreshing() {
        stopRefreshing()
        refreshDisposable = Observable.interval(120, TimeUnit.SECONDS)
            .startWithItem(0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!isPause) {
                    if (myBle?.isConnect() == true) {
                        handlerRefreshing()
                    }
                }
            }
    }

    /**
     * Cancel refresh
     */
    private fun stopRefreshing() {
        refreshDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * Deal with sleep details
     */
    fun sleepDetailResult(list: MutableList<SleepDataBean>, healthList: MutableList<HealthAllBean>) {
        if (list.isNotEmpty()) {
            val allBeans = mutableListOf<SleepDataBean.SleepStageBean>()
            for (bean in list) {
                allBeans.addAll(bean.sleepDetails)
            }
            val startTime = list[0].startTime
            val endTime = list[list.size - 1].endTime

            //Determine whether there is data within the sleep time range
            val firstOrNull = healthList.filter {
                // Sleep is shown only if some reading in the span has both hr and hrv nonzero.
                // Otherwise the method returns and the sleep views keep their previous state.
                it.time in startTime..endTime && it.hr != 0 && it.hrv != 0
            }
            if (firstOrNull.isEmpty()) {
                return
            }
            mDataBinding?.includeSleep?.sleepView?.setSleepAllBean(allBeans)
            handlerSleepEmpty(false)
            mDataBinding?.includePhysicalRecovery?.sleepDurationLayout?.visibility = View.VISIBLE
            mDataBinding?.includePhysicalRecovery?.sleepEmptyTv?.visibility = View.GONE
            var totalTime = 0L
            // Each stage lasts until the next stage's time, so the last stage has no end and is
            // never counted. With zero or one stage the range is empty and the total stays 0.
            for (i in 0 until allBeans.size - 1) {
                if (allBeans[i].mode == 1 || allBeans[i].mode == 2 || allBeans[i].mode == 5) {
                    totalTime += allBeans[i + 1].time - allBeans[i].time
                } else if (allBeans[i].mode == 3) {
                    //If it is awake, but within awakeOutTime minutes, it is counted as sleep time normally
                    val awakeTime = allBeans[i + 1].time - allBeans[i].time
                    // An awake stretch of up to 300,000 ms (5 minutes) counts as sleep. A longer
                    // one adds nothing at all rather than being capped at 5 minutes.
                    if (awakeTime <= awakeOutTime * 60 * 1000) {
                        totalTime += awakeTime
                    }
                }
            }
            // Example: 27,000,000 ms becomes 27,000 s, which shows as 7 hours and 30 minutes.
            totalTime /= 1000
            val hour = totalTime / 3600
            val minute = totalTime % 3600 / 60
            mDataBinding?.includeSleep?.sleepHour?.text = hour.toString()
            mDataBinding?.includeSleep?.sleepDivideHour?.text = minute.toString()

            mDataBinding?.includePhysicalRecovery?.sleepHour?.text = hour.toString()
            mDataBinding?.includePhysicalRecovery?.sleepDivideHour?.text = minute.toString()
            val fallAsleep =
                JMCalendarUtil.formatHourMinute(list[0].startTime) + getString(R.string.fall_asleep)
            val wake =
                JMCalendarUtil.formatHourMinute(endTime) + getString(R.string.wake)
            mDataBinding?.includeSleep?.fallAsleepTv?.text = fallAsleep
            mDataBinding?.includeSleep?.wakeTv?.text = wake
            handlerSleepStatus(hour)
        }
    }

    /**
     * Handle Measurement Records
     */
    fun handlerMeasuringBean(list: MutableList<HealthAllBean>) {
        DaoManage.getMeasurementRep().fromCallable { rep: MeasurementRepository ->
            //Local measurement records
            rep.getFilterTime(
                todayCalendar?.timeInMillis ?: System.currentTimeMillis(),
                deviceBean?.mac.toString()
            )?.forEach {
                val healthAllBean = HealthAllBean()
                healthAllBean.step = -1
                // Types other than 1, 2 and 6 are still added, carrying only time and step.
                when (it.type) {
                    1 -> {
                        healthAllBean.hr = it.heartrate
                    }
                    2 -> {
                        healthAllBean.bo = it.bloodoxygen
                    }
                    6 -> {
                        healthAllBean.temp = it.bodytemp
                    }
                }
                healthAllBean.time = it.time
                list.add(healthAllBean)
            }

            // This is the caller's list object, now holding the added local records.
            localHealthyList = list

            //Merge cloud and local data and de-duplicate
            (cloudHealthyList + localHealthyList).let {
                val set = HashSet<Long>()
                val noRepeat = mutableListOf<HealthAllBean>()
                it.forEach { innerIt ->
                    if (set.add(innerIt.time)) {
                        noRepeat.add(innerIt)
                    }
                }
                // The merged result is handed to the UI thread before it updates views.
                JMThreadUtils.runOnUiThread {
                    healthDataResult(noRepeat.toMutableList())
                }
            }
        }
    }

}
