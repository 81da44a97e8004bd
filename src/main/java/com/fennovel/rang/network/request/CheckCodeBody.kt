package com.fennovel.rang.network.request

import androidx.annotation.Keep

/**
 * 验证码校验
 */

@Keep
data class CheckCodeBody(var account:String?,var authWay:String?,var code:String?,var type:String?) : BaseBody()
