/*
 * Supplies a per-install app ID: getUniqueId returns the ID saved in LocalSaveInfo, and when none
 * is saved it generates one from build fields and the app name and stores it.
 */
package com.obdevex.aizo.util

import android.os.Build
import com.obdevex.aizo.base.LocalSaveInfo
import com.obdevex.aizo.ble.ext.alogB
import java.util.UUID

object UdidUtil {

    /**
     * 获取当前手机系统唯一标识码，可代替Imei
     */
    fun getUniqueId(): String {
        return if (LocalSaveInfo.appId == "") {
            LocalSaveInfo.appId = UdidUtil.getUniquePsuedoID()
            "No Saved AppId, New AppId=${LocalSaveInfo.appId}".alogB()
            LocalSaveInfo.appId
        } else {
            "Saved AppId=${LocalSaveInfo.appId}".alogB()
            LocalSaveInfo.appId
        }
    }

    fun getUniquePsuedoID(): String {
        // Fifteen characters: "35" plus one digit per Build field, its length modulo 10, e.g. a
        // 7-character BOARD adds "7".
        var m_szDevIDShort = "35" +
                Build.BOARD.length % 10 + Build.BRAND.length % 10 +
                Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 +
                Build.HARDWARE.length % 10 + Build.HOST.length % 10 +
                Build.ID.length % 10 + Build.MANUFACTURER.length % 10 +
                Build.MODEL.length % 10 + Build.PRODUCT.length % 10 +
                Build.TAGS.length % 10 + Build.TYPE.length % 10 +
                Build.USER.length % 10 // 13 digits
        "Create AppId, AppName=${LocalSaveInfo.appName}".alogB()
        "Create AppId, m_szDevIDShort=${m_szDevIDShort}".alogB()
        // Each Int hash is widened to a Long for a UUID half, so the same device fields and app
        // name always reproduce the same ID.
        var str = UUID(m_szDevIDShort.hashCode().toLong(), LocalSaveInfo.appName.hashCode().toLong())
            .toString()
        // Dropping the four hyphens leaves 32 hex characters.
        str = str.replace("-", "")
        str.toString().alogB("生成新AppId")
        return str
    }


}
