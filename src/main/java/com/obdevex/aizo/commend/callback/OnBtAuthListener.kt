package com.obdevex.aizo.commend.callback

interface OnBtAuthListener {
    fun authStart()
    fun authResult(state: Int)
}
