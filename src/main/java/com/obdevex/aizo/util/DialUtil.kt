/*
 * Converts between dial IDs and watch paths; an ID qualifies when it starts with "watch" and ends
 * with AizoConfig.JL_DIAL_ID_AFT, both ignoring case.
 */
package com.obdevex.aizo.util

import com.obdevex.aizo.base.AizoConfig
import java.util.Locale

object DialUtil {

    /**
     *
     * 检查ID是否为JL表盘
     *
     */
    fun isJlDialId(dialId: String?) = dialId?.startsWith("watch", true) == true
            && dialId.endsWith(AizoConfig.JL_DIAL_ID_AFT, true)

    fun dialId2Path(dialId: String?): String? {
        // Keeps the first eight characters uppercased, e.g. "watch123…" becomes "/WATCH123"; an ID
        // shorter than eight throws in substring and yields null.
        return if (isJlDialId(dialId)) try {
            "/" + dialId!!.substring(0, 8).uppercase(Locale.getDefault())
        } catch (e: Throwable) {
            null
        } else null
    }

    fun isJlWatchPath(path: String?): Boolean {
        return path?.replace("/", "")
            ?.startsWith("watch", true) == true
    }

    fun pathorName2DialId(path: String?): String? {
        return if (isJlWatchPath(path)) {
            // Strips every slash and uppercases, then appends the ID suffix.
            var pp = path!!.replace("/", "")
                .uppercase(Locale.getDefault())
            pp += AizoConfig.JL_DIAL_ID_AFT
            pp
        } else null
    }
}
