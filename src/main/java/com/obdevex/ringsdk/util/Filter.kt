/*
 * Stateless helpers: size scaling built on divApp, a check of the system location setting, and
 * inclusive range checks for vital-sign readings.
 */
package com.obdevex.ringsdk.util

import android.content.Context
import android.provider.Settings
import com.obdevex.aizo.ext.divApp
import com.obdevex.ringsdk.ext.logIx

object Filter {
    fun getWidthScale(width: Int, height: Int): Double = width.divApp(height.toDouble()) * 1.0

    fun getHeight(width: Int, widthScale: Double): Int = width.divApp(widthScale).toInt()

    /**
     * Feeds getWidthScale of the source size into getHeight together with afterWidth.
     */
    fun getScaleAftHeight(width: Int, height: Int, afterWidth: Int): Int = getHeight(afterWidth, getWidthScale(width, height))



    fun isOpenLocation(context: Context): Boolean {
        return try {
            // getInt without a default throws when the setting is missing; that case, like any
            // error, is logged and reported as off.
            Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF
        } catch (e: Throwable) {
            e.logIx()
            false
        }
    }


    /**
     * Bounds are inclusive: 60 and 100 pass, 59 and 101 fail; the heart rate, HRV and temperature
     * checks follow the same rule.
     */
    fun isAvailBo(bo: Int): Boolean = bo in 60..100

    fun isAvailHr(hr: Int): Boolean = hr in 40..220

    fun isAvailHRV(hrv: Int): Boolean = hrv in 0..180

    fun isAvailTp(tp: Float): Boolean = tp in 28f..42f
}
