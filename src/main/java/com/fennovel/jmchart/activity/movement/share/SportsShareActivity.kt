/*
 * Hosts the day/week/month sport share screen and turns the visible page into a bitmap for an
 * ImageShareDialog. initView creates the adapter, links the tab bar to the pager and records the
 * selected tab index in mPosition. The styled right title button calls captureView, which branches
 * on mPosition. Day uses a window PixelCopy of the container. Week and month combine the tab bar
 * image with views looked up in the current fragment. initView must have run first, because
 * captureView reads pagerAdapter and the binding.
 */
package com.fennovel.jmchart.activity.movement.share

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brinobex.product.ext.textSizeSp
import com.brinobex.product.ext.typefaceBold
import com.fennovel.jmchart.R
import com.fennovel.jmchart.databinding.ActivitySportsShareBinding
import com.fennovel.jmchart.dialog.ImageShareDialog
import com.fennovel.jmchart.utils.getBitmap
import com.fennovel.jmchart.utils.getScrollViewBitmap
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.jmchart.utils.ShareImageUtils
import com.fennovel.jmchart.widget.RadarView
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMImageUtils
import com.fennovel.smartframe.utils.JMToastUtils
import com.fennovel.smartframe.widget.JMTitleBar

/**
 * @Description 运动分享页面
 */
class SportsShareActivity : JMBaseActivity<SportShareModel, ActivitySportsShareBinding>() {

    /**
     * Selected tab index; it starts at 0 to match setCurrentItem(0) and chooses the capture
     * branch.
     */
    private var mPosition: Int = 0
    /**
     * Null until initView assigns it.
     */
    var pagerAdapter: SharePagerAdapter? = null

    companion object{
        /**
         * Launches the screen with no extras.
         */
        fun startActivity(
        ) {
            JMActivityUtils.startActivity(SportsShareActivity::class.java)
        }
    }

    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    override fun showBarStatus(): StatusBarMode {
        return StatusBarMode.Screen
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_sports_share
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
        setTitleView(titleBar)
        // Routing title bar clicks to this activity is what makes onClickRightCtv fire.
        titleBar?.setDelegate(this)
        titleBar?.rightCtv?.apply {
            text = getString(R.string.resume)
            this.textSizeSp(16)
            this.typefaceBold()
            setTextColor(ContextCompat.getColor(this.context, R.color.color_0B4650))
        }
    }

    override fun onClickRightCtv() {
        super.onClickRightCtv()
        captureView()
    }

    /**
     * 分别截取当前 Fragment 中的布局并弹出分享对话框
     */
    private fun captureView(){
        // Any index other than 0, 1 or 2 captures nothing.
        when(mPosition){
            0 -> {
                // The day page is copied from the window's rendered pixels rather than drawn
                // through a Canvas.
                mDataBinding?.container?.let {
                    // 创建一个 Bitmap
                    val bitmap = it.getBitmap()

                    // 获取 container 在窗口中的位置
                    val location = IntArray(2)
                    // PixelCopy takes its source rectangle in window coordinates. A container at
                    // (0, 200) sized 1080×1500 gives Rect(0, 200, 1080, 1700).
                    it.getLocationInWindow(location)

                    // 捕获 View 的内容并生成 Bitmap
                    PixelCopy.request(
                            window,
                            Rect(location[0], location[1], location[0] + it.width, location[1] + it.height),
                            bitmap,
                            {
                                // The callback runs on the main looper, so the dialog can be shown
                                // directly; any result other than SUCCESS shows a toast instead.
                                when(it) {
                                    PixelCopy.SUCCESS -> {
                                        ImageShareDialog(this,3,bitmap).show()
                                    }
                                    else -> {
                                        JMToastUtils.showLong("截图失败！")
                                    }
                                }
                            },
                            Handler(Looper.getMainLooper())
                    )
                }
            }
            1 -> {
                // Posting defers the capture until the pager's pending layout has run.
                mDataBinding?.vpSportShare?.post {
                    // The adapter cache returns the instance already handed to the pager, so its
                    // view is the live week page.
                    val fragment = pagerAdapter?.createFragment(mDataBinding?.vpSportShare?.currentItem!!)
                    fragment?.view?.let { fragmentView ->
                        // 拼接标签栏与周分享滚动内容
                        val scrollView = fragmentView.findViewById<ScrollView>(R.id.scrollViewWeekShare)
                        val bitmap1 = JMImageUtils.view2Bitmap(mDataBinding?.tabLayoutBar)
                        val bitmap2 = scrollView.getScrollViewBitmap()
                        // ShareImageUtils joins the tab bar image and the full scroll content into
                        // one bitmap.
                        val bitmap = ShareImageUtils.combineShareWeekBitmaps(bitmap1, bitmap2)
                        ImageShareDialog(this,3,bitmap).show()
                    }
                }
            }
            2 ->{
                // Same deferral as the week branch.
                mDataBinding?.vpSportShare?.post {
                    val fragment = pagerAdapter?.createFragment(mDataBinding?.vpSportShare?.currentItem!!)
                    fragment?.view?.let { fragmentView ->
                        // 拼接标签栏、运动布局、统计布局与月分享滚动内容
                        val scrollView = fragmentView.findViewById<ScrollView>(R.id.scrollViewSportCalendar)
                        val layoutStatistics = fragmentView.findViewById<ConstraintLayout>(R.id.layoutStatistics)
                        val radarview = fragmentView.findViewById<RadarView>(R.id.radarview)
                        val layoutSports = fragmentView.findViewById<ConstraintLayout>(R.id.layoutSports)
                        // A second post on the radar view waits for its own pending work before
                        // the month views are drawn.
                        radarview.post {
                            val bitmap1 = JMImageUtils.view2Bitmap(mDataBinding?.tabLayoutBar)
                            val bitmap2 = JMImageUtils.view2Bitmap(layoutSports)
                            // The statistics layout is drawn through getViewScreenshot, while the
                            // tab bar and sports layout use JMImageUtils.view2Bitmap.
                            val bitmap3 = getViewScreenshot(layoutStatistics)
                            val bitmap4 = scrollView.getScrollViewBitmap()
                            // The four parts are passed in a fixed order: tab bar, sports layout,
                            // statistics, scroll content.
                            val bitmap = ShareImageUtils.combineShareMonthBitmaps(bitmap1, bitmap2, bitmap3, bitmap4)
                            ImageShareDialog(this,3,bitmap).show()
                        }
                    }
                }
            }
        }
    }
    //截屏方法
    fun getViewScreenshot(view: View): Bitmap { //创建新的Bitmap
        // The view must already be laid out, because Bitmap.createBitmap throws for a width or
        // height of zero.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        //由系统绘制出来一个ARGB格式的Bitmap
        view.draw(Canvas(bitmap))
        return bitmap
    }
    override fun processLogic(savedInstanceState: Bundle?) {
    }



    override fun setListener() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Assumes the title bar is present in the binding.
        initTitleBar(mDataBinding?.titleSportShare)
        val titleList = arrayListOf(
            getString(R.string.share_day),
            getString(R.string.share_week),
            getString(R.string.share_month),
        )
        pagerAdapter = SharePagerAdapter(this)
        mDataBinding?.apply {
            vpSportShare.adapter = pagerAdapter
            // A limit of 3 keeps all three pages created and attached, so capture code finds a
            // non-null fragment view for whichever tab is chosen.
            vpSportShare.offscreenPageLimit = titleList.size
            // The mediator titles each tab from titleList by position and selects tabs as pages
            // are swiped, which also drives the listener below.
            TabLayoutMediator(mDataBinding?.tabLayoutBar!!,vpSportShare, TabLayoutMediator.TabConfigurationStrategy { tab, i ->
                tab.text = titleList[i]
            }).attach()
            vpSportShare.setCurrentItem(0)
        }
        mDataBinding?.apply {
            // Keeps mPosition in step with the tab selection, whether it comes from tapping or
            // swiping.
            tabLayoutBar?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    mPosition = tab?.position!!
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    override fun isBarDarkFont(): Boolean {
        // Dark status bar icons are requested only while NightUtils reports night mode.
        return NightUtils.isNightMode()
    }

}
