/*
 * Writes health, sleep-detail, measurement and score rows through the DaoManage repositories and
 * reads them back. The checks cover that each read is limited to the repository's userId and the
 * asked day, and what a second insert for the same key does. All database work runs on a
 * single-thread executor.
 */
package com.fennovel.jmchart.dao

import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.HealthScoreBean
import com.fennovel.jmchart.bean.MeasurementBean
import com.fennovel.jmchart.bean.SleepDetailBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Rows go through the repositories into the checked-in generated Room code and come back by user and day. */
@RunWith(RobolectricTestRunner::class)
class DaoManageRoomTest {
    /**
     * A millisecond timestamp used as the start of the test day; next is exactly 86,400,000 ms,
     * one day, later.
     */
    private val day = 1_700_006_400_000L
    private val next = day + 86_400_000L

    /**
     * Every row gets device AA:BB, the address the filtered reads ask for.
     */
    private fun health(user: String, time: Long, hr: Int) = HealthAllBean().apply {
        userId = user; device = "AA:BB"; this.time = time; this.hr = hr; temp = 36.6f; step = 1200L
    }

    @Test
    fun rowsRoundTripByUserAndDay() {
        // the database is built on the main thread; Room refuses to query there, so the rows go
        // through a worker and failures come back through get()
        DaoManage.healthAllRep
        Executors.newSingleThreadExecutor().submit(Callable { roundTrip() }).get()
    }

    @Test
    fun newScoreKeepsOtherUsersScoreOfThatDate() {
        val rep = DaoManage.healthScoreRep
        Executors.newSingleThreadExecutor().submit(Callable {
            rep.userId = "s1"
            rep.insert(HealthScoreBean().apply { userId = "s1"; date = day })
            rep.userId = "s2"
            rep.insert(HealthScoreBean().apply { userId = "s2"; date = day })
            rep.insert(HealthScoreBean().apply { userId = "s2"; date = day })
            // The second s2 insert for the same date replaces the first rather than adding a row.
            assertEquals(1, rep.getAll().size)
            rep.userId = "s1"
            // s1's score of the same date is untouched by s2's inserts, and getAll reads only the
            // rows of the current userId.
            assertEquals(1, rep.getAll().size)
        }).get()
    }

    private fun roundTrip() {
        val healthRep = DaoManage.healthAllRep
        healthRep.insert(mutableListOf(health("u1", day + 60_000, 70), health("u1", next + 60_000, 80), health("u2", day + 60_000, 90)))
        healthRep.userId = "u1"
        val today = healthRep.getFilterTime(day, "AA:BB")
        // Only u1's row of the asked day comes back: the next day's 80 and u2's 90 are excluded.
        assertEquals(listOf(70), today.map { it.hr })
        assertEquals(36.6f, today[0].temp, 0f)
        assertEquals(1200L, today[0].step)

        val detailRep = DaoManage.sleepDetailRep
        detailRep.userId = "u1"
        val detail = SleepDetailBean().apply {
            userId = "u1"; sleepId = 7; time = day
            this.detail = mutableListOf(SleepDetailBean.Detail().apply { mode = 2; time = day + 1000 })
        }
        detailRep.insert(detail)
        detailRep.insert(SleepDetailBean().apply { userId = "u1"; time = day })
        val stored = detailRep.getFilterTime(day)!!
        // The second insert for the same user and time neither adds a row nor replaces the first,
        // since sleepId 7 and its detail survive.
        assertEquals(1, detailRep.getAll().size)
        assertEquals(7L, stored.sleepId)
        // The nested Detail list comes back with its mode and time.
        assertEquals(listOf(2 to day + 1000), stored.detail!!.map { it.mode to it.time })

        val measureRep = DaoManage.measurementRep
        measureRep.insert(MeasurementBean().apply { userId = "u1"; device = "AA:BB"; time = day + 5; type = 1; heartrate = 66; result = true })
        measureRep.insert(MeasurementBean().apply { userId = "u1"; device = "AA:BB"; time = next + 5; type = 2; bloodoxygen = 97 })
        measureRep.userId = "u1"
        val measured = measureRep.getFilterTime(day, "AA:BB")
        // Only the day's type-1 measurement returns, with its result flag.
        assertEquals(listOf(Triple(1, 66, true)), measured.map { Triple(it.type, it.heartrate, it.result) })
    }
}
