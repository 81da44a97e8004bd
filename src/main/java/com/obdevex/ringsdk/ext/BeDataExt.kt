/*
 * Decodes device reply frames into config, about, status and switch beans, skipping the first
 * three bytes of each frame. Each parser stamps the bean with currentMac before decoding. A
 * successful parse is stored on DeviceManager, and the config parser also forwards its monitoring
 * fields through ServiceSdkCommandV2.sendDeviceConfig. Fixed positions use direct indexing and
 * throw on short frames. Later optional bytes fall back to defaults through runCatching, getByte
 * or getListStringByIndex.
 */
package com.obdevex.ringsdk.ext

import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toBoolean
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toIntDefault
import com.obdevex.aizo.ext.toMac
import com.obdevex.aizo.ext.tryParse
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.be.DeviceConfig
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.bean.DeviceSwitchConfig
import com.obdevex.ringsdk.bean.WatchAboutBean
import com.obdevex.ringsdk.bean.WatchConfigBean
import com.obdevex.ringsdk.bean.WatchStatusBean

/**
 * 设置信息
 */
fun ByteArray?.watchConfigBean(): WatchConfigBean {
    // A null frame still returns a bean that has only mac set, so callers never receive null from
    // this parser.
    val bean = WatchConfigBean()
    bean.mac = currentMac
    if (this == null) return bean
    try {
        // Payload starts at index 3. The flags read here by direct indexing cover indices 3 to 29
        // (alarm at 3, dialNumber at 29). A frame shorter than 30 bytes throws into the catch,
        // which keeps the fields already set and skips sendDeviceConfig.
        var fIndex = 3
        bean.alarm = this[fIndex++].toInt().toBoolean()                 //设备通知 提醒
        bean.sedentary = this[fIndex++].toInt().toBoolean()         //设备通知 久坐
        bean.drinkWater = this[fIndex++].toInt().toBoolean()        //设备通知 喝水
        bean.medicine = this[fIndex++].toInt().toBoolean()          //设备通知 吃药
        bean.incomingCall = this[fIndex++].toInt().toBoolean()      //设备通知 来电

        bean.notifyMsg = this[fIndex++].toInt().toBoolean()         //设备通知 信息

        bean.findWatch = this[fIndex++].toInt().toBoolean()         //设备功能 查找手表
        bean.findPhone = this[fIndex++].toInt().toBoolean()         //设备功能 查找手机
        bean.ota = this[fIndex++].toInt().toBoolean()               //设备功能 OTA
        bean.dial = this[fIndex++].toInt().toBoolean()              //设备功能 表盘
        bean.customDial = this[fIndex++].toInt().toBoolean()        //设备功能 自定义表盘
        bean.customCard = this[fIndex++].toInt().toBoolean()        //设备功能 自定义卡片

        bean.heart = this[fIndex++].toInt().toBoolean()             //设备同步 心率
        bean.sleep = this[fIndex++].toInt().toBoolean()             //设备同步 睡眠
        bean.dayActivityTarget = this[fIndex++].toInt().toBoolean() //设备同步 日活动目标
        bean.daySportTarget = this[fIndex++].toInt().toBoolean()    //设备同步 日运动目标
        bean.sportSynchronize = this[fIndex++].toInt().toBoolean()  //设备同步 运动模式同步

        bean.timeSet = this[fIndex++].toInt().toBoolean()           //设备设置 时间设置
        bean.tempSet = this[fIndex++].toInt().toBoolean()           //设备设置 温度单位
        bean.language = this[fIndex++].toInt().toBoolean()          //设备设置 语言设置

        bean.music = this[fIndex++].toInt().toBoolean()             //手机上操作 音乐
        bean.musicControl = this[fIndex++].toInt().toBoolean()      //手机上操作 音乐控制
        bean.takePhoto = this[fIndex++].toInt().toBoolean()         //手机上操作 拍照
        bean.alexa = this[fIndex++].toInt().toBoolean()             //手机上操作 语音助手Alexa
        bean.weather = this[fIndex++].toInt().toBoolean()           //手机上操作 天气

        bean.contact = this[fIndex++].toInt().toBoolean()           //手表上操作 联系人
        bean.dialNumber = this[fIndex++].toInt().toBoolean()        //手表上操作 拨号
        bean.dialType = runCatching { this[fIndex++] }.getOrDefault(1)             //表盘类型
        // Only values 1 to 3 are accepted, and anything else becomes 3. For example, byte 2 gives
        // 2, while byte 0 or a negative signed byte gives 3.
        bean.otaType = runCatching { this[fIndex++].takeIf { it > 0 && it <= 3 } }.getOrNull() ?: 3                    // OTA 方式

        bean.isHeartRateSupport = runCatching { this[fIndex++].toInt().toBoolean() }.getOrDefault(false)          //心率

        // From here each byte is optional: getByte returns the given default when the index is
        // past the end. The monitoring bytes occupy indices 33 to 43.
        bean.isTouchSet = getByte(this, fIndex++, 0) { it.toInt() }
        bean.heartRateMonitoring = getByte(this, fIndex++, 0) { it.toInt() }
        bean.sleepMonitoring = getByte(this, fIndex++, 1) { it.toInt() }
        bean.pressureMonitoring = getByte(this, fIndex++, 1) { it.toInt() }
        bean.bloodOxygenMonitoring = getByte(this, fIndex++, 0) { it.toInt() }
        bean.bloodSugarMonitoring = getByte(this, fIndex++, 0) { it.toInt() }

        bean.bloodPressureMonitoring = getByte(this, fIndex++, 0) { it.toInt() }
        bean.temperatureMonitoring = getByte(this, fIndex++, 0) { it.toInt() }
        bean.ecgMonitoring = getByte(this, fIndex++, 0) { it.toInt() }
        bean.menstrualMonitoring = getByte(this, fIndex++, 0) { it.toInt() }
        bean.breatheMonitoring = getByte(this, fIndex++, 0) { it.toInt() }

        // sosFunction 与 supportSos 读取同一字节
        bean.sosFunction = getByte(this, fIndex, false) { it == 1.toByte() }
        // fIndex advances only here, so index 44 feeds both sosFunction (true only for value 1)
        // and supportSos.
        bean.supportSos = getByte(this, fIndex++, 0) { it.toInt() }
        // After supportSos, fIndex is 45. Skipping two puts the wake-up gesture at index 47 and
        // sosTriggerMode at 48.
        fIndex += 2        //跳过两个字节
        bean.supportWakeupByGesture = getByte(this, fIndex++, 0) { it.toInt() }       //翻腕亮屏
        bean.sosTriggerMode = getByte(this, fIndex++, 1) { it.toInt() }        //sos触发方式

        logIx("设备配置信息=$bean")
        // Reached only when the mandatory flags parsed. It passes the decoded monitoring and SOS
        // values to the service as a DeviceConfig.
        ServiceSdkCommandV2.sendDeviceConfig(DeviceConfig().copy(bean.heartRateMonitoring, bean.bloodOxygenMonitoring, bean.temperatureMonitoring, bean.sleepMonitoring, bean.pressureMonitoring, bean.bloodSugarMonitoring, bean.bloodPressureMonitoring, bean.ecgMonitoring, bean.breatheMonitoring, bean.isHeartRateSupport,bean.isTouchSet, supportWakeupByGesture = bean.supportWakeupByGesture,supportSos = bean.supportSos,sosTriggerMode = bean.sosTriggerMode))
    } catch (e: Throwable) {
        logIx("手表配置失败")
        e.printStackTrace()
    }

    return bean
}

/**
 * Returns null both for a null frame and for any parse failure. In either case
 * DeviceManager.watchAbout is left unchanged, because it is assigned only at the end of the try.
 */
fun ByteArray?.watchAboutBean(): WatchAboutBean? {
    if (this == null) return null
    var bean: WatchAboutBean? = WatchAboutBean()
    bean?.mac = currentMac
    try {
        // Fifteen single-byte fields come from indices 3 to 17, so a frame shorter than 18 bytes
        // throws.
        var fIndex = 3
        bean?.bleVersion = this[fIndex++]
        bean?.dialShape = this[fIndex++]
        bean?.wifiEnable = this[fIndex++]
        bean?.watchType = this[fIndex++]
        bean?.location = this[fIndex++]
        bean?.sensor = this[fIndex++]
        bean?.presss = this[fIndex++]
        bean?.humidity = this[fIndex++]
        bean?.weather = this[fIndex++]
        bean?.screeen = this[fIndex++]
        bean?.tCard = this[fIndex++]
        bean?.alarm = this[fIndex++]
        bean?.timerSwitch = this[fIndex++]
        bean?.audio = this[fIndex++]
        bean?.positioningMode = this[fIndex++]
        //index=18
        val stringByteList = String(this.copyOfRange(fIndex, this.size), 0, this.size - fIndex).split(";")
        bean?.targetedMarket = stringByteList[0]
        bean?.terminalPlatform = stringByteList[1]
        bean?.displayScreen = stringByteList[2]
        bean?.sfVersion = stringByteList[3]
        bean?.hwVersion = stringByteList[4]
        if(stringByteList.size<6){
            bean?.hwModel = "H02"
        }else{
            bean?.hwModel = stringByteList[5]
        }
        // Missing trailing parts fall back to defaults. For example, a text with 7 parts gets
        // resVersion from part 6, and serialNumber "" and dialThumb "180X180" from the defaults.
        bean?.hwModel = stringByteList.getListStringByIndex(5,"H02")
        bean?.resVersion = stringByteList.getListStringByIndex(6,"")
        bean?.reserved = stringByteList.getListStringByIndex(7,"")
        bean?.uiSystemVer = stringByteList.getListStringByIndex(8,"")
        bean?.customerCode = stringByteList.getListStringByIndex(9,"")
        bean?.batteryModel = stringByteList.getListStringByIndex(10,"")
        bean?.serialNumber = stringByteList.getListStringByIndex(11,"")
        // A missing part gives "", which toIntDefault receives with fallback 1.
        bean?.bleType = stringByteList.getListStringByIndex(12,"").toIntDefault(1)
        bean?.chipType = stringByteList.getListStringByIndex(13,"").toIntDefault(1)
        bean?.beMac= stringByteList.getListStringByIndex(14,"").toMac()
        bean?.dialThumb= stringByteList.getListStringByIndex(15,"180X180")


        logIx("手表信息=$bean")
        DeviceManager.watchAbout = bean
    } catch (e: Throwable) {
        logIx("手表详情失败")
        e.printStackTrace()
        bean = null
    }

    return bean
}

fun ByteArray?.watchStatusBean(): WatchStatusBean?{
   // The lambda reads battery level from index 3 and working mode from index 4, and records the
   // bean on DeviceManager before returning it.
   return tryParse {
       val bean = WatchStatusBean()
       bean.electricity = it[3].toInt()
       bean.workingMode = it[4].toInt()
       DeviceManager.wachStatus = bean
       bean
    }
}

/**
 * Returns defalt if the index is out of range or the mapping lambda throws. The exception is
 * discarded, which lets optional trailing bytes default silently.
 */
private fun <T> getByte(byteArray: ByteArray, index: Int, defalt : T, success: (Byte) -> T): T {
    var result = defalt
    try {
        result = success(byteArray[index])
    }catch (e:Throwable){

    }
    return result
}


/**
 * 开关
 */
fun ByteArray?.switch(): DeviceSwitchConfig? {
    if (this == null) return null
    // Frames under 17 bytes are rejected with null before any state changes.
    if (this.size < 17) return null
    var result: DeviceSwitchConfig? = null
    try {
        // The first size list sums to 17, matching the minimum frame. The second adds four
        // one-byte entries, so it covers 21 bytes and feeds dataList[5] to [8].
        val dataList = (if (this.size == 17) this.split(3, 3, 4, 1, 6) else this.split(3, 3, 4, 1, 6, 1, 1, 1, 1))
        if (dataList.size < 5) return null
        val deviceSwitchConfig = DeviceSwitchConfig()
        deviceSwitchConfig.mac = currentMac
        // dataList[1] holds volume, brightness and screen-off time as single bytes. dataList[0] is
        // not read.
        deviceSwitchConfig.volume = dataList[1][0].toInt()
        deviceSwitchConfig.brightness = dataList[1][1].toInt()
        deviceSwitchConfig.screenOfftime = dataList[1][2].toInt()
        deviceSwitchConfig.switchConfig = dataList[2].toIntBig()
        deviceSwitchConfig.heartRateWarning = dataList[3].toIntBig()
        deviceSwitchConfig.timeStamp = AizoComUtil.getTimeLong(dataList[4])
        // Entries missing from a 17-byte frame fall back to defaults: 10 contacts, 1 storage day,
        // and 0 for the rest.
        deviceSwitchConfig.contactCount = runCatching { dataList[5].toIntBig() }.getOrDefault(10) //联系人
        deviceSwitchConfig.heartRateInterval = runCatching { dataList[6].toIntBig() }.getOrDefault(0)
        deviceSwitchConfig.internalDialNum = runCatching { dataList[7].toIntBig() }.getOrDefault(0)// 内置表盘个数
        deviceSwitchConfig.installDialNum = runCatching { dataList[8].toIntBig() }.getOrDefault(0) //个数
        // These two values are read straight from the raw frame at indices 21 and 22, past the
        // bytes given to split. A frame of at least 23 bytes supplies both.
        deviceSwitchConfig.targetService = runCatching { this[21].toInt() }.getOrDefault(0)
        deviceSwitchConfig.dataStorageDays = runCatching { this[22].toInt() }.getOrDefault(1)
        // The live switch config is updated only after every mandatory field decoded, so a failed
        // parse leaves the previous value in place.
        DeviceManager.watchSwitchLive = deviceSwitchConfig
        logIx("手表config:$deviceSwitchConfig")
        result = deviceSwitchConfig
    } catch (e: Throwable) {
        logIx("解析手表开关配置失败")
        e.logIx()
    }
    return result
}

/**
 * Returns defalt for any index outside the list, including negative ones. This lets the about
 * parser treat short ';' lists as optional trailing fields.
 */
fun List<String>.getListStringByIndex(index:Int, defalt : String): String {
    var result = defalt
    try {
        result = this[index]
    }catch (e:Throwable){

    }
    return result
}
