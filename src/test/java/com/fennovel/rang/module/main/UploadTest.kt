/*
 * Seeds Room with health, measurement and sleep rows for the signed-in account and sets the ring's
 * battery. It then opens Main and waits for both upload watermarks to reach the newest row of
 * their kind. The test reads the server's share index to count what arrived, and the ring detail
 * for the battery. The device is stored here (ringOwner's default), so the upload starts as soon
 * as Main opens.
 */
package com.fennovel.rang.module.main

import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.MeasurementBean
import com.fennovel.jmchart.bean.SleepDataBean
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.module.main.mine.ring.RingServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubring.RingStandIn

/** Ring data kept in Room (and the ring's battery) reach /ring/sync when Main opens; the share index serves them back. */
@RunWith(RobolectricTestRunner::class)
class UploadTest {
    @get:Rule val inRange = RingInRange()

    @Test
    fun roomRowsAndBatteryAreUploadedAndWatermarksMove() {
        val server = inRange.ringOwner("uploader@example.com")
        val account = GlobalManager.instance.user!!.account
        // Whole seconds, so the watermark comparisons below are exact.
        val now = System.currentTimeMillis() / 1000 * 1000
        val mac = RingStandIn.MAC
        Thread {
            // The health rows are at -2 h (hr 61) and -1.5 h (hr 64).
            DaoManage.healthAllRep.insert(listOf(HealthAllBean().apply { time = now - 7_200_000; hr = 61; device = mac; userId = account },
                HealthAllBean().apply { time = now - 5_400_000; hr = 64; device = mac; userId = account }))
            // The measurement at -1 h is newer than both health rows.
            DaoManage.measurementRep.insert(MeasurementBean().apply { time = now - 3_600_000; type = 1; heartrate = 90; device = mac; userId = account })
            // The sleep session ends at -3 h and lasts 390.
            DaoManage.sleepDataReq.insert(SleepDataBean(date = now - 86_400_000, startTime = now - 36_000_000, endTime = now - 10_800_000,
                sleepType = 0, totalDuration = 390, device = mac, userId = account))
        }.apply { start(); join() }
        inRange.ring.setBattery(57, false)
        inRange.startMain()
        // The health watermark lands on now-3_600_000, the measurement's time, so measurements
        // advance it too. The sleep watermark lands on the session's endTime.
        MainScreen.waitFor { GlobalManager.instance.healthLastTime == now - 3_600_000 && GlobalManager.instance.sleepLastTime == now - 10_800_000 }
        // 90_000_000 ms is 25 h, wide enough for the sleep row dated now-24 h.
        val index = RingServer.get(server, "share/index?mac=$mac&beginTime=${now - 90_000_000}&endTime=$now&type=CLOUD_HEALTH,CLOUD_SLEEP")
        // Three heart-rate entries arrive: two health rows plus the measurement.
        assertEquals(3, Regex("\"dailyHeartRate\"").findAll(index).count())
        assertTrue(index, index.contains("\"dailyHeartRate\":90") && index.contains("\"totalSleepDuration\":390"))
        // The battery is awaited on its own, since the test does not tie its arrival to the
        // watermarks above.
        MainScreen.waitFor { RingServer.get(server, "ring/detail/$mac").contains("\"electricity\":57") }
    }
}
