package com.obdevex.aizo.result

/**
 * cmd defaults to 0x70 and deviceType to -1; as a data class, equals, toString and copy include
 * password.
 */
data class AuthBtResult(
    val mac: String,
    val password: String = "",
    val cmd: Byte = 0x70,
    val authStatus: Int = 0,
    val deviceType: Int = -1,
    // the fields of the auth reply text "mac;binding;syncTime" and its position byte
    val binding: String = "",
    val position: Byte = 0,
    val syncTime: Int = -1,
)
