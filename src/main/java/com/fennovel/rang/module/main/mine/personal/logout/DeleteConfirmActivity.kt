/*
 * Confirmation step before deletion. It shows today's date and keeps the continue button disabled
 * during a three-second countdown, after which the button opens DeleteGetCodeActivity. The timer
 * is created when the activity is constructed, started in processLogic and cancelled in onDestroy.
 */
package com.fennovel.rang.module.main.mine.personal.logout

import android.os.Bundle
import android.os.CountDownTimer
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityDeleteConfirmBinding
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMTimeUtils
import com.fennovel.smartframe.widget.JMTitleBar
import java.util.Date

class DeleteConfirmActivity : JMBaseActivity<DeleteAccountModel, ActivityDeleteConfirmBinding>() {
    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.setTitleText(getString(R.string.logout_account))
        titleBar?.setLeftDrawable(R.mipmap.icon_24_cheron_1px_left2)
    }

    override fun getRootLayoutResID(): Int = R.layout.activity_delete_confirm

    override fun initView(savedInstanceState: Bundle?) {
        // The pattern places a localized unit string after the year, month and day fields. Each
        // unit is read from resources and so follows the app language.
        val sdf = JMTimeUtils.getSafeDateFormat("yyyy${getString(R.string.unit_year)}MM${getString(R.string.unit_month)}" +
                "dd${getString(R.string.unit_day)}")
        mDataBinding?.tvConfirmDate?.text = sdf.format(Date())
        // The button stays disabled until the countdown's onFinish enables it, so it cannot be
        // tapped early.
        mDataBinding?.btnContinue?.isEnabled = false
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        countDownTimer.start()
    }

    override fun setListener() {
        setOnClick(mDataBinding?.btnContinue) {
            DeleteGetCodeActivity.startActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later ticks from writing to the binding of a destroyed activity.
        countDownTimer.cancel()
    }

    /**
     * A 3000 ms total with 1000 ms ticks gives one tick per second of waiting.
     */
    private val countDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division rounds down, so the +1 keeps the shown number on whole seconds. For
            // example, 2990 ms / 1000 = 2, +1 = 3, and 990 ms shows 1.
            val string = getString(R.string.logout_continue_3s, millisUntilFinished / 1000 + 1)
            mDataBinding?.btnContinue?.text = string
        }

        override fun onFinish() {
            val button = mDataBinding?.btnContinue
            button?.text = getString(R.string.logout_continue)
            button?.isEnabled = true
            cancel()
        }
    }

    override fun isBarDarkFont(): Boolean = NightUtils.isNightMode()

    companion object {
        /**
         * 启动注销账号确认页
         */
        fun startActivity() {
            JMActivityUtils.startActivity(DeleteConfirmActivity::class.java)
        }
    }
}
