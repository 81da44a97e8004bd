/*
 * Shows the user's ring devices as two lists, bound and shared, and keeps one of them marked as
 * the current device with its Bluetooth connection state. Each time the fragment becomes visible
 * it fetches the device list and a greeting, then picks the row to mark: first by the MAC stored
 * in SpUtils, otherwise by the device's default flag. The stored device lives in
 * SpUtils.instance.deviceListBean and is mirrored into NetworkUtils. Taps, the list reply and the
 * detail reply all update it. The indices shareIndex and bindIndex record which row is current, so
 * the connection callbacks from MyBleManage can update the right adapter. initView must run before
 * processLogic and onVisibleToUser, because it creates the adapters and the BLE reference that
 * they use.
 */
package com.fennovel.jmchart.activity.care

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.health.OnHealthListener
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.bean.SwitchFunctionBean
import com.fennovel.jmchart.ble.base.MyBleManage
import com.fennovel.jmchart.ble.callback.OnConnectStatusCallback
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.interfaces.NetworkRequestCallback
import com.fennovel.jmchart.interfaces.NetworkUtils
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.jmchart.utils.UnitUtils
import com.fennovel.jmchart.databinding.ActivityCareBinding
import com.fennovel.smartframe.base.JMBaseFragment
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMRxBus
import com.fennovel.smartframe.widget.JMTitleBar
import java.util.Calendar

class CareFragment() : JMBaseFragment<CareModel, ActivityCareBinding>(), OnConnectStatusCallback {

    /**
     * Index of the current row in the shared list, or -1 for none. Every assignment shown also
     * sets bindIndex to -1, so at most one of the two indices is 0 or more.
     */
    private var shareIndex = -1
    /**
     * Index of the current row in the bound list, or -1 for none. It is kept exclusive with
     * shareIndex in the same way.
     */
    private var bindIndex = -1
    private var myBle: MyBleManage? = null
    var bindDeviceAdapter: DeviceAdapter? = null
    var shareDeviceAdapter: DeviceAdapter? = null
    private var todayCalendar: Calendar? = null
    var onHealthListener: OnHealthListener? = null

    private val shareDeviceList = mutableListOf<DeviceListBean>()
    private val bindDeviceList = mutableListOf<DeviceListBean>()


    override fun getRootLayoutResID(): Int {
        return R.layout.activity_care
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        shareDeviceAdapter = DeviceAdapter()
        bindDeviceAdapter = DeviceAdapter()
        getMDataBinding()?.recyclerBindDevice?.layoutManager = LinearLayoutManager(requireContext())
        getMDataBinding()?.recyclerBindDevice?.adapter = bindDeviceAdapter
        getMDataBinding()?.recyclerBindDevice?.isNestedScrollingEnabled = false
        getMDataBinding()?.recyclerShareDevice?.layoutManager = LinearLayoutManager(requireContext())
        getMDataBinding()?.recyclerShareDevice?.adapter = shareDeviceAdapter
        getMDataBinding()?.recyclerShareDevice?.isNestedScrollingEnabled = false
        // todayCalendar holds the current time after JMCalendarUtil.zeroFromHour has been applied
        // to it.
        todayCalendar = JMCalendarUtil.getCalendar()
        JMCalendarUtil.zeroFromHour(todayCalendar)

        myBle = BleUtils.myBle
        // The same user id from the listener is pushed into the BLE manager, the preferences and
        // every repository below. A null listener passes null to all of them.
        myBle?.setUserId(onHealthListener?.getUserId_2())
        SpUtils.instance.userId = onHealthListener?.getUserId_2()
        // This registration is undone in onDestroyView, so each view created here adds exactly one
        // callback and removes it again.
        myBle?.addOnConnectStatusCallbackListener(this)
        SpUtils.instance.deviceListBean = onHealthListener?.getDeviceBean()
        DaoManage.healthAllRep.userId = onHealthListener?.getUserId_2()
        DaoManage.sleepDataReq.userId = onHealthListener?.getUserId_2()
        DaoManage.sleepAllRep.userId = onHealthListener?.getUserId_2()
        DaoManage.sleepDetailRep.userId = onHealthListener?.getUserId_2()
        DaoManage.measurementRep.userId = onHealthListener?.getUserId_2()
        DaoManage.healthScoreRep.userId = onHealthListener?.getUserId_2()
        DaoManage.sportRep.userId = onHealthListener?.getUserId_2()
        DaoManage.sportScoreRep.userId = onHealthListener?.getUserId_2()

    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // A tap on a shared row always drops the current link and marks that row as not connected.
        // connect() never opens a link for a shared device, because it routes them to notBand.
        shareDeviceAdapter?.setOnItemClickListener { adapter, view, position ->
            shareIndex = position
            bindIndex = -1
            bindDeviceAdapter?.connectIndex(-1, false)
            // The row is read by the clicked position, which has just been copied into shareIndex.
            var bean: DeviceListBean? = shareDeviceAdapter?.data?.get(shareIndex)
            myBle?.disconnect()
            shareDeviceAdapter?.connectIndex(shareIndex, false)
            SpUtils.instance.deviceListBean = bean
            NetworkUtils.setDeviceListBean(bean)
            // Tells JMRxBus subscribers that the current device changed. The bound-list handler
            // sends the same event.
            JMRxBus.send(SwitchFunctionBean(1))
        }

        bindDeviceAdapter?.setOnItemClickListener { adapter, view, position ->
            bindIndex = position
            shareIndex = -1
            // The bound list's highlight is cleared first and then set again. Only when the tapped
            // device's MAC differs from the stored one is the current link dropped.
            bindDeviceAdapter?.connectIndex(-1, false)
            var bean: DeviceListBean? = bindDeviceAdapter?.data?.get(position)

            var sdb: DeviceListBean? = SpUtils.instance.deviceListBean
            // Kotlin's nullable equals treats two null MACs as equal. So with no stored device and
            // a tapped row whose MAC is null, the link is kept and the row shows myBle's current
            // state.
            if (!sdb?.mac.equals(bean?.mac)) {
                myBle?.disconnect()
                bindDeviceAdapter?.connectIndex(bindIndex, false)
            } else {
                bindDeviceAdapter?.connectIndex(bindIndex, myBle?.isConnect() == true)
            }

            SpUtils.instance.deviceListBean = bean
            NetworkUtils.setDeviceListBean(bean)
            shareDeviceAdapter?.connectIndex(-1, false)
            if (bean != null) {
                // A null MAC is sent as the text "null", because toString is called on the
                // nullable value.
                NetworkUtils.requestLastUpdateTime(bean.mac.toString(), bean.isShare)
            }
            JMRxBus.send(SwitchFunctionBean(1))
        }

    }

    /**
     * Fetches all devices, splits them by isShare into the two lists and chooses the current row.
     * Every successful reply clears both lists first, so calling it on each visit doesn't
     * duplicate rows.
     */
    private fun getDevice() {
        NetworkUtils.deviceList(object : NetworkRequestCallback.SimpleRequestCallback() {
            override fun onReturnSuccessful(data: Any) {
                super.onReturnSuccessful(data)
                shareDeviceList.clear()
                bindDeviceList.clear()
                // The reply is cast without a check to a list of DeviceListBean.
                var deviceList = data as MutableList<DeviceListBean>
                var sdb: DeviceListBean? = SpUtils.instance.deviceListBean
                // An empty reply clears the stored device in SpUtils and NetworkUtils and shows
                // the no-device group instead of the lists.
                if (deviceList?.isNotEmpty()!!) {
                    getMDataBinding()?.groupNodevice?.setVisibility(View.GONE)
                    getMDataBinding()?.scrollViewDevice?.setVisibility(View.VISIBLE)
                    for (bean in deviceList) {
                        if (bean.isShare) {
                            shareDeviceList.add(bean)
                        } else {
                            bindDeviceList.add(bean)
                        }
                    }
                    bindDeviceAdapter?.setList(bindDeviceList)
                    shareDeviceAdapter?.setList(shareDeviceList)
                    // Each section and its header are shown only when that list has entries. For
                    // example, with 2 bound devices and 0 shared ones, only the bound section is
                    // visible.
                    if (bindDeviceList.size > 0) {
                        getMDataBinding()?.recyclerBindDevice?.setVisibility(View.VISIBLE)
                        getMDataBinding()?.tvMineRing?.setVisibility(View.VISIBLE)
                    } else {
                        getMDataBinding()?.recyclerBindDevice?.setVisibility(View.GONE)
                        getMDataBinding()?.tvMineRing?.setVisibility(View.GONE)
                    }
                    if (shareDeviceList.size > 0) {
                        getMDataBinding()?.recyclerShareDevice?.setVisibility(View.VISIBLE)
                        getMDataBinding()?.tvShapeMineRing?.setVisibility(View.VISIBLE)
                    } else {
                        getMDataBinding()?.recyclerShareDevice?.setVisibility(View.GONE)
                        getMDataBinding()?.tvShapeMineRing?.setVisibility(View.GONE)
                    }
                    // With no stored device, the first device with isDefaultStatus becomes
                    // current. Bound devices are searched before shared ones.
                    if (sdb == null || sdb is MutableList<*> && (sdb as MutableList<*>?)!!.isEmpty()) {
                        for ((index: Int, item: DeviceListBean) in bindDeviceList.withIndex()) {
                            if (item.isDefaultStatus) {
                                bindIndex = index
                                shareIndex = -1
                                bindDeviceAdapter?.connectIndex(bindIndex)
                                shareDeviceAdapter?.connectIndex(shareIndex)
                                // Once the reply has stored the device, it is connected and its last
                                // upload times fetched, as a tap on its row does.
                                deviceDetail(item) {
                                    connect()
                                    NetworkUtils.requestLastUpdateTime(item.mac.toString(), item.isShare)
                                }
                                // This return leaves onReturnSuccessful, so the first default
                                // bound device wins and the shared list is not searched.
                                return
                            }
                        }
                        for ((index: Int, item: DeviceListBean) in shareDeviceList.withIndex()) {
                            if (item.isDefaultStatus) {
                                shareIndex = index
                                bindIndex = -1
                                bindDeviceAdapter?.connectIndex(bindIndex)
                                shareDeviceAdapter?.connectIndex(shareIndex)
                                // Here connect() runs right after the detail request is sent, not
                                // in its reply. connect() therefore reads whatever device SpUtils
                                // held before the reply.
                                deviceDetail(item)
                                connect()
                                return
                            }
                        }
                    } else {
                        // With a stored device, the row whose MAC equals the stored MAC becomes
                        // current. Bound devices are checked before shared ones.
                        for ((index: Int, item: DeviceListBean) in bindDeviceList.withIndex()) {
                            if (item.mac.equals(sdb?.mac)) {
                                bindIndex = index
                                shareIndex = -1
                                bindDeviceAdapter?.connectIndex(bindIndex)
                                shareDeviceAdapter?.connectIndex(shareIndex)
                                deviceDetail(item)
                                connect()
                                return
                            }
                        }
                        // A matching shared device is marked and its detail fetched, but connect()
                        // is not called.
                        for ((index: Int, item: DeviceListBean) in shareDeviceList.withIndex()) {
                            if (item.mac.equals(sdb?.mac)) {
                                shareIndex = index
                                bindIndex = -1
                                bindDeviceAdapter?.connectIndex(bindIndex)
                                shareDeviceAdapter?.connectIndex(shareIndex)
                                deviceDetail(item)
                                return
                            }
                        }
                    }
                } else {
                    SpUtils.instance.deviceListBean = null
                    NetworkUtils.setDeviceListBean(null)
                    getMDataBinding()?.groupNodevice?.setVisibility(View.VISIBLE)
                    getMDataBinding()?.scrollViewDevice?.setVisibility(View.GONE)
                }
            }

            override fun onReturnFail(code: Int, msg: String) {
                super.onReturnFail(code, msg)

            }

        })
    }

    /**
     * Requests the device's detail by MAC. On success it stores the device passed in, not the
     * reply, in SpUtils and NetworkUtils, and then runs onStored. On failure neither the stored
     * device changes nor does onStored run.
     */
    private fun deviceDetail(deviceListBean: DeviceListBean?, onStored: () -> Unit = {}) {
        // A null device or MAC is sent as the text "null".
        NetworkUtils.deviceDetail(deviceListBean?.mac.toString(), object : NetworkRequestCallback.SimpleRequestCallback() {
            override fun onReturnSuccessful(data: Any) {
                super.onReturnSuccessful(data)
                var bean: DeviceListBean = data as DeviceListBean
                SpUtils.instance.deviceListBean = deviceListBean
                NetworkUtils.setDeviceListBean(deviceListBean)
                onStored()
            }

            override fun onReturnFail(code: Int, msg: String) {
                super.onReturnFail(code, msg)

            }
        })
    }

    override fun setListener() {
        setOnClick(getMDataBinding()?.tvAddDevice) {
            onHealthListener?.clickAddRang()
        }
        setOnClick(getMDataBinding()?.ivAddDevice) {
            onHealthListener?.clickAddRang()
        }
        setOnClick(getMDataBinding()?.tvHowConnect) {
            onHealthListener?.clickVideoPlay()
        }
        setOnClick(getMDataBinding()?.tvListHowConnect) {
            onHealthListener?.clickVideoPlay()
        }
    }


    /**
     * Marks whichever index is current as connected. When both indices are -1, nothing changes.
     */
    override fun onConnected() {
        if (shareIndex >= 0) {
            shareDeviceAdapter?.connectIndex(shareIndex, true)
        }
        if (bindIndex >= 0) {
            bindDeviceAdapter?.connectIndex(bindIndex, true)
        }
    }

    override fun onConnecting() {
    }

    /**
     * A failed attempt and a disconnect both mark the current row as not connected, in the same
     * way.
     */
    override fun onConnectFailed(state: Int, throwable: Throwable) {
        if (shareIndex >= 0) {
            shareDeviceAdapter?.connectIndex(shareIndex, false)
        }
        if (bindIndex >= 0) {
            bindDeviceAdapter?.connectIndex(bindIndex, false)
        }
    }

    override fun onDisconnect() {
        if (shareIndex >= 0) {
            shareDeviceAdapter?.connectIndex(shareIndex, false)
        }
        if (bindIndex >= 0) {
            bindDeviceAdapter?.connectIndex(bindIndex, false)
        }
    }

    override fun onBound(result: Boolean) {
    }

    override fun onSportStatus(id: Long, type: Int, state: Int) {
    }

    override fun onDevicePowerStatus(mode: Int, electricity: Int) {
    }

    /**
     * Removes the callback registered in initView. Without this, a destroyed view would still
     * receive connection updates.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        myBle?.removeOnConnectStatusCallbackListener(this)
    }

    /**
     * Uses the stored device. If myBle already reports a connection, it only re-marks the current
     * row. Shared devices and empty or null MACs (TextUtils.isEmpty is true for null) stop at
     * notBand. Otherwise it asks myBle to connect by MAC.
     */
    private fun connect() {
        var bean: DeviceListBean? = SpUtils.instance.deviceListBean
        if (myBle != null && myBle!!.isConnect()!!) {
            onConnected()
            return
        }
        if (bean != null) {
            if (bean.isShare) {
                notBand()
                return
            }
        }
        if (TextUtils.isEmpty(bean?.mac)) {
            notBand()
            return
        }
        myBle?.onConnect(bean?.mac.toString()) {
        }
    }

    /**
     * Reached for shared devices and empty MACs. Its body is empty, so connect() simply returns.
     */
    private fun notBand() {

    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        // getDevice is asynchronous. The connect() below runs before its reply, using the device
        // stored on an earlier visit.
        getDevice()
        var name: String = ""
        // Names longer than 12 characters are cut to 12 plus "...". For example, a 15-character
        // name shows its first 12 characters and then "...". A null listener turns into the text
        // "null".
        if (onHealthListener?.getUserName().toString().length > 12) {
            name = onHealthListener?.getUserName().toString().substring(0, 12) + "..."
        } else {
            name = onHealthListener?.getUserName().toString()
        }
        connect()

        SpUtils.instance.nickname = onHealthListener?.getUserName()
        SpUtils.instance.avatar = onHealthListener?.getUserAvatar()
        // The !! throws NullPointerException if the listener or its age is null.
        SpUtils.instance.age = onHealthListener?.getAge()!!
        val calendar: Calendar = Calendar.getInstance()
        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
        var nickname: String = ""
        // The greeting is picked by hour of day: 5–7 uses good_morning, 8–11 good_morning_am, 12
        // good_noon, and 13–16 good_afternoon. Every other hour, including 0–4 and 17–23, uses
        // good_evening. For example, at 14:30 the hour is 14 and good_afternoon is chosen.
        if (hour in 5..7) {
            nickname = getString(R.string.good_morning, name)
        } else if (hour in 8..11) {
            nickname = getString(R.string.good_morning_am, name)
        } else if (hour in 12..12) {
            nickname = getString(R.string.good_noon, name)
        } else if (hour in 13..16) {
            nickname = getString(R.string.good_afternoon, name)
        } else {
            nickname = getString(R.string.good_evening, name)
        }
        getMDataBinding()?.tvCareTitle?.text = nickname

        // Without a listener or value, the units fall back to 0 for temperature and 1 for length.
        UnitUtils.tempUnit = onHealthListener?.getTempUnit() ?: 0
        UnitUtils.lengthUnit = onHealthListener?.getLengthUnit() ?: 1

    }

    override fun onDestroy() {
        super.onDestroy()
        // myBle is dropped here, after onDestroyView has already removed this fragment's callback
        // from it.
        myBle = null
        ShareFileUtils.writeFileFromString("HealthFragment onDestroy")
    }
}
