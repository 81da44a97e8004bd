package com.fennovel.jmchart.activity.health

import com.brinobex.product.ext.launch
import com.brinobex.product.ext.notNull
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.card.EditCardActivity
import com.fennovel.jmchart.activity.heart.HeartRateActivity
import com.fennovel.jmchart.activity.measuring.MeasuringActivity
import com.fennovel.jmchart.activity.menstrual.MenstrualCyclesActivity
import com.fennovel.jmchart.activity.menstrual.MenstrualDateActivity
import com.fennovel.jmchart.activity.oxygen.BloodOxygenActivity
import com.fennovel.jmchart.activity.step.StepActivity
import com.fennovel.jmchart.activity.temperature.TemperatureActivity
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.bean.HealthScoreBean
import com.fennovel.jmchart.bean.SwitchFunctionBean
import com.fennovel.jmchart.bean.UploadRingDateBean
import com.fennovel.jmchart.ble.base.MyBleManage
import com.fennovel.jmchart.ble.callback.OnConnectStatusCallback
import com.fennovel.jmchart.databinding.ActivityHealthBinding
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.smartframe.base.JMBaseFragment
import com.fennovel.smartframe.utils.JMRxBus
import com.fennovel.smartframe.utils.JMThreadUtils
import com.fennovel.smartframe.utils.JMToastUtils
import java.util.concurrent.atomic.AtomicBoolean

class HealthFragment : JMBaseFragment<HealthModel, ActivityHealthBinding>(), OnConnectStatusCallback {
    companion object

    private var deviceBean: DeviceListBean? = null
    private var healthScoreBean: HealthScoreBean? = null

    private var isBleIdle = 0
    private var isConnectClick = 0
    private var isHealthTitleClick = 0
    private var isStartEditCard = false
    private var onHealthListener: OnHealthListener? = null
    private var weight = 0.0
    private var weightUnit: String? = null

    private var isSyncCompleted = AtomicBoolean(false) //  记录同步环的数据是否完成
    private var isStartConnectRefreshing = AtomicBoolean(false) //  是否已开启连接刷新

    private var isStartMeasuring = false // 标记是否启动了手动测量

    private var myBle: MyBleManage? = null

    override fun setListener() {
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            viewLifecycleOwner.launch {
                setLoadingLayoutShow(true)
                changeBleConnectStatus(false) // 修改ble连接为手动断开状态
                deviceBean?.isBind.notNull {
                    if (it) {
                        loadDayData(-20) // 加载最新数据
                    }
                    // Loading and the refresh indicator are closed only after refreshContactData
                    // returns, whether or not the device is bound.
                    refreshContactData().all { true }.apply {
                        setLoadingLayoutShow(false)
                        mDataBinding?.refreshLayout?.finishRefresh()
                    }
                }
            }
        }
        mDataBinding?.healthTitle.setOnClick {
            // The eighth tap triggers the share and resets the counter, so every further eight
            // taps trigger it again.
            if (++isHealthTitleClick >= 8) {
                isHealthTitleClick = 0
                myBle?.fetchReason() // 获取reason，延迟后分享aizo文件
                JMThreadUtils.runOnUiThreadDelayed({ ShareFileUtils.shareAizoFile() }, 3000L)
            }
        }

        mDataBinding?.includePhysicalRecovery?.clPhysicalRecovery.setOnClick {
            // Does nothing until a health score has been loaded.
            healthScoreBean?.let { HealthPeportActivity.startActivity(it) }
        }
        mDataBinding?.healthTitle.setOnClick {
            // 连续点击8次分享蓝牙日志文件
            if (++isConnectClick >= 8) {
                isConnectClick = 0
                ShareFileUtils.shareBleLogFile()
            }
        }
        mDataBinding?.addRangTv.setOnClick {
            onHealthListener?.clickAddRang()
        }
        mDataBinding?.editCartTv.setOnClick {
            isStartEditCard = true
            EditCardActivity.startActivity(onHealthListener?.isWomen())
        }
        /**睡眠触发*/
        mDataBinding?.includeSleep?.sleepLayout.setOnClick {
            JMRxBus.send(SwitchFunctionBean(2)) // 通知切换功能页面
        }

        // 开始手动平均心率测量
        mDataBinding?.includeHeartRate?.averageManualMeasuring.setOnClick {
            isStartMeasuring = true
            MeasuringActivity.startActivity(1)
        }

        // 开始手动血氧测量
        mDataBinding?.includeBloodOxygen?.bloodOxygenManualMeasuring.setOnClick {
            isStartMeasuring = true
            MeasuringActivity.startActivity(2)
        }

        // 开始手动皮肤温度测量
        mDataBinding?.includeTemperature?.temperatureManualMeasuring.setOnClick {
            isStartMeasuring = true
            MeasuringActivity.startActivity(6)
        }


        // 平均心率布局点击
        mDataBinding?.includeHeartRate?.rateLayout.setOnClick {
            // Age falls back to 40 when there is no listener or it returns null.
            val age = onHealthListener?.getAge() ?: 40
            HeartRateActivity.startActivity(deviceBean?.mac, age)
        }

        // 步数布局点击
        mDataBinding?.includeStep?.stepLayout.setOnClick {
            StepActivity.startActivity(deviceBean?.mac)
        }

        // 血氧布局点击
        mDataBinding?.includeBloodOxygen?.bloodOxygenLayout.setOnClick {
            BloodOxygenActivity.startActivity(deviceBean?.mac)
        }
        // 皮肤温度布局点击
        mDataBinding?.includeTemperature?.temperatureLayout.setOnClick {
            TemperatureActivity.startActivity(deviceBean?.mac)
        }
        // 月经周期点击
        mDataBinding?.includeMenstrualCycles?.menstrualCyclesLayout?.setOnClickListener {
            // Shared devices always open the date page, whatever is stored locally.
            if (deviceBean != null && deviceBean?.isShare == true) { // 共享的设备
                MenstrualDateActivity.startActivity(weight,weightUnit)
            } else {
                val time = SpUtils.getInstance().lastMenstrual
                // No stored record, either null or an empty list, sends the user to the cycle
                // setup page. Any other stored value opens the date page.
                if (time == null || (time is List<*> && time.isEmpty())) { // 如果本地月经时间为空
                    MenstrualCyclesActivity.startActivity(weight,weightUnit)
                } else {
                    MenstrualDateActivity.startActivity(weight,weightUnit)
                }
            }
        }

        //  监听当天最后一次数据同步成功
        mJMViewModel?.onTodaySyncCompletedCallback?.observe(this) {
            // getAndSet makes this run only on the first emission for this fragment instance. No
            // shown code resets the flag, so later same-day sync callbacks are ignored.
            if (!isSyncCompleted.getAndSet(true)) {
                showLocalData()
                setLoadingLayoutShow(false)
                JMToastUtils.showLong(getString(R.string.today_data_load_completed))
                JMRxBus.send(UploadRingDateBean())
            }
        }

        // 数据同步完成
        mJMViewModel?.onDataSyncCompletedCallback?.observe(this) {
            ShareFileUtils.writeFileFromString("获取固件版本：" + "$it}")
            // Counts every data-sync completion, including ones after the first.
            isBleIdle++
            if ( it != null && it == 0 ){
                mJMViewModel?.handleFirmware()
            }

            // The same once-only guard: later data-sync callbacks still count and may handle
            // firmware, but never restart connect refreshing.
            if (!isStartConnectRefreshing.getAndSet(true)) { // 仅首次开启连接刷新
                startConnectRefreshing()
            }
        }

    }

}
