/*
 * Five tests check one rule of the movement screens each, every test under its own user id, with
 * rows built by Moves.sport and either passed in an intent or stored in Room. JUnit makes a new
 * instance for each test, so now and sample are fresh every time. sample is a single one-minute
 * point, given to the records that reach the details screen.
 */
package com.fennovel.jmchart.activity.movement

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.movement.dateils.MovementdetailsActivity
import com.fennovel.jmchart.activity.movement.record.MonthFragment
import com.fennovel.jmchart.activity.movement.record.MotionRecordActivity
import com.fennovel.jmchart.activity.movement.share.SportsShareActivity
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.dialog.MovementSettingDialog
import org.junit.Assert.assertEquals
import com.fennovel.rang.module.login.idleUntil
import com.fennovel.rang.module.login.idleUntilTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The movement screens' rules: pace and calorie figures, month grouping, best-record choice, goal floors, the share page's day. */
@RunWith(RobolectricTestRunner::class)
class MovementRulesTest {
    private val now = System.currentTimeMillis()
    private val sample = listOf(SportBean.SportDetailsBean(time = 60, dist = 200f, hr = 120, duration = 60))

    @Test
    fun rideSpeedIsKilometresPerHourAndEveryCalorieTotalHasItsText() {
        Moves.user("move-rule-figures")
        // 30000 m in 3600 s shows as 30, so for type 11 the speed field holds km per hour rather
        // than a pace.
        val ride = Moves.sport(11, now, 30000f, 3600, kcal = 450f, details = sample)
        val details = Robolectric.buildActivity(MovementdetailsActivity::class.java, Intent().putExtra("Bundle_Sport_Record", ride)).setup().get()
        assertEquals("30", details.findViewById<TextView>(R.id.tvDetailsSpeed).text.toString())

        Moves.room { DaoManage.sportRep.insert(ride) }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MovementFragment()).commitNow()
        // The same ride stored today makes the tab's calories 450, which must pick the
        // calorie_consume_600 text.
        idleUntilTrue { host.findViewById<TextView>(R.id.tvTodayKcal).text == "450" }
        assertEquals(host.getString(R.string.calorie_consume_600), host.findViewById<TextView>(R.id.stepCalorieConsume).text.toString())
    }

    @Test
    fun aMonthTotalLeavesOutTheSameMonthOfLastYear() {
        Moves.user("move-rule-month")
        val lastYear = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.timeInMillis
        // Only the current run counts: the month shows 1 workout and 2.0 km, where adding last
        // year's run would give 2 and 11.0.
        Moves.room { DaoManage.sportRep.insert(listOf(Moves.sport(10, now, 2000f, 600), Moves.sport(10, lastYear, 9000f, 3000))) }
        val screen = Robolectric.buildActivity(MotionRecordActivity::class.java, Intent().putExtra("type", 10)).setup().get()
        screen.findViewById<RadioButton>(R.id.rbMonth).performClick()
        // The month tab's view comes from the last MonthFragment added after the tap.
        val month = screen.supportFragmentManager.fragments.last { it is MonthFragment }.requireView()
        idleUntilTrue { month.findViewById<TextView>(R.id.tvCompleteNumberWeek).text == "1" }
        assertEquals("2.0", month.findViewById<TextView>(R.id.tvMileageMonth).text.toString())
    }

    @Test
    fun theBestPaceIsTheFastestAndTheBadgeOnlyCrownsTheLongest() {
        Moves.user("move-rule-best")
        // The longest run is the 5000 m one, and the best pace is the smaller maxPace, 270 against
        // 290. The third run, at 4000 m, holds neither record.
        val runs = listOf(Moves.sport(10, now - 2000, 3000f, 900, 9000).apply { maxPace = 290f },
            Moves.sport(10, now - 1000, 5000f, 1500, 4000).apply { maxPace = 270f },
            Moves.sport(10, now, 4000f, 1200, 5000, details = sample))
        Moves.room { DaoManage.sportRep.insert(runs) }
        val records = Robolectric.buildActivity(MotionRecordActivity::class.java, Intent().putExtra("type", 10)).setup().get()
        idleUntilTrue { records.findViewById<TextView>(R.id.tvMaxDistance).text == "5.0" }
        assertEquals("270.0", records.findViewById<TextView>(R.id.tvMaxPace).text.toString())

        // The run opened here is 4.0 km, shorter than the stored 5.0 km run, so its badge stays
        // hidden.
        val details = Robolectric.buildActivity(MovementdetailsActivity::class.java, Intent().putExtra("Bundle_Sport_Record", runs[2])).setup().get()
        Thread.sleep(800) // the stored records are read on a worker
        // Runs whatever the worker posted back to the main thread before the badge is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, details.findViewById<View>(R.id.ivSpoerMaxDuration).visibility)
    }

    @Test
    fun aTypedGoalBetweenStepsStaysAboveItsFloor() {
        Moves.user("move-rule-floor")
        val settings = Robolectric.buildActivity(MovementSettingActivity::class.java).setup().get()
        // each goal's row, its "-" and its value, with a typed value less than one step above the floor
        val goals = listOf(listOf(R.id.clStepNumberGoal, R.id.ivStepNumberDecrease, R.id.tvStepNumberGoal) to "1500",
            listOf(R.id.clEverydayDistanceGoal, R.id.ivDistanceDecrease, R.id.tvDistanceGoal) to "0.7",
            listOf(R.id.clKcalGoal, R.id.ivKcalDecrease, R.id.tvKcalGoal) to "80")
        for ((ids, typed) in goals) {
            settings.findViewById<View>(ids[0]).performClick()
            // idleUntil hands back the dialog once it is added, so each goal is typed into its own
            // dialog.
            val dialog = idleUntil { settings.supportFragmentManager.fragments.lastOrNull { it is MovementSettingDialog && it.isAdded } as MovementSettingDialog? }
            dialog.requireDialog().findViewById<EditText>(R.id.etMovementSettingGoal).setText(typed)
            dialog.requireDialog().findViewById<View>(R.id.tvMovementSettingConfirm).performClick()
            // Waits for the typed value to show and the dialog to close before the minus button is
            // tapped.
            idleUntilTrue { settings.findViewById<TextView>(ids[2]).text == typed && !dialog.isAdded }
            settings.findViewById<View>(ids[1]).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // A tap that would take the goal below its floor leaves the typed value as it was.
            assertEquals(typed, settings.findViewById<TextView>(ids[2]).text.toString())
        }
    }

    @Test
    fun theDaySharePageShowsThePickedDaysRunsOnly() {
        Moves.user("move-rule-share-day")
        // Forty days back is always in an earlier month, since no month has more than 31 days.
        val earlier = Calendar.getInstance().apply { add(Calendar.DATE, -40) }.timeInMillis
        // today's run stored first, so the other day's group comes last
        Moves.room { DaoManage.sportRep.insert(listOf(Moves.sport(10, now, 3000f, 1200, 4000), Moves.sport(10, earlier, 9000f, 3000, 11000))) }
        // The share page opens on its day tab, which must show today's run alone.
        val share = Robolectric.buildActivity(SportsShareActivity::class.java).setup().get()
        val minutes = { share.findViewById<TextView>(R.id.tvTotalSportsMinute).text.toString() }
        idleUntilTrue { minutes().toIntOrNull() != null }
        // Today's run of 1200 s is 20 minutes; the 3000 s run of the other day is not added.
        assertEquals("20", minutes())
        // +4000 is today's steps alone, not 4000 + 11000.
        assertEquals(share.getString(R.string.today_steps_1d, "+4000"), share.findViewById<TextView>(R.id.tvTodaySportSteps).text.toString())
    }
}
