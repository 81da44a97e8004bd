/*
 * Lazily creates one shared EiotBleManage under a lock on first access and exposes it as a
 * MyBleManage.
 */
package com.fennovel.jmchart.utils

import com.fennovel.jmchart.ble.base.MyBleManage
import com.fennovel.jmchart.ble.eiot.EiotBleManage

object BleUtils {
    val myBle: MyBleManage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EiotBleManage() }
}
