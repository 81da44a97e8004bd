package com.fennovel.rang.network.request

/**
 * OneLogin获取Token的数据模型
 * @property packageName 包名
 * @property platform 平台
 * @property packageSign 包签名
 */
data class OneLoginTokenBody(
    val packageName: String,
    val platform: String = "Android",
    val packageSign: String = ""
) : BaseBody()
