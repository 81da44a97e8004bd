/*
 * Does two separate jobs: it fetches a web address by type the same way MineWebModel does, and it
 * downloads an APK through one FileDownloader. Each result is published through its own LiveData,
 * and a finished download reports the file's full path.
 */
package com.fennovel.rang.module.video

import androidx.lifecycle.MutableLiveData
import com.fennovel.rang.expand.toErrorMsg
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.network.AppRemoteSubscriber
import com.fennovel.rang.utils.FileDownloader
import com.fennovel.smartframe.base.JMBaseRxActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.utils.JMToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class VideoPlayModel : JMViewModel() {

    /**
     * 当获取到URL时 发出信号
     */
    val onUrlChange = MutableLiveData<String>()

    /**
     * 当APK下载成功时 发出信号
     */
    val onDownloadSuccessful = MutableLiveData<String>()

    /**
     * Created on the first download or cancel and reused after that, so cancelDownload acts on the
     * same instance that download started.
     */
    private val downloader: FileDownloader by lazy {
        FileDownloader()
    }


    /**
     * 初始化获取地址
     */
    fun getUrlByType(activity: JMBaseRxActivity, type: String) {
        ApiManager.getReq()?.getWebUrlByType(type)
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<String>() {
                override fun onNext(url: String) {
                    super.onNext(url)
                    onUrlChange.postValue(url)
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    JMToastUtils.showShort(code.toErrorMsg())
                }
            })
    }

    /**
     * 下载apk
     */
    fun downloadApk(url: String, path: String, name: String) {
        downloader.setListener(object : FileDownloader.MyFileDownloaderListener.SimpleDownloadListener() {
            override fun onProgress(progress: Int, totalSize: Long) {

            }

            override fun onError(e: Exception?) {

            }

            override fun onFinish() {
                // Joins folder and file name, so path "/sdcard/dl" and name "app.apk" post
                // "/sdcard/dl/app.apk". postValue can be called from whatever thread the
                // downloader calls back on.
                onDownloadSuccessful.postValue("${path}/${name}")
            }
        })

        downloader.download(url, path, name, false, "", "")
    }

    /**
     * 停止下载
     */
    fun cancelDownload() {
        downloader.cancelDown()
    }
}
