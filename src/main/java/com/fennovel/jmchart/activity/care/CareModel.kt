/*
 * A view model holding one nullable MyBleManage reference, null until assigned.
 */
package com.fennovel.jmchart.activity.care

import com.fennovel.jmchart.ble.base.MyBleManage
import com.fennovel.smartframe.base.JMViewModel

class CareModel : JMViewModel() {
    var myBle: MyBleManage? = null
}
