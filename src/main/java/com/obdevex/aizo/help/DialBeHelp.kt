/*
 * Sends a watch face to the connected watch, either by telling it to switch to a face it already
 * holds or by uploading local .bin files packet by packet. The send method checks the connection,
 * watch support and the isSend busy flag. It then launches a coroutine in aLifeScope and does the
 * work inside Ktx.runIo, which it awaits. getDials turns the callback-based dial sync into a
 * suspend call. sendFile runs the upload protocol for each file: a header request, a packet loop
 * with resends, then a closing request. All listener callbacks go through runMain, and any
 * exception they throw is swallowed.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.base.DialFileByte
import com.obdevex.aizo.ble.ext.alogI
import com.obdevex.aizo.ble.ext.tryRepeatT
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.commend.AizoComHelp
import com.obdevex.aizo.commend.BtDials
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.sdk.bean.CurrentDials
import com.obdevex.aizo.sdk.callback.SendDialListener
import com.obdevex.aizo.sdk.exce.AizoCommendException
import com.obdevex.aizo.sdk.util.LibDialUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.aizo.util.FileUtil
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class DialBeHelp(val aizoBtCommend: AizoBtCommend): BaseBeHelp(aizoBtCommend) {

    /**
     * Set before the coroutine launches and cleared when it finishes or fails. While it is true, a
     * second send reports an error to its listener instead of starting another transfer.
     */
    private var isSend = false

    /**
     * 发送表盘
     * @param dialId 表盘ID
     * @param dialPath 表盘文件路径
     * @param listener 回调
     */
    fun send(dialId: String, dialPath: String = "", listener: SendDialListener) {
        // A disconnected watch throws straight to the caller. The other failures are reported
        // through the listener instead.
        if (!aizoBtCommend.isConnect()) {
            throw AizoCommendException("蓝牙手表已断开，无法发送表盘")
        }
        if (!aizoBtCommend.getWatchConfig().dial) {
            lisError(listener, AizoCommendException("手表不支持更换表盘"))
            return
        }
        if (isSend) {
            lisError(listener, AizoCommendException("表盘文件发送失败"))
            return
        }
        isSend = true
        aLifeScope.launch {
            try {
                Ktx.runIo {
                    isSend = true
                    // Exceptions thrown inside the coroutine, including this one, reach the
                    // listener through the catch block below.
                    if (dialId.isEmpty()) {
                        throw AizoCommendException("表盘ID不能为空")
                    }
                    var watchdialId = dialId
                    // A DIY id is converted to the id the watch uses. watchdialId is compared with
                    // the watch's list and written into the upload header, while the original
                    // dialId still locates the local files.
                    if (LibDialUtil.isDiyDailId(watchdialId)) {
                        watchdialId = LibDialUtil.getWatchDiyDailId(watchdialId)
                    }
                    dialId.alogI("dialId")
                    watchdialId.alogI("watchdialId")
                    val dials = getDials()
                    // getDials returns null when the sync reports an error, so a failed sync and
                    // an empty list both end here.
                    if (dials.isNullOrEmpty()) {
                        throw AizoCommendException("获取手表信息失败")
                    }
                    // If the watch already holds this face, only a switch command is sent and no
                    // files are read.
                    if (dials.any { it.dialId == watchdialId }) {
                        val writeBytes = aizoBtCommend.requestHex(
                            AizoComHelp.switchWatchDials(watchdialId),
                            byteArrayOf(0x20, 0x31)
                        )
                        // The reply must have at least 3 bytes, because byte index 2 carries the
                        // result.
                        if (writeBytes == null || writeBytes.size < 3) {
                            throw AizoCommendException("发送表盘失败")
                        }
                        // A value of 1 at index 2 means the watch switched faces; any other value
                        // is a failure.
                        if (writeBytes[2].toInt() == 1) {
                            //设置表盘成功
                            "切换表盘成功".alogI()
                            lisSuccess(listener)
                        } else {
                            "切换表盘失败".alogI()
                            throw AizoCommendException("发送表盘失败")
                        }
                    } else {
                        // Checks the same directory that getLocal reads, so a missing folder or a
                        // folder without .bin files fails here, before any sending.
                        if (!localHave(dialId, dialPath)) {
                            throw AizoCommendException("表盘文件不存在")

                        }
                        "需要发送表盘文件".alogI()
                        val localList = getLocal(dialId, dialPath)
                        sendFile(localList, watchdialId, dialId, listener)
                    }
                    // Cleared here only on normal completion; every exception path clears the flag
                    // in the catch block instead.
                    isSend = false
                }.await()
            } catch (e: Throwable) {
                isSend = false
                lisError(listener, e)
            }
        }
    }

    /**
     * 本地是否有表盘文件
     */
    private fun localHave(dialId: String, dialPath: String): Boolean {
        // A blank dialId returns false even when dialPath is given.
        if (dialId.isBlank()) return false
        // A non-blank dialPath replaces the path derived from dialId, here and in getLocal, so the
        // files checked are the files sent.
        val filePath = dialPath.takeIf { it.isNotBlank() } ?: LibDialUtil.getDailFilePath(dialId)
        if (!FileUtil.isFileExists(filePath)) {
            return false
        }
        if (FileUtil.listFilesInDir(filePath).isNullOrEmpty()) {
            return false
        }
        // At least one file name must end with ".bin", since sendFile sends only those.
        if (FileUtil.listFilesInDir(filePath)?.any { it.name.endsWith(".bin") } != true) {
            return false
        }
        return true
    }

    /**
     * 获取本地表盘文件
     */
    private fun getLocal(dialId: String, dialPath: String): MutableList<File> {
        val filePath = dialPath.takeIf { it.isNotBlank() } ?: LibDialUtil.getDailFilePath(dialId)
        // The comparator looks only at whether the second file's name contains "res". sendFile
        // filters and sorts the list again, and that later sort decides the transfer order.
        return FileUtil.listFilesInDir(filePath).sortedWith(kotlin.Comparator { f1, f2 ->
            if (f2.name.contains("res")) -1 else 1
        }).toMutableList()

    }

    /**
     * 同步表盘信息
     */
    private suspend fun getDials(): List<CurrentDials>? {
        // Suspends until BtDials reports back: the error lambda resumes with null and the success
        // lambda resumes with the dial list.
        return suspendCancellableCoroutine { r ->
            BtDials.synchronizeWatchDials(aLifeScope, aizoBtCommend,
                errLambda = {
                    r.resume(null)
                }) {
                r.resume(it)
            }
        }
    }

    /**
     * 传输文件
     */
    private suspend fun sendFile(sendList: MutableList<File>, watchDialId: String, dialId: String, listener: SendDialListener) {
        //移除不是文件的
        for (i in sendList.size - 1 downTo 0) {
            // The loop walks backwards so that removeAt does not shift entries that have not been
            // checked yet.
            val file = sendList[i]
            if (!file.isFile) {
                sendList.removeAt(i)
            }
        }
        // Only .bin files are sent, sorted again with a case-insensitive "res" check.
        val list = sendList.filter { it.name.endsWith(".bin") }.sortedWith(Comparator { f1, f2 ->
            if (f2.name.lowercase().contains("res")) -1 else 1
        })
        if (list.isEmpty()) {
            throw AizoCommendException("表盘文件不存在")
        }
        list.forEach {
            it.name.alogI("传输的文件")
        }
        //按文件拆包，分好多个byelist
        val byteFileList = ArrayList<DialFileByte>()
        var packCount = 0 //包总数
        list.forEach { file ->
            val byte = file.readBytes()
            // The packets for this file come from split(220). packCount sums the packet counts of
            // all files, so progress covers the whole upload.
            val byteList = byte.split(220)
            if (byteList.isNotEmpty()) {
                // A lone file gets type 3. With several files, a name ending in "res.bin" gets
                // type 2 and every other file gets 1. For example, face.bin and face_res.bin get
                // types 1 and 2.
                val fileHexType = if (list.size == 1) 3 else (if (file.name.endsWith("res.bin")) 2 else 1)
                byteFileList.add(
                    DialFileByte(
                        byte.size, fileHexType, byteList.toMutableList()
                    )
                )
                packCount += byteList.size
            }
        }
        if (packCount <= 0 || byteFileList.isEmpty()) {
            throw AizoCommendException("表盘文件不存在")
        }
        packCount.alogI("总包数")
        var proInt = 0 //进度
        lisProgress(listener, proInt)
        var successNum = 0 //成功的包数, 传输的文件没有重复，故用packCount等于successNum判断是否传输完成
        var repeatNum = 0 //每包重传的次数
        for (dialFileByte in byteFileList) {
            val byteList = dialFileByte.byteList
            if (byteList.isEmpty()) return
            val startTimes = System.currentTimeMillis()
            "开始传输表盘文件".alogI()
            byteList.size.alogI("byteList")
            // The header is 0x20 0x20, then the file type, then the file size as 4 bytes from
            // toByteBig. getFileCommodHeadArray wraps it, the watch id bytes are appended, and a
            // reply starting 0x40 0x40 is expected.
            var head = byteArrayOf(0x20, 0x20, dialFileByte.fileHexType.toByte())
            head = ByteUtil.concatAll(head, dialFileByte.byteSize.toByteBig(4))
            head = AizoComHelp.getFileCommodHeadArray(head)
            val writeTwoArray = arrayOf(watchDialId.toByteArray())
            var writeBytes = aizoBtCommend.requestHex(ByteUtil.concatAll(head, *writeTwoArray), byteArrayOf(0x40, 0x40))
            if ((writeBytes == null)) {
                repeatNum = 0
                "获取手表回复超时".alogI()
                throw AizoCommendException("表盘文件发送失败")
            }
            // Index 2 must be 0 before packets are sent. The values 2 (low battery), 3 (charging)
            // and 4 (switch to another face first) are carried as the exception state, which
            // lisError passes to listener.error.
            if (writeBytes.size <= 2 || writeBytes[2].toInt() != 0) {
                "手表无法接收表盘".alogI()
                repeatNum = 0
                if (writeBytes.size <= 2) {
                    throw AizoCommendException("表盘文件发送失败")
                }
                if (writeBytes[2].toInt() == 2) {
                    throw AizoCommendException("表盘文件发送失败，手表电量过低", 2)
                }
                if (writeBytes[2].toInt() == 3) {
                    throw AizoCommendException("表盘文件发送失败，手表充电中", 3)
                }
                if (writeBytes[2].toInt() == 4) {
                    throw AizoCommendException("表盘文件发送失败，请切换到其它表盘后下载", 4)
                }
                throw AizoCommendException("表盘文件发送失败")
            }
            writeBytes = null
            var i = 0
            // i moves forward only when a packet reply has status 0; a non-zero status resends the
            // same packet. repeatNum goes 0→1→2→3→4 over four non-zero replies, and the fifth
            // non-zero reply for that packet throws.
            while (i >= 0 && i < byteList.size) {
                i.alogI("发送包序号=")
                // Each packet request carries the packet index and total packet count and passes
                // 2000 as its last argument. tryRepeatT(3, 0) repeats it with a check that the
                // reply is non-null.
                val byteArray =
                    Ktx.runIo { aizoBtCommend.requestHex(AizoComHelp.sendFile(byteList[i], i, byteList.size), byteArrayOf(0x41, 0x41), 2000) }.tryRepeatT(3, 0) {
                        it != null
                    }
                // 3字节回复取第3字节为状态，6字节回复取后4字节为状态
                var status = -1
                var writRec = false
                if (byteArray != null && byteArray.size == 3) {
                    status = byteArray[2].toInt()
                    writRec = true
                } else if (byteArray != null && byteArray.size == 6) {
                    // A 6-byte reply is split into 2 and 4 bytes, and the 4-byte part is read with
                    // toIntBig as the status.
                    val splitList = byteArray.split(2, 4)
                    status = splitList[1].toIntBig()
                    writRec = true
                }
                "序号:$i, 成功状态=>$writRec".alogI()
                if (writRec) {
                    if (status == 0) {
                        successNum++
                        i++
                        repeatNum = 0
                        // Progress counts packets from all files. For example, 125 of 250 packets
                        // gives 50, and a value is reported only when the whole percent changes.
                        val proQ = (successNum.toFloat() / packCount * 100).toInt()
                        if (proQ != proInt) {
                            //不要整数重复
                            proInt = proQ
                            lisProgress(listener, proInt)
                        }
                    } else {
                        if (repeatNum >= 4) {
                            repeatNum = 0
                            throw AizoCommendException("表盘文件发送失败")
                        } else {
                            repeatNum++
                            "序号:$i, 要求传输包重传".alogI()
                        }
                    }
                } else {
                    // A missing reply, or one that is neither 3 nor 6 bytes long, aborts the whole
                    // upload with no resend.
                    repeatNum = 0
                    i = 0
                    throw AizoCommendException("表盘文件发送失败")
                }
            }
            i = 0
            repeatNum = 0
            "传输完成".alogI()
            // The closing request is sent after each file's packets, and index 2 of its reply must
            // be 1.
            writeBytes = aizoBtCommend.requestHex(AizoComHelp.getFileCommodHeadArray(8738.toByteBig(2)), byteArrayOf(0x42, 0x42))
            if (writeBytes == null || writeBytes.size <= 2 || writeBytes[2].toInt() != 1) {
                "文件上报失败".alogI()
                throw AizoCommendException("表盘文件发送失败")
            }
            // The success callback fires only after the final file, once successNum reaches
            // packCount; earlier files just fall through to the next one.
            if (successNum == packCount) {
                lisSuccess(listener)
            }

            "表盘传输结束, 总耗时=${(System.currentTimeMillis() - startTimes) / 1000}秒".alogI()
        }
    }

    /**
     * A throwing listener is ignored, so it cannot break the upload or the error handling.
     */
    private fun lisSuccess(listener: SendDialListener) {
        runMain {
            try {
                listener.success() //发送成功
            } catch (ignore: Throwable) {
            }
        }
    }

    private fun lisProgress(listener: SendDialListener, pro: Int) {
        runMain {
            try {
                listener.progress(pro) //进度
            } catch (ignore: Throwable) {
            }
        }
    }

    /**
     * An exception other than AizoCommendException is reported with state 1; an
     * AizoCommendException passes its own state.
     */
    private fun lisError(listener: SendDialListener, throwable: Throwable) {
        runMain {
            try {
                if (throwable is AizoCommendException) {
                    listener.error(throwable, throwable.state) //失败
                } else {
                    listener.error(throwable, 1) //失败
                }
            } catch (ignore: Throwable) {
            }
        }
    }

}
