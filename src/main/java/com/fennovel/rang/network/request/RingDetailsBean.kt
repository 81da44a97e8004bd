package com.fennovel.rang.network.request

/**
 * @description 获取手环详情
 *
 * @param mac 手环mac地址
 * @param beginTime 查询开始时间
 * @param endTime 查询结束时间
 */
data class RingDetailsBean(
    val mac: String,
    val beginTime: Long,
    val endTime: Long
) : BaseBody()
