/*
 * Base for the device helpers: it holds a lazily created coroutine scope and runs actions on the
 * main thread, immediately or through that scope, until destory closes it.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.ble.util.ALifeScope
import com.obdevex.aizo.ble.util.BleUtil
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.commend.AizoBtCommend

open class BaseBeHelp(aizoBtCommend: AizoBtCommend) {
    val aLifeScope by lazy { ALifeScope(true) }
    fun runMain(action:()->Unit) {
        if (BleUtil.isMainThread) {
            action.invoke()
        } else {
            // Off the main thread, the launched coroutine waits for the main-thread action to
            // finish.
            aLifeScope.launch {
                Ktx.runMain {
                    action.invoke()
                }.await()
            }
        }
    }
    open fun destory() {
        aLifeScope.close()
    }
}
