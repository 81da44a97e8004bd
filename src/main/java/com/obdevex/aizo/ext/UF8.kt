/*
 * UTF-8 setting; value 3 is the width subStringByByte trims by.
 */
package com.obdevex.aizo.ext

import com.obdevex.aizo.bean.ChartSetData

data class UF8(
    override var name: String = "UTF-8",
    override var value: Int = 3
) : ChartSetData()
