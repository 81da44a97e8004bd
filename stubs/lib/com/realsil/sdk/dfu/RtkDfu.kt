// Stand-in for the Realtek (Realsil) DFU SDK (not the real library): initialisation only records the flag.
package com.realsil.sdk.dfu

import android.content.Context

object RtkDfu {
    var debug = false
        private set

    @JvmStatic
    fun initialize(context: Context, debug: Boolean) {
        this.debug = debug
    }
}
