package com.fennovel.rang.network.request

/**
 * 获取地区列表
 * @property country String?
 * @property countryCode String?
 * @property page Int
 * @property size Int
 * @constructor
 */
data class RegionBody(
    var country: String? = null,
    var countryCode: String? = null,
    var page: Int = 1,
    var size: Int = 100
) : BaseBody()
