/*
 * Links the main screen to the ring's local store, the BLE layer and the server, and delivers
 * results through LiveData fields or caller callbacks. Each server call follows one pattern: build
 * a request body, subscribe on the IO scheduler, bind to the activity's lifecycle (or a supplied
 * transformer), and deliver on the main thread to an AppRemoteSubscriber. In that subscriber,
 * onNext handles data and onAppErrorCode handles server error codes. Sleep records are read from
 * the database on a coroutine IO dispatcher and posted as JSON. requestLastUpdateTime stores the
 * last cloud times in GlobalManager before it starts UploadUtils.uploadData.
 */
package com.fennovel.rang.module.main

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fennovel.jmchart.bean.CloudRingDateBean
import com.fennovel.jmchart.bean.DeviceConfigBean
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.bean.SleepDataBean
import com.fennovel.jmchart.activity.movement.dateils.MovementdetailsActivity
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.interfaces.NetworkRequestCallback
import com.fennovel.jmchart.interfaces.NetworkUtils
import com.fennovel.jmchart.utils.BeanConvertUtils
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.expand.toErrorMsg
import com.fennovel.rang.expand.toJson
import com.fennovel.rang.expand.toMap
import com.fennovel.rang.module.dialog.LoadingDialog
import com.fennovel.rang.module.main.mine.ring.bluetooth.BluetoothModel
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.network.AppRemoteSubscriber
import com.fennovel.rang.network.request.CloudHealthyBody
import com.fennovel.rang.network.request.FirmwareBody
import com.fennovel.rang.network.request.ModifyUserBody
import com.fennovel.rang.network.request.RingDataBody
import com.fennovel.rang.network.request.RingLatestTimeBody
import com.fennovel.rang.network.request.RingOperateBody
import com.fennovel.rang.network.request.UserPeriodBody
import com.fennovel.rang.network.response.FirmwareBean
import com.fennovel.rang.network.response.TimestampBean
import com.fennovel.rang.utils.UploadUtils
import com.fennovel.smartframe.base.JMBaseRxActivity
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import com.fennovel.smartframe.utils.JMThreadUtils
import com.fennovel.smartframe.utils.JMToastUtils
import com.trello.rxlifecycle4.LifecycleTransformer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.comparisons.compareValues

class MainModel : BluetoothModel() {
    val onTimestampGet = MutableLiveData<Long>()
    val onHeathDataGet = MutableLiveData<Pair<String,Long>>()
    /**
     * Posted by getSleepData with the sorted records as JSON and the largest record date in that
     * batch.
     */
    val onSleepDataGet = MutableLiveData<Pair<String,Long>>()
    val onSleepDetailDataGet = MutableLiveData<Pair<String,Long>>()
    /**
     * Posted only when requestFirmware gets a non-null firmware answer.
     */
    val onFirmwareChange = MutableLiveData<FirmwareBean>()
    /**
     * Fed by the BLE config-change callback once setOnDeviceConfigCallback has been called.
     */
    val onDeviceConfigCallback = MutableLiveData<DeviceConfigBean>()
    /**
     * Loads sleep records for the current device's mac and posts those inside a date window. A
     * timestamp of -1 means no lower bound; any other value is an exclusive lower bound. With no
     * stored device, mac.toString() gives the text "null", and that text becomes the lookup key.
     */
    fun getSleepData(timestamp: Long) {
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) {
                val sleepData =
                    DaoManage.sleepDataReq.getMacAll(SpUtils.instance.deviceListBean?.mac.toString())
                val list = ArrayList<SleepDataBean>()
                // The upper bound is one below the stored sleep value and is inclusive; for
                // example, a stored 200 gives date 199.
                var date = SpUtils.instance.getSleepData() - 1
                if (timestamp == -1L) {
                    for (it in sleepData) {
                        if (it.date <= date) {
                            list.add(it)
                        }
                    }
                } else {
                    for (it in sleepData) {
                        // Example: a timestamp of 100 and a date of 199 keep records dated 101 to
                        // 199. If timestamp is at or above date, the range is empty.
                        if (it.date in (timestamp + 1)..date) {
                            list.add(it)
                        }
                    }
                }
                list
            }
            // Nothing is posted when no record matches, so observers keep their previous value.
            if (list.isEmpty())
                return@launch
            // Sorting in ascending order makes list.last() the newest record, and its date is sent
            // as the second value of the pair.
            list.sortWith { o1: SleepDataBean, o2: SleepDataBean ->
                compareValues(o1.date, o2.date)
            }
            onSleepDataGet.postValue(Pair(BeanConvertUtils.sleepDataBeanToIosSleepDataBean(list).toJson(), list.last().date))
        }
    }

    fun getHealthData(timestamp: Long) {
    }

    fun setOnDeviceConfigCallback() {
        // postValue is used so the BLE callback may arrive off the main thread.
        BleUtils.myBle.setOnConfigChangeCallback {
            onDeviceConfigCallback.postValue(it)
        }
    }

    /**
     * Holds the server's reply string from updateInfo.
     */
    var onUpdateInfo = MutableLiveData<String>()


    /**
     * Asks the server for the last upload times of the given types, which are health and sleep by
     * default. For a shared device the answer is ignored. Otherwise both times are stored in
     * GlobalManager first, so UploadUtils.uploadData runs only after they are set.
     */
    fun requestLastUpdateTime(
        activity: JMBaseRxActivity,
        mac: String?,
        isShare: Boolean,
        type: String = "CLOUD_HEALTH,CLOUD_SLEEP",
    ) {
        val body =
            RingLatestTimeBody(type)
        ApiManager.req?.getLastUpdateTimestamp(mac, body)
            ?.subscribeOn(Schedulers.io())?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object :
                AppRemoteSubscriber<TimestampBean>() {
                override fun onNext(t: TimestampBean?) {
                    super.onNext(t)
                    if (!isShare) {
                        GlobalManager.getInstance().healthLastTime = t?.CLOUD_HEALTH
                        GlobalManager.getInstance().sleepLastTime = t?.CLOUD_SLEEP
                        UploadUtils.uploadData()
                    }
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    // Code 407 clears the saved device in both SpUtils and NetworkUtils, so
                    // neither keeps the old bean.
                    if (code == 407) {
                        SpUtils.instance.deviceListBean = null
                        NetworkUtils.setDeviceListBean(null)
                    }
                    Log.e("MainModel", "requestLastUpdateTime onAppErrorCode: $code, $msg")
                }

            })
    }

    /**
     * Fetches one device's details. The callback gets success only for a non-null bean; on failure
     * it gets the message as text, which is "null" when msg is null.
     */
    fun deviceDetail(
        activity: JMBaseRxActivity,
        mac: String?,
        requestCallback: NetworkRequestCallback.SimpleRequestCallback
    ) {

        ApiManager.req?.deviceDetail(mac)?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<DeviceListBean>() {
                override fun onNext(bean: DeviceListBean?) {
                    super.onNext(bean)
                    if (bean != null) {
                        requestCallback.onReturnSuccessful(bean)
                    }

                }
                override fun onAppErrorCode(code: Int, msg: String?) {
                    requestCallback.onReturnFail(code, msg.toString())
                }

            })
    }


    /**
     * Appends a line with the mac, type and data to the shared log file before uploading; the
     * server reply is only logged.
     */
    fun updateRingData(
        activity: JMBaseRxActivity,
        mac: String?,
        type: String,
        data: String?,
        timestamp: Long
    ) {
        ShareFileUtils.writeFileFromString(
            "${getTag()} -> mac = " + mac
                    + ", type = " + type
                    + "，data：" + data
        )
        val body =
            RingDataBody(mac, data, type, timestamp)
        // When ApiManager.req is null, the chain of safe calls stops here and no request is sent;
        // the other methods using req behave the same way.
        ApiManager.req?.updateRingData(body)?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<String?>() {
                override fun onNext(bean: String?) {
                    super.onNext(bean)
                    Log.e("MainModel", " update success ")
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    Log.e("MainModel", "updateRingData  onAppErrorCode: $code, $msg")
                }

            })
    }

    /**
     * Checks for new firmware using the given device and app fields. The request and the answer
     * are both written to the shared log file. A non-null answer goes to onFirmwareChange, and an
     * error code becomes a short toast through toErrorMsg.
     */
    fun requestFirmware(
        activity: JMBaseRxActivity,
        appname: String?,
        batterycode: String?,
        cusbrandname: String?,
        devicecid: String?,
        modelname: String?,
        productsn: String?,
        resversion: String?,
        sysplatform: String?,
        version: String?
    ) {
        val body =
            FirmwareBody(
                appname,
                batterycode,
                cusbrandname,
                devicecid,
                modelname,
                productsn,
                resversion,
                sysplatform,
                version
            )
        ShareFileUtils.writeFileFromString("检查固件版本-> ${body.toJson()}")
        ApiManager.unsafeReq.requestFirmwareUpdate(body)
            ?.subscribeOn(Schedulers.io())?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<FirmwareBean?>() {

                override fun onNext(item: FirmwareBean?) {
                    super.onNext(item)
                    ShareFileUtils.writeFileFromString("固件版本信息-> ${item?.toJson()}")
                    if (item != null) {
                        onFirmwareChange.postValue(item)
                    }
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    ShareFileUtils.writeFileFromString("检查固件版本信息错误-> code:$code, msg:${msg}")
                    JMToastUtils.showShort(code.toErrorMsg())
                }
            })
    }

    override fun getTag(): String {
        return "MainModel"
    }

    /**
     * Sends only the profile fields passed in: the others stay null, and the fifth body field is
     * always null. The LoadingDialog is handed to the subscriber, and the reply is posted to
     * onUpdateInfo.
     */
    fun updateInfo(
        activity: JMBaseRxActivity,
        birth: String? = null,
        gender: Int? = null,
        height: Double? = null,
        heightUnit: String? = null,
        nickName: String? = null,
        weight: Double? = null,
        weightUnit: String? = null
    ) {
        val body: ModifyUserBody =
            ModifyUserBody(birth, gender, height, heightUnit, null, nickName, weight, weightUnit)
        ApiManager.req?.updateUserInfo(body)?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<String>(LoadingDialog(activity)) {
                override fun onNext(t: String?) {
                    onUpdateInfo.postValue(t)
                }
                override fun onAppErrorCode(code: Int, msg: String?) {

                }
            })
    }

    //用于控制接口：结束运动
    fun handlerFinishSportData(dialog: JMBaseDialogFragment,type: Int,id:Long){
        // The three lambdas handle the stop result, success with the record, and retry. A failed
        // stop and the record both dismiss the dialog.
        BleUtils.myBle.sportStopAndGetRecord(type,id,{ success ->
            if (!success) {
                dialog.dismiss()
                JMToastUtils.showLong("结束运动失败！")
            }
        },{
            dialog.dismiss()
            MovementdetailsActivity.startActivity(it)
        },{
            // The retry path waits 1000 ms on the UI thread and then restarts the whole stop with
            // the same type and id. It keeps repeating for as long as the BLE layer calls this
            // lambda.
            JMThreadUtils.runOnUiThreadDelayed({
                handlerFinishSportData(dialog,type, id)
            },1000)
        })
    }

    /**
     * Reports a ring update to the server as an "UPDATE" operation with the ring's mac, name and
     * version; the reply is not used.
     */
    fun requestUpdate(
        activity: JMBaseRxActivity,
        name: String?,
        mac: String?,
        version: String?
    ) {
        val body =
            RingOperateBody(mac, name, null, "UPDATE", version)
        ApiManager.req?.updateRingOperate(body)?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<String?>() {
                override fun onNext(string: String?) {
                    super.onNext(string)
                }
                override fun onAppErrorCode(code: Int, msg: String?) {

                }
            })
    }

    /**
     * Loads the user's device list while a loading dialog is shown. The subscriber is typed Any,
     * so the callback receives the list object as it is, and only when it is non-null.
     */
    fun deviceList(
        activity: JMBaseRxActivity,
        requestCallback: NetworkRequestCallback.SimpleRequestCallback
    ) {
        ApiManager.req?.deviceList()?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle<List<DeviceListBean>>())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<Any>(LoadingDialog(activity)) {
                override fun onNext(it: Any?) {
                    if (it != null) {
                        requestCallback.onReturnSuccessful(it)
                    }
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    requestCallback.onReturnFail(code, msg.toString())
                }

            })
    }

    /**
     * Fetches cloud health data of one type for a mac between beginTime and endTime, sent as a
     * map. A non-null life transformer replaces the activity's lifecycle binding.
     */
    fun getCloudHealthy(
        activity: JMBaseRxActivity,
        beginTime: Long,
        endTime: Long,
        mac: String,
        type: String,
        life: LifecycleTransformer<CloudRingDateBean>?,
        requestCallback: NetworkRequestCallback.SimpleRequestCallback
    ) {
        ApiManager.req?.getCloudHealthy(
            CloudHealthyBody(beginTime, endTime, mac, type).toMap()
        )?.subscribeOn(Schedulers.io())?.compose(life ?: activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object :
                AppRemoteSubscriber<CloudRingDateBean?>() {
                override fun onNext(it: CloudRingDateBean?) {
                    if (it != null) {
                        requestCallback.onReturnSuccessful(it)
                    }
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    requestCallback.onReturnFail(code, msg.toString())
                }
            })
    }

    /**
     * Sends the period cycle, duration and last end date; neither success nor errors are reported
     * back to the caller.
     */
    fun putUserPeriod(activity: JMBaseRxActivity, cycle: Int, duration: Int, lastEndDate: String) {
        ApiManager.req?.putUserPeriod(
            UserPeriodBody(
                cycle,
                duration,
                lastEndDate
            )
        )?.subscribeOn(Schedulers.io())?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object :
                AppRemoteSubscriber<Any?>() {
                override fun onNext(item: Any?) {
                    super.onNext(item)
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                }
            })
    }
}
