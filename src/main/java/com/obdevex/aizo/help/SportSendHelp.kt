/*
 * Builds sport session records from device packets, keyed by the session time decoded from each
 * packet's third field. totalData stores one parsed SportTotal per time, and detailData appends
 * SportDetail samples under the same time. Both results wait in the two synchronized maps until
 * sportEnd names that time. sportEnd then sorts the samples, copies the sport type onto them,
 * removes both entries and passes the pair to sendSportData. resetSportData discards any sessions
 * that have not ended.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.sdk.bean.SportDetail
import com.obdevex.aizo.sdk.bean.SportTotal
import com.obdevex.aizo.util.AizoComUtil
import java.util.Collections

class SportSendHelp(val aizoBtCommend: AizoBtCommend) {
    //运动总数据
    private val sportTotalMap by lazy {
        Collections.synchronizedMap(hashMapOf<Long, SportTotal>())
    }

    //运动详细数据
    private val sportDetailListMap by lazy {
        Collections.synchronizedMap(hashMapOf<Long, MutableList<SportDetail>>())
    }

    fun resetSportData() {
        sportTotalMap.clear()
        sportDetailListMap.clear()
    }

    //解析数据
    fun totalData(bytes: ByteArray) {
        // The field widths add up to 50 bytes; the last 6-byte field is never read.
        val split = bytes.split(2, 1, 6, 4, 4, 4, 4, 2, 2, 2, 2, 1, 2, 2, 2, 2, 2, 6)
        if (split.size < 18) {
            return
        }
        val mac = aizoBtCommend.mac
        val time = AizoComUtil.getTimeLong(split[2])
        // A summary whose decoded time is zero or less is dropped.
        if (time > 0) {
            val sportTotal = SportTotal(time, mac)
            sportTotal.sportType = split[1][0].toInt()
            sportTotal.startTime = AizoComUtil.getTimeLong(split[2])
            sportTotal.sportLength = split[3].toIntBig()
            // For example, a raw distance of 100 becomes 1000f, and a raw maxSpeed of 250 becomes
            // 2.5.
            sportTotal.dist = split[4].toIntBig() * 10f
            sportTotal.calorie = split[5].toIntBig().toFloat()
            sportTotal.step = split[6].toIntBig()
            sportTotal.maxSpeed = (split[7].toIntBig() * 0.01).toFloat()
            sportTotal.avgSpeed = (split[8].toIntBig() * 0.01).toFloat()
            sportTotal.avgPace = split[9].toIntBig().toFloat()
            sportTotal.avgCadence = split[10].toIntBig()
            sportTotal.hrAvg = split[11].toIntBig()
            sportTotal.hrZone1 = split[12].toIntBig()
            sportTotal.hrZone2 = split[13].toIntBig()
            sportTotal.hrZone3 = split[14].toIntBig()
            sportTotal.hrZone4 = split[15].toIntBig()
            sportTotal.hrZone5 = split[16].toIntBig()
            // Removing and then putting replaces any earlier summary that has the same time.
            sportTotalMap.remove(time)
            sportTotalMap[time] = sportTotal
        }
    }

    //解析详细数据
    fun detailData(bytes: ByteArray) {
        // The payload is everything after the first 9 bytes.
        val split = bytes.split(2, 1, 6, bytes.size - 9)
        if (split.size < 4) {
            return
        }
        val byteArray = split[3]
        val time = AizoComUtil.getTimeLong(split[2])
        // A payload that is not a whole number of 12-byte samples drops the whole packet.
        if (byteArray.size % 12 != 0) {
            return
        }
        val count = byteArray.size / 12
        // Samples from several packets that share one time are appended to a single list.
        val list =
            if (sportDetailListMap.containsKey(time)) sportDetailListMap[time]!!
            else {
                sportDetailListMap[time] = mutableListOf()
                sportDetailListMap[time]!!
            }
        for (index in 0 until count) {
            val temp = ByteArray(12)
            byteArray.copyInto(temp, 0, index * 12, index * 12 + 12)
            // Each sample holds four 2-byte fields (timePos, dist, calorie, step) and one 4-byte
            // field; a raw calorie of 25 becomes 2.5.
            val split1 = temp.split(2, 2, 2, 2, 4)
            if (split1.size < 5) {
                break
            }
            val sportDetail = SportDetail(time, aizoBtCommend.mac)
            sportDetail.timePos = split1[0].toIntBig()
            sportDetail.dist = split1[1].toIntBig() * 10f
            sportDetail.calorie = split1[2].toIntBig() / 10f
            sportDetail.step = split1[3].toIntBig()
            // Only the last byte of the 4-byte field is read as the heart value.
            sportDetail.heart = byteArrayOf(split1[4][3]).toIntBig()
            list.add(sportDetail)
        }
    }

    //运动结束
    fun sportEnd(bytes: ByteArray) {
        val split = bytes.split(2, bytes.size - 2)
        if (split.size < 2) {
            return
        }
        val timeLong = AizoComUtil.getTimeLong(split[1])
        val total = sportTotalMap[timeLong]
        val detailList = sportDetailListMap[timeLong]
        // If the summary or the samples are missing, nothing happens and any stored data stays in
        // the maps.
        if (total != null && detailList != null && detailList.isNotEmpty()) {
            if (detailList.size > 1) {
                // The samples are ordered by timePos, whatever order the packets were parsed in.
                detailList.sortBy {
                    it.timePos
                }
            }
            detailList.forEach {
                it.sportType = total.sportType
            }

            aizoBtCommend.requestHex(byteArrayOf(-106, -104))
            // Both entries are removed before sendSportData, so a repeated end packet for the same
            // time does nothing.
            sportTotalMap.remove(timeLong)
            sportDetailListMap.remove(timeLong)
            aizoBtCommend.sendSportData(total, detailList)
        }
    }
}
