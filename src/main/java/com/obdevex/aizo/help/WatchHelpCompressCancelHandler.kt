/*
 * Cancellation handler that releases the BmpConvert native resources whenever it is invoked, and
 * ignores the throwable it receives.
 */
package com.obdevex.aizo.help

import com.jieli.bmp_convert.BmpConvert

class WatchHelpCompressCancelHandler(private val bmpConvert: BmpConvert): Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        bmpConvert.release()
    }

}
