/*
 * Checks the hidden path to the debug screen and the effect of its settings. Five quick taps on
 * the welcome text of LoginActivity start DebugActivity. Its DebugFragment preferences then switch
 * on debug mode and set a base URL, which must show up at once in Constant.BASE_URL and in the
 * requests ApiManager builds. The choice must also survive a new SplashActivity start. A second
 * StubServer plays the other server and is stopped in finally.
 */
package com.fennovel.rang.module.login.debug

import android.Manifest
import android.widget.TextView
import androidx.preference.EditTextPreference
import androidx.preference.SwitchPreferenceCompat
import com.fennovel.rang.Constant
import com.fennovel.rang.R
import com.fennovel.rang.StandIns
import com.fennovel.rang.module.SplashActivity
import com.fennovel.rang.module.login.LoginActivity
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.utils.StorageUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/** Five quick taps on the welcome text open the debug screen; its settings point the app at another server. */
@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {
    @Test
    fun fiveTapsOpenDebugAndItsUrlIsUsed() {
        StandIns.pointAppAtServer()
        StorageUtils.getInstance().isFirstOpenApp = false
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // a device up for more than 700 ms
        val welcome = login.findViewById<TextView>(R.id.tvLoginWelcome)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Four taps 100 ms apart must start nothing; only the fifth opens the debug screen.
        repeat(4) { welcome.performClick(); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertNull(app.nextStartedActivity)
        welcome.performClick()
        val intent = app.nextStartedActivity
        assertEquals(DebugActivity::class.java.name, intent.component?.className)
        // Builds DebugActivity from the intent the login screen started.
        val debug = Robolectric.buildActivity(DebugActivity::class.java, intent).setup().get()

        // Port 0 lets the server take any free port; baseUrl reports the one it got.
        val other = StubServer(0).also { it.start() }
        try {
            val settings = debug.supportFragmentManager.fragments.filterIsInstance<DebugActivity.DebugFragment>().single()
            settings.findPreference<SwitchPreferenceCompat>(KEY_DEBUG_MODE)!!.isChecked = true
            settings.findPreference<EditTextPreference>(KEY_DEBUG_BASE_URL)!!.text = other.baseUrl()
            assertEquals(other.baseUrl(), Constant.BASE_URL)
            // The web URL comes back through ApiManager's request, so it must already point at the
            // newly chosen base URL.
            val url = ApiManager.getReq()!!.getWebUrlByType("USER_DOC").blockingFirst()
            assertTrue(url, url.startsWith(other.baseUrl()))
            // Overwrites the address so that the Splash start below has to restore the stored
            // choice.
            Constant.BASE_URL = "https://api.example"
            Robolectric.buildActivity(SplashActivity::class.java).setup() // the next start keeps the chosen server
            assertEquals(other.baseUrl(), Constant.BASE_URL)
        } finally {
            // Runs even when an assertion fails, so later tests are not left pointing at a stopped
            // server.
            other.stop()
            StandIns.pointAppAtServer()
        }
    }
}
