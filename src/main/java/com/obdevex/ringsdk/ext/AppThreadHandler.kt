/*
 * Handler on a supplied looper; messages go straight to the base Handler.
 */
package com.obdevex.ringsdk.ext

import android.os.Handler
import android.os.Looper
import android.os.Message

internal class AppThreadHandler(looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
    }
}
