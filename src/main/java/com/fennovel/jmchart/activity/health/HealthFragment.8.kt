package com.fennovel.jmchart.activity.health

import android.view.View
import androidx.core.content.ContextCompat
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.ble.callback.OnConnectStatusCallback
import com.fennovel.jmchart.databinding.ActivityHealthBinding
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.smartframe.base.JMBaseFragment
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

class HealthFragment : JMBaseFragment<HealthModel, ActivityHealthBinding>(), OnConnectStatusCallback {

    private var isSyncCompleted = AtomicBoolean(false)

    private var todayCalendar: Calendar? = null

    /**
     * Turns readings that hold a running day total into 24 hourly buckets. Each bucket's step
     * becomes the increase over all earlier buckets.
     */
    private fun handlerStepList(filterList: List<HealthAllBean>) {
        // When no calendar is set, the hours are counted from timestamp 0.
        val todayTimestamp = todayCalendar?.timeInMillis ?: 0L
        val dataList = mutableListOf<HealthAllBean>()
        for (i in 0 until 24) {  // 按小时遍历
            // The offsets stay within Int range. The largest is 24 * 3 600 000 = 86 400 000 ms,
            // and it is added to a Long.
            val hourStart = todayTimestamp + i * 60 * 60 * 1000
            val hourEnd = todayTimestamp + (i + 1) * 60 * 60 * 1000
            val filteredData = filterList.filter { it.time >= hourStart && it.time < hourEnd }.sortedBy { it.time }
            val newDataItem = HealthAllBean()
            newDataItem.time = hourStart
            dataList.add(newDataItem)
            if (filteredData.isNotEmpty()) {
                // The latest reading in the hour is taken as the running total at the end of that
                // hour.
                val maxItem = filteredData.maxByOrNull { it.time }
                // The sum covers every bucket so far, including the one just added, before its
                // step is set. For example, if earlier hours sum to 1000 and the latest reading is
                // 1200, this hour gets 200.
                var surplusStep = if (dataList.size > 1) {
                    dataList.sumOf { it.step }
                } else 0L
                var step = (maxItem?.step ?: 0L) - surplusStep
                // A total lower than the earlier sum means the count restarted. Earlier buckets
                // are zeroed and the raw total is kept for this hour.
                if (step < 0) {
                    dataList.forEach { it.step = 0 }
                    step = maxItem?.step ?: 0L
                }
                // Hours without readings keep the bean's default step.
                dataList.last().step = step
                dataList.last().time = hourStart
            }
        }

        // The empty hint is hidden even when no hour had any readings.
        mDataBinding?.includeStep?.emptyTv?.visibility = View.GONE
        mDataBinding?.includeStep?.stepView?.setHealthAllBeanList(dataList)
    }

    /**
     * Below 50 is slow, 50 to 100 inclusive is normal, and above 100 is too fast.
     */
    private fun handlerHealthRateStatus(hr: Int) {
        mDataBinding?.includeHeartRate?.heartRateStatus?.visibility = View.VISIBLE
        mDataBinding?.includeHeartRate?.averageNum?.text = hr.toString()
        mDataBinding?.includeHeartRate?.heartRateStatus?.apply {
            when {
                hr < 50 -> {
                    text = getString(R.string.heartbeat_slow)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.color_status_abnormal))
                    background = ContextCompat.getDrawable(requireContext(), R.drawable.solid_status_r4_abnormal)
                }

                hr <= 100 -> {
                    text = getString(R.string.normal)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.color_status_normal))
                    background = ContextCompat.getDrawable(requireContext(), R.drawable.solid_status_r4_normal)
                }

                else -> {
                    text = getString(R.string.heartbeat_too_fast)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.color_status_abnormal))
                    background = ContextCompat.getDrawable(requireContext(), R.drawable.solid_status_r4_abnormal)
                }
            }
        }
    }

    private fun handlerSleepStatus(hour: Long) {
        mDataBinding?.includeSleep?.sleepStatus?.visibility = View.VISIBLE
        mDataBinding?.includeSleep?.sleepStatus?.apply {
            // Five hours or more counts as normal. Anything less, including zero, is insufficient.
            if (hour >= 5) {
                text = getString(R.string.normal)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.color_status_normal))
                background = ContextCompat.getDrawable(requireContext(), R.drawable.solid_status_r4_normal)
            } else {
                text = getString(R.string.health_status_insufficient)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.color_status_abnormal))
                background = ContextCompat.getDrawable(requireContext(), R.drawable.solid_status_r4_abnormal)
            }
        }
    }

    private fun handleOxygen(oxygen: Int) {
        mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.visibility = View.VISIBLE
        // The branches are checked in order. 70 and below is a risk, 71 to 94 is flat, 95 to 97 is
        // normal, and 98 or more falls to the else branch.
        when {
            oxygen <= 70 -> {
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.text = getString(R.string.oxy_risk)
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.color_status_abnormal
                    )
                )
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.solid_status_r4_abnormal)
            }

            oxygen in 71..94 -> {
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.text = getString(R.string.oxy_flat)
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.color_status_abnormal
                    )
                )
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.solid_status_r4_abnormal)
            }

            oxygen in 95..97 -> {
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.text = getString(R.string.normal)
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.color_status_normal
                    )
                )
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.solid_status_r4_normal)
            }

            else -> {
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.text = getString(R.string.oxy_preferably)
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.color_status_normal
                    )
                )
                mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.solid_status_r4_normal)
            }
        }
    }

    private fun handleTemperature(temperature: Float) {
        mDataBinding?.includeTemperature?.temperatureStatus?.visibility = View.VISIBLE
        mDataBinding?.includeTemperature?.temperatureStatus?.apply {
            // The Float is compared with Double literals. Values from 36.0 to 37.3 inclusive are
            // normal.
            if (temperature < 36.0) {
                text = getString(R.string.hypothermia)
                setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.color_status_abnormal
                    )
                )
                background = ContextCompat.getDrawable(requireContext(), R.drawable.solid_status_r4_abnormal)
            } else if (temperature <= 37.3) {
                text = getString(R.string.normal)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.color_status_normal))
                background = ContextCompat.getDrawable(requireContext(), R.drawable.solid_status_r4_normal)
            } else {
                text = getString(R.string.hyperthermia)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.color_status_abnormal))
                background = ContextCompat.getDrawable(requireContext(), R.drawable.solid_status_r4_abnormal)
            }
        }
    }

    private fun handlerRefreshing() {
        // The loading layout shows only until the first sync completes. Later refreshes still
        // fetch data, but without it.
        if (isSyncCompleted.get().not()) {
            setLoadingLayoutShow(true)
        }
        ShareFileUtils.writeFileFromString("首页开始读取数据")
        getHealthData()
    }
}
