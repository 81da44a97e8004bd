package com.obdevex.aizo.sdk.bean

/**
 * 运动记录总表对象
 * @property sportId Long 运动唯一ID 数据库id
 * @property mac String 设备的mac地址
 * @property sportType Int 运动类型 设备端数据类型
 * @property startTime Long 运动开始时间 时间戳
 * @property sportLength Int 运动时常 单位:秒
 * @property step Int 步数 单位:步
 * @property dist Float 运动距离 单位:KM
 * @property calorie Float 消耗卡路里 单位:KCAL
 * @property hrAvg Int 平均心率
 * @property hrZone1 Int 当前心率区间
 * @property maxSpeed Float 最大速度 跑步时
 * @property avgCadence Int 平均步频 跑步时
 * @property avgPace Float 平均配速 跑步时面具单位时间内所跑的路程
 * @property avgSpeed Float 平均速度
 */
data class SportTotal(val sportId: Long, val mac: String,
                      var sportType: Int = 0,
                      var startTime: Long = 0,
                      var sportLength: Int = 0,
                      var dist: Float = 0.0f,
                      var calorie: Float = 0.0f,
                      var step: Int = 0,
                      var hrAvg: Int = 0,
                      var hrZone1: Int = 0,
                      var hrZone2: Int = 0,
                      var hrZone3: Int = 0,
                      var hrZone4: Int = 0,
                      var hrZone5: Int = 0,
                      var maxSpeed: Float = 0f,
                      var avgCadence: Int = 0,
                      var avgPace: Float = 0f,
                      var avgSpeed: Float = 0f)
