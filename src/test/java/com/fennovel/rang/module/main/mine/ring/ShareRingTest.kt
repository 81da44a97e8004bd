/*
 * Checks sharing end to end. Two accounts sign in on the StubServer, and the owner binds a ring
 * and makes it the current device. The share row on the ring screen opens AddShareActivity, and
 * the friend's address is sent from there. The friend's token is saved right after their sign-in
 * and put back into GlobalManager, so the share list is read as the friend.
 */
package com.fennovel.rang.module.main.mine.ring

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.StandIns
import com.fennovel.rang.module.main.mine.ring.share.AddShareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A ring shared from the ring screen shows in the other account's share list. */
@RunWith(RobolectricTestRunner::class)
class ShareRingTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    @Test
    fun aSharedRingShowsInTheOtherAccountsList() {
        val server = StandIns.pointAppAtServer()
        StandIns.signIn(server, "friend@example.com")
        // Saved before the second sign-in, which replaces GlobalManager's token.
        val friendToken = GlobalManager.instance.token
        StandIns.signIn(server, "owner@example.com")
        val mac = "C8:47:8C:00:00:23"
        // Bound as the owner, since the owner signed in last.
        RingServer.post(server, "ring/operate", """{"bindMac":"$mac","name":"Shared","type":"BIND"}""")
        GlobalManager.instance.deviceListBean = DeviceListBean().apply { this.mac = mac; name = "Shared" }
        val ringScreen = Robolectric.buildActivity(MineRingActivity::class.java).setup().get()
        ringScreen.findViewById<View>(R.id.hbvDeviceShare).performClick()
        // peek leaves the started intent queued for the next line to take.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AddShareActivity::class.java.name, next.component!!.className)
        val share = Robolectric.buildActivity(AddShareActivity::class.java, next).setup().get()
        share.findViewById<EditText>(R.id.etShareEmail).setText("friend@example.com")
        share.findViewById<View>(R.id.btnShareConfirm).performClick()
        // The share screen finishing marks the share request as done.
        waitFor { share.isFinishing }
        // RingServer sends GlobalManager's token, so the list below is the friend's.
        GlobalManager.instance.token = friendToken
        assertTrue(RingServer.get(server, "share/list").contains(mac))
    }
}
