/*
 * Walks the e-mail change screen by screen. The test captures the intent each screen starts and
 * opens the next activity from it. It types the current password, the new address and the code the
 * stub server last issued for that address. It then checks that the new e-mail is set both in the
 * session and on the server.
 */
package com.fennovel.rang.module.main.mine.personal.bind

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.StandIns
import com.fennovel.rang.expand.encryptWithDES
import com.fennovel.rang.module.main.mine.personal.PersonalDataActivity
import com.fennovel.rang.network.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Current e-mail, password check, new e-mail, code: the new e-mail is bound on the server and in the session. */
@RunWith(RobolectricTestRunner::class)
class ChangeEmailTest {

    /**
     * Polls about 3 s for the next started activity and removes it from the queue. It fails the
     * test if none starts.
     */
    private fun next(): Intent {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(30)
        }
        throw AssertionError("no activity started")
    }

    /**
     * setClass retargets the captured intent to the test's class and keeps its extras. A null
     * intent opens the activity with no intent.
     */
    private fun <T : Activity> open(c: Class<T>, intent: Intent?) =
        Robolectric.buildActivity(c, intent?.setClass(RuntimeEnvironment.getApplication(), c)).setup().get()

    @Test
    fun newEmailIsBound() {
        val server = StandIns.pointAppAtServer()
        // The account's password is stored as "secret1".encryptWithDES(). The screen gets the
        // plain "secret1" typed in.
        StandIns.signIn(server, "old@test.example", "secret1".encryptWithDES())
        open(PersonalDataActivity::class.java, null).findViewById<View>(R.id.hbvPersonalEmail).performClick()
        open(CurrentContactActivity::class.java, next()).findViewById<View>(R.id.buttonChangeContact).performClick()
        val change = open(ChangeContactActivity::class.java, next())
        change.findViewById<EditText>(R.id.edtCurrentPassword).setText("secret1")
        change.findViewById<View>(R.id.btnNextStep).performClick()
        val binding = open(BindingContactActivity::class.java, next())
        binding.findViewById<EditText>(R.id.edtBindingAccount).setText("new@test.example")
        binding.findViewById<View>(R.id.buttonGetCode).performClick()
        // The whole code goes into the first box. No click follows, so entering the code must be
        // what submits it.
        open(VerificationActivity::class.java, next()).findViewById<EditText>(R.id.edtVerification1)
            .setText(server.lastCode("new@test.example"))
        // Polls about 3 s for the session to take the new address.
        for (i in 0 until 100) { ShadowLooper.idleMainLooper(); if (GlobalManager.instance.user?.email == "new@test.example") break; Thread.sleep(30) }
        assertEquals("new@test.example", GlobalManager.instance.user?.email)
        // The server's own user record must show the change as well.
        assertEquals("new@test.example", ApiManager.getReq()!!.getUserInfo().blockingFirst().email)
    }
}
