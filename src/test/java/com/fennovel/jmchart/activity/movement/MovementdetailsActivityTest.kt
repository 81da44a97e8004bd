/*
 * Opens MovementdetailsActivity with a run in the Bundle_Sport_Record extra, or with no record at
 * all, and checks what it shows. The full test also stores a shorter run from the day before, for
 * the best-record badge to compare against. It sets an age as well, and the heart-rate zones are
 * worked out from it.
 */
package com.fennovel.jmchart.activity.movement

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.movement.dateils.MovementdetailsActivity
import com.fennovel.jmchart.bean.SportBean.SportDetailsBean
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.dialog.ImageShareDialog
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.jmchart.widget.SleepRateLayout
import com.fennovel.smartframe.widget.JMTitleBar
import org.junit.Assert.assertEquals
import com.fennovel.rang.module.login.idleUntilTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A stored run's details: heart-rate chart, pace, segments with the fastest marked, zones, best-record badge, share. */
@RunWith(RobolectricTestRunner::class)
class MovementdetailsActivityTest {

    @Test
    fun aRunsDetailsShowItsSegmentsZonesAndBadge() {
        Moves.user("move-details")
        SpUtils.instance.age = 30 // the highest heart rate is 208 - 0.7 × 30 = 187
        val now = System.currentTimeMillis()
        val run = Moves.sport(10, now, 5000f, 1800, 6000, 300f, 360f, mutableListOf(
            SportDetailsBean(sportId = now, time = 600, dist = 1500f, hr = 150, pace = 0f, duration = 600),
            SportDetailsBean(sportId = now, time = 1200, dist = 3300f, hr = 170, pace = 333f, duration = 600),
            SportDetailsBean(sportId = now, time = 1800, dist = 5000f, hr = 120, pace = 353f, duration = 600)))
        // The day-before run is 4000 m against this run's 5000 m, so this run is the longest and
        // earns the badge.
        Moves.room { DaoManage.sportRep.insert(listOf(Moves.sport(10, now - 86_400_000, 4000f, 1500), run)) }
        val intent = Intent().putExtra("Bundle_Sport_Record", run)
        val screen = Robolectric.buildActivity(MovementdetailsActivity::class.java, intent).setup().get()
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        // The badge depends on the stored runs, so the test waits on it before reading the rest.
        idleUntilTrue { screen.findViewById<View>(R.id.ivSpoerMaxDuration).visibility == View.VISIBLE }
        // 360 is the run's average pace, 00:30:00 its 1800 s, 300.0 its kcal, 170 the highest
        // segment heart rate and 5.0 its 5000 m.
        assertEquals(listOf("360", "00:30:00", "300.0", "170", "5.0"), listOf(text(R.id.tvDetailsSpeed),
            text(R.id.tvDetailsDuration), text(R.id.tvDetailskcal), text(R.id.tvDetailsHr), text(R.id.tvDetailsKilometre)))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.emptyCardLayout).visibility)

        // segment 2 has the lowest pace: it alone is marked fastest
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerSection)
        // All three segment rows are laid out, so each one has a view holder to read.
        val marked = (0 until 3).map { rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.tvSectionFastest).visibility }
        // The first segment's pace of 0 is not taken as the lowest; the mark goes to 333.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), marked)
        // zones 90-100 %, 80-90 %, 70-80 %, 60-70 %, 50-60 % of 187: 10 minutes each in three of them
        val zones = listOf(R.id.activityRateLayout, R.id.trainingRateLayout, R.id.remSleepRateLayout, R.id.frequencyRateLayout, R.id.attainmentRateLayout)
            .map { screen.findViewById<SleepRateLayout>(it).getSleepStatus()?.text.toString() }
        val none = screen.getString(R.string.empty_symbol)
        // Traced with 187: 170 is at least 168.3 and falls in the top zone, 150 is above 149.6 and
        // falls in the second, and 120 lies between 112.2 and 130.9 in the fourth. Each segment's
        // 600 s gives 10min.
        assertEquals(listOf("10min", "10min", none, "10min", none), zones)

        screen.findViewById<JMTitleBar>(R.id.jmTitleBar).rightCtv.performClick()
        idleUntilTrue { screen.supportFragmentManager.fragments.any { it is ImageShareDialog && it.type == 4 } }
    }

    @Test
    fun withoutARecordTheScreenOpensEmpty() {
        Moves.user("move-details-none")
        // An intent with no record must still open the screen, leaving the zones on the empty
        // symbol.
        val screen = Robolectric.buildActivity(MovementdetailsActivity::class.java, Intent()).setup().get()
        assertEquals(screen.getString(R.string.empty_symbol),
            screen.findViewById<SleepRateLayout>(R.id.activityRateLayout).getSleepStatus()?.text.toString())
    }

    @Test
    fun aRunWithoutSegmentsStillShowsItsTotals() {
        Moves.user("move-details-bare")
        // This run has no segments, yet the totals still come from the run itself: 600 s shows as
        // 00:10:00 and 2000 m as 2.0.
        val run = Moves.sport(10, System.currentTimeMillis(), 2000f, 600, 2500, 100f, 300f)
        val screen = Robolectric.buildActivity(MovementdetailsActivity::class.java, Intent().putExtra("Bundle_Sport_Record", run)).setup().get()
        assertEquals(listOf("00:10:00", "2.0"), listOf(screen.findViewById<TextView>(R.id.tvDetailsDuration).text.toString(),
            screen.findViewById<TextView>(R.id.tvDetailsKilometre).text.toString()))
    }
}
