/*
 * Decodes packets received from the ring and routes each one to a handler picked by a hex key,
 * which comes from the caller or from the packet's leading chunk. cmdCommand starts cmdCommandRel
 * in a coroutine on Dispatchers.IO. The handlers split the packet into fields and turn raw
 * integers and packed bit fields into measurements, timestamps, and health or sleep records.
 * Results go to ServiceSdkCommandV2, to BtHelper requests, to the sport and sleep helpers, or to
 * the callback lists in Constant. Listener callbacks run on the main thread and are awaited before
 * any reply is sent. The object holds no state of its own.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.binaryToBytes
import com.obdevex.aizo.ext.cleanDay
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toHex
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.battery.PowerState
import com.obdevex.ringsdk.bean.HealthDataBean
import com.obdevex.ringsdk.bean.SleepDetailData
import com.obdevex.ringsdk.ext.allNull
import com.obdevex.ringsdk.ext.bytesToBinary
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.ext.scope
import com.obdevex.ringsdk.ext.switch
import com.obdevex.ringsdk.ext.watchAboutBean
import com.obdevex.ringsdk.ext.watchConfigBean
import com.obdevex.ringsdk.ext.watchStatusBean
import com.obdevex.ringsdk.measure.MeasureResult
import com.obdevex.ringsdk.score.SportAlgorithm
import com.obdevex.ringsdk.sos.DeviceSos
import com.obdevex.ringsdk.sport.BeSportDataUtil
import com.obdevex.ringsdk.sport.SportHelp
import com.obdevex.ringsdk.util.Filter
import com.obdevex.ringsdk.util.TimeUtil
import com.brinobex.product.util.runMain
import java.util.Calendar
import kotlinx.coroutines.Dispatchers

/**
 * Stateless dispatcher: every member works only on its arguments and on shared helpers.
 */
object BeDataReceive {


    /**
     * 主调用函数
     */
    fun cmdCommand(defCmd: String = "", bytes: ByteArray) {
        // The call returns at once. Any Throwable from parsing, such as an index error on a short
        // packet, is logged here and not passed back to the caller. Callers that must wait for
        // handling can call cmdCommandRel directly.
        scope(Dispatchers.IO) {
            try {
                cmdCommandRel(defCmd, bytes)
            } catch (e: Throwable) {
                e.logIx()
            }
        }

    }

    /**
     * 主调用函数
     */
    suspend fun cmdCommandRel(defCmd: String = "", bytes: ByteArray) {
        // A non-blank defCmd overrides the key that would be read from the packet.
        var key = defCmd
        if (defCmd.isBlank()) {
            val ls = bytes.split(intArrayOf(2))
            // The key is the hex of the chunk only when the split yields exactly one piece; any
            // other result leaves the key empty and the packet is dropped below.
            key = if (ls.size == 1) ls[0].toHex(false) else ""
        }
        if (key.isBlank()) return

        when (key) {
            "7152" -> {

            }
            "7161" -> {

            }
            "7165" -> {

            }

            "7171" -> {
                // Fields are a 2-byte header, a 6-byte time and a 1-byte reading; fewer than three
                // pieces ends handling.
                val ls = bytes.split(intArrayOf(2, 6, 1))
                if (ls.size < 3) return
                val hr = ls[2].toIntBig()
                val timeLong = AizoComUtil.getTimeLong(ls[1])
                logIx("SDK收到实时心率:" + hr + "" + TimeUtil.getTimeStr2(timeLong))
                // A reading that fails Filter.isAvailHr is still reported, with result false and
                // only the time set, so listeners learn that a measurement happened.
                val measure = if (!Filter.isAvailHr(hr)) {
                    MeasureResult().apply {
                        type = 1
                        result = false
                        time = timeLong
                    }
                } else {
                    MeasureResult().apply {
                        type = 1
                        result = true
                        time = timeLong
                        heartrate = hr
                    }
                }
                ServiceSdkCommandV2.sendMeasureDataV1(measure)
            }

            "7175" -> {
                val ls = bytes.split()
                if (ls.size < 4) return
                // Raw values are tenths of a degree: a raw 365 gives 36.5.
                val bodyTemp = ls[2].toIntBig() * 0.1f
                // An environment field made only of 0xFF bytes is reported as 0.0 and not scaled.
                val envTemp = if (isAllNull(ls[3])) 0.0f else 0.1f * ls[3].toIntBig()
                val timeLong = AizoComUtil.getTimeLong(ls[1])
                logIx("SDK收到的体温：" + bodyTemp + "" + envTemp + "" + TimeUtil.getTimeStr2(timeLong))
                // Only body temperature decides validity; envtemp is attached only when the body
                // value passes.
                val measure = if (!Filter.isAvailTp(bodyTemp)) {
                    MeasureResult().apply {
                        type = 6
                        result = false
                        time = timeLong
                    }
                } else {
                    MeasureResult().apply {
                        type = 6
                        result = true
                        time = timeLong
                        bodytemp = bodyTemp
                        envtemp = envTemp
                    }
                }
                ServiceSdkCommandV2.sendMeasureDataV1(measure)
            }

            "7262" -> {

            }

            "7272" -> {
                val ls = bytes.split(intArrayOf(2, 6, 1))
                if (ls.size < 3) return
                val bo = ls[2].toIntBig()
                val timeLong = AizoComUtil.getTimeLong(ls[1])
                logIx("SDK收到实时血氧:" + bo + "" + TimeUtil.getTimeStr2(timeLong))
                // Same pattern as the heart-rate branch: an invalid value still produces a
                // result-false measurement carrying the time.
                val measure = if (!Filter.isAvailBo(bo)) {
                    MeasureResult().apply {
                        type = 2
                        result = false
                        time = timeLong
                    }
                } else {
                    MeasureResult().apply {
                        type = 2
                        result = true
                        time = timeLong
                        bloodoxygen = bo
                    }
                }
                ServiceSdkCommandV2.sendMeasureDataV1(measure)
            }

            "7373" -> {

            }

            "7878" -> {
                // The byte after the header selects the sub-parser; see deviceAbout.
                deviceAbout(bytes)
            }

            "7901" -> {
                val ls = bytes.split(intArrayOf(2, 1, 1))
                // The third chunk is passed as the first copy argument and the second chunk as the
                // second. There is no size check, so a short packet throws and is caught in
                // cmdCommand.
                ServiceSdkCommandV2.sendPowerState(PowerState().copy(ls[2].toIntBig(), ls[1].toIntBig()))
            }

            "7979" -> {
                val ls = bytes.split()
                if (ls.size < 5) return
                AizoComUtil.getTimeLong(ls[1])
                ls[0].toIntBig()
            }

            "8148" -> {

            }

            "8241" -> {
                // Guarantees that index 2 exists. toInt keeps the byte's sign, so values of 0x80
                // and above arrive negative.
                if (bytes.size < 3) return
                ServiceSdkCommandV2.sendSosState(DeviceSos().copy(bytes[2].toInt()))
                logIx(bytes[2].toInt(), "")
            }

            "9501" -> {

            }
            "9502" -> {

            }
            "9503" -> {

            }

            "9506" -> {
                parseSleepFinish(bytes, true)
            }

            "9512" -> {

            }
            "9532" -> {

            }
            "9542" -> {

            }
            "9562" -> {

            }

            "9596" -> {
                parseSleepFinish(bytes)
            }

            "" -> {

            }

            "9641" -> {
                // A positive time from the parser triggers the request for the detail data of that
                // time; zero or negative sends nothing.
                val time = BeSportDataUtil.processSportTotalData(bytes)
                if (time > 0L) {
                    SportHelp.sendGetSportDetailData(time)
                }
            }

            "9642" -> {
                // Each detail packet is acknowledged with the time the parser returned, when that
                // time is positive.
                val time = BeSportDataUtil.processSportDetailData(bytes)
                if (time > 0L) {
                    SportHelp.sendSportDetailDataAck(time)
                }
            }

            "9643" -> {
                val time = BeSportDataUtil.receiveSportDataEnd(bytes)
                if (time > 0L) {
                    SportHelp.sendSportDataEndAck(time)
                }
            }

            "9699" -> {
                sportHeartData(bytes)
            }

            "" -> {
                BtHelper.requestVoid(byteArrayOf(0xAA.toByte(), 0x02))
            }

            "" -> {
                val ls = bytes.split(2, bytes.size - 2)
                if (ls.size < 2) return

                BtHelper.requestHex(byteArrayOf())

            }
            "" -> {
                BtHelper.requestHex(byteArrayOf())
            }
            "" -> {
                val ls = bytes.split(2, bytes.size - 2)
                if (ls.size < 2) return
            }

            "" -> {
                val ls = bytes.split(2, bytes.size - 2)
                if (ls.size < 2) return
                logIx(ls[1].toIntBig().toString(), "")
            }
            "" -> {
                val ls = bytes.split()
                if (ls.size < 3) {

                }
            }
            "" -> {
                val ls = bytes.split(2, bytes.size - 2)
                if (ls.size < 2) {
                    BtHelper.requestHex(byteArrayOf())
                    return
                }
                val data = ls[1]
                if (!checkArray(data, 16)) BtHelper.requestHex(byteArrayOf())
                // Each 16-byte slice is one health record. Integer division drops a trailing
                // partial record: 40 bytes give 2 records.
                val n = data.size / 16
                val ls0 = mutableListOf<HealthDataBean>()
                for (i in 0 until n) {
                    val tmp = ByteArray(16)
                    data.copyInto(tmp, 0, i * 16, i * 16 + 16)
                    val h = parseHealthCore(tmp)
                    // Records that parseHealthCore rejects (null) are skipped, so the listener
                    // list can be shorter than n.
                    h?.run { ls0.add(this) }
                }

                // Listeners run on the main thread. The await makes the following request wait
                // until every listener has returned.
                runMain {
                    for (i in Constant.healthDataCallback.indices) {
                        Constant.healthDataCallback[i].onReceive(ls0)
                    }
                }.await()
                BtHelper.requestHex(byteArrayOf())
            }

            "" -> {
                var time_i = 0L
                val ls = bytes.split()
                if (ls.size >= 2) {
                    val time_b = ls[1]
                    // With fewer than two fields the listeners get 0 as the finish time.
                    time_i = AizoComUtil.getTimeLong(time_b).cleanDay()
                }

                runMain {
                    for (i in Constant.healthDataCallback.indices) {
                        Constant.healthDataCallback[i].onFinish(time_i)
                    }
                }.await()
                BtHelper.requestHex(byteArrayOf())

            }

            "" -> {
                val n = BeSleepDataTwoUtil.parseSleepDetailPkt(bytes)
                // The count returned by the parser goes back in the reply; toByte keeps only its
                // low 8 bits.
                BtHelper.requestHex(byteArrayOf(0xCC.toByte(), 0x73, n.toByte()))
            }
            "" -> {
                // The request goes out before parsing, so it is sent even when the interval is 0
                // and no listener is called.
                BtHelper.requestHex(byteArrayOf())
                val interval = BeSleepDataTwoUtil.parseSleepDetailFinishPkt(bytes)
                if (interval == 0L) return
                val list = BeSleepDataTwoUtil.returnSleepData(interval)
                runMain {
                    for (i in Constant.sleepDataCallback.indices) {
                        logIx("${Constant.sleepDataCallback.indices}]")
                        Constant.sleepDataCallback[i].sleepData(list)
                    }
                }.await()
            }

            "" -> {
                if (BeSleepDataTwoUtil.parseSleepTotalPkt(bytes) == 0) {
                    BtHelper.requestHex(byteArrayOf())
                } else {
                    BtHelper.requestHex(byteArrayOf())
                }
            }
            "" -> {
                val time_b = BeSleepDataTwoUtil.parseSleepTotalFinishPkt(bytes)

                // Both requests carry the time bytes produced by AizoComUtil.getTimeByte from the
                // parsed time.
                BtHelper.requestHex(byteArrayOf(), AizoComUtil.getTimeByte(time_b))
                BtHelper.requestHex(ByteUtil.concatAll(byteArrayOf(0xCC.toByte(), 0x71), AizoComUtil.getTimeByte(time_b)))
            }
        }
    }

    /**
     * Returns null for an all-empty record as judged by allNull; otherwise builds a date from
     * packed bits.
     */
    private fun parseSleepDetailCore(data: ByteArray): SleepDetailData? {

        if (!data.allNull()) {
            val data0 = SleepDetailData()
            val ls = data.split()
            // Date bits: 1 to 6 hold the year offset from 2000, 7 to 10 the month, 11 to 15 the
            // day.
            val date = ls[0].bytesToBinary()
            val info = ls[1].bytesToBinary()
            val ca = Calendar.getInstance()
            // Info bits 0 to 15 are minutes after midnight and bits 28 to 31 the sleep state; the
            // single bit at 27 is read into time but not used.
            val min = info.substring(0, 16).binaryToBytes().toIntBig()
            val sleepState = info.substring(28, 32).binaryToBytes().toIntBig()
            val time = info.substring(27, 28).binaryToBytes().toIntBig()
            //年
            ca.set(Calendar.YEAR, date.substring(1, 7).binaryToBytes().toIntBig() + 2000)
            //月
            val m = date.substring(7, 11).binaryToBytes().toIntBig() - 1
            // A month field of 0 would give -1, so it is clamped to January.
            ca.set(Calendar.MONTH, if (m < 0) 0 else m)
            //日
            ca.set(Calendar.DAY_OF_MONTH, date.substring(11, 16).binaryToBytes().toIntBig())
            //时
            ca.set(Calendar.HOUR_OF_DAY, 0)
            //分
            ca.set(Calendar.MINUTE, min)
            //秒
            ca.set(Calendar.SECOND, 0)
            //毫秒
            ca.set(Calendar.MILLISECOND, 0)
            // Hour is 0 and the minute count goes into MINUTE. A lenient Calendar rolls overflow
            // into hours, so 450 gives 07:30 on the decoded day.
            return data0.copy(ca.timeInMillis, sleepState)
        } else {
            return null
        }


    }


    /**
     * Returns null when the record splits into fewer than six pieces or its time fails
     * TimeUtil.checkDataTime.
     */
    private fun parseHealthCore(data: ByteArray): HealthDataBean? {
        var data0: HealthDataBean
        val ls = data.split()
        if (ls.size < 6) return null
        val heat = ls[1].toIntBig()
        val oxygen = ls[2].toIntBig()
        val heart = ls[3].toIntBig()
        // The last chunk is a bit string; positions below index the string, not bytes.
        val bits = ls.last().bytesToBinary()
        val timeL = TimeUtil.byteToTime(ls[0])

        // Bits 23 to 40 hold the step count. Distance and calorie are derived from it, and calorie
        // is stored times ten and truncated, so 12.34 becomes 123.
        val step = bits.substring(23, 41).binaryToBytes().toIntBig().toLong()
        val distance = SportAlgorithm.Step2Distance(step.toInt()).toInt()
        val calorie = (SportAlgorithm.Step2Calorie(step.toInt()) * 10.0f).toInt()
        // Bits 41 to 51 give temperature and bits 52 to 62 HRV, both in tenths (raw 365 gives
        // 36.5). Every bit from 63 onward forms the angle value.
        val tmp = bits.substring(41, 52).binaryToBytes().toIntBig() / 10.0f
        val hrv = bits.substring(52, 63).binaryToBytes().toIntBig() / 10.0f
        val angle_b = bits.substring(63, bits.length).binaryToBytes().toIntBig()

        if (TimeUtil.checkDataTime(timeL.timeInMillis)) {
            // The day start from cleanDay and the full timestamp are both stored, next to
            // currentMac.
            data0 = HealthDataBean().copy(
                currentMac,
                timeL.timeInMillis.cleanDay(),
                timeL.timeInMillis,
                heat,
                oxygen,
                heart,
                hrv,
                tmp,
                step,
                calorie,
                distance,
                angle_b
            )
            return data0
        } else {
            return null
        }
    }

    /**
     * 运动心率上报
     */
    private fun sportHeartData(data: ByteArray) {
        logIx("收到运动心率")
        // The reply is sent before the data is checked, so every packet here gets one.
        BtHelper.requestHex(byteArrayOf())
        val ls = data.split()
        if (ls.size > 1) {
            // The second field is split again after its first 6 bytes; the leading 6-byte piece is
            // read as a time.
            val ls0 = ls[1].split(6, ls[1].size - 6)

            AizoComUtil.getTimeLong(ls0[0])
        }
    }

    private suspend fun deviceAbout(data: ByteArray) {
        // Header chunk of 2 bytes, then a 1-byte selector.
        val ls = data.split(intArrayOf(2, 1))
        // Selectors 1 to 4 each run one extension on the whole packet inside Ktx.runIo. Each is
        // awaited, so handling finishes before cmdCommandRel returns. Other values, or a packet
        // too short to give a selector, do nothing.
        if (ls.size >= 2) when (ls[1].toIntBig()) {
            1 -> {
                logIx("")
                Ktx.runIo { data.switch() }.await()
            }
            2 -> {
                logIx("")
                Ktx.runIo { data.watchStatusBean() }.await()
            }
            3 -> {
                logIx("")
                Ktx.runIo { data.watchAboutBean() }.await()
            }
            4 -> {
                logIx("")
                Ktx.runIo { data.watchConfigBean() }.await()
            }
        }
    }

    /**
     * 判断数组长度是否为 itemLeight 的整数倍
     */
    private fun checkArray(data: ByteArray?, itemLeight: Int): Boolean {
        // Null is never a valid multiple. An empty array passes, because 0 % n is 0.
        if (data == null) return false
        return data.size % itemLeight == 0
    }

    fun getSleepData(startTime: Long): Long {
        // 3600 * 20 * 1000 is 72,000,000 ms. A start more than 20 hours after the cleanDay value
        // moves to cleanDay plus 86,400,000: cleanDay plus 21 h becomes the next cleanDay
        // boundary. Earlier starts are returned unchanged.
        if (startTime > startTime.cleanDay() + 3600 * 20 * 1000) {
            return startTime.cleanDay() + 3600 * 24 * 1000
        }
        return startTime
    }

    private suspend fun parseSleepFinish(bytes: ByteArray, isHistory: Boolean = false) {
    }

    /**
     * 睡眠时间
     */
    private fun getSleepTimeLong(dateStr: ByteArray, offset: Long): Long {
        val calendar = Calendar.getInstance()
        // Bytes 0 to 2 are year offset, month and day, read as signed bytes in local time.
        calendar[Calendar.YEAR] = dateStr[0] + 2000
        val month = dateStr[1] - 1
        calendar[Calendar.MONTH] = if (month < 0) 0 else month
        calendar[Calendar.DAY_OF_MONTH] = dateStr[2].toInt()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        // The offset is in minutes: bytes 24, 3, 15 with offset 90 give 2024-03-15 00:00 plus
        // 5,400,000 ms, which is 01:30.
        return calendar.timeInMillis + offset * 60 * 1000
    }

    /**
     * 取出数据中的时间戳
     *
     * @param bytes
     * @return
     */
    fun getBeDateTimeFromSleepDetailPkt(bytes: ByteArray): Long {
        // Bit layout of the string: 6 bits of year offset, 4 of month, 5 of day, 5 of hour, 6 of
        // minute, then every remaining bit as seconds. Year bits 011000 give 24, so the year is
        // 2024.
        val dateStr = bytes.bytesToBinary()
        val calendar = Calendar.getInstance()
        //年
        calendar[Calendar.YEAR] = dateStr.substring(0, 6).binaryToBytes().toIntBig() + 2000
        //月
        val month = dateStr.substring(6, 10).binaryToBytes().toIntBig() - 1
        calendar[Calendar.MONTH] = if (month < 0) 0 else month
        //日
        calendar[Calendar.DAY_OF_MONTH] = dateStr.substring(10, 15).binaryToBytes().toIntBig()
        //时
        calendar[Calendar.HOUR_OF_DAY] = dateStr.substring(15, 20).binaryToBytes().toIntBig()
        //分
        calendar[Calendar.MINUTE] = dateStr.substring(20, 26).binaryToBytes().toIntBig()
        //秒
        calendar[Calendar.SECOND] = dateStr.substring(26).binaryToBytes().toIntBig()
        //毫秒
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    fun isAllNull2(bytes: ByteArray): Boolean {
        // True when the bytes are all 0xFF or all 0x00; an empty array counts as both.
        return isAllNull(bytes) || isAllNull(bytes, 0)
    }

    fun isAllNull(bytes: ByteArray, nullByte: Byte = 0xFF.toByte()): Boolean {
        // By default a byte is empty when it equals 0xFF; callers can pass another fill byte, as
        // isAllNull2 does with 0.
        if (bytes.isEmpty()) return true
        var count = 0
        bytes.forEach {
            if (it == nullByte) count++
        }
        // Every byte must match; a single different byte makes the result false.
        return count == bytes.size
    }

}
