/*
 * Changes the step and calorie goals on the settings screen, then seeds Room with workouts around
 * today's midnight and a stored score, hosts MovementFragment in a bare activity and checks the
 * figures it shows. The goals reach the fragment through SpUtils and the rows through Room.
 * Moves.user must therefore come first, since it puts the same user id on SpUtils and both
 * repositories.
 */
package com.fennovel.jmchart.activity.movement

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.SportScoreBean
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.utils.SpUtils
import org.junit.Assert.assertEquals
import com.fennovel.rang.module.login.idleUntilTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** Goals saved on the settings screen and today's workouts from Room show on the Movement tab. */
@RunWith(RobolectricTestRunner::class)
class MovementFragmentTest {

    @Test
    fun todaysWorkoutsShowAgainstTheSavedGoals() {
        Moves.user("move-goals")
        val settings = Robolectric.buildActivity(MovementSettingActivity::class.java).setup().get()
        // The checks below expect 9000 steps and 250 kcal after one tap on each of these buttons.
        settings.findViewById<View>(R.id.ivStepNumberAdd).performClick()
        settings.findViewById<View>(R.id.ivKcalDecrease).performClick()
        idleUntilTrue { settings.findViewById<TextView>(R.id.tvKcalGoal).text == "250" }
        settings.findViewById<View>(R.id.tvSave).performClick()
        // Saving finishes the screen, and waiting for that keeps the SpUtils read from running
        // before the save.
        idleUntilTrue { settings.isFinishing }
        assertEquals("9000", SpUtils.instance.getEverydayStepNumber())

        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        val hour = 3_600_000L
        Moves.room {
            // Yesterday's row at minus one hour is left out, so today sums to 3000 + 2000 + 1200 +
            // 600 = 6800 steps, 5500 m or 5.5 km, and 160 kcal over 4 workouts.
            DaoManage.sportRep.insert(listOf(
                Moves.sport(10, today - hour, 9000f, 3000, 9000, 500f),
                Moves.sport(10, today + hour, 2500f, 90, 3000, 60f),
                Moves.sport(9, today + 2 * hour, 1500f, 90, 2000, 40f),
                Moves.sport(10, today + 3 * hour, 1000f, 600, 1200, 50f),
                Moves.sport(10, today + 4 * hour, 500f, 120, 600, 10f)))
            // the score the tab stored on an earlier visit today
            DaoManage.sportScoreRep.insert(SportScoreBean().apply { date = today; userId = "move-goals" })
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MovementFragment()
        // commitNow attaches the fragment before it returns, so its views can be looked up at
        // once.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fun text(id: Int) = host.findViewById<TextView>(id).text.toString()
        idleUntilTrue { text(R.id.tvTodayStepNum) == "6800" }
        // 14 min is each workout's seconds cut to whole minutes and then added, 1 + 1 + 10 + 2;
        // adding the 900 s first would give 15.
        assertEquals(listOf("4 workouts today", "14 min", "5.5", "160", "/9000", "/250"),
            listOf(text(R.id.tvMovementFrequency), text(R.id.tvMovementMinutes), text(R.id.tvTodayDistance),
                text(R.id.tvTodayKcal), text(R.id.tvTodayStepGoal), text(R.id.tvTodayKcalGoal)))
        // The type 10 rows count as running (2500 + 1000 + 500 m) and the type 9 row as walking
        // (1500 m).
        assertEquals(listOf("4.0", "1.5"), listOf(text(R.id.tvTotalRunning), text(R.id.tvTotalWalk)))
        assertEquals(host.getString(R.string.calorie_consume_200), text(R.id.stepCalorieConsume))
        // the activity score the SDK works out from today's records
        idleUntilTrue { (text(R.id.scoreNum).toIntOrNull() ?: 0) > 0 }
        // the last two runs of today, the latest first
        val rows = host.findViewById<RecyclerView>(R.id.recyclerMotionRecord)
        idleUntilTrue { rows.adapter?.itemCount == 2 }
        assertEquals(today + 4 * hour, fragment.movementRecordAdapter!!.data[0].sportId)
    }
}
