/*
 * Builds the view from an attribute set with a maximum of 80. It checks that progress is clamped
 * to that maximum and that the sweep fraction is progress divided by it.
 */
package com.fennovel.jmchart.widget

import com.fennovel.jmchart.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OxyProgressViewTest {
    @Test
    fun readsItsStyleableAttributesAndClampsProgressToMax() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.stepArcMax, "80")
            .addAttribute(R.attr.stepProgressStartColor, "#FF0000")
            .build()
        val view = OxyProgressView(RuntimeEnvironment.getApplication(), attrs)
        view.setProgress(120, 0)
        assertEquals(80, view.mProgress)
        assertEquals(1f, view.mProgressSweepPercent, 0f)
        view.setProgress(20, 0)
        // 20 / 80 = 0.25; the earlier 120 was first cut to 80, giving 1.
        assertEquals(0.25f, view.mProgressSweepPercent, 0f)
    }
}
