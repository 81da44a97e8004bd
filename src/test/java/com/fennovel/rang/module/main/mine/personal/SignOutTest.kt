/*
 * Signs out through PersonalDataActivity's confirm dialog, twice. The first time the server is
 * reachable. The second time the app points at a server that was stopped after sign-in. Both times
 * the token and user must be cleared and LoginActivity started.
 */
package com.fennovel.rang.module.main.mine.personal

import android.view.View
import com.fennovel.rang.Constant
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.StandIns
import com.fennovel.rang.module.login.LoginActivity
import com.fennovel.rang.network.ApiManager
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/** Sign out leads back to the login screen with the session cleared, also when the call fails. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {

    /**
     * Opens a new activity and confirms sign-out. It polls about 3 s for the token to become null,
     * then returns the class of the next started activity, or null.
     */
    private fun signOut(): String? {
        val activity = Robolectric.buildActivity(PersonalDataActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tvPersonalSignOut).performClick()
        ShadowLooper.idleMainLooper()
        (activity.supportFragmentManager.findFragmentByTag("GeneralDialog") as JMBaseDialogFragment)
            .requireDialog().findViewById<View>(R.id.tvDialogConfirm).performClick()
        for (i in 0 until 100) { ShadowLooper.idleMainLooper(); if (GlobalManager.instance.token == null) break; Thread.sleep(30) }
        // nextStartedActivity removes the intent from the queue, so each call sees only its own
        // sign-out.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className
    }

    @Test
    fun signOutClearsSessionAndOpensLoginEvenWhenTheCallFails() {
        StandIns.signIn(StandIns.pointAppAtServer(), "signout@test.example")
        assertEquals(LoginActivity::class.java.name, signOut())
        assertEquals(null, GlobalManager.instance.user)

        // A second server takes the sign-in, the app is pointed at it, and then it is stopped, so
        // the sign-out call cannot be answered.
        val gone = StubServer(0).also { it.start() }
        StandIns.signIn(gone, "signout2@test.example")
        Constant.BASE_URL = gone.baseUrl()
        ApiManager.changeBase()
        gone.stop()
        assertEquals(LoginActivity::class.java.name, signOut())
        assertEquals(listOf(null, null), listOf(GlobalManager.instance.token, GlobalManager.instance.user))
    }
}
