/*
 * Uploads a firmware or resource file to a watch over its own AizoBtCommend connection, which is
 * built from the caller's connection settings. startOta registers the connect callback and either
 * runs realOta at once or connects first, with a 120-second watchdog on a HandlerThread that
 * reports an error if the link never comes up. realOta asks the device whether it may upgrade,
 * sends the whole-file checksum, cuts the data into frames, sends them with acknowledged
 * checkpoints, then sends a final verify command and reports success. Progress and errors go to
 * the OtaListener, and release tears down the callback, connection, job and handler thread.
 */
package com.obdevex.aizo.ota

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.ext.tryRepeatT
import com.obdevex.aizo.ble.util.ALifeScope
import com.obdevex.aizo.ble.util.IAwait
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.commend.AizoComHelp
import com.obdevex.aizo.ext.appendToBytes
import com.obdevex.aizo.ext.checkSum
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.sdk.bean.OtaFileBean
import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback
import com.obdevex.aizo.sdk.constant.OtaConstant
import com.obdevex.aizo.sdk.listener.OtaListener
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.aizo.util.CRC16
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Each instance owns a separate connection object, so disconnecting or pausing reconnect here acts
 * on that copy and not on the aizoCom passed in.
 */
class AizoOtaManager constructor(aizoCom: AizoBtCommend):IOtaManager {
    /**
     * True only while realOta is sending frames. The connect callback's disconnect branch reads it
     * together with SEND_CHECK_ITEM.
     */
    var isSend = false


    private val rxLifeScope: ALifeScope by lazy { ALifeScope() }

    /**
     * Built on first access from aizoCom's mac, device, work mode, reconnect settings and compId.
     * The lambda keeps the constructor argument alive until then.
     */
    internal val aizoConnecter:AizoBtCommend by lazy {
        AizoBtCommend(
            mac = aizoCom.mac,
            beDevice = aizoCom.beDevice,
            workMode = aizoCom.workMode,
            reconnect = aizoCom.reconnect,
            reconnectDelay = aizoCom.reconnectDelay,
            compId = aizoCom.compId
        )
    }


    /**
     * Message code for the connect watchdog. handleMessage ignores every other code.
     */
    val MSG = 1000
    private var otaTime = 0L

    /**
     * 120000 ms, or two minutes, pass between cleanMsgAndSend(true) and the watchdog check.
     */
    private val MSG_DELEY_TIME = 120000L
    // Made on first use and dropped by release(), so a later start gets a running thread again.
    private var liveTimeHandler: Handler? = null
    /**
     * The synchronized getter means two threads asking for the handler at once cannot each start
     * their own HandlerThread.
     */
    @get:Synchronized
    private val timeHandler: Handler get() = liveTimeHandler ?: run{
        val hand  = HandlerThread(this::class.java.simpleName).run {
            start()
            object : Handler(looper) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    // The watchdog acts only if the link is still down when the message fires. A
                    // successful connect removes the message earlier through
                    // cleanMsgAndSend(false).
                    if(msg.what == MSG && !aizoConnecter.isConnect()){
                        // With no throwable, otaError reports its default code,
                        // OTA_ERROR_CONNECT_TIME.
                        otaError(null)
                        /*当前ota的错误为超过超时时间内未连接上设备*/
                        aizoConnecter.pauseReconnect()
                        aizoConnecter.disconnect()
                    }
                }
            }
        }
        liveTimeHandler = hand
        hand
    }


    /**
     * 锁每帧升级的check
     * 为1标识每一帧都check
     * >1则每隔多少帧check一次
     * 当前协议m需要每一条都Check
     */
    var SEND_CHECK_ITEM = 1

    /*
    * 4k对齐数据
    * */
    var ITEM_ALIGN_4k = 16
    /**
     * Fallback block size in KB, used when the device's reply does not select the larger size. It
     * gives ALIGN_4k = 4 * 1024 = 4096.
     */
    val ITEM_ALIGN_4k_OLD = 4

    /**
     * item 4k数据
     */
    var ALIGN_4k = 16 * 1024


    /* 每个对齐块数据总长度所占的字节数 */
    var LENGHT_SIZE = 2

    //最大的发送原始大小SPP大小
    val MAX_MTU_SPP_SEND = 478
    /**
     * Frame payload size in aligned mode. MAX_MTU_SPP_SEND (478) is used instead when beHexVersion
     * is 0x01.
     */
    val MAX_MTU_SPP_SEND_OTA = 955

    /**
     * Cancelled by startOta, otaError, release and the disconnect branch of the connect callback.
     */
    var otaJob: Job? = null

    /*
  * 当前OTA实体
  * */
    lateinit var otaFileBean: OtaFileBean


    /**
     * It is lazy and held in a field, so release can remove the same object that startOta added.
     */
    private val connectCallBack by lazy {
        object : AizoDeviceConnectCallback{
            /**
             * On connect it stops further reconnect attempts, cancels the watchdog and starts the
             * transfer.
             */
            override fun connect() {
                aizoConnecter.pauseReconnect()
                cleanMsgAndSend(false)
                realOta()
            }

            override fun connectError(throwable: Throwable, state: Int) {
                cleanMsgAndSend(false)
                otaError(throwable, OtaConstant.OTA_ERROR_CONNECT_ERROR)
            }

            override fun disconnect() {
                cleanMsgAndSend(false)
                // The transfer is aborted here only when frames are in flight and SEND_CHECK_ITEM
                // is not 1. With the default of 1, a drop surfaces instead as a failed frame
                // request inside realOta.
                if (isSend&&SEND_CHECK_ITEM!=1) {
                    //ota包发送阶段断开连接，结束本次升级
                    otaJob?.cancel()
                    isSend = false
                    otaError(null)

                }
            }


        }
    }


    private var otaListener: OtaListener? = null
    override fun setOtaCallBack(otaListener: OtaListener?) {
        this.otaListener = otaListener
    }

    /**
     * The default code is the connect-timeout one, and an OtaFailException overrides it with its
     * own errorInt. runCatching also swallows the failure from reading otaFileBean before any
     * startOta, and any exception thrown by the listener.
     */
    internal fun otaError(e: Throwable? = null, errorInt: Int = OtaConstant.OTA_ERROR_CONNECT_TIME) {
        e?.alog()
        runCatching {
            otaJob?.cancel()
            var errorCode = errorInt
            if (e is OtaFailException)
                errorCode = e.errorInt
            otaListener?.error(otaFileBean, errorCode)
        }
    }

    internal fun realOta() {
        // This is launched with four lambdas. The body runs the transfer, the second clears isSend
        // and reports through otaError, the third stamps otaTime and the fourth clears isSend.
        otaJob = rxLifeScope.launch({
            val otaFilePath = otaFileBean.otaFilePath
            val otaFile = File(otaFilePath)
            val awaitT = Ktx.runIo {
                // A blank path or a missing file gives OTA_ERROR_NO_FILE. If length() throws,
                // OTA_ERROR_NO_FILE_PERMISSION is reported instead.
                if (otaFilePath.isBlank() || !otaFile.exists())
                    throw OtaFailException(OtaConstant.OTA_ERROR_NO_FILE, "Ota升级文件不存在")
                try {
                    otaFile.length()
                } catch (e: Throwable) {
                    throw OtaFailException(OtaConstant.OTA_ERROR_NO_FILE_PERMISSION, "没有权限")
                }


                //发送数据给小机命令
                alogB("Ota升级的类型" + otaFileBean.otaFileType + " ,文件路径:" + otaFilePath)
                // The protocol version picks the framing: 0x01 sends flat 478-byte frames, and any
                // other value sends aligned blocks with a length prefix and CRC16.
                val otaAgreement = aizoConnecter.beHexVersion
                val otaFileData = otaFile.readBytes()
                //获取设备版本
                alogB("获取到的协议版本:" + aizoConnecter.beHexVersion)
                //OTA检查数据总体校验和
                val CheckSum = otaFileData.checkSum().toByteBig(8)
                val otaFlag: Byte =
                    if (otaFileBean.otaFileType == OtaConstant.OTA_TYPE_RESOURCE) 0x05 else 0x04
                // The request is 0x20 0x20, then the type flag (0x05 for a resource file, 0x04
                // otherwise), then the file size through toByteBig(4).
                val checkStatusArray = byteArrayOf(0x20, 0x20, otaFlag)
                val checkStatusSendArray = ByteUtil.concatAll(checkStatusArray, otaFileData.size.toByteBig(4))
                val checkStatusBytes = aizoConnecter.requestHex(
                    AizoComHelp.getFileCommodHeadArray(checkStatusSendArray),
                    0x4040.toByteBig()
                )
                // The reply needs at least 3 bytes, and byte 2 is the device's answer, where zero
                // means allowed. A non-zero value is mapped by getCheckStatusCode, so for example
                // 0x02 becomes OTA_ERROR_CHECK_STATUS_LOWPOWER.
                if (checkStatusBytes == null || checkStatusBytes.size < 3) {
                    throw OtaFailException(OtaConstant.OTA_ERROR_CHECK_STATUS_TIME_OUT, "咨询手表是否能升级，不能升级")
                } else if (checkStatusBytes[2] != 0x00.toByte()) {
                    val errorInt = getCheckStatusCode(checkStatusBytes[2].toInt())
                    throw OtaFailException(errorInt, "咨询手表是否能升级，不能升级")
                }

                val sendCheckArray = ByteUtil.concatAll(
                    byteArrayOf(
                        0x20, 0x2A, 0x01),
                    CheckSum,
                    ITEM_ALIGN_4k.toByteBig(1)
                )


                val checkStatusBytes2 = aizoConnecter.requestHex(sendCheckArray, 0x404a.toByteBig())
                // For this checksum reply, a zero in byte 2 counts as failure and any non-zero
                // value as accepted.
                if (checkStatusBytes2 == null || checkStatusBytes2.size < 3 || checkStatusBytes2[2] == 0x00.toByte()) {
                    throw OtaFailException(
                        OtaConstant.OTA_ERROR_CHECK_SUM_SEND_ERROR,
                        "Ota" + "checkSum失败"
                    )
                }

                //根据手表回复确定对齐大小，取不到时使用旧的4K对齐
                ITEM_ALIGN_4k = try {
                    // If byte 3 is 1, the current ITEM_ALIGN_4k is kept (16 by default). Any other
                    // value, or a 3-byte reply whose index 3 throws, falls back to 4. The choice
                    // is stored in the field, so later runs on this instance announce and keep it.
                    val alignAgreement = if(checkStatusBytes2[3].toInt() == 1){
                        ITEM_ALIGN_4k
                    }else{
                        ITEM_ALIGN_4k_OLD
                    }
                    alignAgreement
                } catch (e: Throwable) {
                    ITEM_ALIGN_4k_OLD
                }
                // The result is 16 * 1024 = 16384 bytes per block, or 4096 after the fallback.
                ALIGN_4k = ITEM_ALIGN_4k * 1024//4k数据

                val sendList = mutableListOf<ByteArray>()
                val alignSplitMap = LinkedHashMap<Int, MutableList<ByteArray>>()
                //将数据先按对齐大小拆分，再按发送包大小拆分
                if (otaAgreement != 0x01) {
                    // alignSplitMap keeps the frames grouped by block, in block order, for the
                    // send loop. sendList holds the same frames flat, and its size is the total
                    // used for progress.
                    val splitList = otaFileData.split(ALIGN_4k)
                    splitList.forEachIndexed { index, byteArray ->
                        val itemSendArray = byteArray.split(MAX_MTU_SPP_SEND_OTA).toMutableList()
                        alignSplitMap[index] = itemSendArray
                        sendList.addAll(itemSendArray)
                    }
                } else {
                    sendList.addAll(otaFileData.split(MAX_MTU_SPP_SEND))
                }

                // The code waits 2 seconds after the checks, then reports 0% before the first
                // frame goes out.
                delay(2 * 1000)
                otaProcess(0f)
                isSend = true
                var sendProcess = 0
                //4K模式发送是遍历4k模式数组背后拼接的

                if (otaAgreement != 0x01) {
                    // Within each block, only the first frame carries the 2-byte block length
                    // (LENGHT_SIZE). Only the last frame carries a CRC16 of the whole block and
                    // waits up to 8000 ms for a 0x41 0x4A reply. A one-frame block gets both the
                    // length and the CRC.
                    alignSplitMap.forEach { (_, itemList) ->
                        itemList.forEachIndexed { index, bytes ->
                            val alignSendArray = itemList.appendToBytes()
                            val alignSendLength = alignSendArray.size.toByteBig(LENGHT_SIZE)
                            if ((index + 1) == itemList.size) {
                                //最后一帧数据需要效验，第一帧需要第一位置顶数据长度
                                val crc16Byte = CRC16.crc16Byte(alignSendArray)
                                val alignSendValue = if (index == 0) {
                                    ByteUtil.concatAll(alignSendLength, bytes, crc16Byte)
                                } else {
                                    ByteUtil.concatAll(bytes, crc16Byte)
                                }
                                val sendArray = AizoComHelp.getSendOtaByteArray(
                                    otaAgreement,
                                    alignSendValue,
                                    sendProcess,
                                    sendList.size,
                                    crc16Byte
                                )

                                val request = object : IAwait<ByteArray?> {
                                    override suspend fun await(): ByteArray? {
                                        return aizoConnecter.requestOrigHex(
                                            sendArray,
                                            byteArrayOf(0x41, 0x4A),
                                            8000
                                        )
                                    }

                                }.tryAwait()
                                // A reply under 6 bytes counts as a timeout. Otherwise the second
                                // piece from split(intArrayOf(2, 4)) must read as zero through
                                // toIntBig, or the frame is treated as rejected.
                                if (request == null || request.size < 6) {
                                    throw OtaFailException(
                                        OtaConstant.OTA_ERROR_PKG_TIME_OUT,
                                        "Ota" + "超时或者协议包格式不对"
                                    )
                                }
                                val bytes = request.split(intArrayOf(2, 4))
                                if (bytes[1].toIntBig() != 0x00) {
                                    throw OtaFailException(
                                        OtaConstant.OTA_ERROR_PKG_ERROR,
                                        "Ota" + "发包失败"
                                    )
                                }
                            } else {
                                //1.非边界数据额加入长度
                                val alignSendValue =
                                    if (index == 0) ByteUtil.concatAll(alignSendLength, bytes) else bytes
                                //2.发送数据
                                aizoConnecter.requestOrigHex(
                                    AizoComHelp.getSendOtaByteArray(
                                        otaAgreement,
                                        alignSendValue,
                                        sendProcess,
                                        sendList.size,
                                        null
                                    )
                                )
                            }
                            // sendProcess counts frames across all blocks, so it serves as both
                            // the frame index sent to the device and the progress numerator. With
                            // 10 frames, the third one reports 30.0.
                            sendProcess++
                            otaProcess(100 * sendProcess.toFloat() / sendList.size)
                        }
                    }
                } else {
                    // Flat mode checks a frame when it is the last one or when its 1-based number
                    // is a multiple of SEND_CHECK_ITEM. With 1, every frame is checked; with 5,
                    // frames 5, 10 and so on are checked, plus the last.
                    sendList.forEachIndexed { index, byteArray ->
                        val alignCurrentTimes = index + 1
                        val targetCheck =
                            alignCurrentTimes == sendList.size || alignCurrentTimes % SEND_CHECK_ITEM == 0
                        // needCheckTime counts attempts at this frame, so only the second and
                        // later attempts log a resend.
                        var needCheckTime = 0
						
                        if (targetCheck) {
                            val sendOtaByteArray = AizoComHelp.getSendOtaByteArray(
                                otaAgreement,
                                byteArray,
                                index,
                                sendList.size,
                                null
                            )
                            val iAwait = object : IAwait<ByteArray?> {
                                override suspend fun await(): ByteArray? {
                                    return aizoConnecter.requestOrigHex(
                                        sendOtaByteArray,
                                        byteArrayOf(0x41, 0x4A),
                                        2000
                                    )
                                }
                            }
                            val request: ByteArray? =
                                if (SEND_CHECK_ITEM == 1) {
                                    // When every frame is checked, the request goes through
                                    // tryRepeatT(3), whose predicate accepts any non-null reply.
                                    // Otherwise a single tryAwait is made with the 2000 ms limit.
                                    iAwait.tryRepeatT(3) { _T ->
                                        if (needCheckTime != 0) {
                                            alogB("OTA需要重发,第${index + 1}包")
                                        }
                                       needCheckTime++
                                        _T != null
                                    }
                                } else {
                                    iAwait.tryAwait()
                                }

                            if (request == null || request.size < 6) {
                                throw OtaFailException(
                                    OtaConstant.OTA_ERROR_PKG_TIME_OUT,
                                    "Ota" + "超时或者协议包格式不对"
                                )
                            }
                            val bytes = request.split(intArrayOf(2, 4))
                            if (bytes[1].toIntBig() != 0x00) {
                                throw OtaFailException(
                                    OtaConstant.OTA_ERROR_PKG_ERROR,
                                    "Ota" + "发包失败"
                                )
                            }
                        } else {
                            val sendOtaByteArray = AizoComHelp.getSendOtaByteArray(
                                otaAgreement,
                                byteArray,
                                index,
                                sendList.size,
                                null
                            )
                            // Unchecked frames are sent without an expected reply header, and the
                            // loop moves straight on.
                            aizoConnecter.requestOrigHex(sendOtaByteArray)
                        }
						
                        
                        // Progress is computed from the 1-based frame number, so 50 of 200 frames
                        // reports 25.0.
                        otaProcess(100 * alignCurrentTimes.toFloat() / sendList.size)
                    }
                }
                // The frame phase is over, so the disconnect branch no longer aborts while the
                // final verify waits.
                isSend = false
                //checkFileSend
                val sendArray = AizoComHelp.getFileCommodHeadArray(0x2222.toByteBig(2))
                // 0x2222 is sent under the file command header, and a 0x42 0x42 reply is expected
                // within 30000 ms. A short reply or a zero in byte 2 gives
                // OTA_ERROR_CHECK_SUM_ERROR.
                val checkStatusBytesResult = aizoConnecter.requestHex(
                    sendArray,
                    byteArrayOf(0x42, 0x42),
                    30000
                )
                if (checkStatusBytesResult == null || checkStatusBytesResult.size < 3 || checkStatusBytesResult[2].toInt() == 0x00) {
                    throw OtaFailException(
                        OtaConstant.OTA_ERROR_CHECK_SUM_ERROR,
                        "Ota" + "2222校验包失败"
                    )
                }

                // Success is reported only after the disconnect and a 3-second pause.
                aizoConnecter.disconnect()
                delay(1000 * 3)
                otaListener?.success(otaFileBean)
            }
            // Waits on the block returned by Ktx.runIo, so the launched job stays active until the
            // transfer ends.
            awaitT.await()
        }, {
            isSend = false
            otaError(it)
        }, {
            otaTime = System.currentTimeMillis()
        }, {
            isSend = false
        })
    }


    /*
    * 返回统一校验状态码
    * */
    internal fun getCheckStatusCode(errorInt:Int): Int {
        // Converts the device's status byte into a listener error code. The value -1, and anything
        // unlisted, both map to OTA_ERROR_CHECK_STATUS_TIME_OUT.
        return when (errorInt) {
            -1 -> OtaConstant.OTA_ERROR_CHECK_STATUS_TIME_OUT
            0x01 -> OtaConstant.OTA_ERROR_CHECK_STATUS_REJECT  //拒绝升级
            0x02 -> OtaConstant.OTA_ERROR_CHECK_STATUS_LOWPOWER //低电
            0x03 -> OtaConstant.OTA_ERROR_CHECK_STATUS_CHARGING //充电
            0x04 -> OtaConstant.OTA_ERROR_CHECK_STATUS_BUSY //忙
            0x05 -> OtaConstant.OTA_ERROR_CHECK_STATUS_CALLING //通话
            0x06 -> OtaConstant.OTA_ERROR_CHECK_STATUS_FILE_NO_MATCH //文件不匹配
            else -> OtaConstant.OTA_ERROR_CHECK_STATUS_TIME_OUT //超时
        }
    }


    /**
     * The value is a percentage from 0 to 100 and is both logged and forwarded.
     */
    internal fun otaProcess(process: Float) {
        alogB("Ota进度:$process")
        otaListener?.otaProgress(otaFileBean, process)
    }

    /**
     * 开启OTA升级，
     * */
    override fun startOta(otaFileBean: OtaFileBean) {
        // The callback is registered before any connect attempt, so a fast connect still reaches
        // realOta.
        aizoConnecter.addCallback(connectCallBack)
        otaJob?.cancel()
        // This must be set before realOta, otaProcess or otaError read the lateinit field.
        this.otaFileBean=otaFileBean
        cleanMsgAndSend(false)
        // If already connected, the transfer starts at once. Otherwise the watchdog is armed and
        // connection with reconnect is started, and the callback's connect branch will start
        // realOta later.
        if(aizoConnecter.isConnect()){
            otaJob?.cancel()
            realOta()
        }else{
            cleanMsgAndSend(true)
            aizoConnecter.connect()
            aizoConnecter.continueReconnect()
        }
    }

    /**
     * runCatching keeps one failing step from throwing out of release, and it logs the failure.
     * quitSafely stops the watchdog thread.
     */
    override fun release() {
        kotlin.runCatching {
            aizoConnecter.removeCallback(connectCallBack)
            aizoConnecter.disconnect()
            otaJob?.cancel()
            liveTimeHandler?.looper?.quitSafely()
            liveTimeHandler = null
        }.onFailure {
            it.alog()
        }
    }
    

    /**
     * Any pending watchdog message is always removed first. Only isOnOta true, which is the
     * default, arms a new one 120 s out, so repeated calls never stack messages.
     */
    internal fun cleanMsgAndSend(isOnOta: Boolean = true){
        timeHandler.removeMessages(MSG)
        if (isOnOta)timeHandler.sendEmptyMessageDelayed(MSG,MSG_DELEY_TIME)


    }



}
