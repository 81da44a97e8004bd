/*
 * Hands over one sport total along with its list of sport detail entries.
 */
package com.obdevex.aizo.sdk.callback

import com.obdevex.aizo.sdk.bean.SportDetail
import com.obdevex.aizo.sdk.bean.SportTotal

interface AizoSportDataCallback {
    fun sport(total: SportTotal, detailList: List<SportDetail>)
}
