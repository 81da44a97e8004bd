@file:JvmName("BluetoothModelKt")

package com.fennovel.rang.module.main.mine.ring.bluetooth

/** 蓝牙连接中的回调状态 */
const val CONNECT_STATUS_CONNECTING = 0

/** 蓝牙已连接的回调状态 */
const val CONNECT_STATUS_CONNECTED = 1

/** 蓝牙断开连接的回调状态 */
const val CONNECT_STATUS_DISCONNECT = 2

/** 绑定设备成功回调状态 */
const val CONNECT_STATUS_BOUND_SUCCESS = 3

/** 绑定设备失败回调状态 */
const val CONNECT_STATUS_BOUND_FAILURE = 4

/** 蓝牙连接异常的回调状态 */
const val CONNECT_STATUS_CONNECT_ERROR = -1
