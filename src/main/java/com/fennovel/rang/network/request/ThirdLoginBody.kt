/*
 * Holds authCode and countryCode; platform defaults to "MOBILE_AUTH" unless a caller overrides it.
 */
package com.fennovel.rang.network.request

class ThirdLoginBody(
    val authCode: String = "",
    val platform: String = "MOBILE_AUTH",
    val countryCode: String,
) : BaseBody()
