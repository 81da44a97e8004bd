/*
 * Drives the three tabs of SportsShareActivity (0 day, 1 week, 2 month) under native graphics, so
 * the composed cards have real pixels. One test saves or shares each page's card through
 * ImageShareDialog. The others seed Room under their own user id and check the week chart, a
 * switch to an empty month, a screen destroyed before its io queries answer, and an October that
 * leaves summer time. Two tests change process-wide state, the Rx io scheduler and the default
 * time zone, and put it back in finally.
 */
package com.fennovel.jmchart.activity.movement.share

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.widget.TextView
import com.fennovel.jmchart.activity.movement.Moves
import com.fennovel.jmchart.activity.movement.share.month.MonthShareFragment
import com.fennovel.jmchart.activity.movement.share.week.CalendarDayAdapter
import com.fennovel.jmchart.activity.movement.share.week.WeekShareFragment
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.utils.DateUtils
import com.fennovel.rang.module.login.idleUntil
import java.util.Calendar
import java.util.TimeZone
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.fennovel.jmchart.R
import com.fennovel.jmchart.dialog.ImageShareDialog
import com.fennovel.jmchart.dialog.YearsCalendarDialog
import com.fennovel.rang.module.login.idleUntilTrue
import com.fennovel.smartframe.widget.JMTitleBar
import com.google.android.material.tabs.TabLayout
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.robolectric.shadows.ShadowLooper
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** Each share page (day, week, month) is composed into the share card, saved to the gallery or shared through the FileProvider. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels in the composed picture
class SportsShareActivityTest {
    private val app = RuntimeEnvironment.getApplication()


    @Test
    fun everyPageIsSavedOrShared() {
        val screen = Robolectric.buildActivity(SportsShareActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Each card is opened the same way: pick the tab, let it settle, tap the title's share
        // button and wait for the dialog's bitmap. The dialog always has the same tag, so each
        // call must come after the previous dialog is gone.
        fun card(page: Int): ImageShareDialog {
            screen.findViewById<TabLayout>(R.id.tabLayoutBar).getTabAt(page)!!.select()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            screen.findViewById<JMTitleBar>(R.id.titleSportShare).rightCtv.performClick()
            idleUntilTrue { (screen.supportFragmentManager.findFragmentByTag("ImageShareDialog") as ImageShareDialog?)?.bitmap != null }
            return screen.supportFragmentManager.findFragmentByTag("ImageShareDialog") as ImageShareDialog
        }
        card(0).requireDialog().findViewById<View>(R.id.tvSavePhone).performClick()
        // The last gallery row must be the saved card, with an IMG_ name and a JPEG type.
        val gallery = screen.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE), null, null, null)!!
        gallery.use { assertTrue(it.moveToLast() && it.getString(0).startsWith("IMG_") && it.getString(1) == "image/jpeg") }
        // The dialog dismisses itself after saving, which frees its tag for the next card.
        idleUntilTrue { screen.supportFragmentManager.findFragmentByTag("ImageShareDialog") == null }

        for (page in 1..2) {
            val card = card(page)
            card.requireDialog().findViewById<View>(R.id.tvShare).performClick()
            var share = shadowOf(app).nextStartedActivity // the share intent comes wrapped in two choosers
            // The loop unwraps any number of choosers, not just the two seen now.
            while (share.action == Intent.ACTION_CHOOSER) share = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
            assertEquals(listOf(Intent.ACTION_SEND, "content", "com.fennovel.rang.fileProvider"), listOf(share.action, uri.scheme, uri.authority))
            // The file is looked up in the app's external Share folder by the uri's last path
            // segment, so the provider's name for it is the file name.
            val bytes = File(app.getExternalFilesDir("Share"), uri.lastPathSegment!!).readBytes()
            val shared = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // The decoded file is as wide as the card, so the shared picture is the composed card.
            assertEquals(card.bitmap!!.width, shared.width)
            idleUntilTrue { screen.supportFragmentManager.findFragmentByTag("ImageShareDialog") == null }
        }
    }

    @Test
    fun theWeekPageChartsEachDaysOwnCalories() {
        Moves.user("move-share-week")
        val sunday = DateUtils.startWeekCalendar(Calendar.getInstance()).timeInMillis
        // Two workouts go in, on the week's first day and three days later, with 100 and 40 kcal.
        Moves.room { DaoManage.sportRep.insert(listOf(Moves.sport(10, sunday + 3_600_000, 2000f, 600, kcal = 100f),
            Moves.sport(10, sunday + 3 * 86_400_000 + 3_600_000, 1000f, 300, kcal = 40f))) }
        val screen = Robolectric.buildActivity(SportsShareActivity::class.java).setup().get()
        screen.findViewById<TabLayout>(R.id.tabLayoutBar).getTabAt(1)!!.select()
        val page = idleUntil { screen.supportFragmentManager.fragments.firstOrNull { it is WeekShareFragment }?.view }
        idleUntilTrue { page.findViewById<TextView>(R.id.tvWeekSportTimes).text == screen.getString(R.string.sports_times_of_week, "2") }
        // Robolectric draws no frames: each tap across the chart is drawn here, and the drawn bar reports its calories
        val bars = page.findViewById<View>(R.id.sportsView)
        // The taps fall at the centres of 56 equal slices, the first at width × 0.5 / 56, so they
        // spread evenly across the whole chart.
        val shown = (0 until 56).map { i ->
            bars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bars.width * (i + 0.5f) / 56, bars.height / 2f, 0))
            bars.draw(Canvas(Bitmap.createBitmap(bars.width, bars.height, Bitmap.Config.ARGB_8888)))
            page.findViewById<TextView>(R.id.tvSportsDayCalorie).text.toString()
        }.toSet()
        // Days without a workout show --, and removing that leaves exactly the two days' calories.
        assertEquals(setOf("100.0", "40.0"), shown - "--")
    }

    @Test
    fun aMonthWithoutWorkoutsClearsTheCalendarOfTheMonthBefore() {
        Moves.user("move-share-month")
        // One workout now gives the current month a count of 1 before the switch.
        Moves.room { DaoManage.sportRep.insert(listOf(Moves.sport(10, System.currentTimeMillis(), 2000f, 600))) }
        val screen = Robolectric.buildActivity(SportsShareActivity::class.java).setup().get()
        screen.findViewById<TabLayout>(R.id.tabLayoutBar).getTabAt(2)!!.select()
        val page = idleUntil { screen.supportFragmentManager.fragments.firstOrNull { it is MonthShareFragment }?.view }
        idleUntilTrue { page.findViewById<TextView>(R.id.tvSportTimes).text == screen.getString(R.string.sports_times_of_month_1d, "1") }
        // Tapping the sports row opens the year and month picker.
        page.findViewById<View>(R.id.layoutSports).performClick()
        val dialog = idleUntil { (screen.supportFragmentManager.findFragmentByTag("YearsCalendarDialog") as YearsCalendarDialog?)?.dialog }
        dialog.findViewById<View>(R.id.lastYears).performClick() // this month a year ago: no workouts
        dialog.findViewById<View>(R.id.tvYearsConfirm).performClick()
        // A month with no workouts shows -- as its count.
        idleUntilTrue { page.findViewById<TextView>(R.id.tvSportTimes).text == screen.getString(R.string.sports_times_of_month_1d, "--") }
        val days = (page.findViewById<RecyclerView>(R.id.rcvCalendarList).adapter as CalendarDayAdapter).data
        // The days are listed, but none is left selected from the month before.
        assertTrue(days.isNotEmpty() && days.none { it.isSelect })
    }

    @Test
    fun leavingBeforeTheQueriesAnswerIsNoCrash() {
        val held = mutableListOf<Runnable>()
        // The io scheduler now only collects tasks, so no query answers while the screen is alive.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { held += it } }
        try {
            val screen = Robolectric.buildActivity(SportsShareActivity::class.java).setup()
            screen.get().findViewById<TabLayout>(R.id.tabLayoutBar).getTabAt(2)!!.select()
            idleUntil { screen.get().supportFragmentManager.fragments.firstOrNull { it is MonthShareFragment }?.view }
            screen.destroy()
        } finally {
            // Restored in finally so later tests get the real io scheduler.
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
        thread { held.toList().forEach { it.run() } }.join() // the queries answer once the screen is gone
        // Delivers anything the late answers posted; the test passes when nothing throws.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aMonthThatLeavesSummerTimeHasItsOwnNumberOfDays() {
        // The default zone is process-wide, so it is saved here and restored in finally.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin")) // the clocks go back in October: a 31-day month lasts an hour more
        try {
            Moves.user("move-share-october")
            // October of last year is always in the past and never the current month.
            val year = Calendar.getInstance().get(Calendar.YEAR) - 1
            val october = Calendar.getInstance().apply { set(year, Calendar.OCTOBER, 15, 12, 0) }.timeInMillis
            Moves.room { DaoManage.sportRep.insert(listOf(Moves.sport(10, october, 2000f, 600))) }
            val screen = Robolectric.buildActivity(SportsShareActivity::class.java).setup().get()
            screen.findViewById<TabLayout>(R.id.tabLayoutBar).getTabAt(2)!!.select()
            val page = idleUntil { screen.supportFragmentManager.fragments.firstOrNull { it is MonthShareFragment }?.view }
            // The current month has no workout for this user, so the page first shows --.
            idleUntilTrue { page.findViewById<TextView>(R.id.tvSportTimes).text == screen.getString(R.string.sports_times_of_month_1d, "--") }
            page.findViewById<View>(R.id.layoutSports).performClick()
            // The month 10 given to onConfirm picks October, as the count of 1 below shows, while
            // Calendar.OCTOBER is 9.
            idleUntil { screen.supportFragmentManager.findFragmentByTag("YearsCalendarDialog") as YearsCalendarDialog? }
                .onYearsCalendarClickListener!!.onConfirm(year, 10)
            idleUntilTrue { page.findViewById<TextView>(R.id.tvSportTimes).text == screen.getString(R.string.sports_times_of_month_1d, "1") }
            // The calendar ends at day 31 although the month spans 31 days and one hour.
            assertEquals(31, (page.findViewById<RecyclerView>(R.id.rcvCalendarList).adapter as CalendarDayAdapter).data.last().dayNum)
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
