/*
 * Decodes raw byte-array responses from a watch into bean objects such as the auth result, switch
 * settings, device status, about info, capability flags, dials, sleep records, steps, reminders
 * and alarms. Most parsers skip a short leading header (two or three bytes) and then read fields
 * at fixed offsets, or cut the array into fixed-width pieces with split. Text tails are read as
 * UTF-8 and split on ";". The parsers share no state and can be called in any order. Failures are
 * caught and logged, and the parser then returns null or an empty list; config() instead returns a
 * WatchConfig that may be only partly filled.
 */
package com.obdevex.aizo.ext

import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.result.AuthBtResult
import com.obdevex.aizo.sdk.bean.AlarmClock
import com.obdevex.aizo.sdk.bean.CurrentDials
import com.obdevex.aizo.sdk.bean.DrinkRemind
import com.obdevex.aizo.sdk.bean.MedicationRemind
import com.obdevex.aizo.sdk.bean.SitRemind
import com.obdevex.aizo.sdk.bean.SleepDetail
import com.obdevex.aizo.sdk.bean.StepInfo
import com.obdevex.aizo.sdk.result.DeviceStatus
import com.obdevex.aizo.sdk.result.SwitchConfig
import com.obdevex.aizo.sdk.result.WatchAbout
import com.obdevex.aizo.sdk.result.WatchConfig
import com.obdevex.aizo.util.AizoComUtil
import java.util.Calendar

/**
 * Byte 2 holds the position, and the bytes from index 3 onward are UTF-8 text laid out as
 * "mac;binding;syncTime". An array of exactly 3 bytes gives an empty string, so split[1] throws,
 * the error is logged, and the result is null.
 */
fun ByteArray?.authBean(): AuthBtResult? {
  if (this == null) return null
  if (this.size < 3) return null
  try {
    val subArray = this.copyOfRange(3, this.size)
    val string = String(subArray, 0, this.size - 3, Charsets.UTF_8)
    val position = this[2]
    val split = string.split(";")
    val mac = split[0]
    val binding = split[1]
    // Stays -1 when the third field is missing or is not an integer, so a short reply still yields
    // a result.
    var syncTime = -1
    try {
      syncTime = split[2].toInt()
    } catch (e: Throwable) {
    }
    return AuthBtResult(mac = mac, binding = binding.uppercase(), position = position, syncTime = syncTime)
  } catch (e: Throwable) {
    e.alog()
    return null
  }
}

/**
 * Needs at least 17 bytes. Exactly 17 uses the layout 3+3+4+1+6 = 17. A longer array adds four
 * single-byte fields. result[0] is the header and is not read.
 */
fun ByteArray?.switch(): SwitchConfig? {
  if (this == null) return null
  if (this.size < 17) return null
  try {
    val result = if (this.size == 17) {
      this.split(3, 3, 4, 1, 6)
    } else {
      this.split(3, 3, 4, 1, 6, 1, 1, 1, 1)
    }
    if (result.size < 5) return null//手表返回了错误数据
    val config = SwitchConfig()
    config.volume = (result[1] as ByteArray)[0].toInt()
    config.brightness = (result[1] as ByteArray)[1].toInt()
    config.screenOfftime = (result[1] as ByteArray)[2].toInt()
    config.switchConfig = (result[2] as ByteArray).toIntBig()
    config.heartRateWarning = (result[3] as ByteArray).toIntBig()
    config.timeStamp = AizoComUtil.getTimeLong(result[4] as ByteArray)
    // With the 17-byte layout there is no result[5], so the index error falls through to the
    // default of 10. The next three fields fall back to 0 in the same way.
    config.contactCount = try {
      (result[5] as ByteArray).toIntBig()
    } catch (e: Throwable) {
      10
    }
    config.heartRateInterval = try {
      (result[6] as ByteArray).toIntBig()
    } catch (e: Throwable) {
      0
    }
    config.internalDialNum = try {
      (result[7] as ByteArray).toIntBig()
    } catch (e: Throwable) {
      0
    }
    config.installDialNum = try {
      (result[8] as ByteArray).toIntBig()
    } catch (e: Throwable) {
      0
    }
    return config
  } catch (e: Throwable) {
    alogB("解析手表开关配置失败")
    e.alog()
    return null
  }

}

/**
 * Inside the tryParse block, it is the response array: byte 3 is the battery level and byte 4 is
 * the work mode.
 */
fun ByteArray?.status(): DeviceStatus? {
  return this.tryParse {
    DeviceStatus().apply {
    electricity = it[3].toInt()//电量
    workingMode = it[4].toInt()//当前工作模式
  }
}
}

/**
 * Bytes 3 to 17 are one-byte fields, and from byte 18 onward the data is UTF-8 text split on ";".
 * Fewer than five text fields, or an array shorter than 18 bytes, throws, and the result is null.
 */
fun ByteArray?.about(): WatchAbout? {
  if (this == null) return null
  try {
    return WatchAbout().apply {
      bleVersion = this@about[3].toInt()
      dialShape = this@about[4].toInt()
      wifiEnable = this@about[5].toInt()
      watchType = this@about[6].toInt()
      location = this@about[7].toInt()
      sensor = this@about[8].toInt()
      presss = this@about[9].toInt()
      humidity = this@about[10].toInt()
      weather = this@about[11].toInt()
      screeen = this@about[12].toInt()
      tCard = this@about[13].toInt()
      alarm = this@about[14].toInt()
      timerSwitch = this@about[15].toInt()
      audio = this@about[16].toInt()
      positioningMode = this@about[17].toInt()

      val subArray = this@about.copyOfRange(18, this@about.size)
      val listString =
        String(subArray, 0, this@about.size - 18, Charsets.UTF_8).split(";")
      targetedMarket = listString[0]
      terminalPlatform = listString[1]
      displayScreen = listString[2]
      sfVersion = listString[3]
      hwVersion = listString[4]
      if (listString.size < 6) {
        hwModel = "H02"
      } else {
        hwModel = listString[5]
      }
      // Text fields from index 5 onward are optional. When a field is absent it takes the given
      // default, so a reply with only the first five fields still parses.
      hwModel = getListStringByIndex(listString, 5, "H02")
      resVersion = getListStringByIndex(listString, 6, "")
      reserved = getListStringByIndex(listString, 7, "")
      uiSystemVer = getListStringByIndex(listString, 8, "")
      customerCode = getListStringByIndex(listString, 9, "")
      batteryModel = getListStringByIndex(listString, 10, "")
      serialNumber = getListStringByIndex(listString, 11, "")
      // A missing field becomes an empty string before it is passed to toIntDefault(1).
      bleType = getListStringByIndex(listString, 12, "").toIntDefault(1)
      chipType = getListStringByIndex(listString, 13, "").toIntDefault(1)
      beMac = getListStringByIndex(listString, 14, "").toMac()
      dialThumb = getListStringByIndex(listString, 15, "180x180")

    }
  } catch (e: Throwable) {
    e.alog()
    return null
  }
}

/**
 * Returns the element at index, or defalt when the read throws. For example, a six-item list with
 * index 8 gives defalt.
 */
fun getListStringByIndex(stringList: List<String>, index: Int, defalt: String): String {
  return try {
    stringList[index]
  } catch (e: Throwable) {
    defalt
  }
}

/**
 * Never returns null. Bytes 3 to 29 are read with no guard, so the first index past the end aborts
 * that block. For example, with 20 bytes, fields up to index 19 are set, this[20] throws, and
 * every later field keeps its WatchConfig default.
 */
fun ByteArray?.config(): WatchConfig {
  val config = WatchConfig()
  if (this == null) return config
  try {
    config.alarm = this[3].toBoolean()
    config.sedentary = this[4].toBoolean()
    config.drinkWater = this[5].toBoolean()
    config.medicine = this[6].toBoolean()
    config.incomingCall = this[7].toBoolean()
    config.notifyMsg = this[8].toBoolean()
    config.findWatch = this[9].toBoolean()
    config.findPhone = this[10].toBoolean()
    config.ota = this[11].toBoolean()
    config.dial = this[12].toBoolean()
    config.customDial = this[13].toBoolean()
    config.customCard = this[14].toBoolean()
    config.heart = this[15].toBoolean()
    config.sleep = this[16].toBoolean()
    config.dayActivityTarget = this[17].toBoolean()
    config.daySportTarget = this[18].toBoolean()
    config.sportSynchronize = this[19].toBoolean()
    config.timeSet = this[20].toBoolean()
    config.tempSet = this[21].toBoolean()
    config.language = this[22].toBoolean()
    config.music = this[23].toBoolean()
    config.musicControl = this[24].toBoolean()
    config.takePhoto = this[25].toBoolean()
    config.alexa = this[26].toBoolean()
    config.weather = this[27].toBoolean()
    config.contact = this[28].toBoolean()
    config.dialNumber = this[29].toBoolean()
    // From index 30 on, each read has its own fallback, so a short array gives dialType 1, otaType
    // 3 and isHeartRateSupport false instead of aborting.
    config.dialType = try {
      this[30].toInt()
    } catch (e: Throwable) {
      1
    }
    config.otaType = try {
      this[31].toInt()
    } catch (e: Throwable) {
      3
    }
    config.isHeartRateSupport = try {
      this[32].toBoolean()
    } catch (e: Throwable) {
      false
    }
    config.isTouchSet = getByte(this, 33, false) { it -> it.toBoolean() }

    // Each monitoring byte falls back to its own default when the array ends before that index:
    // sleep and pressure use 1, the rest use 0.
    config.heartRateMonitoring = getByte(this, 34, 0) { it.toInt() }
    config.sleepMonitoring = getByte(this, 35, 1) { it.toInt() }
    config.pressureMonitoring = getByte(this, 36, 1) { it.toInt() }
    config.bloodOxygenMonitoring = getByte(this, 37, 0) { it.toInt() }
    config.bloodSugarMonitoring = getByte(this, 38, 0) { it.toInt() }
    config.bloodPressureMonitoring = getByte(this, 39, 0) { it.toInt() }
    config.temperatureMonitoring = getByte(this, 40, 0) { it.toInt() }
    config.ecgMonitoring = getByte(this, 41, 0) { it.toInt() }
    config.menstrualMonitoring = getByte(this, 42, 0) { it.toInt() }
    config.breatheMonitoring = getByte(this, 43, 0) { it.toInt() }

  } catch (e: Throwable) {
    e.alog()
  }
  return config
}

/**
 * Byte 0 is 1 when this dial is the selected one. Every byte after it is decoded as UTF-8 text for
 * the dial id.
 */
fun ByteArray?.currentDialsBean(mac: String): CurrentDials? {
  return this.tryParse {
    CurrentDials(mac).apply {
      isCurrent = it[0].toInt() == 1//当前是否是选中表盘
      this.dialId = String(this@currentDialsBean!!.copyOfRange(1, this@currentDialsBean.size),
        0,
        this@currentDialsBean.size - 1,
        Charsets.UTF_8)
    }
  }
}


/**
 * A fixed 18-byte record: a 16-byte UTF-8 id, then a local flag at byte 16 and a selected flag at
 * byte 17. Both flags count as true only when equal to 1.
 */
fun ByteArray?.allDialsBean(mac: String): CurrentDials? {
  return this.tryParse {
    CurrentDials(mac).apply {
      this.dialId = String(this@allDialsBean!!.copyOfRange(0, 16), 0, 16, Charsets.UTF_8)//表盘ID
      this.watchLocal = it[16].toInt() == 1//当前是否是本地表盘
      this.isCurrent = it[17].toInt() == 1//当前是否是选中表盘
    }
  }
}

/**
 * Needs at least 8 bytes: the first four encode the date and the next four encode the minute
 * offset and type. Both are read as binary digit strings and sliced by character position.
 */
fun ByteArray?.sleepDetail(mac: String): SleepDetail? {
  if (this == null || this.size ?: 0 < 8) return null
  val result = this.split(4, 4)
  if (result.size < 2) return null//手表返回了错误数据
  try {
    val timeStr = result[0].toBinaryString()//日期
    val detailStr = result[1].toBinaryString()//详细时间分钟数和类型
    val calendar = Calendar.getInstance()
    // Characters 1 to 6 give the year after 2000, 7 to 10 the month, and 11 to 15 the day. The
    // month is lowered by one for Calendar, so bits worth 3 give March.
    calendar.set(Calendar.YEAR, timeStr.substring(1, 7).binaryToBytes().toIntBig() + 2000)//年
    calendar.set(Calendar.MONTH, timeStr.substring(7, 11).binaryToBytes().toIntBig() - 1)//月
    calendar.set(Calendar.DAY_OF_MONTH, timeStr.substring(11, 16).binaryToBytes().toIntBig())//日
    // Clearing the time to midnight makes the minute offset the only time-of-day component. For
    // example, 90 minutes gives 01:30.
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    calendar.add(Calendar.MINUTE, detailStr.substring(0, 16).binaryToBytes().toIntBig())//加上睡眠分钟数
    val tSleepDetail = SleepDetail()
    tSleepDetail.timeMillis = calendar.timeInMillis
    tSleepDetail.mac = mac
    // Character 27 is the flag bit and characters 28 to 31 are the mode, so the detail string must
    // have at least 32 characters.
    tSleepDetail.mode = detailStr.substring(28, 32).binaryToBytes().toIntBig()//睡眠类型
    tSleepDetail.flag = detailStr.substring(27, 28).binaryToBytes().toIntBig()//标记位
    return tSleepDetail
  } catch (e: Throwable) {
    e.alog()
    return null
  }
}

/**
 * Layout: 2-byte header, 6-byte time, then three 4-byte values. The third value is multiplied by
 * 100. The fourth is divided by 100 with integer division, so 250 becomes 2.
 */
fun ByteArray?.stepInfo(): StepInfo? {
  val result = this.split(2, 6, 4, 4, 4)
  return if (result.size < 5) {
    null
  } else {
    StepInfo(AizoComUtil.getTimeLong(result[1] as ByteArray),
      (result[2] as ByteArray).toIntBig(),
      (result[3] as ByteArray).toIntBig() * 100,
      (result[4] as ByteArray).toIntBig() / 100
    )
  }
}

/**
 * After a 2-byte header come six single bytes: start hour, start minute, end hour, end minute,
 * do-not-disturb and open. Times become minutes since midnight, so 8 and 30 give 510.
 */
fun ByteArray?.sitRemind(mac: String): SitRemind? {
  return this.tryParse { data ->
    if (data.size > 2) {
      SitRemind(mac = mac).apply {
        val result = this@sitRemind.split(2, 1, 1, 1, 1, 1, 1)
        startTime = (result[1] as ByteArray).toIntBig() * 60 + (result[2] as ByteArray).toIntBig()
        endTime = (result[3] as ByteArray).toIntBig() * 60 + (result[4] as ByteArray).toIntBig()
        isOpen = (result[6] as ByteArray).toIntBig() == 1
        isNotDisturb = (result[5] as ByteArray).toIntBig() == 1
      }
    } else {
      null
    }
  }
}

/**
 * Returns an empty list, not null, when there are no more than two bytes. After the 2-byte header,
 * the payload is cut into 44-byte records, and leftover bytes are dropped. For example, 2+100
 * bytes yields two records, and the last 12 bytes are ignored.
 */
fun ByteArray?.medicationRemind(mac: String): MutableList<MedicationRemind>? {
  return this.tryParse { data ->
    val list = mutableListOf<MedicationRemind>()
    if (data.size > 2) {
      val splitP1 = this.split(2, data.size - 2)
      val splitP2 = splitP1[1] as ByteArray
      val size = splitP2.size / 44//分包 单个药物提醒占44字节
      for (i in 0 until size) {
        val sub = ByteArray(44)
        System.arraycopy(splitP2, i * 44, sub, 0, 44)
        list.add(MedicationRemind().apply {
          // Record layout: id, five hour/minute pairs, a cycle byte and a 32-byte name.
          val medicine = sub.split(1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 32)
          remianId = (medicine[0] as ByteArray).toIntBig()
          /**提醒时间 */
          val arrayRemind = mutableListOf<Int>()
          /**第一组 */
          getRmainMin(arrayRemind, (medicine[1] as ByteArray), (medicine[2] as ByteArray))
          /**第2组 */
          getRmainMin(arrayRemind, (medicine[3] as ByteArray), (medicine[4] as ByteArray))
          /**第3组 */
          getRmainMin(arrayRemind, (medicine[5] as ByteArray), (medicine[6] as ByteArray))
          /**第4组 */
          getRmainMin(arrayRemind, (medicine[7] as ByteArray), (medicine[8] as ByteArray))
          /**第5组 */
          getRmainMin(arrayRemind, (medicine[9] as ByteArray), (medicine[10] as ByteArray))
          // Sorting puts the reminder times in ascending order regardless of which slot held them.
          if (arrayRemind.isNotEmpty()) {
            arrayRemind.sort()//重新排序
          }
          remindTime = arrayRemind
          val cycleValue = (medicine[11] as ByteArray).toIntBig()
          //二进制长度为8位时按0处理
          cycle = if (Integer.toBinaryString(cycleValue).length == 8) 0 else cycleValue
          medicationName = (medicine[12] as ByteArray).unicodeDecodeBig()
          this.mac = mac
        })
      }
    }
    list
  }
}


/**
 * Skips the slot when either its hour or its minute is 0xff; otherwise it adds minutes since
 * midnight, so 7 and 15 give 435.
 */
private fun getRmainMin(listInt: MutableList<Int>, array1: ByteArray, array2: ByteArray) {
  val hour = array1.toIntBig()
  val min = array2.toIntBig()

  if (hour == 0xff || min == 0xff) return
  listInt.add(60 * hour + min)
}

/**
 * Uses the same byte layout and minute conversion as sitRemind.
 */
fun ByteArray?.drinkWater(mac: String): DrinkRemind? {
  return this.tryParse { data ->
    if (data.size > 2) {
      DrinkRemind().apply {
        val result = this@drinkWater.split(2, 1, 1, 1, 1, 1, 1)
        this.mac = mac
        startTime = (result[1] as ByteArray).toIntBig() * 60 + (result[2] as ByteArray).toIntBig()//开始时间
        endTime = (result[3] as ByteArray).toIntBig() * 60 + (result[4] as ByteArray).toIntBig()//结束时间
        isOpen = (result[6] as ByteArray).toIntBig() == 1
        isNotDisturb = (result[5] as ByteArray).toIntBig() == 1
      }
    } else {
      null
    }
  }
}

/**
 * Skips a 2-byte header and a 6-byte block, then cuts the rest into 38-byte records; leftover
 * bytes are dropped. With no more than 8 bytes, the result is an empty list.
 */
fun ByteArray?.alarmClock(mac: String): MutableList<AlarmClock>? {
  return this.tryParse { data ->
    val list = mutableListOf<AlarmClock>()
    if (data.size > 8) {
      val splitP1 = this.split(2, 6, data.size - 8)
      val splitP2 = splitP1[2] as ByteArray
      val size = splitP2.size / 38//分包 单个闹钟提醒占38字节
      for (i in 0 until size) {
        val sub = ByteArray(38)
        System.arraycopy(splitP2, i * 38, sub, 0, 38)
        list.add(AlarmClock().apply {
          // Each record holds id, duration, cycle, hour, minute, open flag and a 32-byte name. The
          // time is stored as minutes since midnight.
          val clock = sub.split(1, 1, 1, 1, 1, 1, 32)
          alarmId = (clock[0] as ByteArray).toIntBig()
          duration = (clock[1] as ByteArray).toIntBig()//持续时间
          val cycleValue = (clock[2] as ByteArray).toIntBig()
          //二进制长度为8位时按0处理
          cycle = if (Integer.toBinaryString(cycleValue).length == 8) 0 else cycleValue
          time = (clock[3] as ByteArray).toIntBig() * 60 + (clock[4] as ByteArray).toIntBig()//时间
          isOpen = (clock[5] as ByteArray).toIntBig() == 1
          name = (clock[6] as ByteArray).unicodeDecodeBig()
          this.mac = mac
        })
      }
    }
    list
  }
}

/**
 * Applies success to the byte at index and returns default when anything throws, including an
 * index past the end.
 */
private fun <T> getByte(byteArray: ByteArray, index: Int, default: T, success: (byte: Byte) -> T): T {
  return try {
    success(byteArray[index])
  } catch (e: Throwable) {
    default
  }
}
