package com.fennovel.rang

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.fennovel.rang.module.SplashActivity
import com.fennovel.rang.network.ApiManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/**
 * The start command (README), not a test: the server stand-in up, the app started from its launcher under
 * Robolectric with its own debug settings pointing it at the stand-in, each screen reached printed.
 * -Dstart.account=ACCOUNT registers that account on the stand-in first and stores its session and units as a log-in does.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val server = StubServer(Integer.getInteger("stub.port", 0))
        server.start()
        val app = RuntimeEnvironment.getApplication()
        // Android creates the manifest's content providers when the app's process starts; Robolectric does not
        @Suppress("UNCHECKED_CAST")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            .forEach { Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>) }
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("debug_mode_switch", true).putString("debug_base_url", server.baseUrl()).commit()
        System.getProperty("start.account")?.takeIf { it.isNotBlank() }?.let {
            val user = StandIns.signIn(server, it) // then the rest a log-in stores: the salt and the account's units
            Constant.BASE_URL = server.baseUrl()
            ApiManager.changeBase()
            GlobalManager.instance.saltVal = user.saltVal
            GlobalManager.instance.unit = ApiManager.getReq()!!.getUnitSetting().blockingFirst()
        }
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(activity)
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        var next = shadowOf(app).nextStartedActivity
        while (next != null) {
            val name = next.component?.className
            if (name == null) {
                println("== intent: ${next.action}")
                next = shadowOf(app).nextStartedActivity
                continue
            }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name) as Class<Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
            ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS)
            show(activity)
            next = shadowOf(app).nextStartedActivity
        }
        server.stop()
    }

    private fun show(activity: Activity) {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString().replace('\n', ' ')
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        println("== screen: ${activity.javaClass.simpleName}  title: ${activity.title}")
        println("   texts: ${texts.joinToString(" | ")}")
    }
}
