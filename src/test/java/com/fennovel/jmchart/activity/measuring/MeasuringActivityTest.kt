package com.fennovel.jmchart.activity.measuring

import android.content.Intent
import android.widget.TextView
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.Vitals
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.rang.StandIns
import com.fennovel.rang.module.main.mine.ring.RingServer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A heart-rate spot check shows the ring's value, stores it in Room and uploads it, on the first start too (the ring
 * taken from the server's list, no ring tap); cancelling sends the stop operation.
 */
@RunWith(RobolectricTestRunner::class)
class MeasuringActivityTest {
    @After
    fun off() {
        RxJavaPlugins.reset()
        Vitals.off()
    }

    private fun screen(type: Int) = Robolectric.buildActivity(MeasuringActivity::class.java,
        Intent(Vitals.app, MeasuringActivity::class.java).putExtra(MeasuringActivity.TYPE, type)).setup().get()

    @Test
    fun resultIsShownStoredAndUploadedAndCancelStopsTheRing() {
        Vitals.mainScreen("measure@example.com", stored = false)
        val ring = Vitals.connectedRing()
        ring.setVitals(81, 97, 36.6)
        val heart = screen(1)
        val button = heart.findViewById<TextView>(R.id.measuringTv)
        button.performClick()
        Vitals.waitFor { button.text == heart.getString(R.string.measuring_done) }
        assertEquals("81", heart.findViewById<TextView>(R.id.num).text.toString())
        Vitals.waitFor {
            RingServer.get(StandIns.server, "share/index?mac=${Vitals.MAC}&beginTime=${Vitals.midnight(0)}&endTime=${Vitals.midnight(-1)}&type=CLOUD_HEALTH")
                .contains("\"dailyHeartRate\":81")
        }
        var stored = 0
        Vitals.store { stored = DaoManage.measurementRep.getFilterTime(Vitals.midnight(0), Vitals.MAC).single { it.type == 1 }.heartrate }
        assertEquals(81, stored)

        // both taps reach the screen before the ring can answer: the click throttle's clock is moved past its 500 ms
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val oxygen = screen(2)
        val start = oxygen.findViewById<TextView>(R.id.measuringTv)
        start.performClick()
        clock.advanceTimeBy(600, TimeUnit.MILLISECONDS)
        start.performClick()
        Vitals.waitFor { "31510202" in ring.received() }
        Thread.sleep(300) // the reading the ring pushed for the first start arrives and is dropped
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(oxygen.getString(R.string.manual_measuring_start), "0"),
            listOf(start.text.toString(), oxygen.findViewById<TextView>(R.id.num).text.toString()))
    }
}
