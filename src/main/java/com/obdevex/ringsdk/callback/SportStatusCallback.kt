package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.SportStatus

interface SportStatusCallback {
    fun status(bean: SportStatus)
}
