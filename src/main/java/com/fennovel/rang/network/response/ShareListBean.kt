/*
 * Holds one share entry as five non-null string fields, fixed once constructed.
 */
package com.fennovel.rang.network.response

data class ShareListBean(
    //返回创建时间
    val createTime: String,
    //发起者昵称
    val nickName: String,
    //返回分享设备mac地址
    val shareMac: String,
    val userId: String,
    val avatar: String,
)
