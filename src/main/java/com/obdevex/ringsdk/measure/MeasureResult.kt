/*
 * Carries one measurement outcome: success flag, type, timestamp and readings.
 */
package com.obdevex.ringsdk.measure

/**
 * Unset integer fields stay -1 and temperatures 0f; time defaults to the moment of creation.
 */
data class MeasureResult(
    var result:Boolean=false,        //测量结果，true表示测量成功，false表示测量失败
    var type:Int=-1,                //测量类型
    var time:Long=System.currentTimeMillis(),             //测量的时间戳
    var heartrate:Int=-1,           //测量的心率数值
    var bloodoxygen:Int=-1,         //测量的血氧数值
    var bodytemp:Float=0f,          //测量的体温数值
    var envtemp:Float=0f,           //测量的环境温度数值
)
