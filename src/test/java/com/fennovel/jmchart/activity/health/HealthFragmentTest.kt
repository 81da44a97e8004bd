package com.fennovel.jmchart.activity.health

import android.view.View
import android.widget.TextView
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.HealthScreens
import com.fennovel.jmchart.activity.HealthScreens.night
import com.fennovel.jmchart.activity.HealthScreens.reading
import com.fennovel.rang.module.main.MainActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import com.fennovel.jmchart.utils.SpUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubring.RingStandIn

/**
 * The Health tab's header comes from the ring (link, battery); the cards from today's Room rows merged with
 * the server's uploads (today's ring read itself stops at the blank reply keys, README); pull to refresh ends.
 */
@RunWith(RobolectricTestRunner::class)
class HealthFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun headerFromTheRingCardsFromRoomAndServer() {
        val user = HealthScreens.owner("home@example.com")
        HealthScreens.inRoom(listOf(reading(user, 3.0, hr = 55, hrv = 40), reading(user, 9.0, hr = 66, bo = 97, temp = 36.5f, step = 3456)),
            listOf(night(user)))
        // the night went up from another phone; without it here, the sleep card waits on Room's two reads in turn
        HealthScreens.inCloud(listOf(reading(user, 3.0, hr = 55, hrv = 40), reading(user, 10.0, hr = 72)), listOf(night(user)))
        val ring = HealthScreens.ringInRange()
        try {
            home(ring)
        } finally {
            HealthScreens.ringOff(ring)
        }
    }

    private fun home(ring: RingStandIn) {
        val main = HealthScreens.main()
        main.findViewById<View>(com.fennovel.rang.R.id.healthRb).performClick()
        HealthScreens.waitFor { main.supportFragmentManager.fragments.any { it is HealthFragment && !it.isHidden && it.view != null } }
        val text = { id: Int -> main.findViewById<TextView>(id).text.toString() }
        HealthScreens.waitFor(20) { text(R.id.connectStatus) == app.getString(R.string.connect_yes) && text(R.id.tvDeviceElectricity) == "${ring.battery()}%" }
        val sleepHours = { main.findViewById<View>(R.id.includeSleep).findViewById<TextView>(R.id.sleepHour).text.toString() }
        HealthScreens.waitFor { text(R.id.averageNum) == "72" && text(R.id.todayStepNum) == "3456" && text(R.id.bloodOxygenNum) == "97" && sleepHours() == "7" }
        assertEquals(app.getString(R.string.normal), text(R.id.heartRateStatus))
        assertTrue(ring.received().toString(), ring.received().any { it.startsWith("CC61") }) // today's read asked of the ring
        HealthScreens.waitFor { text(R.id.healthFenTv) != app.getString(R.string.empty_symbol) }
        assertNotEquals(app.getString(R.string.health_tips_empty), text(R.id.healthTips))

        val refresh = main.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // a pull restarts the ring's history read from 20 days back (SpUtils marks) and reloads the cloud data
        val marker = System.currentTimeMillis() - 19 * 86_400_000L
        assertTrue(refresh.autoRefresh())
        HealthScreens.waitFor(12, clock = true) { refresh.state == RefreshState.None && SpUtils.instance.getHealthAllTime() < marker }
        assertEquals("72", text(R.id.averageNum))
    }
}
