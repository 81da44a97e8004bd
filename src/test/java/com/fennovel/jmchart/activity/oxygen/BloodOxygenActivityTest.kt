/*
 * Seeds one day of blood-oxygen readings through three paths (hand-built rows, a spot-check
 * measurement and uploaded rows). It then opens the activity, checks the highest, lowest and
 * average figures, and steps back a day. Assertions poll through Vitals.waitFor because the screen
 * fills in after it starts.
 */
package com.fennovel.jmchart.activity.oxygen

import android.view.View
import android.widget.TextView
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.Vitals
import com.fennovel.jmchart.activity.Vitals.HOUR
import com.fennovel.jmchart.activity.Vitals.row
import com.fennovel.jmchart.bean.MeasurementBean
import com.fennovel.jmchart.dao.DaoManage
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The SpO2 day shows highest, lowest and the rounded average from Room, spot checks and the server; a day back too. */
@RunWith(RobolectricTestRunner::class)
class BloodOxygenActivityTest {
    @After
    fun off() = Vitals.off()

    @Test
    fun dayShowsHighLowAndAverageFromAllSources() {
        Vitals.mainScreen("oxygen@example.com")
        val today = Vitals.midnight(0)
        // 97 and 95 fall today and 88 yesterday, so the back step at the end sees only 88.
        Vitals.store(listOf(row(today + 8 * HOUR) { bo = 97 }, row(today + 9 * HOUR) { bo = 95 }, row(Vitals.midnight(1) + 9 * HOUR) { bo = 88 }))
        Vitals.store {
            DaoManage.measurementRep.insert(MeasurementBean().apply {
                // The userId is taken from an empty row so the spot check belongs to the same user
                // as the other rows, and its 96 counts toward today's average.
                userId = row(0) {}.userId; device = Vitals.MAC; time = today + 11 * HOUR; type = 2; bloodoxygen = 96; result = true
            })
        }
        Vitals.upload(listOf(row(today + 10 * HOUR) { bo = 99 }))
        val screen = Robolectric.buildActivity(BloodOxygenActivity::class.java).setup().get()
        val text = { id: Int -> screen.findViewById<TextView>(id).text.toString() }
        Vitals.waitFor { text(R.id.rangeHeartRateNumTv) == "99" && text(R.id.averageTv) == "95" }
        // (97 + 95 + 99 + 96) / 4 = 96.75
        assertEquals(screen.getString(R.string.health_oxy_average, "97"), text(R.id.tvOxyProgress))

        // With yesterday's single reading, the highest and the average both become 88.
        screen.findViewById<View>(R.id.lastImg).performClick()
        Vitals.waitFor { text(R.id.rangeHeartRateNumTv) == "88" }
        assertEquals(screen.getString(R.string.health_oxy_average, "88"), text(R.id.tvOxyProgress))
    }
}
