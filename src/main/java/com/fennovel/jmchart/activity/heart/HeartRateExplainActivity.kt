/*
 * Shows a fixed explanation screen for heart rate intervals. It only sets up a titled bar and
 * chooses the status bar look. It loads no data and registers no listeners.
 */
package com.fennovel.jmchart.activity.heart

import android.os.Bundle
import com.fennovel.jmchart.R
import com.fennovel.jmchart.databinding.ActivityHeartRateExplainBinding
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.widget.JMTitleBar

class HeartRateExplainActivity : JMBaseActivity<JMViewModel, ActivityHeartRateExplainBinding>() {
    companion object {
        /**
         * Opens the screen with no extras, since nothing on it reads input.
         */
        fun startActivity() {
            JMActivityUtils.startActivity(HeartRateExplainActivity::class.java)
        }
    }

    override fun getRootLayoutResID()=R.layout.activity_heart_rate_explain

    /**
     * Sets the title text, then passes the bar to the base activity and makes this activity its
     * delegate; a null bar skips the title and delegate calls but still reaches setTitleView.
     */
    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.setTitleText(getString(R.string.heart_rate_interval_explain))
        this.let {
            setTitleView(titleBar)
            titleBar?.setDelegate(this)
        }
    }

    override fun isBarDarkFont(): Boolean = NightUtils.isNightMode()

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(mDataBinding?.jmTitleBar)
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun setListener() {

    }

    override fun showBarStatus()= StatusBarMode.Screen
    override fun getTopBarType()=TopBarType.None
}
