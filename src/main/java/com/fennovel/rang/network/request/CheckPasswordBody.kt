package com.fennovel.rang.network.request

import androidx.annotation.Keep

/**
 * 校验密码
 */
@Keep
class CheckPasswordBody(var password: String):BaseBody()
