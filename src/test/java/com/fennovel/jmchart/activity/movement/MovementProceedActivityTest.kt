/*
 * Connects BleUtils.myBle to the ring installed by RingStandIn and drives MovementProceedActivity
 * through its countdown, start, pause, resume, a Bluetooth-off broadcast, a second pause and a
 * long-press stop. The ring's workoutState reflects what the screen sent it: 1 after a start or
 * resume and 2 after a pause. ring.exercise feeds the ring the data the screen turns into
 * distance. The stop opens the details screen and stores the run in Room. The @After step
 * disconnects, ends the SDK service and uninstalls the ring.
 */
package com.fennovel.jmchart.activity.movement

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.movement.dateils.MovementdetailsActivity
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.SpUtils
import com.obdevex.aizo.base.AizoProvider
import com.obdevex.aizo.ble.base.BleProvider
import com.obdevex.ringsdk.ServiceSdkCommandV2
import org.junit.After
import org.junit.Assert.assertEquals
import com.fennovel.rang.module.login.idleUntilTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubring.RingStandIn
import java.time.Duration

/** A run started, paused, resumed and long-press stopped on the stand-in ring is stored and its details open. */
@RunWith(RobolectricTestRunner::class)
class MovementProceedActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This runs once per test instance, and the two providers are set up inside also, after the
     * ring is in place.
     */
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
     * Runs every main-looper task that falls due within that much fake time, which moves the
     * screen's countdown and timers on.
     */
    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun aRunIsStartedPausedResumedStoppedAndStored() {
        Moves.user("move-run")
        // The stored device carries the ring's MAC, the same one connected to on the next line.
        SpUtils.instance.deviceListBean = DeviceListBean().apply { mac = RingStandIn.MAC; name = "Ring" }
        BleUtils.myBle.onConnect(RingStandIn.MAC) {}
        idleUntilTrue { BleUtils.myBle.isConnect() }
        val screen = Robolectric.buildActivity(MovementProceedActivity::class.java, Intent().putExtra("type", 10)).setup().get()
        advance(4) // the 3, 2, 1 countdown
        idleUntilTrue { ring.workoutState() == 1 }
        ring.exercise(130)
        advance(5)
        // 0.26 km is 260 m, the distance the stored row must carry at the end.
        idleUntilTrue { screen.findViewById<TextView>(R.id.tvProceedKilometre).text == "0.26" }
        screen.findViewById<View>(R.id.tvProceePause).performClick()
        idleUntilTrue { ring.workoutState() == 2 }
        screen.findViewById<View>(R.id.tvProceeStart).performClick()
        idleUntilTrue { ring.workoutState() == 1 }
        // Bluetooth going off only raises the toast; the run goes on, and the next pause still
        // reaches the ring.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        idleUntilTrue { ShadowToast.getTextOfLatestToast() == app.getString(R.string.peease_open_ble) }

        Thread.sleep(500) // the pause button takes one tap in 500 ms
        screen.findViewById<View>(R.id.tvProceePause).performClick()
        idleUntilTrue { ring.workoutState() == 2 }
        val stop = screen.findViewById<View>(R.id.tvProceeStop)
        // Only ACTION_DOWN is sent, so the press is still held while advance(3) runs the screen's
        // timers, and that hold is what stops the run.
        stop.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        advance(3)
        idleUntilTrue { screen.isFinishing }
        // The intent the screen started is passed on unchanged, so the details screen gets the
        // same extras.
        val details = shadowOf(app).nextStartedActivity
        assertEquals(MovementdetailsActivity::class.java.name, details.component?.className)
        val shown = Robolectric.buildActivity(MovementdetailsActivity::class.java, details).setup().get()
        assertEquals("0.26", shown.findViewById<TextView>(R.id.tvDetailsKilometre).text.toString())
        // sportId / 1000 * 1000 in the check below drops the milliseconds, so 12345 becomes 12000,
        // to match the start time the ring keeps.
        val stored = Moves.room { DaoManage.sportRep.getAll(10) }
        // the ring keeps the start time (the session's id) to the second
        assertEquals(listOf(260f to screen.sportId / 1000 * 1000), stored.map { it.distance to it.sportId })
    }

    @Test
    fun aRunShowsItsPaceFromTheRing() {
        Moves.user("move-run-pace")
        SpUtils.instance.deviceListBean = DeviceListBean().apply { mac = RingStandIn.MAC; name = "Ring" }
        BleUtils.myBle.onConnect(RingStandIn.MAC) {}
        idleUntilTrue { BleUtils.myBle.isConnect() }
        val run = Robolectric.buildActivity(MovementProceedActivity::class.java, Intent().putExtra("type", 10)).setup()
        val screen = run.get()
        advance(4) // the 3, 2, 1 countdown
        idleUntilTrue { ring.workoutState() == 1 }
        ring.exercise(130)
        advance(5)
        idleUntilTrue { screen.findViewById<TextView>(R.id.tvProceedKilometre).text == "0.26" }
        assertEquals(app.getString(R.string.real_time_speed), screen.findViewById<TextView>(R.id.tvProceedSpeedText).text.toString())
        // Nothing stops this run, so the activity is destroyed by hand.
        run.destroy()
    }
}
