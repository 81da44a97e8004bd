package com.fennovel.jmchart.activity.card

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.HealthScreens
import com.fennovel.jmchart.activity.health.HealthFragment
import com.fennovel.rang.module.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A card dragged and a card hidden on the edit page are kept for that user; the home rebuilds its cards from them. */
@RunWith(RobolectricTestRunner::class)
class EditCardActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun off() = HealthScreens.closeScreens()

    private fun home(): MainActivity = HealthScreens.main().also { main ->
        main.findViewById<View>(com.fennovel.rang.R.id.healthRb).performClick()
        HealthScreens.waitFor { main.supportFragmentManager.fragments.any { it is HealthFragment && !it.isHidden && it.view != null } }
    }

    private fun cards(main: MainActivity) = main.findViewById<ViewGroup>(R.id.allLayout).let { all -> (0 until all.childCount).map { all.getChildAt(it).id } }

    @Test
    fun draggedAndHiddenCardsRebuildTheHome() {
        HealthScreens.owner("cards@example.com", ring = false)
        val main = home()
        assertEquals(listOf(R.id.includeSleep, R.id.includeHeartRate, R.id.includeStep, R.id.includeBloodOxygen, R.id.includeTemperature), cards(main))
        main.findViewById<View>(R.id.editCartTv).performClick()
        HealthScreens.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val edit = Robolectric.buildActivity(EditCardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = edit.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as EditCardAdapter
        HealthScreens.waitFor { list.findViewHolderForAdapterPosition(2) != null }
        val sleep = list.findViewHolderForAdapterPosition(0)!!
        adapter.draggableModule.onItemDragStart(sleep)
        adapter.draggableModule.onItemDragMoving(sleep, list.findViewHolderForAdapterPosition(2)!!)
        adapter.draggableModule.onItemDragEnd(sleep)
        HealthScreens.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        edit.finish()

        assertEquals(listOf(R.id.includeStep, R.id.includeSleep, R.id.includeBloodOxygen, R.id.includeTemperature), cards(home()))
        HealthScreens.owner("cards-other@example.com", ring = false)
        assertEquals(5, cards(home()).size)
    }
}
