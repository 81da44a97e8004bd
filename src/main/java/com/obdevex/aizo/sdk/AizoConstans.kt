/*
 * Integer constants shared by the SDK: connection-error types, one error raised while connected,
 * and platform identifiers.
 */
package com.obdevex.aizo.sdk

object AizoConstans {

//    连接时错误的类型
        const val BE_ERROR=0   // 其它错误
        const val BLUETOOTH_DISENABLE=1 // 手机端蓝牙不可用
        const val DEVICE_INVALID=2 // 设备无效
        const val BLE_DISCONNECT_SERVICE=3   // 连接蓝牙服务时断开
        const val BLE_SET_MTU_ERROR=4   // 设置最大传输单元错误
        const val UNAUTHORIZED_BLUETOOTH_CONNECT=5   // 未授权的蓝牙连接
        const val BE_UNBONDED = 6   //未绑定的设备

//    连接中错误的类型
        const val AIZO_DEVICE_BINDED_ERROR = 1001  //设备已经绑定了

    /**
     * Platform values 1 and 2 repeat connection-error codes, so read them only as platform
     * identifiers.
     */
    const val REALTEL_PLATFORM = 1
    const val JIELI_PLATFORM = 2

}
