package com.fennovel.rang.module.main

import android.Manifest
import android.location.LocationManager
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.rang.Constant
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.module.login.debug.KEY_DEBUG_BASE_URL
import com.fennovel.rang.module.login.debug.KEY_DEBUG_MODE
import com.fennovel.rang.StandIns
import com.fennovel.rang.module.main.mine.ring.RingServer
import com.obdevex.aizo.base.AizoProvider
import com.obdevex.aizo.ble.base.BleProvider
import org.junit.Assert.assertTrue
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubring.RingStandIn
import stubserver.StubServer

/**
 * One test's world: its own server stand-in (rings are keyed by MAC there, so no other test's binding of the ring
 * stand-in gets in the way) with the app pointed at it, and the ring stand-in in range; the app's BLE manager starts
 * and ends as after a sign-out.
 */
class RingInRange : ExternalResource() {
    lateinit var ring: RingStandIn
    lateinit var server: StubServer
    private val screens = mutableListOf<ActivityController<MainActivity>>()

    /** MainActivity as the app opens it; destroyed after the test, so none of its listeners outlives it. */
    fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()

    override fun before() {
        server = StubServer(0).also { it.start() }
        Constant.BASE_URL = server.baseUrl()
        ApiManager.changeBase()
        BleUtils.myBle.onDestroy()
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit() // the debug setting: the firmware query goes to the stand-in too
            .putBoolean(KEY_DEBUG_MODE, true).putString(KEY_DEBUG_BASE_URL, server.baseUrl()).commit()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        ring = RingStandIn.install(app)
        Robolectric.setupContentProvider(AizoProvider::class.java)
        Robolectric.setupContentProvider(BleProvider::class.java)
    }

    override fun after() {
        screens.forEach { it.pause().stop().destroy() }
        GlobalManager.instance.deviceListBean = null
        BleUtils.myBle.disconnect()
        BleUtils.myBle.onDestroy()
        ring.uninstall()
        server.stop()
    }

    /** Signs the account in, binds the ring stand-in to it on the server and (if [stored]) keeps it as the app's device. */
    fun ringOwner(account: String, stored: Boolean = true): StubServer {
        StandIns.signIn(server, account)
        RingServer.post(server, "ring/operate", """{"bindMac":"${RingStandIn.MAC}","name":"${RingStandIn.NAME}","type":"BIND"}""")
        GlobalManager.instance.deviceListBean = if (stored) DeviceListBean().apply { mac = RingStandIn.MAC; name = RingStandIn.NAME } else null
        return server
    }
}

internal object MainScreen {
    /** Waits (main looper idled, its clock moved on with real time) until [what] holds. */
    fun waitFor(seconds: Int = 8, what: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        var ok = what()
        while (!ok && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
            ok = what()
        }
        assertTrue(ok)
    }

    fun dialogs(activity: FragmentActivity) = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }
}
