package com.fennovel.rang.network.request

/**
 * 绑定手环
 * @property bindMac String?            绑定蓝牙mac地址
 * @property name String?               设备别名
 * @property serialNo String?           手环已保存的序列号
 * @property type String?               操作类型(绑定:BIND/解绑:UNBIND/恢复出厂设置:RESET/重启:RESTART/升级:UPDATE)
 * @property version String?            版本信息
 * @constructor
 */
data class RingOperateBody(
    var bindMac: String?,
    var name: String? = null,
    var serialNo: String? = null,
    var type: String?,
    var version: String? = null
) : BaseBody(){
    /**
     * Values for type, matching the operations in the class doc. Because type is a plain nullable
     * String, nothing limits it to these values.
     */
    companion object {
        const val OPERATE_TYPE_BIND = "BIND"
        const val OPERATE_TYPE_UNBIND = "UNBIND"
        const val OPERATE_TYPE_RESET = "RESET"
        const val OPERATE_TYPE_RESTART = "RESTART"
        const val OPERATE_TYPE_UPDATE = "UPDATE"
    }
}
