/*
 * Writes queued outgoing packages to a blocking output stream one chunk at a time. offer enqueues
 * a package, and postRequest loops until the queue is empty or a write fails. On each pass write
 * sends the head package's next chunk and finishes exhausted packages with a success callback
 * through postPoll. isWrite is set just before each stream write and cleared once postRequest
 * regains control.
 */
package com.obdevex.aizo.bean

import com.obdevex.aizo.ble.ext.alog
import java.io.OutputStream
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

class SppCharaHelp(val outputStream: OutputStream) {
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
    fun postRequest() {

        // Writes block, so this call loops and drains the whole queue, one pass per chunk.
        while (true) {
        if (canSend().not())
            return
        val sp = queue.peek()
        if (sp != null) {
            var isWriteResult = false
            try {
                isWriteResult = write(sp)
            } catch (e: Throwable) {
                alog(e)
            }
            // Clearing the flag after every pass lets the next iteration send the following chunk.
            isWrite = false
            // A failed or thrown write removes the head package with a false callback, so the loop
            // moves on to the next package.
            if (isWriteResult.not()) {
                postPoll(isWriteResult)
            }
        } else {
            return
        }
        }
    }

    @Synchronized
    private fun write(sendPkg: SendPackage): Boolean {
        var sp: SendPackage? = sendPkg
        var data = sp?.read()
        // For example, with packages A and B of two chunks each, the passes write A1 and A2, then
        // find A empty, complete it and write B1 in that same pass.
        if (data == null) {
            //释放自身
            postPoll(true)
            //寻找可发送的包
            sp = queue.peek()
            data = if (sp != null) {
                sp.read()
            } else {
                null
            }
        }
        if (data != null) {
            val writeCharacteristic = writeCharacteristic(data)
            if (sp != null) {
                //如果写失败了
                if (writeCharacteristic) {
                    sp.poll()
                } else {
                    //就清理该包
                    sp.error(7, RuntimeException("BLE读写失败"))
                }
            }
            return writeCharacteristic
        }
        return false
    }

    private var writeSucTime = -1L
    private fun writeCharacteristic(bytes: ByteArray): Boolean {
        if (canSend().not()) {
            return false
        }
        return try {
            isWrite = true
            outputStream.write(bytes)

            true
        } catch (e: Throwable) {
            alog(e)
            isWrite = false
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
