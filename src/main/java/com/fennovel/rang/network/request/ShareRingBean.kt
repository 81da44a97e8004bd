/*
 * Plain holder pairing a ring's mac and status with keyword and userId.
 */
package com.fennovel.rang.network.request

data class ShareRingBean(
    val keyword: String,
    val status: Int,
    val mac: String,
    val userId: String
)
