/*
 * Holds one outgoing message as ordered byte chunks: read peeks at the next unsent chunk, poll
 * discards it after a write, and callBack and error pass results to the optional requrestCallback.
 */
package com.obdevex.aizo.bean

import com.obdevex.aizo.commend.callback.OnBleRequrestCallback
import java.util.ArrayList
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

class SendPackage(bytes: List<ByteArray>, val sn: Int) {
    /**
     * Keeps every chunk even after the queue copy has been drained.
     */
    val byteList: MutableList<ByteArray> = ArrayList()
    private val mQueue: Queue<ByteArray> = ConcurrentLinkedQueue()

    var requrestCallback: OnBleRequrestCallback? = null
    init {
        this.byteList.clear()
        this.byteList.addAll(bytes)
        mQueue.clear()
        mQueue.addAll(byteList)
    }
    fun read(): ByteArray? {
        return mQueue.peek()
    }

    fun poll() {
        mQueue.poll()
    }

    fun callBack(isSuccess: Boolean) {
        requrestCallback?.sendPackage(isSuccess)
    }

    fun error(state: Int, error: Throwable) {
        requrestCallback?.onError(state, error)
    }
}
