package com.fennovel.jmchart.activity.care

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.HealthScreens
import com.fennovel.jmchart.activity.health.HealthFragment
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.module.main.MainActivity
import com.fennovel.rang.module.main.mine.ring.RingServer
import com.fennovel.rang.module.main.mine.ring.search.AddRingTipsActivity
import com.fennovel.rang.module.video.VideoPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubring.RingStandIn

/** The Care tab lists the account's ring and the ring shared with it from the server; a tap opens Health on it. */
@RunWith(RobolectricTestRunner::class)
class CareFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun myAndSharedRingsThenHealthOnTheTappedOne() {
        HealthScreens.owner("care-owner@example.com")
        val server = HealthScreens.server
        val me = GlobalManager.instance.user to GlobalManager.instance.token
        HealthScreens.owner("care-friend@example.com", ring = false)
        val shared = "C8:47:8C:00:26:02"
        RingServer.post(server, "ring/operate", """{"bindMac":"$shared","name":"Friends","type":"BIND"}""")
        RingServer.post(server, "ring/sync", """{"mac":"$shared","sourceType":"ELECTRIC","source":"{\"first\":0,\"second\":64}"}""")
        RingServer.post(server, "share/ring", """{"mac":"$shared","status":1,"keyword":"care-owner@example.com"}""")
        GlobalManager.instance.user = me.first
        GlobalManager.instance.token = me.second

        val ring = HealthScreens.ringInRange()
        try {
            careTab(shared, ring)
        } finally {
            HealthScreens.ringOff(ring)
        }
    }

    private fun careTab(shared: String, ring: RingStandIn) {
        val main = HealthScreens.main()
        val mine = main.findViewById<RecyclerView>(R.id.recyclerBindDevice)
        val sharedList = main.findViewById<RecyclerView>(R.id.recyclerShareDevice)
        HealthScreens.waitFor { mine.adapter?.itemCount == 1 && sharedList.adapter?.itemCount == 1 }
        assertTrue(main.findViewById<TextView>(R.id.tvCareTitle).text.contains("Ann"))
        HealthScreens.waitFor { sharedList.findViewHolderForAdapterPosition(0) != null }
        val row = sharedList.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("64%", row.findViewById<TextView>(R.id.tvItemDeviceElectricity).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tvTextShare).visibility)
        // the account's own ring comes up first (Care connects it) and reports its battery, as a user sees before a tap
        HealthScreens.waitFor { ring.connected() && BleUtils.myBle.getElectricity() != null }

        row.performClick()
        HealthScreens.waitFor { main.supportFragmentManager.fragments.any { it is HealthFragment && !it.isHidden && it.view != null } }
        assertEquals(shared, GlobalManager.instance.deviceListBean?.mac)
        assertEquals("Friends", main.findViewById<TextView>(R.id.healthTitle).text.toString())
        assertEquals("64%", main.findViewById<TextView>(R.id.tvDeviceElectricity).text.toString())

        main.findViewById<View>(com.fennovel.rang.R.id.careRb).performClick()
        HealthScreens.waitFor { main.findViewById<View>(R.id.ivAddDevice).isShown }
        main.findViewById<View>(R.id.ivAddDevice).performClick()
        HealthScreens.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(AddRingTipsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        main.findViewById<View>(R.id.tvListHowConnect).performClick()
        HealthScreens.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(VideoPlayActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
