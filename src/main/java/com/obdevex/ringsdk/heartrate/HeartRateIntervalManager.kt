/*
 * Writes and reads the device's automatic heart-rate measurement setting over Bluetooth. Each call
 * launches in aLifeScope, runs the request inside runIo and hands the outcome to the callback
 * through runMain. On every path, including a missing or short reply, the callback fires exactly
 * once.
 */
package com.obdevex.ringsdk.heartrate

import com.obdevex.aizo.ext.OtherWise
import com.obdevex.aizo.ext.Success
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.callback.BCallback
import com.brinobex.product.util.runIo

object HeartRateIntervalManager : BaseManager() {

    /**
     * 设置自动测量心率时间
     * */
    fun setDeviceMeasureTime(measureTime: Int, callback: BCallback) {
        aLifeScope.launch {
            runIo {
                // toByte keeps only the low 8 bits, so 300 is sent as 44. The second argument
                // 0x2111 mirrors the two command bytes.
                val bs = BtHelper.requestHex(byteArrayOf(0x22, 0x11, measureTime.toByte()), 0x2111)
                if (null == bs || bs.size < 3) {
                    runMain {
                        callback.result(false)
                    }
                    return@runIo
                }

                // A third reply byte of 1 means success, and true is delivered right here. The
                // Success branch below therefore does nothing, and every other byte value reaches
                // the false result.
                val ext = if (bs[2].toInt() == 1) {
                    runMain {
                        callback.result(true)
                    }
                    Success(Unit)
                } else {
                    OtherWise
                }
                when (ext) {
                    is Success -> {}
                    else -> {
                        runMain {
                            callback.result(false)
                        }
                    }
                }
            }.await()
        }
    }

    fun getDeviceMeasureTime(callback: MeasureTimeCallback) {
        aLifeScope.launch {
            runIo {
                val bs = BtHelper.requestHex(byteArrayOf(0x22, 0x10), 0x2110)
                // This default result is delivered through runMain.
                if (null == bs) {
                    runMain {
                        callback.measureTime(MeasureTimeData())
                    }
                    return@runIo
                }
                // Cuts the reply into pieces of 2, 1, 1 and 1 bytes plus the rest. An 8-byte reply
                // gives a 2-byte head, three single bytes and a 3-byte tail; the fourth piece is
                // never read.
                val split = bs.split(intArrayOf(2, 1, 1, 1, bs.size - 5))
                // This path delivers the default result.
                if (split.size < 5) {
                    runMain {
                        callback.measureTime(MeasureTimeData())
                    }
                    return@runIo
                }
                val data = MeasureTimeData(split[1].toIntBig(),split[2].toIntBig())
                // Each tail byte becomes one interval entry, in reply order.
                for (atom in split[4].split(1)) {
                    val it = atom.toIntBig()
                    data.intervalList.add(it)
                }
                runMain {
                    callback.measureTime(data)
                }
            }.await()
        }
    }
}
