/*
 * Shows and edits the settings of the currently bound ring. It reads the device record from
 * GlobalManager, fills the rows, and hides the rows that change the device when the record's
 * shareStatus is 1. Rename, the default toggle, reboot, factory reset, unbind and share go through
 * dialogs or BleUtils.myBle.handleDevice to requests on the view model. The LiveData observers
 * registered in setListener apply the outcomes. Firmware info starts a firmware query, whose
 * answer decides whether the update row is clickable. Outcomes that change the record are written
 * to SpUtils and NetworkUtils and reported to the caller through the RETURN_* result codes.
 */
package com.fennovel.rang.module.main.mine.ring

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.obdevex.ringsdk.be.getCurrentName
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.bean.FirmwareParametersBean
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.jmchart.interfaces.NetworkUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.databinding.ActivityMineRingBinding
import com.fennovel.rang.module.dialog.EnterDialog
import com.fennovel.rang.module.dialog.GeneralDialog
import com.fennovel.rang.module.main.mine.ring.share.AddShareActivity
import com.fennovel.rang.module.main.mine.ring.share.ShareListActivity
import com.fennovel.rang.module.main.mine.ring.update.FirmwareUpdateActivity
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMToastUtils
import com.fennovel.smartframe.widget.JMTitleBar
import com.fennovel.rang.R

/**
 * Opened through a result launcher, so the caller reads the result codes set here. Only the last
 * setResult before the screen closes is delivered.
 */
class MineRingActivity : JMBaseActivity<MineRingModel, ActivityMineRingBinding>() {

    /**
     * Last complete firmware info from onFirmwareInfoChange. It stays null until one arrives, and
     * until then the update click only shows a toast.
     */
    private var firmwareBean: FirmwareParametersBean? = null
    /**
     * Taken from GlobalManager in initView. Every access is null-safe, so the screen still renders
     * with fallback text when no record is set. It is changed in place on default or rename
     * success and then persisted.
     */
    var deviceListBean: DeviceListBean? = null
    /**
     * Recomputed from onShareList after each onResume. It picks between the share list and the
     * add-share screen.
     */
    private var isShare: Boolean = false
    /**
     * Name typed in the rename dialog. It is held until the UPDATE result arrives and is copied
     * into deviceListBean only on success.
     */
    private var deviceName = ""
    companion object{

        /**
         * Result codes the caller receives: name changed, device reset or unbound, and default
         * status changed. For example, toggling default and then renaming leaves 400 as the
         * delivered result.
         */
        const val RETURN_DEVICE_NAME_CODE = 400
        const val RETURN_DEVICE_UNBIND_CODE = 300
        const val RETURN_DEVICE_DEFAULT_CODE = 500
        fun startActivity(launcher: ActivityResultLauncher<Intent>){
            JMActivityUtils.startActivityForResult(MineRingActivity::class.java,launcher)
        }

    }
    override fun getRootLayoutResID(): Int {
        return R.layout.activity_mine_ring
    }

    override fun isBarDarkFont(): Boolean {
        // The dark status bar font setting follows NightUtils.isNightMode.
        return NightUtils.isNightMode()
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.setTitleText(getString(R.string.mine_ring))
        titleBar?.setLeftDrawable(R.mipmap.icon_24_cheron_1px_left2)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing name falls back to the gauss_ring string. The MAC, serial and version rows
        // receive null when the record or its field is absent.
        deviceListBean = GlobalManager.getInstance().deviceListBean
        mDataBinding?.hbvDeviceName?.setEndText(deviceListBean?.name ?: getString(R.string.gauss_ring))
        mDataBinding?.hbvHardwareMAC?.setEndText(deviceListBean?.mac)
        mDataBinding?.hbvHardwareNo?.setEndText(deviceListBean?.serialNo)
        mDataBinding?.hbvHardwareVersion?.setEndText(deviceListBean?.version)


        // A defaultStatus of 1 checks the switch. Any other value, or a null record, leaves it
        // off.
        if (deviceListBean?.defaultStatus == 1) {
            mDataBinding?.ivDefaultSwitch?.isChecked = true
        } else {
            mDataBinding?.ivDefaultSwitch?.isChecked = false
        }

        // A shareStatus of 1 hides the update, share, reboot, unbind and factory rows with their
        // dividers, and removes the name row's end drawable. Any other value, including a null
        // record, shows them all.
        if (deviceListBean?.shareStatus == 1) {
            mDataBinding?.hbvHardwareUpdate?.visibility = View.GONE
            mDataBinding?.tvFirmwareUpdate?.visibility = View.GONE
            mDataBinding?.viewLineShare?.visibility = View.GONE
            mDataBinding?.hbvDeviceShare?.visibility = View.GONE
            mDataBinding?.viewLineReboot?.visibility = View.GONE
            mDataBinding?.hbvHardwareReboot?.visibility = View.GONE
            mDataBinding?.hbvHardwareUnbind?.visibility = View.GONE
            mDataBinding?.viewLineUnbind?.visibility = View.GONE
            mDataBinding?.hbvHardwareFactory?.visibility = View.GONE
            mDataBinding?.viewLineFactory?.visibility = View.GONE
            mDataBinding?.hbvDeviceName?.setEndDrawable(0)
        } else {
            mDataBinding?.hbvHardwareUpdate?.visibility = View.VISIBLE
            mDataBinding?.tvFirmwareUpdate?.visibility = View.VISIBLE
            mDataBinding?.viewLineShare?.visibility = View.VISIBLE
            mDataBinding?.hbvDeviceShare?.visibility = View.VISIBLE
            mDataBinding?.viewLineReboot?.visibility = View.VISIBLE
            mDataBinding?.hbvHardwareReboot?.visibility=View.VISIBLE
            mDataBinding?.hbvHardwareUnbind?.visibility = View.VISIBLE
            mDataBinding?.viewLineUnbind?.visibility = View.VISIBLE
            mDataBinding?.hbvHardwareFactory?.visibility = View.VISIBLE
            mDataBinding?.viewLineFactory?.visibility = View.VISIBLE
        }

    }

    override fun setListener() {
        setOnClick(mDataBinding?.hbvHardwareUpdate){
            // The null check runs before the !!, so the !! is only reached when firmwareBean is
            // set. Opening the update screen needs complete firmware info.
            if (firmwareBean!=null&&!firmwareBean!!.isIncomplete()){
                FirmwareUpdateActivity.startActivity(null,firmwareBean?.firmwareVersion);
            }else{
                JMToastUtils.showLong(getString(R.string.firmware_info_incomplete))
            }

        }
        // Every change sends a setDefault request for the record's MAC, and the answer arrives
        // through isDefault. Writing the same value back does not fire the listener again, because
        // CompoundButton only notifies on an actual change.
        mDataBinding?.ivDefaultSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            mDataBinding?.ivDefaultSwitch?.isChecked = isChecked
            mJMViewModel?.setDefault(this, deviceListBean?.mac)
        }

        setOnClick(mDataBinding?.hbvHardwareReboot){
             // The reboot request is sent only when the handleDevice callback reports true. Its
             // name and MAC come from the live BLE connection, not from deviceListBean.
             handelDevice(4) { isOpen ->
                if (isOpen){
                    JMToastUtils.showLong(getString(R.string.ring_rebooting));
                    mJMViewModel?.requestOperator(this, BleUtils.myBle.getName(), BleUtils.myBle.getMac(),"RESTART");
                }
            }
        }
        setOnClick(mDataBinding?.hbvDeviceShare) {
            if (isShare) {
                ShareListActivity.startActivity(deviceListBean?.name,deviceListBean?.mac);
            }else{
                // Kotlin's toString on a null MAC passes the text "null" rather than null.
                AddShareActivity.startActivity(deviceListBean?.name, deviceListBean?.mac.toString());
            }
        }

        setOnClick(mDataBinding?.hbvDeviceName) {
            // Renaming is blocked by the record's isShare field, which is a different field from
            // the shareStatus used in initView.
            if (deviceListBean?.isShare == true) {
                return@setOnClick
            }
            showEnterDialog();
        }
        setOnClick(mDataBinding?.hbvHardwareFactory){
            showResetRingDialog()
        }

        setOnClick(mDataBinding?.hbvHardwareUnbind){
            showUnbindRingDialog()
        }
        mJMViewModel?.onFirmwareInfoChange?.observe(this){

            // Null or incomplete info stops here. firmwareBean then keeps its previous value and
            // no firmware query is made.
            if (it==null||it.isIncomplete()){
                JMToastUtils.showLong(getString(R.string.firmware_info_incomplete));
                return@observe
            }
            mDataBinding?.hbvHardwareVersion?.setEndText(it.firmwareVersion)
            // When isProductSNAllZero is true, the SN row and its divider are hidden. Otherwise
            // the row shows productSN from the ring in place of the record's serialNo.
            if (it.isProductSNAllZero()){
                mDataBinding?.hbvHardwareNo?.visibility = View.GONE
                mDataBinding?.dividerSN?.visibility = View.GONE
            }else{
                mDataBinding?.hbvHardwareNo?.visibility = View.VISIBLE
                mDataBinding?.dividerSN?.visibility = View.VISIBLE
                mDataBinding?.hbvHardwareNo?.setEndText(it.productSN)
            }
            firmwareBean = it
            // Sends the ring's parameters, the app name and the live MAC to the firmware query.
            // The answer arrives at onFirmwareChange.
            mJMViewModel?.requestFirmware(this, getString(R.string.app_name), it.batteryCode, it.brandName, BleUtils.myBle.getMac(), it.modelName, it.productSN,
                it.resourceVersion, it.platform, it.firmwareVersion);
        }
        mJMViewModel?.onFirmwareChange?.observe(this){

            // An update counts as available only when newotapacknum is present and nonzero and otapacks is
            // non-empty. Otherwise the row stops being clickable and loses its arrow.
            if (it!=null&&(it.newotapacknum ?: 0)!=0&&!it.otapacks.isNullOrEmpty()){
                mDataBinding?.hbvHardwareUpdate?.isClickable = true
                mDataBinding?.hbvHardwareUpdate?.setEndText(getString(R.string.new_version))
                mDataBinding?.hbvHardwareUpdate?.setEndDrawable(R.mipmap.icon_24_cheron_1px_right)
            }else{
                mDataBinding?.hbvHardwareUpdate?.isClickable = false
                mDataBinding?.hbvHardwareUpdate?.setEndText(getString(R.string.version_info_new))
                mDataBinding?.hbvHardwareUpdate?.setEndDrawable(0)
            }

        }

        // Each event is (operation, status), and status 0 means success. RESET and UNBIND always
        // finish the screen, whatever the status. On success they first disconnect BLE and clear
        // the bound MAC, then return RETURN_DEVICE_UNBIND_CODE. UPDATE keeps the screen open and,
        // on success, returns RETURN_DEVICE_NAME_CODE.
        mJMViewModel?.onBindStatusChange?.observe(this){
            if (it.first=="RESET"){
                if (it.second == 0){
                    BleUtils.myBle.disconnect()
                    GlobalManager.getInstance().updateBindMac("")
                    JMToastUtils.showLong(getString(R.string.reset_success))
                    setResult(RETURN_DEVICE_UNBIND_CODE)
                }else{
                    JMToastUtils.showLong(getString(R.string.reset_failed))
                }
                finish();
            }else if (it.first=="UNBIND"){
                if (it.second==0){
                    BleUtils.myBle.disconnect()
                    GlobalManager.getInstance().updateBindMac("")
                    JMToastUtils.showLong(getString(R.string.unbind_success))
                    setResult(RETURN_DEVICE_UNBIND_CODE)
                }else{
                    JMToastUtils.showLong(getString(R.string.unbind_failure))
                }
                finish()
            }else if(it.first=="UPDATE"){
                // On success deviceName becomes the record's name and is persisted. On failure the
                // name row, which already shows the typed name, is reset to the stored name or the
                // fallback string.
                if (it.second == 0) {
                    deviceListBean?.name = deviceName
                    SpUtils.instance.deviceListBean = deviceListBean
                    NetworkUtils.setDeviceListBean(deviceListBean)
                    setResult(RETURN_DEVICE_NAME_CODE)
                } else {
                    mDataBinding?.hbvDeviceName?.setEndText(deviceListBean?.name ?: getString(R.string.gauss_ring))
                }
            }
        }
        mJMViewModel?.onConnectStatusChange?.observe(this){
            // A connect status of 3 shows the name returned by getCurrentName and starts a fresh
            // firmware info read. This check does not look at shareStatus.
            if (it==3){
                mDataBinding?.hbvDeviceName?.setEndText(getCurrentName())
                mJMViewModel?.getFirmwareInfo(this);
            }
        }

        mJMViewModel?.onShareList?.observe(this){
            // A null or empty list counts as no shares, so the share row opens AddShareActivity.
            isShare = !it.isNullOrEmpty()
        }

        mJMViewModel?.isDefault?.observe(this){
            // The view model's answer, not the switch position, sets defaultStatus before the
            // record is persisted.
            deviceListBean?.defaultStatus = if (it) 1 else 0
            SpUtils.instance.deviceListBean = deviceListBean
            SpUtils.instance.deviceListBean = deviceListBean
            NetworkUtils.setDeviceListBean(deviceListBean)

            setResult(RETURN_DEVICE_DEFAULT_CODE)
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Firmware is read at start only when shareStatus is 0. A null record or any other status
        // skips the read here, though a later connect status of 3 still starts one.
        if (deviceListBean?.shareStatus == 0) {
            mJMViewModel?.getFirmwareInfo(this);
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the share screens refreshes isShare. A null
        // MAC is sent as the text "null".
        mJMViewModel?.shareDevicList(this, deviceListBean?.mac.toString())
    }

    /**
     * The confirm button is tinted with hex_f05050, and the reset request is only sent after the
     * user confirms.
     */
    private fun showResetRingDialog(){
        val dialog = GeneralDialog(
            this,
            getString(R.string.restore_factory_setting),
            getString(R.string.reset_factory_setting_tips),
            confirmColor = ContextCompat.getColorStateList(this, R.color.hex_f05050)
        )
        dialog.onGeneralDialogClickListener = object :GeneralDialog.OnGeneralDialogClickListener{
            override fun onCancel(dialog: JMBaseDialogFragment) {
                dialog.dismiss()
            }

            override fun onConfirm(dialog: JMBaseDialogFragment) {
                // When the callback reports false, the user is asked to connect the ring instead.
                // The dialog is dismissed as soon as handelDevice returns.
                handelDevice(1){
                    if (it){
                        mJMViewModel?.requestOperator(this@MineRingActivity, BleUtils.myBle.getName(), BleUtils.myBle.getMac(),"RESET");
                    }else{
                        JMToastUtils.showLong(getString(R.string.please_connect_ring));
                    }
                }
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Unbind takes its name and MAC from deviceListBean, while reset and reboot take them from the
     * live BLE connection.
     */
    private fun showUnbindRingDialog() {
        val dialog = GeneralDialog(
            this,
            getString(R.string.unbind_thering),
            getString(R.string.unbind_remark),
            confirmColor = ContextCompat.getColorStateList(this, R.color.hex_f05050)
        )
        dialog.onGeneralDialogClickListener = object : GeneralDialog.OnGeneralDialogClickListener {
            override fun onCancel(dialog: JMBaseDialogFragment) {
                dialog.dismiss()
            }

            override fun onConfirm(dialog: JMBaseDialogFragment) {
                handelDevice(2) {
                        mJMViewModel?.requestOperator(
                            this@MineRingActivity,
                            deviceListBean?.name,
                            deviceListBean?.mac,
                            "UNBIND"
                        );

                }
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Passes the type code and callback straight to BleUtils.myBle.handleDevice.
     */
    private fun handelDevice(type: Int, onCallback: ((isOpen: Boolean) -> Unit)) {
        BleUtils.myBle.handleDevice(type, onCallback)

    }
    private fun showEnterDialog() {
        val dialog = EnterDialog(
            this,
            getString(R.string.device_name),
            deviceListBean?.name
        )
        dialog.setListener(object : EnterDialog.OnEnterClickListener {
            override fun onConfirm(dialog: EnterDialog?, txt: String?) {
                // Empty or null text shows a toast and sends nothing, but the dialog still closes
                // below.
                if (txt.isNullOrEmpty()) {
                    JMToastUtils.showShort(getString(R.string.error_empty_nickname))
                } else {
                    deviceName = txt
                    // The row shows the new name before the server answers. An UPDATE failure
                    // restores the stored name.
                    mDataBinding?.hbvDeviceName?.setEndText(txt)

                    mJMViewModel?.requestOperator(this@MineRingActivity,txt, deviceListBean?.mac,"UPDATE");

                }
                dialog?.dismiss()
            }
        })
        dialog.show()
    }
}
