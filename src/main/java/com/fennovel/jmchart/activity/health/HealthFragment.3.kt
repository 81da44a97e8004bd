package com.fennovel.jmchart.activity.health

import android.view.View
import com.fennovel.jmchart.R
import com.fennovel.jmchart.ble.callback.OnConnectStatusCallback
import com.fennovel.jmchart.databinding.ActivityHealthBinding
import com.fennovel.smartframe.base.JMBaseFragment

class HealthFragment : JMBaseFragment<HealthModel, ActivityHealthBinding>(),
    OnConnectStatusCallback {

    /** Shows either the sleep view or the "no data" empty state. */
    fun handlerSleepEmpty(isEmpty: Boolean) {
        // Every access is null-safe, so the whole method does nothing while the binding is null.
        mDataBinding?.includeSleep?.sleepHourUnit?.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeSleep?.sleepDivideHour?.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeSleep?.sleepDivideUnit?.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeSleep?.sleepStatus?.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        mDataBinding?.includeSleep?.emptyTv?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps this layout's space reserved, so neighbouring views
        // don't shift when sleep data is missing.
        mDataBinding?.includePhysicalRecovery?.sleepDurationLayout?.visibility =
            if (isEmpty) View.INVISIBLE else View.VISIBLE
        mDataBinding?.includePhysicalRecovery?.sleepEmptyTv?.visibility = if (isEmpty) View.VISIBLE else View.GONE

        // Only the empty case writes text; when data exists, this method only switches visibility,
        // and the caller must fill the values.
        if (isEmpty) {
            mDataBinding?.includeSleep?.sleepView?.clearView()
            // The placeholder is prefixed to the label.
            mDataBinding?.includeSleep?.fallAsleepTv?.text = getString(R.string.empty_symbol) + getString(R.string.fall_asleep)
            mDataBinding?.includeSleep?.wakeTv?.text = getString(R.string.empty_symbol) + getString(R.string.wake)
            mDataBinding?.includeSleep?.sleepHour?.text = getString(R.string.empty_symbol)
            mDataBinding?.includeSleep?.sleepHour?.text = getString(R.string.empty_symbol)
            mDataBinding?.includePhysicalRecovery?.sleepHour?.text = getString(R.string.empty_symbol)
            mDataBinding?.includePhysicalRecovery?.sleepDivideHour?.text = getString(R.string.empty_symbol)
        }
    }

}
