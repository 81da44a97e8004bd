/*
 * Checks that notifyRadioGroup rebuilds the bar from the current text list, and that a badge
 * update without badges leaves the bar in place.
 */
package com.fennovel.jmuxkit.widget.single

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class JMTabBarViewTest {
    @Test
    fun notifyingAgainShowsTheNewListOnce() {
        val bar = JMTabBarView(RuntimeEnvironment.getApplication())
        bar.setTextList(arrayOf("Day", "Week", "Month"))
        bar.notifyRadioGroup()
        bar.setTextList(arrayOf("Day", "Week"))
        bar.notifyRadioGroup()
        // Two, not five: the earlier buttons do not stay alongside the new ones.
        assertEquals(2, bar.childCount)
    }

    @Test
    fun updatingABadgeWithoutABadgeListKeepsTheBar() {
        val bar = JMTabBarView(RuntimeEnvironment.getApplication())
        bar.setTextList(arrayOf("Day", "Week"))
        bar.notifyRadioGroup()
        bar.updateDotNum(0, "3")
        // No badge list was set, so there is no badge view to return.
        assertNull(bar.getDotTextView(0))
    }
}
