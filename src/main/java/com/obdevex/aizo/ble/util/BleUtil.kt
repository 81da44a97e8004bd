/*
 * Reports whether the calling thread is running Android's main looper.
 */
package com.obdevex.aizo.ble.util

import android.os.Looper

object BleUtil {

    val isMainThread: Boolean
        get() = Looper.getMainLooper() == Looper.myLooper()
}
