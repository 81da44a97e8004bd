/*
 * Runs a firmware update for the connected ring: it confirms that data sync has finished, gets the
 * list of OTA packages, downloads each package and passes the file to the view model to install.
 * The package list comes from the launch intent or from a server request built from the device's
 * reported parameters. LiveData observers on the view model drive each step in turn: sync result,
 * package check, confirmation dialog, download, install progress and final status. The observers
 * share list, index, packageSize and waitingNextPackage, and with several packages the next
 * download waits until the ring reports connection status 3 again.
 */
package com.fennovel.rang.module.main.mine.ring.update

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.fennovel.jmchart.bean.FirmwareParametersBean
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityFirmwareUpdateBinding
import com.fennovel.rang.module.dialog.FirmwareUpdateDialog
import com.fennovel.rang.module.dialog.GeneralDialog
import com.fennovel.rang.network.response.FirmwareBean
import com.fennovel.rang.network.response.Otapack
import com.fennovel.rang.utils.FileUtil
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMToastUtils
import com.fennovel.smartframe.widget.JMTitleBar
import java.net.URL
import kotlin.math.roundToInt
import kotlin.system.exitProcess

class FirmwareUpdateActivity :
    JMBaseActivity<FirmwareUpdateModel, ActivityFirmwareUpdateBinding>() {

    companion object {

        private const val BUNDLE_FIRMWARE = "firmware"
        private const val BUNDLE_VERSION = "version"

        /**
         * When a bean is passed, processLogic starts the sync check at once; without one, the user
         * must tap the button and the package list is requested from the server. The version
         * string is only shown as the current version.
         */
        fun startActivity(bean: FirmwareBean? = null, version: String?) {
            val bundle = Bundle()
            if (bean != null) bundle.putParcelable(BUNDLE_FIRMWARE, bean)
            bundle.putString(BUNDLE_VERSION, version)
            JMActivityUtils.startActivity(bundle, FirmwareUpdateActivity::class.java)
        }
    }

    /**
     * Holds the packages to install, in order. checkUpdate replaces it, and index points at the
     * package being downloaded or installed.
     */
    private var list: MutableList<Otapack> = mutableListOf()

    /**
     * 固件包以下载的下标
     */
    private var index = 0

    /**
     * 固件包个数
     */
    private var packageSize = 0

    /**
     * 是否是刚开始更新
     */
    private var isFirstProgress: Boolean = true

    /**
     * 更新一个固件包 开始-结束进度
     */
    private var currentProgress = 0
    /**
     * Reset to 100 on the first progress event and used as the end point when estimating time, so
     * progress values are read as percentages.
     */
    private var totalProgress = 100

    /**
     * 开始更新时间
     */
    private var startUpdateTime: Long = 0

    /**
     * 上次更新时间
     */
    private var lastUpdateTime: Long = 0

    /**
     * 上次更新进度
     */
    private var lastUpdateProgress: Int = 0

    /**
     * Read from the intent. When it is non-null, the device-info and server requests are skipped
     * and this bean is checked directly.
     */
    private var firmwareBean: FirmwareBean? = null

    private var firmwareParameterBean: FirmwareParametersBean? = null

    /**
     * 上一个固件包已更新完成，等待重连后下载下一个
     */
    private var waitingNextPackage = false

    override fun showBarStatus(): StatusBarMode {
        return StatusBarMode.Screen
    }

    override fun isBarDarkFont(): Boolean {
        return NightUtils.isNightMode()
    }

    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    override fun getRootLayoutResID(): Int = R.layout.activity_firmware_update

    override fun initTitleBar(titleBar: JMTitleBar?) {
        setTitleView(titleBar)
        titleBar?.setDelegate(this)
        titleBar?.setBackgroundResource(0)
        titleBar?.setTitleText(getString(R.string.firmware_update))
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(getMDataBinding()?.titleHardwareUpdate)
        // From Android 13 the typed getParcelableExtra overload is used; older versions fall back
        // to the untyped call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            firmwareBean = intent.getParcelableExtra(BUNDLE_FIRMWARE, FirmwareBean::class.java)
        } else {
            firmwareBean = intent.getParcelableExtra(BUNDLE_FIRMWARE)
        }
        val version = intent.getStringExtra(BUNDLE_VERSION)
        // Shown only when the extra is present. It is overwritten later by the device-reported
        // version or by the version just installed.
        version?.let { getMDataBinding()?.tvFirmwareVersion?.text = getString(R.string.current_version_1s, it) }
    }

    override fun setListener() {
        setOnClick(getMDataBinding()?.btnCheckVersion) {
            // The same button starts the whole flow. startDownload hides it, and download success,
            // download failure, update failure and update success show it again.
            getMJMViewModel()?.checkDataSyncCompleted()
        }
        setLiveData()
    }

    private fun setLiveData() {
        getMJMViewModel()?.onDataSyncCallback?.observe(this) {
            // Only a value of 0 continues the flow. Null or any other value opens the warning
            // dialog, and confirming that dialog continues along the same path anyway.
            if (it != null && it == 0) {
                if (firmwareBean != null) checkUpdate(firmwareBean) else getMJMViewModel()?.getFirmwareInfo()
            }else{
                showWarningDialog()
            }
        }

        getMJMViewModel()?.onFirmwareInfoChange?.observe(this) {
            // A null or incomplete parameter set ends the flow with a toast, and no server request
            // is made.
            if (it == null || it.isIncomplete()) {
                JMToastUtils.showLong(getString(R.string.firmware_info_incomplete))
                return@observe
            }
            getMDataBinding()?.tvFirmwareVersion?.text = getString(R.string.current_version_1s, it.firmwareVersion)
            firmwareParameterBean = it
            // Sends the device-reported fields, the app name and the current BLE MAC. The answer
            // comes back through onFirmwareChange into checkUpdate.
            getMJMViewModel()?.requestFirmware(
                this,
                getString(R.string.app_name),
                it.batteryCode,
                it.brandName,
                BleUtils.myBle.getMac(),
                it.modelName,
                it.productSN,
                it.resourceVersion,
                it.platform,
                it.firmwareVersion
            )
        }

        getMJMViewModel()?.onFirmwareChange?.observe(this) {
            checkUpdate(it)
        }

        getMJMViewModel()?.onFirmwareDownload?.observe(this) {
            // first == 0 means success, and second is the file name resolved by
            // FileUtil.getFirmwareFile. Installation starts straight after, so the button that
            // downloadSuccess shows stays visible while the install runs.
            if (it.first == 0) { //下载成功
                downloadSuccess()
                val firmwareFile = FileUtil.getFirmwareFile(this, it.second)
                getMJMViewModel()?.update(firmwareFile.absolutePath)
            } else {//下载失败
                JMToastUtils.showShort(getString(R.string.can_not_down_firmware_package))
                downLoadFail()
            }
        }


        getMJMViewModel()?.onUpdateStatusChange?.observe(this) {
            // Status codes handled: 1 is progress, with the percent in second; 0 is finished; -2
            // is timeout; -1 is failure, with the error code in second. Any other code is ignored.
            when (it.first) {
                //更新进度
                1 -> {
                    Log.e(this::class.simpleName, "UPDATE_STATUS_PROGRESS: ${it.second.toString()}")
                    updating(it.second)
                }
                //更新结束
                0 -> {
                    // Only the last package counts as full success. With packageSize 3, finishing
                    // index 2 ends the update; finishing index 0 or 1 just sets
                    // waitingNextPackage. Reconnection uses the MAC stored in GlobalManager.
                    if (index >= packageSize - 1) {
                        updateSuccess()
                        //更新成功 重新连接
                        val deviceListBean = GlobalManager.getInstance().deviceListBean
                        getMJMViewModel()?.connect(deviceListBean?.mac)
                        JMToastUtils.showShort(getString(R.string.update_success))
                    } else {
                        waitingNextPackage = true
                    }
                }
                //更新超时
                -2 -> {
                    showUpdateTimeout()
                }
                //更新失败
                -1 -> {
                    updateFail(it.second)
                    JMToastUtils.showShort(getString(R.string.update_failed_error_1d, it.second))
                    //OTA失败 重新连接
                    val deviceListBean = GlobalManager.getInstance().deviceListBean
                    getMJMViewModel()?.connect(deviceListBean?.mac)
                }
            }
        }

        getMJMViewModel()?.onConnectStatusChange?.observe(this) {
            // Status 3 is taken as the ring being back online after one package. The flag and the
            // index check make sure a reconnect after the last package, or after a failure, starts
            // no further download. Example: packageSize 2, index 0 finishes, the flag is set, then
            // status 3 makes index 1 and downloads list[1].
            if (it != null && it == 3 && waitingNextPackage && index < packageSize - 1) {
                waitingNextPackage = false
                index++
                startDownload()
            }
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Starts automatically only when a bean came with the intent; otherwise nothing happens
        // until the button is tapped.
        if (firmwareBean != null) getMJMViewModel()?.checkDataSyncCompleted()
    }

    /**
     * 显示更新提示
     */
    private fun showWarningDialog() {
        val dialog = GeneralDialog(
            this,
            getString(R.string.tips),
            getString(R.string.ota_warning_content),
            getString(R.string.cancel),
            getString(R.string.confirm_1)
        )
        dialog.setOnGeneralDialogClickListener(object : GeneralDialog.OnGeneralDialogClickListener {
            override fun onCancel(dialog: JMBaseDialogFragment) {
                dialog.dismiss()
            }

            override fun onConfirm(dialog: JMBaseDialogFragment) {
                // Confirming continues exactly as a successful sync would.
                if (firmwareBean != null) checkUpdate(firmwareBean) else getMJMViewModel()?.getFirmwareInfo()
                dialog.dismiss()
            }

        })
        dialog.show()
    }

    /**
     * 检查更新
     */
    private fun checkUpdate(firmwareBean: FirmwareBean?) {
        // A null bean, a missing or zero count or no packages is all treated as "already up to date".
        if (firmwareBean == null || (firmwareBean.newotapacknum ?: 0) == 0 || firmwareBean.otapacks.isNullOrEmpty()) {
            JMToastUtils.showShort(getString(R.string.version_info_new))
            return
        }
        // The non-null assertions follow the guard above. index returns to 0, so every check
        // restarts from the first package.
        packageSize = firmwareBean.newotapacknum!!
        list = firmwareBean.otapacks!!
        index = 0
        showUpdateDialog()
    }

    /**
     * 显示更新提示
     */
    private fun showUpdateDialog() {
        // The dialog shows only the first package's version. Confirming it downloads list[0], and
        // later packages start from the connection observer without asking again.
        val otaPack = list[index]
        getMDataBinding()?.tvFirmwareNewVersion?.text = getString(R.string.new_version_1s, otaPack.version)
        val dialog = FirmwareUpdateDialog(this, otaPack.version)
        dialog.setOnButtonClickListener(object : FirmwareUpdateDialog.OnButtonClickListener {
            override fun onCancel(dialog: JMBaseDialogFragment) {
                dialog.dismiss()
            }

            override fun onUpdate(dialog: JMBaseDialogFragment) {
                startDownload()
                dialog.dismiss()
            }

        })
        dialog.show()
    }

    private fun showUpdateTimeout() {
        val dialog = GeneralDialog(this, contentText = getString(R.string.ota_update_timeout), titleText = getString(R.string.bluetooth_tips))
        dialog.setOnGeneralDialogClickListener(object : GeneralDialog.OnGeneralDialogClickListener {
            override fun onCancel(dialog: JMBaseDialogFragment) {
                dialog.dismiss()
            }

            // Confirming the timeout dialog restarts the whole app, while cancelling only closes
            // the dialog.
            override fun onConfirm(dialog: JMBaseDialogFragment) {
                dialog.dismiss()
                killAndRestartApp()
            }

        })
        dialog.show()
    }

    fun killAndRestartApp() {
        // The launch intent gets clear-task and new-task flags so the app starts in a fresh task,
        // and then this process is killed.
        val intent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        android.os.Process.killProcess(android.os.Process.myPid())
        exitProcess(0)
    }

    /**
     * 开始下载固件包
     */
    private fun startDownload() {
        val otaPack = list[index]
        val url = otaPack.downloadurl
        // A package with no URL gets the same "already up to date" toast. No animation starts and
        // the button state is left unchanged.
        if (url.isNullOrEmpty()) {
            JMToastUtils.showShort(getString(R.string.version_info_new))
            return
        }
        // Reset so that the first progress event of this package restarts the timing fields in
        // updating.
        isFirstProgress = true
        startAnima()
        getMDataBinding()?.tvPercentTips?.text = getString(R.string.downloading)
        getMDataBinding()?.btnCheckVersion?.visibility = View.GONE
        download(url)
    }

    /**
     * 开始下载
     */
    private fun download(url: String) {
        // The file name is the last segment of the URL path, with any query left out. For example,
        // the path /a/fw_1.bin gives fw_1.bin, and the file is saved in the app's firmware
        // directory.
        val fileName = URL(url).path.substringAfterLast('/')
        // 获取应用特定目录下的文件对象
        val firmwareDir = FileUtil.getFirmwareDir(this)
        getMJMViewModel()?.downloadFirmware(url, firmwareDir, fileName)
    }

    /**
     * 下载成功
     */
    private fun downloadSuccess() {
        // Shown only briefly, because the install request is sent right after this call.
        getMDataBinding()?.tvPercentTips?.text = getString(R.string.download_completed_start_update)
        getMDataBinding()?.btnCheckVersion?.visibility = View.VISIBLE
    }

    /**
     * 下载失败
     */
    private fun downLoadFail() {
        getMDataBinding()?.tvPercentTips?.text = getString(R.string.download_failed)
        getMDataBinding()?.btnCheckVersion?.visibility = View.VISIBLE
        stopAnima()
    }

    /**
     * 更新中
     */
    private fun updating(progress: Int) {
        // The first event only starts the clocks and shows no text. currentProgress and
        // lastUpdateProgress start from 0 whatever value that event carries.
        if (isFirstProgress) {
            isFirstProgress = false
            totalProgress = 100
            currentProgress = 0
            lastUpdateProgress = 0
            startUpdateTime = System.currentTimeMillis()
            lastUpdateTime = System.currentTimeMillis()
        } else {
            // Skipping repeated values keeps value above zero against the previous reading,
            // because currentProgress and lastUpdateProgress are always set together. This keeps
            // speed from being zero or infinite.
            if (currentProgress == progress) return

            //当前时间
            val currentTimeMillis = System.currentTimeMillis()
            //上次-当前 时间差
            val millisecond = (currentTimeMillis - lastUpdateTime) / 1000.0
            //两次进度差
            val value = progress - lastUpdateProgress
            //求得当前每秒平均进度
            val speed: Double = value / millisecond
            //算出预计总时长 = 已用时长 + 剩余进度/速度
            val time = ((currentTimeMillis - startUpdateTime) / 1000.0).toInt()
            // This is an estimate of the total duration, not the time left. Example: the last
            // event was 10 s ago at 0%, and now progress is 20% after 10 s in total. Speed is 20 /
            // 10 = 2 per second, so the estimate is 10 + (100 - 20) / 2 = 50 s. Speed uses only
            // the latest interval.
            val leftTime = time + (totalProgress - progress) / speed
            currentProgress = progress
            //更新时间
            lastUpdateTime = currentTimeMillis
            //更新进度
            lastUpdateProgress = progress
            getMDataBinding()?.tvPercentTips?.text = getString(R.string.installing, "${progress}%", leftTime.roundToInt())
        }
    }

    /**
     * 更新失败
     */
    private fun updateFail(errorCode: Int) {
        // Leaves index and list as they are. Tapping the button starts a new sync check, and
        // checkUpdate then resets index.
        stopAnima()
        getMDataBinding()?.tvPercentTips?.text = getString(R.string.update_failed_error_1d, errorCode)
        getMDataBinding()?.btnCheckVersion?.visibility = View.VISIBLE
    }

    /**
     * 更新成功
     */
    private fun updateSuccess() {
        stopAnima()
        // By the time this runs, index points at the last package, so its version is shown as the
        // new current version.
        val version = list[index].version
        JMToastUtils.showLong(getString(R.string.update_successful))
        getMDataBinding()?.tvPercentTips?.text = ""
        getMDataBinding()?.tvFirmwareNewVersion?.text = ""
        getMDataBinding()?.tvFirmwareVersion?.text = getString(R.string.current_version_1s, version)
        getMDataBinding()?.btnCheckVersion?.visibility = View.VISIBLE
    }

    /**
     * 开启动画
     */
    private fun startAnima() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.anim_search_loading)
        // The linear interpolator keeps the loading animation moving at a constant rate.
        animation.interpolator = LinearInterpolator()
        getMDataBinding()?.ivFirmwareUpdateLoading?.startAnimation(animation)
    }

    /**
     * 停止动画
     */
    private fun stopAnima() {
        // Clearing the animation on the image view stops it straight away.
        getMDataBinding()?.ivFirmwareUpdateLoading?.clearAnimation()
    }
}
