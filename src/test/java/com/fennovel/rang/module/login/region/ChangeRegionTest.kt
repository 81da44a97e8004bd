/*
 * Opens ChangeRegionActivity, checks the first load, a search, a load-more and a pick. The
 * RegionItemAdapter data is the shared view of the list. A pick must store the chosen region in
 * GlobalManager and finish with RESULT_OK.
 */
package com.fennovel.rang.module.login.region

import android.app.Activity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.StandIns
import com.fennovel.rang.module.adapter.RegionItemAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Search, page, pick a region; it is stored and the screen answers RESULT_OK. */
@RunWith(RobolectricTestRunner::class)
class ChangeRegionTest {
    /**
     * GlobalManager is shared across tests, so the picked region is cleared after each run.
     */
    @After fun clearRegion() { GlobalManager.instance.region = null }

    /**
     * Idles and polls up to 100 times, 50 ms apart, returning the first non-null value; after that
     * it throws "timed out".
     */
    private fun <T> waitFor(what: () -> T?): T {
        repeat(100) { ShadowLooper.idleMainLooper(); what()?.let { return it }; Thread.sleep(50) }
        error("timed out")
    }

    @Test
    fun searchPageAndPick() {
        StandIns.pointAppAtServer()
        val activity = Robolectric.buildActivity(ChangeRegionActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rcvRegionList)
        // Waits for the full first load of 52 rows before searching.
        waitFor { list.adapter?.itemCount?.takeIf { it == 52 } }
        activity.findViewById<EditText>(R.id.edtRegionSearch).setText("an")
        val adapter = list.adapter as RegionItemAdapter
        // The search must narrow the list to between 1 and 51 rows, each of whose country contains
        // "an", ignoring case.
        waitFor { adapter.data.takeIf { it.size in 1..51 && it.all { r -> r.country!!.contains("an", true) } } }
        val hits = adapter.data.size
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.refreshRegionList)
        // A load-more on a search result must end without adding rows.
        refresh.autoLoadMore()
        waitFor { (!refresh.isLoading).takeIf { it } }
        assertEquals(hits, adapter.data.size)
        // Without measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(adapter.data[0], GlobalManager.instance.region)
    }
}
