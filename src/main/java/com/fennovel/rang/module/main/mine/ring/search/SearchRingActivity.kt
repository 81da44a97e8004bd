/*
 * Scans for rings over Bluetooth and lets the user pick one to connect to. Both the first load and
 * the search button go through checkBluetoothPermission. It takes the user through runtime
 * permissions, then turning Bluetooth on, then the location switch, and only then reaches
 * startSearch. The view model runs the scan: onScanCallbackChange appends results to the adapter,
 * and onScanStatusChange resets the UI through stopSearch. isScanning is shared by the button
 * handler, startSearch and the status observer, and decides whether the button stops or starts a
 * scan.
 */
package com.fennovel.rang.module.main.mine.ring.search

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.rang.R
import com.fennovel.rang.entity.RingBean
import com.fennovel.rang.module.adapter.SearchItemAdapter
import com.fennovel.rang.module.adapter.deraction.LinearLayoutDecoration
import com.fennovel.rang.module.dialog.GeneralDialog
import com.fennovel.rang.module.dialog.PermissionMasksDialog
import com.fennovel.rang.module.dialog.TipsDialog
import com.fennovel.rang.module.main.mine.ring.bluetooth.BluetoothController
import com.fennovel.rang.module.main.mine.ring.connect.ConnectActivity
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMPermissions
import com.fennovel.smartframe.utils.JMPermissions.OnRequestPermissionsListener
import com.fennovel.smartframe.widget.JMTitleBar
import com.fennovel.rang.databinding.ActivitySearchRingBinding

/**
 * 搜索添加戒指页面
 *
 */
class SearchRingActivity : JMBaseActivity<SearchRingModel, ActivitySearchRingBinding>() {

    companion object {
        /**
         * Opens the page through JMActivityUtils without passing any extras.
         */
        fun startActivity() {
            JMActivityUtils.startActivity(SearchRingActivity::class.java)
        }
    }
    private var masksDialog: PermissionMasksDialog? = null
    private var explainDialog : GeneralDialog? = null
    private var opeLocationDialog : GeneralDialog? = null

    private var adapter = SearchItemAdapter()

    /**
     * SDK_INT above 30 means Android 12 or later, where BLUETOOTH_SCAN and BLUETOOTH_CONNECT are
     * runtime permissions; older versions only get the two location permissions. The same array is
     * used both to check and to request permissions.
     */
    private val permission :  Array<String> = if (Build.VERSION.SDK_INT > 30) arrayOf(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) else arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.setTitleText(com.fennovel.rang.R.string.add_ring)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding?.rcvSearchList?.adapter = adapter
        mDataBinding?.rcvSearchList?.layoutManager = LinearLayoutManager(this)
        mDataBinding?.rcvSearchList?.addItemDecoration(
            LinearLayoutDecoration(
                this,
                mBottom = 15
            )
        )

        // Drops any current ring connection and clears the stored deviceListBean, so the page
        // starts with no bound device.
        BleUtils.myBle.disconnect()
        SpUtils.instance.deviceListBean = null
    }


    override fun setListener() {
        setOnClick(mDataBinding?.tvSearch) {
            // isScanning is not cleared here after stopScan; it only goes back to false when the
            // status observer below receives 0 or 1.
            if (isScanning){
                mJMViewModel?.stopScan()
            }else{
                checkBluetoothPermission()
            }
        }

        adapter.setOnItemClickListener(object : SearchItemAdapter.OnItemClickListener{
            override fun onItemClick(item: RingBean) {
                // The null check guards the mac!! below; a result without a MAC does nothing when
                // tapped.
                if (item.mac != null) {
                    ConnectActivity.startActivity(item.name, item.mac!!)
                }
            }
        })

        setOnClick(mDataBinding?.tvUnFoundHelper) {
            showHelpDialog()
        }


        mJMViewModel?.onScanCallbackChange?.observe(this, Observer {
            // Each emission is appended to the list; startSearch empties the list first, so
            // results from earlier scans do not pile up.
            adapter.addData(it)
        })

        mJMViewModel?.onScanStatusChange?.observe(this, Observer {
            // Statuses 0 and 1 are handled the same way, ending the search UI; any other value is
            // ignored.
            when(it){
                0 -> {
                    stopSearch()
                    isScanning = false
                }
                1 -> {
                    stopSearch()
                    isScanning = false
                }
                else -> {}
            }
        })
    }


    override fun processLogic(savedInstanceState: Bundle?) {
        checkBluetoothPermission()
    }

    override fun isBarDarkFont(): Boolean = NightUtils.isNightMode()

    override fun getRootLayoutResID(): Int = R.layout.activity_search_ring

    /**
     * 显示没有找到戒指时的帮助弹窗
     */
    private fun showHelpDialog(){
        // Shown from the "ring not found" link, which stopSearch makes visible only after a scan
        // that found nothing.
        TipsDialog(this, getString(R.string.nofound_ring_alert), getString(R.string.nofound_ring_content)).show()
    }

    /**
     * Set by startSearch and cleared by the status observer; read by the search button to choose
     * between stop and start.
     */
    private var isScanning = false
    /**
     * 开始搜索
     */
    private fun startSearch(){
        // Switches the UI to scanning: a looping progress animation, "searching" text, and the
        // button restyled grey as a stop button.
        val animation = AnimationUtils.loadAnimation(this, R.anim.anim_search_loading)
        mDataBinding?.ivSearchProgress?.startAnimation(animation)
        mDataBinding?.tvSearchText?.text = getString(R.string.searching)
        mDataBinding?.tvSearch?.let {
            it.text = getString(R.string.stop)
            it.background = ContextCompat.getDrawable(this, R.drawable.stoke_1_white_solid_b6b6b6_r100)
            it.setTextColor(ContextCompat.getColor(this, R.color.font_666666))
        }
        // Clearing the list here means stopSearch's empty check reflects only the current scan.
        adapter.setList(null)

        mJMViewModel?.startScan()

        isScanning = true
    }


    /**
     * 停止搜索
     */
    private fun stopSearch(){
        mDataBinding?.ivSearchProgress?.clearAnimation()
        // With no results, the text says no ring was found and the help tip appears; with, for
        // example, two results, it says the search stopped and the tip is hidden.
        if (adapter.data.isEmpty()) {
            mDataBinding?.tvSearchText?.text = getString(R.string.nofound_ring)
            mDataBinding?.tvUnFoundTips?.visibility = View.VISIBLE
        } else {
            mDataBinding?.tvSearchText?.text = getString(R.string.search_stop)
            mDataBinding?.tvUnFoundTips?.visibility = View.GONE
        }
        // Restores the button to its filled "search again" style, reversing what startSearch did.
        mDataBinding?.tvSearch?.let {
            it.text = getString(R.string.search_again)
            it.background = ContextCompat.getDrawable(this, R.drawable.solid_0b4650_r100)
            it.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }


    /**
     * 检测蓝牙相关权限
     */
    private fun checkBluetoothPermission(){
        // Each step continues to the next only when its condition holds: permissions first, then
        // Bluetooth on, then the location switch.
        if (deniedBluetoothPermission()) {
            requestBluetoothPermission()
        }else{
            // If Bluetooth is off, the system enable prompt opens; its result comes back through
            // openBLELauncher.
            if (!BluetoothController.getInstance().isBluetoothEnable()) {
                openBLELauncher.launch(
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                )
            }else{
                checkOpenLocationSwitch()
            }
        }
    }


    /**
     * 是否有权限被拒绝
     */
    private fun deniedBluetoothPermission(): Boolean{
        // Returns true on the first denied entry, so a single missing permission causes the whole
        // array to be requested again.
        permission.forEach {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    it
                ) == PackageManager.PERMISSION_DENIED
            ) {
                return true
            }
        }
        return false
    }


    /**
     * 检测定位开关是否开启
     */
    private fun checkOpenLocationSwitch(){
        if (!isOpenLocationSwitch()) {
            showLocationEnableDialog()
        }else{
            startSearch()
        }
    }

    /**
     * 是否开启定位开关（GPS或网络定位其一）
     */
    private fun isOpenLocationSwitch(): Boolean {
        // Either the GPS or the network provider being enabled counts as location switched on.
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetWork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (gps || isNetWork) {
            return true
        }
        return false
    }

    /**
     * 请求权限
     */
    private fun requestBluetoothPermission(){

        //显示权限遮罩弹窗
        masksDialog =  PermissionMasksDialog(getString(R.string.bluetooth_permission_tips), getString(R.string.request_bluetooth_permission_content), this)
        // The mask dialog stays on screen while the system prompt is up; it is closed on grant, or
        // later by either button of the explain dialog.
        masksDialog?.show()

        JMPermissions.requestPermissions(
            this,
            permission,
            object : OnRequestPermissionsListener{
                override fun onAllPermissionsGranted() {
                    //所有权限已经被授予
                    masksDialog?.dismiss()

                    // Repeats the Bluetooth and location steps of checkBluetoothPermission once
                    // permissions have just been granted.
                    if (!BluetoothController.getInstance().isBluetoothEnable()) {
                        openBLELauncher.launch(
                            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        )
                    }else{
                        checkOpenLocationSwitch()
                    }
                }

                // Any denial, whether or not "don't ask again" was chosen, leads to the same
                // explain dialog; the mask dialog is not dismissed here.
                override fun onPermissionsDenied(
                    deniedPermissions: ArrayList<String?>?,
                    deniedWithoutAskAgainPermissions: ArrayList<String?>?
                ) {

                    //拒绝授予权限
                    showExplainDialog(getString(R.string.no_bluetooth_permission_tips))
                }
            }
        )
    }

    /**
     * 打开蓝牙
     */
    private val openBLELauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Continues the chain only when the user agreed to turn Bluetooth on; otherwise
                // nothing happens. The launcher is created as a property because
                // registerForActivityResult must run before the activity is started.
                checkOpenLocationSwitch()
            }
        }
    /**
     * 显示授权权限说明弹窗
     */
    private fun showExplainDialog(content: String){
        // Cancel only closes the dialogs. Confirm opens this app's settings page. No result is
        // awaited, so the user has to tap search again after changing permissions.
        explainDialog = GeneralDialog(
            this,
            getString(R.string.permission_denied_tips),
            content,
            getString(R.string.no),
            getString(R.string.go_to_settings)
        ).also { dialog->
            dialog.setOnGeneralDialogClickListener(object : GeneralDialog.OnGeneralDialogClickListener{
                override fun onCancel(dialog: JMBaseDialogFragment) {
                    masksDialog?.dismiss()
                    dialog.dismiss()
                }

                override fun onConfirm(dialog: JMBaseDialogFragment) {
                    masksDialog?.dismiss()

                    //打开应用详情，修改权限
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The "package:" scheme plus packageName points the settings screen at this
                    // app.
                    intent.setData(Uri.parse("package:" + packageName))
                    startActivity(intent)
                    dialog.dismiss()
                }

            })
        }
        explainDialog?.show()
    }

    /**
     * 显示打开定位开关弹窗
     */
    private fun showLocationEnableDialog() {
        // Asks the user to enable location, because scanning only starts once a location provider
        // is on.
        opeLocationDialog = GeneralDialog(this,
            getString(R.string.open_location_server),
            getString(R.string.open_location_server_tips),
            getString(R.string.cancel),
            getString(R.string.go_to_setting)).also { dialog->
            dialog.setOnGeneralDialogClickListener(object : GeneralDialog.OnGeneralDialogClickListener{
                override fun onCancel(dialog: JMBaseDialogFragment) {
                    dialog.dismiss()
                }

                override fun onConfirm(dialog: JMBaseDialogFragment) {
                    // Launched through openLocationLauncher so the search can resume when the user
                    // comes back from settings.
                    openLocationLauncher.launch(
                        Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        )
                    )
                    dialog.dismiss()
                }
            })
        }
        opeLocationDialog?.show()
    }

    /**
     * The result code is not checked; the provider state is read again instead, and the search
     * starts only if GPS or network location is now enabled.
     */
    private val openLocationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (isOpenLocationSwitch()) {
                startSearch()
            }
        }

}
