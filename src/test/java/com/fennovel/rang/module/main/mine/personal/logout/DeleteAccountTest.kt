/*
 * Steps through account deletion screen by screen: confirm, request a code, enter the code the
 * stub server issued, delete. It then checks that LoginActivity is next, the token is cleared, and
 * the server rejects a login for the deleted e-mail as not registered.
 */
package com.fennovel.rang.module.main.mine.personal.logout

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.StandIns
import com.fennovel.rang.module.login.LoginActivity
import com.fennovel.rang.module.main.mine.personal.bind.VerificationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Confirm, get a code, check it, delete: the account is gone on the server and the login screen opens. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    /**
     * Waits up to about 3 s for the next activity start and removes it from the queue. It throws
     * if nothing starts.
     */
    private fun next(): Intent {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(30)
        }
        throw AssertionError("no activity started")
    }

    private fun <T : Activity> open(c: Class<T>, intent: Intent?) =
        Robolectric.buildActivity(c, intent?.setClass(RuntimeEnvironment.getApplication(), c)).setup().get()

    @Test
    fun deletedAccountIsGoneAndLoginOpens() {
        val server = StandIns.pointAppAtServer()
        StandIns.signIn(server, "delete@test.example")
        val confirm = open(DeleteConfirmActivity::class.java, null)
        // Moves the main looper's clock 3 s forward, so delayed work posted when the screen opened
        // runs before the click.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        confirm.findViewById<View>(R.id.btnContinue).performClick()
        open(DeleteGetCodeActivity::class.java, next()).findViewById<View>(R.id.buttonGetCode).performClick()
        val verify = open(VerificationActivity::class.java, next())
        // The code comes from the stub server's record for this address.
        verify.findViewById<EditText>(R.id.edtVerification1).setText(server.lastCode("delete@test.example"))
        open(DeleteAccountActivity::class.java, next()).findViewById<View>(R.id.btnDeleteAccount).performClick()
        val login = next()
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertEquals(null, GlobalManager.instance.token)
        // runCatching turns the failed login into a result. If the login succeeded,
        // exceptionOrNull is null and the assertion fails.
        val relogin = runCatching { StandIns.post(server, "auth/login", """{"account":"delete@test.example","authWay":"EMAIL","password":"start"}""") }
        assertEquals(true, relogin.exceptionOrNull()?.message?.contains("not registered"))
    }
}
