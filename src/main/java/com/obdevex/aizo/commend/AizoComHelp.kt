/*
 * Builds the byte frames sent to a watch: a bind request, timestamped commands, file and OTA
 * chunks, notification records and contact packages. Short commands are command bytes followed by
 * AizoComUtil.getTimeByte. File chunks put the total, current and chunk length ahead of the data.
 * The notification builder trims its text to fit the MTU, and the contact builder splits entries
 * across numbered packages using a 210-byte limit.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.ext.UF8
import com.obdevex.aizo.ext.subStringByByte
import com.obdevex.aizo.ext.toByteArraryByByte
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toByteSmall
import com.obdevex.aizo.sdk.bean.ContactInfo
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.AizoUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.aizo.util.CoPackage
import com.obdevex.aizo.util.UdidUtil
import java.io.UnsupportedEncodingException

object AizoComHelp {
    private const val APPID: Byte = 0x00
    private const val TITLE: Byte = 0x01
    private const val CONTENT: Byte = 0x03


    fun getBindRequest(compId: String, timeArray: ByteArray): ByteArray {
        // Two fixed bytes of 48, then a version byte that is 0x01 when
        // AizoComUtil.isNeedEncryption accepts compId, else 0x00.
        val header = byteArrayOf(48/*transferid*/, 48/*通讯序列号*/, if (AizoComUtil.isNeedEncryption(compId)) {
            0x01
        } else {
            0x00
        }/*协议版本*/)
        val timeZone = AizoUtil.getTimeZone().toByteBig(1)
        val language = AizoUtil.getLanguage().toByteBig(1)
        val rom = AizoUtil.getRom().toByteBig(1)
        val uniqueId = UdidUtil.getUniqueId().toByteArray()
        val verAndCompId = ";1.1.1;$compId;".toByteArray()
        return ByteUtil.concatAll(header, timeArray, timeZone, language, rom, uniqueId, verAndCompId)
    }

    fun getWatchInfo(highBytes: Byte): ByteArray {
        return getCommod(0x38, 0x38, highBytes)
    }

    /**
     * Appends the time bytes after the given command bytes, so getStepInfo yields 0x33 0x33
     * followed by the time.
     */
    fun getCommod(vararg cmd: Byte): ByteArray = ByteUtil.concatAll(cmd, AizoComUtil.getTimeByte())

    fun switchWatchDials(dialId: String): ByteArray {
        val commond = byteArrayOf(0x10, 0x31)
        return ByteUtil.concatAll(commond, dialId.toByteArray())
    }

    fun getWatchDials(): ByteArray = byteArrayOf(0x10, 0x27)


    fun getFileCommodHeadArray(cmd: ByteArray): ByteArray = ByteUtil.concatAll(cmd, AizoComUtil.getTimeByte())

    fun sendFile(byteArray: ByteArray, current: Int, total: Int): ByteArray {
        val subcommand = byteArrayOf(0x21, 0x21)
        val apkLengthByte = total.toByteBig(4)
        val currentPkgLengthByte = current.toByteBig(4)
        val currentLengthByte = byteArray.size.toByteBig(1)
        return ByteUtil.concatAll(subcommand, apkLengthByte, currentPkgLengthByte, currentLengthByte, byteArray)
    }

    /**
     * Same layout as sendFile except for second command byte 0x2A and a 2-byte chunk length
     * instead of 1 byte.
     */
    fun senBigFile(byteArray: ByteArray, current: Int, total: Int): ByteArray {
        val subcommand = byteArrayOf(0x21, 0x2A)
        val apkLengthByte = total.toByteBig(4)
        val currentPkgLengthByte = current.toByteBig(4)
        val currentLengthByte = byteArray.size.toByteBig(2)
        return ByteUtil.concatAll(subcommand, apkLengthByte, currentPkgLengthByte, currentLengthByte, byteArray)
    }

    fun getSendOtaByteArray(versionCode: Int, byteArray: ByteArray, current: Int, total: Int, crc: ByteArray? = null): ByteArray {
        // Only version 1 frames the chunk with senBigFile and CoPackage.getPkgHex; any other
        // version returns the input bytes unchanged.
        return if (versionCode == 1) {
            CoPackage.getPkgHex(senBigFile(byteArray, current, total))
        } else {
            byteArray
        }
    }

    fun getStepInfo(): ByteArray {
        return getCommod(0x33, 0x33)
    }

    /**
     * Id byte, then a 2-byte length from toByteSmall, then the content; "abc" gives 1 + 2 + 3 = 6
     * bytes.
     */
    fun getContentBytes(attributeId: Byte, content: String): ByteArray {
        val attributeId = byteArrayOf(attributeId)
        val contentBytes: ByteArray = content.toByteArray()
        val length = contentBytes.size.toByteSmall(2)
        return ByteUtil.concatAll(attributeId, length, contentBytes)
    }

    fun getAncsBytes(appid: String, title: String, content: String, writeMaxMtu: Int): ByteArray {
        val subcommand = byteArrayOf(0x01, 0x01, 0x02, 0x03, 0x04)
        val appIdBytes = getContentBytes(APPID, appid)
        val titleBytes = getContentBytes(TITLE, title)
        // Room for the content: with MTU 244, a 10-byte appId record and an 8-byte title record,
        // this is 244 - 5 - (18 + 15) = 206.
        val subLength = writeMaxMtu - 5 - (appIdBytes.size + titleBytes.size + 10 + 5)
        // Content is cut only when its byte length exceeds that room; if the encoding is rejected,
        // the full content is sent.
        val reallyContent = if (subLength < content.toByteArray().size) {
            try {
                content.subStringByByte(UF8(), subLength)
            } catch (e: UnsupportedEncodingException) {
                content
            }
        } else {
            content
        }
        val contentBytes = getContentBytes(CONTENT, reallyContent)

        return ByteUtil.concatAll(subcommand, appIdBytes, titleBytes, contentBytes)
    }

    @Throws(UnsupportedEncodingException::class)
    fun getContactByteArrayList(contactInfoList: List<ContactInfo>): ArrayList<ByteArray> {
        val byteArrayList = ArrayList<ByteArray>()
        // Byte 2 is the contact count, kept to its low 8 bits by toByte; bytes 3 and 4 are
        // overwritten after packing.
        val header = ByteArray(5)
        header[0] = 0x23
        header[1] = 0x12
        header[2] = contactInfoList.size.toByte()
        header[3] = 0x00
        header[4] = 0x01

        val sCsep = ";".toByteArray()
        if (!contactInfoList.isEmpty()) {
            // a new package is started once the current one would exceed this length
            val maxLength = 210
            for (index in 0.until(contactInfoList.size)) {
                val name = contactInfoList[index].name
                val number = contactInfoList[index].number

                // Each entry is the name limited by toByteArraryByByte(UF8(), 40), a semicolon,
                // and the number.
                ByteUtil.concatAll(name.toByteArraryByByte(UF8(), 40), sCsep, number.toByteArray())
                    .let {
                        if (byteArrayList.isEmpty()) {
                            byteArrayList.add(ByteUtil.concatAll(header, it))
                        } else if (byteArrayList.last().size + sCsep.size + it.size > maxLength) {
                            byteArrayList.add(ByteUtil.concatAll(header, it))
                        } else {
                            val newByteArray = ByteUtil.concatAll(byteArrayList.last(), sCsep, it)
                            byteArrayList[byteArrayList.lastIndex] = newByteArray
                        }
                    }
            }

            val packageCount = byteArrayList.size.toByte()
            // With three packages, bytes 3 and 4 read 3/1, 3/2 and 3/3.
            byteArrayList.forEachIndexed { index, bytes ->
                bytes[3] = packageCount
                bytes[4] = index.plus(1).toByte()
            }
        } else {
            // An empty list yields only the header, with count 0, byte 3 at 0 and byte 4 at 1.
            byteArrayList.add(header)
        }

        return byteArrayList
    }

}
