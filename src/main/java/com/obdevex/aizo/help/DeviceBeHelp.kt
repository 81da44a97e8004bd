/*
 * Wraps watch settings and commands behind checks on the AizoBtCommend connection state and its
 * watchConfig feature flags. Each public method tests isConnect, and usually a flag, before
 * calling requestHex; if a check fails, it returns a default instead of sending anything. Results
 * come from fixed byte positions in the reply. Contacts go through WatchManager when isJieli is
 * true; otherwise they are sent as a sequence of byte-array chunks.
 */
package com.obdevex.aizo.help

import android.content.Context
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.commend.AizoComHelp
import com.obdevex.aizo.ext.isJieli
import com.obdevex.aizo.sdk.WatchManager
import com.obdevex.aizo.sdk.bean.ContactInfo
import java.io.UnsupportedEncodingException

/**
 * 基础设置
 */
class DeviceBeHelp(val aizoBtCommend: AizoBtCommend) : BaseBeHelp(aizoBtCommend) {

    /**
     *  开始找表
     */
    fun startFindWatch(){
        // If the watch is not connected or findWatch is off, nothing is sent and the caller is not
        // told.
        if (aizoBtCommend.isConnect && aizoBtCommend.watchConfig.findWatch) {
            aizoBtCommend.requestHex(byteArrayOf())
        }

    }

    /**
     *  结束找表
     */
    fun stopFindWatch(){
        if (aizoBtCommend.isConnect && aizoBtCommend.watchConfig.findWatch) {
            aizoBtCommend.requestHex(byteArrayOf())
        }
    }

    /**
     * 通讯录
     */
    @Throws(UnsupportedEncodingException::class)
    suspend fun sendContact(context: Context, contactList:List<ContactInfo>): Boolean {
        var result: Boolean
        // A watch with watchAbout set and isJieli true always ends here, with WatchManager's
        // result or false; every other watch uses the chunked path below.
        this.aizoBtCommend.watchAbout?.let {
            if(it.isJieli()){
                if (this.aizoBtCommend.isConnect && this.aizoBtCommend.watchConfig.contact) {
                    return WatchManager.getInstance().sendContact(context,contactList)
                } else {
                    return false
                }
            }
        }
        if (this.aizoBtCommend.isConnect && this.aizoBtCommend.watchConfig.contact) {
            // Falls back to 10 when switchConfig or contactCount is null; for example, 25 contacts
            // with a limit of 10 sends only the first 10.
            val maximum = this.aizoBtCommend.switchConfig?.contactCount?:10//监听的最大上限
            //根据最大值控制传入的长度
            val newContactList = contactList.take(maximum)
            val requestList = AizoComHelp.getContactByteArrayList(newContactList)
            // Chunks are sent one at a time in order, and the first failed chunk returns false
            // even though the chunks before it were already sent.
            for(send in requestList){
                val bytes = this.aizoBtCommend.requestHex(send,byteArrayOf())
                // A reply needs at least 4 bytes with byte 3 equal to 1; a null or shorter reply
                // counts as failure.
                result = if(bytes != null && bytes.size > 3){
                     bytes[3].toInt() == 1 //成功
                }else{
                    false//其他值都是false
                }
                if (!result) return false
            }
            return true
        }
        return false
    }

    /**
     * 温度显示设置 1 ： 摄氏度 2：華氏度
     */
    fun getTemperatureType(): Int {
        // Returns 1 when the feature is unavailable or the reply is shorter than 3 bytes, so the
        // caller cannot tell that default apart from a real reply of 1.
        return if (this.aizoBtCommend.isConnect && this.aizoBtCommend.watchConfig.tempSet) {
            val bytes = this.aizoBtCommend.requestHex(byteArrayOf(), byteArrayOf())
            if (bytes != null && bytes.size > 2) {
                bytes[2].toInt()
            } else {
                1
            }
        } else {
            1
        }
    }

    /**
     * 温度显示设置 type: 1 :摄氏度 2：華氏度
     */
    fun setTemperatureType(type: Int): Boolean {
        // A type other than 1 or 2 is rejected before any request is made. Success needs reply
        // byte 2 to be 0x01; a null reply gives false.
        return if (this.aizoBtCommend.isConnect && this.aizoBtCommend.watchConfig.tempSet && (type == 1 || type == 2)) {
            val request: ByteArray =
                byteArrayOf(0x22, 0x03, type.toByte())
            this.aizoBtCommend.requestHex(request, byteArrayOf())
                ?.let { (it.size > 2) && (it[2] == 0x01.toByte()) } ?: false
        } else {
            false
        }
    }
    /**
     * 时间格式设置
     */
    fun getTimeBinary(): Int {
        // Uses the same fallback to 1 as getTemperatureType, here gated by the timeSet flag.
        return if (this.aizoBtCommend.isConnect && this.aizoBtCommend.watchConfig.timeSet) {
            val bytes = this.aizoBtCommend.requestHex(byteArrayOf(), byteArrayOf())
            if (bytes != null && bytes.size > 2) {
                bytes[2].toInt()
            } else {
                1
            }
        } else {
            1
        }
    }

    /**
     * 时间格式设置  binary : 1 :12时制 2：24时制
     */
    fun setTimeBinary(binary: Int): Boolean {
        // Values outside 1 and 2 are rejected without a request; otherwise the command is 0x22,
        // 0x05, binary.
        return if (this.aizoBtCommend.isConnect && this.aizoBtCommend.watchConfig.timeSet && (binary == 1 || binary == 2)) {
            val request: ByteArray =
                byteArrayOf(0x22, 0x05, binary.toByte())
            this.aizoBtCommend.requestHex(request, byteArrayOf())
                ?.let { (it.size > 2) && (it[2] == 0x01.toByte()) } ?: false
        } else {
            false
        }
    }

    /**
     * 解绑
     */
    fun unbindDevice(): Boolean {
        // Shares the 0x10, 0x09 command with resetDevice; only the third byte differs.
        return commendWatch(0x02)
    }

    /**
     * 恢复出厂
     */
    fun resetDevice(): Boolean {
        return commendWatch(0x01)
    }

    /**
     * 命令钟表
     */
    private fun commendWatch(type: Int): Boolean {
        // Unlike the other methods, this one checks no watchConfig flag, only the connection.
        return if (!this.aizoBtCommend.isConnect) {
            false
        } else {
            this.aizoBtCommend.requestHex(
                byteArrayOf(
                    0x10.toByte(),
                    0x09.toByte(),
                    type.toByte()
                ), byteArrayOf()
            )?.let {
                // Any non-null reply counts as success; its contents are not checked.
                true
            } ?: false
        }
    }

}
