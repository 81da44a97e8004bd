/*
 * Handler for main-looper posts from ThreadExt; message handling is the base Handler's.
 */
package com.obdevex.ringsdk.ext

import android.os.Handler
import android.os.Looper
import android.os.Message

internal class MainHandler(looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
    }
}
