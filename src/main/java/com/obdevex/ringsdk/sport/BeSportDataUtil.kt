/*
 * Reassembles sport sessions from device packets in three steps. A summary packet fills
 * sportTotalMap. Detail packets append 16-byte samples to sportDetailListMap, both keyed by the
 * sportId decoded from a 6-byte start time. An end notice joins both entries into a SportRecord,
 * passes it to every registered callback, then drops the buffered data. The end notice finds
 * nothing unless the summary and at least one parsed sample for that id arrived first.
 * receiveOngoingSport and parseSportDetailBytes read their bytes without touching the maps.
 */
package com.obdevex.ringsdk.sport

import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.bean.SportDetail
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.bean.SportTotal
import com.obdevex.ringsdk.ext.cleanDay
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.util.TimeUtil

import java.util.Collections

object BeSportDataUtil {

    /**
     * Summaries per sportId; the synchronized wrapper serializes each single map call, not
     * check-then-act sequences.
     */
    private val sportTotalMap by lazy {
        Collections.synchronizedMap(mutableMapOf<Long, SportTotal>())
    }

    /**
     * Samples per sportId, accumulated across any number of detail packets until the end notice.
     */
    private val sportDetailListMap by lazy {
        Collections.synchronizedMap(mutableMapOf<Long, MutableList<SportDetail>>())
    }

    /**
     * 重置运动数据(sportTotalMap 和 sportDetailListMap)
     */
    fun resetSportData() {
        // Discards every buffered session, including ones whose end notice has not yet arrived.
        sportTotalMap.clear()
        sportDetailListMap.clear()
    }

    /**
     * 处理运动综合数据，返回 sportId, 如果未成功返回 0
     */
    fun processSportTotalData(bytes: ByteArray): Long {
        logBx("收到运动记录综合数据")
        // A packet shorter than the 26 bytes the split below takes would make it throw.
        if (bytes.size < 26) return 0
        // Field widths sum to 26 bytes in 11 parts; it[3], it[8] and it[10] are not read below.
        bytes.split(
            intArrayOf(
                2, 6, 1,
                1, 2, 2, 4,
                2, 2, 2, 2
            )
        ).also {
            if (it.size < 10) return 0

            TimeUtil.checkDeviceTime(it[1]).let {
                if (!it) {
                    logBx("运动开始时间（即运动Id）无效，停止处理.")
                    return 0
                }
            }

            // The start time doubles as the session key, so every later packet must carry the same
            // 6 bytes to match.
            val sportId = AizoComUtil.getTimeLong(it[1])
            if (sportId <= 0) return 0

            val total = SportTotal().apply {
                date = sportId.cleanDay()
                this.sportId = sportId
                sportType = it[2][0].toInt()
                startTime = sportId
                // endTime adds duration×1000, so duration is treated as seconds against a
                // millisecond sportId; duration 600 gives endTime = sportId + 600000.
                duration = it[4].toIntBig().toLong()
                endTime = sportId + duration * 1000L
                // Raw values are scaled: calorie 125 becomes 12.5, distance 42 becomes 420.
                calorie = it[5].toIntBig() / 10f
                steps = it[6].toIntBig().toLong()
                distance = it[7].toIntBig() * 10f
                avgHr = it[9][0].toInt()
                avgSpeed = SportHelp.computeSpeed(distance.toLong(), duration)
                avgPace = SportHelp.speedToPace(avgSpeed).let {
                    // The pace value from speedToPace is multiplied by 60 before storing.
                    60 * it
                }
                avgCadence = SportHelp.computeCadence(steps, duration).toInt()
            }
            logBx(
                "运动综合数据：sportId=$sportId, starttime=${TimeUtil.getTimeStr9(sportId)}, duration=${total.duration}, " +
                    "calorie=${total.calorie}, steps=${total.steps}, dist=${total.distance}, " +
                    "avgPace=${total.avgPace}, avgHr=${total.avgHr}"
            )
            sportTotalMap.run {
                // A repeated summary for the same id replaces the earlier one.
                remove(sportId)
                put(sportId, total)
                return sportId
            }
        }
    }

    /**
     * 处理运动详情数据， 返回 sportId，如果未成功返回 0
     */
    fun processSportDetailData(bytes: ByteArray): Long {
        logBx("收到运动记录详细数据")
        // An 18-byte header precedes the sample payload; a 66-byte packet leaves 48 bytes, i.e. 3
        // samples.
        bytes.split(intArrayOf(2, 6, 1, 9, bytes.size - 18)).also {
            if (it.size < 5) return 0

            val sportId = AizoComUtil.getTimeLong(it[1])
            val sportType = it[2].toIntBig()
            val itemSize = 16
            val detailBytes = it[4]
            // A payload of 50 bytes is not a multiple of 16, so the whole packet is rejected and
            // nothing is buffered.
            if (detailBytes.size % itemSize != 0) return 0
            val detailSize = detailBytes.size / itemSize

            // Creates the list on first use so later packets for the same id append to it.
            val detailList =
                if (sportDetailListMap.containsKey(sportId)) sportDetailListMap[sportId]!!
                else {
                    sportDetailListMap[sportId] = mutableListOf()
                    sportDetailListMap[sportId]!!
                }

            logBx("运动详细数据条数：${detailSize}条")
            for (i in 0 until detailSize) {
                val pkgItemBytes = ByteArray(itemSize).also {
                    System.arraycopy(detailBytes, i * itemSize, it, 0, itemSize)
                }
                //第一包数据结构与详细数据不一样，需要特殊处理
                val headParts = pkgItemBytes.split(intArrayOf(6, 10))
                // An item whose first 6 bytes decode to the sportId itself is taken as the
                // first-packet header shape and skipped.
                if (AizoComUtil.getTimeLong(headParts[0]) == sportId) {
                    logBx("第一包中错误的运动详细数据")
                } else {
                    // Items rejected by the parser (bad time) are dropped silently; the packet
                    // still returns sportId.
                    parseSportDetailBytes(sportId, sportType, pkgItemBytes)?.let {
                        detailList.add(it)
                        logBx(
                            "运动详细数据：itemNum=${i + 1}, Time=${it.time}, calorie=${it.calorie}, step=${it.step}, " +
                                "dist=${it.dist}, pace=${it.pace}, speed=${it.speed}, heartrate=${it.hr}"
                        )
                    }
                }
            }
            return sportId
        }
    }

    /**
     * 处理数据上传结束通知函数，返回 sportId，如果未成功返回 0
     * 在得到上传结束通知后，组装运动记录，然后通知APP
     */
    fun receiveSportDataEnd(bytes: ByteArray): Long {
        logBx("收到运动记录数据上传结束通知")
        bytes.split(intArrayOf(2, bytes.size - 2)).also {
            if (it.size < 2) return 0

            val sportId = AizoComUtil.getTimeLong(it[1])
            val total = sportTotalMap[sportId]
            val detailArr = sportDetailListMap[sportId]

            // Returns 0 and leaves both maps untouched, so a later end notice can still complete
            // once the missing data arrives.
            if (total == null || detailArr.isNullOrEmpty()) return 0

            logBx("存储运动综合数据")
            logBx(
                "运动综合数据：sportId=$sportId, duration=${total.duration}, calorie=${total.calorie}, " +
                    "steps=${total.steps}, dist=${total.distance}, avgPace=${total.avgPace}, " +
                    "avgSpeed=${total.avgSpeed}, avgCadence=${total.avgCadence}"
            )
            logBx("存储运动详细数据")
            if(detailArr.size > 1) {
                // sort detail
                detailArr.sortBy { it.time }
            }
            detailArr.also {
                // The sorted list itself is handed to the record.
                val item = SportRecord(
                    total.device, total.date, total.sportId, total.sportType, total.startTime, total.endTime,
                    total.duration, total.interval, total.steps, total.calorie, total.distance, total.avgPace,
                    total.maxPace, total.minPace, total.avgSpeed, total.maxSpeed, total.minSpeed, total.avgCadence,
                    total.maxCadence, total.minCadence, total.avgHr, total.maxHr, total.minHr, it
                )

                // Callbacks run in registration order before the buffers are cleared.
                for (index in Constant.sportRecordCallback.indices) {
                    Constant.sportRecordCallback[index].onSportRecord(item)
                }
                sportTotalMap.remove(sportId)
                sportDetailListMap.remove(sportId)
                // Issued only after the record was delivered and buffered data removed.
                SportHelp.sendSportAbort(total.sportType, sportId)
                return sportId
            }
        }
    }

    /**
     * 收到正在进行的运动，返回包含 sportId 和 sportType 的 SportTotal, 如果没有则返回 null
     */
    fun receiveOngoingSport(bytes: ByteArray): SportTotal? {
        logBx("收到设备当前正在进行运动报文")

        // Parts are 2 bytes header, 1 byte, 1 byte sport type, then the start time.
        bytes.split(intArrayOf(2, 1, 1, bytes.size - 4)).also {
            if (it.size < 4) return null

            // A start time whose first three bytes are zero means no session is running.
            if (it[3][0] == 0.toByte() && it[3][1] == 0.toByte() && it[3][2] == 0.toByte()) {
                return null
            }

            val total = SportTotal()
            total.sportType = it[2].toIntBig()
            total.sportId = AizoComUtil.getTimeLong(it[3])
            logBx("当前运动 SportId=${total.sportId}, SportType=${total.sportType}")
            return total
        }
    }

    /**
     * 解析运动详细数据
     */
    fun parseSportDetailBytes(
        sportId: Long,
        sportType: Int,
        sportDetailBytes: ByteArray
    ): SportDetail? {
        // Widths sum to 16, one sample; parts 4 and 6 are not read.
        sportDetailBytes.split(intArrayOf(2, 2, 4, 2, 2, 1, 1, 2)).also {
            if (it.size < 8) return null

            val time = it[0].toIntBig()
            // Accepts times 0 through 65534 only; 65535 is rejected.
            if (time < 0 || time >= 65535) return null

            val item = SportDetail()
            logBx("解析运动详细数据")
            item.apply {
                this.sportId = sportId
                this.time = it[0].toIntBig().toLong()
                calorie = it[1].toIntBig() / 10f
                step = it[2].toIntBig().toLong()
                dist = it[3].toIntBig() * 10f
                hr = it[5].toIntBig()
                pace = it[7].toIntBig().toFloat()
                // The raw pace is divided by 60 before converting to speed.
                speed = SportHelp.paceToSpeed(pace / 60f)
                // Cadence uses the sample's time as the elapsed duration.
                cadence = SportHelp.computeCadence(step, this.time).toInt()
            }
            return item
        }
    }


}
