package com.fennovel.rang.module.login

import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.fennovel.rang.Constant
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.StandIns
import com.fennovel.rang.expand.encryptWithDES
import com.fennovel.rang.module.dialog.AgreementDialog
import com.fennovel.rang.module.main.MainActivity
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.network.response.UserBean
import com.fennovel.rang.utils.StorageUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Logging in on the real login screen against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val server = StandIns.pointAppAtServer()

    @Before
    fun clearSession() {
        // Marks the app as already opened; the session fields are cleared so no test inherits a
        // signed-in state.
        StorageUtils.getInstance().isFirstOpenApp = false
        GlobalManager.getInstance().token = null
        GlobalManager.getInstance().user = null
        GlobalManager.getInstance().unit = null
    }

    private fun await(done: () -> Boolean) {
        // Polls up to 100 times at 50 ms, about five seconds, and returns quietly on timeout,
        // leaving the assertions that follow to fail.
        repeat(100) { if (done()) return; ShadowLooper.idleMainLooper(); Thread.sleep(50) }
    }

    /**
     * Each call takes the next start intent off the application's queue, so an intent already
     * checked is gone for later calls.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun register(account: String, password: String) {
        // Registers the password in its DES-encrypted form, so the plain text typed later only
        // matches if the screen encrypts it the same way; clearSession then undoes the session
        // signIn stored.
        StandIns.signIn(server, account, password.encryptWithDES())
        clearSession()
    }

    @Test
    fun passwordLoginAfterAgreementStoresSessionAndOpensMain() {
        register("password@login.example", "secret12")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edtLoginAccount).setText("password@login.example")
        activity.findViewById<EditText>(R.id.edtLoginPassword).setText("secret12")
        activity.findViewById<TextView>(R.id.buttonLogin).performClick()
        ShadowLooper.idleMainLooper()
        // The agreement box was left unchecked, so the login click shows AgreementDialog; single
        // fails if it is missing or shown twice.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AgreementDialog>().single()
        dialog.requireDialog().findViewById<TextView>(R.id.btn_agreement_agree).performClick()
        await { GlobalManager.getInstance().unit != null && nextStarted()?.component?.className == MainActivity::class.java.name }
        assertEquals("password@login.example", GlobalManager.getInstance().user?.account)
        assertNotNull(GlobalManager.getInstance().token)
        assertNotNull(GlobalManager.getInstance().unit)
    }

    @Test
    fun wrongPasswordShowsServerError() {
        register("wrong@login.example", "secret12")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // With the box checked, the click goes straight to the request, with no agreement dialog.
        activity.findViewById<CheckBox>(R.id.ckbLoginAgree).isChecked = true
        activity.findViewById<EditText>(R.id.edtLoginAccount).setText("wrong@login.example")
        activity.findViewById<EditText>(R.id.edtLoginPassword).setText("wrong123")
        activity.findViewById<TextView>(R.id.buttonLogin).performClick()
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.error_code_2013), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emailCodeLoginSendsCodeCountsDownAndOpensMain() {
        register("code@login.example", "secret12")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.tvLoginBySortMessage).performClick()
        activity.findViewById<CheckBox>(R.id.ckbLoginAgree).isChecked = true
        activity.findViewById<EditText>(R.id.edtLoginAccount).setText("code@login.example")
        val getCode = activity.findViewById<TextView>(R.id.tvLoginGetCode)
        getCode.performClick()
        await { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.verify_code_has_bean_send) }
        // Advances the clock 1.5 s so the countdown has started.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(false, getCode.isEnabled)
        // The label shows a remaining count from 110 to 119 while the button stays disabled.
        assertTrue(getCode.text.matches(Regex(activity.getString(R.string.send_code, "11\\d"))))
        activity.findViewById<EditText>(R.id.edtLoginCode).setText(server.lastCode("code@login.example"))
        activity.findViewById<TextView>(R.id.buttonLogin).performClick()
        await { GlobalManager.getInstance().unit != null && nextStarted()?.component?.className == MainActivity::class.java.name }
        assertEquals("code@login.example", GlobalManager.getInstance().user?.account)
    }

    @Test
    fun expiredTokenIsRefreshedOnceAndTheCallRepeated() {
        val shortLived = StubServer(0, 1).also { it.start() }
        Constant.BASE_URL = shortLived.baseUrl()
        ApiManager.changeBase()
        val expired = StandIns.signIn(shortLived, "expired@login.example").token
        Thread.sleep(1100)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Requests the unit settings directly through LoginModel with the expired token; the call
        // must get a new token and then succeed.
        ViewModelProvider(activity)[LoginModel::class.java].requestUnitSetting(activity)
        await { nextStarted()?.component?.className == MainActivity::class.java.name }
        // The app is still pointed at this stopped server; the next test instance points it back
        // through the server field.
        shortLived.stop()
        assertNotNull(GlobalManager.getInstance().unit?.weightUnit)
        assertNotEquals(expired, GlobalManager.getInstance().token)
    }

    @Test
    fun unknownTokenSignsOutToLogin() {
        GlobalManager.getInstance().token = "no-such-token"
        GlobalManager.getInstance().user = UserBean().apply { account = "gone@login.example" }
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ViewModelProvider(activity)[LoginModel::class.java].requestUnitSetting(activity)
        await { GlobalManager.getInstance().token == null && nextStarted()?.component?.className == LoginActivity::class.java.name }
        assertNull(GlobalManager.getInstance().token)
        assertNull(GlobalManager.getInstance().user)
    }
}
