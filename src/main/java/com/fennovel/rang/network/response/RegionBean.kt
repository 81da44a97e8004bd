/*
 * Holds one region's country name, country code and SMS code, each nullable.
 */
package com.fennovel.rang.network.response

data class RegionBean(
    var country: String?,
    var countryCode: String?,
    var smsCode: String?
)
