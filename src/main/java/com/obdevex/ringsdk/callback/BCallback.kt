package com.obdevex.ringsdk.callback

interface BCallback {
    fun result(r: Boolean)
}
