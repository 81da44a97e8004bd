/*
 * Holds a request's callback and timeout along with its creation time; setting sendPackage true
 * stamps sendPackageTime, while the init block's false leaves it at -1.
 */
package com.obdevex.aizo.bean

import com.obdevex.aizo.commend.callback.OnBleRequrestCallback

class BeCall(val callback: OnBleRequrestCallback?, val timeOut: Int) {
    //创建时间
    val createTime = System.currentTimeMillis()
    var sendPackage: Boolean = false
        set(value) {
            field = value
            if (value) {
                sendPackageTime = System.currentTimeMillis()
            }
        }
    var sendPackageTime = -1L
    init {
        sendPackage = false
        sendPackageTime = -1
    }
}
