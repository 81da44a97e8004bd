package com.fennovel.jmchart.activity.movement

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.movement.dateils.MovementdetailsActivity
import com.fennovel.jmchart.activity.movement.record.MonthFragment
import com.fennovel.jmchart.activity.movement.record.MotionRecordActivity
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.jmchart.dao.DaoManage
import org.junit.Assert.assertEquals
import com.fennovel.rang.module.login.idleUntilTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The movement screens' rules: pace and calorie figures, month grouping, best-record choice. */
@RunWith(RobolectricTestRunner::class)
class MovementRulesTest {
    private val now = System.currentTimeMillis()
    private val sample = listOf(SportBean.SportDetailsBean(time = 60, dist = 200f, hr = 120, duration = 60))

    @Test
    fun rideSpeedIsKilometresPerHourAndEveryCalorieTotalHasItsText() {
        Moves.user("move-rule-figures")
        val ride = Moves.sport(11, now, 30000f, 3600, kcal = 450f, details = sample)
        val details = Robolectric.buildActivity(MovementdetailsActivity::class.java, Intent().putExtra("Bundle_Sport_Record", ride)).setup().get()
        assertEquals("30", details.findViewById<TextView>(R.id.tvDetailsSpeed).text.toString())

        Moves.room { DaoManage.sportRep.insert(ride) }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MovementFragment()).commitNow()
        idleUntilTrue { host.findViewById<TextView>(R.id.tvTodayKcal).text == "450" }
        assertEquals(host.getString(R.string.calorie_consume_600), host.findViewById<TextView>(R.id.stepCalorieConsume).text.toString())
    }

    @Test
    fun aMonthTotalLeavesOutTheSameMonthOfLastYear() {
        Moves.user("move-rule-month")
        val lastYear = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.timeInMillis
        Moves.room { DaoManage.sportRep.insert(listOf(Moves.sport(10, now, 2000f, 600), Moves.sport(10, lastYear, 9000f, 3000))) }
        val screen = Robolectric.buildActivity(MotionRecordActivity::class.java, Intent().putExtra("type", 10)).setup().get()
        screen.findViewById<RadioButton>(R.id.rbMonth).performClick()
        val month = screen.supportFragmentManager.fragments.last { it is MonthFragment }.requireView()
        idleUntilTrue { month.findViewById<TextView>(R.id.tvCompleteNumberWeek).text == "1" }
        assertEquals("2.0", month.findViewById<TextView>(R.id.tvMileageMonth).text.toString())
    }

    @Test
    fun theBestPaceIsTheFastestAndTheBadgeOnlyCrownsTheLongest() {
        Moves.user("move-rule-best")
        val runs = listOf(Moves.sport(10, now - 2000, 3000f, 900, 9000).apply { maxPace = 290f },
            Moves.sport(10, now - 1000, 5000f, 1500, 4000).apply { maxPace = 270f },
            Moves.sport(10, now, 4000f, 1200, 5000, details = sample))
        Moves.room { DaoManage.sportRep.insert(runs) }
        val records = Robolectric.buildActivity(MotionRecordActivity::class.java, Intent().putExtra("type", 10)).setup().get()
        idleUntilTrue { records.findViewById<TextView>(R.id.tvMaxDistance).text == "5.0" }
        assertEquals("270.0", records.findViewById<TextView>(R.id.tvMaxPace).text.toString())

        val details = Robolectric.buildActivity(MovementdetailsActivity::class.java, Intent().putExtra("Bundle_Sport_Record", runs[2])).setup().get()
        Thread.sleep(800) // the stored records are read on a worker
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, details.findViewById<View>(R.id.ivSpoerMaxDuration).visibility)
    }
}
