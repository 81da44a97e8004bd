/*
 * Every field defaults to null, so a caller can name only the profile values it sets.
 */
package com.fennovel.rang.network.request

data class ModifyUserBody(
    var birth: String? = null,
    var gender: Int? = null,
    var height: Double? = null,
    var heightUnit: String? = null,
    var module: String? = null,
    var nickName: String? = null,
    var weight: Double? = null,
    var weightUnit: String? = null
) : BaseBody()
