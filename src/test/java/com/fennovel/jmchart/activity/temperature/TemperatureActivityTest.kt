/*
 * Stores Celsius readings, uploads one more and checks the day's figures converted to Fahrenheit,
 * the unit set through Vitals.mainScreen.
 */
package com.fennovel.jmchart.activity.temperature

import android.widget.TextView
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.Vitals
import com.fennovel.jmchart.activity.Vitals.HOUR
import com.fennovel.jmchart.activity.Vitals.row
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The skin-temperature day shows latest, highest and lowest valid readings in the chosen unit. */
@RunWith(RobolectricTestRunner::class)
class TemperatureActivityTest {
    @After
    fun off() = Vitals.off()

    @Test
    fun dayShowsLatestHighestAndLowestInFahrenheit() {
        Vitals.mainScreen("temperature@example.com", temperature = "F")
        val today = Vitals.midnight(0)
        // 45 °C at 11:00 is the latest by time, yet the expected latest is the 10:00 reading, so
        // it is dropped rather than counted as latest or highest.
        Vitals.store(listOf(row(today + 8 * HOUR) { temp = 36.2f }, row(today + 9 * HOUR) { temp = 36.8f }, row(today + 11 * HOUR) { temp = 45f }))
        Vitals.upload(listOf(row(today + 10 * HOUR) { temp = 36.5f }))
        val screen = Robolectric.buildActivity(TemperatureActivity::class.java).setup().get()
        val text = { id: Int -> screen.findViewById<TextView>(id).text.toString() }
        // 36.5 × 1.8 + 32 = 97.7 is the latest; 36.8 gives 98.24, shown as 98.2 highest; 36.2
        // gives 97.16, shown as 97.2 lowest.
        Vitals.waitFor(listOf("97.7", "98.2", "97.2", "°F")) {
            listOf(R.id.lastHeartRateTimeTv, R.id.rangeHeartRateNumTv, R.id.averageTv, R.id.averageHint).map(text)
        }
    }
}
