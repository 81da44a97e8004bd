/*
 * Decodes incoming Bluetooth packets for one AizoBtCommend connection and routes each one by its
 * leading two-byte tag. Each tag's parser either turns the packet's fields into heart rate,
 * pressure, blood oxygen, step, sleep, sport, dial, battery or emergency values, or triggers a
 * device action or a reply packet. operateHexData is the only entry point: it reads the tag on the
 * calling thread, then launches a coroutine on aLifeScope that runs the matching branch through
 * Ktx.runIo and logs any thrown error instead of propagating it. Sleep sync keeps state across
 * packets: 7575 stores a summary in tempSleepTotal, 9595 packets append details to sleepInfoList,
 * and 9596 checks both, forwards them together, acknowledges, and clears them. Sport packets go to
 * a lazily created SportSendHelp, and destory clears both the sleep buffers and the sport state.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.bean.BlePkgByte
import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogI
import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.util.AizoLog
import com.obdevex.aizo.ble.util.IAwait
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ble.util.TimeUtil
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.commend.BtDials
import com.obdevex.aizo.ext.allDialsBean
import com.obdevex.aizo.ext.cleanDay
import com.obdevex.aizo.ext.sleepDetail
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.status
import com.obdevex.aizo.ext.stepInfo
import com.obdevex.aizo.ext.toHex
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.sdk.bean.CurrentDials
import com.obdevex.aizo.sdk.bean.SleepDetail
import com.obdevex.aizo.sdk.bean.SleepTotal
import com.obdevex.aizo.sdk.bean.StepInfo
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.BtSendUtil
import com.obdevex.aizo.util.ByteUtil
import kotlinx.coroutines.delay
import java.util.Collections

/**
 * Keeps the sleep-sync buffers for one connection; every received packet passes through
 * operateHexData, and the forwarding helpers below hand validated values back to the same
 * aizoBtCommend.
 */
class BeSendData(val aizoBtCommend: AizoBtCommend) : BaseBeHelp(aizoBtCommend) {
    /**
     * Sleep summary written by the 7575 branch and read by 9596. It is null until a summary
     * arrives and again after each resetSleepData, and 9596 discards the sync while it is null.
     */
    private var tempSleepTotal: SleepTotal? = null

    /**
     * Runs the base cleanup first, then drops any half-received sleep sync and resets the sport
     * state. The sport reset creates the lazy SportSendHelp if no sport packet ever did.
     */
    override fun destory() {
        super.destory()
        resetSleepData()
        sportSendHelp.resetSportData()
    }

    /************************************蓝牙指令调用解析*************************************************/
    private val INT_ARRAY_SPLIT_121 = intArrayOf(1, 2, 1)
    /**
     * Field lengths for the real-time packets: a 2-byte tag, 6 time bytes and 1 value byte, so 9
     * bytes are needed for the three parts the branches check for.
     */
    private val INT_ARRAY_SPLIT_261 = intArrayOf(2, 6, 1)
    /**
     * Packets with null bytes are ignored. Everything after the tag read runs in its own launched
     * coroutine, so packets can be processed concurrently and in an order that differs from
     * arrival.
     */
    fun operateHexData(pkgByte: BlePkgByte) {
        val bs = pkgByte.bytes ?: return
        // The first two bytes become the tag, a hex string compared against the four-character
        // codes below. The packet is dropped unless the split yields exactly one chunk.
        val hexTag = bs.split(intArrayOf(2)).let { list ->
            if (list.size != 1) return
            list[0].toHex(false)
        }
        alogI(hexTag, "Receive.CMD")
        // The runIo result is wrapped in an IAwait whose await catches any Throwable, logs it and
        // yields Unit, so a malformed packet is logged instead of failing this scope.
        aLifeScope.launch {
            val ioAwait: IAwait<Unit> = Ktx.runIo {
                //数据转换工具
                when (hexTag) {
                    "9595" -> {//睡眠详细数据
                        // Every detail is stamped with the cleanDay value of the current time.
                        // 9596 later requires this stamp and the summary's stamp to equal its own
                        // cleanDay of now.
                        val timeId = System.currentTimeMillis().cleanDay()//睡眠统计时间戳
                        // Everything after the 2-byte tag is the detail payload.
                        val list = bs.split(intArrayOf(2, bs.size - 2))
                        if (list.size < 2) return@runIo
                        val detailByteArray = list[1]
                        // Each detail record is 8 bytes, so a 34-byte packet gives a 32-byte
                        // payload and 4 records. A payload under 8 bytes gives 0 and the packet is
                        // ignored.
                        val count = detailByteArray.size / 8
                        alogI("睡眠详细数据个数=" + count)
                        if (count <= 0) return@runIo
                        detailByteArray.split(8).forEach { itSleepDetailInit ->
                            //FFFFFFFFFFFFFFFF睡眠数据是又来补位的无效数据
                            if (itSleepDetailInit.toHex(false) !in arrayOf("FFFFFFFFFFFFFFFF", "0000000000000000")) {
                                itSleepDetailInit.sleepDetail(aizoBtCommend.mac)?.let {
                                    it.timeId = timeId
                                    alogI("睡眠详细数据=ID" + timeId + "   " + TimeUtil.getTime1(it.timeMillis) + "    mode=" + it.mode + "    flag=" + it.flag)
                                    // Appends to the shared synchronized buffer, because 9595
                                    // packets may be handled by overlapping coroutines.
                                    sleepInfoList.add(it)
                                }
                            }
                        }
                    }
                    "9696" -> {//运动数据
                        sportSendHelp.detailData(bs)
                    }
                    "9697" -> {//运动数据结束同步
                        sportSendHelp.sportEnd(bs)
                    }
                    "7171" -> {
                        //7171 心率实时数据
                        val list = bs.split(INT_ARRAY_SPLIT_261)
                        // Needs the tag, time and value parts. The time comes from the 6 time
                        // bytes through getTimeLong, and the value from the single byte, sent as
                        // real-time data.
                        if (list.size < 3) return@runIo
                        sendHeartRateData(
                            AizoComUtil.getTimeLong(list[1]),
                            list[2].toIntBig()
                        )
                    }
                    "7162" -> {
                        //7162 压力历史数据
                        bs.split(intArrayOf(2, bs.size - 2)).let { ret ->
                            if (ret.size < 2) return@runIo
                            val timeGroup = ret[1]
                            // The history payload is a run of 4-byte records, and checkArray is
                            // consulted with the record size before any parsing.
                            if (!BtSendUtil.checkArray(timeGroup, 4)) return@runIo
                            val size = timeGroup.size / 4
                            // A 12-byte payload holds 3 records. Each is split 1, 2, 1: byte 0 is
                            // the value, bytes 1 and 2 are a time field, and the last byte is not
                            // read.
                            repeat(size) { i ->
                                val byte4 = ByteArray(4)
                                System.arraycopy(timeGroup, i * 4, byte4, 0, 4)
                                byte4.split(INT_ARRAY_SPLIT_121).apply {
                                    val value = this[0].toIntBig()
                                    // For pressure the 2-byte time field is multiplied by 30
                                    // before getDeviation, whereas the heart rate and blood oxygen
                                    // history branches pass it unscaled.
                                    val timeId = BtSendUtil.getDeviation(this[1].toIntBig() * 30)
                                    // Records whose computed time is not earlier than now are
                                    // skipped. Accepted ones are sent with isRealData false.
                                    if (timeId < System.currentTimeMillis()) {
                                        sendPressureData(timeId, value, false)
                                    }
                                }
                            }
                        }
                    }
                    "7161" -> {
                        //7161 心率历史数据
                        bs.split(intArrayOf(2, bs.size - 2)).let {
                            if (it.size < 2) return@runIo
                            val timeGroup = it[1]
                            if (!BtSendUtil.checkArray(timeGroup, 4)) return@runIo
                            val size = timeGroup.size / 4
                            repeat(size) { i ->
                                val byte4 = ByteArray(4)
                                System.arraycopy(timeGroup, i * 4, byte4, 0, 4)
                                byte4.split(INT_ARRAY_SPLIT_121).apply {
                                    val value = this[0].toIntBig()
                                    // The same 4-byte record layout as pressure history, but the
                                    // time field goes to getDeviation as it is.
                                    val timeId = BtSendUtil.getDeviation(this[1].toIntBig())
                                    if (timeId < System.currentTimeMillis()) {
                                        sendHeartRateData(timeId, value, false)
                                    }
                                }
                            }
                        }
                    }
                    "7172" -> {
                        //7172 压力实时数据
                        bs.split(INT_ARRAY_SPLIT_261).let {
                            // Same 2, 6, 1 layout as the real-time heart rate packet, with the
                            // value forwarded as a pressure reading.
                            if (it.size < 3) return@runIo
                            sendPressureData(
                                AizoComUtil.getTimeLong(it[1]),
                                it[2].toIntBig()
                            )
                        }
                    }
                    "7272" -> {
                        //7272 血氧实时数据
                        bs.split(INT_ARRAY_SPLIT_261).let {
                            // Same 2, 6, 1 layout again, here forwarded as a real-time blood
                            // oxygen reading.
                            if (it.size < 3) return@runIo
                            sendBloodOxygenData(
                                AizoComUtil.getTimeLong(it[1]),
                                it[2].toIntBig()
                            )
                        }
                    }
                    "7262" -> {
                        //7262 血氧历史数据
                        bs.split(intArrayOf(2, bs.size - 2))
                            .let { ret ->
                                if (ret.size < 2) return@runIo
                                val timeGroup = ret[1]
                                // Same 4-byte record parsing as heart rate history, with values
                                // filtered by isAvailBo.
                                if (!BtSendUtil.checkArray(timeGroup, 4)) return@runIo
                                val size = timeGroup.size / 4
                                repeat(size) { i ->
                                    val byte4 = ByteArray(4)
                                    System.arraycopy(timeGroup, i * 4, byte4, 0, 4)
                                    byte4.split(INT_ARRAY_SPLIT_121).apply {
                                        val value =
                                            this[0].toIntBig()
                                        val timeId = BtSendUtil.getDeviation(
                                            this[1].toIntBig()
                                        )
                                        if (timeId < System.currentTimeMillis()) {
                                            sendBloodOxygenData(timeId, value, false)
                                        }
                                    }
                                }
                            }
                    }
                    "7575" -> {//睡眠综合参数数据
                        // Two layouts are accepted. The new one is exactly 27 bytes, since
                        // 2+1+2+2+2+1+2+2+2+2+3+6 = 27, and any other size of at least 16 bytes is
                        // parsed with the older layout, whose fields add up to 28.
                        if (bs.size < 16) return@runIo
                        val isNewProtocol = bs.size == 27

                        val sleepInfoList = if (isNewProtocol) {
                            bs.split(
                                intArrayOf(
                                    2, 1, 2, 2, 2, 1,
                                    2, 2, 2, 2, 3, 6
                                )
                            )
                        } else bs.split(
                            intArrayOf(
                                2, 1, 2, 2, 2, 1,
                                2, 2, 2, 2, 3, 3, 4
                            )
                        )
                        // The first ten parts hold the tag, type, deep, light, awake, awake count,
                        // eye movement and two time fields at indices 8 and 9.
                        if (sleepInfoList.size < 10) return@runIo
                        val type = sleepInfoList[1].toIntBig()//测量类型
                        val deep = sleepInfoList[2].toIntBig()//深睡时间，分钟
                        val light = sleepInfoList[3].toIntBig()//浅睡时间，分钟
                        val awake = sleepInfoList[4].toIntBig()//清醒的时间，分钟
                        val awakeTimes = sleepInfoList[5].toIntBig()//清醒的次数
                        val movement = sleepInfoList[6].toIntBig()//眼动
                        val todayStart = System.currentTimeMillis().cleanDay()
                        // In the new layout the 2-byte time fields are resolved against today's
                        // cleanDay value. In the old layout they go to getSleepTimeLong together
                        // with the 3-byte fields at indices 10 and 11.
                        val sleepBeginTime = if (isNewProtocol) {
                            BtSendUtil.getSleepTimeLong(sleepInfoList[8].toIntBig(), todayStart)
                        } else {
                            BtSendUtil.getSleepTimeLong(sleepInfoList[10], sleepInfoList[8].toIntBig().toLong())//开始时间戳
                        }
                        val sleepEndTime = if (isNewProtocol) {
                            BtSendUtil.getSleepTimeLong(sleepInfoList[9].toIntBig(), todayStart)
                        } else {
                            BtSendUtil.getSleepTimeLong(sleepInfoList[11], sleepInfoList[9].toIntBig().toLong())//结束时间戳
                        }
                        // The date field is index 10 in the new layout and index 12 in the old
                        // one. Only its first three bytes, read as year, month and day, are used.
                        val sleepDate = if (isNewProtocol) sleepInfoList[10] else sleepInfoList[12]
                        val sleepY = sleepDate[0]
                        val sleepMon = sleepDate[1]
                        val sleepD = sleepDate[2]
                        alogI("开始时间：${TimeUtil.getTime2(sleepBeginTime)}，结束时间：${TimeUtil.getTime2(sleepEndTime)}")
                        val timeIdToday = System.currentTimeMillis().cleanDay()
                        // Replaces any earlier summary from this sync. sleepAllTime counts only
                        // deep plus light minutes, so 120 deep and 300 light give 420, with awake
                        // time left out.
                        tempSleepTotal = SleepTotal().apply {
                            timeId = timeIdToday
                            mac = aizoBtCommend.mac
                            this.type = type
                            deepSleep = deep
                            lightSleep = light
                            this.awake = awake
                            eyeMovement = movement
                            year = sleepY.toInt()
                            month = sleepMon.toInt()
                            day = sleepD.toInt()
                            this.awakeTimes = awakeTimes
                            sleepAllTime = (deep + light).toLong()
                            startTimeMillis = sleepBeginTime
                            endTimeMillis = sleepEndTime
                        }
                    }
                    "7675" -> {//接收到开始运动的指令
                        val list = bs.split(intArrayOf(2, 1, 6))
                        // The device action only runs when the packet has its 6-byte field. The
                        // reply echoes those 6 bytes after a 2-byte code with status 1 on success
                        // and 2 on failure, and the start, end, pause and resume branches differ
                        // only in the code and action.
                        val startSuccess = list.size >= 3 && aizoBtCommend.sportStart()
                        aizoBtCommend.requestHex(
                            ByteUtil.concatAll(
                                byteArrayOf(0x36, 0x51),
                                list[2],
                                byteArrayOf((if (startSuccess) 1 else 2).toByte())
                            )
                        )
                    }
                    "7673" -> {//接收到结束运动的指令
                        val list = bs.split(intArrayOf(2, 1, 6))
                        val endSuccess = list.size >= 3 && aizoBtCommend.sportEnd()
                        aizoBtCommend.requestHex(
                            ByteUtil.concatAll(
                                byteArrayOf(0x36, 0x52),
                                list[2],
                                byteArrayOf((if (endSuccess) 1 else 2).toByte())
                            )
                        )
                    }
                    "7674" -> {//接收到暂停运动的指令
                        val list = bs.split(intArrayOf(2, 1, 6))
                        val pauseSuccess = list.size >= 3 && aizoBtCommend.sportPause()
                        aizoBtCommend.requestHex(
                            ByteUtil.concatAll(
                                byteArrayOf(0x36, 0x53),
                                list[2],
                                byteArrayOf((if (pauseSuccess) 1 else 2).toByte())
                            )
                        )
                    }
                    "7672" -> {//接收到继续运动的指令
                        val list = bs.split(intArrayOf(2, 1, 6))
                        val pursueSuccess = list.size >= 3 && aizoBtCommend.sportPursue()
                        aizoBtCommend.requestHex(
                            ByteUtil.concatAll(
                                byteArrayOf(0x36, 0x54),
                                list[2],
                                byteArrayOf((if (pursueSuccess) 1 else 2).toByte())
                            )
                        )
                    }
                    "7676" -> {//运动汇总数据
                        sportSendHelp.totalData(bs)
                    }
                    "2001" -> {//寻找手机
                        // A packet holding only the tag is ignored. Byte 2 equal to 1 starts the
                        // phone search, and any other value stops it.
                        if (bs.size > 2) {
                            if (bs[2] == 1.toByte()) {
                                aizoBtCommend.startFindPhone()
                            } else {
                                aizoBtCommend.stopFindPhone()
                            }
                        }
                    }
                    "2027" -> {//表盘列表
                        // Byte 2 is the device's total dial count, and the rest of the packet is a
                        // run of 18-byte dial records.
                        val list = bs.split(intArrayOf(2, 1, bs.size - 3))
                        if (list.size < 3) return@runIo
                        val dialSize = list[1].toIntBig()
                        BtDials.allDialSize = dialSize
                        val dialBytes = list[2]
                        // A 39-byte packet leaves 36 bytes, which is 2 dials. Trailing bytes short
                        // of 18 are ignored, and records that allDialsBean maps to null are
                        // dropped.
                        val count = dialBytes.size / 18
                        val dials = ArrayList<CurrentDials>()
                        for (i in 0 until count) {
                            val byte18 = ByteArray(18)
                            System.arraycopy(dialBytes, i * 18, byte18, 0, 18)
                            byte18.allDialsBean(aizoBtCommend.mac)?.let { dials.add(it) }
                        }
                        // Dials accumulate across packets in BtDials.allDials. Completion is only
                        // logged when the accumulated count equals the reported total.
                        BtDials.allDials.addAll(dials)
                        if (dialSize == BtDials.allDials.size) {
                            alogI("接收完所有表盘")
                        }
                    }
                    "7878" -> {//设备状态
                        val list = bs.split(intArrayOf(2, 1))
                        if (list.size < 2) return@runIo
                        // The battery level is forwarded only when the byte after the tag is 2,
                        // and only if status parses the packet.
                        if (list[1].toIntBig() == 2) {
                            bs.status()?.let {
                                aizoBtCommend.sendBattery(it.electricity)
                            }
                        }
                    }
                    "9596" -> {//睡眠同步结束数据
                        // Suspends for 5 seconds before checking, which gives 9595 packets already
                        // dispatched to other coroutines time to finish appending.
                        delay(5000)
                        val todayStamp = System.currentTimeMillis().cleanDay()
                        alogI("接收睡眠数据完成")
                        if (tempSleepTotal == null) {
                            alogI("睡眠数据不一致，丢弃"); resetSleepData(); return@runIo
                        }
                        if (sleepInfoList.isNullOrEmpty()) {
                            alogI("睡眠数据不一致，丢弃"); resetSleepData(); return@runIo
                        }
                        // The sync is discarded unless a summary exists, at least one detail
                        // exists, and both carry the current cleanDay value. A sync that ends
                        // after the day changes is therefore dropped.
                        if (tempSleepTotal?.timeId != todayStamp || sleepInfoList[0].timeId != todayStamp) {
                            alogI("睡眠数据不一致，丢弃"); resetSleepData(); return@runIo
                        }
                        // Passes a copy of the buffer, so the clear in resetSleepData does not
                        // empty the list handed to sendSleepData. The device is then acknowledged
                        // with 0x95 0x97.
                        sendSleepData(tempSleepTotal!!, sleepInfoList.toMutableList())
                        aizoBtCommend.requestHex(
                            byteArrayOf(0x95.toByte(), 0x97.toByte())
                        )
                        resetSleepData()
                    }
                    "7979" -> {//紧急信息
                        // The layout 2+1+6+1+2+2 adds up to the 14 bytes required here. Part 1 is
                        // the alarm type and part 2 the 6-byte timestamp.
                        if (bs.size < 14) return@runIo
                        val split = bs.split(
                            intArrayOf(2, 1, 6, 1, 2, 2)
                        )
                        val value = split[1]
                        sendEmergencyData(
                            AizoComUtil.getTimeLong(split[2]),//时间戳
                            split[1].toIntBig()//报警类型
                        )
                        // Echoes the raw alarm-type byte back after the 0x39 0x39 prefix.
                        aizoBtCommend.requestHex(
                            ByteUtil.concatAll(byteArrayOf(0x39, 0x39), value)
                        )
                    }
                    "7373" -> {//7373 当前为步数（实时数据）
                        // Packets that stepInfo cannot parse are ignored.
                        bs.stepInfo()?.let {
                            sendStepData(it)
                        }
                    }
                    "3101" -> {//天气请求
                        // The four weather tags map to request types 1 to 4 in the order 3101,
                        // 3102, 3103, 3111.
                        aizoBtCommend.needWeather(1)
                    }
                    "3102" -> {
                        aizoBtCommend.needWeather(2)
                    }
                    "3103" -> {
                        aizoBtCommend.needWeather(3)
                    }
                    "3111" -> {
                        aizoBtCommend.needWeather(4)
                    }
                    "100A", "2009" -> {
                        // Both tags trigger a reset notification followed by a disconnect, in that
                        // order.
                        aizoBtCommend.sendReset()
                        aizoBtCommend.disconnect()
                    }
                    "AA01" -> {
                        // Answers AA01 with AA02 and does nothing else.
                        aizoBtCommend.requestHex(byteArrayOf(0xAA.toByte(), 0x02))
                    }
                    else -> {

                    }

                }
            }
            // 出错时记录日志并返回 Unit
            object : IAwait<Unit> {
                override suspend fun await(): Unit = try {
                    ioAwait.await()
                } catch (e: Throwable) {
                    alog(e)
                    Unit
                }
            }.tryAwait()
        }


    }
    /**
     * Created on first use, either by a sport packet or by destory.
     */
    private val sportSendHelp: SportSendHelp by lazy {
        SportSendHelp(aizoBtCommend)
    }

    /**
     * 心率数据
     */
    private fun sendHeartRateData(
        timeStamp: Long,
        value: Int,
        isRealData: Boolean = true
    ) {
        // Values rejected by isAvailHr are dropped without logging. isRealData defaults to true
        // for the real-time branches, and the history branches pass false.
        if (!BtSendUtil.isAvailHr(value)) return
        alogI("检测时间：${TimeUtil.getTime1(timeStamp)}，心率值：${value}，实时数据：$isRealData")
        aizoBtCommend.sendHeartRateData(timeStamp, value, isRealData)
    }

    /**
     * 压力数据
     */
    private fun sendPressureData(
        timeStamp: Long,
        value: Int,
        isRealData: Boolean = true
    ) {
        // Same filter-log-forward pattern as heart rate, using the pressure validity check.
        if (!BtSendUtil.isAvailPre(value)) return
        alogI("检测时间：${TimeUtil.getTime1(timeStamp)}，压力值：${value}，实时数据：$isRealData")
        aizoBtCommend.sendPressureData(
            timeStamp, value, isRealData
        )
    }

    /**
     * 血氧数据
     */
    private fun sendBloodOxygenData(
        timeStamp: Long,
        value: Int,
        isRealData: Boolean = true
    ) {
        // Same pattern again, using the blood oxygen validity check.
        if (!BtSendUtil.isAvailBo(value)) return
        alogI("检测时间：${TimeUtil.getTime1(timeStamp)}，血氧值：${value}，实时数据：$isRealData")
        aizoBtCommend.sendBloodOxygenData(
            timeStamp, value, isRealData
        )
    }

    //暂存睡眠数据
    private val sleepInfoList by lazy {
        // Synchronized because 9595 packets add to it from separately launched coroutines while
        // 9596 reads it and resetSleepData clears it.
        Collections.synchronizedList(mutableListOf<SleepDetail>())
    }

    /**
     * 睡眠数据
     */
    private fun sendSleepData(
        sleepTotal: SleepTotal,
        detailList: MutableList<SleepDetail>
    ) {
        // An empty detail list sends nothing. The list is checked again here even though the 9596
        // branch already checks it.
        if (detailList.isNullOrEmpty()) return
        aizoBtCommend.sendSleepData(
            sleepTotal, detailList
        )
        // The full summary and each detail are logged only when debug logging is on.
        if (AizoLog.debug) {
            alogI("sleepTotal=$sleepTotal")
            alogI(detailList.size, "detailList.size")
            repeat(detailList.size) {
                alogI("$it=${detailList[it]}")
            }
        }

    }

    /**
     * Called after each completed or discarded sync and from destory, so the next sync starts with
     * no summary and an empty buffer.
     */
    private fun resetSleepData() {
        tempSleepTotal = null
        sleepInfoList.clear()
    }

    /**
     * 步数
     */
    private fun sendStepData(
        it: StepInfo
    ) {
        // Step records without a positive timestamp are dropped.
        if (it.timeMillis <= 0) return
        alogI(it.step, "步数")
        aizoBtCommend.sendStepData(it)
    }

    /**
     * Forwards emergency alarms without filtering.
     */
    private fun sendEmergencyData(
        timeStamp: Long, value: Int
    ) {
        // Logs the alarm time and type before forwarding.
        alogI("紧急信息时间：${TimeUtil.getTime1(timeStamp)}，报警类型：${value}")
        aizoBtCommend.sendEmergencyData(timeStamp, value)
    }

}
