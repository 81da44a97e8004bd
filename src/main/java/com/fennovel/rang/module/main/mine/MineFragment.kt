/*
 * Renders the signed-in user's profile and the current ring's card from the user and device held
 * in GlobalManager, and wires the settings rows to the screens they open. The view model's live
 * data trigger partial redraws: user info redraws the profile, connection status redraws the
 * status row, and power redraws the battery. The ring card also reads the BLE client directly for
 * live connection and battery. The ring and language screens report back through the two launchers
 * kept as fields. The other screens return no result, so the fragment redraws whenever it becomes
 * visible again.
 */
package com.fennovel.rang.module.main.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.fennovel.jmchart.interfaces.NetworkUtils
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.databinding.FragmentMineBinding
import com.fennovel.rang.module.main.MainActivity
import com.fennovel.rang.module.main.mine.language.LanguageSettingActivity
import com.fennovel.rang.module.main.mine.personal.PersonalDataActivity
import com.fennovel.rang.module.main.mine.ring.MineRingActivity
import com.fennovel.rang.module.main.mine.ring.bluetooth.CONNECT_STATUS_BOUND_SUCCESS
import com.fennovel.rang.module.main.mine.ring.bluetooth.CONNECT_STATUS_CONNECTED
import com.fennovel.rang.module.main.mine.ring.bluetooth.CONNECT_STATUS_CONNECTING
import com.fennovel.rang.module.main.mine.ring.search.AddRingTipsActivity
import com.fennovel.rang.module.main.mine.ring.unbind.UnbindRingActivity
import com.fennovel.rang.module.main.mine.unit.UnitSettingActivity
import com.fennovel.rang.module.main.mine.version.VersionInfoActivity
import com.fennovel.rang.module.main.mine.web.MineWebActivity
import com.fennovel.smartframe.base.JMBaseFragment
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.widget.JMTitleBar

/**
 * 我的：用户概要、戒指卡片、设置入口
 */
class MineFragment : JMBaseFragment<MineModel, FragmentMineBinding>() {

    /**
     * 戒指管理：解绑/恢复出厂后清除设备并提示去系统蓝牙里忽略戒指；改名、设为默认后刷新卡片
     */
    private val ringLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only the unbind code clears the stored device and opens the unbind screen.
        if (it.resultCode == MineRingActivity.RETURN_DEVICE_UNBIND_CODE) {
            NetworkUtils.setDeviceListBean(null)
            UnbindRingActivity.startActivity()
        }
        // Runs for every result code, including a cancel, so a rename or a default change made on
        // the ring screen shows on return.
        showRing()
    }

    /**
     * 语言切换后重建主页面，并回到"我的"
     */
    private val languageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A cancelled language screen changes nothing here.
        if (it.resultCode == Activity.RESULT_OK) {
            // Starts a fresh main screen and finishes this host, so no screen built before the
            // language change stays open.
            startActivity(Intent(requireContext(), MainActivity::class.java).putExtra(MainActivity.BUNDLE_RECREATE, true))
            requireActivity().finish()
        }
    }

    override fun getRootLayoutResID(): Int = R.layout.fragment_mine

    /**
     * No framework title bar; the layout draws its own top area, and initTitleBar has nothing to
     * set up.
     */
    override fun getTopBarType(): TopBarType = TopBarType.None

    override fun initTitleBar(titleBar: JMTitleBar?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleBarMarginTop(mDataBinding?.ivMineSettings)
        // The first draw uses whatever GlobalManager already holds, before processLogic's request
        // is made.
        showUser()
        showRing()
    }

    override fun setListener() {
        mDataBinding?.apply {
            // The avatar, name, settings icon and the four figure rows all open the same personal
            // data editor in its mine mode.
            listOf(ivMineAvatar, tvMineNickName, ivMineSettings, layoutMineHeight, layoutMineWeight, layoutMineBirthday, layoutMineGender).forEach {
                setOnClick(it) { PersonalDataActivity.startActivity(PersonalDataActivity.TYPE_MINE) }
            }
            setOnClick(layoutAddRing) { AddRingTipsActivity.startActivity() }
            // Started through ringLauncher, so the unbind result reaches the handler above.
            setOnClick(layoutRing) { MineRingActivity.startActivity(ringLauncher) }
            // Started through languageLauncher, so RESULT_OK rebuilds the main screen.
            setOnClick(hbvMineLanguage) { LanguageSettingActivity.startActivity(languageLauncher) }
            setOnClick(hbvMineUnit) { UnitSettingActivity.startActivity() }
            // The key passed chooses which document the web screen shows; the four rows below
            // differ only in that key.
            setOnClick(hbvMineProblem) { MineWebActivity.startActivity("COMMON") }
            setOnClick(hbvMineBrochure) { MineWebActivity.startActivity("PRODUCT_INTRODUCE") }
            setOnClick(hbvMineUserAgreement) { MineWebActivity.startActivity("USER_DOC") }
            setOnClick(hbvMineUserPrivacyPolicy) { MineWebActivity.startActivity("PRIVACY_DOC") }
            setOnClick(hbvMineVersion) { VersionInfoActivity.startActivity() }
        }
        // Observers are tied to this fragment's lifecycle, and each one redraws only its own part.
        mJMViewModel?.onUserInfoChange?.observe(this) { showUser() }
        mJMViewModel?.onConnectStatusChange?.observe(this) { showConnectStatus(it) }
        // Only the second value of the power pair is used, as the battery percentage.
        mJMViewModel?.onDevicePowerChange?.observe(this) { showBattery(it.second) }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Requests the user info after set-up, with this fragment passed as the owner.
        mJMViewModel?.requestUserInfo(this)
    }

    /**
     * 每次切到"我的"时刷新
     */
    override fun onVisibleToUser() {
        super.onVisibleToUser()
        // Redrawn on every return because screens such as personal data and unit settings are
        // started without a result.
        showUser()
        showRing()
    }

    /**
     * Every figure falls back to "--" when the user is null or the value is unset.
     */
    private fun showUser() {
        val user = GlobalManager.getInstance().user
        mDataBinding?.apply {
            val avatar = user?.avatar
            // With no avatar URL, the view keeps its current image, and the error image appears
            // only when a load fails.
            if (!avatar.isNullOrEmpty()) {
                Glide.with(ivMineAvatar).load(avatar).transform(CircleCrop()).error(R.mipmap.img_88_avatar).into(ivMineAvatar)
            }
            tvMineNickName.text = user?.getNickNameFormat()
            // Height 172.5 shows "172.5", while 0.0 or a negative value shows "--".
            tvMineHeight.text = user?.height?.takeIf { it > 0 }?.toString() ?: "--"
            tvMineHeightUnit.text = user?.heightUnit ?: ""
            tvMineWeight.text = user?.weight?.takeIf { it > 0 }?.toString() ?: "--"
            tvMineWeightUnit.text = user?.weightUnit ?: ""
            tvMineBirthday.text = if (user?.birth.isNullOrEmpty()) "--" else user?.birth
            // getGenderStr returns "" for a null gender or any value other than 1 or 2, so, for
            // example, 0 shows "--".
            tvMineGender.text = user?.getGenderStr(requireContext())?.ifEmpty { "--" } ?: "--"
        }
    }

    /**
     * 没有设备时显示添加戒指，否则显示当前戒指
     */
    private fun showRing() {
        val device = GlobalManager.getInstance().deviceListBean
        // Exactly one of the add-ring card and the ring card is visible.
        mDataBinding?.layoutAddRing?.visibility = if (device == null) View.VISIBLE else View.GONE
        mDataBinding?.layoutRing?.visibility = if (device == null) View.GONE else View.VISIBLE
        // With no device, no ring text is set and the BLE client is never read.
        if (device == null) return
        mDataBinding?.apply {
            tvMineRingName.text = device.deviceName
            tvMineRingCode.text = getString(R.string.device_code_1_s, device.serialNo)
            // The "current" tag appears only on the default device.
            tvMineRingCurrent.visibility = if (device.isDefaultStatus) View.VISIBLE else View.GONE
        }
        val ble = BleUtils.myBle
        // The connecting state is not read here; any other state is passed as -1, which matches
        // neither the connecting nor the connected checks unless it equals one of the status
        // constants.
        showConnectStatus(if (ble.isConnect()) CONNECT_STATUS_CONNECTED else -1)
        // This call must follow showConnectStatus, because showBattery reads the battery label's
        // visibility that the status call sets. The BLE value is used when present, otherwise the
        // electricity stored on the device.
        showBattery(ble.getElectricity() ?: device.electricity)
    }

    private fun showConnectStatus(status: Int) {
        mDataBinding?.apply {
            val connecting = status == CONNECT_STATUS_CONNECTING
            // A successful bind counts as connected, just as a plain connection does.
            val connected = status == CONNECT_STATUS_CONNECTED || status == CONNECT_STATUS_BOUND_SUCCESS
            prbMineRingStatus.visibility = if (connecting) View.VISIBLE else View.GONE
            // The spinner and the status icon swap, so only one is visible at a time.
            ivMineRingStatus.visibility = if (connecting) View.GONE else View.VISIBLE
            ivMineRingStatus.setImageResource(if (connected) R.mipmap.icon_16_connected else R.mipmap.icon_16_unconnected)
            tvMineRingStatus.text = getString(
                when {
                    connecting -> R.string.connecting
                    connected -> R.string.connected
                    else -> R.string.unconnected
                }
            )
            vMineDiverLine2.visibility = if (connected) View.VISIBLE else View.GONE
            // The battery label follows the divider, so it is visible only while connected;
            // showBattery relies on this.
            tvMineRingBattery.visibility = vMineDiverLine2.visibility
        }
    }

    private fun showBattery(electricity: Int) {
        mDataBinding?.apply {
            // For example, 85 is formatted as "85%" into the battery string.
            tvMineRingBattery.text = getString(R.string.battery_1s, "$electricity%")
            // 充电中才显示充电图标
            val charging = tvMineRingBattery.visibility == View.VISIBLE && BleUtils.myBle.getRangCharging()
            ivMineRingElectricity.visibility = if (charging) View.VISIBLE else View.GONE
        }
    }
}
