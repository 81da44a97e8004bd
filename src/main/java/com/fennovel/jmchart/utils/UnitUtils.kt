/*
 * Converts temperatures and distances for display according to the shared flags tempUnit and
 * lengthUnit, which callers set. Each method reads the current flag at call time and chooses
 * metric or imperial output, so changing a flag changes every later result.
 */
package com.fennovel.jmchart.utils

import android.content.Context
import com.fennovel.jmchart.R
import java.text.DecimalFormat
import java.util.Locale

object UnitUtils {

    // 0 means Celsius, 1 means Fahrenheit
    var tempUnit = 0

    // 0 means Kilometer, 1 means Miles
    var lengthUnit = 0

    fun getTempUnit(): String {
        return if (tempUnit == 0) "°C" else "°F"
    }

    /**
     * Celsius to Fahrenheit: ℉ = ℃×1.8+32
     */
    fun celsiusToFahrenheit(celsius: Float): Float {
        return if (tempUnit == 0) {
            // Rounds to one decimal even without conversion; Locale.US keeps a dot so toFloat can
            // parse it back, e.g. 37 gives 98.6 in the Fahrenheit branch.
            String.format(Locale.US, "%.1f", celsius).toFloat()
        } else {
            String.format(Locale.US, "%.1f", celsius * 1.8 + 32).toFloat()
        }
    }


    fun getLengthUnit(context: Context?): String? {
        return if (lengthUnit == 0) {
            // Returns null when context is null.
            context?.getString(R.string.kilometer)
        } else {
            context?.getString(R.string.miles)
        }
    }
    fun getDisLengthUnit(context: Context?): String? {
        return if (lengthUnit == 0) {
            context?.getString(R.string.step_distance)
        } else {
            context?.getString(R.string.step_distance_miles)
        }
    }

    /**
     * Kilometers to Miles: 1km = 0.621miles
     */
    fun kilometersToMiles(kilometers: Float): Float {
        return if (lengthUnit == 0) {
            String.format(Locale.US, "%.2f", kilometers).toFloat()
        } else {
            String.format(Locale.US, "%.2f", kilometers * 0.621f).toFloat()
        }
    }

    /**
     * Kilometers to Miles: 1km = 0.621miles
     * show one decimal place
     */
    fun kilometersToMilesOneDecimal(kilometers: Double): String {
        return if (lengthUnit == 0) {
            // Uses the default locale and drops a leading zero, so 0.5 formats as ".5".
            DecimalFormat("#.0").format(kilometers)
        } else {
            DecimalFormat("#.0").format(kilometers * 0.621)
        }
    }
}
