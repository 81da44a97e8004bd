package com.obdevex.ringsdk.callback

interface ICallback {
    fun result(r: Int)
}
