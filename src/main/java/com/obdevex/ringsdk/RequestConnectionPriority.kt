/*
 * Asks BtHelper for a connection priority change; the suspend variant runs it through runIo and
 * waits until it finishes.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.BtHelper
import com.brinobex.product.util.runIo

internal fun requestPriority() {
    BtHelper.requestConnectionPriority()
}

internal suspend fun requestConnectionPriorityAwait() {
    val deferred = runIo { requestPriority() }
    deferred.await()
}
