/*
 * Passes dial path lookups through to DialUtil and treats any dial id longer than 16 characters as
 * a DIY id, whose last 16 characters form the watch-side id.
 */
package com.obdevex.aizo.sdk.util

object LibDialUtil {

    fun isDiyDailId(dail: String) = dail.length > 16

    /**
     * The id must have at least 16 characters, because substring throws on a negative start index.
     */
    fun getWatchDiyDailId(dail: String) = dail.substring(dail.length - 16)


    fun getDiyDailThumbnailPath(dialId: String) = DialUtil.getDiyDailThumbnailPath(dialId)
    /**
     * 获取表盘的路径
     */
    fun getDailFilePath(dialId: String) = DialUtil.getDailFilePath(dialId)

    fun getDiyDialTopImageRes(dialType:Int):Int {
        return -1
    }

}
