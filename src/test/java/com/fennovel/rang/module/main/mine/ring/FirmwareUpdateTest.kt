/*
 * Holds UpdateSteps, the helper shared by the firmware tests in this package, and one end-to-end
 * update test. connectedRing signs an account in on the StubServer, turns on the debug preference
 * with its base URL, makes the ring the current device, and waits until the SDK reports it
 * connected on 1.0.0. open records each screen so that closeAll can destroy it in @After. The test
 * walks the ring screen, the update screen and its two dialogs, collecting every progress text
 * until the ring reports 9.9.9, then checks that a percentage was shown and that only 9.9.9 was
 * flashed.
 */
package com.fennovel.rang.module.main.mine.ring

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.StandIns
import com.fennovel.rang.module.login.debug.KEY_DEBUG_BASE_URL
import com.fennovel.rang.module.login.debug.KEY_DEBUG_MODE
import com.fennovel.rang.module.main.mine.ring.update.FirmwareUpdateActivity
import com.fennovel.rang.widget.HorizontalBarView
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
import stubserver.StubServer
import java.time.Duration

/** Steps of the ring-update tests: a signed-in account, the debug setting on the stand-in, the ring connected. */
internal object UpdateSteps {
    /**
     * UpdateSteps is an object, so this list outlives a single test; closeAll empties it after
     * destroying each controller.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * The controller is added before setup(), so a screen whose setup throws is still destroyed by
     * closeAll.
     */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /** Closes the screens a test opened: a screen left open keeps acting on the ring's connection events. */
    fun closeAll() {
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
    }

    /** Waits with the main looper's clock running (the SDK's delays run on it). */
    fun until(seconds: Int = 8, what: () -> Boolean) {
        // The deadline is wall-clock time: the default of 8 gives 8000 ms, and until(20) gives
        // 20000 ms.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!what() && System.currentTimeMillis() < end) {
            // Unlike idle(), idleFor moves the looper clock 20 ms each round, so delayed messages
            // come due as real time passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    fun dialog(activity: FragmentActivity, id: Int): View {
        // Waits until some DialogFragment's dialog contains the view, since the dialog appears
        // only after the fragment manager runs its transactions.
        until { activity.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.findViewById<View>(id) != null } }
        // last picks the most recently listed dialog holding the id, so if an older dialog with
        // the same id is still present, the newer one is used.
        return activity.supportFragmentManager.fragments.last { it is DialogFragment && it.dialog?.findViewById<View>(id) != null }
            .let { (it as DialogFragment).dialog!!.findViewById(id) }
    }

    /** As a user sets them on the debug screen: debug mode on, the base URL the stand-in's. */
    fun connectedRing(context: Context, account: String): StubServer { // the ring runs 1.0.0
        val server = StandIns.pointAppAtServer()
        StandIns.signIn(server, account)
        // commit() writes synchronously, so the debug mode and base URL are stored before the ring
        // connects and the app's next request reads them.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(KEY_DEBUG_MODE, true).putString(KEY_DEBUG_BASE_URL, server.baseUrl()).commit()
        // The ring is set as the current device before connecting, as it would be after a bind.
        GlobalManager.instance.deviceListBean = DeviceListBean().apply { mac = RingStandIn.MAC; name = "Ring"; shareStatus = 0 }
        BleUtils.myBle.onConnect(RingStandIn.MAC) {}
        // Waits on both connection and the firmware parameters read back from the ring, which
        // start at version 1.0.0.
        until { BleUtils.myBle.isConnect() && BleUtils.myBle.getFirmwareParameters().firmwareVersion == "1.0.0" }
        return server
    }
}

/** The firmware query reaches the server stand-in through the debug setting; the pack is downloaded, run into the ring by DFU with progress, and the ring is back running it. */
@RunWith(RobolectricTestRunner::class)
class FirmwareUpdateTest {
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
    }

    @Test
    fun theRingRunsTheServersFirmwareAfterTheUpdate() {
        UpdateSteps.connectedRing(app, "updater@example.com")
        val ringScreen = UpdateSteps.open(MineRingActivity::class.java)
        val updateRow = ringScreen.findViewById<HorizontalBarView>(R.id.hbvHardwareUpdate)
        // The row's end text turns to the new-version string once the app's firmware query has
        // been answered by the StubServer.
        UpdateSteps.until { updateRow.getEndText() == app.getString(R.string.new_version) }
        updateRow.performClick()
        // Built from the intent that the row's click started.
        val screen = UpdateSteps.open(FirmwareUpdateActivity::class.java, shadowOf(app).nextStartedActivity)
        screen.findViewById<View>(R.id.btnCheckVersion).performClick()
        UpdateSteps.dialog(screen, R.id.tvDialogConfirm).performClick()
        UpdateSteps.dialog(screen, R.id.tvUpdate).performClick()
        val tips = screen.findViewById<TextView>(R.id.tvPercentTips)
        // A set, because the same progress text is read on many polling rounds.
        val shown = mutableSetOf<String>()
        // 20 s leaves time for the download, the DFU transfer and the ring's reconnection.
        UpdateSteps.until(20) {
            shown += tips.text.toString()
            // Done only when the ring is connected again and reports the new version.
            ring.connected() && BleUtils.myBle.getFirmwareParameters().firmwareVersion == "9.9.9"
        }
        assertTrue(shown.toString(), shown.any { it.contains("%") })
        // flashed() lists each image written; exactly one entry shows the pack ran once.
        assertEquals(listOf("9.9.9"), ring.flashed())
        assertEquals(app.getString(R.string.current_version_1s, "9.9.9"), screen.findViewById<TextView>(R.id.tvFirmwareVersion).text)
    }
}
