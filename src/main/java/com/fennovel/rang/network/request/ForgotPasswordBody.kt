/*
 * Carries the account, code, new password and type for a password reset request.
 */
package com.fennovel.rang.network.request

data class ForgotPasswordBody(
    var account: String?,
    var code: String?,
    var password: String?,
    var type: String?,
) : BaseBody()
