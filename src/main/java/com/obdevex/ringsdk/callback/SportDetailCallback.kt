package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.SportDetail

interface SportDetailCallback {
    fun onSportDetail(detail: SportDetail)
}
