package com.fennovel.rang.module.main

import android.os.Looper
import android.widget.TextView
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.UploadRingDateBean
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.module.main.mine.ring.RingServer
import com.fennovel.rang.network.response.FirmwareBean
import com.fennovel.rang.network.response.Otapack
import com.fennovel.rang.utils.UploadUtils
import com.fennovel.smartframe.utils.JMRxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubring.RingStandIn

/** Rules of the main screen: upload watermarks, the once-only low-battery warning. */
@RunWith(RobolectricTestRunner::class)
class MainRulesTest {
    @get:Rule val inRange = RingInRange()

    @Test
    fun uploadSendsOnlyRowsAfterTheWatermarkAndMovesItOnlyOnSuccess() {
        // stored = false leaves deviceListBean null, so the wait below proves that Main took the
        // ring from the server's binding.
        val server = inRange.ringOwner("marks@example.com", stored = false)
        val account = GlobalManager.instance.user!!.account
        // Truncated to whole seconds, so every time derived from it is a multiple of 1000 ms and
        // compares exactly with the watermarks.
        val now = System.currentTimeMillis() / 1000 * 1000
        Thread {
            // The rows sit 20, 60 and 40 minutes back with hr 80, 40 and 60 (hr = 100 - m), so
            // each heart rate names its row. The insert runs on a separate thread that is joined
            // before Main starts.
            DaoManage.healthAllRep.insert(listOf(20, 60, 40).map { m -> HealthAllBean().apply { time = now - m * 60_000L; hr = 100 - m; device = RingStandIn.MAC; userId = account } })
        }.apply { start(); join() }
        // the server's data marked as of now: the start's own upload sends none of these rows
        RingServer.post(server, "ring/sync", """{"mac":"${RingStandIn.MAC}","sourceType":"CLOUD_HEALTH","source":"[]","unixTime":$now}""")
        inRange.startMain()
        // Both conditions together show that Main bound the ring and took the server's unixTime as
        // the health watermark.
        MainScreen.waitFor { GlobalManager.instance.deviceListBean?.mac == RingStandIn.MAC && GlobalManager.instance.healthLastTime == now }
        // The watermark is set to now-60 min. The rows at now-20 and now-40 are newer and are
        // sent. The row at now-60 is not newer and stays unsent.
        GlobalManager.instance.healthLastTime = now - 60 * 60_000L
        // Pinning the sleep watermark to now keeps this round about health rows only.
        GlobalManager.instance.sleepLastTime = now
        JMRxBus.send(UploadRingDateBean())
        // The newest sent row, at now-20 min, becomes the new watermark.
        MainScreen.waitFor { GlobalManager.instance.healthLastTime == now - 20 * 60_000L }
        // A two-hour window holds all three rows, so a missing 40 comes from the upload and not
        // from the query.
        val index = RingServer.get(server, "share/index?mac=${RingStandIn.MAC}&beginTime=${now - 7_200_000}&endTime=$now&type=CLOUD_HEALTH")
        assertTrue(index, index.contains("\"dailyHeartRate\":60") && index.contains("\"dailyHeartRate\":80") && !index.contains("\"dailyHeartRate\":40"))
        // This upload fails: the wait on the MainModel error log shows the app took its error
        // path.
        UploadUtils.putRingData("C8:47:8C:00:00:99", "CLOUD_HEALTH", "[]", now)
        MainScreen.waitFor { ShadowLog.getLogsForTag("MainModel").any { it.msg.startsWith("updateRingData  onAppErrorCode") } }
        // After the failed call the watermark still holds the value from the last success.
        assertEquals(now - 20 * 60_000L, GlobalManager.instance.healthLastTime)
    }

    @Test
    fun firmwarePacksWithoutACountOfferNoUpdate() {
        inRange.ringOwner("nocount@example.com")
        val main = inRange.startMain()
        // Only the URL, the "1" and version "9.9.9" are set. Every other field is null or 0.
        val pack = Otapack(null, null, 0, "http://localhost/fw.bin", null, null, null, null, null, null, null, null, null, "1", 0, null, null, "9.9.9")
        main.getMJMViewModel()!!.onFirmwareChange.value = FirmwareBean(null, mutableListOf(pack))
        // Idling the looper lets the LiveData observer run and any dialog show before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(MainScreen.dialogs(main).none { it.dialog!!.findViewById<TextView>(R.id.tvDialogTitle)?.text?.toString() == main.getString(R.string.new_firmware_version_found, "9.9.9") })
    }

    @Test
    fun lowBatteryWarnsOnceAtTwentyOrLess() {
        inRange.ringOwner("once@example.com")
        val main = inRange.startMain()
        // Counts the low-power dialogs showing now. It is re-evaluated after each level.
        val warnings = { MainScreen.dialogs(main).count { it.dialog!!.findViewById<TextView>(R.id.tv_dialog_title)?.text == main.getString(R.string.low_power_tips) } }
        // With 21 there is no dialog. At 20 one shows, so the bound is inclusive. At 10 the count
        // stays 1, because no second dialog opens while the first is up.
        for ((level, shown) in listOf(21 to 0, 20 to 1, 10 to 1)) {
            main.getMJMViewModel()!!.onDevicePowerStatus(0, level)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(shown, warnings())
        }
    }
}
