/*
 * Drives the ring firmware update flow: it reads firmware parameters from the connected ring,
 * checks whether today's health data has synced, asks the server for the latest firmware,
 * downloads the file and sends it to the ring over the air. Each step reports its result through
 * its own LiveData, which the screen observes, and most steps also append a line to the shared log
 * file. initView must run before update, because it creates the handler that posts the
 * three-minute timeout. The timeout is removed on success, on failure and in onDestroy.
 */
package com.fennovel.rang.module.main.mine.ring.update

import android.os.Handler

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.fennovel.jmchart.bean.FirmwareParametersBean
import com.fennovel.jmchart.ble.callback.OnFirmwareUpdateCallback
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.jmchart.utils.isToday
import com.fennovel.rang.R
import com.fennovel.rang.expand.toErrorMsg
import com.fennovel.rang.expand.toJson
import com.fennovel.rang.module.dialog.LoadingDialog
import com.fennovel.rang.module.main.mine.ring.bluetooth.BluetoothModel
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.network.AppRemoteSubscriber
import com.fennovel.rang.network.request.FirmwareBody
import com.fennovel.rang.network.response.FirmwareBean
import com.fennovel.rang.utils.FileDownloader
import com.fennovel.rang.utils.LoggerUtil
import com.fennovel.smartframe.base.JMBaseRxActivity
import com.fennovel.smartframe.utils.JMToastUtils
import com.fennovel.smartframe.utils.JMUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import kotlin.stackTraceToString

class FirmwareUpdateModel : BluetoothModel() {

    // 服务端最新固件信息
    val onFirmwareChange = MutableLiveData<FirmwareBean>()
    //下载结果，0 完成，-1 失败
    val onFirmwareDownload = MutableLiveData<Pair<Int, String>>()
    //下载进度
    val onDownloadCallback = MutableLiveData<Pair<Int, Long>>()
    // 固件信息
    val onFirmwareInfoChange = MutableLiveData<FirmwareParametersBean?>()
    //固件升级状态  0 成功， -1 失败，1 升级中,-2 超时
    val onUpdateStatusChange = MutableLiveData<Pair<Int, Int>>()

    //数据同步，0 完成，-1未完成
    val onDataSyncCallback = MutableLiveData<Int>()

    private var mHandler: Handler? = null
    /**
     * Runs on the main looper 180 seconds after update starts unless it is removed first. It logs
     * the timeout and reports UPDATE_STATUS_TIMEOUT with a second value of 0.
     */
    private val mTimeoutRunnable = Runnable {
        ShareFileUtils.writeFileFromString("OTA 升级超时！")
        onUpdateStatusChange.postValue(Pair(UPDATE_STATUS_TIMEOUT, 0))
    }

    /**
     * Created on first use and then reused, so each downloadFirmware call sets its listener on the
     * same instance that cancelDownload stops.
     */
    private val downloader by lazy { FileDownloader() }

    companion object {
        // 固件更新超时
        const val UPDATE_STATUS_TIMEOUT = -2

        // 固件更新失败
        const val UPDATE_STATUS_FAILURE = -1

        // 固件更新成功
        const val UPDATE_STATUS_SUCCESS = 0

        // 固件更新进度
        const val UPDATE_STATUS_PROGRESS = 1
    }

    override fun initView(context: FragmentActivity) {
        super.initView(context)

        // Binding the handler to the main looper makes the timeout runnable run on the main
        // thread.
        mHandler = Handler(context.mainLooper)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removing the pending timeout keeps a timeout status from being posted after the screen
        // is gone.
        removeTimeout()
    }

    private fun removeTimeout() {
        mHandler?.removeCallbacks(mTimeoutRunnable)
    }


    /**
     * 获取固件信息
     */
    fun getFirmwareInfo() {
        if (BleUtils.myBle.isConnect()) {
            val firmwareParameters = BleUtils.myBle.getFirmwareParameters()
            onFirmwareInfoChange.postValue(firmwareParameters)
        } else {
            JMToastUtils.showLong(JMUtils.getApp().getString(R.string.please_connect_ring))
        }
    }

    /**
     * 验证今日数据是否同步完成
     */
    fun checkDataSyncCompleted() {
        val allTimeData = SpUtils.instance.getHealthAllTime()
        val sleepTimeData = SpUtils.instance.getSleepData()
        // Posts 0 only when both stored records are from today and the sync-completed flag is set.
        // If the all-time data is from today but the sleep data is from yesterday, it posts -1
        // whatever the flag says.
        if (isToday(allTimeData) && isToday(sleepTimeData)) {
            if (SpUtils.instance.isDataSyncCompleted()) {
                onDataSyncCallback.postValue(0)
            } else {
                onDataSyncCallback.postValue(-1)
            }
        } else {
            onDataSyncCallback.postValue(-1)
        }
    }

    /**
     * 查询固件最新版本
     */
    fun requestFirmware(
        activity: JMBaseRxActivity,
        appname: String?,
        batterycode: String?,
        cusbrandname: String?,
        devicecid: String?,
        modelname: String?,
        productsn: String?,
        resversion: String?,
        sysplatform: String?,
        version: String?
    ) {

        val body = FirmwareBody(
            appname,
            batterycode,
            cusbrandname,
            devicecid,
            modelname,
            productsn,
            resversion,
            sysplatform,
            version
        )
        // The request body is logged as JSON before the call.
        ShareFileUtils.writeFileFromString("检查固件版本-> ${body.toJson()}")

        // The request runs on the IO thread and delivers its result on the main thread. It is
        // bound to the activity's lifecycle, and the subscriber gets a loading dialog for that
        // activity. If requestFirmwareUpdate returns null, the chain stops and no callback fires.
        ApiManager.unsafeReq
            .requestFirmwareUpdate(body)
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<FirmwareBean>(LoadingDialog(activity)) {
                override fun onNext(item: FirmwareBean?) {
                    super.onNext(item)

                    ShareFileUtils.writeFileFromString("固件版本信息-> ${item?.toJson()}")
                    // A null item is posted as is, so observers must handle a null FirmwareBean.
                    onFirmwareChange.postValue(item)
                }

                // On a server error code, no LiveData is updated; the code is logged and shown as
                // a toast with its mapped message.
                override fun onAppErrorCode(code: Int, msg: String?) {
                    ShareFileUtils.writeFileFromString("检查固件版本信息错误-> code:${code}, msg:${msg}")
                    JMToastUtils.showShort(code.toErrorMsg())

                }
            })
    }

    /**
     * 下载固件
     */
    fun downloadFirmware(url: String, file: File, name: String) {
        downloader.setListener(object : FileDownloader.MyFileDownloaderListener.SimpleDownloadListener() {
            override fun onProgress(progress: Int, totalSize: Long) {
                onDownloadCallback.setValue(Pair(progress, totalSize))
            }

            override fun onFinish() {
                // The result pair is (0 or -1, name), so observers can tell which file finished or
                // failed.
                onFirmwareDownload.postValue(Pair(0, name))
            }

            override fun onError(e: Exception?) {
                onFirmwareDownload.postValue(Pair(-1, name))
                // The stack trace is recorded only when an exception object is present.
                e?.stackTraceToString()?.let {
                    LoggerUtil.getInstance().record(it)
                }
            }
        })
        downloader.download(url, file.absolutePath, name, false, "", "")
    }

    /**
     * 取消固件下载
     */
    fun cancelDownload() {
        downloader.cancelDown()
    }


    /**
     * 升级固件
     */
     fun update(path: String) {
        if (BleUtils.myBle.isConnect()) {
            // The timer is posted before the OTA starts. Progress reports do not reset it, so the
            // whole update must finish within 180 seconds or a timeout is reported.
            mHandler?.postDelayed(mTimeoutRunnable, 180_000)
            BleUtils.myBle.startDeviceOtaUpdate(
                path,
                object : OnFirmwareUpdateCallback {
                    override fun onSuccess() {
                        removeTimeout()
                        ShareFileUtils.writeFileFromString("OTA 升级成功！")
                        onUpdateStatusChange.postValue(Pair(UPDATE_STATUS_SUCCESS, 0))

                    }

                    override fun onFailed(state: Int) {
                        removeTimeout()
                        ShareFileUtils.writeFileFromString("OTA 升级失败 state = $state")
                        onUpdateStatusChange.postValue(Pair(UPDATE_STATUS_FAILURE, state))
                    }

                    override fun onProgress(progress: Int) {
                        ShareFileUtils.writeFileFromString("OTA 升级中 progress = $progress")
                        // The timeout is not removed here, and every progress step also writes a
                        // log line.
                        onUpdateStatusChange.postValue((Pair(UPDATE_STATUS_PROGRESS, progress)))
                    }
                })
        } else {
            JMToastUtils.showLong(JMUtils.getApp().getString(R.string.please_connect_ring))
            // Reports failure with a second value of -1 so the screen can leave its updating state
            // even though no OTA started.
            onUpdateStatusChange.postValue(Pair(UPDATE_STATUS_FAILURE, -1))
        }

    }
}
