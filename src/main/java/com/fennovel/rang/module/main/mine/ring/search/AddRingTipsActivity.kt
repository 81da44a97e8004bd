/*
 * Shows a tips screen that leads into searching for a ring. The screen is drawn full-screen with
 * no top bar, and its status-bar font follows night mode. The layout's own title bar is wired up
 * when the view is built. Its one button opens the ring search screen and closes this one.
 */
package com.fennovel.rang.module.main.mine.ring.search

import android.os.Bundle

import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityAddRingTipsBinding
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.widget.JMTitleBar

class AddRingTipsActivity : JMBaseActivity<JMViewModel, ActivityAddRingTipsBinding>() {

    companion object {
        /**
         * Launches this screen through JMActivityUtils without passing any extras.
         */
        fun startActivity() {
            JMActivityUtils.startActivity(AddRingTipsActivity::class.java)
        }
    }

    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    override fun showBarStatus() = StatusBarMode.Screen


    override fun isBarDarkFont(): Boolean {
        // The status-bar font is dark only while night mode is on.
        return NightUtils.isNightMode()
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
        setTitleView(titleBar)
        titleBar?.setDelegate(this)
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_add_ring_tips
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The binding may be null, in which case setTitleView still receives null but the delegate
        // is not set.
        initTitleBar(mDataBinding?.titleAddRingTips)
    }

    override fun setListener() {
        setOnClick(mDataBinding?.btnAddRing){
            SearchRingActivity.startActivity()
            // Finishing here removes the tips screen, so Back from search does not return to it.
            finish()
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }
}
