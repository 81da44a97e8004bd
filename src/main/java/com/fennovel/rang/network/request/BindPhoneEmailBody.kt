package com.fennovel.rang.network.request

import androidx.annotation.Keep

/**
 * 绑定手机/绑定邮箱Body
 */
@Keep
data class BindPhoneEmailBody(var account: String,var authWay:String,var code:String) : BaseBody()
