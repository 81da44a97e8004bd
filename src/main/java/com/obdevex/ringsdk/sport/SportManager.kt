/*
 * Drives a sport session on a Bluetooth ring through a singleton that holds the current session's
 * type and id. onStart stores both values, and onPause, onResume, onStop and getSportDetail resend
 * them, so onStart should run first. getSportStatus and sportStopAndGetRecord do not read the
 * stored values. Each request runs through Ktx.runIo inside aLifeScope, and each callback is
 * posted through runMain. A confirmed stop then requests the sport record, whose callback is
 * queued in Constant.sportRecordCallback rather than called here.
 */
package com.obdevex.ringsdk.sport

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.bean.SportStatus
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.callback.SportDetailCallback
import com.obdevex.ringsdk.callback.SportRecordCallback
import com.obdevex.ringsdk.callback.SportStatusCallback
import com.obdevex.ringsdk.ext.allZero
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.util.TimeUtil
import kotlinx.coroutines.launch

object SportManager : BaseManager() {

    /**
     * Session type and id saved by the last onStart. Both stay 0 until then, and later session
     * commands send whatever is stored.
     */
    private var sportType: Int = 0
    private var sportId: Long = 0
    /**
     * 获取运动状态
     *
     */
    fun getSportStatus(callback: SportStatusCallback){
        aLifeScope.launch {
            val bytes = Ktx.runIo { BtHelper.requestHex(byteArrayOf(0x96.toByte(), 0x10), 38432) }.await()

            // No reply, or one shorter than ten bytes, reports a default SportStatus instead of
            // failing.
            if (bytes == null || bytes.size < 10){
                runMain { callback.status(SportStatus()) }
                return@launch
            }

            // The reply splits into a 2-byte header, one state byte, one type byte and the rest as
            // the session time. A 10-byte reply leaves a 6-byte time field.
            val split = bytes.split(2, 1, 1, bytes.size - 4)
            val stateEnable = split[1].toIntBig()
            val type = split[2].toIntBig()
            // An all-zero time field maps to 0 instead of being parsed as a time.
            val sportId = if (split[3].allZero()) 0L else AizoComUtil.getTimeLong(split[3])

            logIx("haveSport:$stateEnable,type:$type,sportId:$sportId,zero:${split[3].allZero()}")

            runMain {
                callback.status(SportStatus(stateEnable, type, sportId))
            }
        }
    }

    /**
     * 开始运动
     *
     */
    fun onStart(sportType: Int, sportId: Long, callback: BCallback) {
        // Drops record callbacks queued by earlier getSportRecord calls before the new session is
        // stored.
        Constant.sportRecordCallback.clear()
        this.sportType = sportType
        this.sportId = sportId
        logBx("开始运动：SportId=$sportId, time=${TimeUtil.getTimeStr9(sportId)}")
        aLifeScope.launch {
            val bytes = Ktx.runIo { SportHelp.sendSportStart(sportType, sportId) }.await()
            // A null reply is logged as the device not supporting sport and is reported as false.
            if (bytes == null) {
                logBx("蓝牙设备不支持运动，supportSport=false")
                runMain { callback.result(false) }
            }else{
                // Success needs a reply of at least nine bytes with byte 8 equal to 1. A shorter
                // reply counts as failure, not an index error.
                runMain { callback.result(bytes.size >= 9 && bytes[8] == 0x01.toByte()) }
            }
        }
    }

    /**
     * 暂停运动
     *
     */
    fun onPause(callback: BCallback) {
        aLifeScope.launch {
            val bytes = Ktx.runIo { SportHelp.sendSportPause(sportType, sportId) }.await()
            if (bytes == null) {
                runMain { callback.result(false) }
            }else{
                runMain { callback.result(bytes.size >= 9 && bytes[8] == 0x01.toByte()) }
            }
        }
    }

    /**
     * Resends the stored type and id, so it follows onStart like onPause does.
     */
    fun onResume(callback: BCallback) {
        aLifeScope.launch {
            val bytes = Ktx.runIo { SportHelp.sendSportResume(sportType, sportId) }.await()
            if (bytes == null) {
                runMain { callback.result(false) }
            }else{
                runMain { callback.result(bytes.size >= 9 && bytes[8] == 0x01.toByte()) }
            }
        }
    }

    /**
     * 结束运动
     *
     */
    fun onStop(callback: BCallback, recordCallback: SportRecordCallback) {
        aLifeScope.launch {
            val bytes = Ktx.runIo { SportHelp.sendSportStop(sportType, sportId) }.await()
            if (bytes == null) {
                runMain { callback.result(false) }
            }else{
                // Only a confirmed stop fetches the record. The true result is posted first, then
                // the record request is sent.
                if (bytes.size >= 9 && bytes[8] == 0x01.toByte()) {
                    runMain { callback.result(true) }
                    Ktx.runIo { getSportRecord(recordCallback) }.await()
                }else{
                    runMain { callback.result(false) }
                }

            }
        }
    }

    /**
     * 获取运动实时数据
     *
     */
    fun getSportDetail(callback: SportDetailCallback) {
        aLifeScope.launch {
            Ktx.runIo {
                val respRealData = BtHelper.requestHex(
                    SportHelp.getRealSportDataForRing(sportType, sportId),
                    38470
                )

                if (respRealData != null && respRealData.size > 2) {
                    // The reply splits into 2, 6, 1 and 1 header bytes, with the remainder as
                    // detail. A 42-byte reply gives 32 detail bytes, which is two 16-byte records.
                    val split = respRealData.split(2, 6, 1, 1, respRealData.size - 10)
                    if (split.size < 5) return@runIo
                    val detailBytes = split[4]
                    // If the detail length is not a multiple of 16, nothing is delivered.
                    if (detailBytes.size % 16 != 0) return@runIo
                    val sportDetailCount = detailBytes.size / 16

                    for (i in 0 until sportDetailCount) {
                        val temp = ByteArray(16)
                        detailBytes.copyInto(temp, 0, i * 16, i * 16 + 16)
                        val sportDetail = BeSportDataUtil.parseSportDetailBytes(sportId, sportType, temp)

                        // A record that fails to parse ends the loop, and records already posted
                        // stay delivered.
                        if (sportDetail == null) {
                            return@runIo
                        } else {
                            logBx("收到运动实时数据：=$sportDetail")
                            runMain { callback.onSportDetail(sportDetail) }
                        }

                    }
                }
            }.await()
        }
    }

    /**
     * 结束运动并获取运动记录
     *
     */
    fun sportStopAndGetRecord(
        sportId: Long, sportType: Int,
        callback: BCallback, recordCallback: SportRecordCallback
    ) {
        // Unlike onStop, this uses the passed id and type instead of the stored ones and leaves
        // the stored ones unchanged.
        logBx("发送运动结束报文：SportId=$sportId, SportType=$sportType")
        aLifeScope.launch {
            val bytes = Ktx.runIo { SportHelp.sendSportStop(sportType, sportId) }.await()
            if (bytes == null) {
                runMain { callback.result(false) }
            }else{
                if (bytes.size >= 9 && bytes[8] == 0x01.toByte()) {
                    runMain { callback.result(true) }
                    Ktx.runIo { getSportRecord(recordCallback) }.await()
                }else{
                    runMain { callback.result(false) }
                }

            }
        }
    }

    /**
     * 获取运动记录
     *
     */
    fun getSportRecord(callback: SportRecordCallback) {
        logBx("发送获取运动记录数据请求报文")
        // The callback is only queued here and this method never invokes it. The reply to the
        // request below is discarded.
        Constant.sportRecordCallback.add(callback)
        aLifeScope.launch {
            Ktx.runIo { BtHelper.requestHex(byteArrayOf(0x96.toByte(), 0x31)) }.await()
        }

    }
}
