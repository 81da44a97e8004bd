/*
 * Follows the agreement and privacy links from the login screen to the web screen and checks what
 * it loads. tapSpan fires the ClickableSpan under a phrase. loadedUrl builds the started
 * MineWebActivity and waits for its WebView's URL. h5 asks the server directly, so the URL the app
 * resolved is compared with the server's own answer. The same web activity is read through its
 * "AppletHttpApp" JavaScript interface for the token and the init data. LoginWebActivity is
 * checked separately with a type name as its url extra.
 */
package com.fennovel.rang.module.login.web

import android.text.Spanned
import android.text.style.ClickableSpan
import android.content.Intent
import android.widget.TextView
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.StandIns
import com.fennovel.rang.base.JMBaseWebActivity
import com.fennovel.rang.module.dialog.PrivacyDialog
import com.fennovel.rang.module.login.LoginActivity
import com.fennovel.rang.module.login.idleUntil
import com.fennovel.rang.module.main.mine.web.MineWebActivity
import com.fennovel.rang.network.response.RegionBean
import com.fennovel.rang.utils.StorageUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The agreement / privacy spans open the web screen, which loads the page the server names and bridges the token. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    private val server = StandIns.pointAppAtServer()

    /**
     * Puts back the shared region and first-open flag that the test changes.
     */
    @After fun reset() {
        GlobalManager.instance.region = null
        StorageUtils.getInstance().isFirstOpenApp = false
    }

    private fun tapSpan(view: TextView, phrase: String) {
        val text = view.text as Spanned
        val at = text.toString().indexOf(phrase)
        // Looks only at spans over the phrase's first character; single() fails when there is none
        // or more than one.
        text.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(view)
    }

    /** Builds the started web screen and returns the URL its WebView loads. */
    private fun loadedUrl(): Pair<JMBaseWebActivity<*, *>, String> {
        val intent = idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(MineWebActivity::class.java.name, intent.component?.className)
        val web = Robolectric.buildActivity(MineWebActivity::class.java, intent).setup().get()
        val view = web.mWebView!!
        // Waits for the WebView's last loaded URL and returns it together with the activity.
        return web to idleUntil { shadowOf(view).lastLoadedUrl }
    }

    /**
     * Reads the "data" field of the server's reply for this type, which the tests use as the
     * expected page URL.
     */
    private fun h5(type: String) = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "user/h5/url?type=$type").build())
        .execute().use { JSONObject(it.body!!.string()).getString("data") }

    @Test
    fun agreementAndPrivacySpansOpenServerPageWithTokenBridge() {
        // With isFirstOpenApp true the login screen shows PrivacyDialog, which this test needs for
        // the first link.
        StorageUtils.getInstance().isFirstOpenApp = true
        GlobalManager.instance.language = null
        GlobalManager.instance.region = RegionBean("Germany", "DE", "49")
        val user = StandIns.signIn(server, "pages@web.example")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val privacy = login.supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>().single()
        tapSpan(privacy.requireDialog().findViewById(R.id.tvDialogContent), login.getString(R.string.privacy_policy))
        assertEquals(h5("PRIVACY_DOC"), loadedUrl().second)

        tapSpan(login.findViewById(R.id.tvReadAndAgree), login.getString(R.string.user_agreement_01))
        val (web, url) = loadedUrl()
        assertEquals(h5("USER_DOC"), url)
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue(page.contains("<html"))
        // The interface object is the activity itself, so the token and init data it gives the
        // page come from the app's signed-in state.
        val bridge = shadowOf(web.mWebView!!).getJavascriptInterface("AppletHttpApp") as JMBaseWebActivity<*, *>
        assertEquals(user.token, bridge.getToken())
        val init = JSONObject(bridge.getInitData()!!)
        // Region code "DE" reaches the page as lowercase "de".
        assertEquals("de", init.getString("country"))
        assertEquals("en", init.getString("language"))

        // Here url holds a type name, not an address; the screen resolves it through the server.
        val loginWeb = Robolectric.buildActivity(LoginWebActivity::class.java, Intent().putExtra("url", "PRIVACY_DOC")).setup().get()
        // Skips empty values, so the wait ends only on the resolved page URL.
        assertEquals(h5("PRIVACY_DOC"), idleUntil { shadowOf(loginWeb.mWebView!!).lastLoadedUrl?.takeIf { it.isNotEmpty() } })
    }
}
