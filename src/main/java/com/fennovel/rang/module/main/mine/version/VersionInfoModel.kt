/*
 * Holds the update work behind the version screen: it fetches the latest version over RxJava,
 * downloads the APK with one lazily created FileDownloader, and launches the package installer.
 * Results reach the activity only through three LiveData fields. Each downloadApk call replaces
 * the downloader's listener, and cancelDownload acts on that same downloader instance.
 */
package com.fennovel.rang.module.main.mine.version

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.fennovel.rang.expand.toErrorMsg
import com.fennovel.rang.module.dialog.LoadingDialog
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.network.AppRemoteSubscriber
import com.fennovel.rang.network.response.AppVersionBean
import com.fennovel.rang.utils.FileDownloader
import com.fennovel.rang.utils.FileUtil
import com.fennovel.rang.utils.LoggerUtil
import com.fennovel.smartframe.base.JMBaseRxActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.utils.JMToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

class VersionInfoModel : JMViewModel() {

    val onLastVersionCodeChange: MutableLiveData<AppVersionBean?> = MutableLiveData()

    fun getLastVersion(activity: JMBaseRxActivity) {
        // The request runs on the io scheduler and delivers on the main thread. bindToLifecycle
        // ties the subscription to the activity, and the LoadingDialog is handed to the
        // subscriber.
        ApiManager.req?.getAppLastVersion()
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<AppVersionBean?>(LoadingDialog(activity)) {
                override fun onNext(version: AppVersionBean?) {
                    super.onNext(version)
                    // A null body is never posted, so the activity's null branch is never reached
                    // from this call.
                    if (version != null) {
                        onLastVersionCodeChange.postValue(version)
                    }
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    // Server error codes only produce a toast through toErrorMsg; the LiveData is
                    // left unchanged.
                    JMToastUtils.showShort(code.toErrorMsg())
                }
            })
    }


    /**
     * Holds progress and total size, which are forwarded as they are to the dialog's setProgress.
     */
    val onDownloadCallback: MutableLiveData<Pair<Int, Long>> = MutableLiveData()

    val onDownloadStateCallback: MutableLiveData<Int> = MutableLiveData()

    private val downloader: FileDownloader by lazy {
        FileDownloader()
    }

    fun downloadApk(url: String, path: String, name: String) {
        downloader.setListener(object : FileDownloader.MyFileDownloaderListener.SimpleDownloadListener() {
            override fun onProgress(progress: Int, totalSize: Long) {
                // This uses setValue, which LiveData allows only on the main thread. onError and
                // onFinish use postValue, which works from any thread.
                onDownloadCallback.value = Pair(progress, totalSize)
            }

            override fun onError(e: Exception?) {
                // Posts -1 for an error and 0 for finish; the activity tests only for 0. The stack
                // trace is written to the app logger.
                onDownloadStateCallback.postValue(-1)
                e?.stackTraceToString()?.let { LoggerUtil.getInstance().record(it) }
            }

            override fun onFinish() {
                onDownloadStateCallback.postValue(0)
            }
        })
        downloader.download(url, path, name, false, "", "")
    }

    fun cancelDownload() {
        downloader.cancelDown()
    }

    fun startInstall(context: Context, apkFile: File) {
        // Shows a toast and stops if the expected APK file is missing.
        if (!apkFile.exists()) {
            JMToastUtils.showLong("安装包不存在！")
            return
        }

        val uri: Uri? = FileUtil.getUriForFile(context, apkFile)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // FLAG_ACTIVITY_NEW_TASK lets the intent start from a Context that is not an Activity.
            // The file is passed as a URI from FileUtil together with read and write grants for
            // the installer.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            setDataAndType(uri, "application/vnd.android.package-archive")
        }
        context.startActivity(intent)
    }

}
