/*
 * Collects a sleep sync from a ring, packet by packet, and turns it into SleepRecord results. All
 * state lives in three synchronized maps keyed by a sleep date from TimeUtil.getSleepDate: night
 * summaries, raw stage records and naps. The expected call order is: parseSleepTotalPkt stores
 * naps, parseSleepDetailPkt is called for each detail chunk, parseSleepDetailFinishPkt builds and
 * corrects the night summary (or turns it into naps), and returnSleepData reads and then clears
 * everything for that date. Each map call is synchronized, but the lists stored inside the maps
 * are plain ArrayLists.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ext.binaryToBytes
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.bean.SleepRaw
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SleepStage
import com.obdevex.ringsdk.bean.SleepSummary
import com.obdevex.ringsdk.ext.bytesToBinary
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.ext.toDataString
import com.obdevex.ringsdk.util.TimeUtil
import com.brinobex.product.ext.toRoundingInt

import java.util.Calendar
import java.util.Collections
import java.util.HashMap

import kotlinx.coroutines.delay

/**
 * 查询睡眠大数据接收拼接工具类
 */
object BeSleepDataTwoUtil {

    /**
     * 每个睡眠周期睡眠的总睡眠起止时间，
     * 当数据为全天断块的时候总睡眠开始结束时间按第一包数据的起始时间，
     * 结束时间按拼包完成后的最后一小块睡眠有效数据的时间
     * */
    private val sleepTotalMap: MutableMap<Long, SleepSummary> by lazy {
        // Holds at most one night summary per sleep date. parseSleepDetailFinishPkt writes it,
        // rectifySleepData recomputes it, and deleteCacheSleepData removes it.
        Collections.synchronizedMap(HashMap())
    }


    /**
     * 当天得所有睡眠详细数据分块
     */
    private val sleepDetailMap: MutableMap<Long, MutableList<SleepRaw>> by lazy {
        // Stage records for each sleep date, gathered from many detail packets. Within a date,
        // records are unique by time, and the list is sorted by time whenever a summary is built
        // from it.
        Collections.synchronizedMap(HashMap())
    }

    /**
     * 零星小睡
     */
    private val sleepNapMap: MutableMap<Long, MutableList<SleepSummary>> by lazy {
        // Naps for each sleep date. Each nap is filed under the date of its own start time, or
        // under the night's date when split from the night, and the list is kept unique by sleepId
        // through addNap.
        Collections.synchronizedMap(HashMap())
    }

    /**
     *解析当天的睡眠总数据，
     */
    fun parseSleepTotalPkt(bytes: ByteArray): Int {
        // The first ten fields take 26 bytes, so a valid packet needs at least one more byte for
        // the nap count.
        if (bytes.size < 27) {
            return 0
        }
        // Only the last field, the nap section, is read; the ten fixed-width fields before it are
        // skipped.
        val pktList = bytes.split(intArrayOf(2, 1, 2, 2, 2, 1, 2, 2, 6, 6, bytes.size - 26))
        if (pktList.size < 11) {
            return 0
        }
        // Naps from this packet get measureType 0. A malformed nap section (-1) returns 0, while a
        // packet holding zero naps still returns 1.
        if (parseSleepNap(pktList[10], 0) >= 0) {
            return 1
        }
        return 0
    }

    /**
     * @return Date
     * 全部零星小睡包接收完成
     */
    fun parseSleepTotalFinishPkt(bytes: ByteArray): Long {
        if (bytes.size < 8) {
            return 0L
        }
        // The layout is 2 header bytes followed by a 6-byte time. This call only validates the
        // time and returns its sleep date; it leaves the caches untouched.
        val pktList = bytes.split(intArrayOf(2, 6))
        if (pktList.size < 2) {
            return 0L
        }

        //日期或睡眠开始时间（即睡眠Id）全0则直接返回 0
        if (BeDataReceive.isAllNull2(pktList[1])) {
            return 0L
        }
        // The 6-byte time becomes a sleep date, which is the same key the maps use. 0 means the
        // packet was rejected.
        val date = TimeUtil.getSleepDate(AizoComUtil.getTimeLong(pktList[1]))
        if (!TimeUtil.checkDataTime(date)) {
            "日期或睡眠开始时间（即睡眠Id）无效，睡眠数据接收失败.".logIx()
            return 0L
        }
        return date
    }

    /**
     *解析当天得所有睡眠详细数据分块，
     *@return 0 或者 1
     */
    fun parseSleepDetailPkt(bytes: ByteArray): Int {
        // The layout is 2 header bytes, a 4-byte sleep id, then 8-byte stage records.
        val pktList = bytes.split(intArrayOf(2, 4, bytes.size - 6))
        if (pktList.size < 3) {
            return 0
        }
        //睡眠详细中睡眠ID全0则直接返回0
        if (BeDataReceive.isAllNull2(pktList[1])) {
            return 0
        }

        // Every record in this packet is stored under the date derived from the packet's sleep id,
        // whatever the record's own timestamp.
        val sleepId = BeDataReceive.getBeDateTimeFromSleepDetailPkt(pktList[1])
        val sleepDate = TimeUtil.getSleepDate(sleepId)
        //日期或睡眠开始时间（即睡眠Id）无效则接收失败.
        if (!TimeUtil.checkDataTime(sleepId)) {
            "睡眠开始时间（即睡眠Id）无效，接收失败.".logIx()
            return 0
        }
        // Trailing bytes that do not fill a full record are ignored. For example, 30 bytes give 3
        // records and 6 unread bytes.
        val dataCount = pktList[2].size / 8
        "睡眠详细id:$sleepId, 睡眠详细数据个数=$dataCount".logIx()
        if (dataCount > 0) {
            val sleepDetails = if (sleepDetailMap.containsKey(sleepDate)) {
                sleepDetailMap[sleepDate]!!
            } else {
                sleepDetailMap[sleepDate] = arrayListOf()
                sleepDetailMap[sleepDate]!!
            }
            for (i in 0 until dataCount) {
                val detailBytes = ByteArray(8)
                System.arraycopy(pktList[2], i * 8, detailBytes, 0, 8)
                if (BeDataReceive.isAllNull2(detailBytes)) {
                    continue
                }
                val sleepDetail = parseSleepDetail(detailBytes) ?: continue
                if (!TimeUtil.checkDataTime(sleepDetail.time)) {
                    continue
                }
                //同一时间段的数据，用后来的覆盖前面的
                var j = 0
                while (j < sleepDetails.size) {
                    if (sleepDetails[j].time == sleepDetail.time) {
                        sleepDetails.removeAt(j)
                        continue
                    }
                    j++
                }
                sleepDetail.sleepId = sleepId
                sleepDetail.date = sleepDate
                sleepDetails.add(sleepDetail)
                "睡眠详细数据, ID=$sleepId, sleepDate=$sleepDate, time=${TimeUtil.getTimeStr2(sleepDetail.time)}, timeInMillis=${sleepDetail.time}, mode=${sleepDetail.mode}, flag=${sleepDetail.flag}".logIx()
            }
        }
        // Returns 1 once the sleep id is valid, even if every record was skipped.
        return 1
    }

    /**
     * @return Date
     * 全部睡眠详细包接收完成
     */
    suspend fun parseSleepDetailFinishPkt(bytes: ByteArray): Long {
        // Suspends for one second before reading the packet, so this must run in a coroutine and
        // returns no sooner than one second.
        delay(1000)
        if (bytes.size < 8) {
            return 0L
        }
        val pktList = bytes.split(intArrayOf(2, 6))
        if (pktList.size < 2) {
            return 0L
        }

        //日期或睡眠开始时间（即睡眠Id）全0则直接返回 0
        if (BeDataReceive.isAllNull2(pktList[1])) {
            return 0L
        }
        val date = TimeUtil.getSleepDate(AizoComUtil.getTimeLong(pktList[1]))
        if (!TimeUtil.checkDataTime(date)) {
            "睡眠开始时间（即睡眠Id）无效，接收失败.".logIx()
            return 0L
        }
        //处理拼包完成后的睡眠数据，
        val sleepDetails = sleepDetailMap[date]
        if (sleepDetails != null && sleepDetails.isNotEmpty()) {

            //********** 整理睡眠详细数据 **********
            if (sleepDetails.size > 1) {
                // Sorting puts the earliest record first and the latest last; the start and end
                // below depend on that.
                sleepDetails.sortBy { it.time }//从低到高
            }

            val startTime = sleepDetails.first().time
            val endTime = sleepDetails.last().time
            // This is a provisional summary with zero stage durations and a total taken from the
            // span. For example, 23:00 to 06:30 gives 450 minutes. rectifySleepData fills in the
            // real values.
            val sleepTotal = SleepSummary()
            sleepTotal.device = currentMac
            sleepTotal.sleepId = startTime
            sleepTotal.startTime = startTime
            sleepTotal.endTime = endTime
            sleepTotal.deepDuration = 0
            sleepTotal.lightDuration = 0
            sleepTotal.awakeDuration = 0
            sleepTotal.remDuration = 0
            sleepTotal.awakeTimes = 0
            sleepTotal.totalDuration = ((endTime - startTime) / 60000f).toRoundingInt()
            sleepTotal.date = date
            sleepTotal.measureType = 0
            sleepTotal.sleepType = Constant.SLEEP_NIGHT
            sleepTotalMap[date] = sleepTotal
            rectifySleepData(date)
            //时长小于阈值的，转化成零星小睡数据
            val rectifiedTotal = sleepTotalMap[date]
            // If the corrected night is shorter than NAP_THRESHOLD, it is rebuilt as naps and its
            // night cache is deleted, so returnSleepData then returns only naps for this date.
            if (rectifiedTotal?.totalDuration!! < Constant.NAP_THRESHOLD) {
                splitSleepAsNaps(rectifiedTotal!!, sleepDetails)
            }
        }
        // Returns the date even when no detail records were cached for it.
        return date
    }

    /**
     * 处理拼包完成后的零星小睡数据，
     * @return -1, 数据格式错误；
     *          0 该包没有零星小睡数据；
     *          >0 该包的零星小睡个数；
     */
    private fun parseSleepNap(dataArray: ByteArray, type: Int): Int {
        "处理零星小睡数据".logIx()
        // The layout is a 1-byte nap count followed by 14-byte nap records.
        val pktList = dataArray.split(intArrayOf(1, dataArray.size - 1))
        if (pktList.size < 2) {
            return -1
        }

        if (BeDataReceive.isAllNull(pktList[0])) {
            return -1
        }
        val futureNapNum = pktList[0].toIntBig()
        "零星小睡数据个数=$futureNapNum".logIx()
        if (futureNapNum == 0) {
            return 0
        }
        val curNapNum: Int = pktList[1].size / 14
        // The whole section is rejected if it holds fewer records than announced. For example, a
        // count of 3 with 30 bytes gives only 2 records and returns -1. Extra records beyond the
        // count are ignored.
        if (curNapNum < futureNapNum) {
            return -1
        }
        var realNapNum = 0
        //每个小睡的数据结构占14字节，开始时间6，结束时间6，零星小睡标志是否有效2 ，
        for (i in 0 until futureNapNum) {
            val napData = ByteArray(14)
            System.arraycopy(pktList[1], i * 14, napData, 0, 14)
            // Only the start and end times are used; the 2-byte flag is not read here.
            val sleepNapPktList = napData.split(intArrayOf(6, 6, 2))
            if (sleepNapPktList.size < 3) {
                continue
            }
            if (BeDataReceive.isAllNull2(sleepNapPktList[0]) || BeDataReceive.isAllNull2(
                    sleepNapPktList[1]
                )
            ) {
                continue
            }
            //零星小睡开始时间或结束时间无效则丢弃不处理.
            if (!TimeUtil.checkDataTime(sleepNapPktList[0]) || !TimeUtil.checkDataTime(
                    sleepNapPktList[1]
                )
            ) {
                "零星小睡开始时间或结束时间无效，则丢弃不处理.".logIx()
                continue
            }
            val startTime = AizoComUtil.getTimeLong(sleepNapPktList[0])
            val endTime = AizoComUtil.getTimeLong(sleepNapPktList[1])
            // Minutes are truncated. For example, 90 s gives 1 minute, and 50 s gives 0, so that
            // nap is dropped.
            val duration = ((endTime - startTime) / 60000f).toLong()//总时长（分钟）
            //开始时间小于结束时间，有效，
            if (duration <= 0) {
                continue
            }

            // The key comes from each nap's own start, so one packet can fill several dates.
            val date = TimeUtil.getSleepDate(startTime)

            val sleepNap = SleepSummary()
            sleepNap.device = currentMac
            sleepNap.measureType = type
            sleepNap.sleepId = startTime
            sleepNap.startTime = startTime
            sleepNap.endTime = endTime
            sleepNap.totalDuration = duration.toInt()
            sleepNap.date = date
            sleepNap.sleepType = Constant.SLEEP_NAP
            "零星小睡数据, Date=$date, ID=$startTime, starttime=${TimeUtil.getTimeStr2(sleepNap.startTime)}, endtime=${TimeUtil.getTimeStr2(
                    sleepNap.endTime
                )}, duration=${sleepNap.totalDuration}".logIx()

            val sleepNaps = if (sleepNapMap.containsKey(date)) {
                sleepNapMap[date]!!
            } else {
                sleepNapMap[date] = arrayListOf()
                sleepNapMap[date]!!
            }
            // addNap may merge this nap into an existing one with the same sleepId; realNapNum
            // counts merged and new naps alike.
            addNap(sleepNaps, sleepNap)
            realNapNum++
        }

        return realNapNum
    }

    /**
     * @return SleepRaw?
     *功能描述：解析一条睡眠详细数据，
     * 详细数据 = 4Byte日期 + 4Byte（前16bit为当天的分钟偏移，第27bit为标识，第28~31bit为模式）
     */
    private fun parseSleepDetail(byteArray: ByteArray): SleepRaw? {
        // Characters of the binary string are addressed by position, starting from index 0 at the
        // left.
        if (byteArray.size < 8) {
            return null
        }
        val detailPktList = byteArray.split(intArrayOf(4, 4))
        if (detailPktList.size < 2) {
            return null
        }
        try {
            //时间精确到分钟
            val dateTimeBinary = detailPktList[0].bytesToBinary()
            val timeDurationModeBinary = detailPktList[1].bytesToBinary()
            val dateTimeCalendar = Calendar.getInstance()
            // The year comes from characters 1–6 plus 2000, so it ranges from 2000 to 2063.
            // Character 0 is not read.
            dateTimeCalendar[Calendar.YEAR] =
                dateTimeBinary.substring(1, 7).binaryToBytes().toIntBig() + 2000
            // The month comes from characters 7–10. A raw value of 0 is clamped to January instead
            // of becoming -1.
            dateTimeCalendar[Calendar.MONTH] =
                (dateTimeBinary.substring(7, 11).binaryToBytes().toIntBig() - 1)
                    .let { if (it < 0) 0 else it }//日历类月份从0开始
            // The day comes from characters 11–15. Characters 16–31 of the first word are not
            // read.
            dateTimeCalendar[Calendar.DAY_OF_MONTH] =
                dateTimeBinary.substring(11, 16).binaryToBytes().toIntBig()
            dateTimeCalendar[Calendar.HOUR_OF_DAY] = 0
            dateTimeCalendar[Calendar.MINUTE] = 0
            dateTimeCalendar[Calendar.SECOND] = 0
            dateTimeCalendar[Calendar.MILLISECOND] = 0
            // The minute offset in characters 0–15 of the second word is added to local midnight.
            // For example, 1410 gives 23:30, and offsets of 1440 or more roll into the next day
            // through Calendar.add.
            dateTimeCalendar.add(
                Calendar.MINUTE,
                timeDurationModeBinary.substring(0, 16).binaryToBytes().toIntBig()
            )

            val sleepDetail = SleepRaw()
            sleepDetail.time = dateTimeCalendar.timeInMillis
            // The mode comes from characters 28–31 and the flag from character 27. Characters
            // 16–26 are not read.
            sleepDetail.mode = timeDurationModeBinary.substring(28, 32).binaryToBytes().toIntBig()
            sleepDetail.flag = timeDurationModeBinary.substring(27, 28).binaryToBytes().toIntBig()
            return sleepDetail
        } catch (e: Throwable) {
            e.logIx()
        }
        return null
    }

    /**
     * description : 整理睡眠数据,调整首包数据
     */
    fun rectifySleepData(sleepDate: Long) {

        val sleepTotal = sleepTotalMap[sleepDate]
        val sleepDetails = sleepDetailMap[sleepDate]
        // Nothing is corrected unless a summary and at least one detail record exist for the date.
        if (sleepTotal == null || sleepDetails == null || sleepDetails.isEmpty()) {
            return
        }
        //********** 夜间睡眠数据矫正 **********
        "********** 夜间睡眠数据矫正 **********".logIx()
        val log = StringBuilder("收到的睡眠综合数据").append(", id:").append(sleepTotal.sleepId)
            .append(", 总时长：").append(sleepTotal.totalDuration).append(", 深睡：")
            .append(sleepTotal.deepDuration).append(", 浅睡：").append(sleepTotal.lightDuration)
            .append(", 眼动：").append(sleepTotal.remDuration).append(", 清醒：")
            .append(sleepTotal.awakeDuration).append(", 清醒次数：").append(sleepTotal.awakeTimes)
            .append(", 开始时间戳：").append(sleepTotal.startTime).append(", 结束时间戳：")
            .append(sleepTotal.endTime).append(", 开始时间：")
            .append(TimeUtil.getTimeStr2(sleepTotal.startTime)).append(", 结束时间：")
            .append(TimeUtil.getTimeStr2(sleepTotal.endTime)).append(", sleepDate:")
            .append(sleepTotal.date).toString()
        log.logIx()

        ("收到的睡眠详情数据，个数=" + sleepDetails.size).logIx()
        for (detail in sleepDetails) {
            ("date=" + TimeUtil.getTimeStr5(detail.date) + ", time=" + TimeUtil.getTimeStr2(
                detail.time
            ) + ", timeInMillis=" + detail.time + ", mode=" + detail.mode).logIx()
        }
        //按时间升序排序  从小到大
        if (sleepDetails.size > 1) {
            sleepDetails.sortBy { it.time }
        }
        // The start and end are reset to the first and last detail times, replacing whatever the
        // summary held before.
        sleepTotal.startTime = sleepDetails.first().time
        sleepTotal.endTime = sleepDetails.last().time

        //********** Step 1. 整理睡眠详细数据 **********
        //遇到关机后，结束时间取关机时间，其后的数据全部丢弃
        var offRemoved = false
        val detailIterator = sleepDetails.iterator()
        while (detailIterator.hasNext()) {
            val detail = detailIterator.next()
            if (offRemoved) {
                detailIterator.remove()
                continue
            }
            if (detail.mode == Constant.POWEROFF) {
                sleepTotal.endTime = detail.time
                offRemoved = true
            }
        }

        ("Step 1 后的睡眠综合数据" +
                ", id:" + sleepTotal.sleepId +
                ", 开始时间戳：" + sleepTotal.startTime +
                ", 结束时间戳：" + sleepTotal.endTime +
                ", 开始时间：" + TimeUtil.getTimeStr2(sleepTotal.startTime) +
                ", 结束时间：" + TimeUtil.getTimeStr2(sleepTotal.endTime) +
                ", sleepDate:" + sleepTotal.date)
            .logIx()
        ("Step 1 后的睡眠详情数据，个数=" + sleepDetails.size).logIx()
        for (detail in sleepDetails) {
            ("date=" + TimeUtil.getTimeStr5(detail.date) + ", time=" + TimeUtil.getTimeStr2(
                detail.time
            ) + ", timeInMillis=" + detail.time + ", mode=" + detail.mode).logIx()
        }
        if (sleepDetails.size > 1) {
            sleepDetails.sortBy { it.time }
        }
        var startTime = sleepTotal.startTime
        var deep = 0L
        var light = 0L
        var awake = 0L
        var eye = 0L
        var awakeTimes = 0
        // Each record's stage lasts until the next record's time. For example, LIGHT 23:00, DEEP
        // 23:40, AWAKE 01:00, LIGHT 01:05, POWEROFF 06:00 gives light 335, deep 80, awake 5
        // minutes, 1 awakening and a total of 420.
        for (i in sleepDetails.indices) {
            // The last record runs to endTime. When the last record is the POWEROFF that set
            // endTime, its span is 0.
            val endTime = if (i == sleepDetails.size - 1) {
                sleepTotal.endTime
            } else {
                sleepDetails[i + 1].time
            }
            if (sleepDetails[i].mode == Constant.DEEP) {
                deep += (endTime - sleepDetails[i].time)
                startTime = sleepDetails[i].time
            } else if (sleepDetails[i].mode == Constant.LIGHT) {
                light += (endTime - sleepDetails[i].time)
                startTime = sleepDetails[i].time
            } else if (sleepDetails[i].mode == Constant.EYE) {
                eye += (endTime - sleepDetails[i].time)
                startTime = sleepDetails[i].time
            } else if (sleepDetails[i].mode == Constant.AWAKE) {//清醒
                awake += (endTime - sleepDetails[i].time)
                // Back-to-back AWAKE records each count as an awakening if their span is not zero.
                if (sleepDetails[i].time != endTime) {//清醒时长不为0时才计一次清醒
                    awakeTimes++
                }
            }
        }
        sleepTotal.awakeTimes = awakeTimes
        // Modes other than these four, such as NOTWEAR or POWEROFF, add to no stage but stay
        // inside totalDuration, so the stage sum can be less than the total.
        sleepTotal.deepDuration = (deep / 60000f).toRoundingInt()
        sleepTotal.lightDuration = (light / 60000f).toRoundingInt()
        sleepTotal.remDuration = (eye / 60000f).toRoundingInt()
        sleepTotal.awakeDuration = (awake / 60000f).toRoundingInt()
        sleepTotal.totalDuration = ((sleepTotal.endTime - sleepTotal.startTime) / 60000f).toRoundingInt()
        "矫正后的睡眠综合数据, 日期:$sleepDate，开始时间：${
            sleepTotal.startTime.toDataString("yyyy/MM/dd HH:mm:ss")
        }, 结束时间：${
            sleepTotal.endTime.toDataString("yyyy/MM/dd HH:mm:ss")
        }, 总时长：${sleepTotal.totalDuration}, 深睡：${sleepTotal.deepDuration}, 浅睡：${sleepTotal.lightDuration}, 眼动：${
            sleepTotal.remDuration
        }, 清醒：${sleepTotal.awakeDuration}, 清醒次数：${sleepTotal.awakeTimes}".logIx()
        ("矫正后的睡眠详情数据，个数=" + sleepDetails.size).logIx()
        for (detail in sleepDetails) {
            ("date=" + TimeUtil.getTimeStr5(detail.date) + ", time=" + TimeUtil.getTimeStr2(
                detail.time
            ) + ", timeInMillis=" + detail.time + ", mode=" + detail.mode).logIx()
        }

    }


    /**
     * description ：如果当天的睡眠总时长小于NAP_THRESHOLD,那么将该时间段当做零星小睡处理
     *  除去 清醒和未佩戴期间的时间
     */
    fun splitSleepAsNaps(sleepTotal: SleepSummary, sleepDetails: MutableList<SleepRaw>) {
        "splitSleepAsNaps：Date=${sleepTotal.date}，夜间睡眠时长不足3小时，转换为零星小睡".logIx()
        // request_start_time is where the pending nap begins. Each AWAKE or NOTWEAR record moves
        // it to the next record's time.
        var request_start_time = sleepTotal.startTime
        val request_end_time = sleepTotal.startTime
        //遍历所有的夜间睡眠数据
        if (sleepDetails.size > 1) {
            sleepDetails.sortBy { it.time }
        }
        val sleepNaps = if (sleepNapMap.containsKey(sleepTotal.date)) {
            sleepNapMap[sleepTotal.date]!!
        } else {
            sleepNapMap[sleepTotal.date] = arrayListOf()
            sleepNapMap[sleepTotal.date]!!
        }
        for (i in sleepDetails.indices) {
            // Any mode other than AWAKE and NOTWEAR, POWEROFF included, counts as sleep here. Only
            // when it is the last record does it close a nap, ending at the night's endTime.
            if (sleepDetails[i].mode != Constant.AWAKE && sleepDetails[i].mode != Constant.NOTWEAR) {
                //最后一次遍历时才需要特殊处理一下
                if (i == sleepDetails.size - 1) {
                    val end_time = sleepTotal.endTime
                    val start_time = request_start_time
                    //把睡眠数据缓存在Map中
                    val duration = (end_time - start_time) / 60000
                    if (duration > 0) {
                        val nap = SleepSummary()
                        nap.device = currentMac
                        nap.measureType=sleepTotal.measureType
                        nap.sleepId=start_time
                        nap.startTime = start_time
                        nap.endTime = end_time
                        nap.totalDuration = duration.toInt()
                        nap.date = sleepTotal.date
                        nap.sleepType = Constant.SLEEP_NAP
                        "零星小睡数据，Date=${sleepTotal.date}, id:$start_time，总时长：$duration，开始时间：${
                            start_time.toDataString("yyyy/MM/dd HH:mm")
                        }，结束时间：${end_time.toDataString("yyyy/MM/dd HH:mm")}".logIx()

                        addNap(sleepNaps, nap)
                    }
                    request_start_time = sleepTotal.endTime
                } else {
                    sleepDetails[i + 1].time
                }
                continue
            }
            //第一次清醒或者未佩戴，记录清醒或未佩戴开始的时间，方便下次记录小睡做开始
            if (i == 0) {
                request_start_time =
                    if (i == sleepDetails.size - 1) {
                        sleepTotal.endTime
                    } else {
                        sleepDetails[i + 1].time
                    }
            } else {
                //遇到清醒或者未佩戴，则意味着前面的睡眠状态已结束，可以缓存到零星小睡中了，
                //同时把此睡眠状态的结束时间点，作为零星小睡数据的起始时间点
                //把睡眠数据缓存在Map中
                val end_time = sleepDetails[i].time
                val duration = (end_time - request_start_time) / 60000
                if (duration > 0) {
                    val nap = SleepSummary()
                    nap.device = currentMac
                    nap.measureType=sleepTotal.measureType
                    nap.sleepId=request_start_time
                    nap.startTime = request_start_time
                    nap.endTime = end_time
                    nap.totalDuration = duration.toInt()
                    nap.date = sleepTotal.date
                    nap.sleepType = Constant.SLEEP_NAP
                    "零星小睡数据，Date=${sleepTotal.date}, id:$request_start_time，总时长：$duration，开始时间：${
                        request_start_time.toDataString("yyyy/MM/dd HH:mm")
                    }，结束时间：${end_time.toDataString("yyyy/MM/dd HH:mm")}".logIx()

                    addNap(sleepNaps, nap)
                }
                //最后一次遍历时才需要特殊处理一下
                request_start_time =
                    if(i == sleepDetails.size - 1) {
                        sleepTotal.endTime
                    } else {
                        sleepDetails[i + 1].time
                    }
            }
        }
        //只要是夜间睡眠不足最小夜间睡眠时长，就把夜间睡眠缓存数据删除
        deleteCacheSleepData(sleepTotal.date)
    }

    /**
     * description ：返回睡眠数据,只返回夜间的睡眠数据和零星小睡数据
     * @param sleepDate date
     */
    fun returnSleepData(sleepDate: Long): MutableList<SleepRecord> {
        "返回全天睡眠数据：Date=$sleepDate".logIx()
        // Reading also clears the caches, so a second call for the same date returns an empty
        // list.
        val sleepTotal = sleepTotalMap[sleepDate]
        val sleepDetails = sleepDetailMap[sleepDate]
        val sleepNaps = sleepNapMap[sleepDate]

        val sleepCache: MutableList<SleepRecord> = ArrayList()
        // A night record is produced only when both a summary and at least one detail record
        // exist; each detail becomes a SleepStage.
        if (sleepTotal != null && sleepDetails != null && !sleepDetails.isEmpty()) {
            val record = SleepRecord()
            record.sleepId = sleepTotal.sleepId
            record.sleepType = Constant.SLEEP_NIGHT
            record.measureType = sleepTotal.measureType
            record.date = sleepTotal.date
            record.device = sleepTotal.device
            record.startTime = sleepTotal.startTime //毫秒
            record.endTime = sleepTotal.endTime//毫秒
            record.totalDuration = sleepTotal.totalDuration//分钟
            record.deepDuration = sleepTotal.deepDuration//分钟
            record.lightDuration = sleepTotal.lightDuration//分钟
            record.remDuration = sleepTotal.remDuration//分钟
            record.awakeDuration = sleepTotal.awakeDuration//分钟
            record.awakeTimes = sleepTotal.awakeTimes//次数
            sleepDetails.forEach { detail->
                val sleepStage = SleepStage()
                sleepStage.time = detail.time
                sleepStage.mode = detail.mode
                record.sleepDetails += sleepStage
            }
            sleepCache.add(record)
        } else {
            (sleepTotal == null).logIx("sleepTotal.isNull()")
            (sleepDetails?.isEmpty()).logIx("sleepDetails.isEmpty()")
            deleteCacheSleepData(sleepDate)
        }

        // The night cache for the date is removed whichever branch ran above.
        deleteCacheSleepData(sleepDate)

        // Naps carry no stage breakdown, so their stage durations are zero and their type is
        // always set to SLEEP_NAP here.
        if (sleepNaps != null && !sleepNaps.isEmpty()) {
            for (nap in sleepNaps) {
                val record = SleepRecord()
                record.date = nap.date
                record.device = nap.device
                record.measureType = nap.measureType
                record.sleepId = nap.sleepId
                record.startTime = nap.startTime
                record.endTime = nap.endTime
                record.totalDuration = nap.totalDuration
                record.sleepType = Constant.SLEEP_NAP
                //没有睡眠详情，统一给0
                record.deepDuration = 0
                record.lightDuration = 0
                record.remDuration = 0
                record.awakeDuration = 0
                record.awakeTimes = 0
                sleepCache.add(record)
            }
        } else {
            (sleepNaps?.isEmpty()).logIx("sleepNaps.isEmpty()")
            deleteCacheNapData(sleepDate)
        }

        // The nap cache for the date is cleared in every case.
        deleteCacheNapData(sleepDate)

        "返回全天睡眠数据记录数：${sleepCache.size}".logIx()

        // The list holds the night record first, if there is one, followed by the naps in their
        // stored order.
        return sleepCache
    }


    //添加零星小睡数据 防重
    fun addNap(sleepNapList: MutableList<SleepSummary>, newNap: SleepSummary) {
        // The first nap with the same sleepId is updated in place and the loop stops there;
        // otherwise the new nap is appended, keeping insertion order.
        var putted = false
        for (mNap in sleepNapList) {
            if (mNap.sleepId == newNap.sleepId) {
                mNap.device = newNap.device
                mNap.startTime = newNap.startTime
                mNap.endTime = newNap.endTime
                mNap.deepDuration = newNap.deepDuration
                mNap.lightDuration = newNap.lightDuration
                mNap.awakeDuration = newNap.awakeDuration
                mNap.remDuration = newNap.remDuration
                mNap.awakeTimes = newNap.awakeTimes
                mNap.totalDuration = newNap.totalDuration
                mNap.date = newNap.date
                mNap.measureType = 0
                mNap.sleepType = Constant.SLEEP_NIGHT
                putted = true
            }
            if (putted) {
                break
            }
        }

        if (!putted) sleepNapList.add(newNap)
    }

    //清除全天睡眠数据缓存
    internal fun deleteCacheSleepData(sleepDate: Long) {
        // Removes only the night summary and its details; the naps for that date stay.
        sleepTotalMap.remove(sleepDate)
        sleepDetailMap.remove(sleepDate)
    }

    //清除全天零星小睡数据缓存
    internal fun deleteCacheNapData(sleepDate: Long) {
        // Removes only the naps for that date; the night summary and details are left alone.
        sleepNapMap.remove(sleepDate)
    }
}
