package com.fennovel.jmchart.utils

import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class MenstrualUtilsTest {
    @Test
    fun marksPeriodAndFertileDaysAroundOvulation() {
        val context = RuntimeEnvironment.getApplication()
        Hawk.init(context).build()
        SpUtils.instance.userId = "m1"
        // the last period ended 3 days ago after 5 days, so it began 7 days ago; cycle 28 days
        val end = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -3) }
        SpUtils.instance.setLastMenstrual("${end[Calendar.YEAR]}-${end[Calendar.MONTH] + 1}-${end[Calendar.DAY_OF_MONTH]}")
        SpUtils.instance.setCycleLength("28")
        SpUtils.instance.setMenstrualLength("5")
        var cycleDay = 0
        var types = listOf<Int>()
        MenstrualUtils.getMenstrualBeanList(context, 7) { day, _, list ->
            cycleDay = day
            types = list.map { it.type }
        }
        // 7 days back to 7 days ahead: period 7..3 days ago, ovulation in 7 days with the
        // fertile days from 2 days ahead
        assertEquals(8, cycleDay)
        assertEquals(listOf(1, 1, 1, 1, 1, 0, 0, 0, 0, 2, 2, 2, 2, 2, 2), types)
    }

    @Test
    fun marksTheNextPeriodWithinTheWeekAhead() {
        val context = RuntimeEnvironment.getApplication()
        Hawk.init(context).build()
        SpUtils.instance.userId = "m2"
        // a 5-day period that began 25 days ago; the next one begins in 3 days (28-day cycle)
        val end = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -21) }
        SpUtils.instance.setLastMenstrual("${end[Calendar.YEAR]}-${end[Calendar.MONTH] + 1}-${end[Calendar.DAY_OF_MONTH]}")
        SpUtils.instance.setCycleLength("28")
        SpUtils.instance.setMenstrualLength("5")
        var types = listOf<Int>()
        MenstrualUtils.getMenstrualBeanList(context, 7) { _, _, list -> types = list.map { it.type } }
        // 7 days ago is the last fertile day (ovulation 11 days ago)
        assertEquals(listOf(2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1), types)
    }

    @Test
    fun marksTheWholeNextPeriodOfALongCycle() {
        val context = RuntimeEnvironment.getApplication()
        Hawk.init(context).build()
        SpUtils.instance.userId = "m3"
        // a 5-day period that began 31 days ago; the next one begins in 4 days (35-day cycle)
        val end = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -27) }
        SpUtils.instance.setLastMenstrual("${end[Calendar.YEAR]}-${end[Calendar.MONTH] + 1}-${end[Calendar.DAY_OF_MONTH]}")
        SpUtils.instance.setCycleLength("35")
        SpUtils.instance.setMenstrualLength("5")
        var types = listOf<Int>()
        MenstrualUtils.getMenstrualBeanList(context, 7) { _, _, list -> types = list.map { it.type } }
        // the next period covers days 35 to 39 of the cycle, 4 to 8 days ahead
        assertEquals(listOf(2, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1), types)
    }
}
