/*
 * Seeds Room with sports rows and opens the records screen for type 10. Totals are then read from
 * the day, week and month fragments. The tests tap a bar, open the "more" dialogs, and drive the
 * day and month pickers by calling their callbacks directly. A type-9 row and a row 40 days back
 * are also seeded, so the totals show which rows are left out of today's, the week's and the
 * month's figures. The second test checks that an empty month shows the empty symbol and that the
 * arrow steps back one month.
 */
package com.fennovel.jmchart.activity.movement

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.movement.record.DayFragment
import com.fennovel.jmchart.activity.movement.record.MonthFragment
import com.fennovel.jmchart.activity.movement.record.MotionRecordActivity
import com.fennovel.jmchart.activity.movement.record.WeekFragment
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.dialog.MotionRecordDialog
import com.fennovel.jmchart.dialog.YearsCalendarDialog
import com.fennovel.jmchart.widget.calendar.CalendarDay
import com.fennovel.jmchart.widget.calendar.CalendarDialog
import org.junit.Assert.assertEquals
import com.fennovel.rang.module.login.idleUntilTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** Running records by day, week and month, with the latest rows, the "more" dialog, the day picker and a bar's value on tap. */
@RunWith(RobolectricTestRunner::class)
class MotionRecordActivityTest {

    @Test
    fun runsAreTotalledByDayWeekAndMonth() {
        Moves.user("move-records")
        // Today's midnight; each of today's rows is placed a few minutes after it.
        val day = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        val today = day.timeInMillis
        val earlier = (day.clone() as Calendar).apply { add(Calendar.DATE, -40) }
        Moves.room {
            // Today's three type-10 rows add up to 6000 → "6.0" km, 900+600+300 s = 1800 →
            // "00:30:00", and 200+100+50 = 350 kcal; the mean of 300, 320 and 340 gives the pace
            // of 320. The type-9 row is left out, so the count is 3.
            DaoManage.sportRep.insert(listOf(
                Moves.sport(10, today + 60_000, 3000f, 900, 4000, 200f, 300f),
                Moves.sport(10, today + 120_000, 2000f, 600, 2500, 100f, 320f),
                Moves.sport(10, today + 180_000, 1000f, 300, 1200, 50f, 340f),
                Moves.sport(9, today + 240_000, 800f, 600, 1100, 30f),
                Moves.sport(10, earlier.timeInMillis, 7000f, 2400, 9000, 400f, 310f)))
        }
        val screen = Robolectric.buildActivity(MotionRecordActivity::class.java, Intent().putExtra("type", 10)).setup().get()
        fun <T : Fragment> shown(kind: Class<T>) = screen.supportFragmentManager.fragments.last { kind.isInstance(it) }
        fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
        fun Fragment.rows(id: Int) = requireView().findViewById<RecyclerView>(id).adapter!!.itemCount

        idleUntilTrue { screen.findViewById<TextView>(R.id.tvRunning).text == "6.0" }
        val dayView = shown(DayFragment::class.java)
        idleUntilTrue { dayView.text(R.id.tvCompleteNumber) == "3" }
        assertEquals(listOf("6.0", "350", "320", "00:30:00"), listOf(dayView.text(R.id.tvMileage),
            dayView.text(R.id.tvExpendKcal), dayView.text(R.id.tvAveragePace), dayView.text(R.id.tvDuration)))
        // The day list shows two of the three runs; the "more" dialog below holds one run.
        assertEquals(2, dayView.rows(R.id.recyclerDayRecord))
        // a tap on today's bar, the middle one of the seven days (they start after a 20dp axis margin), shows its kilometres;
        // Robolectric draws no frames, so the screen's frames before and after the tap are drawn here
        val bars = dayView.requireView().findViewById<View>(R.id.dayKilometerView)
        // Draws the bar view into a bitmap of its own size, standing in for a frame.
        val frame = { bars.draw(Canvas(Bitmap.createBitmap(bars.width, bars.height, Bitmap.Config.ARGB_8888))) }
        frame()
        bars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (bars.width + 20 * bars.resources.displayMetrics.density) / 2, bars.height / 2f, 0))
        frame()
        assertEquals("6.0", dayView.text(R.id.tvSportsDayKilometer))
        dayView.requireView().findViewById<View>(R.id.tvMoreRecordsDay).performClick()
        idleUntilTrue { screen.supportFragmentManager.fragments.any { it is MotionRecordDialog && it.movementRecordList.size == 1 } }

        // the day picker: the day 40 days back shows its one run
        dayView.requireView().findViewById<View>(R.id.sleepToday).performClick()
        idleUntilTrue { screen.supportFragmentManager.fragments.any { it is CalendarDialog } }
        (dayView as DayFragment).OnDayClick(listOf(CalendarDay(earlier[Calendar.YEAR], earlier[Calendar.MONTH], earlier[Calendar.DAY_OF_MONTH])))
        // That day's single run was 7000 m, shown as "7.0".
        assertEquals(listOf("7.0", "1"), listOf(dayView.text(R.id.tvMileage), dayView.text(R.id.tvCompleteNumber)))

        screen.findViewById<RadioButton>(R.id.rbWeek).performClick()
        val weekView = shown(WeekFragment::class.java)
        idleUntilTrue { weekView.text(R.id.tvCompleteNumberWeek) == "3" }
        assertEquals("6.0", weekView.text(R.id.tvMileageWeek))

        screen.findViewById<RadioButton>(R.id.rbMonth).performClick()
        val monthView = shown(MonthFragment::class.java)
        idleUntilTrue { monthView.text(R.id.tvCompleteNumberWeek) == "3" }
        assertEquals("6.0", monthView.text(R.id.tvMileageMonth))
        // The month list shows two rows, while the "more" dialog lists all three runs.
        assertEquals(2, monthView.rows(R.id.recyclerMovementRecordMonth))
        monthView.requireView().findViewById<View>(R.id.tvMoreRecordsMonth).performClick()
        idleUntilTrue { screen.supportFragmentManager.fragments.any { it is MotionRecordDialog && it.sportList.size == 3 } }

        // the month picker: the month 40 days back shows its one run
        monthView.requireView().findViewById<View>(R.id.tvMotionMonth).performClick()
        idleUntilTrue { screen.supportFragmentManager.fragments.any { it is YearsCalendarDialog } }
        val picker = screen.supportFragmentManager.fragments.last { it is YearsCalendarDialog } as YearsCalendarDialog
        // The month is passed one-based here, so Calendar's month gets 1 added.
        picker.onYearsCalendarClickListener!!.onConfirm(earlier[Calendar.YEAR], earlier[Calendar.MONTH] + 1)
        idleUntilTrue { monthView.text(R.id.tvCompleteNumberWeek) == "1" }
        assertEquals("7.0", monthView.text(R.id.tvMileageMonth))
    }

    @Test
    fun aMonthWithoutRunsShowsNoTotalsAndTheArrowStepsBackOneMonth() {
        Moves.user("move-records-month")
        Moves.room { DaoManage.sportRep.insert(Moves.sport(10, System.currentTimeMillis(), 2000f, 600)) }
        val screen = Robolectric.buildActivity(MotionRecordActivity::class.java, Intent().putExtra("type", 10)).setup().get()
        screen.findViewById<RadioButton>(R.id.rbMonth).performClick()
        val monthView = screen.supportFragmentManager.fragments.last { it is MonthFragment }
        fun text(id: Int) = monthView.requireView().findViewById<TextView>(id).text.toString()
        idleUntilTrue { text(R.id.tvCompleteNumberWeek) == "1" }
        // April, two years back: no runs within three months either side
        val year = Calendar.getInstance()[Calendar.YEAR] - 2
        monthView.requireView().findViewById<View>(R.id.tvMotionMonth).performClick()
        idleUntilTrue { screen.supportFragmentManager.fragments.any { it is YearsCalendarDialog } }
        (screen.supportFragmentManager.fragments.last { it is YearsCalendarDialog } as YearsCalendarDialog).onYearsCalendarClickListener!!.onConfirm(year, 4)
        // A month with no runs shows the empty symbol for both the count and the distance.
        idleUntilTrue { text(R.id.tvCompleteNumberWeek) == screen.getString(R.string.empty_symbol) }
        assertEquals(screen.getString(R.string.empty_symbol), text(R.id.tvMileageMonth))
        // The back arrow must move from April to March of the same year.
        monthView.requireView().findViewById<View>(R.id.lastMonthDate).performClick()
        // Builds the header text: the year, the year unit, the month number, the month unit.
        val label = { m: Int -> "$year${screen.getString(R.string.uxkit_year)}$m${screen.getString(R.string.uxkit_month)}" }
        idleUntilTrue { text(R.id.tvMotionMonth) != label(4) }
        assertEquals(label(3), text(R.id.tvMotionMonth))
    }
}
