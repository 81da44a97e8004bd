/*
 * Holds a result with a code, a message and a data payload, and the nested classes mirror that
 * nesting: OtaData holds a count and a nullable list of OtaPack entries. Every property is a var
 * with a default, so each class can be built with no arguments and filled in afterwards.
 */
package com.obdevex.ringsdk.bean

data class WatchOtaResult(
    var code: Int? = null,
    var data: OtaData? = null,
    var message: String? = null
){
    /**
     * The newotapacknum count defaults to 0 and is stored apart from otapacks, so nothing keeps it
     * equal to the list's size.
     */
    data class OtaData(
        var newotapacknum: Int=0,
        var otapacks: List<OtaPack>? =null
    ){
        data class OtaPack(
            var desc_cn: String? =null,
            var desc_en: String? =null,
            var downloadtimes: Int? = null,
            var downloadurl: String? =null,
            var modelname: String? = null,
            var packid: String? = null,
            var packname: String? = null,
            var popupreminder: String? = null,
            var publishtime: String? = null,
            var size: String? = null,
            var state: String? = null,
            var submittime: String? = null,
            var sysplatform: String? = null,
            var type: Int = 0,
            var updatedtimes: Int? = null,
            var updatemode: Int = 0,
            var updatetype: Int = 1,
            var version: String? = null
        )
    }
}
