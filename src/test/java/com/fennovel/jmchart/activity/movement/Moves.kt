package com.fennovel.jmchart.activity.movement

import com.fennovel.jmchart.bean.SportBean
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.jmchart.utils.UnitUtils
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Fixture for the movement tests: a user of their own and workouts in Room. */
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
}
