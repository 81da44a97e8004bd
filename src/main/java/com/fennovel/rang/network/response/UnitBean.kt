package com.fennovel.rang.network.response

data class UnitBean(
    var language: String?,
    var lengthUnit: String?,
    var tempUnit: String?,
    var weightUnit: String?
) {
    companion object {
        /**
         * Length and weight share these two values.
         */
        const val UNIT_METRIC = "METRIC"
        const val UNIT_BRITISH = "BRITISH"
        const val UNIT_CELSIUS = "C"
        const val UNIT_FAHRENHEIT = "F"
    }

    /**
     * Checks return false for null or unknown values, so both of a pair can be false.
     */
    fun isMetricLength(): Boolean {
        return UNIT_METRIC == lengthUnit
    }

    fun isBritishLength(): Boolean {
        return UNIT_BRITISH == lengthUnit
    }

    fun isMetricWeight(): Boolean {
        return UNIT_METRIC == weightUnit
    }

    fun isBritishWeight(): Boolean {
        return UNIT_BRITISH == weightUnit
    }

    fun isCelsius(): Boolean {
        return UNIT_CELSIUS == tempUnit
    }

    fun isFahrenheit(): Boolean {
        return UNIT_FAHRENHEIT == tempUnit
    }
}
