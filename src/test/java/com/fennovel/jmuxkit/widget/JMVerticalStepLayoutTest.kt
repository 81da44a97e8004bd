/*
 * Builds a three-step vertical layout with step 1 current and reversed drawing, then draws its
 * indicator onto a 100 by 300 bitmap. It reads the label container's TextViews in step order.
 */
package com.fennovel.jmuxkit.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.RelativeLayout
import android.widget.TextView
import com.fennovel.jmuxkit.R
import com.fennovel.jmuxkit.widget.compound.JMVerticalStepLayout
import com.fennovel.jmuxkit.widget.single.JMVerticalStepIndicatorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class JMVerticalStepLayoutTest {
    @Test
    fun labelsFollowTheCurrentStepAndTheDrawnCircles() {
        // Each setter returns the layout, so the whole configuration is one chain.
        val layout = JMVerticalStepLayout(RuntimeEnvironment.getApplication())
            .setStepViewTexts(listOf("charge", "wear", "measure"))
            .setStepsViewIndicatorComplectingPosition(1)
            .setStepViewComplectedTextColor(Color.GREEN)
            .setStepViewmAttentionTextColor(Color.BLUE)
            .setStepViewUnComplectedTextColor(Color.GRAY)
            .reverseDraw(true)
        // Drawing the indicator rebuilds the labels.
        layout.findViewById<JMVerticalStepIndicatorView>(R.id.steps_indicator)
            .draw(Canvas(Bitmap.createBitmap(100, 300, Bitmap.Config.ARGB_8888)))
        val labels = layout.findViewById<RelativeLayout>(R.id.rl_text_container)
        // Children are read in index order, which the assertions take as step order.
        val colors = (0 until labels.childCount).map { (labels.getChildAt(it) as TextView).currentTextColor }
        // Steps before the current one take the completed color, the current one the attention
        // color and later ones the uncompleted color.
        assertEquals(listOf(Color.GREEN, Color.BLUE, Color.GRAY), colors)
        // Reversed: step 0 is drawn lowest.
        assertTrue(labels.getChildAt(0).y > labels.getChildAt(1).y && labels.getChildAt(1).y > labels.getChildAt(2).y)
    }
}
