package com.obdevex.aizo.sdk.bean

/**
 * 运动
 */
object SprotType {
    /**
     * 户外跑步 数据类型
     */
    const val OUTDOOR_RUN = 1
    /**
     * 跳绳
     */
    const val SKIP_ROPE = 2
    /**
     * 户外徒步
     */
    const val OUTDOOR_WALK = 3
    /**
     * 攀登
     */
    const val OUTDOOR_CLIMB = 4
    /**
     * 室内步行
     */
    const val INDOOR_WALK = 5
    /**
     * 户外骑行
     */
    const val OUTDOOR_BIKE = 6
    /**
     * 室内骑行
     */
    const val INDOOR_BIKE = 7
    /**
     * 跑步机
     */
    const val INDOOR_RUN = 8
    /**
     * 走路
     */
    const val WALK = 9
    /**
     * 室内跑步
     */
    const val RUN = 10
    /**
     * 动自行车
     */
    const val BIKE = 11
    /**
     * 划船机
     */
    const val CLIMB = 12
}
