/*
 * Converts a second-based health bean into the SDK record and checks that date and timestamp each
 * come out multiplied by 1000, as date and time.
 */
package com.fennovel.jmchart.utils

import com.fennovel.jmchart.bean.IosHealthAllBean
import org.junit.Assert.assertEquals
import org.junit.Test

class BeanConvertUtilsTest {
    @Test
    fun secondBasedHealthBeanGivesSdkRecordInMilliseconds() {
        val record = BeanConvertUtils.changeHealthRecord(mutableListOf(IosHealthAllBean().apply {
            date = 1_700_006_400L; timestamp = 1_700_006_460L
        }))[0]
        assertEquals(1_700_006_400_000L to 1_700_006_460_000L, record.date to record.time)
    }
}
