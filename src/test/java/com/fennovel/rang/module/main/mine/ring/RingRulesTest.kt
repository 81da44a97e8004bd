/*
 * Covers edge rules of the ring flows, each test independent. They check how the search screen
 * filters and de-duplicates scan results, what happens when the server already has the ring bound
 * to another account, and how two update packs run one after the other. They also check that a
 * pack list without a count offers no update, and that a stalled update ends in a timeout dialog.
 * advert feeds scan results straight into Robolectric's LE scanner, while pack registers images on
 * the StubServer and startUpdate hands them to FirmwareUpdateActivity and confirms its two
 * dialogs.
 */
package com.fennovel.rang.module.main.mine.ring

import android.Manifest
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.StandIns
import com.fennovel.rang.module.main.mine.ring.connect.ConnectActivity
import com.fennovel.rang.module.main.mine.ring.search.SearchRingActivity
import com.fennovel.rang.module.main.mine.ring.update.FirmwareUpdateActivity
import com.fennovel.rang.network.response.FirmwareBean
import com.fennovel.rang.network.response.Otapack
import com.obdevex.aizo.base.AizoProvider
import com.obdevex.aizo.ble.base.BleProvider
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.be.BtHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubring.RingStandIn
import stubserver.StubServer
import java.time.Duration

/** Issue #10 rules: the scan lists each DF31 ring once; a ring the server won't bind is let go; packs run in their order; a stuck update times out. */
@RunWith(RobolectricTestRunner::class)
class RingRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val ring = RingStandIn.install(app).also {
        Robolectric.setupContentProvider(AizoProvider::class.java)
        Robolectric.setupContentProvider(BleProvider::class.java)
    }

    @After
    fun off() {
        UpdateSteps.closeAll()
        BleUtils.myBle.disconnect()
        ServiceSdkCommandV2.onDestory()
        ring.uninstall()
        BtHelper.userIntercept = false // an update that never ends leaves the SDK holding off connections
    }

    /**
     * Builds a remote device, naming it only when a name is given, and queues a scan result with a
     * small advertising record carrying the service; -60 is the RSSI and the timestamp is the
     * current elapsed time.
     */
    private fun advert(mac: String, name: String?, service: Int) {
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        val device = adapter.getRemoteDevice(mac).also { if (name != null) shadowOf(it).setName(name) }
        // The 16-bit service goes in low byte first: 0xDF31 gives 0x31 then 0xDF.
        val record = byteArrayOf(2, 0x01, 0x06, 3, 0x03, service.toByte(), (service shr 8).toByte())
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, ScanRecord.parseFromBytes(record), -60, SystemClock.elapsedRealtimeNanos()))
    }

    @Test
    fun theScanListsEachNamedDf31RingOnce() {
        advert("C8:47:8C:00:00:B2", "Ring B", 0xDF31)
        // No name: the test expects this one to be left out of the list.
        advert("C8:47:8C:00:00:B3", null, 0xDF31)
        // A different service: the test expects this one to be left out too.
        advert("C8:47:8C:00:00:B4", "Headset", 0x180D)
        advert("C8:47:8C:00:00:B2", "Ring B", 0xDF31) // the same ring heard again
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val list = UpdateSteps.open(SearchRingActivity::class.java).findViewById<RecyclerView>(R.id.rcvSearchList)
        // >= 2 ends the wait as soon as the two expected rings show; the extra idle lets any
        // further row arrive, so a duplicate would appear in the count below.
        UpdateSteps.until { list.adapter!!.itemCount >= 2 }
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val names = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvRingName).text.toString()
        }
        // Sorted, because rows appear in the order results are heard; RingStandIn.NAME comes from
        // the installed ring, not from advert.
        assertEquals(listOf("Ring B", RingStandIn.NAME), names.sorted())
    }

    @Test
    fun aRingTheServerWontBindIsLetGo() {
        val server = StandIns.pointAppAtServer()
        // The first account binds the ring, then a second account signs in, so the connect
        // screen's bind is requested by an account that does not own the ring.
        StandIns.signIn(server, "first-owner@example.com")
        RingServer.post(server, "ring/operate", """{"bindMac":"${RingStandIn.MAC}","type":"BIND"}""")
        // Kept so the last step can unbind as the owner.
        val ownerToken = GlobalManager.instance.token
        StandIns.signIn(server, "second-comer@example.com")
        val intent = Intent(app, ConnectActivity::class.java).putExtra("name", RingStandIn.NAME).putExtra("mac", RingStandIn.MAC)
        val screen = UpdateSteps.open(ConnectActivity::class.java, intent)
        UpdateSteps.until { screen.isFinishing }
        assertEquals(app.getString(R.string.bound_device_success), screen.findViewById<TextView>(R.id.tvRingBoundStatus).text)
        // The ring must end up disconnected, and the next line checks that no device was stored
        // for it.
        UpdateSteps.until { !ring.connected() }
        assertNotEquals(RingStandIn.MAC, SpUtils.instance.deviceListBean?.mac)
        GlobalManager.instance.token = ownerToken
        RingServer.post(server, "ring/operate", """{"bindMac":"${RingStandIn.MAC}","type":"UNBIND"}""")
    }

    /**
     * Registers an image under RULES whose bytes are a text line plus 4096 dashes, passes what
     * addFirmware returns as the Otapack's fourth argument, and puts the version last.
     */
    private fun pack(server: StubServer, version: String) = Otapack(null, null, 0,
        server.addFirmware("RULES", version, "PLACEHOLDER FIRMWARE $version\n${"-".repeat(4096)}".toByteArray()),
        "RULES", null, null, null, null, null, null, null, null, null, 0, null, null, version)

    /**
     * The FirmwareBean count is the number of packs, and 1.0.0 is passed as the current version;
     * the first dialog is confirmed, then the update dialog.
     */
    private fun startUpdate(vararg packs: Otapack): FirmwareUpdateActivity {
        FirmwareUpdateActivity.startActivity(FirmwareBean(packs.size, packs.toMutableList()), "1.0.0")
        val screen = UpdateSteps.open(FirmwareUpdateActivity::class.java, shadowOf(app).nextStartedActivity)
        UpdateSteps.dialog(screen, R.id.tvDialogConfirm).performClick()
        UpdateSteps.dialog(screen, R.id.tvUpdate).performClick()
        return screen
    }

    @Test
    fun packsRunInTheirOrderEachAfterTheRingIsBack() {
        val server = UpdateSteps.connectedRing(app, "packs@example.com")
        val screen = startUpdate(pack(server, "9.10.1"), pack(server, "9.10.2"))
        // BtHelper.userIntercept going false again marks the SDK letting connections through after
        // the first image.
        UpdateSteps.until(15) { ring.flashed() == listOf("9.10.1") && !BtHelper.userIntercept }
        // The ring stays off after its first image, and the second pack has not yet run.
        assertFalse(ring.connected())
        BleUtils.myBle.onConnect(RingStandIn.MAC) {} // what the Health tab does every 10 s
        // The second pack runs only after that reconnect, and the ring must be back afterwards.
        UpdateSteps.until(15) { ring.flashed() == listOf("9.10.1", "9.10.2") && ring.connected() }
        UpdateSteps.until { screen.findViewById<TextView>(R.id.tvFirmwareVersion).text == app.getString(R.string.current_version_1s, "9.10.2") }
    }

    @Test
    fun packsWithoutACountAreNotOffered() {
        val server = StandIns.pointAppAtServer()
        // The count is null although one pack is listed.
        FirmwareUpdateActivity.startActivity(FirmwareBean(null, mutableListOf(pack(server, "9.30.0"))), "1.0.0")
        val screen = UpdateSteps.open(FirmwareUpdateActivity::class.java, shadowOf(app).nextStartedActivity)
        UpdateSteps.dialog(screen, R.id.tvDialogConfirm).performClick()
        // The no-new-version toast shows the screen offers nothing for this list.
        UpdateSteps.until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.version_info_new) }
    }

    @Test
    fun anUpdateTheRingNeverFinishesTimesOutAfter180s() {
        val server = UpdateSteps.connectedRing(app, "stuck@example.com")
        val screen = startUpdate(pack(server, "9.20.0"))
        val tips = screen.findViewById<TextView>(R.id.tvPercentTips)
        // The image is downloaded and the update about to begin when the ring is removed.
        UpdateSteps.until { tips.text == app.getString(R.string.download_completed_start_update) }
        ring.uninstall() // out of reach before the image is sent
        // 179 s of looper time with no dialog; 2 more seconds, 181 s in all, passes the 180 s
        // limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(179))
        assertFalse(screen.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(app.getString(R.string.ota_update_timeout), (UpdateSteps.dialog(screen, R.id.tvDialogContent) as TextView).text.toString())
    }
}
