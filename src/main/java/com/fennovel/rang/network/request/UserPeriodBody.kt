/*
 * Carries cycle, duration and lastEndDate; only cycle is a var, so only it can change after
 * construction.
 */
package com.fennovel.rang.network.request

class UserPeriodBody(
    var cycle: Int,
    val duration: Int,
    val lastEndDate: String
) : BaseBody()
