/*
 * Supplies the three share pages (day, week, month) to a ViewPager2 and keeps each created
 * fragment in a position-keyed cache. Repeated calls for a position return the same instance,
 * which lets the hosting activity call createFragment again to reach the page already on screen.
 */
package com.fennovel.jmchart.activity.movement.share

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fennovel.jmchart.activity.movement.share.day.DayShareFragment
import com.fennovel.jmchart.activity.movement.share.month.MonthShareFragment
import com.fennovel.jmchart.activity.movement.share.week.WeekShareFragment
import com.fennovel.smartframe.base.JMBaseRxFragment

/**
 * @Description 运动分享（日/周/月）页面适配器
 */
class SharePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * Maps page position to the fragment built for it; it lives as long as the adapter and is
     * never cleared.
     */
    private val cacheFragment = SparseArray<JMBaseRxFragment>()

    /**
     * 创建分享页面，已创建的页面从缓存中取出
     * @param position 页面索引
     */
    override fun createFragment(position: Int): Fragment {
        // A cache hit skips construction, so ViewPager2 and the activity's capture code share one
        // instance per position.
        var fragment: JMBaseRxFragment? = cacheFragment[position]
        if (fragment == null) {
            // Positions 0, 1 and 2 match the three pages reported by getItemCount.
            fragment = when (position) {
                0 -> DayShareFragment()
                1 -> WeekShareFragment()
                2 -> MonthShareFragment()
                else -> null
            }
            cacheFragment.put(position, fragment)
        }
        return fragment!!
    }

    override fun getItemCount(): Int {
        // Must stay equal to the number of tab titles built in SportsShareActivity.initView.
        return 3
    }
}
