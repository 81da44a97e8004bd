package com.fennovel.rang.network.request

import androidx.annotation.Keep

/**
 * app更新Body
 */

@Keep
data class AppUpdateBody(
    var platform: String = "Android"
): BaseBody()
