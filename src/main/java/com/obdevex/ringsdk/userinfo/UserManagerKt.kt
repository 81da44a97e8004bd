/*
 * Converts the stored birth month into whole years, and sends height, weight, gender and age to
 * the ring as one byte command inside a coroutine.
 */
@file:JvmName("UserManagerKt")

package com.obdevex.ringsdk.userinfo

import com.blankj.utilcode.util.TimeUtils
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.ext.logIx
import com.brinobex.product.util.runIo
import java.text.SimpleDateFormat
import java.util.Calendar

//生日转换年龄
internal fun birthdayToAge(birthday:String):Int{

    var age = 0
    try {
        //写一个日历:
        val currentCalendar=Calendar.getInstance()
        // Counts months from year zero; Calendar.MONTH is zero-based, and the +1 cancels out in
        // the difference.
        val currentCalendarDay=currentCalendar.get(Calendar.YEAR)*12+currentCalendar.get(Calendar.MONTH)+1;

        val birthDayCalendar=Calendar.getInstance()
        birthDayCalendar.timeInMillis= TimeUtils.string2Millis(birthday, SimpleDateFormat("yyyy-MM"));

        val birthDayCalendarDay=birthDayCalendar.get(Calendar.YEAR)*12+birthDayCalendar.get(Calendar.MONTH)+1;

        // Example: a 286-month difference gives 23.83, which is truncated to 23 below; a birth
        // month in the future clamps to 0.
        var ageFloat= (currentCalendarDay-birthDayCalendarDay)*1f/12f

        if (ageFloat<0f){
            ageFloat=0f
        }

        age = ageFloat.toInt();


    } catch (e: Throwable) {
    }

    // Any parse or calendar failure leaves age at 0.
    return age
}


fun uploadRingUserInfo(){
    ServiceSdkCommandV2.aLifeScope.launch {


        //发送生日信息;
        val ageR= birthdayToAge(LocalSave.birth)

        //生日,身高体重,性别
        val request = runIo({
            // Two header bytes, then height, weight truncated to Int, gender and age; toByte keeps
            // only the low 8 bits of each.
            var sendData:ByteArray= byteArrayOf(0x80.toByte(),0x83.toByte(),LocalSave.height.toByte(),LocalSave.weight.toInt().toByte(),LocalSave.gender.toByte(),ageR.toByte())
            BtHelper.requestHex(sendData)
            "--->更改过后用户信息给戒指:${LocalSave.gender}".logIx()
        })
        request.await()
        //身高体重
        "--->发送身高体重数据完毕".logIx()

    }


}
