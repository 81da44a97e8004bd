/*
 * Pairs an OTA file path with its integer type, sortable by that type.
 */
package com.obdevex.aizo.sdk.bean

data class OtaFileBean(
    val otaFileType: Int,
    val otaFilePath: String,
) : Comparable<OtaFileBean> {
    override fun compareTo(other: OtaFileBean): Int {
        // Sorts in ascending type order: types 1 against 3 give -2, so type 1 comes first.
        return this.otaFileType - other.otaFileType
    }
}
