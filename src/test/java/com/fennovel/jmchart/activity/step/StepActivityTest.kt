/*
 * Stores two cumulative step rows, uploads a later one and opens the step activity for the device.
 * It then checks that the newest total and its distance and calories are shown.
 */
package com.fennovel.jmchart.activity.step

import android.content.Intent
import android.widget.TextView
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.Vitals
import com.fennovel.jmchart.activity.Vitals.HOUR
import com.fennovel.jmchart.activity.Vitals.row
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The steps day shows the latest cumulative count, its distance in km and its kcal, from Room and the server. */
@RunWith(RobolectricTestRunner::class)
class StepActivityTest {
    @After
    fun off() = Vitals.off()

    @Test
    fun dayShowsLatestStepsDistanceAndKcal() {
        Vitals.mainScreen("steps@example.com")
        val today = Vitals.midnight(0)
        Vitals.store(listOf(row(today + 8 * HOUR) { step = 300; distance = 200; calorie = 100 },
            row(today + 9 * HOUR) { step = 800; distance = 600; calorie = 350 }))
        // The uploaded row at 10:00 is the newest, so 1500 wins over the stored 800; the counts
        // are totals so far, not amounts to add.
        Vitals.upload(listOf(row(today + 10 * HOUR) { step = 1500; distance = 1200; calorie = 604 }))
        // ble_mac carries the same device address that the hand-built rows in these tests use as
        // their device.
        val intent = Intent(Vitals.app, StepActivity::class.java).putExtra("ble_mac", Vitals.MAC)
        val screen = Robolectric.buildActivity(StepActivity::class.java, intent).setup().get()
        val text = { id: Int -> screen.findViewById<TextView>(id).text.toString() }
        Vitals.waitFor("1500") { text(R.id.lastHeartRateTimeTv) }
        // 1200 becomes 1.2 km, and 604 appears as 60, a tenth of the stored value without
        // decimals.
        assertEquals(listOf("1.2", "60"), listOf(text(R.id.averageTv), text(R.id.rangeHeartRateNumTv)))
    }
}
