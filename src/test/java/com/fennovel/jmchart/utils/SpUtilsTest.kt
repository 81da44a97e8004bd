/*
 * Saves a step goal and a health-all time for user a, then switches userId to check that stored
 * values belong to one user.
 */
package com.fennovel.jmchart.utils

import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpUtilsTest {
    @Test
    fun valuesAreKeptPerUser() {
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        val sp = SpUtils.instance
        sp.userId = "a"
        sp.setEverydayStepNumber("12000")
        sp.setHealthAllTime(123L)
        sp.userId = "b"
        // b has saved nothing, so the step goal falls back to 8000.
        assertEquals("8000", sp.getEverydayStepNumber())
        sp.userId = "a"
        assertEquals("12000", sp.getEverydayStepNumber())
        assertEquals(123L, sp.getHealthAllTime())
    }
}
