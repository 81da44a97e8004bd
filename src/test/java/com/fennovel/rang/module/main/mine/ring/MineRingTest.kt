/*
 * Checks the ring screen's account actions against the StubServer and RingStandIn. Two rings are
 * bound on the server for the signed-in account, and the installed ring is made the current device
 * and connected. The test then drives the name dialog, the default switch and the unbind dialog in
 * that order, waiting after each on the server's ring detail or on the screen finishing. Unbind is
 * checked in three places: a command starting 100902 reached the ring, the share list no longer
 * holds the MAC, and the user's bindMac is cleared.
 */
package com.fennovel.rang.module.main.mine.ring

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.StandIns
import com.obdevex.aizo.base.AizoProvider
import com.obdevex.aizo.ble.base.BleProvider
import com.obdevex.ringsdk.ServiceSdkCommandV2
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubring.RingStandIn

/** Rename and default reach the server; unbind sends the ring its command and the server forgets the ring. */
@RunWith(RobolectricTestRunner::class)
class MineRingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val ring = RingStandIn.install(app).also {
        Robolectric.setupContentProvider(AizoProvider::class.java)
        Robolectric.setupContentProvider(BleProvider::class.java)
    }

    @After
    fun off() {
        BleUtils.myBle.disconnect()
        ServiceSdkCommandV2.onDestory()
        ring.uninstall()
    }

    /**
     * Same polling as the bind test, with a settable limit; idle() runs only messages already due
     * and does not move the looper's clock.
     */
    private fun waitFor(seconds: Int = 8, what: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    private fun dialogView(activity: FragmentActivity, id: Int): View {
        waitFor { activity.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.findViewById<View>(id) != null } }
        // Reads from the newest DialogFragment listed; the wait above ensures at least one dialog
        // holds the id.
        return activity.supportFragmentManager.fragments.last { it is DialogFragment }.let { (it as DialogFragment).dialog!!.findViewById(id) }
    }

    @Test
    fun renameDefaultAndUnbindReachTheServerAndTheRing() {
        val server = StandIns.pointAppAtServer()
        StandIns.signIn(server, "keeper@example.com")
        // Binding a second MAC first means the account holds two rings when default and unbind are
        // exercised.
        for (mac in listOf("C8:47:8C:00:00:01", RingStandIn.MAC)) RingServer.post(server, "ring/operate", """{"bindMac":"$mac","type":"BIND"}""")
        GlobalManager.instance.deviceListBean = DeviceListBean().apply { mac = RingStandIn.MAC; name = "Ring"; shareStatus = 0 }
        BleUtils.myBle.onConnect(RingStandIn.MAC) {}
        // The ring screen is opened only after the SDK reports the link up.
        waitFor { BleUtils.myBle.isConnect() }
        val screen = Robolectric.buildActivity(MineRingActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.hbvDeviceName).performClick()
        dialogView(screen, R.id.edtEnterInput).let { (it as AppCompatEditText).setText("Gold") }
        dialogView(screen, R.id.tvEnterConfirm).performClick()
        // Each step waits for the server to reflect it before the next click, so the requests
        // reach the server in this order.
        waitFor { RingServer.get(server, "ring/detail/${RingStandIn.MAC}").contains("\"name\":\"Gold\"") }
        screen.findViewById<View>(R.id.ivDefaultSwitch).performClick()
        waitFor { RingServer.get(server, "ring/detail/${RingStandIn.MAC}").contains("\"defaultStatus\":1") }
        screen.findViewById<View>(R.id.hbvHardwareUnbind).performClick()
        dialogView(screen, R.id.tvDialogConfirm).performClick()
        // The screen finishing marks the end of the unbind; up to 20 s is allowed.
        waitFor(20) { screen.isFinishing }
        assertTrue(ring.received().toString(), ring.received().any { it.startsWith("100902") })
        assertFalse(RingServer.get(server, "share/list").contains(RingStandIn.MAC))
        assertTrue(GlobalManager.instance.user?.bindMac == "")
    }
}
