package com.fennovel.jmchart.activity.health

import android.view.View
import com.fennovel.jmchart.R
import com.fennovel.jmchart.ble.callback.OnConnectStatusCallback
import com.fennovel.jmchart.databinding.ActivityHealthBinding
import com.fennovel.smartframe.base.JMBaseFragment

class HealthFragment : JMBaseFragment<HealthModel, ActivityHealthBinding>(),
    OnConnectStatusCallback {
    /**
     * Toggles unit labels and empty placeholders of the health summary cards; when there is
     * no data, also resets the charts and shows placeholder text.
     */
    private fun handlerEmpty(isEmpty: Boolean) {
        // Each unit or status view is visible exactly when its emptyTv is gone, so a card never
        // shows both. If mDataBinding is null, every line here does nothing.
        mDataBinding?.includeHeartRate?.timesMinuteUnit?.visibility =
            if (!isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeHeartRate?.emptyTv?.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeStep?.todayStepUnit?.visibility =
            if (!isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeBloodOxygen?.bloodOxygenUnit?.visibility =
            if (!isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeBloodOxygen?.emptyTv?.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeTemperature?.temperatureUnit?.visibility =
            if (!isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeTemperature?.emptyTv?.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeStep?.emptyTv?.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
        // These three layouts are set INVISIBLE whatever isEmpty is, so every call hides them
        // while keeping their space in the card.
        mDataBinding?.includePhysicalRecovery?.activityDistanceLayout?.visibility =
            View.INVISIBLE
        mDataBinding?.includePhysicalRecovery?.sleepDurationLayout?.visibility = View.INVISIBLE
        mDataBinding?.includePhysicalRecovery?.caloriesLayout?.visibility = View.INVISIBLE
        mDataBinding?.includePhysicalRecovery?.distanceStepEmpty?.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includePhysicalRecovery?.sleepEmptyTv?.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includePhysicalRecovery?.calorieStepEmpty?.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeHeartRate?.heartRateStatus?.visibility =
            if (!isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeBloodOxygen?.bloodOxygenStatus?.visibility =
            if (!isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeTemperature?.temperatureStatus?.visibility =
            if (!isEmpty) View.VISIBLE else View.GONE
        // Only the empty case resets charts and text; when isEmpty is false, the values already
        // shown stay until other code replaces them.
        if (isEmpty) {
            mDataBinding?.includeHeartRate?.heartRateLineChart?.clearView()
            mDataBinding?.includeBloodOxygen?.bloodOxygenChartView?.clearView()
            mDataBinding?.includeStep?.stepView?.clearView()
            mDataBinding?.includeTemperature?.temperatureLineChart?.clearView()
            // Level 0 selects the drawable's lowest level.
            mDataBinding?.includePhysicalRecovery?.physicalRecoveryBody?.setImageLevel(0)
            mDataBinding?.includePhysicalRecovery?.healthTips?.text =
                getString(R.string.health_tips_empty)
            mDataBinding?.includePhysicalRecovery?.healthFenTv?.text =
                getString(R.string.empty_symbol)
            mDataBinding?.includeHeartRate?.averageNum?.text = getString(R.string.empty_symbol)
            mDataBinding?.includeStep?.todayStepNum?.text =
                getString(R.string.empty_symbol)
            mDataBinding?.includeBloodOxygen?.bloodOxygenNum?.text =
                getString(R.string.empty_symbol)
            mDataBinding?.includeTemperature?.temperatureNum?.text = getString(R.string.empty_symbol)
            // The tag is cleared along with the text, so later code reading it gets null rather
            // than a reading from earlier data.
            mDataBinding?.includeTemperature?.temperatureNum?.tag = null
        }

    }
}
