package com.obdevex.aizo.commend.callback

interface OnBtSynchListener {
    fun synchResult(isSuccess: Boolean)
}
