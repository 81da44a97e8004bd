/*
 * Drives VersionInfoActivity against the StubServer. The first test opens the screen at 1.0.0 and
 * expects the latest-version text. It then lowers the installed versionName to 0.9.9, downloads
 * the server's newer build through the update dialog, and checks both the install intent and the
 * 64 KB file. The second test checks that four logo taps start nothing, while the fifth starts a
 * chooser whose send intent carries two log URIs from the app's FileProvider.
 */
package com.fennovel.rang.module.main.mine.version

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import com.fennovel.rang.R
import com.fennovel.rang.StandIns
import com.fennovel.rang.module.login.idleUntilTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * The screen shows the installed version, the server's own counts as the latest; a newer version on the server is
 * downloaded and handed to the installer; five quick taps on the logo share the logs.
 */
@RunWith(RobolectricTestRunner::class)
class VersionInfoTest {
    private val app = RuntimeEnvironment.getApplication()

    /** FileProvider keeps the roots it first read for the whole JVM; each Robolectric test has its own files directory. */
    @Before fun forgetFileProviderRoots() = ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()

    @Test
    fun installedVersionShownThenANewerOneIsDownloadedAndInstalled() {
        StandIns.pointAppAtServer()
        val installed = Robolectric.buildActivity(VersionInfoActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.version_1s, "1.0.0"), installed.findViewById<TextView>(R.id.tvInfoVersion).text.toString())
        installed.findViewById<View>(R.id.tvCheckVersion).performClick()
        idleUntilTrue { installed.findViewById<TextView>(R.id.tvInfoNewVersion).text.toString() == app.getString(R.string.version_info_new) }
        // Screens built after this read 0.9.9, which makes the server's version newer.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9.9"
        // Reports that the app may request package installs, which the install step relies on.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val activity = Robolectric.buildActivity(VersionInfoActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tvCheckVersion).performClick()
        // Searches every DialogFragment for the confirm button; the same button starts the
        // download and, clicked again, the install.
        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstNotNullOfOrNull { it.dialog?.findViewById<TextView>(R.id.tv_dialog_confirm) }
        idleUntilTrue { dialog() != null }
        dialog()!!.performClick()
        // The progress text sits in the same dialog as the button.
        val progress = { (dialog()!!.rootView.findViewById<TextView>(R.id.tv_progress_tips)).text.toString() }
        idleUntilTrue { progress() == activity.getString(R.string.download_finish) }
        Thread.sleep(500) // clicks on a view are throttled to one per 500 ms
        dialog()!!.performClick()
        idleUntilTrue { shadowOf(app).peekNextStartedActivity() != null }
        val install = shadowOf(app).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "application/vnd.android.package-archive", "com.fennovel.rang.fileProvider"),
            listOf(install.action, install.type, install.data!!.authority))
        // The file name carries the server's version.
        val apk = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update/app-release-1.0.0.apk")
        // 64 * 1024 = 65536 bytes, the size expected for the whole download.
        assertEquals(64 * 1024L, apk.length())
        assertEquals(apk.name, install.data!!.lastPathSegment)
    }

    @Test
    fun fiveQuickTapsOnTheLogoShareTheLogs() {
        val activity = Robolectric.buildActivity(VersionInfoActivity::class.java).setup().get()
        // Moves the clock 5 s ahead before tapping; the taps that follow come with no time passing
        // between them.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        val logo = activity.findViewById<View>(R.id.ivInfoLogo)
        repeat(4) { logo.performClick() }
        assertNull(shadowOf(app).nextStartedActivity)
        logo.performClick()
        // The started intent is a chooser that wraps the send intent in EXTRA_INTENT.
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        // Two log files, both exposed through the app's FileProvider authority.
        assertEquals(listOf("com.fennovel.rang.fileProvider", "com.fennovel.rang.fileProvider"), files.map { it.authority })
    }
}
