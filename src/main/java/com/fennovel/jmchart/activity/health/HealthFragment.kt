package com.fennovel.jmchart.activity.health

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.HealthScoreBean
import com.fennovel.jmchart.bean.SleepDataBean
import com.fennovel.jmchart.ble.base.MyBleManage
import com.fennovel.jmchart.ble.callback.OnConnectStatusCallback
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.databinding.ActivityHealthBinding
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.EditCardUtils
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.smartframe.base.JMBaseFragment
import com.fennovel.smartframe.utils.JMCalendarUtil
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Health screen fragment; also receives connection status callbacks from the BLE manager.
 */
class HealthFragment : JMBaseFragment<HealthModel, ActivityHealthBinding>(),
    OnConnectStatusCallback {

    companion object {
        /** 0 睡眠文字 */
        const val TYPE_SLEEP_TEXT = 0

        /** 1 心率 */
        const val TYPE_HEART_RATE = 1

        /** 2 计步 */
        const val TYPE_STEP_COUNTING = 2

        /** 3 血氧 */
        const val TYPE_BLOOD_OXYGEN = 3

        /** 4 体温 */
        const val TYPE_TEMPERATURE = 4

        /** 5 生理周期等-标题 */
        const val TYPE_MENSTRUAL_CYCLES_TITLE = 5
        const val REFRESH_TIME = 120L
        const val BLE_MAC = "ble_mac"
    }

    var onHealthListener: OnHealthListener? = null
    private var myBle: MyBleManage? = null
    private val awakeOutTime = 30
    var healthScoreBean: HealthScoreBean? = null
    private var hasSportDataToSync = AtomicBoolean(false)
    private var age = 40
    private var healthMenstrualAdapter: HealthMenstrualAdapter? = null // 生理周期等适配器
    var deviceBean: DeviceListBean? = null
    private var isBleIdle = 0
    private var isConnectClick = 0
    private var isHealthTitleClick = 0
    private var isPause = false

    /** 0 未连接，1 正在连接，2 已连接 */
    private var isStartConnect = 0
    private var isStartEditCard = false
    private var isStartMeasuring = false
    private var refreshDisposable: Disposable? = null
    private var startConnectTime = 0L
    private var weight = 0.0
    private var weightUnit = "kg"
    private var cloudHealthyList: List<HealthAllBean> = ArrayList()
    private var isStartConnectRefreshing = AtomicBoolean(false)
    private var isSyncCompleted = AtomicBoolean(false)

    override fun initView(savedInstanceState: Bundle?) {
        ShareFileUtils.writeFileFromString("HealthFragment: initView-> $savedInstanceState")
        ShareFileUtils.writeFileFromString("HealthFragment: initView->${requireContext().resources?.configuration?.locales}")
        setTitleBarMarginTop(mDataBinding?.refreshLayout)
        mDataBinding?.refreshLayout?.setEnableRefresh(false)
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)
        // Today is truncated to the start of the day; every chart and date label below uses this
        // value.
        todayCalendar = JMCalendarUtil.getCalendar()
        todayCalendar?.let { JMCalendarUtil.zeroFromHour(it) }
        deviceBean = SpUtils.getInstance().deviceListBean
        SpUtils.getInstance().userId = onHealthListener?.getUserId_2()
        SpUtils.getInstance().nickname = onHealthListener?.getUserName()
        SpUtils.getInstance().avatar = onHealthListener?.getUserAvatar()
        // onHealthListener and its getAge() must be non-null before initView, or the !! throws.
        SpUtils.getInstance().age = onHealthListener?.getAge()!!
        EditCardUtils.getInstance().userId = onHealthListener?.getUserId_2()
        // The first initialisation fills the edit card list from the model and clears the flag;
        // later runs call handlerOldBean instead.
        if (SpUtils.getInstance().isFirstInitEditCard) {
            EditCardUtils.getInstance().editCardList = (mJMViewModel?.getBean(requireContext()))
            SpUtils.getInstance().isFirstInitEditCard = false
        } else {
            mJMViewModel?.handlerOldBean()
        }
        myBle = BleUtils.getMyBle()
        if (myBle != null) myBle?.userId = onHealthListener?.getUserId_2()
        mJMViewModel?.setMyBle(myBle)
        myBle?.addOnConnectStatusCallbackListener(this)
        // Every repository is scoped to the current user before the refreshes below can read from
        // them.
        DaoManage.getHealthAllRep().userId = onHealthListener?.getUserId_2()
        DaoManage.getSleepDataReq().userId = onHealthListener?.getUserId_2()
        DaoManage.getSleepAllRep().userId = onHealthListener?.getUserId_2()
        DaoManage.getSleepDetailRep().userId = onHealthListener?.getUserId_2()
        DaoManage.getMeasurementRep().userId = onHealthListener?.getUserId_2()
        DaoManage.getHealthScoreRep().userId = onHealthListener?.getUserId_2()
        DaoManage.getSportRep().userId = onHealthListener?.getUserId_2()
        DaoManage.getSportScoreRep().userId = onHealthListener?.getUserId_2()
        initLayoutTime()
        handlerEmpty(true)
        handlerSleepEmpty(true)
        // The sync-completed flag is cleared before refreshing starts, so earlier sync state is
        // not reused.
        SpUtils.getInstance().setDataSyncCompleted(false)
        startRefreshing()
        startConnectRefreshing()
    }

    private var todayCalendar: Calendar? = null
    private fun initLayoutTime() {
        mDataBinding?.includeHeartRate?.heartRateTime?.text =
            JMCalendarUtil.formatYearMonthDay(todayCalendar?.time)
        mDataBinding?.includeHeartRate?.heartRateLineChart?.setToDayTime(
            todayCalendar?.timeInMillis ?: 0
        )
        mDataBinding?.includeTemperature?.temperatureTime?.text =
            JMCalendarUtil.formatYearMonthDay(todayCalendar?.time)
        mDataBinding?.includeTemperature?.temperatureLineChart?.setToDayTime(
            todayCalendar?.timeInMillis ?: 0
        )
        mDataBinding?.includeBloodOxygen?.bloodOxygenTime?.text =
            JMCalendarUtil.formatYearMonthDay(todayCalendar?.time)
        mDataBinding?.includeBloodOxygen?.bloodOxygenChartView?.setToDayTime(
            todayCalendar?.timeInMillis ?: 0
        )
        mDataBinding?.includeStep?.stepTime?.text =
            JMCalendarUtil.formatYearMonthDay(todayCalendar?.time)
        mDataBinding?.includeStep?.stepView?.setUnitStr("K")
        mDataBinding?.includeStep?.stepView?.setToDayTime(todayCalendar?.timeInMillis ?: 0)
        mDataBinding?.includeSleep?.sleepTime?.text =
            JMCalendarUtil.formatYearMonthDay(todayCalendar?.time)
        mDataBinding?.includePhysicalRecovery?.physicalRecoveryTime?.text =
            JMCalendarUtil.formatYearMonthDay(todayCalendar?.time)
        mDataBinding?.includePhysicalRecovery?.arcPV?.setProgress(0, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the listener added in initView, so connection callbacks stop once the view is
        // gone.
        myBle?.removeOnConnectStatusCallbackListener(this)
    }

    private var connectDisposable: Disposable? = null //在线连接刷新

    var localHealthyList: List<HealthAllBean> = ArrayList()
    var cloudSleepList: List<SleepDataBean> = ArrayList()
    var localSleepList: List<SleepDataBean> = ArrayList()

    private fun connect() {
        if (myBle?.isConnect() == true) {
            // onConnected runs only when rangCharging is exactly false; a null value skips it as
            // well.
            if (myBle?.rangCharging == false) onConnected()
            // Local data is shown only on the first pass that finds the link up, so repeated calls
            // do not reload it.
            if (isStartConnect == 0) {
                isStartConnect = 2
                showLocalData()
            }
        } else {
            // Shared devices and devices with an empty or null MAC are treated as not bound: no
            // connection is attempted and the state resets to 0.
            if (deviceBean?.isShare == true) {
                notBand()
                isStartConnect = 0
            } else if (TextUtils.isEmpty(deviceBean?.mac)) {
                notBand()
                isStartConnect = 0
            } else {
                // Guard against starting a second connection while one is pending; state 1 stays
                // set until the onConnect callback moves it to 2.
                if (isStartConnect == 1) return //正在连接中
                isStartConnect = 1
                startConnectTime = System.currentTimeMillis()
                // Connection is checked again after marking state 1; if it is already up, the
                // connect call is skipped and the connected path runs directly.
                if (myBle?.isConnect() == true) {
                    isStartConnect = 2
                    isSyncCompleted.set(false)
                    showLocalData()
                    handlerRefreshing()
                } else {
                    myBle?.onConnect(deviceBean?.mac.toString()) {
                        // The state becomes 2 whatever the callback reports; local data and
                        // refreshing only follow when it reports 1.
                        isStartConnect = 2
                        if (it == 1) {
                            isSyncCompleted.set(false)
                            showLocalData()
                            handlerRefreshing()
                        }
                    }
                }
            }
        }
    }

    private fun notBand() {
        mDataBinding?.connectPb?.visibility = View.GONE
    }

}
