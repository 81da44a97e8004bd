/*
 * Mutable holder for email and type; code and uuid default to null when omitted.
 */
package com.fennovel.rang.network.request

data class VerifyEmailCodeBody(
    var code: String? = null,
    var email: String?,
    var type: String?,
    var uuid: String? = null,
) : BaseBody()
