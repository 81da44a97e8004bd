/*
 * Request payload carrying a beginTime–endTime range with mac and type.
 */
package com.fennovel.rang.network.request

import androidx.annotation.Keep

@Keep
data class CloudHealthyBody(
        val beginTime: Long,
        val endTime: Long,
        val mac: String,
        val type: String
) : BaseBody()
