/*
 * Hands over one sleep summary along with its list of sleep detail entries.
 */
package com.obdevex.aizo.sdk.callback

import com.obdevex.aizo.sdk.bean.SleepDetail
import com.obdevex.aizo.sdk.bean.SleepTotal

interface AizoSleepCallback {
    fun sleep(sleepTotal: SleepTotal, detailList: List<SleepDetail>)
}
