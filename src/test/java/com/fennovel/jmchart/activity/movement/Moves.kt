package com.fennovel.jmchart.activity.movement

import android.os.Looper
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.jmchart.utils.UnitUtils
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Fixture for the movement tests: a user of their own, workouts in Room, bounded waits on the main looper. */
object Moves {
    fun user(id: String) {
        SpUtils.instance.userId = id
        DaoManage.sportRep.userId = id
        DaoManage.sportScoreRep.userId = id
        UnitUtils.lengthUnit = 0
    }

    fun sport(type: Int, at: Long, meters: Float, seconds: Long, steps: Long = 0, kcal: Float = 0f, pace: Float = 0f,
              details: List<SportBean.SportDetailsBean> = mutableListOf()) =
        SportBean(sportType = type, sportId = at, date = at, distance = meters, duration = seconds, steps = steps,
            calorie = kcal, avgPace = pace, userID = SpUtils.instance.userId!!, sportDetails = details)

    /** Room refuses the main thread: rows go in and out through a worker. */
    fun <T> room(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { block() }).get()

    fun waitFor(seconds: Int = 5, what: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what())
    }
}
