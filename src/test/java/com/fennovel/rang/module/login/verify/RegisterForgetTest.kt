/*
 * Runs registration and password reset end to end. VerifyCodeActivity takes the account, fetches a
 * code and passes the verified details to RegisterForgetActivity, where the new password is set.
 * verifyAndSetPassword drives both screens, with the intent the first one starts feeding the
 * second. Each test then logs in straight against the server with the new password. Token and user
 * are cleared before each test, and the region after it.
 */
package com.fennovel.rang.module.login.verify

import android.content.Intent
import android.widget.EditText
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.StandIns
import com.fennovel.rang.expand.encryptWithDES
import com.fennovel.rang.module.main.MainActivity
import com.fennovel.rang.network.response.RegionBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Register and forgot password, through VerifyCodeActivity and RegisterForgetActivity. */
@RunWith(RobolectricTestRunner::class)
class RegisterForgetTest {
    private val server = StandIns.pointAppAtServer()
    /**
     * A getter, so every read takes a fresh shadow of the application and its queue of started
     * intents.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before fun signedOut() {
        GlobalManager.instance.token = null
        GlobalManager.instance.user = null
    }

    @After fun clearRegion() { GlobalManager.instance.region = null }

    private fun <T> waitFor(what: () -> T?): T {
        repeat(100) { ShadowLooper.idleMainLooper(); what()?.let { return it }; Thread.sleep(50) }
        error("timed out")
    }

    /** Runs the code screen for [type] and the password screen it opens, up to the final button. */
    private fun verifyAndSetPassword(type: String, account: String, password: String) {
        val verify = Robolectric.buildActivity(VerifyCodeActivity::class.java,
            Intent().putExtra("type", type)).setup().get()
        verify.findViewById<EditText>(R.id.edtVerifyCodeAccount).setText(account)
        // Remembers the last code so that the wait ends only on the code this click asks for.
        val before = server.lastCode(account)
        verify.findViewById<android.view.View>(R.id.tvVerifyCodeGetCode).performClick()
        // Reads the code from the server, as a user would read it from a message.
        val code = waitFor { server.lastCode(account)?.takeIf { it != before } }
        verify.findViewById<EditText>(R.id.edtVerifyCodeCode).setText(code)
        verify.findViewById<android.view.View>(R.id.btnVerifyCodeNext).performClick()
        val next = waitFor { app.nextStartedActivity }
        assertEquals(RegisterForgetActivity::class.java.name, next.component?.className)
        // Builds the password screen from the started intent, so the extras the code screen set
        // reach it unchanged.
        val screen = Robolectric.buildActivity(RegisterForgetActivity::class.java, next).setup().get()
        screen.findViewById<EditText>(R.id.edtNewPassword).setText(password)
        screen.findViewById<EditText>(R.id.edtConfirmPassword).setText(password)
        screen.findViewById<android.view.View>(R.id.btnRegisterForget).performClick()
    }

    @Test
    fun registerOpensMainWithSession() {
        // Registration runs with a region chosen.
        GlobalManager.instance.region = RegionBean("Germany", "DE", "49")
        verifyAndSetPassword("REGISTER", "new@reg.example", "secret12")
        assertEquals(MainActivity::class.java.name, waitFor { app.nextStartedActivity }.component?.className)
        assertEquals("new@reg.example", GlobalManager.instance.user?.account)
        // Logs in straight against the server with the new password passed through encryptWithDES.
        StandIns.post(server, "auth/login", """{"account":"new@reg.example","password":"${"secret12".encryptWithDES()}"}""")
    }

    @Test
    fun forgotPasswordSetsNewPassword() {
        // Creates the account with the old password.
        StandIns.signIn(server, "old@reg.example", "oldpass1".encryptWithDES())
        // Clears the session again, so the reset flow runs signed out.
        signedOut()
        verifyAndSetPassword("FORGET_PASSWORD", "old@reg.example", "newpass1")
        // Waits until the reset has started its next screen before logging in with the new
        // password.
        waitFor { app.nextStartedActivity }
        StandIns.post(server, "auth/login", """{"account":"old@reg.example","password":"${"newpass1".encryptWithDES()}"}""")
    }
}
