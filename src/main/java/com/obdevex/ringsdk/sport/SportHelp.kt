/*
 * Builds sport-session command frames, sends them over BtHelper, and derives speed, pace and
 * cadence figures for a recorded sport. Each frame is two header bytes followed by the bytes from
 * AizoComUtil.getTimeByte and a one-byte sport type: builders with the 0x96 header put the time
 * first, while those with the 0x36 header put the type first. The send methods build a frame and
 * pass it to BtHelper.requestHex. compute2 fills a SportTotal from a list of SportDetail points,
 * either from the totals or by running computeLastOne on each point against an earlier point. Its
 * only state is the constant window length intervalsNum.
 */
package com.obdevex.ringsdk.sport

import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.bean.SportDetail
import com.obdevex.ringsdk.bean.SportTotal
import com.obdevex.ringsdk.ext.logBx

object SportHelp {
    /**
     * Unlike the other send methods, this frame is just the two header bytes, with no time or
     * sport type.
     */
    fun queryOngoingSport(): ByteArray? = BtHelper.requestHex(byteArrayOf(0x96.toByte(), 0x10), 0x9620)


    fun sendSportStart(sportType: Int, startTime: Long): ByteArray? = BtHelper.requestHex(startSportForRing(sportType, startTime), 0x9621)

    fun sendSportPause(sportType: Int, startTime: Long): ByteArray? = BtHelper.requestHex(pauseSportForRing(sportType, startTime),0x9622)

    fun sendSportResume(sportType: Int, startTime: Long): ByteArray? = BtHelper.requestHex(resumeSportForRing(sportType, startTime),0x9623)

    fun sendSportStop(sportType: Int, startTime: Long): ByteArray? = BtHelper.requestHex(stopSportForRing(sportType, startTime),0x9624)

    /**
     * The frame is 0x96 0x32 plus the time bytes of sportId; the result of requestHex is
     * discarded, and no second argument is passed.
     */
    fun sendGetSportDetailData(sportId: Long) {
        "发送获取运动详细数据请求报文：SportId=$sportId".logBx()
        BtHelper.requestHex(
            ByteUtil.concatAll(byteArrayOf(0x96.toByte(), 0x32), AizoComUtil.getTimeByte(
                sportId
            ))
        )
    }

    /**
     * Same layout as sendGetSportDetailData, with sub-command 0x33.
     */
    fun sendSportDetailDataAck(sportId: Long) {
        "发送运动详细数据上传ACK报文：SportId=$sportId".logBx()
        BtHelper.requestHex(
            ByteUtil.concatAll(byteArrayOf(0x96.toByte(), 0x33), AizoComUtil.getTimeByte(
                sportId
            ))
        )
    }

    /**
     * Same layout again, with sub-command 0x34.
     */
    fun sendSportDataEndAck(sportId: Long) {
        "发送运动数据上传结束ACK报文：SportId=$sportId".logBx()
        BtHelper.requestHex(
            ByteUtil.concatAll(byteArrayOf(0x96.toByte(), 0x34), AizoComUtil.getTimeByte(
                sportId
            ))
        )
    }

    fun sendSportAbort(sportType: Int,startTime: Long): ByteArray? = BtHelper.requestHex(abortSportForRing(sportType, startTime),0x9625)

    /**
     * 运动开启
     */
    fun startSport(sportType:Int,startTime : Long):ByteArray{
        // The type goes before the time here, the reverse of startSportForRing.
        return ByteUtil.concatAll(byteArrayOf(0x36.toByte(),0x37.toByte()),
                sportType.toByteBig(1),
                AizoComUtil.getTimeByte(startTime))
    }

    /**
     * 运动开启
     */
    fun startSportForRing(sportType:Int,startTime : Long):ByteArray{
        return ByteUtil.concatAll(byteArrayOf(0x96.toByte(),0x11),
                AizoComUtil.getTimeByte(startTime), sportType.toByteBig(1))
    }

    /**
     * 运动暂停
     */
    fun pauseSport(sportType:Int,startTime : Long):ByteArray{
        return ByteUtil.concatAll(byteArrayOf(0x36.toByte(),0x38.toByte()),
                sportType.toByteBig(1),
                AizoComUtil.getTimeByte(startTime))
    }
    /**
     * 运动暂停
     */
    fun pauseSportForRing(sportType:Int,startTime : Long):ByteArray{
        return ByteUtil.concatAll(byteArrayOf(0x96.toByte(),0x12),
                AizoComUtil.getTimeByte(startTime), sportType.toByteBig(1))

    }
    /**
     * 运动重启
     */
    fun resumeSport(sportType:Int,startTime : Long):ByteArray{
        // Resume uses 0x40 while stop uses 0x39, so the second byte does not follow the action
        // order.
        return ByteUtil.concatAll(byteArrayOf(0x36.toByte(),0x40.toByte()),
                sportType.toByteBig(1),
                AizoComUtil.getTimeByte(startTime))
    }
    /**
     * 运动重启
     */
    fun resumeSportForRing(sportType:Int,startTime : Long):ByteArray{
        return ByteUtil.concatAll(byteArrayOf(0x96.toByte(),0x13),
                AizoComUtil.getTimeByte(startTime), sportType.toByteBig(1))
    }
    /**
     * 运动停止
     */
    fun stopSport(sportType:Int,startTime : Long):ByteArray{
        return ByteUtil.concatAll(byteArrayOf(0x36.toByte(),0x39.toByte()),
                sportType.toByteBig(1),
                AizoComUtil.getTimeByte(startTime))
    }
    /**
     * 运动停止
     */
    fun stopSportForRing(sportType:Int,startTime : Long):ByteArray{
        return ByteUtil.concatAll(byteArrayOf(0x96.toByte(),0x14),
                AizoComUtil.getTimeByte(startTime), sportType.toByteBig(1))

    }
    /**
     * 运动放弃
     */
    fun abortSportForRing(sportType:Int,startTime : Long):ByteArray{
        return ByteUtil.concatAll(byteArrayOf(0x96.toByte(),0x15),
                AizoComUtil.getTimeByte(startTime), sportType.toByteBig(1))

    }

    /**
     * 读取实时运动
     */
    fun getRealSportDataForRing(sportType:Int,startTime : Long):ByteArray{
        return ByteUtil.concatAll(byteArrayOf(0x96.toByte(),0x36),
                AizoComUtil.getTimeByte(startTime), sportType.toByteBig(1))
    }

    /**
     * Window length for computeLastOne: once enough earlier points exist, each point is measured
     * against the point nine positions back.
     */
    private val intervalsNum = 10
    /**
     * 计算运动汇总数据
     *bleSend : 是否为ble传入，是则逐点计算速度、配速、步频，否则由汇总数据计算平均值与最大最小速度
     **/
    fun compute2(
        sportTotal: SportTotal,
        sportDetails: List<SportDetail>,
        bleSend: Boolean = false) {
        // An empty list leaves sportTotal untouched, which also keeps maxOf and minOf below from
        // throwing.
        if (sportDetails.isEmpty()) return
        if (!bleSend) {//非ble传入，由汇总数据计算平均值
            val totalDuration = sportTotal.duration
            // Example: distance 5000 and duration 1500 give totalDist 5 and avgPace 300. With 4000
            // steps, totalDuration1 is 25, so avgCadence is 160. totalDuration2 is about 0.4167,
            // so avgSpeed is 12.
            val totalDist = sportTotal.distance / 1000f
            val totalDuration1 = totalDuration / 60f
            val totalDuration2 = totalDuration / 3600f

            sportTotal.avgPace = if (totalDist != 0f) {
                totalDuration / totalDist
            } else 0f
            sportTotal.avgCadence =
                if (totalDuration1 != 0f) (sportTotal.steps / totalDuration1).toInt()
                else 0
            sportTotal.avgSpeed = if (totalDuration2 != 0f) totalDist / totalDuration2 else 0f
            sportTotal.maxSpeed = sportDetails.maxOf { it.speed }
            sportTotal.minSpeed = sportDetails.minOf { it.speed }
        }
        // Each point is computed only from the points before it. The first point has an empty
        // prefix, so computeLastOne sets it to zero. In this branch the averages and the max and
        // min speed are not set.
        if (bleSend)sportDetails.forEachIndexed { index, sportDetail ->
            val preDetails = sportDetails.subList(0, index)
            computeLastOne(sportDetail, preDetails, preDetails.size)
        }
        if (sportDetails.all { it.pace == 0f }) {
            sportTotal.maxPace = 0f
            sportTotal.minPace = 0f
        } else {
            //配速越小越快，最大配速取最小的非零配速
            sportTotal.maxPace = sportDetails.filter { it.pace != 0f }.minOf { it.pace }
            sportTotal.minPace = sportDetails.maxOf { it.pace }
        }

        //取实时运动中最大最小步频
        val maxCandence = sportDetails.maxOf { it.cadence }
        sportTotal.maxCadence = maxCandence
        val minCandence = sportDetails.minOf { it.cadence }
        sportTotal.minCadence = minCandence
    }

    /**
     * 计算ble点对点方式同步的当前最后一个点数据
     **/
    fun computeLastOne(currentDetail: SportDetail, sportInfoDetails: List<SportDetail>?, size: Int): SportDetail {
        // With no earlier points there is nothing to measure against, so all three values are set
        // to zero.
        if (sportInfoDetails.isNullOrEmpty()) {
            currentDetail.speed = 0f
            currentDetail.pace = 0f
            currentDetail.cadence = 0
            return currentDetail
        }

        intervalsNum.let {
            // With fewer than 10 earlier points the baseline is always the first point, so the
            // values cover the whole run so far.
            if (size < it) {
                //从0开始到末尾
                currentDetail.let {
                    it.speed = computeSpeed(it, sportInfoDetails[0])
                    it.pace = computePace(it, sportInfoDetails[0])
                    it.cadence = computeCadence(it, sportInfoDetails[0]).toInt()
                }
            } else {
                //从倒数intervalsNum个开始到末尾
                val startIndex = size - (it - 1)
                currentDetail.let {
                    it.speed = computeSpeed(it, sportInfoDetails[startIndex])
                    it.pace = computePace(it, sportInfoDetails[startIndex])
                    it.cadence = computeCadence(it, sportInfoDetails[startIndex]).toInt()
                }
            }
        }
        return currentDetail
    }

    fun computePace(currentDetail: SportDetail, preDetail: SportDetail): Float {
        // Example: a 100-unit distance change over a time change of 30 gives 0.1 and a pace of 300
        // time units per thousand distance units.
        val currentDist = (currentDetail.dist - preDetail.dist) / 1000f
        val currentTime = currentDetail.time - preDetail.time
        return if (currentDist != 0f) {
            currentTime / currentDist
        } else 0f
    }

    fun computeSpeed(currentDetail: SportDetail, preDetail: SportDetail): Float {
        val currentDist = (currentDetail.dist - preDetail.dist) / 1000f
        // Example: 100 distance units over a time change of 30 gives 0.1 / 0.008333, which is 12.
        val currentTime = (currentDetail.time - preDetail.time) / 3600f
        return if (currentTime != 0f) {
            currentDist / currentTime
        } else 0f
    }

    fun computeCadence(currentDetail: SportDetail, preDetail: SportDetail): Long {
        // Steps are scaled by 60, so the result is per 60 time units, rounded up. Example: 17
        // steps over 7 gives 1020 / 7 ≈ 145.7, which becomes 146.
        val currentStep = 60 * (currentDetail.step.toFloat() - preDetail.step)
        val currentTime = (currentDetail.time - preDetail.time).toFloat()
        return if (currentTime != 0f) {
            Math.ceil((currentStep / currentTime).toDouble()).toLong()
        } else 0L
    }


    /**
     * 根据数据原始数据进行计算 real time
     *
     * @param dist 当前距离
     * @param time 当前时间
     */
    fun computeSpeed(dist: Long, time: Long): Float {
        // Total-based form of the pairwise speed. Example: dist 5000 and time 1500 give 5 / 0.4167
        // = 12.
        val hour = time / 3600f
        return if (hour != 0f) {
            dist / 1000f / hour
        } else 0f
    }

    /**
     * 根据距离与时间计算配速
     *
     * @param dist 当前距离
     * @param time 当前时间（用seconds）
     */
    fun computePace(dist: Long, time: Long): Float {
        // Example: dist 2500 and time 750 give 750 / 2.5 = 300. A zero distance returns 0 instead
        // of dividing by zero.
        return if (dist == 0L) {
            0f
        } else {
            time / (dist / 1000f)
        }
    }

    /**
     * 计算步频
     *
     * @param steps 步数
     * @param time  当前时间
     */
    fun computeCadence(steps: Long, time: Long): Long {
        // Example: 100 steps over time 45 gives minutes 0.75 and 133.3, which ceil raises to 134.
        val minutes = time / 60f
        return if (minutes != 0f) {
            Math.ceil((steps.toFloat() / minutes).toDouble()).toLong()
        } else 0L
    }

    /**
     * 将配速转化成速度
     * 单位：km/h
     *
     * @param pace 配速（单位：min/km）
     */
    fun paceToSpeed(pace: Float): Float {
        // Example: pace 5 gives 12, and a zero pace maps to 0 rather than infinity.
        return if (pace != 0f) 60 / pace else 0f
    }

    fun speedToPace(speed: Float): Float {
        // The inverse of paceToSpeed: speed 12 gives 5, and zero stays zero.
        return if (speed != 0f) 60 / speed else 0f
    }

}
