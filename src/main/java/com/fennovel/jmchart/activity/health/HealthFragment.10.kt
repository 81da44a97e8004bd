package com.fennovel.jmchart.activity.health

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.ble.callback.OnConnectStatusCallback
import com.fennovel.jmchart.databinding.ActivityHealthBinding
import com.fennovel.jmchart.utils.EditCardUtils
import com.fennovel.smartframe.base.JMBaseFragment
import com.fennovel.smartframe.enums.TopBarType

class HealthFragment : JMBaseFragment<HealthModel, ActivityHealthBinding>(), OnConnectStatusCallback {

    var deviceBean: DeviceListBean? = null
    private var onHealthListener: OnHealthListener? = null

    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_health
    }


    /**
     * 处理身体恢复
     */
    @SuppressLint("SetTextI18n")
    fun handlerHealthScore(score: Int) {
        // The drawable level and the number both take the raw score. The tip below maps 0 to
        // empty, 1–49 to poor, 50–69 to average, 70–84 to good, and 85 or more to perfect. A
        // negative score counts as poor.
        getMDataBinding()?.includePhysicalRecovery?.physicalRecoveryBody?.setImageLevel(score)
        getMDataBinding()?.includePhysicalRecovery?.healthFenTv?.text = score.toString()
        val tips = getMDataBinding()?.includePhysicalRecovery?.healthTips
        when {
            score == 0 -> {
                tips?.text = getString(R.string.health_tips_empty)
            }
            score < 50 -> {
                tips?.text = getString(R.string.health_tips_poor)
            }
            score < 70 -> {
                tips?.text = getString(R.string.health_tips_average)
            }
            score < 85 -> {
                tips?.text = getString(R.string.health_tips_good)
            }
            else -> {
                tips?.text = getString(R.string.health_tips_perfect)
            }
        }
    }

    override fun onConnecting() {
        getMDataBinding()?.connectPb?.visibility = View.VISIBLE
        getMDataBinding()?.connectStatus?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        getMDataBinding()?.connectStatus?.isChecked = false
        getMDataBinding()?.connectStatus?.text = getString(R.string.connect_int)
    }

    override fun onConnected() {
        getMDataBinding()?.refreshLayout?.setEnableRefresh(true)
        getMDataBinding()?.connectPb?.visibility = View.GONE
        getMDataBinding()?.connectStatus?.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.sel_connect_status_oval,
            0,
            0,
            0
        )
        getMDataBinding()?.connectStatus?.isChecked = true
        getMDataBinding()?.connectStatus?.text = getString(R.string.connect_yes)
    }

    override fun onConnectFailed(state: Int, throwable: Throwable) {
        getMDataBinding()?.refreshLayout?.setEnableRefresh(false)
        setLoadingLayoutShow(false)
        getMDataBinding()?.tvDeviceElectricity?.visibility = View.GONE
        getMDataBinding()?.ivElectricity?.visibility = View.GONE
        // Refresh is disabled and the battery views are hidden on every failure. The status row is
        // reset only when the device has a MAC.
        if (!TextUtils.isEmpty(deviceBean?.mac)) {
            getMDataBinding()?.connectPb?.visibility = View.GONE
            getMDataBinding()?.connectStatus?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
            getMDataBinding()?.connectStatus?.isChecked = false
            getMDataBinding()?.connectStatus?.text = getString(R.string.connect_error)
            setElectricity(null)
        }
    }

    private fun handlerEditCardList() {
        // Cleared first because the included card layouts are re-added below. A view that still
        // has a parent cannot be added again.
        getMDataBinding()?.allLayout?.removeAllViews()
        var editCardList = EditCardUtils.getInstance().editCardList
        if (onHealthListener?.isWomen == true) {
            // Card 5 is appended only when missing, and the full list is stored back before the
            // isShow filter. A hidden women card therefore stays saved.
            val addWomenCard = editCardList?.find { it.editCarId == 5 }
            if (addWomenCard == null) {
                val item = this.getMJMViewModel()?.addWomen(requireContext())
                if (item != null) {
                    editCardList?.add(item)
                    EditCardUtils.getInstance().editCardList = editCardList
                }
            }
        }
        // The filter builds a new list, so the stored card list keeps its hidden entries.
        editCardList = editCardList?.filter { it.isShow }?.toMutableList()
        if (deviceBean?.shareStatus == 0) {
            // Only an explicit false drops card 5. With no listener, isWomen is null and the card
            // stays.
            if (onHealthListener?.isWomen == false) {
                editCardList = editCardList?.filter { it.editCarId != 5 }?.toMutableList()
            }
        }
        // The list order sets each card's position. Ids outside 0–5 add no view.
        editCardList?.forEachIndexed { index, editCardBean ->
            when (editCardBean.editCarId) {
                0 -> {
                    getMDataBinding()?.allLayout?.addView(getMDataBinding()?.includeSleep?.sleepLayout, index)
                }
                1 -> {
                    getMDataBinding()?.allLayout?.addView(getMDataBinding()?.includeHeartRate?.rateLayout, index)
                }
                2 -> {
                    getMDataBinding()?.allLayout?.addView(getMDataBinding()?.includeStep?.stepLayout, index)
                }

                5 -> {
                    getMDataBinding()?.allLayout?.addView(getMDataBinding()?.includeMenstrualCycles?.menstrualCyclesLayout, index)
                }

                3 -> {
                    getMDataBinding()?.allLayout?.addView(getMDataBinding()?.includeBloodOxygen?.bloodOxygenLayout, index)

                }
                4 -> {
                    getMDataBinding()?.allLayout?.addView(getMDataBinding()?.includeTemperature?.temperatureLayout, index)
                }
            }

        }

    }
}
