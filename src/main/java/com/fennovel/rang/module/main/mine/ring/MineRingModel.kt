/*
 * View model for the ring settings screen, built on BluetoothModel. Each request method makes one
 * server call on the io scheduler, ties it to the activity lifecycle and observes it on the main
 * thread through an AppRemoteSubscriber that gets a LoadingDialog. Each result is then posted to
 * one of the MutableLiveData fields the screen observes. Errors mostly just become a toast.
 * getFirmwareInfo makes no network call and reads parameters straight from the connected ring
 * through BleUtils. The firmware check also writes its request and response as JSON to a file
 * through ShareFileUtils.
 */
package com.fennovel.rang.module.main.mine.ring

import androidx.lifecycle.MutableLiveData

import com.obdevex.aizo.ext.OtherWise
import com.obdevex.aizo.ext.Success
import com.fennovel.jmchart.bean.FirmwareParametersBean
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.rang.R
import com.fennovel.rang.expand.toErrorMsg
import com.fennovel.rang.expand.toJson
import com.fennovel.rang.module.dialog.LoadingDialog
import com.fennovel.rang.module.main.mine.ring.bluetooth.BluetoothModel
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.network.AppRemoteSubscriber
import com.fennovel.rang.network.request.FirmwareBody
import com.fennovel.rang.network.request.RingOperateBody
import com.fennovel.rang.network.response.FirmwareBean
import com.fennovel.rang.network.response.ShareListBean
import com.fennovel.smartframe.base.JMBaseRxActivity
import com.fennovel.smartframe.utils.JMToastUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * onBindStatusChange carries the operation type that was passed in together with 0 on success or
 * the server's error code; isDefault is only ever set to true.
 */
class MineRingModel : BluetoothModel() {

    //固件检查更新
    val onFirmwareChange: MutableLiveData<FirmwareBean> = MutableLiveData()

    //解绑结果
    val onBindStatusChange: MutableLiveData<Pair<String, Int>> = MutableLiveData()

    //固件版本信息
    val onFirmwareInfoChange: MutableLiveData<FirmwareParametersBean> = MutableLiveData()

    //分享列表
    val onShareList: MutableLiveData<List<ShareListBean>> = MutableLiveData()

    //是否默认设备
    val isDefault: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 获取固件
     */
    fun getFirmwareInfo(activity: JMBaseRxActivity) {
        // When the ring is connected, its parameters are read at once and posted, and the result
        // is wrapped as Success; the when below acts only on OtherWise, the disconnected case, by
        // showing a toast.
        val ext = if (BleUtils.myBle.isConnect()) {
            onFirmwareInfoChange.postValue(BleUtils.myBle.getFirmwareParameters())
            Success(Unit)
        } else {
            OtherWise
        }
        when (ext) {
            is Success -> ext.data
            OtherWise -> JMToastUtils.showLong(activity.getString(R.string.please_connect_ring))
        }
    }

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
        // The arguments are passed to FirmwareBody in the same order as the method parameters, and
        // any of them may be null.
        val firmwareBody = FirmwareBody(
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
        // The body is logged before the call goes out, so a check that fails still leaves a record
        // of what was sent.
        ShareFileUtils.writeFileFromString("检查固件版本-> ${firmwareBody.toJson()}")
        val unsafeReq = ApiManager.unsafeReq
        // bindToLifecycle disposes the subscription with the activity, so results are not posted
        // after the screen has gone.
        unsafeReq.requestFirmwareUpdate(firmwareBody)?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<FirmwareBean>(LoadingDialog(activity)) {
                override fun onNext(item: FirmwareBean?) {
                    super.onNext(item)
                    ShareFileUtils.writeFileFromString("固件版本信息-> ${item?.toJson()}")
                    // item may be null, and observers of onFirmwareChange then receive null.
                    onFirmwareChange.postValue(item)
                }

                // Failure only logs and toasts, and onFirmwareChange is not updated, so observers
                // see no change.
                override fun onAppErrorCode(code: Int, msg: String?) {
                    ShareFileUtils.writeFileFromString("检查固件版本信息错误-> code:$code, msg:$msg")
                    JMToastUtils.showShort(code.toErrorMsg())
                }
            })
    }

    fun requestOperator(activity: JMBaseRxActivity, name: String?, mac: String?, type: String) {
        val updateRingOperate = RingOperateBody(bindMac = mac, name = name, type = type)
        // If ApiManager.req is null, the safe calls make this method do nothing, with no toast or
        // LiveData update.
        ApiManager.req?.updateRingOperate(updateRingOperate)?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<String>(LoadingDialog(activity)) {
                override fun onNext(string: String?) {
                    super.onNext(string)
                    // Success is reported as the type paired with 0, so observers can tell which
                    // operation finished.
                    onBindStatusChange.postValue(Pair(type, 0))
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    JMToastUtils.showShort(code.toErrorMsg())
                    // Unlike the other methods, errors also reach the LiveData; for example, a
                    // failure with code 1001 posts Pair(type, 1001) after the toast.
                    onBindStatusChange.postValue(Pair(type, code))
                }
            })
    }

    fun setDefault(activity: JMBaseRxActivity, mac: String?) {
        ApiManager.req?.setDeviceDefault(mac)?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<Any>(LoadingDialog(activity)) {
                override fun onNext(string: Any?) {
                    super.onNext(string)
                    // The response content is ignored, and a failure leaves isDefault unchanged.
                    isDefault.postValue(true)
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    JMToastUtils.showShort(code.toErrorMsg())
                }
            })
    }

    fun shareDevicList(activity: JMBaseRxActivity, mac: String) {
        ApiManager.req?.shareUsers(mac)?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<List<ShareListBean>>(LoadingDialog(activity)) {
                override fun onNext(item: List<ShareListBean>?) {
                    super.onNext(item)
                    // A null response list is posted as it is, so observers must handle null.
                    onShareList.postValue(item)
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    JMToastUtils.showShort(code.toErrorMsg())
                }
            })
    }
}
