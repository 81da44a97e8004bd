package com.fennovel.jmchart.bean

class DeviceListBean {

    var mac: String = ""
    var name: String = ""
    var nickName: String = ""
    var serialNo: String = ""
    var version: String = ""
    var lastestSleepTime: Long = -1

    var defaultStatus: Int = 0 // 1 是默认设备，0 设备未默认

    var shareStatus: Int = 0 // 1 是分享设备，0 不是分享设备
    val deviceName: String
        get() {
            // Blank or whitespace-only names fall back to the fixed default; name itself stays
            // unchanged.
            return if (name.isBlank()) "GAUSS" else name
        }
    /**
     * As with isDefaultStatus, only exactly 1 is true; any other value reads false.
     */
    val isShare: Boolean
        get() {
            return shareStatus == 1
        }
    val isDefaultStatus: Boolean
        get() = defaultStatus == 1

    /** The ring is bound to this account (not shared with it). */
    val isBind: Boolean
        get() = !isShare

    var newAddDevice: Boolean = false
    var electricity: Int = 0 // 电量
}
