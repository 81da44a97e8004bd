/*
 * Drives the login screens under Robolectric against the server that StandIns.pointAppAtServer
 * provides, and checks the rules the login flow keeps. Each test starts from the signed-out state
 * set in signedOut. It then works the views by id and idles the main looper so posted work and
 * toasts run. Results are read from ShadowToast, view state, the server's recorded codes and
 * GlobalManager. The sign test builds its own OkHttpClient that passes every request through
 * App.intercept and records what comes out, so headers and sign can be compared with an MD5
 * computed here.
 */
package com.fennovel.rang.module.login

import android.Manifest
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.fennovel.rang.App
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.StandIns
import com.fennovel.rang.expand.MD5_SECRET
import com.fennovel.rang.module.login.verify.RegisterForgetActivity
import com.fennovel.rang.network.response.UserBean
import com.fennovel.rang.utils.StorageUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

/** Login rules: account formats, password rules, the code countdown, the request sign, forced logout. */
@RunWith(RobolectricTestRunner::class)
class LoginRulesTest {
    /**
     * JUnit builds a new instance for each test, so each test gets the server from its own call;
     * the tests read codes from it with lastCode and build URLs from baseUrl.
     */
    private val server = StandIns.pointAppAtServer()

    /**
     * Clears the token and user on the shared GlobalManager so no session leaks in from an earlier
     * test. isFirstOpenApp is set false here, while the web test sets it true to get the privacy
     * dialog on the login screen.
     */
    @Before
    fun signedOut() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        StorageUtils.getInstance().isFirstOpenApp = false
        GlobalManager.instance.token = null
        GlobalManager.instance.user = null
    }

    /**
     * Each call builds a fresh LoginActivity through create, start and resume, and returns it.
     */
    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun getCodeGoesByAccountFormatAndCountsDownOrRestores() {
        // Registers 13800000881 by sending a REGISTER code and echoing it back from lastCode, so a
        // later code send for this number goes through; the address used at the end is never
        // registered, and its send is expected to fail.
        StandIns.post(server, "auth/sms/send", """{"phone":"13800000881","type":"REGISTER"}""")
        StandIns.post(server, "auth/register",
            """{"account":"13800000881","authWay":"PHONE","code":"${server.lastCode("13800000881")}","password":"x"}""")
        val activity = login()
        // Switches the screen to code login so that the get-code button is the one in use.
        activity.findViewById<TextView>(R.id.tvLoginBySortMessage).performClick()
        ShadowLooper.idleMainLooper()
        val account = activity.findViewById<EditText>(R.id.edtLoginAccount)
        val getCode = activity.findViewById<TextView>(R.id.tvLoginGetCode)
        // A trailing letter breaks the account format, so the click only shows the account_hint
        // toast and starts no countdown.
        account.setText("13800000881x")
        getCode.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.account_hint), ShadowToast.getTextOfLatestToast())
        assertTrue(getCode.isEnabled)

        // Remembers the last code so the wait below ends only once the server has issued a new
        // one.
        val before = server.lastCode("13800000881")
        account.setText("13800000881")
        Thread.sleep(550) // clicks on a view are throttled to one per 500 ms
        getCode.performClick()
        idleUntilTrue { server.lastCode("13800000881") != before }
        assertFalse(getCode.isEnabled)
        // 121 s of looper time passes the 120 s countdown by one second, after which the button is
        // enabled again and shows get_code.
        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS)
        assertTrue(getCode.isEnabled)
        assertEquals(activity.getString(R.string.get_code), getCode.text.toString())

        account.setText("nobody@rules.example")
        Thread.sleep(550)
        getCode.performClick()
        // Waits for any toast other than the code-sent message, which is the failure reply for the
        // unregistered address.
        idleUntilTrue { ShadowToast.getTextOfLatestToast() != activity.getString(R.string.verify_code_has_bean_send) }
        assertTrue(getCode.isEnabled) // a failed send gives the button back at once, not after 120 s
        assertEquals(activity.getString(R.string.get_code), getCode.text.toString())
    }

    @Test
    fun passwordNeedsSixToSixteenAndMatchingRepeat() {
        val activity = login()
        activity.findViewById<EditText>(R.id.edtLoginAccount).setText("rules@login.example")
        val password = activity.findViewById<EditText>(R.id.edtLoginPassword)
        val button = activity.findViewById<TextView>(R.id.buttonLogin)
        // Nine characters, five without the spaces, and the button stays disabled, so the spaces
        // do not count toward the six-character minimum.
        password.setText("  12345  ")
        assertFalse(button.isEnabled)
        password.setText("123456")
        assertTrue(button.isEnabled)
        // Twenty digits go in and sixteen remain, so an over-long password is cut at input instead
        // of being refused.
        password.setText("12345678901234567890")
        assertEquals(16, password.text.length)

        // Opens the password screen directly, with the extras the code screen would pass.
        val reset = Robolectric.buildActivity(RegisterForgetActivity::class.java, Intent()
            .putExtra("account", "rules@login.example").putExtra("type", "REGISTER").putExtra("authWay", "EMAIL")).setup().get()
        // The two fields differ in their last character, so the button only shows the
        // password_is_no_same toast and starts no activity.
        reset.findViewById<EditText>(R.id.edtNewPassword).setText("secret12")
        reset.findViewById<EditText>(R.id.edtConfirmPassword).setText("secret13")
        reset.findViewById<TextView>(R.id.btnRegisterForget).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(reset.getString(R.string.password_is_no_same), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /**
     * BigInteger(1, …) reads the digest as a positive number, and toString(16) drops leading
     * zeros; for example, a digest that starts with byte 0x0a prints as 31 digits, so padStart
     * brings it back to 32 before it is upper-cased.
     */
    private fun md5(s: String) = BigInteger(1, MessageDigest.getInstance("MD5").digest(s.toByteArray())).toString(16).padStart(32, '0').uppercase()

    @Test
    fun requestsCarryTokenLanguageAndSignOverSortedNonEmptyFields() {
        GlobalManager.instance.token = "tok-rules"
        val sent = mutableListOf<Request>()
        // Application interceptors run in the order they are added, so the recorder sees the
        // request that App.intercept passes on, with the headers and sign already added.
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { (RuntimeEnvironment.getApplication() as App).intercept(it)!! })
            .addInterceptor(Interceptor { sent += it.request(); it.proceed(it.request()) }).build()
        // name is empty, so the expected sign covers only page and size, in key order, each key
        // followed by its value: "page1size20", wrapped in MD5_SECRET on both sides.
        client.newCall(Request.Builder().url(server.baseUrl() + "auth/country?size=20&page=1&name=").build()).execute().close()
        client.newCall(Request.Builder().url(server.baseUrl() + "auth/login")
            .post("""{"password":"p","account":"a@b.example","code":""}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        assertEquals("tok-rules", sent[0].header("Authorization"))
        assertEquals("EN", sent[0].header("language"))
        assertEquals(md5(MD5_SECRET + "page1size20" + MD5_SECRET), sent[0].url.queryParameter("sign"))
        val body = JSONObject(Buffer().also { sent[1].body!!.writeTo(it) }.readUtf8())
        assertEquals(md5(MD5_SECRET + "accounta@b.examplepasswordp" + MD5_SECRET), body.getString("sign"))
    }

    @Test
    fun missingTokenAndDeletedAccountSignOut() {
        val activity = login()
        val model = ViewModelProvider(activity)[LoginModel::class.java]
        // A user with no token: requestUnitSetting must clear the user and restart LoginActivity.
        GlobalManager.instance.user = UserBean().apply { account = "none@rules.example" }
        model.requestUnitSetting(activity)
        idleUntilTrue { GlobalManager.instance.user == null }
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)

        // The token is ended on the server through user/logout, so the next requestUnitSetting
        // gets it refused and must clear both token and user.
        val user = StandIns.signIn(server, "gone@rules.example")
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "user/logout").header("Authorization", user.token!!)
            .post("{}".toRequestBody()).build()).execute().close()
        model.requestUnitSetting(activity)
        idleUntilTrue { GlobalManager.instance.token == null }
        assertNull(GlobalManager.instance.user)
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }
}
