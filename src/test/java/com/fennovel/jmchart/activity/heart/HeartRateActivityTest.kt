/*
 * Drives the heart-rate screen against a ring connected through the Vitals helpers. Rows for today
 * and yesterday are split between local storage and an upload, and the day view must combine them:
 * today's 70 and 80 stored with 90 uploaded give a range of 70-90, an average of 80 and a last
 * value of 90. The test then pages to yesterday, opens history and explain, and sets the ring's
 * interval from the wheel dialog.
 */
package com.fennovel.jmchart.activity.heart

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.Vitals
import com.fennovel.jmchart.activity.Vitals.HOUR
import com.fennovel.jmchart.activity.Vitals.row
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The day view merges Room and server rows, pages back a day, opens history and explain, sets the ring's interval. */
@RunWith(RobolectricTestRunner::class)
class HeartRateActivityTest {
    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    fun off() = Vitals.off()

    @Test
    fun dayViewHistoryExplainAndIntervalOnTheRing() {
        Vitals.mainScreen("heart@example.com")
        val today = Vitals.midnight(0)
        val yesterday = Vitals.midnight(1)
        Vitals.store(listOf(row(today + 8 * HOUR) { hr = 70 }, row(today + 9 * HOUR) { hr = 80 }, row(yesterday + 20 * HOUR) { hr = 60 }))
        Vitals.upload(listOf(row(today + 10 * HOUR) { hr = 90 }, row(yesterday + 22 * HOUR) { hr = 65 }))
        val ring = Vitals.connectedRing()
        val screen = Robolectric.buildActivity(HeartRateActivity::class.java).setup().get()
        val text = { id: Int -> screen.findViewById<TextView>(id).text.toString() }
        Vitals.waitFor("70-90") { text(R.id.rangeHeartRateNumTv) }
        assertEquals("80", text(R.id.averageTv))
        assertEquals("90", text(R.id.lastHeartRateTimeTv))

        screen.findViewById<View>(R.id.lastImg).performClick()
        // Yesterday's 60 was stored and its 65 uploaded, so paging back must also merge both
        // sources.
        Vitals.waitFor("60-65") { text(R.id.rangeHeartRateNumTv) }
        screen.findViewById<View>(R.id.flHistoryHr).performClick()
        val history = Robolectric.buildActivity(HistoryHeartRateActivity::class.java, Vitals.started(HistoryHeartRateActivity::class.java)).setup().get()
        // Two history items are expected, one for each day that has data.
        Vitals.waitFor { history.findViewById<RecyclerView>(R.id.recyclerHistoryHeartRate).adapter?.itemCount == 2 }
        screen.findViewById<View>(R.id.explainLayout).performClick()
        Vitals.started(HeartRateExplainActivity::class.java)

        // The interval dialog is opened only once the ring has received a command starting with
        // "2210".
        Vitals.waitFor { ring.received().any { it.startsWith("2210") } }
        screen.findViewById<View>(com.fennovel.smartframe.R.id.ctv_title_bar_right_secondary).performClick()
        Vitals.waitFor { screen.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.findViewById<View>(R.id.wlvWheelView1) != null } }
        val dialog = screen.supportFragmentManager.fragments.last { it is DialogFragment } as DialogFragment
        // Wheel index 4 is expected to become an interval of 30 on the ring, as the wait below
        // checks.
        dialog.dialog!!.findViewById<WheelView>(R.id.wlvWheelView1).currentItem = 4
        dialog.dialog!!.findViewById<View>(R.id.tvBodyWheelConfirm).performClick()
        Vitals.waitFor { ring.hrInterval() == 30 }
    }
}
