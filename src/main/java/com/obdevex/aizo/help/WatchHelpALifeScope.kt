/*
 * Acts as a factory function that returns a new ALifeScope on every call.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.ble.util.ALifeScope

/**
 * 用于生成ALifeScope
 */
object WatchHelpALifeScope :()->ALifeScope {
    override fun invoke(): ALifeScope {
        return ALifeScope()
    }
}
