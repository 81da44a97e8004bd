/*
 * Carries one page of RegionBean entries plus nullable paging numbers and totals.
 */
package com.fennovel.rang.network.response

data class RegionPageBean(
    var list: List<RegionBean>?,
    var pageNo: Int?,
    var pageSize: Int?,
    var total: Int?,
    var totalPage: Int?
)
