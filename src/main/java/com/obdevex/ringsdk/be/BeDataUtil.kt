/*
 * Shifts a cleanDay timestamp by minutes and builds a 0x38 command.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.commend.AizoComHelp
import com.obdevex.aizo.ext.cleanDay

object BeDataUtil {
    fun getDateDeviation(date: Long, deviation: Int): Long {
        // A deviation of 90 adds 90*60*1000 = 5,400,000 ms; toLong keeps the product from
        // overflowing Int.
        return date.cleanDay() + deviation.toLong() * 60 * 1000
    }

    fun getWatchInfo(startIndex: Byte): ByteArray {
        return AizoComHelp.getCommod(0x38, 0x38, startIndex)
    }
}
