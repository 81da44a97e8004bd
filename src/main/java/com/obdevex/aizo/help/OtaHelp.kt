/*
 * Runs firmware updates for a list of files one at a time through one AizoOtaManager. startOta
 * stores the caller's listener, puts an internal listener on the manager, fills the queue and
 * calls doOtaTask, which starts the file at the head of the queue. Each success is passed on,
 * removes that head and calls doOtaTask again, so files go in list order. Once the queue is empty
 * the caller gets allSuccess and the manager is released. Progress and error events are passed on
 * unchanged.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.ext.isJieli
import com.obdevex.aizo.ota.AizoOtaManager
import com.obdevex.aizo.ota.IOtaManager
import com.obdevex.aizo.sdk.bean.OtaFileBean
import com.obdevex.aizo.sdk.listener.OtaListener
import java.util.concurrent.ConcurrentLinkedQueue

class OtaHelp(val aizoBtCommend: AizoBtCommend) : BaseBeHelp(aizoBtCommend) {
    //对外的回调监听
    internal var otaListener: OtaListener? = null
    private var otaFiles: List<OtaFileBean> = arrayListOf()
    /**
     * The head is the file being updated now; it is removed only after its success callback, so
     * peek in doOtaTask sees the active file.
     */
    internal val otaQueue = ConcurrentLinkedQueue<OtaFileBean>()

    private val aizoOtaManager by lazy {
        AizoOtaManager(aizoBtCommend)
    }

    private val aizoOtaListener by lazy {
        object : OtaListener {
            override fun allSuccess() {
            }

            override fun otaProgress(otaFileBean: OtaFileBean, progress: Float) {
                otaListener?.otaProgress(otaFileBean, progress)
            }

            /**
             * The caller hears success before the head is polled and the next file starts.
             */
            override fun success(otaFileBean: OtaFileBean) {
                otaListener?.success(otaFileBean)
                otaQueue.poll()
                doOtaTask()
            }

            /**
             * The queue is left as it is, so the failed file stays at the head and no later file
             * starts.
             */
            override fun error(otaFileBean: OtaFileBean?, errorCode: Int) {
                otaListener?.error(otaFileBean, errorCode)
            }


        }
    }

    private val otaManager: IOtaManager
        get() {
            // 结果未使用，始终使用 AizoOtaManager
            aizoBtCommend.watchAbout.isJieli()
            return aizoOtaManager
        }

    /**
     * An empty list reports allSuccess at once without starting the manager. Otherwise any earlier
     * queue is cleared first. For [a, b]: a starts, its success polls a and starts b, then b's
     * success leaves the queue empty and triggers allSuccess.
     */
    fun startOta(otaFiles: List<OtaFileBean>, otaListener: OtaListener) {
        //绑定回调
        this.otaListener = otaListener
        this.otaFiles = otaFiles
        otaManager.setOtaCallBack(aizoOtaListener)
        if (otaFiles.isEmpty()) {
            otaListener.allSuccess()
            return
        }
        otaQueue.clear()
        otaFiles.forEach {
            otaQueue.add(it)
        }
        doOtaTask()
    }

    internal fun doOtaTask() {
        val otaFileBean = otaQueue.peek()
        if (otaFileBean != null) {
            otaManager.startOta(otaFileBean)
        } else {
            otaListener?.allSuccess()
            otaManager.release()
        }
    }

    /**
     * The internal listener is detached before release, so later manager callbacks are not passed
     * on; any failure is logged, not thrown.
     */
    fun otaRelease() {
        runCatching {
            otaManager.setOtaCallBack(null)
            otaManager.release()
        }.onFailure {
            alog(it)
        }
    }


    override fun destory() {
        super.destory()
    }
}
