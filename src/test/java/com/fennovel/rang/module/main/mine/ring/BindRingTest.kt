/*
 * Drives the whole bind flow under Robolectric. A RingStandIn is installed together with the ring
 * SDK's content providers, the search screen lists the ring, and a tap on its row opens the
 * connect screen. The test then checks four things: the ring is connected, SpUtils and
 * GlobalManager both store its MAC, and the server's ring detail names it. Every screen built goes
 * into screens so the @After step can tear it down. That step then unbinds the ring on the server,
 * drops the BLE link and stops the SDK, in that order.
 */
package com.fennovel.rang.module.main.mine.ring

import android.Manifest
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.StandIns
import com.fennovel.rang.module.main.mine.ring.connect.ConnectActivity
import com.fennovel.rang.module.main.mine.ring.connect.ConnectFinishActivity
import com.fennovel.rang.module.main.mine.ring.search.SearchRingActivity
import com.obdevex.aizo.base.AizoProvider
import com.obdevex.aizo.ble.base.BleProvider
import com.obdevex.ringsdk.ServiceSdkCommandV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubring.RingStandIn

/** Search finds the ring (service DF31), a tap connects and binds it, the server and the app store it. */
@RunWith(RobolectricTestRunner::class)
class BindRingTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Created in the field initializer, so RingStandIn and both providers are in place before the
     * test body runs; off() uninstalls it last.
     */
    private val ring = RingStandIn.install(app).also {
        Robolectric.setupContentProvider(AizoProvider::class.java)
        Robolectric.setupContentProvider(BleProvider::class.java)
    }

    /**
     * Controllers of every activity this test builds, all destroyed in off() before the unbind is
     * posted.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun off() {
        // Screens left open would bind the ring again for the next test's account; the ring goes back unbound.
        screens.forEach { it.pause().stop().destroy() }
        // Sent with whichever token GlobalManager holds at that moment, which is the account the
        // test signed in.
        RingServer.post(StandIns.server, "ring/operate", """{"bindMac":"${RingStandIn.MAC}","type":"UNBIND"}""")
        BleUtils.myBle.disconnect()
        ServiceSdkCommandV2.onDestory()
        ring.uninstall()
    }

    /**
     * Polls for up to 8 s of wall-clock time, draining the main looper's due messages every 20 ms
     * so posted callbacks run; the closing assertTrue fails the test if the condition never held.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    @Test
    fun theFoundRingIsConnectedBoundAndStored() {
        val server = StandIns.pointAppAtServer()
        StandIns.signIn(server, "binder@example.com")
        // Permissions and an enabled GPS provider are set before the search screen is built, so
        // they are in place when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val search = Robolectric.buildActivity(SearchRingActivity::class.java).setup().also { screens += it }.get()
        val list = search.findViewById<RecyclerView>(R.id.rcvSearchList)
        // The test expects exactly one row, for the installed ring.
        waitFor { list.adapter!!.itemCount == 1 }
        // Measuring and laying out the list by hand gives it bounds, so the row at position 0 gets
        // a view holder that can be clicked.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // peekNextStartedActivity leaves the intent queued; nextStartedActivity on the next line
        // takes it off.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val connect = shadowOf(app).nextStartedActivity
        assertEquals(ConnectActivity::class.java.name, connect.component!!.className)
        // Built from the very intent the search screen started, so the connect screen receives the
        // row's extras.
        val connected = Robolectric.buildActivity(ConnectActivity::class.java, connect).setup().also { screens += it }.get()
        // Reaching the finish screen is the sign that both connect and bind completed.
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == ConnectFinishActivity::class.java.name }
        assertEquals(app.getString(R.string.bound_device_success), connected.findViewById<TextView>(R.id.tvRingBoundStatus).text)
        assertTrue(ring.connected())
        assertEquals(RingStandIn.MAC, SpUtils.instance.deviceListBean?.mac)
        assertEquals(RingStandIn.MAC, GlobalManager.instance.deviceListBean?.mac)
        assertTrue(RingServer.get(server, "ring/detail/${RingStandIn.MAC}").contains("\"name\":\"${RingStandIn.NAME}\""))
    }
}
