/*
 * Open holder of a name and an integer value, defaulting to "UTF-8" and 3.
 */
package com.obdevex.aizo.bean

open class ChartSetData(
    open var name: String = "UTF-8",
    open var value: Int = 3
)
