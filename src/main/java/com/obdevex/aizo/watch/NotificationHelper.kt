/*
 * Maps a package name to a notification type number: the four package constants give 1 to 4, and
 * any other name gives 0. The constants are var, so the mapping follows their current values.
 */
package com.obdevex.aizo.watch

object NotificationHelper {
    var WECHAT_PKG = "com.tencent.mm"
    var QQ_PKG = "com.tencent.mobileqq"
    var MSG_PKG = "com.android.mms"
    var DINGDING_PKG = "com.alibaba.android.rimet"
    fun getNotificationFlag(pkgName: String): Int {
        return when (pkgName) {
            MSG_PKG -> 1
            QQ_PKG -> 3
            WECHAT_PKG -> 2
            DINGDING_PKG -> 4
            else -> 0
        }
    }
}
