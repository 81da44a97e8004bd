/*
 * Holds language and unit settings as raw strings and derives boolean flags by matching each unit
 * field against fixed codes.
 */
package com.fennovel.rang.network.response

data class UnitBean(
    var language: String?,
    var lengthUnit: String?,
    var tempUnit: String?,
    var weightUnit: String?
) {
    /**
     * Length and weight share METRIC and BRITISH, while temperature uses C and F.
     */
    companion object {
        const val UNIT_METRIC = "METRIC"
        const val UNIT_BRITISH = "BRITISH"
        const val UNIT_CELSIUS = "C"
        const val UNIT_FAHRENHEIT = "F"
    }

    /**
     * With a null or any other value, both length flags are false, and the match is
     * case-sensitive.
     */
    val isMetricLength: Boolean get() {
        return UNIT_METRIC == lengthUnit
    }

    val isBritishLength: Boolean get() {
        return UNIT_BRITISH == lengthUnit
    }

    val isMetricWeight: Boolean get() {
        return UNIT_METRIC == weightUnit
    }

    val isBritishWeight: Boolean get() {
        return UNIT_BRITISH == weightUnit
    }

    val isCelsius: Boolean get() {
        return UNIT_CELSIUS == tempUnit
    }

    val isFahrenheit: Boolean get() {
        return UNIT_FAHRENHEIT == tempUnit
    }
}
