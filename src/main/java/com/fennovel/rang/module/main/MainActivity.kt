/*
 * Main screen: five tab fragments that are created on first use, kept in a map and then hidden or
 * shown, plus the relay between the view model, event-bus beans and the server for ring data.
 * Observers turn LiveData values such as health, sleep, config and battery into updateRingData
 * calls, each with a type tag. Bus beans switch tabs, save weight, start uploads or trigger
 * firmware checks that may end in an update dialog. processLogic starts a chain: Bluetooth
 * permissions, then enabling Bluetooth, then the location switch, each step moving on only when
 * the one before succeeds. The OnHealthListener and OnNetworkRequest overrides answer the
 * fragments from GlobalManager and forward network calls to the view model.
 */
package com.fennovel.rang.module.main

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.brinobex.product.ext.launch
import com.fennovel.jmchart.activity.care.CareFragment
import com.fennovel.jmchart.activity.health.HealthFragment
import com.fennovel.jmchart.activity.health.OnHealthListener
import com.fennovel.jmchart.activity.movement.MovementFragment
import com.fennovel.jmchart.activity.movement.MovementProceedActivity
import com.fennovel.jmchart.activity.sleep.SleepFragment
import com.fennovel.jmchart.bean.CloudRingDateBean
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.bean.FirmwareParametersBean
import com.fennovel.jmchart.bean.SwitchFunctionBean
import com.fennovel.jmchart.bean.UploadRingDateBean
import com.fennovel.jmchart.bean.WeightBean
import com.fennovel.jmchart.interfaces.NetworkRequestCallback
import com.fennovel.jmchart.interfaces.NetworkUtils
import com.fennovel.jmchart.interfaces.OnNetworkRequest
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityMainBinding
import com.fennovel.rang.expand.toJson
import com.fennovel.rang.module.dialog.GeneralDialog
import com.fennovel.rang.module.dialog.PermissionMasksDialog
import com.fennovel.rang.module.dialog.TipsDialog
import com.fennovel.rang.module.main.mine.MineFragment
import com.fennovel.rang.module.main.mine.ring.bluetooth.BluetoothController
import com.fennovel.rang.module.main.mine.ring.search.AddRingTipsActivity
import com.fennovel.rang.module.main.mine.ring.update.FirmwareUpdateActivity
import com.fennovel.rang.module.video.VideoPlayActivity
import com.fennovel.rang.network.response.FirmwareBean
import com.fennovel.rang.network.response.Otapack
import com.fennovel.rang.network.response.UserBean
import com.fennovel.rang.utils.StorageUtils
import com.fennovel.rang.utils.UploadUtils
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMAppUtils
import com.fennovel.smartframe.utils.JMFragmentUtils
import com.fennovel.smartframe.utils.JMNotificationUtils
import com.fennovel.smartframe.utils.JMPermissions
import com.fennovel.smartframe.utils.JMToastUtils
import com.fennovel.smartframe.widget.JMTitleBar
import com.obdevex.aizo.ext.macToDevice
import com.trello.rxlifecycle4.LifecycleTransformer
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Serves as the listener for CareFragment and HealthFragment and as the scan callback registered
 * with NetworkUtils, so those parts reach user data and requests through the overrides below.
 */
class MainActivity : JMBaseActivity<MainModel, ActivityMainBinding>(), OnHealthListener, OnNetworkRequest {
    companion object {
        // 是否重新创建
        const val BUNDLE_RECREATE = "recreate"

        /**
         * Opens MainActivity and then closes every other activity through JMActivityUtils, so the
         * back stack is left holding just this screen.
         */
        fun startActivity() {
            JMActivityUtils.startActivity(MainActivity::class.java)
            JMActivityUtils.finishOtherActivities(MainActivity::class.java)
        }
    }

    /**
     * Id of the tab shown now; 0 means none yet, and handlerFragment skips hiding in that case.
     */
    private var lastFragmentId = 0
    private var isRecreate = false
    /**
     * Time of the last back press, compared against a 1500 ms window in onKeyDown.
     */
    private var mLastPressBackKeyTime: Long = 0
    /**
     * Copy of the user taken in initView; WeightBean events change it, and it is written back to
     * GlobalManager when onUpdateInfo fires.
     */
    private var cacheUser: UserBean? = null
    private var firmwareParametersBean: FirmwareParametersBean? = null
    private var firmwareBean: FirmwareBean? = null
    /**
     * packageSize, list and index are set together when an onFirmwareChange value carries packs;
     * index is always reset to 0, so the dialog describes the first pack.
     */
    private var packageSize = 0
    private var index = 0
    /**
     * getAndSet(true) lets the low-power dialog appear at most once per activity instance, because
     * nothing resets the flag.
     */
    private val isShowLowPower = AtomicBoolean(false)
    /**
     * Set on the first FirmwareParametersBean event before that event's completeness check, so
     * only that first event can reach the firmware requests.
     */
    private val isShowFirmwareUpdate = AtomicBoolean(false)
    private var opeLocationDialog: GeneralDialog? = null
    private var masksDialog: PermissionMasksDialog? = null
    private var explainDialog: GeneralDialog? = null
    private var list = listOf<Otapack>()
    /**
     * SDK_INT above R means API 31 or later, where the Bluetooth scan and connect permissions are
     * added to the two location ones; on API 30 only the two location permissions are asked for.
     */
    private val permission = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
        arrayOf(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
    } else {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * Result of the system's enable-Bluetooth prompt; only RESULT_OK goes on to the location
     * check, so a refusal ends the chain.
     */
    private val openBLELauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                checkOpenLocationSwitch()
            }
        }


    /**
     * Runs on return from the location settings whatever the result code, and shows a toast if the
     * GPS and network providers are both still off.
     */
    private val openLocationLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
            if (!isOpenLocationSwitch()) {
                JMToastUtils.showShort(getString(R.string.open_location_server_tips))
            }
        }

    override fun getRootLayoutResID(): Int = R.layout.activity_main

    /**
     * Maps a RadioGroup button id to its fragment; each fragment is built once and reused on later
     * switches.
     */
    private val mRootFragments = mutableMapOf<Int, Fragment>()

    /**
     * The log line runs first; when there is saved state, the app is relaunched before
     * super.onCreate, so a restored instance is never set up as-is.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ShareFileUtils.writeFileFromString("MainActivity onCreate -> $savedInstanceState")
        if (savedInstanceState != null) JMAppUtils.relaunchApp(true)
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        UploadUtils.init(this)
        ShareFileUtils.writeFileFromString("MainActivity initView")
        // Clears any restored fragments before the tabs are built, so they don't sit beside the
        // new ones that mRootFragments adds.
        checkFragmentRecycle(savedInstanceState)
        isRecreate = intent?.getBooleanExtra(BUNDLE_RECREATE, false) ?: false
        // The care tab is always built first; on a recreate, the mine tab is then checked and
        // shown, and care is hidden by that second call.
        handlerFragment(R.id.careRb)
        if (isRecreate) {
            mDataBinding?.radioGroup?.check(R.id.mineRb)
            handlerFragment(R.id.mineRb)
        }
        BleUtils.myBle.registerGetPowerStatusCallback()
        getMJMViewModel()?.setOnDeviceConfigCallback()

        cacheUser = GlobalManager.getInstance().user
        NetworkUtils.setOnScanCallbackListener(this)
    }

    /**
     * 处理页面回收的问题
     */
    private fun checkFragmentRecycle(savedInstanceState: Bundle?) {
        // Works only when there is saved state and the manager still holds fragments;
        // commitAllowingStateLoss does not throw even if state has already been saved.
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val fragments = fragmentManager.fragments
        if (savedInstanceState != null && fragments.isNotEmpty()) {
            ShareFileUtils.writeFileFromString("MainActivity checkFragmentRecycle -> Not null")
            for (fragment in fragments) {
                transaction.remove(fragment)
            }
            transaction.commitAllowingStateLoss()
        }
    }

    override fun setListener() {
        setLiveData()
        // Every button change in the group goes straight to handlerFragment.
        mDataBinding?.radioGroup?.setOnCheckedChangeListener { _, checkedId ->
            handlerFragment(checkedId)
        }
        // 环上数据获取通知
        getMJMViewModel()?.onTimestampGet?.observe(this, { timestamp ->
            getRingData(timestamp)
        })
        // 健康数据更新通知
        getMJMViewModel()?.onHeathDataGet?.observe(this, { healthData ->
            updateData(healthData.first, "CLOUD_HEALTH", healthData.second)
        })
        // 睡眠数据更新通知
        getMJMViewModel()?.onSleepDataGet?.observe(this, { sleepData ->
            updateData(sleepData.first, "CLOUD_SLEEP", sleepData.second)
        })
        // 睡眠分期数据更新通知
        getMJMViewModel()?.onSleepDetailDataGet?.observe(this, { sleepData ->
            updateData(sleepData.first, "CLOUD_SLEEP", sleepData.second)
        })
        // Config and battery values are serialized to JSON and stamped with the current time
        // rather than a ring timestamp.
        getMJMViewModel()?.onDeviceConfigCallback?.observe(this, { data ->
            updateData(data.toJson(), "CONFIG", System.currentTimeMillis())
        })
        // A triple whose third value is 1 or 2 opens the finish dialog, with second used as the
        // sport type and first as the sport id.
        getMJMViewModel()?.onSportStatusChange?.observe(this, { data ->
            if (data.third == 1 || data.third == 2) {
                showFinishSportDialog(data.second, data.first)
            }
        })
        getMJMViewModel()?.onDevicePowerChange?.observe(this, { data ->
            updateData(data.toJson(), "ELECTRIC", System.currentTimeMillis())
            // The flag is checked last, so it is used up only when the ring is not charging and
            // the level is at most 20; a reading of 20 shows the dialog, 21 does not and leaves
            // the flag clear.
            if (!BleUtils.myBle.getRangCharging() && data.second <= 20 && !isShowLowPower.getAndSet(true)) {
                showLowPowerDialog()
            }
        })
        bindBusToLifecycle(FirmwareParametersBean::class.java) {
            if (!isShowFirmwareUpdate.getAndSet(true)) {
                // An incomplete first bean is dropped; a complete one asks both for an update
                // check and for firmware packs, using the current ring MAC and the name of the
                // device matched to it.
                if (!it.isIncomplete()) {
                    // 判断是否要显示固件升级提示
                    getMJMViewModel()?.requestUpdate(this, BleUtils.myBle.getMac().macToDevice()?.name, BleUtils.myBle.getMac(), it.firmwareVersion)
                    this@MainActivity.firmwareParametersBean = it
                    getMJMViewModel()?.requestFirmware(
                        this, getString(R.string.app_name), it.batteryCode, it.brandName, BleUtils.myBle.getMac(),
                        it.modelName, it.productSN, it.resourceVersion, it.platform, it.firmwareVersion
                    )
                }
            }
        }
        // Needs a non-null, non-zero newotapacknum and a non-empty otapacks list; if either is
        // missing the bean is ignored and no dialog shows.
        getMJMViewModel()?.onFirmwareChange?.observe(this, { firmwareBean ->
            if ((firmwareBean.newotapacknum ?: 0) != 0) {
                if (firmwareBean?.otapacks != null && firmwareBean.otapacks?.isNotEmpty() == true) {
                    this.firmwareBean = firmwareBean
                    packageSize = firmwareBean.newotapacknum!!
                    list = firmwareBean.otapacks!!
                    index = 0
                    showUpdateDialog()
                }
            }
        })
        // The cached user is changed before the server call; if cacheUser is null the request is
        // still sent, and the onUpdateInfo copy then writes null.
        bindBusToLifecycle(WeightBean::class.java) {
            cacheUser?.weight = it.weigh
            cacheUser?.weightUnit = it.weighUnit
            getMJMViewModel()?.updateInfo(this, weight = it.weigh, weightUnit = it.weighUnit)
        }
        // Types 0, 1 and 2 select the care, health and sleep tabs; any other type is ignored.
        bindBusToLifecycle(SwitchFunctionBean::class.java) {
            when (it.type) {
                0 -> {
                    mDataBinding?.radioGroup?.check(R.id.careRb)
                    handlerFragment(R.id.careRb)
                }
                1 -> {
                    mDataBinding?.radioGroup?.check(R.id.healthRb)
                    handlerFragment(R.id.healthRb)
                }
                2 -> {
                    mDataBinding?.radioGroup?.check(R.id.sleepRb)
                    handlerFragment(R.id.sleepRb)
                }
            }
        }
        bindBusToLifecycle(UploadRingDateBean::class.java) {
            UploadUtils.uploadData()
        }
    }

    // 切换Fragment
    private fun handlerFragment(checkedId: Int) {
        // A new fragment is made only for a known id not yet in the map, with care and health also
        // getting this activity as listener. The previous tab is then hidden and the new one
        // added, or shown if it already existed. Example: care to sleep the first time hides care
        // and adds sleep; going back to care hides sleep and shows care. An id it doesn't know
        // still hides the previous tab and becomes lastFragmentId.
        var isAdd = false
        when (checkedId) {
            R.id.mineRb -> if (!mRootFragments.containsKey(checkedId)) {
                mRootFragments[checkedId] = MineFragment()
                isAdd = true
            }
            R.id.movementRb -> if (!mRootFragments.containsKey(checkedId)) {
                mRootFragments[checkedId] = MovementFragment()
                isAdd = true
            }
            R.id.careRb -> if (!mRootFragments.containsKey(checkedId)) {
                val careFragment = CareFragment()
                careFragment.onHealthListener = this
                mRootFragments[checkedId] = careFragment
                isAdd = true
            }
            R.id.healthRb -> if (!mRootFragments.containsKey(checkedId)) {
                val healthFragment = HealthFragment()
                healthFragment.onHealthListener = this
                mRootFragments[checkedId] = healthFragment
                isAdd = true
            }
            R.id.sleepRb -> if (!mRootFragments.containsKey(checkedId)) {
                mRootFragments[checkedId] = SleepFragment()
                isAdd = true
            }
        }
        if (lastFragmentId != 0 && mRootFragments.containsKey(lastFragmentId)) {
            JMFragmentUtils.hide(mRootFragments[lastFragmentId]!!)
        }
        if (isAdd) {
            JMFragmentUtils.add(supportFragmentManager, mRootFragments[checkedId]!!, R.id.frameLayout)
        } else {
            mRootFragments[checkedId]?.let { JMFragmentUtils.show(it) }
        }
        lastFragmentId = checkedId
    }

    private fun setLiveData() {
        // Fires after updateInfo succeeds and copies cacheUser into GlobalManager, so weight edits
        // reach the global user only at that point.
        getMJMViewModel()?.onUpdateInfo?.observe(this, {
            GlobalManager.getInstance().updateUser(cacheUser)
        })
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Starts the permission, Bluetooth and location chain; a last-update-time request is sent
        // only when a device is bound.
        checkBluetoothPermission()
        if (GlobalManager.getInstance().deviceListBean != null) {
            getMJMViewModel()?.requestLastUpdateTime(this, GlobalManager.getInstance().deviceListBean?.mac.toString(), false)
        }
    }


    override fun initTitleBar(titleBar: JMTitleBar?) {
    }

    override fun showBarStatus(): StatusBarMode = StatusBarMode.Screen

    override fun getTopBarType(): TopBarType = TopBarType.None

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 1500 ms clear notifications and finish all activities.
            // Example: presses at 0 and 1000 ms exit, while presses at 0 and 2000 ms show the
            // toast twice. Any exception on exit is ignored, and false is returned for every key.
            if (System.currentTimeMillis() - mLastPressBackKeyTime > 1500) {
                mLastPressBackKeyTime = System.currentTimeMillis()
                JMToastUtils.showLong(getString(R.string.quit_app))
            } else {
                try {
                    JMNotificationUtils.cancelAll();
                    JMActivityUtils.finishAllActivities();
                } catch (ignore: Exception) {
                }
            }
        }
        return false
    }

    override fun getUserName(): String? = GlobalManager.getInstance().user?.nickName
    override fun clickAddRang() {
        AddRingTipsActivity.startActivity()
    }

    override fun clickVideoPlay() {
        VideoPlayActivity.startActivity()
    }

    override fun isWomen(): Boolean = GlobalManager.getInstance().user?.isWoman == true
    override fun getUserId_2(): String? = GlobalManager.getInstance().user?.account
    /**
     * 0 means Celsius and 1 anything else, including a missing unit setting; getLengthUnit uses
     * the same 0-or-1 rule for metric length.
     */
    override fun getTempUnit(): Int = if (GlobalManager.getInstance().unit?.isCelsius == true) 0 else 1
    override fun getLengthUnit(): Int = if (GlobalManager.getInstance().unit?.isMetricLength == true) 0 else 1
    override fun getWeight(): Double = GlobalManager.getInstance().user?.weight ?: 0.0
    override fun getWeightUnit(): String = GlobalManager.getInstance().user?.weightUnit.toString()
    override fun getUserAvatar(): String = GlobalManager.getInstance().user?.avatar.toString()
    /**
     * An age of 40 is used when there is no user or the age is null.
     */
    override fun getAge(): Int = GlobalManager.getInstance().user?.age ?: 40
    override fun getDeviceBean(): DeviceListBean? = GlobalManager.getInstance().deviceListBean
    override fun isRecreate(): Boolean = isRecreate
    override fun isBarDarkFont(): Boolean {
        return NightUtils.isNightMode()
    }

    override fun requestDeviceList(requestCallback: NetworkRequestCallback.SimpleRequestCallback) {
        getMJMViewModel()?.deviceList(this, requestCallback)
    }

    override fun deviceBean(deviceListBean: DeviceListBean?) {
        // A null bean, or one that is an empty list, is written to both storage and GlobalManager,
        // clearing both; any other bean always becomes the global one but is saved to storage only
        // when isDefaultStatus is true.
        if (deviceListBean == null || (deviceListBean is List<*> && deviceListBean.isEmpty())) {
            StorageUtils.getInstance().deviceListBean = deviceListBean
            GlobalManager.getInstance().deviceListBean = deviceListBean
        } else {
            GlobalManager.getInstance().deviceListBean = deviceListBean
            if (deviceListBean.isDefaultStatus) {
                StorageUtils.getInstance().deviceListBean = deviceListBean
            }
        }
    }

    private fun getRingData(timestamp: Long) {
        // Uses the same timestamp for both fetches; health is fetched first, and sleep follows
        // after a 200 ms pause inside the coroutine.
        this@MainActivity.lifecycle.launch {
            getMJMViewModel()?.getHealthData(timestamp)
            delay(200)
            getMJMViewModel()?.getSleepData(timestamp)
        }
    }

    override fun getCloudHealthy(
        beginTime: Long,
        endTime: Long,
        type: String,
        life: LifecycleTransformer<CloudRingDateBean>?,
        requestCallback: NetworkRequestCallback.SimpleRequestCallback
    ) {
        // With no bound device, or one that is an empty list, the call returns at once and
        // requestCallback is never called.
        if (GlobalManager.getInstance().deviceListBean == null || (GlobalManager.getInstance().deviceListBean is List<*> && (GlobalManager.getInstance().deviceListBean as List<*>).isEmpty())) {
            return
        }
        getMJMViewModel()?.getCloudHealthy(
            this@MainActivity,
            beginTime,
            endTime,
            GlobalManager.getInstance().deviceListBean?.mac.toString(),
            type,
            life,
            requestCallback
        )
    }

    private fun updateData(data: String, type: String, timestamp: Long) {
        // Sends to the bound device's MAC, which may be null when no device is bound.
        getMJMViewModel()?.updateRingData(this@MainActivity, GlobalManager.getInstance().deviceListBean?.mac, type, data, timestamp)
    }

    override fun putUserPeriod(cycle: Int, duration: Int, lastEndDate: String) {
        getMJMViewModel()?.putUserPeriod(this, cycle, duration, lastEndDate)
    }

    override fun requestLastUpdateTime(mac: String, isShare: Boolean) {
        // Uses the bound device's MAC from GlobalManager, not the mac argument.
        getMJMViewModel()?.requestLastUpdateTime(this, GlobalManager.getInstance().deviceListBean?.mac.toString(), isShare)
    }

    override fun deviceDetail(mac: String, requestCallback: NetworkRequestCallback.SimpleRequestCallback) {
        getMJMViewModel()?.deviceDetail(this, mac, requestCallback)
    }

    /**
     * 检查蓝牙权限
     */
    private fun checkBluetoothPermission() {
        // First link of the chain: ask for permissions if any are missing, otherwise ask to enable
        // Bluetooth if it is off, otherwise check location.
        if (deniedBluetoothPermission()) {
            requestBluetoothPermission()
        } else if (!BluetoothController.getInstance().isBluetoothEnable()) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            openBLELauncher.launch(enableBtIntent)
        } else {
            checkOpenLocationSwitch()
        }
    }

    private fun deniedBluetoothPermission(): Boolean {
        for (s in permission) {
            // Returns true at the first denied permission, so one missing permission is enough to
            // trigger the request.
            if (ActivityCompat.checkSelfPermission(this, s) == PackageManager.PERMISSION_DENIED) return true
        }
        return false
    }


    /**
     * 判断是否打开定位开关
     */
    private fun checkOpenLocationSwitch() {
        // Shows the location dialog only when no provider is on; if location is already on, the
        // chain ends here with nothing shown.
        if (!isOpenLocationSwitch()) showLocationEnableDialog()
    }

    private fun isOpenLocationSwitch(): Boolean {
        val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Location counts as on if either the GPS or the network provider is on.
        return gps || network
    }

    /**
     * 请求蓝牙权限
     */
    private fun requestBluetoothPermission() {
        // The mask dialog stays up while the system prompt is shown. On a full grant it is closed
        // and the chain goes on just as in checkBluetoothPermission. On a denial it stays until
        // the explain dialog's buttons close it.
        val title = getString(R.string.bluetooth_permission_tips)
        val content = getString(R.string.request_bluetooth_permission_content)
        masksDialog = PermissionMasksDialog(title, content, this@MainActivity)
        masksDialog?.show()
        JMPermissions.requestPermissions(this, permission, object : JMPermissions.OnRequestPermissionsListener {
            override fun onAllPermissionsGranted() {
                masksDialog?.dismiss()
                if (!BluetoothController.getInstance().isBluetoothEnable()) {
                    val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    openBLELauncher.launch(enableBtIntent)
                } else {
                    checkOpenLocationSwitch()
                }
            }

            override fun onPermissionsDenied(deniedPermissions: ArrayList<String>, deniedWithoutAskAgainPermissions: ArrayList<String>) {
                showExplainDialog(getString(R.string.no_bluetooth_permission_tips))
            }
        })
    }

    private fun showExplainDialog(content: String) {
        val title = getString(R.string.permission_denied_tips)
        val cancelText = getString(R.string.no)
        var confirmText = getString(R.string.go_to_settings)
        // Both buttons close the mask dialog; confirm also opens this app's details page in system
        // settings. Nothing restarts the permission chain after the user comes back.
        explainDialog = GeneralDialog(this@MainActivity, title, content, cancelText, confirmText)
        explainDialog?.setOnGeneralDialogClickListener(object : GeneralDialog.OnGeneralDialogClickListener {
            override fun onCancel(dialog: JMBaseDialogFragment) {
                masksDialog?.dismiss()
                dialog.dismiss()
            }

            override fun onConfirm(dialog: JMBaseDialogFragment) {
                masksDialog?.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:$packageName")
                startActivity(intent)
                dialog.dismiss()
            }
        })
        explainDialog?.show()
    }

    private fun showLocationEnableDialog() {
        val title = getString(R.string.open_location_server)
        val message = getString(R.string.open_location_server_tips)
        val cancelText = getString(R.string.cancel)
        val cancelTextConfirm = getString(R.string.go_to_setting)
        opeLocationDialog = GeneralDialog(this@MainActivity, title, message, cancelText, cancelTextConfirm)
        opeLocationDialog?.setOnGeneralDialogClickListener(object : GeneralDialog.OnGeneralDialogClickListener {
            override fun onCancel(dialog: JMBaseDialogFragment) {
                dialog.dismiss()
            }

            override fun onConfirm(dialog: JMBaseDialogFragment) {
                // Launched through openLocationLauncher so the providers are checked again on
                // return.
                openLocationLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                dialog.dismiss()
            }
        })
        opeLocationDialog?.show()
    }

    override fun onDestroy() {
        // Removes every fragment still held by supportFragmentManager while it is still alive:
        // super.onDestroy destroys it.
        JMFragmentUtils.removeAll(supportFragmentManager)
        super.onDestroy()
        // Logged after super.onDestroy, so the entry is written once teardown has run.
        ShareFileUtils.writeFileFromString("MainActivity onDestroy")
    }

    /**
     * 显示低电量
     */
    private fun showLowPowerDialog() {
        // Puts the current electricity reading into the low-power message.
        val args = arrayOf(BleUtils.myBle.getElectricity())
        val title = getString(R.string.low_power_tips)
        val message = getString(R.string.only_d_power, *args)
        TipsDialog(this, title, message, gravity = Gravity.CENTER).show()
    }

    private fun showUpdateDialog() {
        // Type 1 shows the current firmware version and type 2 the resource version; any other
        // type, or a missing version, leaves oldVersion empty in the message.
        val type = list[index].type
        val version = list[index].version
        var oldVersion = ""
        if (type == "1") {
            if (firmwareParametersBean?.firmwareVersion != null) {
                oldVersion = firmwareParametersBean?.firmwareVersion!!
            }
        } else if (type == "2") {
            if (firmwareParametersBean?.resourceVersion != null) {
                oldVersion = firmwareParametersBean?.resourceVersion!!
            }
        }
        val title = getString(R.string.new_firmware_version_found, version)
        val message = getString(R.string.current_firmware_version, oldVersion)
        val cancelText = getString(R.string.remind_me_later)
        val confirmText = getString(R.string.update_now)
        GeneralDialog(this@MainActivity, title, message, cancelText, confirmText).apply {
            setOnGeneralDialogClickListener(object : GeneralDialog.OnGeneralDialogClickListener {
                override fun onCancel(dialog: JMBaseDialogFragment) {
                    dialog.dismiss()
                }

                override fun onConfirm(dialog: JMBaseDialogFragment) {
                    // Passes the whole firmware bean, not only the pack being shown, along with
                    // the current firmware version.
                    FirmwareUpdateActivity.startActivity(firmwareBean, firmwareParametersBean?.firmwareVersion)
                    dialog.dismiss()
                }
            })
        }.show()
    }

    /**
     * 完成当前运动提示弹窗
     */
    private fun showFinishSportDialog(type: Int, sportId: Long) {
        // The cancel button, labelled completed, gives the open dialog to handlerFinishSportData
        // without closing it here. The confirm button, labelled continue, closes the dialog and
        // reopens MovementProceedActivity with the same sport type and true.
        val title = getString(R.string.tips)
        val message = getString(R.string.stop_sport_tips)
        val cancelText = getString(R.string.completed)
        val confirmText = getString(R.string.continues)
        val dialog = GeneralDialog(this, title, message, cancelText, confirmText)
        dialog.setOnGeneralDialogClickListener(object : GeneralDialog.OnGeneralDialogClickListener {
            override fun onCancel(dialog: JMBaseDialogFragment) {
                getMJMViewModel()?.handlerFinishSportData(dialog, type, sportId)
            }

            override fun onConfirm(dialog: JMBaseDialogFragment) {
                dialog.dismiss()
                MovementProceedActivity.startActivity(type, true)
            }
        })
        dialog.show()
    }
}
