/*
 * Loads the language list from the stub server and picks its fourth entry. The activity must then
 * finish with RESULT_OK, switch GlobalManager's language and the app locale to "de", and fetch the
 * region again. The starting region has only its code, so a full RegionBean afterwards proves the
 * region was fetched again. The @After method restores language and region for later tests.
 */
package com.fennovel.rang.module.main.mine.language

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.StandIns
import com.fennovel.rang.module.login.idleUntilTrue
import com.fennovel.rang.network.response.RegionBean
import com.fennovel.rang.utils.MultiLanguageUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The server's language list, one picked: the app's locale changes and the region is fetched again. */
@RunWith(RobolectricTestRunner::class)
class LanguageSettingTest {
    /**
     * Resets the app's language and clears the region.
     */
    @After fun reset() {
        MultiLanguageUtils.changeLanguage(RuntimeEnvironment.getApplication(), "")
        GlobalManager.instance.region = null
    }

    @Test
    fun pickedLanguageChangesLocaleAndRegionFollows() {
        StandIns.pointAppAtServer()
        // Only the code "DE" is set, so a name and dial code can come only from a new fetch.
        GlobalManager.instance.region = RegionBean(null, "DE", null)
        val activity = Robolectric.buildActivity(LanguageSettingActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rcvLanguageList)
        // Waits until position 3 exists.
        idleUntilTrue { (list.adapter?.itemCount ?: 0) > 3 }
        // Without measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The fourth entry is the one the assertions below expect to be German.
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.ctvLanguageItem).performClick()
        idleUntilTrue { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val app = RuntimeEnvironment.getApplication()
        assertEquals(listOf("de", "de", "Deutsch"), listOf(GlobalManager.instance.language,
            app.resources.configuration.locales[0].language, GlobalManager.instance.dictValue))
        // Name and dial code were filled in by the fetch that followed the change.
        assertEquals(RegionBean("Germany", "DE", "49"), GlobalManager.instance.region)
    }
}
