/*
 * Shows the installed app version and walks the user through checking for, downloading and
 * installing an update. The check button calls getLastVersion, and the result comes back through
 * onLastVersionCodeChange. That result either sets the version_info_new text or opens an
 * AppUpdateDialog. Download progress and the final state arrive on two more LiveData fields and
 * are passed on to that dialog. Installing first checks the unknown-sources permission, sends the
 * user to system settings if it is missing, and retries when that screen returns. Five quick taps
 * on the logo share the app's log files.
 */
package com.fennovel.rang.module.main.mine.version

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.result.contract.ActivityResultContracts
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityVersionInfoBinding
import com.fennovel.rang.module.dialog.AppUpdateDialog
import com.fennovel.rang.utils.CrashLoggerRecord
import com.fennovel.rang.utils.FileUtil
import com.fennovel.rang.utils.LoggerUtil
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMAppUtils
import com.fennovel.smartframe.widget.JMTitleBar
import java.net.URL
import java.io.File

class VersionInfoActivity :
    JMBaseActivity<VersionInfoModel, ActivityVersionInfoBinding>() {

    companion object {
        fun startActivity() {
            JMActivityUtils.startActivity(VersionInfoActivity::class.java)
        }
    }

    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    override fun showBarStatus(): StatusBarMode {
        return StatusBarMode.Screen
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_version_info
    }

    /**
     * A new dialog is created for each update result. The download observers act on whichever
     * dialog is current and do nothing while it is null.
     */
    private var updateDialog: AppUpdateDialog? = null

    /**
     * Set in showUpdateDialog and read by both install paths to find the downloaded file, so
     * installing relies on a dialog having been shown first.
     */
    private var apkName: String = ""

    override fun initTitleBar(titleBar: JMTitleBar?) {
        setTitleView(titleBar)
        titleBar?.setDelegate(this)
        titleBar?.setTitleText(R.string.version_info)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(mDataBinding?.titleVersionInfo)

        mDataBinding?.tvInfoVersion?.text = getString(R.string.version_1s, JMAppUtils.getAppVersionName())
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun setListener() {
        mDataBinding?.ivInfoLogo?.setOnClickListener {
            shareCrashLog()
        }

        setOnClick(mDataBinding?.tvCheckVersion) {
            mJMViewModel?.getLastVersion(this)
        }

        mJMViewModel?.onLastVersionCodeChange?.observe(this) {
            // Only a compareVersion result of 1 counts as an available update. A null bean or any
            // other result falls through to the else branch.
            if (it != null && it.compareVersion(JMAppUtils.getAppVersionName()) == 1) {
                val downloadUrl = it.downloadUrl
                // A newer version that has no download URL gets the same text as no update, and no
                // dialog opens.
                if (downloadUrl.isNullOrEmpty()) {
                    mDataBinding?.tvInfoNewVersion?.text = getString(R.string.version_info_new)
                } else {
                    mDataBinding?.tvInfoNewVersion?.text =
                        getString(R.string.new_version_1s, it.version)
                    showUpdateDialog(it.version, it.description, downloadUrl)
                }
            } else {
                mDataBinding?.tvInfoNewVersion?.text = getString(R.string.version_info_new)
            }
        }

        mJMViewModel?.onDownloadCallback?.observe(this) {
            updateDialog?.setProgress(it.first, it.second)
        }

        mJMViewModel?.onDownloadStateCallback?.observe(this) {
            // The model posts 0 on finish. Any other value, including the -1 it posts on error,
            // switches the dialog to its error state.
            if (it != null && it == 0) {
                updateDialog?.changeFinish()
            } else {
                updateDialog?.changeError()
            }
        }
    }

    private fun showUpdateDialog(version: String?, content: String?, url: String) {
        updateDialog = AppUpdateDialog(this, version, content)

        val pathSegment = URL(url).path
        apkName = pathSegment.substringAfterLast('/')

        val updateFile: File = FileUtil.getUpdateDir(this)
        updateDialog?.setOnDialogClickListener(object : AppUpdateDialog.OnDialogClickListener {
            override fun onCancel() {
                mJMViewModel?.cancelDownload()
                updateDialog?.dismiss()
            }

            override fun confirm(dialog: AppUpdateDialog, state: Int) {
                // Dialog states -1 and 1 both start the download into the update directory, 2
                // cancels and closes, and 3 installs. Any other state is ignored.
                when (state) {
                    -1, 1 -> {
                        dialog.changeDownload()
                        mJMViewModel?.downloadApk(url, updateFile.absolutePath, apkName)
                    }
                    2 -> {
                        mJMViewModel?.cancelDownload()
                        dialog.dismiss()
                    }
                    3 -> {
                        checkAndInstall()
                    }
                }

            }
        })

        updateDialog?.changeUpdate()
        updateDialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running download so it does not keep going after the screen is gone.
        mJMViewModel?.cancelDownload()
    }

    override fun isBarDarkFont(): Boolean {
        return NightUtils.isNightMode()
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, which the
     * Activity Result API requires. When the settings screen returns, the install runs only if the
     * permission is now granted.
     */
    private val requestInstallLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (checkInstallApkPermission()) {
            mJMViewModel?.startInstall(this, FileUtil.getUpdateFile(this, apkName))
        }
    }

    private fun checkInstallApkPermission(): Boolean {
        return packageManager.canRequestPackageInstalls()
    }

    private fun checkAndInstall() {
        if (!checkInstallApkPermission()) {
            val intent = Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
            intent.data = Uri.parse("package:$packageName")
            requestInstallLauncher.launch(intent)
        } else {
            mJMViewModel?.startInstall(this, FileUtil.getUpdateFile(this, apkName))
        }
    }

    /**
     * Uptime timestamps of the last five logo taps, oldest first.
     */
    private var mHints = LongArray(5)

    private fun shareCrashLog() {
        // Shifts the window left, dropping the oldest tap, and appends the current time. For taps
        // at 0, 200, 400, 600 and 800 ms, the check gives 800 − 0 = 800 ≤ 1000, so sharing fires.
        System.arraycopy(mHints, 1, mHints, 0, mHints.size - 1)
        mHints[mHints.size - 1] = SystemClock.uptimeMillis()
        if (SystemClock.uptimeMillis() - mHints[0] <= 1000) {
            // Resetting to zeros means five fresh taps are needed before the next share.
            mHints = LongArray(5)
            // Adds the logger file and the crash log, each only if it exists and yields a URI. The
            // chooser opens only when at least one file was added.
            val fileList = ArrayList<Uri>()
            LoggerUtil.getInstance().mLoggerFile?.let { file ->
                FileUtil.getUriForFile(this, file)?.let { fileList.add(it) }
            }
            CrashLoggerRecord.getCrashLog()?.let {
                FileUtil.getUriForFile(this, it)?.let { crashUri -> fileList.add(crashUri) }
            }

            if (fileList.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                    type = "*/*" // 使用泛类型确保所有文件都能被处理
                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileList)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // 授予读取权限
                }

                startActivity(Intent.createChooser(intent, "Logger Share"))

            }
        }
    }

}
