/*
 * Receives connection changes, write results per characteristic UUID, data sent by the device, and
 * errors with a state code.
 */
package com.obdevex.aizo.ble.callback

import java.util.UUID

interface ConnectCallback {

    fun connect()

    fun disconnect()

    fun onCharacteristicWrite(uuid: UUID, isSuccess: Boolean)

    fun deviceSendData(uuid: UUID, data: ByteArray)

    fun connectError(throwable: Throwable, state: Int)
}
