/*
 * Forwards phone notifications to the watch by one of two routes chosen from watchAbout. Watches
 * where isJieli is true receive them through WatchManager.pushMessageInfo. All others, including
 * when watchAbout is null, get bytes built by AizoComHelp.getAncsBytes behind a two-byte prefix,
 * sent with requestHex. Both routes do nothing unless the watch is connected and notifyMsg is
 * enabled.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.ble.ext.alogI
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.commend.AizoComHelp
import com.obdevex.aizo.ext.isJieli
import com.obdevex.aizo.sdk.WatchManager
import com.obdevex.aizo.util.ByteUtil

/**
 * 消息通知实现管理类
 */
class NotificationBeHelp(val aizoBtCommend: AizoBtCommend) : BaseBeHelp(aizoBtCommend) {

    private val WECHAT = "com.tencent.mm"
    private val QQ = "com.tencent.mobileqq"

    /**
     * Identifiers placed into the ANCS payload; each ends with a NUL character.
     */
    var ANCS_WECHAT = "com.tencent.xin\u0000"
    var ANCS_COMMON = "com.eiot.common\u0000"
    var ANCS_QQ = "com.tencent.qq\u0000"
    var ANCS_SMS = "com.apple.MobileSMS\u0000"
    var ANCS_PHONE = "com.apple.mobilephone\u0000"


    fun send(
        pkgName: String,  //通知app包名
        title: String,  //通知标题
        context: String,  //通知内容
    ) {
        when (aizoBtCommend.watchAbout?.isJieli()) {
            true -> {
                if (!aizoBtCommend.isConnect() || !aizoBtCommend.watchConfig.notifyMsg) {
                    return
                }
                WatchManager.getInstance().pushMessageInfo(pkgName, title, context)
            }
            else -> {
                if (aizoBtCommend.isConnect() && aizoBtCommend.watchConfig.notifyMsg) {

                    // Only the QQ and WeChat package names get their own identifier; every other
                    // app uses ANCS_COMMON.
                    val messAction = if (pkgName == QQ) {
                        ANCS_QQ
                    } else if (pkgName == WECHAT) {
                        ANCS_WECHAT
                    } else {
                        ANCS_COMMON
                    }
                    // Built here only for logging; the payload actually sent is built again below.
                    AizoComHelp.getAncsBytes(
                        messAction,
                        title,
                        context, aizoBtCommend.writeMtu
                    ).alogI("hex")
                    // -0x60 is the byte 0xA0. The reply is ignored, so callers get no signal of
                    // whether delivery succeeded.
                    aizoBtCommend.requestHex(
                        ByteUtil.concatAll(
                            byteArrayOf(-0x60, 0x0B),
                            AizoComHelp.getAncsBytes(
                                messAction, title, context, aizoBtCommend.writeMtu
                            )
                        )
                    )

                }
            }
        }
    }
}
