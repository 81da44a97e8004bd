/*
 * Plain JVM tests with no Robolectric runner. AppVersionBean.compareVersion returns 1, -1 or 0 as
 * the server's version is newer than, older than or equal to the app's. UnitUtils converts values
 * only when its unit flags are 1. The @After step puts both flags back to 0 because they are
 * static state shared across tests.
 */
package com.fennovel.rang.module.main.mine.version

import com.fennovel.jmchart.utils.UnitUtils
import com.fennovel.rang.network.response.AppVersionBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Rules behind the settings screens: the update check's version order and the units the charts show. */
class SettingsRulesTest {
    @After fun metric() { UnitUtils.tempUnit = 0; UnitUtils.lengthUnit = 0 }

    @Test
    fun versionsCompareSegmentBySegmentAsNumbers() {
        fun cmp(server: String, app: String) = AppVersionBean(null, null, server).compareVersion(app)
        // As text, 1.10.0 would sort before 1.9.9; compared as numbers, its second segment 10
        // beats 9.
        assertEquals(listOf(1, -1, 0), listOf(cmp("1.10.0", "1.9.9"), cmp("1.2.3", "1.3.0"), cmp("2.0.1", "2.0.1")))
    }

    @Test
    fun aNewerVersionWithFewerSegmentsCountsAsNewer() {
        // 2 beats 1 in the first segment, so the missing third segment never decides.
        assertEquals(1, AppVersionBean(null, null, "2.0").compareVersion("1.9.9"))
    }

    @Test
    fun imperialUnitsConvertAndMetricOnlyRounds() {
        // With both flags at 0 the values are only rounded: 36.54 becomes 36.5 and 10.004 becomes
        // 10.0.
        assertEquals(listOf(36.5f, 10.0f), listOf(UnitUtils.celsiusToFahrenheit(36.54f), UnitUtils.kilometersToMiles(10.004f)))
        UnitUtils.tempUnit = 1; UnitUtils.lengthUnit = 1
        // 36.5 × 9/5 + 32 = 97.7, and 10 km is about 6.2137 mi, rounded to 6.21.
        assertEquals(listOf(97.7f, 6.21f), listOf(UnitUtils.celsiusToFahrenheit(36.5f), UnitUtils.kilometersToMiles(10f)))
    }
}
