/*
 * Runs QuickLogonActivity in the zh-rCN locale, with PhoneNumberAuthHelper.testToken deciding
 * which token the one-click flow hands back. Each test reads which screen opens next and what
 * GlobalManager holds. clearSession empties language, token, user and unit first, so only this
 * flow can fill them.
 */
package com.fennovel.rang.module.login

import com.fennovel.rang.GlobalManager
import com.fennovel.rang.StandIns
import com.fennovel.rang.module.main.MainActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** One-click login in the Chinese locale, with the phone-number login stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class QuickLogonActivityTest {
    private val server = StandIns.pointAppAtServer()

    @Before
    fun clearSession() {
        GlobalManager.getInstance().language = null
        GlobalManager.getInstance().token = null
        GlobalManager.getInstance().user = null
        GlobalManager.getInstance().unit = null
    }

    /**
     * Polls up to 100 times, idling the looper and sleeping 50 ms each time, so replies from other
     * threads have about five seconds to arrive; returns null if nothing was started.
     */
    private fun nextStarted(): String? {
        repeat(100) {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it.component?.className }
            ShadowLooper.idleMainLooper(); Thread.sleep(50)
        }
        return null
    }

    @Test
    fun carrierTokenLogsInAndOpensMain() {
        // A token the server issued for this number must log in, store that account together with
        // a unit and a token, and open MainActivity.
        PhoneNumberAuthHelper.testToken = server.oneClickToken("13800000004")
        Robolectric.buildActivity(QuickLogonActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertEquals("13800000004", GlobalManager.getInstance().user?.account)
        assertEquals(true, GlobalManager.getInstance().unit != null && GlobalManager.getInstance().token != null)
    }

    @Test
    fun aRefusedTokenLeavesTheNextTapWorking() {
        // The server refuses this token, so no screen may open.
        PhoneNumberAuthHelper.testToken = "expired"
        val activity = Robolectric.buildActivity(QuickLogonActivity::class.java).setup().get()
        assertEquals(null, nextStarted())
        PhoneNumberAuthHelper.testToken = server.oneClickToken("13800000005")
        // Asks the same helper again with a valid token, which shows the refused attempt left the
        // activity able to log in.
        activity.mPhoneNumberAuthHelper?.getLoginToken(activity, 0)
        assertEquals(MainActivity::class.java.name, nextStarted())
    }

    @Test
    fun withoutCarrierLoginFallsBackToLogin() {
        // starActivity itself starts QuickLogonActivity; building that screen then falls back to
        // LoginActivity.
        QuickLogonActivity.starActivity()
        assertEquals(QuickLogonActivity::class.java.name, nextStarted())
        Robolectric.buildActivity(QuickLogonActivity::class.java).setup()
        assertEquals(LoginActivity::class.java.name, nextStarted())
    }
}
