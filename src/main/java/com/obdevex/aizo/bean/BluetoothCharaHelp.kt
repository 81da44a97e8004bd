/*
 * Sends queued outgoing packages over a BLE write characteristic one chunk at a time. offer
 * enqueues a package, and postRequest writes the head package's next chunk when no write is
 * pending. postPoll reports a package's result to its callback and removes it. The isWrite flag
 * gates every write; within this class it goes back to false only through reset or a failed write,
 * so after a successful write nothing more is sent until isWrite is cleared.
 */
package com.obdevex.aizo.bean

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogI
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

class BluetoothCharaHelp(
    val bluetoothGatt: BluetoothGatt,
    val characteristicWrite: BluetoothGattCharacteristic
) {
    //当前是否正在写
    var isWrite = false
    private val queue: Queue<SendPackage> = ConcurrentLinkedQueue()
    @Synchronized
    fun offer(sendPackage: SendPackage) {
        queue.offer(sendPackage)
    }

    /**
     * 重置状态
     */
    fun reset() {
        queue.clear()
        isWrite = false
    }

    private fun canSend(): Boolean {
        return !isWrite
    }

    /**
     * 发起请求
     */
    @Synchronized
    fun postRequest() {
        if (canSend().not())
            return
        var sp = queue.peek()
        if (sp != null) {
            synchronized(this) {
                var data = sp!!.read()
                // A package whose chunks have all been sent is completed with a success callback,
                // and the next package's first chunk is tried in the same call; a three-chunk
                // package, for example, finishes on the fourth call.
                if (data == null) {
                    //释放自身
                    postPoll(true)
                    //寻找下一条可发送的包
                    sp = queue.peek()
                    if (sp == null)
                        return
                    data = sp!!.read()
                }
                if (data != null) {
                    isWrite = writeCharacteristic(data)
                    //如果写失败了
                    if (!isWrite) {
                        //就清理该包
                        sp!!.error(7, RuntimeException("BLE读写失败"))
                    } else {
                        // The chunk is removed only after the GATT layer accepts the write, so
                        // after a failure it stays at the head of its package.
                        sp!!.poll()
                    }
                }
            }
        }
    }

    private var writeSucTime = -1L
    private fun writeCharacteristic(bytes: ByteArray): Boolean {
        if (canSend().not()) {
            alogI("1", "writeCharacteristic")
            return false
        }
        return try {
            if (characteristicWrite.setValue(bytes)) {
                isWrite = bluetoothGatt.writeCharacteristic(characteristicWrite)
                if (isWrite) {
                    writeSucTime = System.currentTimeMillis()
                } else {
                    alogI("4", "writeCharacteristic")
                }
                isWrite
            } else {
                alogI("2", "writeCharacteristic")
                false
            }
        } catch (e: Throwable) {
            alog(e)
            isWrite = false
            alogI("3", "writeCharacteristic")
            false
        }
    }

    /**
     * 回调当前请求结果并将其移出队列
     */
    fun postPoll(isSuccess: Boolean) {
        if (queue.size > 0) {
            val sp = queue.peek()
            sp?.callBack(isSuccess)
            queue.poll()
        }
    }

}
