/*
 * Sets or clears the stored session in GlobalManager, starts the launcher activity and reads which
 * activity it asks to open. Each test sets both token and user itself rather than relying on
 * whatever GlobalManager already holds.
 */
package com.fennovel.rang.module

import com.fennovel.rang.GlobalManager
import com.fennovel.rang.module.login.LoginActivity
import com.fennovel.rang.module.main.MainActivity
import com.fennovel.rang.network.response.UserBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The launcher routes by the stored session, one second after start. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun routeFromSplash(): String? {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Advances the main looper's clock by one second so the delayed route runs.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        // nextStartedActivity gives the first intent the splash started, and null if it started
        // none.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className
    }

    @Test
    fun withoutStoredTokenOpensLogin() {
        GlobalManager.instance.token = null
        GlobalManager.instance.user = null
        assertEquals(LoginActivity::class.java.name, routeFromSplash())
    }

    @Test
    fun withStoredTokenAndUserOpensMain() {
        GlobalManager.instance.token = "token"
        GlobalManager.instance.user = UserBean().apply { account = "a@b.example" }
        assertEquals(MainActivity::class.java.name, routeFromSplash())
    }
}
