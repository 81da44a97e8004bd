/*
 * Wraps a single mutable, nullable token string with no logic of its own.
 */
package com.fennovel.rang.network.response

data class TokenBean(
    var token: String?
)
