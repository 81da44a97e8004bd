package com.fennovel.jmchart.activity.health

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.ble.base.MyBleManage
import com.fennovel.jmchart.ble.callback.OnConnectStatusCallback
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.databinding.ActivityHealthBinding
import com.fennovel.jmchart.utils.MenstrualUtils
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.smartframe.base.JMBaseFragment
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMThreadUtils
import com.fennovel.smartframe.utils.JMTimeUtils
import java.util.Calendar

class HealthFragment : JMBaseFragment<HealthModel, ActivityHealthBinding>(),
    OnConnectStatusCallback {
    private var myBle: MyBleManage? = null

    /**
     * 已完成的蓝牙同步步骤计数
     */
    private var isBleIdle = 0
    var deviceBean: DeviceListBean? = null
    private var healthMenstrualAdapter: HealthMenstrualAdapter? = null
    var todayCalendar: Calendar? = null


    /**
     * 获取蓝牙健康数据
     */
    private fun getHealthData() {
        //分享设备不掉接口
        if (deviceBean?.isShare == true) {
            // Shared devices skip the whole BLE sync, including the readiness score below.
            return
        }
        // Health data must succeed before sleep data is requested; a failure retries the same
        // request every 3 seconds with no limit, resetting the request time first.
        myBle?.getBleHealthData(todayCalendar?.timeInMillis, true, { _, list ->
            ShareFileUtils.writeFileFromString("健康综合数据长度：${list.size}")
            // Counts one completed step; after health and sleep both succeed the count is 2.
            isBleIdle++
            handlerMeasuringBean(list)
            getSleepData()
        }, {
            JMThreadUtils.runOnUiThreadDelayed({
                myBle?.resetReqBleTime()
                getHealthData()
            }, 3000L)
        })

        //获取恢复值
        myBle?.calcuHealthAssessment(todayCalendar?.timeInMillis) {
            // A null readiness score leaves the score display untouched.
            it.readinessScore?.run {
                handlerHealthScore(addReadinessScore.toInt())
            }

        }
    }

    /**
     * 获取睡眠数据
     */
    private fun getSleepData() {
        myBle?.getSleepData(todayCalendar?.timeInMillis, { _, sleepList ->
            var sleepDurationLong = 0L
            sleepList.forEach { sleepDataBean ->
                if (sleepDataBean.sleepType == 0) {
                    sleepDurationLong += sleepDataBean.totalDuration
                }
            }
            //更新是否数据同步完成值
            SpUtils.getInstance().setDataSyncCompleted(true)
            ShareFileUtils.writeFileFromString("睡眠数据总时长：${sleepDurationLong}}")
            isBleIdle++
            showLocalData()
            // Runs only after sleep data arrives, so sync is reported complete only after both
            // steps succeed.
            getFirmwareInfo()
        }, {
            JMThreadUtils.runOnUiThreadDelayed({
                myBle?.resetReqBleTime()
                getSleepData()
            }, 3000L)
        })
    }

    /**
     * 通知今日数据同步完成并检查同步状态
     */
    private fun getFirmwareInfo() {

        mJMViewModel?.onTodaySyncCompleted()

        //更新是否数据同步完成值
        mJMViewModel?.checkDataSyncCompleted()

    }

    override fun onDestroy() {
        super.onDestroy()
        stopRefreshing()
        stopConnectRefreshing()
        // Clearing this makes any pending delayed retry a no-op, since every BLE call goes through
        // a null-safe call.
        myBle = null
        setLoadingLayoutShow(false)
        ShareFileUtils.writeFileFromString("HealthFragment onDestroy")
    }

    private fun handlerMenstrualCyclesLayout() {
        MenstrualUtils.getMenstrualBeanList(requireContext(), 7) { cycleDay, startTime, beanList ->
            val dateList = ArrayList<String>()
            beanList.forEach {
                // A missing calendarDay adds an empty string, so dateList keeps one entry per
                // bean.
                dateList.add(it.calendarDay?.monthDate ?: "")
            }
            // A cycleDay of -1 shows the "not set" text; the list below is still loaded.
            if (cycleDay == -1) {
                mDataBinding?.includeMenstrualCycles?.menstrualCyclesTitle?.text =
                    getString(R.string.period)
                mDataBinding?.includeMenstrualCycles?.menstrualCyclesTime?.text =
                    getString(R.string.no_set_menstrual)

            } else {
                //经期结束时间
                val endDay = SpUtils.getInstance().menstrualLength.toInt() -
                        (((JMCalendarUtil.getCalendar().time.time - startTime) /
                                MenstrualUtils.getDayLong(1L)).toInt() + 1)
                // endDay is days left in the period; e.g. length 5, start 2.5 days ago gives day 3
                // and endDay 2. Zero means it ends today, one means tomorrow, and a negative value
                // means the period is over and the last start date is shown.
                if (endDay >= 0) {
                    mDataBinding?.includeMenstrualCycles?.menstrualCyclesTitle?.text =
                        getString(R.string.menstrual_cycles_position) + cycleDay + getString(R.string.day)
                    when (endDay) {
                        0 -> {
                            mDataBinding?.includeMenstrualCycles?.menstrualCyclesTime?.text = getString(
                                R.string.predict_end,
                                getString(R.string.uxkit_today_2)
                            )
                        }

                        1 -> {
                            mDataBinding?.includeMenstrualCycles?.menstrualCyclesTime?.text = getString(
                                R.string.predict_end,
                                getString(R.string.tomorrow)
                            )
                        }

                        else -> {
                            mDataBinding?.includeMenstrualCycles?.menstrualCyclesTime?.text = getString(
                                R.string.predict_end2,
                                endDay
                            )
                        }
                    }
                } else {
                    mDataBinding?.includeMenstrualCycles?.menstrualCyclesTitle?.text =
                        getString(R.string.period)
                    val lastTime = getString(
                        R.string.last_time_menstrual,
                        JMTimeUtils.getSafeDateFormat("MM" + getString(R.string.uxkit_month) + "dd")
                            .format(startTime)
                    )
                    mDataBinding?.includeMenstrualCycles?.menstrualCyclesTime?.text =
                        lastTime + getString(R.string.uxkit_sunday)
                }

            }
            //记录日期加载
            healthMenstrualAdapter = HealthMenstrualAdapter(beanList)
            //横向列表，默认滚动到位置5
            val linearLayoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            mDataBinding?.includeMenstrualCycles?.recyclerMenstrual?.layoutManager =
                linearLayoutManager
            // Set before the adapter; RecyclerView keeps the pending position and applies it on
            // the next layout.
            linearLayoutManager.scrollToPosition(5)
            mDataBinding?.includeMenstrualCycles?.recyclerMenstrual?.adapter =
                healthMenstrualAdapter
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        handlerEditCardList()
    }

    private fun showLocalData() {
        //分享设备不掉接口
        if (deviceBean?.isShare == true) {
            return
        }

        //综合信息
        mDataBinding?.allLayout?.post {
            DaoManage.getHealthAllRep().fromCallable(HealthAllLocalDataFunction(this))

            //睡眠详情
            DaoManage.getSleepDataReq().fromCallable(SleepLocalDataFunction(this))

        }

        //身体恢复
        mDataBinding?.includePhysicalRecovery?.physicalRecoveryAddLayout?.post {
            myBle?.calcuHealthAssessment(todayCalendar?.timeInMillis,
                PhysicalRecoveryFunction(this)
            )

        }

    }
}
