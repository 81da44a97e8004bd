package com.fennovel.rang.network.request

import com.fennovel.rang.expand.encryptWithMD5

data class RefreshTokenBody(
    var saltSecret: String? = ""
) : BaseBody() {

    /**
     * A null token or salt enters the hash as the literal text null.
     */
    companion object {
        // MD5 over a fixed prefix, the token and the salt
        fun create(token: String?, salt: String?): RefreshTokenBody =
            RefreshTokenBody("YOUR_TOKEN_SALT${token}${salt}".encryptWithMD5())
    }

}
