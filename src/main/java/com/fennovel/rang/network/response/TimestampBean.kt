/*
 * Pairs two mutable Long timestamps named CLOUD_HEALTH and CLOUD_SLEEP, neither nullable.
 */
package com.fennovel.rang.network.response

data class TimestampBean(
    var CLOUD_HEALTH: Long,
    var CLOUD_SLEEP: Long
)
