/*
 * Mutable holder keyed by phone; code and uuid default to null, and smsCode is non-nullable.
 */
package com.fennovel.rang.network.request

data class VerifyMessageCodeBody(
    var code: String? = null,
    var phone: String?,
    var type: String?,
    var uuid: String? = null,
    var smsCode:String = ""
) : BaseBody()
