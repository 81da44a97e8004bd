package com.fennovel.rang.network.request

/**
 * 获取最新数据
 * @property type String?    数据类型
 * @constructor
 */
data class RingLatestTimeBody(
    var type: String?
) : BaseBody()
