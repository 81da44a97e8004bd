/*
 * Shows a fixed glossary of four menstrual-cycle terms in a vertical list. initView builds the
 * name and description pairs from string resources and hands them, with the matching icon array,
 * to MenstrualNameExplainAdapter. initTitleBar sets the screen title and back icon, and the
 * companion function starts the screen.
 */
package com.fennovel.jmchart.activity.menstrual

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.MenstrualNameExplainBean
import com.fennovel.jmchart.databinding.ActivityMenstrualNameExplainBinding
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.widget.JMTitleBar

/**
 * 经期名词解释页面
 */
class MenstrualNameExplainActivity : JMBaseActivity<JMViewModel, ActivityMenstrualNameExplainBinding>() {

    /**
     * Row icons, matched to explainList by index: entry 0 goes with the menstrual period row and
     * entry 3 with the ovulation row, so reordering one list means reordering the other.
     */
    var menstrualImage = intArrayOf(R.drawable.oval_bb7481_bg, R.drawable.oval_3bbba5_bg, R.drawable.oval_b886d1_bg, R.mipmap.icon_10_ovulation)
    var explainList = mutableListOf<MenstrualNameExplainBean>()

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_menstrual_name_explain
    }

    override fun initView(savedInstanceState: Bundle?) {
        explainList.add(MenstrualNameExplainBean(getString(R.string.menstrual_period), getString(R.string.menstrual_period_description)))
        explainList.add(MenstrualNameExplainBean(getString(R.string.safety_period), getString(R.string.safety_period_description)))
        explainList.add(MenstrualNameExplainBean(getString(R.string.ovulation_period), getString(R.string.ovulation_period_description)))
        explainList.add(MenstrualNameExplainBean(getString(R.string.ovulation), getString(R.string.ovulation_description)))
        // The adapter picks each row's icon by position, so the four entries above must stay in
        // step with menstrualImage in both count and order.
        val adapter = MenstrualNameExplainAdapter(menstrualImage, explainList)
        mDataBinding?.recyvlerNameExplain?.layoutManager = LinearLayoutManager(this)
        mDataBinding?.recyvlerNameExplain?.adapter = adapter
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.setTitleText(R.string.menstrual_name_explain)
        titleBar?.setLeftDrawable(R.mipmap.icon_24_cheron_2px_left)
    }

    /**
     * Dark status-bar text is requested only while NightUtils reports night mode.
     */
    override fun isBarDarkFont() = NightUtils.isNightMode()

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun setListener() {
    }


    companion object {
        fun startActivity() = JMActivityUtils.startActivity(MenstrualNameExplainActivity::class.java)
    }
}
