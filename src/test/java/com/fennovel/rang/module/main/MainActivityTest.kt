/*
 * Runs MainActivity with a ring in range through the RingInRange rule, and checks the cloud
 * refresh, tab switching and bus events. A health row stored before start must be uploaded by the
 * refresh, which must also pick and connect the account's ring. Each tab must show only its own
 * fragment. Firmware, weight and tab-switch events sent on JMRxBus must reach the server,
 * GlobalManager and the radio group. Back must be pressed twice to leave. shown lists the visible
 * tab fragments, so each check holds only when exactly one tab is visible.
 */
package com.fennovel.rang.module.main

import android.view.KeyEvent
import android.widget.RadioGroup
import android.widget.TextView
import com.fennovel.jmchart.activity.care.CareFragment
import com.fennovel.jmchart.activity.health.HealthFragment
import com.fennovel.jmchart.activity.movement.MovementFragment
import com.fennovel.jmchart.activity.sleep.SleepFragment
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.SwitchFunctionBean
import com.fennovel.jmchart.bean.WeightBean
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.module.main.mine.MineFragment
import com.fennovel.rang.module.main.mine.ring.RingServer
import com.fennovel.smartframe.utils.JMRxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubring.RingStandIn

/**
 * On the first start the Care tab's cloud refresh picks the account's ring, connects it and uploads what Room kept
 * (no ring tap), each tab shows its screen, the bus's firmware (the ring's name kept; the server's firmware offered
 * against the ring's current version), weight and tab events reach the server and the tabs, back twice leaves.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val inRange = RingInRange()

    @Test
    fun tabsCloudRefreshBusAndBackTwice() {
        // stored = false, so the ring must be found and picked by the refresh, not preset.
        val server = inRange.ringOwner("tabs@example.com", stored = false)
        // Whole seconds, one hour back: for example, 7,200,500 ms gives 7,200,000 and then
        // 3,600,000. The wait below compares healthLastTime with this value exactly.
        val kept = System.currentTimeMillis() / 1000 * 1000 - 3_600_000
        // Runs on its own thread and is joined, so the row is stored before the activity starts.
        Thread { DaoManage.healthAllRep.insert(listOf(HealthAllBean().apply { time = kept; hr = 66; device = RingStandIn.MAC; userId = GlobalManager.instance.user!!.account })) }
            .apply { start(); join() }
        val main = inRange.startMain()
        // All three together mean the refresh chose the ring, connected it and uploaded the stored
        // row.
        MainScreen.waitFor(20) { GlobalManager.instance.deviceListBean?.mac == RingStandIn.MAC && inRange.ring.connected() && GlobalManager.instance.healthLastTime == kept }
        val tabs = mapOf(R.id.healthRb to HealthFragment::class.java, R.id.sleepRb to SleepFragment::class.java,
            R.id.movementRb to MovementFragment::class.java, R.id.mineRb to MineFragment::class.java, R.id.careRb to CareFragment::class.java)
        for ((id, type) in tabs) {
            main.findViewById<RadioGroup>(R.id.radio_group).check(id)
            MainScreen.waitFor { shown(main) == listOf(type) }
        }
        // Sends the firmware parameters only once the ring has filled them in completely.
        MainScreen.waitFor { inRange.ring.connected() && !BleUtils.myBle.getFirmwareParameters().isIncomplete() }
        JMRxBus.send(BleUtils.myBle.getFirmwareParameters())
        MainScreen.waitFor { RingServer.get(server, "ring/detail/${RingStandIn.MAC}").contains("\"version\":\"1.0.0\"") }
        // The offer dialog must name the ring's current version, which the server now also holds
        // as 1.0.0.
        MainScreen.waitFor { MainScreen.dialogs(main).any { it.dialog!!.findViewById<TextView>(R.id.tvDialogContent)?.text?.toString() == main.getString(R.string.current_firmware_version, "1.0.0") } }
        assertTrue(RingServer.get(server, "ring/detail/${RingStandIn.MAC}").contains("\"name\":\"${RingStandIn.NAME}\""))
        JMRxBus.send(WeightBean(61.5, "kg"))
        MainScreen.waitFor { RingServer.get(server, "user").contains("\"weight\":61.5") && GlobalManager.instance.user?.weight == 61.5 }
        // SwitchFunctionBean(2) must select the sleep tab and show only SleepFragment.
        JMRxBus.send(SwitchFunctionBean(2))
        MainScreen.waitFor { main.findViewById<RadioGroup>(R.id.radio_group).checkedRadioButtonId == R.id.sleepRb }
        assertEquals(listOf(SleepFragment::class.java), shown(main))
        // The first back must not finish the activity; only the second does.
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertFalse(main.isFinishing)
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(main.isFinishing)
    }

    private val tabTypes: Set<Class<*>> = setOf(CareFragment::class.java, HealthFragment::class.java, SleepFragment::class.java, MovementFragment::class.java, MineFragment::class.java)
    /**
     * Hidden tabs are filtered out, so the result lists only the tab currently on screen.
     */
    private fun shown(main: MainActivity) = main.supportFragmentManager.fragments.filter { it.javaClass in tabTypes && !it.isHidden }.map { it.javaClass }
}
