/*
 * Base class for managers sharing one lazily built ALifeScope; runMain runs an action inline on
 * the main thread, or launches a hop there.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.ALifeScope
import com.obdevex.aizo.ble.util.BleUtil
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ble.util.onErrorReturn

abstract class BaseManager{
    val aLifeScope by lazy {
        ALifeScope(true)
    }

    /**
     * Calling close creates the lazy scope if nothing used it yet.
     */
    fun close(){
        aLifeScope.close()
    }

    fun runMain(action: () -> Unit) {
        if (BleUtil.isMainThread) {
            action()
        } else {
            aLifeScope.launch {
                Ktx.runMain { action() }.onErrorReturn { }.await()
            }
        }
    }
}
