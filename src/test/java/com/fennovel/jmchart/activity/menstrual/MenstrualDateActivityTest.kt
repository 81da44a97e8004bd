/*
 * Checks the period calendar's colours by drawing one month page into a canvas that records each
 * day number's text colour, and then checks the legend page and the weight dialog. The calendar
 * helper writes last period, period length and cycle to SpUtils before the screen is built, so the
 * screen reads them when it is created. Pages count from January 2026. Each test sets
 * deviceListBean for the calendar and clears it again at the end.
 */
package com.fennovel.jmchart.activity.menstrual

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.jmchart.widget.calendar.MonthView
import com.fennovel.rang.StandIns
import com.fennovel.rang.module.login.idleUntilTrue
import com.fennovel.rang.module.main.MainActivity
import com.fennovel.rang.network.ApiManager
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The calendar colours period, fertile and ovulation days; the legend opens its page; an edited weight is saved to the user. */
@RunWith(RobolectricTestRunner::class)
class MenstrualDateActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Records the colour each day number is drawn in, "o" marking the day drawn with the ovulation icon. */
    private class DayColours : Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
        // Maps each day number to its colour as six upper-case hex digits, with "o" appended when
        // the number was drawn right after a bitmap.
        val days = mutableMapOf<Int, String>()
        private var icon = false
        // Any bitmap draw marks the next day number as the icon day. drawText clears the flag, so
        // it applies to one number only.
        override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) { icon = true }
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            // Text that is not a number is ignored. takeLast(6) drops the alpha: 0xFF151515
            // becomes "ff151515", then "151515".
            text.toIntOrNull()?.let { days[it] = Integer.toHexString(paint.color).takeLast(6).uppercase() + if (icon) "o" else "" }
            icon = false
        }
    }

    /** Opens the calendar for a period that ended 6 January 2026 (5 days) and gives the day numbers of one month page by colour. */
    private fun calendar(cycle: Int, page: Int): Pair<MenstrualDateActivity, Map<String, List<Int>>> {
        SpUtils.instance.deviceListBean = DeviceListBean()
        SpUtils.instance.setLastMenstrual("2026-01-06")
        SpUtils.instance.setMenstrualLength("5")
        SpUtils.instance.setCycleLength("$cycle")
        val screen = Robolectric.buildActivity(MenstrualDateActivity::class.java).setup().get()
        val picker = screen.findViewById<RecyclerView>(R.id.day_picker) // first page: January 2026
        // Scrolling and then idling for 100 ms lets the page be laid out, so findViewByPosition
        // finds it.
        picker.scrollToPosition(page)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val canvas = DayColours()
        (picker.layoutManager!!.findViewByPosition(page) as MonthView).draw(canvas)
        // Turns day → colour into colour → sorted day numbers.
        return screen to canvas.days.entries.groupBy({ it.value }, { it.key }).mapValues { it.value.sorted() }
    }

    @Test
    fun cyclesLongerThanAMonthAreColouredMonthsLater() {
        SpUtils.instance.userId = "calendar-rule"
        // 60-day cycle: periods from 2 January, 3 March, 2 May; ovulation 17 June, 14 days before the 1 July period
        val (_, june) = calendar(60, 5)
        assertEquals(listOf(17), june["B886D1o"])
        // The fertile days are 12 to 21 around the ovulation day, 17, which is itself left out.
        assertEquals(listOf(12, 13, 14, 15, 16, 18, 19, 20, 21), june["B886D1"])
        SpUtils.instance.deviceListBean = null
    }

    @Test
    fun calendarColoursTheCycleAndWeightIsSaved() {
        val server = StandIns.pointAppAtServer()
        val user = StandIns.signIn(server, "calendar@test.example")
        Robolectric.buildActivity(MainActivity::class.java).setup() // takes the weight to the server
        SpUtils.instance.userId = user.account
        val (screen, byColour) = calendar(28, 0) // a 5-day period 2..6 January, 28-day cycle
        // The next period starts on 30 January, which is 2 January plus 28 days.
        assertEquals(listOf(2, 3, 4, 5, 6, 30, 31), byColour["151515"]) // period, this cycle and the next
        // The fertile window runs 11 to 20, leaving out the ovulation day; that day is 16, which
        // is 30 minus 14.
        assertEquals(listOf(11, 12, 13, 14, 15, 17, 18, 19, 20), byColour["B886D1"]) // fertile
        assertEquals(listOf(16), byColour["B886D1o"]) // ovulation, 14 days before the next period
        // The remaining days are drawn in 3BBBA5: 31 days minus 7 period days minus 10 fertile and
        // ovulation days leaves 14.
        assertEquals(31 - 7 - 10, byColour["3BBBA5"]!!.size)

        screen.findViewById<View>(R.id.clMenstrualName).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val legend = Robolectric.buildActivity(MenstrualNameExplainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rows = legend.findViewById<RecyclerView>(R.id.recyvler_name_explain)
        // The legend rows must appear in this order: period, safety period, ovulation period,
        // ovulation.
        assertEquals(listOf(R.string.menstrual_period, R.string.safety_period, R.string.ovulation_period, R.string.ovulation).map { app.getString(it) },
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvMenstruaExplainName).text.toString() })

        screen.findViewById<View>(R.id.flMenstaualWeight).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val d = (screen.supportFragmentManager.findFragmentByTag("HeightWeightDialog") as JMBaseDialogFragment).requireDialog()
        // Wheel items 62 and 5 give the "62.5kg" shown below.
        d.findViewById<WheelView>(R.id.wlvWheelView1).currentItem = 62
        d.findViewById<WheelView>(R.id.wlvWheelView2).currentItem = 5
        d.findViewById<View>(R.id.tvBodyWheelConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("62.5kg", screen.findViewById<TextView>(R.id.tvMenstaualWeight).text.toString())
        // Reads the user's info back from the server, blocking until the reply arrives.
        val saved = { ApiManager.getReq()!!.getUserInfo().blockingFirst() }
        // Polls until the server holds the new weight, because the save is asynchronous.
        idleUntilTrue { saved().weight == 62.5 }
        assertEquals(listOf(62.5, "kg"), saved().run { listOf(weight, weightUnit) })
        SpUtils.instance.deviceListBean = null
    }
}
